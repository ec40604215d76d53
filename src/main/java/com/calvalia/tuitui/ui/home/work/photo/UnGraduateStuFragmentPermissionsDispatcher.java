/*
 * Routes the fragment's storage and camera permission requests through a grant check, an optional
 * rationale step and the system dialog, then maps the system's answer back onto the fragment's
 * callbacks. Each of the two flows pairs a permission array with its own request code. The
 * with-check methods start a flow. The fragment must forward its result callback to
 * onRequestPermissionsResult so the matching branch runs. The nested PermissionRequest objects let
 * the fragment's rationale UI resume or abandon a flow later.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UnGraduateStuFragmentPermissionsDispatcher {
  /**
   * Request code that onRequestPermissionsResult switches on; it must stay distinct from 20 or
   * both flows would land in the same branch.
   */
  private static final int REQUEST_REQUESTSDCARDPERMISSION = 19;

  private static final String[] PERMISSION_REQUESTSDCARDPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_REQUESTTAKEPHOTOPERMISSION = 20;

  /**
   * Both camera and storage are checked as one set, so missing either one sends the flow to the
   * rationale or the system request instead of straight to the action.
   */
  private static final String[] PERMISSION_REQUESTTAKEPHOTOPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds only static helpers and is never instantiated.
   */
  private UnGraduateStuFragmentPermissionsDispatcher() {
  }

  /**
   * If storage is already granted, the fragment's action runs at once. Otherwise the fragment gets
   * a request object if a rationale should be shown, or the system dialog opens with code 19.
   */
  static void requestSDCardPermissionWithPermissionCheck(UnGraduateStuFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTSDCARDPERMISSION)) {
      target.requestSDCardPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
        target.requestSDCardPermissionRationale(new UnGraduateStuFragmentRequestSDCardPermissionPermissionRequest(target));
      } else {
        // Requesting through the fragment sends the answer to the fragment's own
        // onRequestPermissionsResult, which is where this class's result method must be called.
        target.requestPermissions(PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
      }
    }
  }

  static void requestTakePhotoPermissionWithPermissionCheck(UnGraduateStuFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTTAKEPHOTOPERMISSION)) {
      target.requestTakePhotoPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTTAKEPHOTOPERMISSION)) {
        target.requestTakePhotoPermissionRationale(new UnGraduateStuFragmentRequestTakePhotoPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_REQUESTTAKEPHOTOPERMISSION, REQUEST_REQUESTTAKEPHOTOPERMISSION);
      }
    }
  }

  /**
   * After a denial the rationale check is repeated: false leads to the never-ask-again callback,
   * true to the plain denied callback. Example: code 20 with one grant and one denial fails
   * verification, because every entry must be granted.
   */
  static void onRequestPermissionsResult(UnGraduateStuFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTSDCARDPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestSDCardPermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
          target.requestSDCardPermissionNeverAskAgain();
        } else {
          target.requestSDCardPermissionDenied();
        }
      }
      break;
      case REQUEST_REQUESTTAKEPHOTOPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestTakePhotoPermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTTAKEPHOTOPERMISSION)) {
          target.requestTakePhotoPermissionNeverAskAgain();
        } else {
          target.requestTakePhotoPermissionDenied();
        }
      }
      break;
      // Codes not issued here are ignored, so the fragment can forward every result without
      // filtering.
      default:
      break;
    }
  }

  /**
   * Handed to the fragment's rationale UI: proceed opens the system dialog for storage, and cancel
   * reports a plain denial.
   */
  private static final class UnGraduateStuFragmentRequestSDCardPermissionPermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a lingering rationale dialog from holding the fragment in memory.
     */
    private final WeakReference<UnGraduateStuFragment> weakTarget;

    private UnGraduateStuFragmentRequestSDCardPermissionPermissionRequest(UnGraduateStuFragment target) {
      this.weakTarget = new WeakReference<UnGraduateStuFragment>(target);
    }

    @Override
    public void proceed() {
      UnGraduateStuFragment target = weakTarget.get();
      // If the fragment has been collected, the request is dropped silently.
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
    }

    @Override
    public void cancel() {
      UnGraduateStuFragment target = weakTarget.get();
      if (target == null) return;
      target.requestSDCardPermissionDenied();
    }
  }

  /**
   * Same pattern as the storage request, but with the camera-and-storage set and code 20.
   */
  private static final class UnGraduateStuFragmentRequestTakePhotoPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<UnGraduateStuFragment> weakTarget;

    private UnGraduateStuFragmentRequestTakePhotoPermissionPermissionRequest(UnGraduateStuFragment target) {
      this.weakTarget = new WeakReference<UnGraduateStuFragment>(target);
    }

    @Override
    public void proceed() {
      UnGraduateStuFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTTAKEPHOTOPERMISSION, REQUEST_REQUESTTAKEPHOTOPERMISSION);
    }

    @Override
    public void cancel() {
      UnGraduateStuFragment target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale counts as a plain denial, not as never ask again.
      target.requestTakePhotoPermissionDenied();
    }
  }
}

/*
 * Drives the PermissionsDispatcher flow for AddCardActivity across three permission groups: audio
 * with storage write, camera with storage write, and storage read with write. Each check method
 * runs the activity's action at once when every permission in its group is held. Otherwise it
 * shows the activity's rationale with a PermissionRequest handle or asks the system directly. The
 * activity's permission results must be passed to onRequestPermissionsResult, where the request
 * code picks the group and the grant results decide between the action, the never-ask-again
 * handler and the denied handler. The request handles hold the activity weakly.
 */
package com.calvalia.tuitui.ui.home.account.card;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddCardActivityPermissionsDispatcher {
  /**
   * Request codes 0, 1 and 2 identify the group in onRequestPermissionsResult, so they must stay
   * distinct.
   */
  private static final int REQUEST_REQUESTAUDIOPERMISSION = 0;

  private static final int REQUEST_REQUESTCAMERAANDSDCARDPERMISSION = 1;

  private static final int REQUEST_REQUESTSDCARDPERMISSION = 2;

  /**
   * The audio group also needs storage write, so both must be granted before
   * requestAudioPermission runs.
   */
  private static final String[] PERMISSION_REQUESTAUDIOPERMISSION = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_REQUESTCAMERAANDSDCARDPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_REQUESTSDCARDPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Private constructor, because only the static methods are meant to be used.
   */
  private AddCardActivityPermissionsDispatcher() {
  }

  /**
   * With CAMERA granted but WRITE_EXTERNAL_STORAGE not, hasSelfPermissions is false, so the
   * rationale or the system dialog follows instead of the action.
   */
  static void requestCameraAndSDCardPermissionWithPermissionCheck(AddCardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAANDSDCARDPERMISSION)) {
      target.requestCameraAndSDCardPermission();
    } else {
      // The rationale branch holds back the system request until the activity calls proceed or
      // cancel on the handle it receives.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAANDSDCARDPERMISSION)) {
        target.requestCameraAndSDCardPermissionRationale(new AddCardActivityRequestCameraAndSDCardPermissionPermissionRequest(target));
      } else {
        // The system answers asynchronously through onRequestPermissionsResult with request code
        // 1.
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAANDSDCARDPERMISSION, REQUEST_REQUESTCAMERAANDSDCARDPERMISSION);
      }
    }
  }

  /**
   * Same flow as the camera check, for the storage read and write pair with request code 2.
   */
  static void requestSDCardPermissionWithPermissionCheck(AddCardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
      target.requestSDCardPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
        target.requestSDCardPermissionRationale(new AddCardActivityRequestSDCardPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
      }
    }
  }

  /**
   * Same flow, for audio plus storage write with request code 0.
   */
  static void requestAudioPermissionWithPermissionCheck(AddCardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTAUDIOPERMISSION)) {
      target.requestAudioPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTAUDIOPERMISSION)) {
        target.requestAudioPermissionRationale(new AddCardActivityRequestAudioPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTAUDIOPERMISSION, REQUEST_REQUESTAUDIOPERMISSION);
      }
    }
  }

  /**
   * requestCode picks the group, and unknown codes reach default and do nothing.
   */
  static void onRequestPermissionsResult(AddCardActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCAMERAANDSDCARDPERMISSION:
      // verifyPermissions requires every result to be granted, so results of {GRANTED, DENIED}
      // take the denial branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestCameraAndSDCardPermission();
      } else {
        // After a denial, a false rationale check is treated as never ask again, so that handler
        // runs instead of the plain denied handler.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAANDSDCARDPERMISSION)) {
          target.requestCameraAndSDCardPermissionNeverAskAgain();
        } else {
          target.requestCameraAndSDCardPermissionDenied();
        }
      }
      break;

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

      case REQUEST_REQUESTAUDIOPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestAudioPermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTAUDIOPERMISSION)) {
          target.requestAudioPermissionNeverAskAgain();
        } else {
          target.requestAudioPermissionDenied();
        }
      }
      break;

      default:
      break;
    }
  }

  /**
   * Handle given to the activity's camera rationale: proceed asks the system with code 1, and
   * cancel reports a denial.
   */
  private static final class AddCardActivityRequestCameraAndSDCardPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<AddCardActivity> weakTarget;

    private AddCardActivityRequestCameraAndSDCardPermissionPermissionRequest(AddCardActivity target) {
      // The weak reference lets the activity be collected even while this handle is still held.
      this.weakTarget = new WeakReference<AddCardActivity>(target);
    }

    @Override
    public void proceed() {
      AddCardActivity target = weakTarget.get();
      // If the activity is gone, nothing is requested.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAANDSDCARDPERMISSION, REQUEST_REQUESTCAMERAANDSDCARDPERMISSION);
    }

    @Override
    public void cancel() {
      AddCardActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale counts as a plain denial, never as never ask again.
      target.requestCameraAndSDCardPermissionDenied();
    }
  }

  /**
   * Storage handle that follows the camera pattern with request code 2.
   */
  private static final class AddCardActivityRequestSDCardPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<AddCardActivity> weakTarget;

    private AddCardActivityRequestSDCardPermissionPermissionRequest(AddCardActivity target) {
      this.weakTarget = new WeakReference<AddCardActivity>(target);
    }

    @Override
    public void proceed() {
      AddCardActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
    }

    @Override
    public void cancel() {
      AddCardActivity target = weakTarget.get();
      if (target == null) return;
      target.requestSDCardPermissionDenied();
    }
  }

  /**
   * Audio handle that follows the same pattern with request code 0.
   */
  private static final class AddCardActivityRequestAudioPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<AddCardActivity> weakTarget;

    private AddCardActivityRequestAudioPermissionPermissionRequest(AddCardActivity target) {
      this.weakTarget = new WeakReference<AddCardActivity>(target);
    }

    @Override
    public void proceed() {
      AddCardActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTAUDIOPERMISSION, REQUEST_REQUESTAUDIOPERMISSION);
    }

    @Override
    public void cancel() {
      AddCardActivity target = weakTarget.get();
      if (target == null) return;
      target.requestAudioPermissionDenied();
    }
  }
}

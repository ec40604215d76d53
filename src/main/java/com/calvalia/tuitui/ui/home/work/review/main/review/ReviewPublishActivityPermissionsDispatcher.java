/*
 * Drives the runtime-permission flow for ReviewPublishActivity's storage and camera actions. Each
 * `...WithPermissionCheck` method runs the activity's action at once if the permissions are held.
 * Otherwise it either hands the activity a PermissionRequest to explain itself first, or asks the
 * system directly. onRequestPermissionsResult then routes the system's answer by request code to
 * the action, the denied handler or the never-ask-again handler. The two PermissionRequest classes
 * let a shown rationale later resume or abandon the same flow.
 */
package com.calvalia.tuitui.ui.home.work.review.main.review;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ReviewPublishActivityPermissionsDispatcher {
  /**
   * Code 15 covers two permissions, so the camera flow goes ahead only when both camera and
   * external-storage write are granted.
   */
  private static final int REQUEST_REQUESTCAMERAPERMISSION = 15;

  private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Must differ from 15 so that onRequestPermissionsResult can tell the storage flow from the
   * camera flow.
   */
  private static final int REQUEST_REQUESTSDCARDPERMISSION = 16;

  private static final String[] PERMISSION_REQUESTSDCARDPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ReviewPublishActivityPermissionsDispatcher() {
  }

  /**
   * The granted check comes first, so the action runs with no dialog when storage write is already
   * allowed.
   */
  static void requestSDCardPermissionWithPermissionCheck(ReviewPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
      target.requestSDCardPermission();
    } else {
      // When a rationale is due, no system request is made here; the activity must call proceed or
      // cancel on the object it receives to continue.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
        target.requestSDCardPermissionRationale(new ReviewPublishActivityRequestSDCardPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
      }
    }
  }

  static void requestCameraPermissionWithPermissionCheck(ReviewPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.requestCameraPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
        target.requestCameraPermissionRationale(new ReviewPublishActivityRequestCameraPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
      }
    }
  }

  /**
   * Only codes 15 and 16 are handled, and any other code is ignored by the default branch.
   */
  static void onRequestPermissionsResult(ReviewPublishActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTSDCARDPERMISSION: {
        // verifyPermissions requires every entry in grantResults to be granted, so one refusal in
        // the camera pair sends the flow to the denial branches.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestSDCardPermission();
        } else {
          // A refusal after which the rationale check reports false is treated as never-ask-again,
          // because the system will not show its dialog again. A refusal where a rationale is
          // still allowed is an ordinary denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
            target.requestSDCardPermissionNeverAskAgain();
          } else {
            target.requestSDCardPermissionDenied();
          }
        }
        break;
      }
      case REQUEST_REQUESTCAMERAPERMISSION: {
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestCameraPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermissionNeverAskAgain();
          } else {
            target.requestCameraPermissionDenied();
          }
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly, so a rationale object that is kept around does not keep a closed
   * activity alive.
   */
  private static final class ReviewPublishActivityRequestSDCardPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<ReviewPublishActivity> weakTarget;

    private ReviewPublishActivityRequestSDCardPermissionPermissionRequest(ReviewPublishActivity target) {
      this.weakTarget = new WeakReference<ReviewPublishActivity>(target);
    }

    @Override
    public void proceed() {
      ReviewPublishActivity target = weakTarget.get();
      // If the activity has been collected, proceed and cancel silently do nothing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
    }

    @Override
    public void cancel() {
      ReviewPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling a rationale goes to the same denied handler as a refusal in the system dialog.
      target.requestSDCardPermissionDenied();
    }
  }

  private static final class ReviewPublishActivityRequestCameraPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<ReviewPublishActivity> weakTarget;

    private ReviewPublishActivityRequestCameraPermissionPermissionRequest(ReviewPublishActivity target) {
      this.weakTarget = new WeakReference<ReviewPublishActivity>(target);
    }

    @Override
    public void proceed() {
      ReviewPublishActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
    }

    @Override
    public void cancel() {
      ReviewPublishActivity target = weakTarget.get();
      if (target == null) return;
      target.requestCameraPermissionDenied();
    }
  }
}

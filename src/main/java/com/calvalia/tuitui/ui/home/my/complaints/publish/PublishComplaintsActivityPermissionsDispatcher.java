/*
 * Checks and requests the runtime permissions the complaint-publishing screen needs, then calls
 * back into that activity with the outcome. Each of the two flows starts in a
 * "WithPermissionCheck" method. If the permissions are already held, it runs the guarded action
 * directly. If a rationale should be shown, it hands the activity a request object to proceed or
 * cancel. Otherwise it asks the system. The system answer comes back through
 * onRequestPermissionsResult, which matches on the request code and picks the granted, denied or
 * never-ask-again callback.
 */
package com.calvalia.tuitui.ui.home.my.complaints.publish;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PublishComplaintsActivityPermissionsDispatcher {
  /**
   * Request codes must stay distinct from each other because onRequestPermissionsResult tells the
   * two flows apart only by this value.
   */
  private static final int REQUEST_REQUESTCAMERAPERMISSION = 13;

  /**
   * Camera flow needs both entries granted, so a user holding storage but not camera is still
   * asked.
   */
  private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_REQUESTSDCARDPERMISSION = 14;

  private static final String[] PERMISSION_REQUESTSDCARDPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private PublishComplaintsActivityPermissionsDispatcher() {
  }

  /**
   * Precondition: called on the activity itself; for example, with camera granted but storage
   * missing, hasSelfPermissions is false and the rationale or system dialog path runs instead of
   * requestCameraPermission.
   */
  static void requestCameraPermissionWithPermissionCheck(PublishComplaintsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.requestCameraPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
        target.requestCameraPermissionRationale(new PublishComplaintsActivityRequestCameraPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION );
      }
    }
  }

  /**
   * Passed to the activity's rationale UI; the activity decides when to call proceed or cancel.
   */
  private static final class PublishComplaintsActivityRequestCameraPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<PublishComplaintsActivity> weakTarget;

    private PublishComplaintsActivityRequestCameraPermissionPermissionRequest(PublishComplaintsActivity target) {
      // Weak reference so a rationale left pending does not keep a finished activity in memory.
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      PublishComplaintsActivity target = weakTarget.get();
      // Activity already collected: drop the call silently rather than request permissions or
      // report denial on nothing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION );
    }

    @Override
    public void cancel() {
      PublishComplaintsActivity target = weakTarget.get();
      if (target == null) return;
      target.requestCameraPermissionDenied();
    }
  }

  static void requestSDCardPermissionWithPermissionCheck(PublishComplaintsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
      target.requestSDCardPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
        target.requestSDCardPermissionRationale(new PublishComplaintsActivityRequestSDCardPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION );
      }
    }
  }

  private static final class PublishComplaintsActivityRequestSDCardPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<PublishComplaintsActivity> weakTarget;

    private PublishComplaintsActivityRequestSDCardPermissionPermissionRequest(PublishComplaintsActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      PublishComplaintsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION );
    }

    @Override
    public void cancel() {
      PublishComplaintsActivity target = weakTarget.get();
      if (target == null) return;
      target.requestSDCardPermissionDenied();
    }
  }

  /**
   * Must be forwarded from the activity's own onRequestPermissionsResult; codes other than 13 and
   * 14 fall to default and are ignored.
   */
  static void onRequestPermissionsResult(PublishComplaintsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCAMERAPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestCameraPermission();
      } else {
        // After a denial, a false rationale flag means the user chose not to be asked again, so
        // the never-ask-again callback fires instead of the plain denied one.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
          target.requestCameraPermissionNeverAskAgain();
        } else {
          target.requestCameraPermissionDenied();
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
      default:
      break;
    }
  }
}

/*
 * Gates two activity actions behind Android runtime permissions: camera plus external-storage
 * writing, and storage writing alone. Each entry method checks whether every permission in its
 * array is already granted and, if so, calls the activity's action at once. Otherwise it either
 * hands the activity a PermissionRequest so it can show a rationale first, or asks the system
 * directly. The activity must pass the system's answer to onRequestPermissionsResult, which uses
 * the request code (8 for camera, 9 for storage) to call the action, the denied callback or the
 * never-ask-again callback.
 */
package com.calvalia.tuitui.ui.home.my.dynamic.publish;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DynamicPublishActivityPermissionsDispatcher {
  /**
   * Request code sent with the camera permission pair; it must differ from the storage code 9 so
   * onRequestPermissionsResult can tell the two replies apart.
   */
  private static final int REQUEST_REQUESTCAMERAPERMISSION = 8;

  /**
   * Both entries must be granted before requestCameraPermission runs, because hasSelfPermissions
   * and verifyPermissions are applied to the whole array.
   */
  private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {
      "android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE"};

  private DynamicPublishActivityPermissionsDispatcher() {
  }

  /**
   * The rationale branch is taken only when the system reports that a rationale should be shown
   * for some permission in the array. Otherwise the request goes straight to the system dialog,
   * and the reply later arrives in onRequestPermissionsResult.
   */
  static void requestCameraPermissionWithPermissionCheck(DynamicPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.requestCameraPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
        target.requestCameraPermissionRationale(new DynamicPublishActivityRequestCameraPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
      }
    }
  }

  /**
   * Given to the activity's rationale UI so it can later resume or abandon the camera request. The
   * activity is held weakly so a pending dialog does not keep a finished activity alive, and both
   * methods do nothing once it has been collected.
   */
  private static final class DynamicPublishActivityRequestCameraPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<DynamicPublishActivity> weakTarget;

    private DynamicPublishActivityRequestCameraPermissionPermissionRequest(DynamicPublishActivity target) {
      this.weakTarget = new WeakReference<DynamicPublishActivity>(target);
    }

    @Override
    public void proceed() {
      DynamicPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Reuses code 8 so the reply lands in the camera branch of onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
    }

    @Override
    public void cancel() {
      DynamicPublishActivity target = weakTarget.get();
      if (target == null) return;
      target.requestCameraPermissionDenied();
    }
  }

  private static final int REQUEST_REQUESTSDCARDPERMISSION = 9;

  private static final String[] PERMISSION_REQUESTSDCARDPERMISSION = new String[] {
      "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Same three-way decision as the camera entry, but for storage writing alone, with request code
   * 9 and the storage callbacks.
   */
  static void requestSDCardPermissionWithPermissionCheck(DynamicPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
      target.requestSDCardPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
        target.requestSDCardPermissionRationale(new DynamicPublishActivityRequestSDCardPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
      }
    }
  }

  /**
   * Counterpart of the camera request object for the storage permission. proceed re-asks with code
   * 9, and cancel reports a plain denial.
   */
  private static final class DynamicPublishActivityRequestSDCardPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<DynamicPublishActivity> weakTarget;

    private DynamicPublishActivityRequestSDCardPermissionPermissionRequest(DynamicPublishActivity target) {
      this.weakTarget = new WeakReference<DynamicPublishActivity>(target);
    }

    @Override
    public void proceed() {
      DynamicPublishActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
    }

    @Override
    public void cancel() {
      DynamicPublishActivity target = weakTarget.get();
      if (target == null) return;
      target.requestSDCardPermissionDenied();
    }
  }

  /**
   * A request counts as granted only if verifyPermissions accepts all grant results, so refusing
   * one of the two camera-related permissions is a denial. After a denial, a false rationale flag
   * sends the activity to the never-ask-again callback rather than the plain denied one. Request
   * codes other than 8 and 9 fall through to default and are ignored.
   */
  static void onRequestPermissionsResult(DynamicPublishActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCAMERAPERMISSION:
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

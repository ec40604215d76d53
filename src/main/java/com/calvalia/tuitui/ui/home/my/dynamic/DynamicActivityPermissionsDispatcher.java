/*
 * Gates two DynamicActivity actions, one needing camera and storage and one needing storage only,
 * behind Android runtime permission checks. Each check method runs the action at once when every
 * permission is granted. If a rationale is due, it gives the activity a request object to proceed
 * or cancel. Otherwise it opens the system dialog with that flow's request code. The activity must
 * forward its permission results to onRequestPermissionsResult, which uses the code to run the
 * action, the never-ask-again handler or the denied handler.
 */
package com.calvalia.tuitui.ui.home.my.dynamic;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DynamicActivityPermissionsDispatcher {
    /**
     * Results are matched only by these codes, so any other request the activity makes with 6 or 7
     * would be handled here.
     */
    private static final int REQUEST_REQUESTCAMERAPERMISSION = 6;
    /**
     * The camera flow also needs storage; hasSelfPermissions passes only when every listed
     * permission is granted.
     */
    private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_REQUESTSDCARDPERMISSION = 7;
    private static final String[] PERMISSION_REQUESTSDCARDPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private DynamicActivityPermissionsDispatcher() {
    }

    static void requestCameraPermissionWithPermissionCheck(DynamicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermissionRationale(new DynamicActivityRequestCameraPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }
    }

    static void requestSDCardPermissionWithPermissionCheck(DynamicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
            target.requestSDCardPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
            target.requestSDCardPermissionRationale(new DynamicActivityRequestSDCardPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
        }
    }

    /**
     * Call this from the activity's own result callback; requestCode must be one this class
     * issued.
     */
    static void onRequestPermissionsResult(DynamicActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCAMERAPERMISSION:
                // verifyPermissions is true only when every result is granted; an empty array, as
                // from an interrupted dialog, counts as not granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCameraPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
                    target.requestCameraPermissionNeverAskAgain();
                } else {
                    target.requestCameraPermissionDenied();
                }
                break;
            case REQUEST_REQUESTSDCARDPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestSDCardPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
                    target.requestSDCardPermissionNeverAskAgain();
                } else {
                    target.requestSDCardPermissionDenied();
                }
                break;
            // Codes from other requests are ignored.
            default:
                break;
        }
    }

    private static final class DynamicActivityRequestCameraPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed and
         * cancel do nothing once it is collected.
         */
        private final WeakReference<DynamicActivity> weakTarget;

        private DynamicActivityRequestCameraPermissionPermissionRequest(DynamicActivity target) {
            this.weakTarget = new WeakReference<DynamicActivity>(target);
        }

        @Override
        public void proceed() {
            DynamicActivity target = this.weakTarget.get();
            if (target == null) return;
            // Reissues the request with the same code, so the answer returns through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }

        @Override
        public void cancel() {
            DynamicActivity target = this.weakTarget.get();
            if (target == null) return;
            // Declining the rationale is handled like a denial from the dialog.
            target.requestCameraPermissionDenied();
        }
    }

    private static final class DynamicActivityRequestSDCardPermissionPermissionRequest implements PermissionRequest {
        /**
         * Same weak-reference pattern as the camera request, for the storage-only flow.
         */
        private final WeakReference<DynamicActivity> weakTarget;

        private DynamicActivityRequestSDCardPermissionPermissionRequest(DynamicActivity target) {
            this.weakTarget = new WeakReference<DynamicActivity>(target);
        }

        @Override
        public void proceed() {
            DynamicActivity target = this.weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
        }

        @Override
        public void cancel() {
            DynamicActivity target = this.weakTarget.get();
            if (target == null) return;
            target.requestSDCardPermissionDenied();
        }
    }
}

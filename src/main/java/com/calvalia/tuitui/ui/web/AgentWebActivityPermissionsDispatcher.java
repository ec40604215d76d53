/*
 * Runs the permission flow for AgentWebActivity's two guarded actions: storage only (opening a
 * picture) and camera with storage (taking a photo). Each check method calls the action at once if
 * the permissions are held. Otherwise it hands the activity a PermissionRequest for its rationale
 * dialog when one is due, or asks the system directly. The activity's onRequestPermissionsResult
 * calls back into this class, which uses the request code to pick the granted, denied or
 * never-ask-again method.
 */
package com.calvalia.tuitui.ui.web;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"ConstantConditions","JavaDoc"})
final class AgentWebActivityPermissionsDispatcher {
    // Request code 3 pairs with the two-permission camera array and code 4 with the storage array;
    // onRequestPermissionsResult tells the two flows apart by these codes.
    private static final int REQUEST_REQUESTCAMERAPERMISSION = 3;

    private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_REQUESTSDPERMISSION = 4;

    private static final String[] PERMISSION_REQUESTSDPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private AgentWebActivityPermissionsDispatcher() {
    }

    static void requestSDPermissionWithPermissionCheck(AgentWebActivity target) {
        // Three-way order: permissions already held run the action; a pending rationale goes to
        // the activity's dialog; otherwise the system prompt is shown, and its answer arrives in
        // onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSDPERMISSION)) {
            target.requestSDPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDPERMISSION)) {
            target.requestSDPermissionRationale(new AgentWebActivityRequestSDPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDPERMISSION, REQUEST_REQUESTSDPERMISSION);
        }
    }

    static void requestCameraPermissionWithPermissionCheck(AgentWebActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermissionRationale(new AgentWebActivityRequestCameraPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }
    }

    static void onRequestPermissionsResult(AgentWebActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCAMERAPERMISSION:
                // The action runs only when the results show every requested permission granted.
                // If not, a rationale that would no longer be shown is treated as never-ask-again,
                // and anything else counts as a plain denial.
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
            case REQUEST_REQUESTSDPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestSDPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDPERMISSION)) {
                        target.requestSDPermissionNeverAskAgain();
                    } else {
                        target.requestSDPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    // Passed to the rationale dialog; holding the activity weakly means a pending dialog does not
    // keep it alive, and proceed or cancel do nothing once it has been collected.
    private static final class AgentWebActivityRequestCameraPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<AgentWebActivity> weakTarget;

        private AgentWebActivityRequestCameraPermissionPermissionRequest(AgentWebActivity target) {
            this.weakTarget = new WeakReference<AgentWebActivity>(target);
        }

        @Override
        public void proceed() {
            AgentWebActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }

        @Override
        public void cancel() {
            AgentWebActivity target = weakTarget.get();
            if (target == null) return;
            target.requestCameraPermissionDenied();
        }
    }

    private static final class AgentWebActivityRequestSDPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<AgentWebActivity> weakTarget;

        private AgentWebActivityRequestSDPermissionPermissionRequest(AgentWebActivity target) {
            this.weakTarget = new WeakReference<AgentWebActivity>(target);
        }

        @Override
        public void proceed() {
            AgentWebActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSDPERMISSION, REQUEST_REQUESTSDPERMISSION);
        }

        @Override
        public void cancel() {
            AgentWebActivity target = weakTarget.get();
            if (target == null) return;
            target.requestSDPermissionDenied();
        }
    }
}

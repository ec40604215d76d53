/*
 * Routes the fragment's camera and storage permission requests through the PermissionsDispatcher
 * library. Each WithPermissionCheck method does one of three things: it runs the guarded fragment
 * method at once, asks the fragment to show a rationale, or asks the system for the permissions.
 * The system's answer must be forwarded by the fragment to onRequestPermissionsResult. That method
 * matches the request code and calls the granted, denied or never-ask-again method on the
 * fragment. A rationale prompt gets a PermissionRequest that holds the fragment only weakly, so
 * proceed or cancel after the fragment is gone does nothing.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StudentFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_REQUESTSDCARDPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request codes 17 and 18 tell the two flows apart when results come back. They must stay
     * distinct, because onRequestPermissionsResult picks the flow by this code alone.
     */
    private static final int REQUEST_REQUESTSDCARDPERMISSION = 17;
    /**
     * The photo flow needs both camera and storage. verifyPermissions requires every entry to be
     * granted, so refusing either one sends the flow to the denied or never-ask-again branch.
     */
    private static final String[] PERMISSION_REQUESTTAKEPHOTOPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_REQUESTTAKEPHOTOPERMISSION = 18;

    private StudentFragmentPermissionsDispatcher() {
    }

    /**
     * Checks in order: are the permissions already granted; should a rationale be shown because
     * the user refused before; otherwise, ask the system directly. The answer to that direct
     * request arrives later in onRequestPermissionsResult.
     */
    static void requestTakePhotoPermissionWithPermissionCheck(StudentFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTTAKEPHOTOPERMISSION)) {
            target.requestTakePhotoPermission();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTTAKEPHOTOPERMISSION)) {
            target.requestTakePhotoPermissionRationale(new StudentFragmentRequestTakePhotoPermissionPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_REQUESTTAKEPHOTOPERMISSION, REQUEST_REQUESTTAKEPHOTOPERMISSION);
        }
    }

    /**
     * Same three-way check as the photo flow, but for the storage permission alone.
     */
    static void requestSDCardPermissionWithPermissionCheck(StudentFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTSDCARDPERMISSION)) {
            target.requestSDCardPermission();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
            target.requestSDCardPermissionRationale(new StudentFragmentRequestSDCardPermissionPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_REQUESTSDCARDPERMISSION, REQUEST_REQUESTSDCARDPERMISSION);
        }
    }

    static void onRequestPermissionsResult(StudentFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTSDCARDPERMISSION:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestSDCardPermission();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSDCARDPERMISSION)) {
                    target.requestSDCardPermissionNeverAskAgain();
                } else {
                    target.requestSDCardPermissionDenied();
                }
                break;
            case REQUEST_REQUESTTAKEPHOTOPERMISSION:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestTakePhotoPermission();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTTAKEPHOTOPERMISSION)) {
                    target.requestTakePhotoPermissionNeverAskAgain();
                } else {
                    target.requestTakePhotoPermissionDenied();
                }
                break;
            // Results with any other request code are ignored here, so the fragment can forward
            // every result without filtering it first.
            default:
                break;
        }
    }

    /**
     * Passed to the fragment's rationale method. The fragment calls proceed to repeat the system
     * request, or cancel to report a denial.
     */
    private static final class StudentFragmentRequestSDCardPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<StudentFragment> weakTarget;

        private StudentFragmentRequestSDCardPermissionPermissionRequest(StudentFragment target) {
            // A weak reference, so a pending rationale prompt does not keep a destroyed fragment
            // in memory.
            this.weakTarget = new WeakReference<StudentFragment>(target);
        }

        @Override
        public void proceed() {
            StudentFragment target = weakTarget.get();
            // If the fragment has already been collected, the user's answer is dropped without any
            // callback.
            if(target == null) {
                return;
            } else {
                target.requestPermissions(StudentFragmentPermissionsDispatcher.PERMISSION_REQUESTSDCARDPERMISSION, StudentFragmentPermissionsDispatcher.REQUEST_REQUESTSDCARDPERMISSION);
            }
        }

        @Override
        public void cancel() {
            StudentFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            } else {
                target.requestSDCardPermissionDenied();
            }
        }
    }

    /**
     * Same behaviour as the storage request, but proceed asks for the camera and storage pair
     * together.
     */
    private static final class StudentFragmentRequestTakePhotoPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<StudentFragment> weakTarget;

        private StudentFragmentRequestTakePhotoPermissionPermissionRequest(StudentFragment target) {
            this.weakTarget = new WeakReference<StudentFragment>(target);
        }

        @Override
        public void proceed() {
            StudentFragment target = weakTarget.get();
            if(target == null) {
                return;
            } else {
                target.requestPermissions(StudentFragmentPermissionsDispatcher.PERMISSION_REQUESTTAKEPHOTOPERMISSION, StudentFragmentPermissionsDispatcher.REQUEST_REQUESTTAKEPHOTOPERMISSION);
            }
        }

        @Override
        public void cancel() {
            StudentFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            } else {
                target.requestTakePhotoPermissionDenied();
            }
        }
    }
}

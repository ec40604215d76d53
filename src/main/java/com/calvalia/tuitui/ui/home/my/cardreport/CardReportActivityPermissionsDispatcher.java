/*
 * Gates CardReportActivity.writePermission behind the storage write permission.
 * writePermissionWithPermissionCheck runs it at once when the permission is granted, shows the
 * activity's rationale when the system asks for one, and otherwise requests the permission with
 * code 5. onRequestPermissionsResult then either runs it or picks the never-ask-again or the
 * denied handler.
 */
package com.calvalia.tuitui.ui.home.my.cardreport;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CardReportActivityPermissionsDispatcher {
  /**
   * Matched in onRequestPermissionsResult; results carrying any other code fall to the default
   * branch and are ignored.
   */
  private static final int REQUEST_WRITEPERMISSION = 5;

  private static final String[] PERMISSION_WRITEPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private CardReportActivityPermissionsDispatcher() {
  }

  static void writePermissionWithPermissionCheck(CardReportActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_WRITEPERMISSION)) {
      target.writePermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_WRITEPERMISSION)) {
        target.showRationaleForSDCard(new CardReportActivityWritePermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_WRITEPERMISSION, REQUEST_WRITEPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(CardReportActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_WRITEPERMISSION:
      // verifyPermissions checks the grant results for this request; only a grant leads to
      // writePermission.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.writePermission();
      } else {
        // After a refusal, no rationale being due means the user chose not to be asked again, so
        // the settings hint is shown instead of the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_WRITEPERMISSION)) {
          target.onSDCardNeverAskAgain();
        } else {
          target.onSDCardDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Handed to the rationale dialog. It holds the activity weakly, so a pending dialog does not
   * keep the activity alive, and both actions do nothing once the activity is gone.
   */
  private static final class CardReportActivityWritePermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<CardReportActivity> weakTarget;

    private CardReportActivityWritePermissionPermissionRequest(CardReportActivity target) {
      this.weakTarget = new WeakReference<CardReportActivity>(target);
    }

    @Override
    public void proceed() {
      CardReportActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_WRITEPERMISSION, REQUEST_WRITEPERMISSION);
    }

    @Override
    public void cancel() {
      CardReportActivity target = weakTarget.get();
      if (target == null) return;
      target.onSDCardDenied();
    }
  }
}

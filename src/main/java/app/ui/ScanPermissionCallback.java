/*
 * Receives the result of a permission request made on the scan screen. In every outcome the shown
 * AppDialog is dismissed first. A full grant runs the granted action, while a partial grant or a
 * denial runs the denied action and shows a failure toast. A denial marked never-ask-again also
 * opens the system permission settings through XXPermissions for the denied permissions.
 */
package app.ui;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalmelin.monitor.ui.main.ScanActivity;

import app.dialog.AppDialog;
import kotlin.jvm.functions.Function0;
import app.util.AppUtils;

import java.util.List;

public final class ScanPermissionCallback implements OnPermissionCallback {
    public final int $r8$classId;
    public final AppDialog $dialog;
    public final Function0 $onDeniedAction;
    public final Function0 $onGrantedAction;
    public final ScanActivity this$0;

    public ScanPermissionCallback(AppDialog appDialog, ScanActivityAction scanActivityAction, Function0 onDeniedAction, ScanActivity scanActivity, int classId) {
        this.$r8$classId = classId;
        this.$dialog = appDialog;
        this.$onGrantedAction = scanActivityAction;
        this.$onDeniedAction = onDeniedAction;
        this.this$0 = scanActivity;
    }

    @Override
    public final void onDenied(List permissions, boolean doNotAskAgain) {
        // Both branches are identical, so $r8$classId does not alter the handling.
        switch (this.$r8$classId) {
            case 0:
                this.$dialog.dismiss();
                // The denied action runs before either toast, so the caller learns of the denial
                // whether or not the user can be asked again.
                this.$onDeniedAction.invoke();
                if (doNotAskAgain) {
                    // permanently denied: open the system permission page
                    AppUtils.showToast(this.this$0, "权限被永久拒绝");
                    XXPermissions.startPermissionActivity(this.this$0, permissions);
                } else {
                    AppUtils.showToast(this.this$0, "获取权限失败");
                }
                return;
            default:
                this.$dialog.dismiss();
                this.$onDeniedAction.invoke();
                if (doNotAskAgain) {
                    AppUtils.showToast(this.this$0, "权限被永久拒绝");
                    XXPermissions.startPermissionActivity(this.this$0, permissions);
                } else {
                    AppUtils.showToast(this.this$0, "获取权限失败");
                }
                return;
        }
    }

    @Override
    public final void onGranted(List permissions, boolean allGranted) {
        switch (this.$r8$classId) {
            case 0:
                this.$dialog.dismiss();
                // allGranted is false when only some of the requested permissions were granted.
                // That case is treated as a failure, and the settings page is not opened.
                if (allGranted) {
                    this.$onGrantedAction.invoke();
                } else {
                    this.$onDeniedAction.invoke();
                    AppUtils.showToast(this.this$0, "获取权限失败");
                }
                return;
            default:
                this.$dialog.dismiss();
                if (allGranted) {
                    this.$onGrantedAction.invoke();
                } else {
                    this.$onDeniedAction.invoke();
                    AppUtils.showToast(this.this$0, "获取权限失败");
                }
                return;
        }
    }
}

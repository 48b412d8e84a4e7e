/*
 * Receives the outcome of an XXPermissions request and closes the explanation dialog shown while
 * it was pending, whatever the outcome. The stored action runs only when every requested
 * permission was granted. A partial grant or a denial shows a short failure toast instead. A
 * permanent denial also opens the app's permission settings page so the user can grant the
 * permission there.
 */
package app.trtc;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import app.dialog.AppDialog;
import app.util.Preconditions;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionCallback implements OnPermissionCallback {
    public final AppDialog dialog;
    public final Function0 onGranted;
    public final FragmentActivity activity;

    public PermissionCallback(AppDialog appDialog, Function0 thunk, FragmentActivity fragmentActivity) {
        this.dialog = appDialog;
        this.onGranted = thunk;
        this.activity = fragmentActivity;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onDenied(List<String> permissions, boolean neverAskAgain) {
        Preconditions.requireParam(permissions, "permissions");
        this.dialog.dismiss();
        // neverAskAgain means the system will not prompt again, so the settings page is the only
        // route left.
        if (neverAskAgain) {
            Toast.makeText(activity, "权限被永久拒绝", Toast.LENGTH_SHORT).show();
            XXPermissions.startPermissionActivity(activity, permissions);
        } else {
            Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onGranted(List<String> permissions, boolean allGranted) {
        Preconditions.requireParam(permissions, "permissions");
        this.dialog.dismiss();
        if (allGranted) {
            this.onGranted.invoke();
        } else {
            Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
        }
    }
}

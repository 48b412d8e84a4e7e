package screens;

import android.content.Context;
import android.content.Intent;

import com.jalmelin.monitor.ui.main.ScanActivity;

/**
 * The R8-merged companion of the screens that are opened without extras; kind picks the screen
 * (8: ScanActivity; 9, SettingActivity's, is not written here).
 */
public final class ActivityCompanion {
    public final int kind;

    public ActivityCompanion(int kind, int unused) {
        this.kind = kind;
    }

    public final void start(Context context) {
        switch (kind) {
            case 8:
                context.startActivity(new Intent(context, ScanActivity.class));
                return;
            default:
        }
    }
}

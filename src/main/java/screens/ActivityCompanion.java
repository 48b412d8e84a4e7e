package screens;

import android.content.Context;
import android.content.Intent;

import com.jalmelin.monitor.ui.main.ScanActivity;
import com.jalmelin.monitor.ui.main.SettingActivity;

/**
 * The R8-merged companion of the screens that are opened without extras; kind picks the screen
 * (8: ScanActivity; 9: SettingActivity).
 */
public final class ActivityCompanion {
    public final int kind;

    public ActivityCompanion(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Kinds other than 8 and 9 start nothing. No FLAG_ACTIVITY_NEW_TASK is added, so the context
     * has to be one that may start activities.
     */
    public final void start(Context context) {
        switch (kind) {
            case 8:
                context.startActivity(new Intent(context, ScanActivity.class));
                return;
            case 9:
                context.startActivity(new Intent(context, SettingActivity.class));
                return;
            default:
        }
    }
}

package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.whzm.monitor.R;

/**
 * The app's dialog: no title, a transparent window (the content draws its own rounded card) over
 * a dimmed backdrop, 85% of the screen wide.
 */
public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context, R.style.AppDialogStyle);
        // 85% of the screen width in pixels: 1080 px gives 918.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        // A floating window's decor resets the layout to wrap_content when it is made: make it first.
        getWindow().getDecorView();
        // Height follows the content.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

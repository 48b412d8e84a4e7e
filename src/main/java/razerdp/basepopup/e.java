package razerdp.basepopup;

import android.view.View;

/** BasePopup's deferred show runnable (anchor view, position mode, window); g hands on to BasePopupWindow.tryToShowPopup. */
public class e {
    public View a;
    public boolean b;
    public BasePopupWindow c;

    /**
     * Static: the window, anchor and mode are passed in rather than read from fields.
     */
    public static void g(BasePopupWindow window, View anchorView, boolean positionMode) {
        window.tryToShowPopup(anchorView, positionMode);
    }
}

/*
 * Attach-state listener whose target type depends on mode. With mode 0 or 1 the target is a
 * Window: on the first attach the listener unregisters itself. If the root insets report a display
 * cutout, it also lets the window lay out into the short-edge cutout area. With any other mode the
 * target is a BasePopupWindow, destroyed when the view detaches.
 */
package app.ui2;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import razerdp.basepopup.BasePopupWindow;

public final class CutoutWindowListener implements View.OnAttachStateChangeListener {
    public final int mode;
    public final Object target;

    public CutoutWindowListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
            case 1:
                view.removeOnAttachStateChangeListener(this);
                Window window = (Window) target;
                // The root insets may be null; the window then keeps its current cutout mode.
                if (view.getRootWindowInsets() != null) {
                    if (view.getRootWindowInsets().getDisplayCutout() != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        window.setAttributes(attributes);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
        }
        view.removeOnAttachStateChangeListener(this);
        ((BasePopupWindow) this.target).onDestroy();
    }
}

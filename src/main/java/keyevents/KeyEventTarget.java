package keyevents;

import android.view.KeyEvent;

/** Unidentified receiver of DispatchTask kind 21's key event (nothing in the tree builds that kind). */
public interface KeyEventTarget {
    /**
     * Same signature as View.dispatchKeyEvent, so a View subclass satisfies it through its
     * inherited method.
     */
    boolean dispatchKeyEvent(KeyEvent event);
}

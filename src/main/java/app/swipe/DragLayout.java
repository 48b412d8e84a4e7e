package app.swipe;

import android.content.Context;
import android.widget.FrameLayout;

/** The container whose content a DragBehavior drags. */
public class DragLayout extends FrameLayout {
    /**
     * Only the Context constructor exists, so this layout cannot be inflated from XML.
     */
    public DragLayout(Context context) {
        super(context);
    }
}

package app.swipe;

import android.view.View;

import com.qmuiteam.qmui.util.QMUIViewOffsetHelper;

/** How a DragLayout moves its content for a drag in a direction and where it settles. */
public interface DragBehavior {
    /**
     * Every method takes the direction of the current drag, so one behavior can serve several
     * edges.
     */
    float getEdgeProgress(DragLayout layout, View view, int direction);

    int getEdgeFlag(int direction);

    int getSettleDistance(DragLayout layout, View view, float velocity, int direction, float progress);

    void dragTo(DragLayout layout, QMUIViewOffsetHelper offsetHelper, int direction, float delta);
}

/*
 * Moves one view along an axis chosen by gravity through a QMUIViewOffsetHelper, starting from an
 * offset equal to padding. computeSize gives the travel length. computeOffset maps a position past
 * that length to a value that shrinks toward zero, and scrollBy applies a new offset on top of
 * padding.
 */
package app.slide;

import android.view.View;

import app.network.WebNavigator;
import com.qmuiteam.qmui.util.QMUIViewOffsetHelper;

public final class SlidingPanel {
    public final View view;
    public final int size;
    public final boolean isDraggable;
    public final float distance;
    public final boolean isEnabled;
    public final float factor;
    public final int padding;
    public final float scale;
    public final int gravity;
    public final WebNavigator tracker;
    public final QMUIViewOffsetHelper dragHelper;

    public SlidingPanel(View view, int size, boolean isDraggable, float distance, int padding, int gravity,
            float scale, boolean isEnabled, float factor, boolean isReverse, boolean isOverlay,
            WebNavigator webNavigator) {
        this.view = view;
        this.size = size;
        this.isDraggable = isDraggable;
        this.distance = distance;
        this.isEnabled = isEnabled;
        this.factor = factor;
        this.padding = padding;
        this.scale = scale;
        this.gravity = gravity;
        this.tracker = webNavigator;
        this.dragHelper = new QMUIViewOffsetHelper(view);
        applyOffset(padding);
    }

    public final float computeOffset(int position) {
        // The result is distance minus factor times how far position exceeds the size, clamped to
        // 0..distance. With distance 0.45, factor 0.002 and size 100, position 150 gives 0.35 and
        // position 400 gives 0.
        float delta = (position - computeSize());
        return Math.min(this.distance, Math.max(this.distance - (this.factor * delta), 0.0f));
    }

    public final int computeSize() {
        int size = this.size;
        if (size != -2) {
            return size;
        }
        int gravity = this.gravity;
        // Size -2 means measure the view: height for gravity 2 or 8, width otherwise, minus
        // padding on both sides. Before layout this is negative, for example -20 for padding 10.
        return (gravity == 2 || gravity == 8 ? this.view.getHeight() : this.view.getWidth()) - (this.padding * 2);
    }

    public final void scrollBy(int amount) {
        // getClass() throws NullPointerException when tracker is null.
        this.tracker.getClass();
        applyOffset(amount + this.padding);
    }

    public final void applyOffset(int offset) {
        QMUIViewOffsetHelper helper = this.dragHelper;
        int gravity = this.gravity;
        // Gravity 1 and 2 shift right and down. Gravity 4 and any other value shift left and up by
        // negating the offset.
        if (gravity == 1) {
            helper.setLeftAndRightOffset(offset);
        } else if (gravity == 2) {
            helper.setTopAndBottomOffset(offset);
        } else if (gravity == 4) {
            helper.setLeftAndRightOffset(-offset);
        } else {
            helper.setTopAndBottomOffset(-offset);
        }
    }
}

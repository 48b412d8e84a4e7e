/*
 * Collects slide settings, starting from defaults, and turns them into a SlidingPanel. build
 * supplies a WebNavigator when none was set.
 */
package app.slide;

import android.view.View;

import app.network.WebNavigator;

public final class SlideBuilder {
    public final View view;
    public final int index;
    public WebNavigator tracker;

    public boolean isDraggable;

    public int gravity;

    public int size = -2;

    public float ratio = 0.45f;

    public boolean isEnabled = true;

    public float threshold = 0.002f;

    public float scale = 1.5f;

    public boolean isReverse = false;

    public boolean isOverlay = true;

    public SlideBuilder(View view, int index) {
        this.view = view;
        this.index = index;
    }

    public final SlidingPanel build() {
        if (this.tracker == null) {
            this.tracker = new WebNavigator(18);
        }
        // Arguments are positional: this builder's gravity fills the panel's padding parameter and
        // index fills its gravity parameter, so index picks the slide axis and direction.
        return new SlidingPanel(this.view, this.size, this.isDraggable, this.ratio,
                this.gravity, this.index, this.scale, this.isEnabled, this.threshold, this.isReverse,
                this.isOverlay, this.tracker);
    }
}

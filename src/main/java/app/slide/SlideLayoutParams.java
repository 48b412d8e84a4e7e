/*
 * FrameLayout layout params that also carry slide settings for a child view.
 */
package app.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class SlideLayoutParams extends FrameLayout.LayoutParams {
    public float parallax;

    public boolean isEnabled;

    public int orientation;

    public int size;

    public boolean isOverlay;

    public float ratio;

    public boolean isClosable;

    public float threshold;

    public int maxOffset;

    public boolean isDismissable;

    public boolean isCancelable;

    /**
     * Only this constructor sets the slide defaults, such as orientation 2, size -2 and ratio
     * 0.45. The other two constructors leave every slide field at Java's zero values, false or 0,
     * so parallax starts at 0 there rather than 1.5.
     */
    public SlideLayoutParams(int width, int height) {
        super(width, height);
        this.isEnabled = false;
        this.orientation = 2;
        this.size = -2;
        this.isOverlay = false;
        this.ratio = 0.45f;
        this.isClosable = true;
        this.threshold = 0.002f;
        this.maxOffset = 0;
        this.parallax = 1.5f;
        this.isDismissable = false;
        this.isCancelable = true;
    }

    public SlideLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}

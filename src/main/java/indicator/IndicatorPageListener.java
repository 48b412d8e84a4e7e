package indicator;

import androidx.viewpager.widget.ViewPager;

import com.jalmelin.monitor.views.ViewPagerIndicator;

/**
 * Moves the indicator's dot to the page the pager settles on.
 */
public final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPagerIndicator indicator;

    public IndicatorPageListener(ViewPagerIndicator indicator) {
        // The indicator must outlive the pager's use of this listener.
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, counting from the pager's first page.
        indicator.setCurrent(position);
    }
}

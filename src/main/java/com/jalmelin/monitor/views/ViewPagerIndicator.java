package com.jalmelin.monitor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of pageCount dots under a pager, the current page's dot in the accent colour. With loop,
 * positions wrap around pageCount.
 */
public final class ViewPagerIndicator extends View {
    public int pageCount;
    public boolean loop;
    private int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrent(int position) {
        // With loop, positions past the count wrap onto a dot: pageCount 3, position 7 gives dot
        // 1. Without loop, a position at or past pageCount lights no dot.
        current = loop && pageCount > 0 ? position % pageCount : position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes follow the height. At 60 px tall, the radius is 10 and dot centres are 40 apart,
        // so three dots start at (width - 80) / 2.
        float radius = getHeight() / 6f;
        float gap = radius * 4;
        float start = (getWidth() - gap * (pageCount - 1)) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == current ? 0xFF1E6FFF : 0xFFC8CED9);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}

package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for SuperTextView's ShapeBuilder (com.allen.library, not served here): keeps the
 * solid and stroke colours, and into(View) sets them as the view's
 * background.
 */
public class ShapeBuilder {
    private int solidColor;
    private int strokeColor;
    private boolean stroked;

    public ShapeBuilder setShapeSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        this.strokeColor = color;
        this.stroked = true;
        return this;
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        if (stroked) {
            drawable.setStroke(2, strokeColor);
        }
        view.setBackground(drawable);
    }
}

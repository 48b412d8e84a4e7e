package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for SuperTextView's ShapeBuilder (com.allen.library, not served here): keeps the
 * solid and stroke colours, and into(View) or init(View, AttributeSetData) sets them as the view's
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

    /** Takes the shape's colours from the view's attribute data and sets the background. */
    public void init(View view, AttributeSetData data) {
        setShapeSolidColor(data.solidColor);
        into(view);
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

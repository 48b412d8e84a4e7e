package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.helper.AttributeSetData;
import com.allen.library.helper.ShapeBuilder;

/**
 * Stand-in for SuperTextView's ShapeButton (com.allen.library, not served here): a plain AppCompatButton whose
 * getShapeBuilder() styles its background.
 */
public class ShapeButton extends androidx.appcompat.widget.AppCompatButton {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();
    private final AttributeSetData attributeSetData = new AttributeSetData();

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        // Unlike the library, ignores shape attributes in attrs.
        super(context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }

    public AttributeSetData getAttributeSetData() {
        return attributeSetData;
    }
}

package com.allen.library.helper;

/**
 * Stand-in for SuperTextView's AttributeSetData (com.allen.library, not served here): the shape
 * attributes a shape view was given; ShapeBuilder.init(View, AttributeSetData) applies them.
 */
public class AttributeSetData {
    public int solidColor;
}

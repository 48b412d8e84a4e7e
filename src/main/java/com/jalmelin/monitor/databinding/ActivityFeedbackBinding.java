/*
 * Base binding for the feedback form, exposing the back button, the contact and content edit
 * fields and the submit button as final fields that the constructor sets once for subclasses.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.EditText contactEdit;
    public final android.widget.EditText contentEdit;
    public final com.allen.library.shape.ShapeTextView submitButton;
    public ActivityFeedbackBinding(final Object _bindingComponent, final View _root,
        final android.widget.ImageView backButton, final android.widget.EditText contactEdit,
        final android.widget.EditText contentEdit, final com.allen.library.shape.ShapeTextView submitButton) {

        // Passing 0 local fields means this binding observes no data fields.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.contactEdit = contactEdit;
        this.contentEdit = contentEdit;
        this.submitButton = submitButton;
    }

}

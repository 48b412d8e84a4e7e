/*
 * Builds the menu binding by direct lookups rather than the data binding runtime. inflate always
 * inflates dialog_more detached, adds it to the parent only when asked, then hands the root to
 * bind. bind casts the root to LinearLayout and finds the three TextViews by id, and getRoot
 * returns that same root.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.whzm.monitor.R;

/**
 * View binding of dialog_more.xml: the rename, delete and cancel entries of a device's menu.
 */
public final class DialogMoreBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView mustCancelAny;

    public final TextView mustDeleteAny;

    public final TextView mustRenameAny;

    private DialogMoreBinding(LinearLayout rootView, TextView mustCancelAny, TextView mustDeleteAny,
            TextView mustRenameAny) {
        this.rootView = rootView;
        this.mustCancelAny = mustCancelAny;
        this.mustDeleteAny = mustDeleteAny;
        this.mustRenameAny = mustRenameAny;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogMoreBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout's root params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static DialogMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the layout root itself rather than the
        // parent, which bind needs for its LinearLayout cast.
        View root = inflater.inflate(R.layout.dialog_more, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMoreBinding bind(View rootView) {
        // findViewById returns null for an id the layout lacks, so such a field would be null. A
        // root that is not a LinearLayout throws ClassCastException.
        return new DialogMoreBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.must_cancel_any),
                (TextView) rootView.findViewById(R.id.must_delete_any),
                (TextView) rootView.findViewById(R.id.must_rename_any));
    }

}

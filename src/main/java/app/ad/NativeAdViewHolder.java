/*
 * Inflates a native ad layout, keeps its owner, content, logo and button views, and fills them
 * from a FeedBean in bind. inflate must run before bind, or every view field is null and bind
 * changes no view. The class also acts as Gson's ObjectConstructor, where construct reads the same
 * four fields as allocator, class and type, so one instance fills only one of these roles.
 */
package app.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.Preconditions;

import com.google.gson.internal.UnsafeAllocator;

import com.allen.library.helper.ShapeBuilder;
import com.allen.library.shape.ShapeButton;
import com.google.gson.internal.ObjectConstructor;
import com.ralterix.android.ad.repository.model.FeedBean;
import com.whzm.monitor.R;

import java.lang.reflect.Type;

import click.IndexedClickListener;
import lambdas.IndexedLambda;

public final class NativeAdViewHolder implements ObjectConstructor {
    // When this instance serves as an object constructor, the fields hold the
    // allocator, the raw class and the requested type instead of views.
    public Object button;
    public Object logoView;
    public Object contentView;
    public Object ownerView;

    /**
     * Any variant other than 2 clears all four fields, and with 2 they keep their default null, so
     * either way no views are bound yet.
     */
    public NativeAdViewHolder(int variant) {
        if (variant != 2) {
            button = null;
            logoView = null;
            contentView = null;
            ownerView = null;
            return;
        }
    }

    public final void bind(Activity context, FeedBean data) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(data, "data");

        // Each view is updated only when inflate found it, since findViewById returns null for an
        // id absent from the layout.
        TextView ownerView = (TextView) this.ownerView;
        if (ownerView != null) {
            AppUtils.setTextIfNotEmpty(ownerView, data.getTitle());
        }
        TextView contentView = (TextView) this.contentView;
        if (contentView != null) {
            AppUtils.setTextIfNotEmpty(contentView, data.getIntro());
        }
        ShapeButton shapeButton = (ShapeButton) this.button;
        if (shapeButton != null) {
            AppUtils.setTextIfNotEmpty(shapeButton, data.getButtonText());
            // When parseColor returns null, the button keeps its current text colour.
            Integer tc = AppUtils.parseColor(data.getButtonTextColor());
            if (tc != null) {
                shapeButton.setTextColor(tc);
            }

            new IndexedLambda(data, 3).invoke(shapeButton.getAttributeSetData());

            // init runs after the IndexedLambda call on the same attribute data, so it sees
            // whatever that call left there.
            ShapeBuilder shapeBuilder = shapeButton.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.init(shapeButton, shapeButton.getAttributeSetData());
            }
            shapeButton.setOnClickListener(new IndexedClickListener(4, data, context));
        }
        // -1 means no logo. A null platform or any code other than "1", "3", "5" or "7" keeps it
        // and hides the logo view. For example, "5" picks its drawable, makes the view visible and
        // draws the logo at its start edge.
        int logoResId = -1;
        String adPlatform = data.getAdPlatform();
        if (adPlatform != null) {
            switch (adPlatform) {
                case "1":
                    logoResId = R.drawable.ic_adn_csj;
                    break;
                case "3":
                    logoResId = R.drawable.ic_adn_gdt;
                    break;
                case "5":
                    logoResId = R.drawable.ic_adn_baidu;
                    break;
                case "7":
                    logoResId = R.drawable.ic_adn_ks;
                    break;
                default:
                    logoResId = -1;
                    break;
            }
        }
        if (logoResId != -1) {
            TextView logoText = (TextView) this.logoView;
            if (logoText != null) {
                logoText.setVisibility(View.VISIBLE);
            }
            logoText = (TextView) this.logoView;
            if (logoText != null) {
                logoText.setCompoundDrawablesRelativeWithIntrinsicBounds(logoResId, 0, 0, 0);
            }
        }else {
            TextView logoText = (TextView) this.logoView;
            if (logoText != null) {
                logoText.setVisibility(View.GONE);
            }
        }
    }

    public final View inflate(LayoutInflater inflater, int adLayoutId) {
        // The view is inflated with no parent, so the caller must attach the returned view.
        View view = inflater.inflate(adLayoutId, null);
        button = (ShapeButton) view.findViewById(R.id.button_link);
        logoView = (TextView) view.findViewById(R.id.adn_logo);
        contentView = (TextView) view.findViewById(R.id.text_ad_content);
        ownerView = (TextView) view.findViewById(R.id.text_ad_owner);
        return view;
    }

    @Override
    public final Object construct() {
        try {
            // Here button must hold an UnsafeAllocator and logoView the Class to allocate, and
            // contentView is used only in the message. A wrong field type throws a
            // ClassCastException inside the try, which is wrapped like an allocation failure.
            return ((UnsafeAllocator) button).newInstance((Class) logoView);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + (Type) contentView
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    /**
     * This constructor leaves every field null for the caller to fill.
     */
    public NativeAdViewHolder() {
    }
}

/*
 * Binds the main screen's device list through BaseQuickAdapter, using one row layout for both real
 * devices and the add-device entry. For each item it sets the name, shows either the device block
 * or the add block depending on isAdd, and attaches listeners for the more and link buttons
 * through ViewExt. The two public Function2 fields are not invoked here; the listeners receive the
 * adapter instance.
 */
package com.jalmelin.monitor.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.whzm.monitor.R;

import kotlin.jvm.functions.Function2;
import listener.LinkActionListener;
import listener.MoreActionListener;
import app.util.ViewExt;

public final class MainAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    public Function2 moreActionListener;

    public Function2 linkActionListener;

    public MainAdapter() {
        // Passing null as the data starts the adapter with no items.
        super(R.layout.item_device, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, DeviceBean item) {
        // getViewOrNull returns null when the layout has no view with that id, which is why every
        // view is checked before use.
        View mustDeviceAny = holder.getViewOrNull(R.id.must_device_any);
        View mustAddAny = holder.getViewOrNull(R.id.must_add_any);
        TextView mustTitleTv = (TextView) holder.getViewOrNull(R.id.must_title_tv);
        View mustMoreAny = holder.getViewOrNull(R.id.must_more_any);
        TextView mustStateTv = (TextView) holder.getViewOrNull(R.id.must_state_tv);
        View mustLinkAny = holder.getViewOrNull(R.id.must_link_any);
        ImageView ivOnline = (ImageView) holder.getViewOrNull(R.id.iv_device_online);
        if (mustTitleTv != null) {
            mustTitleTv.setText(item.getName());
        }
        // Both branches set both views, because a recycled holder may still show the other state
        // left over from its previous item.
        if (item.isAdd()) {
            if (mustDeviceAny != null) {
                mustDeviceAny.setVisibility(View.GONE);
            }
            if (mustAddAny != null) {
                mustAddAny.setVisibility(View.VISIBLE);
            }
        } else {
            if (mustDeviceAny != null) {
                mustDeviceAny.setVisibility(View.VISIBLE);
            }
            if (mustAddAny != null) {
                mustAddAny.setVisibility(View.GONE);
            }
        }

        if (mustMoreAny != null) {
            // The more listener also receives the button itself as an argument, together with code
            // 0.
            ViewExt.setThrottledClickListener(mustMoreAny, new MoreActionListener(this, item, holder, mustMoreAny, 0));
        }

        if (mustLinkAny != null) {
            ViewExt.setThrottledClickListener(mustLinkAny, new LinkActionListener(0, this, item, holder));
        }
    }
}

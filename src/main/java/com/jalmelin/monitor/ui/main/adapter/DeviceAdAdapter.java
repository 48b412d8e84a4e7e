/*
 * Binds device rows for a list adapter whose base class also has ad hooks, all three of which are
 * left empty here. Each bind looks up the row's views by id and picks one of five icons from the
 * item's index in the adapter data. It then shows the name, shows either the pinned mark or the
 * pin button, and attaches click listeners for pin, rename and delete. Each listener is built with
 * the adapter itself, the item, the holder and an action code; the three public Function2 fields
 * are not called anywhere inside this class.
 */
package com.jalmelin.monitor.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.jalmelin.monitor.ui.adapter.BaseListAdAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.whzm.monitor.R;

import kotlin.jvm.functions.Function2;
import listener.DeviceActionListener;
import app.util.ViewExt;

public final class DeviceAdAdapter extends BaseListAdAdapter<DeviceBean> {

    /**
     * Public callback slots, set by whoever owns the adapter.
     */
    public Function2 topActionListener;

    public Function2 renameActionListener;

    public Function2 deleteActionListener;

    public DeviceAdAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * 获取Item布局资源
     */
    @Override
    public final int getItemLayoutRes() {
        return R.layout.item_device_new;
    }

    /**
     * 处理Item绑定逻辑
     */
    @Override
    public final void bindItem(BaseViewHolder holder, DeviceBean item) {
        int deviceType; // 设备图标序号

        // Every view is looked up by id and null-checked before use, so a layout that lacks one of
        // them still binds the rest.
        ImageView mustImageIv = holder.itemView.findViewById(R.id.must_image_iv);
        View mustIsNormalAny = holder.itemView.findViewById(R.id.must_is_normal_any);
        TextView mustTitleTv = holder.itemView.findViewById(R.id.must_title_tv);
        View mustTopAny = holder.itemView.findViewById(R.id.must_top_any);
        View mustRenameAny = holder.itemView.findViewById(R.id.must_rename_any);
        View mustDeleteAny = holder.itemView.findViewById(R.id.must_delete_any);

        // 根据位置设置设备图标
        if (mustImageIv != null) {
            // 使用取模运算获取循环的图标序号（0-4）
            int position = getSourceData().indexOf(item);
            // The icon follows list position, not the recycled holder: index 7 gives 7 % 5 = 2 and
            // img_item_device_3. indexOf returns the first element equal to the item. For an item
            // that is not in the list it returns -1, and -1 % 5 is -1 in Java, which falls through
            // to the default icon.
            deviceType = (position % 5);


            // 根据序号设置不同的图标
            switch (deviceType) {
                case 1:
                    mustImageIv.setImageResource(R.drawable.img_item_device_2);
                    break;
                case 2:
                    mustImageIv.setImageResource(R.drawable.img_item_device_3);
                    break;
                case 3:
                    mustImageIv.setImageResource(R.drawable.img_item_device_4);
                    break;
                case 4:
                    mustImageIv.setImageResource(R.drawable.img_item_device_5);
                    break;
                case 0:
                    mustImageIv.setImageResource(R.drawable.img_item_device_1);
                    break;
                default:
                    mustImageIv.setImageResource(R.drawable.img_item_device_1);
                    break;
            }
        }

        if (mustTitleTv != null) {
            mustTitleTv.setText(item.getName());
        }

        // 根据Top状态设置按钮显示
        if (item.isTop()) {
            // 已置顶：显示标记，隐藏置顶按钮
            if (mustIsNormalAny != null) {
                mustIsNormalAny.setVisibility(View.VISIBLE);
            }
            if (mustTopAny != null) {
                mustTopAny.setVisibility(View.GONE);
            }
        } else {
            // 未置顶：隐藏标记，显示置顶按钮
            if (mustIsNormalAny != null) {
                mustIsNormalAny.setVisibility(View.GONE);
            }
            if (mustTopAny != null) {
                mustTopAny.setVisibility(View.VISIBLE);
            }
        }

        // Top按钮点击事件
        if (mustTopAny != null) {
            // Action code 0 is pin, 1 is rename and 2 is delete. Listeners are set again on every
            // bind, so a recycled row carries its current item and holder rather than those of an
            // earlier one.
            ViewExt.setThrottledClickListener(mustTopAny, new DeviceActionListener(this, item, holder, 0));
        }

        // Rename按钮点击事件
        if (mustRenameAny != null) {
            ViewExt.setThrottledClickListener(mustRenameAny, new DeviceActionListener(this, item, holder, 1));
        }

        // Delete按钮点击事件
        if (mustDeleteAny != null) {
            ViewExt.setThrottledClickListener(mustDeleteAny, new DeviceActionListener(this, item, holder, 2));
        }
    }

    /**
     * All three ad hooks below have empty bodies, so this adapter places and loads no ads.
     */
    @Override
    public final void onFullSpanItem() {
    }

    @Override
    public final void prepareAdLayout() {
    }

    @Override
    public final void loadAd() {
    }
}

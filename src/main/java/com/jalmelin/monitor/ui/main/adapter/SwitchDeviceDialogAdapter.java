/*
 * Lists devices in a selection dialog and highlights the row whose layout position equals
 * selectedPosition. The selection lives only in that public field, so changing it repaints nothing
 * until the affected rows are bound again.
 */
package com.jalmelin.monitor.ui.main.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.whzm.monitor.R;

import app.util.SystemUtils;

public final class SwitchDeviceDialogAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {
    /**
     * Starts at RecyclerView.NO_POSITION (-1), which no layout position matches, so no row is
     * highlighted at first.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public SwitchDeviceDialogAdapter() {
        super(R.layout.item_switch_device_dialog, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, DeviceBean item) {
        TextView mustTitleTv = (TextView) holder.getViewOrNull(R.id.must_title_tv);
        // 设置标题文本，添加空值检查
        if (mustTitleTv != null){
            mustTitleTv.setText(item.getName());
        }

        // 根据选中状态设置背景和文字颜色，添加空值检查
        if (holder.getLayoutPosition() == selectedPosition) {
            // 选中状态
            if (mustTitleTv != null) mustTitleTv.setTextColor(SystemUtils.parseColorSafe("#0479FF"));
            if (mustTitleTv != null)  mustTitleTv.setBackgroundColor(SystemUtils.parseColorSafe("#EAF4FF"));
        } else {
            // 未选中状态
            if (mustTitleTv != null) mustTitleTv.setTextColor(SystemUtils.parseColorSafe("#333333"));
            // Colours are set in both branches because a recycled holder would otherwise keep the
            // highlight from a row bound earlier.
            if (mustTitleTv != null) mustTitleTv.setBackgroundColor(SystemUtils.parseColorSafe("#00EAF4FF"));
        }
    }

}

/*
 * Binds membership plan beans to item_vip rows and tracks the selected row by index. convert fills
 * the texts, picks the new-user or default badge, toggles the recommend badge and paints the card
 * from selectedPosition. Changing that field therefore shows only after the rows are bound again.
 * A plan whose id is -1 is a special new-user entry: it gets its own badge, is never highlighted,
 * and removeSentinelItem takes it out of the list.
 */
package com.jalmelin.monitor.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeFrameLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.repository.network.api.model.VipListBean;
import com.whzm.monitor.R;

import com.allen.library.helper.ShapeBuilder;

public final class VipAdapter
        extends BaseQuickAdapter<VipListBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * Index into getData(), starting at 0; it must stay within the list whenever getSelectedItem
     * is called.
     */
    public int selectedPosition;

    public VipAdapter() {
        super(R.layout.item_vip, null);
    }

    public final VipListBean getSelectedItem() {
        // An empty list yields null; otherwise List.get throws if selectedPosition is out of
        // range.
        return getData().isEmpty() ? null : getData().get(selectedPosition);
    }

    public final void removeSentinelItem() {
        // 移除 id 为 -1 的新用户套餐项
        VipListBean target = null;
        // Only the first bean with id -1 is taken; its index is fetched before removal so
        // notifyItemRemoved reports the right row.
        for (VipListBean bean : getData()) {
            if (bean.getId() != null && bean.getId().intValue() == -1) {
                target = bean;
                break;
            }
        }
        if (target != null) {
            int pos = getData().indexOf(target);
            getData().remove(pos);
            notifyItemRemoved(pos);
        }
    }

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, VipListBean item) {
        // getViewOrNull lets rows whose layout lacks some of these ids bind without failing, and
        // every use below is null-checked.
        ShapeFrameLayout bgShape = holder.getViewOrNull(R.id.must_bg_shape);
        View defaultAny = holder.getViewOrNull(R.id.must_default_any);
        TextView titleTv = holder.getViewOrNull(R.id.must_title_tv);
        View contentTv = holder.getViewOrNull(R.id.must_content_tv);
        TextView amountTv = holder.getViewOrNull(R.id.must_amount_tv);
        View recommendAny = holder.getViewOrNull(R.id.must_recommend_any);
        View newUserAny = holder.getViewOrNull(R.id.must_new_user_any);
        TextView amountUnitTv = holder.getViewOrNull(R.id.must_amount_unit_tv);

        if (titleTv != null) {
            String title = item.getTitle();
            titleTv.setText(title == null ? "" : title);
        }
        if (contentTv != null && contentTv instanceof TextView) {
            TextView contentView = (TextView) contentTv;
            String intro = item.getIntro();
            contentView.setText(intro == null ? "" : intro);
        }
        if (amountTv != null) {
            String amountStr = item.getAmount();
            // A null or empty amount shows as "0.0"; for example "" becomes "0.0", while "19.9" is
            // shown as is.
            amountTv.setText((amountStr == null ? "" : amountStr).length() == 0 ? "0.0" : amountStr);
        }

        // id 为 -1 的套餐显示新用户标签，其余显示默认标签
        Integer id = item.getId();
        boolean isSentinel = id != null && id == -1;
        if (!isSentinel) {
            if (defaultAny != null) {
                defaultAny.setVisibility(View.VISIBLE);
            }
            if (newUserAny != null) {
                newUserAny.setVisibility(View.GONE);
            }
        } else {
            if (defaultAny != null) {
                defaultAny.setVisibility(View.GONE);
            }
            if (newUserAny != null) {
                newUserAny.setVisibility(View.VISIBLE);
            }
        }

        Integer recommend = item.is_recommend();
        // Only a value of exactly 1 counts as recommended; null or any other number hides the
        // badge.
        boolean isRecommend = recommend != null && recommend == 1;
        if (isRecommend) {
            if (recommendAny != null) {
                recommendAny.setVisibility(View.VISIBLE);
            }
        } else {
            if (recommendAny != null) {
                recommendAny.setVisibility(View.GONE);
            }
        }

        // 选中且非新用户套餐时使用蓝色描边与浅色填充，否则描边与填充均为白色
        boolean selected = holder.getLayoutPosition() == selectedPosition && !isSentinel;
        int strokeColor;
        int solidColor;
        if (selected) {
            // The colors come from fixed literals, and black is used only if one of them fails to
            // parse.
            solidColor = parseColorSafe("#ECF1F9", Color.BLACK);
            strokeColor = parseColorSafe("#0060FF", Color.BLACK);
        } else {
            solidColor = parseColorSafe("#FFFFFF", Color.BLACK);
            strokeColor = parseColorSafe("#FFFFFF", Color.BLACK);
        }

        if (bgShape != null) {
            ShapeBuilder shapeBuilderHelper = bgShape.getShapeBuilder();
            if (shapeBuilderHelper != null) {
                shapeBuilderHelper.setShapeStrokeColor(strokeColor);
                shapeBuilderHelper.setShapeSolidColor(solidColor);
                // Both branches set both colors and into applies them on every bind, so a recycled
                // row does not keep the previous row's highlight.
                shapeBuilderHelper.into(bgShape);
            }
        }
    }

    /**
     * Returns the parsed color, or the given default when Color.parseColor throws for an
     * unrecognized string.
     */
    private int parseColorSafe(String color, int defaultColorValue) {
        try {
            return Color.parseColor(color);
        } catch (Exception ignore) {
            return defaultColorValue;
        }
    }
}

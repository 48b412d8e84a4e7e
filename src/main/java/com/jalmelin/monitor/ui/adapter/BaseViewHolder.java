/*
 * Abstract RecyclerView view holder base that does nothing beyond handing the item view to the
 * superclass.
 */
package com.jalmelin.monitor.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 统一的 ViewHolder 基类。
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}

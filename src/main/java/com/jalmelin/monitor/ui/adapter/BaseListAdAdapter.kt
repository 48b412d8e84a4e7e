/*
 * Recycler adapter that keeps data rows, one ad slot and, when empty, a placeholder row together
 * in items. setData rebuilds that list and reuses ad beans from the old one, and loadAdsInRange,
 * driven by the scroll listener, toggles adEnabled and rebinds visible unfilled ad slots.
 * onBindViewHolder then turns each ad slot into a shown view, a rendered provider or a new
 * AdManager request. Subclasses supply item layout and binding and the loadAd, prepareAdLayout and
 * onFullSpanItem hooks.
 */
package com.jalmelin.monitor.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalmelin.monitor.ui.main.adapter.DeviceAdAdapter
import com.whzm.monitor.R
import uicallbacks.AdBean
import uicallbacks.AdDismissHandler
import uicallbacks.AdShownHandler
import uicallbacks.AdViewHolder
import uicallbacks.ClearAdCallback
import uicallbacks.EmptyBean
import uicallbacks.EmptyViewHolder
import uicallbacks.ItemViewHolder
import uicallbacks.NoOpListener
import app.ad.core.AdEventListener
import app.ad.core.AdManager
import app.ad.core.AdShowCallback
import adviews.ExpressAd
import adviews.ExpressAdRenderer
import adviews.NativeAd
import adviews.NativeAdRenderer
import app.ui2.AdPolicy
import actions.ClickAction
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseListAdAdapter<T>(
    val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var recyclerView: RecyclerView? = null
    var headerView: View? = null
    @JvmField var itemClickListener: ((T, Int) -> Unit)? = null
    /**
     * Raw list from the last setData call, without ad or placeholder entries.
     */
    val sourceData: ArrayList<Any> = ArrayList()

    /**
     * Set when an ad request starts; while it is true, no other slot starts a request.
     */
    var adLoading = false

    /**
     * getItemViewType returns 0 for the placeholder, which onCreateViewHolder handles as its
     * fallback type.
     */
    val typeItem = 1
    val typeAd = 2

    /** 当前展示列表（包含广告 / 空状态） */
    val items = ArrayList<Any>()

    /** 是否插广告 */
    val insertAds = true

    /** 整体广告开关（false 表示 ad list disabled） */
    var adEnabled = true

    /** recyclerView 可见范围 */
    var firstVisible = -1
    var lastVisible = -1

    /** 广告缓存 */
    val cachedAds = ArrayList<Any>()

    /** 最近需要填充广告的行 */
    var rangeStart = -1
    var rangeEnd = -1

    abstract fun prepareAdLayout()

    companion object {
        @JvmStatic
        fun setData(adapter: DeviceAdAdapter, dataList: List<Any>) {
            val sourceData = adapter.sourceData
            val items = adapter.items
            val insertAds = adapter.insertAds
            val cachedAds = adapter.cachedAds

            // The cache only holds ad beans from the list being replaced, so a loaded ad survives
            // a refresh and is reused before a new AdBean is made. Unused beans stay cached until
            // the next call.
            cachedAds.clear()

            val tempAds = mutableListOf<Any>()
            items.forEach { if (it is AdBean) tempAds.add(it) }
            cachedAds.addAll(tempAds)

            items.clear()
            sourceData.clear()

            if (!insertAds) {
                if (dataList.isEmpty()) items.add(EmptyBean()) else items.addAll(dataList)
            } else {
                when {
                    dataList.isEmpty() -> {
                        items.add(EmptyBean())
                        if (cachedAds.isNotEmpty()) {
                            items.add(cachedAds[0])
                            cachedAds.removeAt(0)
                        } else items.add(AdBean())
                    }
                    dataList.size <= 1 -> {
                        items.addAll(dataList)
                        if (cachedAds.isNotEmpty()) {
                            items.add(cachedAds[0])
                            cachedAds.removeAt(0)
                        } else items.add(AdBean())
                    }
                    else -> {
                        dataList.forEachIndexed { i, dev ->
                            if (i == 1) {
                                if (cachedAds.isNotEmpty()) {
                                    items.add(cachedAds[0])
                                    cachedAds.removeAt(0)
                                } else items.add(AdBean())
                            }
                            items.add(dev)
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged()
            sourceData.addAll(dataList)
        }
    }

    /**
     * Called with false while dragging, which only clears adEnabled so that binds start no new
     * requests. With true and a real range, it records the range and rebinds each ad slot in it
     * that has no provider and was neither requested nor loaded, so onBindViewHolder starts the
     * request. For example, items [A, ad, B, C] resting on rows 0..3 rebind row 1.
     */
    fun loadAdsInRange(start: Int, end: Int, adListEnabled: Boolean) {
        adEnabled = adListEnabled
        if (adListEnabled) {
            // Ads stay enabled, but nothing is rebound when no visible range is known.
            if (start == -1) return
            if (end == -1) return

            rangeStart = start
            rangeEnd = end

            val needFill = items.mapIndexedNotNull { i, item ->
                if (i in start..end && item is AdBean && item.provider == null && !item.requested && !item.loaded) i
                else null
            }

            needFill.forEach { notifyItemChanged(it) }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val it = items[position]
        return when (it) {
            is AdBean -> typeAd
            is EmptyBean -> 0
            else -> typeItem
        }
    }

    /** 重置广告位；clear 为 true 时只清除已加载的广告 */
    fun resetAds(clear: Boolean) {
        // The loop reads a copy, while each replacement writes items at the same index, so
        // positions never shift.
        val snapshot = ArrayList<Any>().apply { addAll(items) }

        snapshot.forEachIndexed { i, it ->
            if (it !is AdBean) return@forEachIndexed

            if (clear) {
                (items[i] as AdBean).provider = null
                notifyItemChanged(i)
            } else {
                // The old bean is swapped for a fresh AdBean, which drops its provider and its
                // request flags.
                items.removeAt(i)
                items.add(i, AdBean())

                // Only the first slot inside the last recorded range is rebound, and then the
                // range is cleared. With no range known, only row 1 is rebound, which is where
                // setData puts the ad when there are two or more items.
                if (rangeStart != -1 && rangeEnd != -1) {
                    if (i in rangeStart..rangeEnd) {
                        notifyItemChanged(i)
                        rangeStart = -1
                        rangeEnd = -1
                    }
                } else if (i == 1) {
                    notifyItemChanged(i)
                }
            }
        }
        snapshot.clear()
    }

    abstract fun bindItem(holder: BaseViewHolder, item: T)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Placeholder rows show headerView, if set, inside their container, which is cleared first
        // so a rebind adds the header only once.
        if (holder is EmptyViewHolder) {
            val container = holder.itemView.findViewById<LinearLayout>(R.id.container)
            container?.let {
                it.removeAllViews()
                if (headerView != null && recyclerView != null) {
                    it.addView(headerView, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
                }
            }
            return
        }

        if (holder is ItemViewHolder) {
            val item = items[position]

            bindItem(holder as BaseViewHolder, item as T)

            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(
                    ClickAction(7, this, item)
                )
            }
            return
        }

        if (holder is AdViewHolder) {
            val adItem = items[position] as AdBean
            // This subclass hook runs on every ad-row bind, before any of the three cases below.
            loadAd()

            val root = holder.itemView.findViewById<ViewGroup>(R.id.must_ad_fl)
            root?.let {
                it.removeAllViews()

                // The provider already has a view, so it is detached from its old parent first,
                // because a View can have only one parent and addView would throw.
                if (adItem.provider?.adView != null) {
                    // When AdPolicy is off, the row stays empty, but the bind still ends here.
                    if (AdPolicy.isEnabled()) {
                        (adItem.provider?.adView?.parent as? ViewGroup)?.removeView(adItem.provider!!.adView)
                        it.addView(adItem.provider?.adView)
                    }
                    return
                }

                // The provider has no view yet, so it is rendered by kind, NativeAd or ExpressAd,
                // with a listener whose clear callback points at this bean. Other provider kinds
                // draw nothing.
                if (adItem.provider != null) {
                    if (AdPolicy.isEnabled()) {
                        val provider = adItem.provider!!
                        val clearCallback =
                            ClearAdCallback(adItem)

                        AdEventListener(
                            AdShowCallback.DEFAULT,
                            AdManager.configFor(activity),
                            clearCallback,
                            0
                        ).let { listener ->
                            when (provider) {
                                is NativeAd -> NativeAdRenderer(it, activity).render(provider, listener)
                                is ExpressAd -> ExpressAdRenderer(it, activity).render(provider, listener)
                            }
                        }
                    }
                    return
                }

                // A new request starts only for a fresh slot while ads are enabled (not dragging)
                // and no other request is running. Both flags are set before show, so a rebind
                // during loading cannot request again.
                if (!adItem.loaded && !adItem.requested && !adItem.dismissed && adEnabled && !adLoading) {
                    adItem.requested = true
                    adLoading = true
                    AdManager.show(
                        activity,
                        it,
                        NoOpListener,
                        AdShownHandler(adItem, it, this),
                        AdDismissHandler(adItem, it, this)
                    )
                }
            }
        }
    }

    abstract fun loadAd()
    abstract fun getItemLayoutRes(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == typeAd) {
            val inflater = LayoutInflater.from(parent.context)
            prepareAdLayout()
            val v = inflater.inflate(R.layout.item_device_ad, parent, false)
            return AdViewHolder(v)
        }

        if (viewType == typeItem) {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(getItemLayoutRes(), parent, false)
            return ItemViewHolder(v)
        }

        // Any other type, including 0 from a placeholder, gets the empty layout.
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_empty, parent, false)
        return EmptyViewHolder(v)
    }

    /**
     * Called from AdSpanSizeLookup.getSpanSize for every row that is not a data item.
     */
    abstract fun onFullSpanItem()
}

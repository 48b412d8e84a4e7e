/*
 * Sells VIP membership plans. initView wires back handling, the two pay-method toggles, the
 * privacy checkbox and link text, and a two-column plan grid. loadData starts the init and price
 * loads, and onResume reloads data and relabels the pay button by login state. A plan with id -1
 * is a new-user item that is claimed through an ad after login. handleVipBean sends any other plan
 * to payVip. Alipay results arrive as AliPayResultEvent on the main thread.
 */
package com.jalmelin.monitor.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.core.AdManager
import app.event.AliPayResultEvent
import uicallbacks.PayClickLambda
import org.koin.core.component.KoinComponent
import app.netcheck.UserSession
import org.koin.core.Koin
import app.ui.AliPayResultLambda
import app.ui.VipActivityHandler
import app.ui.VipCheckLambda
import app.ui.vipInitLambda
import app.ui.vipLoadLambda
import app.ui.payVip
import app.ui.vipPriceLoadLambda
import app.ui.ActivityViewModelInitializer
import app.util.AppUtils
import app.util.Preconditions
import app.util.SpanExtensions
import app.util.ViewExt
import com.ralterix.android.repository.network.api.model.VipListBean
import com.jalmelin.monitor.databinding.ActivityVipBinding
import com.jalmelin.monitor.ui.BaseActivity
import com.jalmelin.monitor.ui.adapter.VipAdapter
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.whzm.monitor.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : BaseActivity<ActivityVipBinding>(), KoinComponent {
    /**
     * The lazy delegate takes no lock, so the view model must be first read on the main thread.
     * The first read creates it through ActivityViewModelInitializer.
     */
    val viewModel: RequestViewModel by lazy(LazyThreadSafetyMode.NONE) { ActivityViewModelInitializer(this, 6)() as RequestViewModel }
    /**
     * Koin lookups made by this component resolve against Preconditions.koinContext() instead of
     * the global context.
     */
    override fun getKoin(): Koin = Preconditions.koinContext()

    /**
     * Delivered on the main thread, and only while this activity is registered with EventBus. A
     * failure shows the event's message as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAliPayResultEvent(event: AliPayResultEvent) {
        if (event.success) {
            lifecycleScope.launch { AliPayResultLambda(this@VipActivity) }
        } else {
            AppUtils.showToast(this, event.message)
        }
    }

    /**
     * Runs on every return to the screen, for example after logging in, so the data and the button
     * label ("立即开通" when logged in, otherwise "登录并开通") follow the current session.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { vipLoadLambda(this@VipActivity) }

        val binding = getViewBinding()
        val text = if (UserSession.userInfo?.isLogin() == true) "立即开通" else "登录并开通"
        binding.mustPayAny.text = text
    }

    /**
     * 微信支付 1
     * 阿里支付 2
     */
    val payMethodWeChat = 1
    val payMethodAli = 2
    /**
     * WeChat is preselected; initView applies it to the buttons through selectPayMethod.
     */
    var selectedPayMethod = payMethodWeChat
    /**
     * Clears both toggles, then selects the matching one. Any value other than 1 or 2 is stored
     * but leaves both toggles unselected.
     */
    fun selectPayMethod(method: Int) {
        selectedPayMethod = method
        getViewBinding().mustWxAny.isSelected = false
        getViewBinding().mustAliAny.isSelected = false
        when (selectedPayMethod) {
            payMethodWeChat -> {
                getViewBinding().mustWxAny.isSelected = true
            }

            payMethodAli -> {
                getViewBinding().mustAliAny.isSelected = true
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_vip

    /**
     * The two loads run as separate coroutines, with no order between them.
     */
    override fun loadData() {
        lifecycleScope.launch { vipInitLambda(this@VipActivity) }
        lifecycleScope.launch { vipPriceLoadLambda(this@VipActivity) }
    }

    override fun isTransparentStatusBar(): Boolean = false

    @JvmField val vipAdapter = VipAdapter()
    override fun initView() {

        onBackPressedDispatcher.addCallback(onBackPressed = VipActivityHandler(this, 1))

        val binding = getViewBinding()

        selectPayMethod(selectedPayMethod)
        // onResume launches the same load, so on first show it runs twice.
        lifecycleScope.launch { vipLoadLambda(this@VipActivity) }

        ViewExt.setSafeClick(binding.mustPrivacyCheckAny, callback = VipCheckLambda(binding, 0))

        val builderPrivacy = SpanExtensions.buildSpan(VipActivityHandler(this, 3))
        binding.mustPrivacyTv.text = builderPrivacy
        binding.mustPrivacyTv.movementMethod = LinkMovementMethod.getInstance()
        ViewExt.setSafeClick(binding.mustPrivacyIv, callback = VipCheckLambda(binding, 1))
        ViewExt.setSafeClick(binding.mustBackAny, callback = VipActivityHandler(this, 4))
        ViewExt.setSafeClick(binding.mustWxAny, callback = VipActivityHandler(this, 5))
        ViewExt.setSafeClick(binding.mustAliAny, callback = VipActivityHandler(this, 6))
        ViewExt.setSafeClick(binding.mustPayAny, PayClickLambda(6, this, binding))

        // Plans are laid out two per row.
        val layoutManager = GridLayoutManager(this, 2)
        binding.mustRecyclerView.layoutManager = layoutManager
        binding.mustRecyclerView.adapter = vipAdapter
        // Other items only move the selection and redraw the whole list. Paying for the selected
        // plan is left to the pay button.
        vipAdapter.setOnItemClickListener { _, _, position ->
            if (vipAdapter.data[position].id == -1) {
                // The new-user item is claimed, not bought: after login, a reward ad (code 200) claims it.
                if (UserSession.userInfo?.isLogin() == true) AdManager.showAd(this, { VipActivityHandler(this, 0)(200) }, VipActivityHandler(this, 0))
                else LoginActivity.start(this)
            } else { vipAdapter.selectedPosition = position; vipAdapter.notifyDataSetChanged() }
        }


    }

    // vip 充值
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }

        @JvmStatic
        fun handleVipBean(it: VipActivity, vipBean: VipListBean?) {
            // A null bean is ignored. A null id is treated as -2, so only the new-user item (-1)
            // is skipped and every other plan goes to payVip.
            vipBean?.let { bean ->
                val id = (bean.id ?: -2)
                if (id != -1) {
                    it.lifecycleScope.launch { payVip(it, bean) }
                }
            }
        }

        @JvmStatic
        fun finishWithResult(activity: VipActivity) {
            // Returns RESULT_OK with an empty Intent, so the caller receives no extra data.
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        }

        @JvmStatic
        fun requestViewModel(activity: VipActivity): RequestViewModel = activity.viewModel

    }
}

/*
 * Receives WeChat's payment callback intent, passes it to the Open SDK API held by the injected
 * WeChatHelper, and finishes straight away. The outcome reaches the VIP screen only through
 * helper.payEvents.
 */
package com.whzm.monitor.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.event.VipEventError
import app.event.VipEventPaid
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import wechat.WeChatHelper

/**
 * Where WeChat returns a payment: the Open SDK reads the intent and calls onResp, which emits
 * VipEventPaid (paid or cancelled) or VipEventError into the VIP screen's eventFlow.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler, KoinComponent {
    private val helper: WeChatHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper.apiLazy.value.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so getIntent matches it when this instance is reused.
        setIntent(intent)
        helper.apiLazy.value.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Drops a null response and any response whose command type is not a WeChat payment.
        if (resp == null || resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return
        when (resp.errCode) {
            // tryEmit is used because onResp is a plain callback and cannot suspend.
            BaseResp.ErrCode.ERR_OK -> helper.payEvents.tryEmit(VipEventPaid(true))
            // A user cancel is sent as VipEventPaid(false) rather than as an error, so the screen
            // can tell cancelling apart from failing. Every other code falls through to
            // VipEventError, with the fixed text when errStr is null or empty.
            BaseResp.ErrCode.ERR_USER_CANCEL -> helper.payEvents.tryEmit(VipEventPaid(false))
            else -> helper.payEvents.tryEmit(VipEventError(resp.errStr?.takeIf { it.isNotEmpty() } ?: "支付失败"))
        }
    }
}

/*
 * Receives WeChat's sign-in callback intent, passes it to the Open SDK API held by the injected
 * WeChatHelper, and closes at once, so it shows no screen of its own.
 */
package com.whzm.monitor.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.login.LoginError
import app.login.LoginRequired
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import wechat.WeChatHelper

/**
 * Where WeChat returns a sign-in: the Open SDK reads the intent and calls onResp, which posts
 * LoginRequired(code) or LoginError into WeChatHelper's state for the login screen.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler, KoinComponent {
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
        // Any response that is not a sign-in response is ignored.
        if (resp !is SendAuth.Resp) return
        // Success needs both ERR_OK and a non-empty code. For example, ERR_OK with an empty code
        // still posts LoginError.
        helper.mutableState.value = if (resp.errCode == BaseResp.ErrCode.ERR_OK && !resp.code.isNullOrEmpty()) {
            LoginRequired(resp.code)
        } else {
            // A null or empty errStr falls back to the fixed failure text.
            LoginError(resp.errStr?.takeIf { it.isNotEmpty() } ?: "微信登录失败")
        }
    }
}

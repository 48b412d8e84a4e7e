package com.jalmelin.monitor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.whzm.monitor.R
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer

/**
 * The in-app browser for agreement and policy pages: shows the "title" extra and loads the "url" extra.
 */
class SimpleBrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_browser)
        findViewById<TextView>(R.id.must_title_tv)!!.text = intent.getStringExtra("title")
        findViewById<View>(R.id.must_back_any)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.must_loading_view)?.visibility = View.GONE
        findViewById<View>(R.id.must_progress_bar)?.visibility = View.GONE
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        findViewById<QMUIWebViewContainer>(R.id.must_web_view_container)!!.addView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String?) {
            context.startActivity(Intent(context, SimpleBrowserActivity::class.java).putExtra("url", url).putExtra("title", title))
        }

        @JvmStatic
        fun openUrl(context: Context, url: String, title: String?) = start(context, url, title)

        @JvmStatic
        fun openBrowser(context: Context, url: String, title: String?) = start(context, url, title)
    }
}

/*
 * Shows a web page in an in-app WebView, taking the address and heading from the intent extras
 * "url" and "title" that start() puts in.
 */
package com.jalmelin.monitor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jalmelin.monitor.databinding.ActivitySimpleBrowserBinding
import com.whzm.monitor.R

/** The in-app web page (agreements, policies): shows the extra "url" under the title "title". */
class SimpleBrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySimpleBrowserBinding>(this, R.layout.activity_simple_browser)
        // A null title passed to start() shows as empty text.
        binding.mustTitleTv.text = intent.getStringExtra("title") ?: ""
        binding.mustBackAny.setOnClickListener { finish() }
        // The WebView is created in code and added to the layout's container. Its WebViewClient
        // keeps link navigation inside this view instead of handing it to another app.
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        binding.mustWebViewContainer.addView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    companion object {
        /**
         * JvmStatic lets Java callers write SimpleBrowserActivity.start(...) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context, url: String, title: String?) {
            context.startActivity(Intent(context, SimpleBrowserActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }
}

/*
 * Opens a URL in a WebView under a title bar. The title and the URL both come from the extras that
 * startActivity puts in the intent.
 */
package com.galdavel.fragrance.ui.activity.basic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.ActivityWebBinding
import com.dalnevik.commons.ui.BaseActivity

/**
 * Shows a web page (privacy agreement, help manual) under a title bar.
 */
class WebActivity : BaseActivity() {
    private lateinit var bind: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView(this, R.layout.activity_web)
        bind.titleBar.setTitle(intent.getStringExtra(TITLE))
        // Because a WebViewClient is set, links followed inside the page load in this WebView
        // instead of being passed to another app.
        bind.webView.webViewClient = WebViewClient()
        // If the url extra is missing, an empty string is loaded rather than null.
        bind.webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        fun startActivity(context: Context, title: String?, url: String?) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(TITLE, title).putExtra(URL, url))
        }
    }
}

/*
 * A WebView that has JavaScript on from the moment it is built, so it can host the web map.
 */
package com.galdavel.fragrance.map

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 高德地图网页版的承载WebView（fragment_gaode_map），由MAWebViewWrapper交给AMapWrapper
 */
class MyWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true //网页地图需要js
    }
}

/*
 * Lets the map library attach its own views to a MyWebView through the IAMapWebView interface it
 * calls.
 */
package com.galdavel.fragrance.map

import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.IAMapWebView

/**
 * 把MyWebView适配为高德的IAMapWebView，供AMapWrapper在其中绘制地图
 */
class MAWebViewWrapper(private val webView: MyWebView) : IAMapWebView {
    override fun addView(v: View, params: ViewGroup.LayoutParams) = webView.addView(v, params)
}

/*
 * Stand-in for IAMapWebView of AMap's web-view map SDK (not in the served 3dmap jar): the web view
 * an AMapWrapper draws into. Only what the stand-in AMapWrapper uses.
 */
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;

public interface IAMapWebView {
    void addView(View v, ViewGroup.LayoutParams params);
}

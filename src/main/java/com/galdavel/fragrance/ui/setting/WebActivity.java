/*
 * Shows one page in a WebView under a title bar. startWebActivity packs a title and a URL into
 * intent extras, and init reads them back, sets the title text, configures the WebView and loads
 * the page. When no URL arrives, a help image bundled with the app is shown instead, picked by
 * Utils.isCN.
 */
package com.galdavel.fragrance.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ellelio.utils.IntentUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.title.TitleBar;

public class WebActivity extends BaseActivity {

    public TitleBar titleBar;
    public WebView webView;
    private String title;
    private String url;

    /**
     * The extra keys "title" and "url" must match the ones init reads back; either value may be
     * null.
     */
    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        init();
    }

    private void init() {
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.web_view);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // A null title simply reaches the title bar as null.
        titleBar.setCenterText(title);

        WebSettings webSettings = webView.getSettings();
        // 支持js脚本
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // Pinch zoom stays available through the built-in controls, while the on-screen zoom
        // buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 使用宽视口
        webSettings.setUseWideViewPort(true);
        // 设置排版引擎对页面的渲染方式为单列
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);

        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both fall
        // back to the bundled image.
        if (TextUtils.isEmpty(url)) {
            // The android_res file scheme reads from the app's own resources; when Utils.isCN
            // returns true the page is ic_help_manual_cn.jpg, otherwise ic_help_manual_en.jpg.
            webView.loadUrl("file:///android_res/mipmap/ic_help_manual_" + (Utils.isCN(this) ? "cn" : "en") + ".jpg");
        } else {
            webView.loadUrl(url);
        }
    }
}

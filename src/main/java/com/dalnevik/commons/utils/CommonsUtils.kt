/*
 * Shared UI helpers: tip dialogs built on TipsDialog, a 200 ms double-click guard, a Google Play
 * services check and swipe-refresh styling. Most tip overloads find their title and button labels
 * at runtime, turning resource names from ConfigVo into string ids of the app's package; the rest
 * take labels from the caller. The click guard keeps one shared timestamp in this object.
 */
package com.dalnevik.commons.utils

import android.content.Context
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dalnevik.commons.R
import com.dalnevik.commons.config.ConfigVo

/**
 * 公共方法
 */
object CommonsUtils {

    //提示弹窗
    fun showTips(context: Context?, data: String) {
        // Label names come from configuration, so getIdentifier resolves them in the caller's
        // package; a name with no matching string resource gives id 0. A null context throws here.
        val tipsVo = ConfigVo.get().getTips()
        val titleResource = context!!.resources.getIdentifier(tipsVo.getTips(), "string", context.packageName)
        val confirmResource = context.resources.getIdentifier(tipsVo.getConfirm(), "string", context.packageName)
        TipsDialog.init(context).content(data).title(titleResource).confirm(confirmResource).show()
    }

    /**
     * Same as the text version, but the content is a string resource id read through
     * AppUtils.getString.
     */
    fun showTips(context: Context?, data: Int) {
        val tipsVo = ConfigVo.get().getTips()
        val titleResource = context!!.resources.getIdentifier(tipsVo.getTips(), "string", context.packageName)
        val confirmResource = context.resources.getIdentifier(tipsVo.getConfirm(), "string", context.packageName)
        TipsDialog.init(context).content(AppUtils.getString(context, data)).title(titleResource).confirm(confirmResource).show()
    }
    
     /**
      * Adds a cancel button, whose label also comes from configuration, and a listener for the
      * user's choice.
      */
     fun showTips(context: Context?, data: Int, listener: TipsDialog.OnTipsListener) {
        val tipsVo = ConfigVo.get().getTips()
        val titleResource = context!!.resources.getIdentifier(tipsVo.getTips(), "string", context.packageName)
        val cancelResource = context.resources.getIdentifier(tipsVo.getCancel(), "string", context.packageName)
        val confirmResource = context.resources.getIdentifier(tipsVo.getConfirm(), "string", context.packageName)
        TipsDialog.init(context).content(AppUtils.getString(context, data)).title(titleResource).cancel(cancelResource).confirm(confirmResource).listener(listener).show()
     }

     fun showTips(context: Context?, data: String, listener: TipsDialog.OnTipsListener) {
        val tipsVo = ConfigVo.get().getTips()
        val titleResource = context!!.resources.getIdentifier(tipsVo.getTips(), "string", context.packageName)
        val confirmResource = context.resources.getIdentifier(tipsVo.getConfirm(), "string", context.packageName)
        TipsDialog.init(context).content(data).title(titleResource).confirm(confirmResource).listener(listener).show()
    }
    
    fun showCancelTips(context: Context?, data: String, listener: TipsDialog.OnTipsListener) {
        val tipsVo = ConfigVo.get().getTips()
        val titleResource = context!!.resources.getIdentifier(tipsVo.getTips(), "string", context.packageName)
        val cancelResource = context.resources.getIdentifier(tipsVo.getCancel(), "string", context.packageName)
        val confirmResource = context.resources.getIdentifier(tipsVo.getConfirm(), "string", context.packageName)
        TipsDialog.init(context).content(data).title(titleResource).cancel(cancelResource).confirm(confirmResource).listener(listener).show()
    }

     /**
      * Like the three-button resource version, but type is handed to TipsDialog together with the
      * listener.
      */
     fun showTips(context: Context?, data: Int, type: Int, listener: TipsDialog.OnTipsListener) {
        val tipsVo = ConfigVo.get().getTips()
        val titleResource = context!!.resources.getIdentifier(tipsVo.getTips(), "string", context.packageName)
        val cancelResource = context.resources.getIdentifier(tipsVo.getCancel(), "string", context.packageName)
        val confirmResource = context.resources.getIdentifier(tipsVo.getConfirm(), "string", context.packageName)
        TipsDialog.init(context).content(AppUtils.getString(context, data)).title(titleResource).cancel(cancelResource).confirm(confirmResource).listener(listener, type).show()
     }

     /**
      * Title and cancel use this module's fixed permission strings; only the confirm label is
      * chosen by the caller.
      */
     fun showTips(context: Context?, data: String, confirm: Int, type: Int, listener: TipsDialog.OnTipsListener) {
        TipsDialog.init(context).content(data).cancel(R.string.permission_cancel).title(R.string.permission).confirm(confirm).listener(listener, type).show()
     }
     
     fun showTips(context: Context, title: Int, data: String, cancel: Int, confirm: Int, type: Int, listener: TipsDialog.OnTipsListener) {
        TipsDialog.init(context).content(data).title(title).cancel(cancel).confirm(confirm).listener(listener, type).show()
     }

     fun showTips(context: Context, title: String, data: String, cancel: String, confirm: String, type: Int, listener: TipsDialog.OnTipsListener) {
        TipsDialog.init(context).content(data).title(title).cancel(cancel).confirm(confirm).listener(listener, type).show()
     }

    /**
     * Title and content are resource ids passed straight through; only the confirm label comes
     * from configuration.
     */
    fun showTips(context: Context, title: Int, data: Int) {
        val tipsVo = ConfigVo.get().getTips()
        val confirmResource = context.resources.getIdentifier(tipsVo.getConfirm(), "string", context.packageName)
        TipsDialog.init(context).content(data).title(title).confirm(confirmResource).show()
    }

    //是否快速点击
    fun isNotClick(v: View): Boolean {
        // Returns true when the click comes too soon after the last accepted one, meaning it
        // should be ignored.
        return isFastClick()
    }

    /**
     * Time of the last accepted click in milliseconds; starting at 0 means the first click is
     * accepted.
     */
    private var lastClickTime: Long = 0
    @Synchronized
    private fun isFastClick(): Boolean {
        // A click counts as fast unless at least 200 ms have passed, and only accepted clicks move
        // lastClickTime. Example: after a click accepted at 1000, a click at 1150 returns true and
        // keeps 1000, while a click at 1210 returns false and stores 1210. @Synchronized makes
        // concurrent callers read and update the timestamp one at a time.
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        if ((currentClickTime - lastClickTime) >= 200) {
            flag = false
            lastClickTime = currentClickTime
        }
        return flag
    }

    fun checkGooglePlayServices(context: Context): Boolean {
        var result = false
        // Any exception from the check is swallowed and reported as false, the same as a status
        // other than SUCCESS.
        try {
            val api = GoogleApiAvailability.getInstance()
            val status = api.isGooglePlayServicesAvailable(context)
            if (status == ConnectionResult.SUCCESS) {
                result = true
            }
        } catch (ex: Exception) { }
        return result
    }

    fun setSwipeRefresh(swipeRefresh: SwipeRefreshLayout) {
        // refreshColors needs at least three entries in a format Color.parseColor accepts; only
        // the first three are used.
        val colors: List<String> = ConfigVo.get().refreshColors
        swipeRefresh.setColorSchemeColors(android.graphics.Color.parseColor(colors[0]), android.graphics.Color.parseColor(colors[1]), android.graphics.Color.parseColor(colors[2]))
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT)
        // Starts the spinner immediately, so the caller has to turn isRefreshing off once loading
        // ends.
        swipeRefresh.isRefreshing = true
    }
}

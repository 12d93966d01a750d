/*
 * Base activity for screens that make HTTP requests. It records the ids of requests in progress
 * and shows a loading dialog while they run. Whatever is still pending is cancelled when the
 * activity is destroyed. A failure becomes either an error tip or, for an authentication failure,
 * a full app reset and restart.
 */
package com.dalnevik.commons.ui

import android.text.TextUtils

import com.vallato.framework.app.FrameworkApplication
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.FailUtils

/**
 * 父类网络Activity
 */
abstract class BaseRequestActivity : BaseActivity(), LoadObserver, ParseObserver<Any?>, FailSessionObserver {
 
     /**Http请求TAG**/
     var tags:MutableList<String> = ArrayList()
 
     /**
      * Ids are kept unique, so a repeated start for the same id adds no second entry.
      */
     override fun onPreLoadObserver(id: String) {
         if(!tags.contains(id)) tags.add(id)
         showLoading()
     }
 
     override fun onLoadFinishObserver(id: String) {
         if(tags.contains(id)) tags.remove(id)
         dismissLoading()
     }
 
    /**
     * Empty error text is ignored. Only the exact text "Authentication failed." finishes all
     * activities, clears preferences, marks the app outdated and restarts it. Any other message
     * goes through FailUtils and is shown as a tip.
     */
    override fun onFailSession(tag: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        if(TextUtils.isEmpty(errorInfo)) return
        if(TextUtils.equals(errorInfo, "Authentication failed.")){
            ActivityManagerUtils.finishAllActivity()
            FrameworkApplication.get().cleanPreference()
            FrameworkApplication.get().isOutdated = true
            AppUtils.restartPackage(this)
        }else{
            CommonsUtils.showTips(this, FailUtils.getNetworkFail(this, failCode, errorInfo!!))
         }
     }

     override fun onParseSuccess(id: Int, any: Any?, isCache: Boolean, callBackData: Any?) {
 
     }
 
     /**
      * Ids still listed belong to requests that have not reported finishing; they are cancelled
      * together and the list is emptied.
      */
     override fun onDestroy() {
         super.onDestroy()
         HttpTool.get().cancelTags(tags)
         tags.clear()
     }
 }

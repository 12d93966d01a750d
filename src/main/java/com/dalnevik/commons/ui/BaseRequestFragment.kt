/*
 * Data-binding fragment base with the same request bookkeeping as the activity version, tied to
 * the fragment's view. Request ids are tracked while loading, and pending ones are cancelled in
 * onDestroyView. A failure becomes an error tip or, on an authentication failure, an app-wide
 * reset through out(). Most callbacks return early when the fragment is not added, so they leave a
 * detached fragment untouched.
 */
package com.dalnevik.commons.ui

import android.text.TextUtils

import androidx.databinding.ViewDataBinding

import com.vallato.framework.app.FrameworkApplication
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.ui.FrameworkFragment
import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.FailUtils

/**
 * Fragment封装继承
 */
abstract class BaseRequestFragment<T : ViewDataBinding?> : FrameworkFragment<T>(), LoadObserver, ParseObserver<Any?>, FailSessionObserver {

    /**Http请求TAG**/
    var tags:MutableList<String> = ArrayList()

    override fun onPreLoadObserver(id: String) {
        // When the fragment is not added, neither the id list nor the loading dialog is touched.
        if(!isAdded()) return
        if(!tags.contains(id)) tags.add(id)
        showLoading()
    }

    override fun onLoadFinishObserver(id: String) {
        if(!isAdded()) return
        if(tags.contains(id)) tags.remove(id)
        dismissLoading()
    }

    override fun onFailSession(tag: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        // Dismissed before the attachment check, so the loading dialog is closed even when the
        // fragment is no longer added.
        dismissLoading()
        if(!isAdded()) return
        if(TextUtils.isEmpty(errorInfo)) return
        if(TextUtils.equals(errorInfo, "Authentication failed.")){
            out()
        }else{
            CommonsUtils.showTips(requireContext(), FailUtils.getNetworkFail(context, failCode, errorInfo!!))
        }
    }

    override fun onParseSuccess(id: Int, any: Any?, isCache: Boolean, callBackData: Any?) {
        if(!isAdded()) return
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HttpTool.get().cancelTags(tags)
        tags.clear()
    }

    /**
     * Finishes every activity, clears stored preferences, flags the application as outdated and
     * restarts the package. requireContext() throws if the fragment is not attached.
     */
    fun out() {
        ActivityManagerUtils.finishAllActivity()
        FrameworkApplication.get().cleanPreference()
        FrameworkApplication.get().isOutdated = true
        AppUtils.restartPackage(requireContext())
    }
}

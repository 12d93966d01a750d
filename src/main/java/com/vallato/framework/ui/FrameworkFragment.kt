/*
 * Base Fragment that inflates a data-binding layout from getLayoutId once and calls init after
 * that first inflation. It forwards navigation, toast, back-stack and loading requests to its
 * host. The host context has to implement FragmentValueObserver and, for the back-stack and
 * loading calls, be a FrameworkFragmentActivity.
 */
package com.vallato.framework.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.ToastUtils

abstract class FrameworkFragment<T : ViewDataBinding?> : Fragment() {
    var mBind: T? = null
    protected val TAG = javaClass.simpleName
    var mActivity: FrameworkFragmentActivity? = null
    lateinit var fragmentValueObserver: FragmentValueObserver
    var savedInstanceState: Bundle? = null

    abstract fun init()
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, so when the view is created again the same root is
        // returned, and init and savedInstanceState are not refreshed.
        if (mBind == null) {
            mBind = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
            this.savedInstanceState = savedInstanceState
            init()
        }
        return if (mBind != null) (mBind as ViewDataBinding).root else null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement FragmentValueObserver.
        fragmentValueObserver = context as FragmentValueObserver
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so taps on this fragment do not fall through to views
        // layered beneath it.
        view.isClickable = true
    }

    open fun startActivityLeft(intent: Intent) {
        val context = context
        if (context != null) {
            IntentUtils.startActivityLeft(context, intent)
        }
    }

    open fun startActivityRight(intent: Intent) {
        val context = context
        if (context != null) {
            IntentUtils.startActivityRight(context, intent)
        }
    }

    open fun intentActivity(clazz: Class<out FragmentActivity>) {
        startActivityLeft(Intent(context, clazz))
    }

    fun finishLeft() {
        val context = context
        if (context != null) {
            IntentUtils.finishLeft(context)
        }
    }

    fun finishRight() {
        IntentUtils.finishRight(context)
    }

    fun showShortToast(msg: String?) {
        ToastUtils.showShortToast(context, msg)
    }

    fun showShortToast(msg: Int) {
        ToastUtils.showShortToast(context, msg)
    }

    fun showLongToast(msg: String?) {
        ToastUtils.showLongToast(context, msg)
    }

    fun showLongToast(msg: Int) {
        ToastUtils.showLongToast(context, msg)
    }

    private val frameworkFragmentActivity: FrameworkFragmentActivity
        get() {
            // Casts the context on first use and caches it in mActivity; it throws if called
            // before attach or from a host that is not a FrameworkFragmentActivity.
            if (mActivity == null) {
                mActivity = context as FrameworkFragmentActivity?
            }
            return mActivity!!
        }

    protected open fun popBackStack() {
        frameworkFragmentActivity.popBackStack()
    }

    protected open fun popBackStack(flags: Int) {
        frameworkFragmentActivity.popBackStack(flags)
    }

    fun showLoading() {
        frameworkFragmentActivity.showLoading()
    }

    fun dismissLoading() {
        frameworkFragmentActivity.dismissLoading()
    }
}

/*
 * Base activity that gives its fragments slide-animated navigation, toasts, a lazily created
 * loading dialog and a double-click guard. popBackStack pops one fragment level, or finishes the
 * activity when no entry is left.
 */
package com.vallato.framework.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.ToastUtils

abstract class FrameworkFragmentActivity : AppCompatActivity() {
    protected val TAG = javaClass.simpleName
    private var lastClickTime: Long = 0
    private var loadingDialog: Dialog? = null
    abstract fun getLoadingDialog(): Dialog

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    open fun startActivityLeft(intent: Intent) {
        IntentUtils.startActivityLeft(this, intent)
    }

    open fun startActivityRight(intent: Intent) {
        IntentUtils.startActivityRight(this, intent)
    }

    open fun intentActivity(clazz: Class<out FragmentActivity>) {
        startActivityLeft(Intent(this, clazz))
    }

    fun finishLeft() {
        IntentUtils.finishLeft(this)
    }

    fun finishRight() {
        IntentUtils.finishRight(this)
    }

    fun showShortToast(msg: String?) {
        ToastUtils.showShortToast(this, msg)
    }

    fun showShortToast(msg: Int) {
        ToastUtils.showShortToast(this, msg)
    }

    fun showLongToast(msg: String?) {
        ToastUtils.showLongToast(this, msg)
    }

    fun showLongToast(msg: Int) {
        ToastUtils.showLongToast(this, msg)
    }

    /**
     * 执行当前Fragment容器中的回退栈，只能执行一层Fragment
     */
    fun popBackStack(): Boolean {
        // Pops one entry synchronously and returns true; with an empty back stack it closes the
        // activity with the right-hand finish and returns false.
        return if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStackImmediate()
            true
        } else {
            finishRight()
            false
        }
    }

    /**
     * 按flags弹出回退栈
     */
    fun popBackStack(flags: Int) {
        // A null name with FragmentManager.POP_BACK_STACK_INCLUSIVE pops every entry, while 0 pops
        // only the top one; either way the pop runs asynchronously.
        supportFragmentManager.popBackStack(null, flags)
    }

    @Synchronized
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        // A click less than 500 ms after the last accepted one is reported as fast and does not
        // move lastClickTime. Example: a click accepted at 1000 makes one at 1300 return true,
        // while one at 1600 returns false and becomes the new reference.
        if (time - lastClickTime < 500) {
            return true
        }
        lastClickTime = time
        return false
    }

    fun showLoading() {
        // The dialog comes from getLoadingDialog once and is then reused, and a second showLoading
        // while it is visible does nothing.
        if (loadingDialog == null) {
            loadingDialog = getLoadingDialog()
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity's window.
        dismissLoading()
    }
}

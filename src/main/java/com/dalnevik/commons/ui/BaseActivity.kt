/*
 * Base activity that supplies LoadingDialog as the framework's loading dialog and receives
 * fragment values through an empty handler that subclasses may override.
 */
package com.dalnevik.commons.ui

import android.app.Dialog

import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.ui.FrameworkFragmentActivity
import com.dalnevik.commons.dialog.LoadingDialog

/**
 * 父类Activity
 */
abstract class BaseActivity : FrameworkFragmentActivity(), FragmentValueObserver {

    override fun getLoadingDialog(): Dialog {
        return LoadingDialog(this)
    }


    override fun onFragmentValue(tag: Int, obj: Any?) {

    }
}

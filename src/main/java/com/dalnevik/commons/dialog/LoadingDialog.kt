/*
 * Shows a modal loading spinner: back can cancel it but outside taps cannot. When ConfigVo's
 * loadingDraw is non-empty, that name is looked up as a drawable in the app's own package and
 * replaces the progress bar's indeterminate drawable.
 */
package com.dalnevik.commons.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ProgressBar
import com.vallato.framework.R
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.commons.config.ConfigVo

/**
 * 加载dialog
 */
class LoadingDialog(context: Context) : BaseDialog(context, R.style.dialog_style) {

    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dalnevik.commons.R.layout.dialog_loading)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        progressBar = findViewById(com.dalnevik.commons.R.id.progress_bar)
        if (!TextUtils.isEmpty(ConfigVo.get().loadingDraw)) {
            // getIdentifier returns 0 when no drawable of that name exists in this package, and
            // that 0 is passed to AppUtils.getDrawable unchanged.
            val loadingDrawable =
                context.resources.getIdentifier(ConfigVo.get().loadingDraw, "drawable", context.packageName)
            progressBar!!.indeterminateDrawable = AppUtils.getDrawable(loadingDrawable)
        }
    }
}

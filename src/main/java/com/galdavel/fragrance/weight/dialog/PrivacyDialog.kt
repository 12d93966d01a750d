/*
 * Shows a privacy consent prompt that can only close through its buttons. The privacy agreement
 * title, wrapped in book-title brackets, is placed into the content text and coloured as a
 * clickable span that opens a web page. Pressing a button saves the choice in preferences, tells
 * the optional listener and closes the dialog.
 */
package com.galdavel.fragrance.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.databinding.DialogPrivacyBinding
import com.galdavel.fragrance.ui.activity.basic.WebActivity
import com.dalnevik.commons.utils.SpannableUtils

/**
 * 隐私政策彈窗
 *
 */
class PrivacyDialog(context: Context) : BaseDialog(context, R.style.dialog_style),
    View.OnClickListener, SpannableUtils.OnSpanClickListener {

    /**
     * The single-argument constructor leaves listener null, so the choice is still saved but no
     * callback runs.
     */
    constructor(context: Context, listener: OnPrivacyListener) : this(context) {
        this.listener = listener
    }

    private var listener: OnPrivacyListener? = null

    private lateinit var mBind: DialogPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_privacy, null, false
        )

        setContentView(mBind.root)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        init()
    }

    private fun init() {
        mBind.click = this

        // The height is the DensityUtils.getHeight value divided by 1.5; for example, 1920 gives
        // 1280.
        initDialogSize(1.2, (DensityUtils.getHeight(context) / 1.5).toInt())

        val privacy = "《" + AppUtils.getString(context, R.string.privacy_agreement) + "》"
        val content = AppUtils.format(context, R.string.privacy_content, privacy)
        SpannableUtils.setSpannableColor(
            mBind.privacyContent,
            content,
            privacy,
            R.color.c17b0c6,
            this
        )
    }

    override fun onClick(view: View?) {
        // Any view other than the agree button counts as a refusal, and the refusal is also saved
        // to preferences.
        val agree = view!!.id == R.id.btn_agree

        AppApplication.get().preferences.isPrivacy = agree

        if (agree) {
            // AppApplication.privacy is called only after the consent has been written to
            // preferences.
            AppApplication.get().privacy()
            listener?.onAgree()
        } else {
            listener?.onDisagree()
        }
        dismiss()
    }

    override fun onSpanClick() {
        WebActivity.startActivity(
            context, AppUtils.getString(context, R.string.privacy_agreement),
            "http://privacy-site.example/blank1.html?introId=46"
        )
    }

    interface OnPrivacyListener {

        fun onAgree()

        fun onDisagree()

    }

}

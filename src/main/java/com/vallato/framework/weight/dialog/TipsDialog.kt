/*
 * A builder-style dialog whose setters only store texts and the listener. onCreate, which runs on
 * the first show, writes them into framework_tips_dialog: the content is hidden when unset, and
 * the confirm button falls back to the platform OK text. A click on either button dismisses the
 * dialog, then calls onConfirm with the stored type for the confirm button or onCancel for the
 * other.
 */
package com.vallato.framework.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vallato.framework.R

/**
 * A message with a title and one or two buttons:
 * TipsDialog.init(ctx).title(..).content(..).cancel(..).confirm(..).listener(l, type).show().
 * Resource id 0 or null leaves a text unset; the title and the cancel button are hidden when unset.
 */
class TipsDialog private constructor(context: Context) : BaseDialog(context, R.style.dialog_style), View.OnClickListener {
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var cancel: CharSequence? = null
    private var confirm: CharSequence? = null
    private var listener: OnTipsListener? = null
    private var type = 0

    private fun text(res: Int): String? = if (res == 0) null else context.getString(res)

    fun title(title: String?): TipsDialog = apply { this.title = title }

    fun title(res: Int) = title(text(res))

    fun content(content: String?): TipsDialog = apply { this.content = content }

    fun content(res: Int) = content(text(res))

    fun cancel(cancel: String?): TipsDialog = apply { this.cancel = cancel }

    fun cancel(res: Int) = cancel(text(res))

    fun confirm(confirm: String?): TipsDialog = apply { this.confirm = confirm }

    fun confirm(res: Int) = confirm(text(res))

    /** type is handed back to onConfirm. */
    fun listener(listener: OnTipsListener?, type: Int = 0): TipsDialog = apply {
        this.listener = listener
        this.type = type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framework_tips_dialog)
        // Only onCreate copies the texts into the views, so setters called after the first show do
        // not reach them.
        show(R.id.tv_title, title)
        show(R.id.tv_content, content)
        show(R.id.btn_cancel, cancel)
        findViewById<TextView>(R.id.btn_confirm).text = confirm ?: context.getString(android.R.string.ok)
        findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
        findViewById<View>(R.id.btn_confirm).setOnClickListener(this)
        // Sized after setContentView: the screen width divided by 1.3 is about 77% of it, with the
        // height wrapping the content.
        initDialogSize(1.3)
    }

    private fun show(id: Int, text: CharSequence?) {
        val view = findViewById<TextView>(id)
        view.text = text
        // Visibility follows null only, so an empty string keeps its view visible.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    override fun onClick(view: View) {
        // The dialog is dismissed before the listener runs.
        dismiss()
        if (view.id == R.id.btn_confirm) listener?.onConfirm(type) else listener?.onCancel()
    }

    interface OnTipsListener {
        fun onConfirm(type: Int)
        fun onCancel()
    }

    companion object {
        /**
         * The !! makes a null context throw here, before any dialog is built.
         */
        fun init(context: Context?) = TipsDialog(context!!)
    }
}

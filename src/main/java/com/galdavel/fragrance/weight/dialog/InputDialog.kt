/*
 * Asks for a single line of text, prefilled with input, and hands a non-empty result to
 * OnInputListener. onCreate inflates the layout and wires the clicks. onStart sets the title and
 * hint for the INPUT type and restores the prefill each time the dialog is shown. onClick checks
 * the text before closing.
 */
package com.galdavel.fragrance.weight.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.DialogInputBinding

class InputDialog(context: Context, var type: INPUT, var input: String, var listener: OnInputListener) :
    BaseDialog(context, R.style.dialog_style), View.OnClickListener {

    private var inputBinding: DialogInputBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inputBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_input,
            null, false
        )

        inputBinding!!.click = this

        setContentView(inputBinding!!.root)

        setCanceledOnTouchOutside(false)

        initDialogSize(1.2)
    }

    interface OnInputListener {

        fun onInput(value: String)

    }

    enum class INPUT {
        GROUP
    }

    override fun onStart() {
        super.onStart()

        // The empty-input warning is hidden again on every show, because an earlier confirm with
        // empty text may have left it visible.
        inputBinding!!.tvPoint.visibility = View.INVISIBLE

        when (type) {
            INPUT.GROUP -> {
                inputBinding!!.tvTitle.text =
                    AppUtils.getString(context, R.string.new_group)
                inputBinding!!.editInput.hint =
                    AppUtils.getString(context, R.string.new_group_hint)
            }
        }

        if (!TextUtils.isEmpty(input)) {
            inputBinding!!.editInput.setText(input)
            // The cursor is placed after the last character so typing continues from the end; for
            // example, input "Home" puts the cursor at 4.
            inputBinding!!.editInput.setSelection(input.length)
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_confirm -> {
                val input = inputBinding!!.editInput.text.toString()

                // Empty text keeps the dialog open and shows the warning instead of calling the
                // listener.
                if (TextUtils.isEmpty(input)) {
                    inputBinding!!.tvPoint.visibility = View.VISIBLE
                    return
                }
                AppUtils.hideKeyboard(inputBinding!!.editInput)
                dismiss()
                listener.onInput(input)
            }
            R.id.image_cancel -> dismiss()
        }
    }
}

/*
 * Shows a prompt that carries the given upgrade description and cannot be cancelled. onCreate
 * inflates the layout through data binding and registers the dialog as the binding's click
 * handler. Any button press closes the dialog, and only the upgrade button goes on to call
 * Utils.upgradeApp.
 */
package com.galdavel.fragrance.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.vallato.framework.weight.dialog.BaseDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.DialogAppUpgradeBinding
import com.galdavel.fragrance.utils.Utils

/**
 * App升級彈窗
 *
 */
class AppUpgradeDialog(context: Context, var description:String): BaseDialog(context, R.style.dialog_style),
    View.OnClickListener {

    private var bind: DialogAppUpgradeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_app_upgrade,
            null, false
        )

        setContentView(bind!!.root)

        initDialogSize(1.3, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back press and outside taps are both disabled, so the dialog can only close through a
        // layout button that reaches onClick.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        bind!!.click = this

        bind!!.textDescription.text = description

    }

    override fun onClick(view: View?) {
        // The dialog is dismissed before the id is checked, so any clickable view in the layout
        // closes it.
        dismiss()
        when (view!!.id) {
            R.id.btn_upgrade_immediately -> Utils.upgradeApp(context)
        }
    }

}

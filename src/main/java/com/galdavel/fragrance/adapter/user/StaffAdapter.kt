/*
 * Shows staff accounts page by page and deletes one on request. Each row's Holder is bound as the
 * row's click listener. A tap reads the row's UserVo from the view tag and shows a confirm dialog.
 * On confirm, the account is stored in deleting and a DeleteStaffReq is sent with this adapter as
 * its callbacks. onParseSuccess then separates the delete reply from page data by request id.
 */
package com.galdavel.fragrance.adapter.user

import android.view.View
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.user.UserVo
import com.galdavel.fragrance.databinding.ItemStaffBinding
import com.galdavel.fragrance.request.staff.DeleteStaffReq
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils

/**
 * Staff accounts; a row's delete button asks for confirmation, then deletes that account.
 */
class StaffAdapter : PageAdapter<UserVo, StaffAdapter.Holder>(null, null, null) {

    /** The account whose deletion was sent; its row goes when the server confirms. */
    private var deleting: UserVo? = null

    override fun initHolder(holder: Holder, item: UserVo, position: Int) {
        holder.itemBind!!.user = item
        // Makes this Holder the View.OnClickListener for whatever item_staff binds to click, so
        // onClick below handles those taps.
        holder.itemBind!!.click = holder
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_staff
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (id == DeleteStaffReq.HASH_CODE) {
            // Only a true reply removes the row. deleting was set in onConfirm before the request
            // went out, so it holds the account that was asked for.
            if (t == true) remove(deleting!!)
            return
        }
        // Any other id is treated as a page of UserVo and is passed on with its next flag.
        @Suppress("UNCHECKED_CAST")
        processingData(t as List<UserVo>, next)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemStaffBinding>(view), View.OnClickListener, TipsDialog.OnTipsListener {
        private var user: UserVo? = null

        override fun onClick(v: View) {
            // The tapped view's tag must hold a UserVo, or this cast throws.
            user = v.tag as UserVo
            CommonsUtils.showTips(context, R.string.delete_employee_account, this)
        }

        override fun onConfirm(type: Int) {
            // Kept on the adapter rather than the holder, because the server's reply arrives in
            // onParseSuccess.
            deleting = user
            DeleteStaffReq(this@StaffAdapter, this@StaffAdapter, this@StaffAdapter, user!!.uid)
        }

        override fun onCancel() = Unit
    }
}

/*
 * Shows a paged list of authorization records and lets the user revoke one. The request passed in
 * sets the mode: an AuthorizedRecordReq with me set hides each row's cancel button. A cancel click
 * stores that row's RecordVo in vo and opens a tips dialog with the adapter as listener. onConfirm
 * then sends an AuthRemoveReq for that record, and onParseSuccess removes vo from the list when
 * the reply is true. So vo must be set by a click before onConfirm runs, and it stays set until
 * the next click.
 */
package com.galdavel.fragrance.adapter.device

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.RecordVo
import com.galdavel.fragrance.databinding.ItemAuthRecordBinding
import com.galdavel.fragrance.request.device.AuthRemoveReq
import com.galdavel.fragrance.request.device.AuthorizedRecordReq
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils

/**
 * 授权人Adapter
 */

class AuthRecordAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?) :
        PageAdapter<RecordVo, AuthRecordAdapter.Holder>(swipeRefresh, recyclerView, request), TipsDialog.OnTipsListener {

    /**
     * Copied from AuthorizedRecordReq.me. When true, rows have no cancel button and name
     * recordVo.user instead of recordVo.oUser.
     */
    private var me = false
    // 选中
    private var vo: RecordVo? = null

    init {
        // Any other request type leaves me false, so every row shows the cancel button.
        if (request is AuthorizedRecordReq) this.me = request.me
    }

    override fun initHolder(holder: Holder, item: RecordVo, positon: Int) {
        holder.setContent(item)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            // The reply is cast to Boolean: true drops the stored record from the list, and false
            // keeps it and shows a failure tip. Replies with any other id go to the paging logic
            // in the superclass.
            AuthRemoveReq.HASH_CODE -> if (t as Boolean) {
                remove(vo!!)
            } else CommonsUtils.showTips(context, R.string.operation_failed)
            else -> super.onParseSuccess(id, t, next, callBackData)
        }
    }

    override fun onConfirm(type: Int) {// 解除授权
        // Uses the owner uid and nid of the record stored by the last cancel click. The adapter is
        // passed as the callback target, so the result comes back through onParseSuccess.
        AuthRemoveReq(this, this, this, this.vo!!.oUser!!.uid, this.vo!!.nid)
    }

    override fun onCancel() {}

    override fun getLayoutResId(): Int {
        return R.layout.item_auth_record
    }

    inner class Holder(view: View) : BaseBindHolder<ItemAuthRecordBinding>(view), View.OnClickListener {

        init {
            // Visibility is fixed when the holder is created, since me does not change after the
            // adapter's init block.
            itemBind!!.btnCancel.visibility = if (me) View.GONE else View.VISIBLE
            itemBind!!.btnCancel.setOnClickListener(this)
        }

        fun setContent(recordVo: RecordVo) {
            // The tag carries the bound record, so onClick can tell which record the tapped row
            // shows even after views are recycled.
            itemBind!!.btnCancel.tag = recordVo
            if (recordVo.amos != null) itemBind!!.tvName.text = recordVo.amos!!.nickname
            if (me) {
                itemBind!!.authDetails.text = recordVo.user!!.nickname + " " + AppUtils.getString(context, R.string.authorized_me)
            } else {
                itemBind!!.authDetails.text = AppUtils.getString(context, R.string.authorized) + " " + recordVo.oUser!!.nickname
            }

            itemBind!!.authorizeTime.text = TimeUtils.getTime(recordVo.authorizationTime)
        }

        override fun onClick(v: View?) {// 确认解除授权
            // Saved in the adapter-wide vo so that onConfirm knows which record to revoke.
            vo = v!!.tag as RecordVo?
            if (vo != null)
                CommonsUtils.showTips(context, R.string.cancel_auth_tips, this@AuthRecordAdapter)
        }
    }
}

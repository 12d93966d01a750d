/*
 * Binds payment records into the same item layout used for renewals, with no refresh view, list or
 * request given to the base adapter. Each holder loads the pay status labels once, then each bind
 * fills in the time, zone, ICCIDs, formatted dates and the status label.
 */
package com.galdavel.fragrance.adapter.device

import android.view.View

import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.sim.PayRecordVo
import com.galdavel.fragrance.databinding.ItemDeviceRenewalBinding
import com.dalnevik.commons.adapter.PageAdapter

/**
 * Description: 缴费记录
 */
class PaymentRecordAdapter : PageAdapter<PayRecordVo, PaymentRecordAdapter.Holder>(null, null, null) {

    override fun getLayoutResId(): Int = R.layout.item_device_renewal

    override fun initHolder(holder: Holder, item: PayRecordVo, position: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceRenewalBinding>(view) {

        private var status: Array<String>? = null

        init {
            if (status == null) {
                status = AppUtils.getArray(context, R.array.pay_status)
            }
        }

        fun setContent(record: PayRecordVo) {
            itemBind!!.tvTime.text = TimeUtils.getTime(record.posttime)
            itemBind!!.deviceName.text = record.zoneName
            itemBind!!.simCard.text = AppUtils.getString(context, R.string.sim_card) + "：" + record.iccids
            itemBind!!.activateTime.text = AppUtils.getString(context, R.string.activate_time) + "：" + TimeUtils.formatDate("yyyy-MM-dd", record.activeDate)
            itemBind!!.expireDate.text = AppUtils.getString(context, R.string.expire_date) + "：" + TimeUtils.formatDate("yyyy-MM-dd", record.expiryDate)
            // record.status is used as an array index, so it must lie within the pay_status array;
            // 0 picks the first label.
            itemBind!!.payStatus.text = status!![record.status]
        }
    }
}

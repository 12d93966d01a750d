/*
 * Shows a paged list of SIM records for renewal and sends each tap either into a multi-select set
 * or straight to the hosting fragment. The adapter owns the selects list and the batch flag, and
 * the holder reads both while binding, so each rebind shows the current selection and mode. In
 * batch mode a tap toggles the item and redraws that row; outside batch mode it hands a single
 * ICCID to the observer. Rows are grouped by day by comparing each item's post time with the
 * previous item's.
 */
package com.galdavel.fragrance.adapter.device

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.sim.SimVo
import com.galdavel.fragrance.databinding.ItemDeviceRenewalBinding
import com.dalnevik.commons.adapter.PageAdapter

class DeviceRenewalAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?, var fragmentValueObserver: FragmentValueObserver)
    : PageAdapter<SimVo, DeviceRenewalAdapter.Holder>(swipeRefresh, recyclerView, request), OnItemClickListener {

    private var batch: Boolean = false
    /**
     * Holds the items picked in batch mode; membership is tested with contains and remove, so it
     * follows SimVo equality.
     */
    val selects: MutableList<SimVo>

    init {
        setOnItemClickListener(this)
        selects = ArrayList()
    }

    /**
     * Switching in either direction empties selects, so no selection survives a mode change; the
     * full rebind also shows or hides every checkbox.
     */
    fun setBatch(batch: Boolean) {
        this.batch = batch
        notifyDataSetChanged()
        this.selects.clear()
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        if (batch) {
            if (selects.contains(data[position])) {
                selects.remove(data[position])
            } else {
                selects.add(data[position])
            }
            notifyItemChanged(position)
        } else {
            var bundle = Bundle()
            // Wraps the one ICCID in a list under the CCIDS key and sends it to the observer with
            // code 1.
            bundle.putStringArrayList("CCIDS", arrayListOf(data[position].iccid))
            fragmentValueObserver.onFragmentValue(1, bundle)
        }
    }

    override fun getLayoutResId(): Int = R.layout.item_device_renewal

    override fun initHolder(holder: Holder, item: SimVo, position: Int) {
        holder.setContent(position)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceRenewalBinding>(view) {

        fun setContent(position: Int) {
            val item = getItem(position)
            // The position check keeps row 0 from reading index -1, so the first row always shows
            // its date header.
            if (position != 0 && TimeUtils.isTheSameDay(item.posttime, getItem(position - 1).posttime)) {
                itemBind!!.tvTime.visibility = View.GONE
            } else {
                itemBind!!.tvTime.visibility = View.VISIBLE
                itemBind!!.tvTime.text = TimeUtils.formatDate("dd M", item.posttime) + AppUtils.getString(context, R.string.month)
            }
            // INVISIBLE rather than GONE keeps the checkbox's space, so rows do not shift when
            // batch mode is toggled.
            itemBind!!.checkSelect.visibility = if (batch) View.VISIBLE else View.INVISIBLE
            if (item.renewalStatus == 1) {
                itemBind!!.payStatus.text = AppUtils.getString(context, R.string.processing)
                itemBind!!.renewalInfoView.setBackgroundResource(R.drawable.back_device_renewed)
            } else {
                itemBind!!.renewalInfoView.setBackgroundResource(R.drawable.back_white_5)
                itemBind!!.payStatus.text = getTime(item)
            }
            itemBind!!.deviceName.text = item.deviceName
            itemBind!!.simCard.text = AppUtils.getString(context, R.string.sim_card) + "：" + item.iccid
            itemBind!!.activateTime.text = AppUtils.getString(context, R.string.activate_time) + "：" + item.activateTime
            itemBind!!.expireDate.text = AppUtils.getString(context, R.string.expire_date) + "：" + item.expiryDate
            itemBind!!.checkSelect.isChecked = selects.contains(item)
        }

        private fun getTime(sim: SimVo): String {
            val time = TimeUtils.parseDate("yyyy-MM-dd HH:mm:ss", sim.expiryDate)
            val now = System.currentTimeMillis()
            // Whole days left until the expiry date
            val day = (time - now) / (24 * 60 * 60 * 1000)
            // Integer division truncates, so an expiry 36 hours away gives 1 and the near-expiry
            // text, while 12 hours away gives 0 and counts as expired.
            return if (day <= 0) {
                AppUtils.getString(context, R.string.expired)
            } else {
                AppUtils.getString(context, R.string.less_90_days)
            }
        }
    }
}

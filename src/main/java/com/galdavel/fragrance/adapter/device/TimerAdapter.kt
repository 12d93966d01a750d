/*
 * Shows a device's or group's timers in a paged RecyclerView list, deletes timers through server
 * requests and, when hosted in a BleActivity, sends the whole timer set to the device over BLE.
 * Loaded rows land in the PageAdapter's data, and onParseSuccess then refreshes the optional
 * status header and, if a sync is pending, encodes every timer into one packet. A delete click
 * stores the row index in mPosition and sends a request, and the matching success callback removes
 * that same index, so the list must not change while the request is pending. Tapping a row hands a
 * Bundle to fragmentValueObserver with code 99.
 */
package com.galdavel.fragrance.adapter.device

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.basic.OperationVo
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.databinding.ItemDeviceOperationBinding
import com.galdavel.fragrance.databinding.ItemTimerBinding
import com.galdavel.fragrance.request.device.timer.DeleteTimerReq
import com.galdavel.fragrance.request.device.timer.TimerListReq
import com.galdavel.fragrance.request.group.timer.GroupTimerSetReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.group.GroupActivity
import com.galdavel.fragrance.utils.Utils
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils
import java.io.Serializable
import java.nio.ByteBuffer

/**
 * 定时器列表
 *
 * @param refreshLayout 刷新控件
 * @param recyclerView  容器
 * @param request       请求数据，可以是不分页的请求
 */
class TimerAdapter constructor(refreshLayout: SwipeRefreshLayout?,
                               recyclerView: RecyclerView?,
                               request: BaseRequest<*>?,
                               var agreementsSS: Boolean,
                               var fragmentValueObserver: FragmentValueObserver) : PageAdapter<TimerVo, TimerAdapter.Holder>(refreshLayout, recyclerView, request) {

    /**
     * Assigned only in addHeader, so it stays uninitialized unless the request is a TimerListReq;
     * onParseSuccess checks isInitialized before using it.
     */
    lateinit var operationVo: OperationVo
    /**
     * True means the next successful list load pushes the timers to the device; it starts true
     * only inside a BleActivity and syncTimers clears it.
     */
    private var sync: Boolean = false
    /**
     * Index of the row whose delete request is pending; it is -1 until the first delete click.
     */
    private var mPosition: Int = 0
    /**
     * Stays null when no header was added, which onParseSuccess checks before updating it.
     */
    private var header: ItemDeviceOperationBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.item_timer
    }

    init {
        loadMoreModule.setOnLoadMoreListener(null)
        if (request is TimerListReq) {
            addHeader()
        }
        // recyclerView must be non-null here or this throws.
        sync = recyclerView!!.context is BleActivity
        mPosition = -1
    }

    override fun initHolder(holder: Holder, item: TimerVo, positon: Int) {
        holder.setContent(positon)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            DeleteTimerReq.HASH_CODE -> {
                // In a BleActivity the device is sent the deleted timer's id first, because
                // removing the row first would make data[mPosition] point at a different timer.
                if (t as Boolean) {
                    if (context is BleActivity) {
                        (context as BleActivity).getService()?.apply { this.writeByte(BleUtils.getBytes(BleUtils.intToBytes(this@TimerAdapter.data[mPosition].timerId.toInt()), 5)) }
                    }
                    this.data.removeAt(mPosition)
                    notifyDataSetChanged()
                } else {
                    CommonsUtils.showTips(context, R.string.operation_failed)
                }
            }
            // Group deletion sends the whole list without the clicked timer, so on success only
            // the local row is removed.
            GroupTimerSetReq.HASH_CODE -> {
                if (t as Boolean) {
                    this.data.removeAt(mPosition)
                    notifyDataSetChanged()
                } else {
                    CommonsUtils.showTips(context, R.string.operation_failed)
                }
            }
            else -> {
                // Any other id is the list load itself.
                super.onParseSuccess(id, t, next, callBackData)
                loadMoreComplete(false)
                if (header != null && this@TimerAdapter::operationVo.isInitialized) {
                    // Shows the start text when at least one timer is loaded and the stop text
                    // when the list is empty.
                    operationVo.data = AppUtils.getString(context, if (null != this.data && this.data.size > 0) R.string.start else R.string.stop)
                    header!!.operation = operationVo
                }
                if (sync) {
                    syncTimers()
                }
            }
        }
    }

    private fun addHeader() {
        header = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_device_operation, null, false)
        addHeaderView(header!!.root)
        operationVo = OperationVo(AppUtils.getString(context, R.string.run_statue), R.mipmap.ic_device_1)
        header!!.operation = operationVo
    }

    fun syncTimers() {
        if (context is BleActivity) {
            sync = false
            // count (2 bytes) + per timer: 5 shorts and the timer id (14 bytes)
            val bb = ByteBuffer.allocate(data.size * 14 + 2)
            bb.put(BleUtils.shortToBytes(data.size))
            data.forEach { it ->
                bb.put(BleUtils.shortToBytes(it.mode))
                bb.put(BleUtils.shortToBytes(it.start))
                bb.put(BleUtils.shortToBytes(it.stop))
                bb.put(BleUtils.shortToBytes(it.run))
                bb.put(BleUtils.shortToBytes(it.suspend))
                bb.put(BleUtils.intToBytes(it.timerId.toInt()))
            }
            (context as BleActivity).getService()?.apply { this.writeByte(BleUtils.getBytes(bb.array(), if (agreementsSS) 3 else 19)) }
        }
    }

    /**
     * Lets the host turn sync back on so the next list load sends the timers again.
     */
    fun setSync(sync: Boolean) {
        this.sync = sync
    }

    inner class Holder constructor(itemView: View) : BaseBindHolder<ItemTimerBinding>(itemView), View.OnClickListener {

        /**
         * Indexed by each timer's mode in setContent.
         */
        private val weeks: Array<String>? = AppUtils.getArray(context, R.array.timer_week)

        init {
            itemBind?.click = this
        }

        fun setContent(position: Int) {
            val vo = data[position]
            val binding = itemBind as ItemTimerBinding
            binding.position = position
            // A timer with no name shows its 1-based position, so index 0 shows "1".
            binding.timerName.text = if (TextUtils.isEmpty(vo.name)) (position + 1).toString() else vo.name
            // vo.mode must be a valid index into weeks, or this throws.
            itemBind!!.workContent.text = AppUtils.format(context, R.string.work_data, weeks!![vo.mode.toInt()], Utils.getTimer(vo.start) + "-" + Utils.getTimer(vo.stop), "${vo.run}/${vo.suspend}")
        }

        override fun onClick(v: View?) {
            // The clicked view's tag must hold the row index as an Int.
            val position = v!!.tag as Int
            when (v.id) {
                R.id.btn_delete -> {
                    (itemBind as ItemTimerBinding).swipeMenu.smoothClose()
                    // The last remaining timer cannot be deleted; the user sees a tip instead.
                    if (data.size <= 1) {
                        CommonsUtils.showTips(context, R.string.delete_timer_one_tips)
                        return
                    }
                    mPosition = position
                    // Works on a copy, so data keeps the timer until the request succeeds and the
                    // callback removes it.
                    if (context is GroupActivity) {
                        val list = mutableListOf<TimerVo>()
                        list.addAll(data)
                        list.removeAt(mPosition)
                        GroupTimerSetReq(this@TimerAdapter, this@TimerAdapter, this@TimerAdapter, data[mPosition].gid, list)
                    } else {
                        DeleteTimerReq(this@TimerAdapter, this@TimerAdapter, this@TimerAdapter, data[mPosition].timerId, context is BleActivity)
                    }
                }
                // Group screens get the full list plus the position; other screens get only the
                // tapped timer.
                R.id.timer_view -> {
                    val bundle = Bundle()
                    if (context is GroupActivity) {
                        bundle.putInt("POSITION", position)
                        bundle.putSerializable("TIMERS", this@TimerAdapter.data as Serializable)
                    } else {
                        bundle.putSerializable("TIMER", this@TimerAdapter.data[position] as Serializable)
                    }
                    fragmentValueObserver.onFragmentValue(99, bundle)
                }
            }
        }
    }
}

/*
 * Shows a device's timers in a swipe-menu list below a header row that shows the run status. The
 * constructor stores the observer, attaches the layout manager and adapter, turns off load-more
 * and inflates the header. Each holder formats one TimerVo's name, weekday mode, start-stop time
 * and run/suspend values. Tapping a row sends that timer to the observer with code 99, and the
 * delete button removes the timer through TimerVo.delete unless it is the only timer left.
 */
package com.galdavel.fragrance.adapter.ble

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.ui.FragmentValueObserver
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.basic.OperationVo
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.databinding.ItemDeviceOperationBinding
import com.galdavel.fragrance.databinding.ItemTimerBinding
import com.galdavel.fragrance.utils.Utils
import com.dalnevik.commons.utils.CommonsUtils
import java.io.Serializable

class BleTimerAdapter(recyclerView: RecyclerView, fragmentValueObserver: FragmentValueObserver) : BaseHolderAdapter<TimerVo, BleTimerAdapter.Holder>() {

    /**
     * Index of the timer last clicked, taken from the clicked view's tag; -1 until the first
     * click.
     */
    private var mPosition = -1

    var fragmentValueObserver: FragmentValueObserver? = null

    /**
     * Content of the header row; it is assigned in addHeader during init, so it is set once
     * construction finishes.
     */
    lateinit var operationVo: OperationVo

    private var header: ItemDeviceOperationBinding? = null

    init {
        this.fragmentValueObserver = fragmentValueObserver
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
        // 去除加载更多的监听
        loadMoreModule.setOnLoadMoreListener(null)
        addHeader()
    }

    override fun initHolder(holder: Holder, item: TimerVo, position: Int) {
        holder.setContent(position)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_timer
    }


    /**
     * Inflates the header without a parent and registers it as a header view. It then binds an
     * OperationVo with the run-status label, an icon and the start text as its data.
     */
    private fun addHeader() {
        header = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_device_operation, null, false)
        addHeaderView(header!!.root)
        operationVo = OperationVo(AppUtils.getString(context, R.string.run_statue), R.mipmap.ic_device_1)
        operationVo.data = AppUtils.getString(context, R.string.start)

        header!!.setOperation(operationVo)
    }

    inner class Holder(view: View): BaseBindHolder<ItemTimerBinding>(view), View.OnClickListener {

        /**
         * Weekday-mode labels, indexed directly by TimerVo.mode.
         */
        private val weeks = AppUtils.getArray(context, R.array.timer_week)

        init {
            // onClick casts view.tag to Int, so every clickable view bound here must carry its row
            // position as its tag.
            itemBind?.click = this
        }

        fun setContent(position: Int) {
            val vo = data[position]
            itemBind!!.position = position
            // An empty name falls back to the 1-based row number, so row 0 shows "1".
            itemBind!!.timerName.text = if (TextUtils.isEmpty(vo.name)) "${position + 1}" else vo.name
            // The last argument is "run/suspend", so run 30 with suspend 60 shows "30/60".
            itemBind!!.workContent.text = AppUtils.format(context, R.string.work_data,
            weeks!![vo.mode], "${Utils.getTimer(vo.start)}-${Utils.getTimer(vo.stop)}", "${vo.run}/${vo.suspend}")

        }

        override fun onClick(view: View) {
            mPosition = view.tag as Int
            when(view.id ) {
                R.id.btn_delete -> {
                    itemBind!!.swipeMenu.smoothClose()
                    // The swipe menu closes first in every case, and the last remaining timer
                    // cannot be deleted.
                    if (data.size <= 1) {
                        CommonsUtils.showTips(context, R.string.delete_timer_one_tips)
                        return
                    }
                    // Deletion is delegated, and this adapter's list is not changed here.
                    TimerVo.delete(context, data[mPosition].timerId.toInt())
                }
                R.id.timer_view -> {
                    val bundle = Bundle()
                    bundle.putSerializable("TIMER", data[mPosition] as Serializable)// 定时器实体类
                    // Code 99 tells the observer that the bundle holds the tapped timer under
                    // "TIMER".
                    fragmentValueObserver?.onFragmentValue(99, bundle)
                }
            }
        }
    }

}

/*
 * Shows the home screen's paged device list and, when hosted by MainActivity, puts the local
 * devices loaded from DeviceManager at the top. Server pages arrive in onParseSuccess: a refresh
 * replaces the data and the next pages append to it. Local devices are kept in devices and
 * inserted only while the filter set by filter() lets them through. allDevices loads them in a
 * callback: while a refresh runs it leaves the insertion to onParseSuccess, and otherwise it
 * inserts them at once. Tapping a row opens a screen chosen by the device's netMode, or the auth
 * screen.
 */
package com.galdavel.fragrance.adapter.main

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.ItemHomeBinding
import com.galdavel.fragrance.db.manager.DeviceManager
import com.galdavel.fragrance.request.device.DeviceSearchReq
import com.galdavel.fragrance.ui.activity.basic.OtherFragmentActivity
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.galdavel.fragrance.ui.activity.main.MainActivity
import com.galdavel.fragrance.ui.fragment.device.AuthFragment
import com.galdavel.fragrance.utils.LayoutUtils
import com.galdavel.fragrance.utils.Utils
import com.dalnevik.commons.adapter.PageAdapter

import java.io.Serializable

/**
 * 设备
 */
class DeviceAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?)
    : PageAdapter<DeviceVo, DeviceAdapter.Holder>(swipeRefresh, recyclerView, request) {

    init {
        // Only a MainActivity host loads local devices; other hosts show server results alone.
        if (recyclerView!!.context is MainActivity) {
            allDevices()
        }
    }

    /**
     * The last loaded set of local devices, also used to find and remove them from data before a
     * new set goes in.
     */
    private var devices: List<DeviceVo> = ArrayList()
    private var netModeList: String = ""
    /**
     * Starts at -1 with an empty netModeList, so local devices show until filter() narrows the
     * list.
     */
    private var online = -1

    constructor(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?, empty: View?)
            : this(swipeRefresh, recyclerView, request) {
        // With isEmpty set, a refresh that returns no server items adds the empty view.
        mEmptyView = empty
        isEmpty = true
    }

    /**
     * Stores online and netModeList for addLocalityDevice and passes them with status to the
     * search request. It then reloads the list.
     */
    fun filter(online: Int, netModeList: String, status: Int) {
        this.online = online
        this.netModeList = netModeList
        if (request is DeviceSearchReq) {
            (request as DeviceSearchReq).filter(online, status, -1L, netModeList)
            // The spinner must be on before onRefresh, because onParseSuccess checks isRefreshing
            // to replace the data rather than append to it.
            swipeRefresh!!.isRefreshing = true
            onRefresh()
        }
    }

    override fun initHolder(holder: Holder, item: DeviceVo, positon: Int) {
        holder.setContent(item)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // A null result returns early and leaves the spinner and load-more state as they were.
        if (t == null) {
            return
        }
        val deviceVos: MutableList<DeviceVo>? = t as MutableList<DeviceVo>
        val size: Int = deviceVos?.size ?: 0
        if (swipeRefresh!!.isRefreshing) {
            setNewInstance(deviceVos)
            // setNewInstance drops the local devices, so they are put back at index 0 after the
            // replacement.
            if (devices!!.size > 0) {
                addLocalityDevice()
            }
            // size counts only the server page, so local devices added just above do not stop the
            // empty view from being added.
            if (isEmpty && size <= 0) {
                addEmpty()
            }
        } else if (size > 0) {
            addData(deviceVos!!)
        }
        isNext = next
        swipeRefresh!!.setRefreshing(false)
        // The spinner stops on every non-null result, and load-more is told whether another page
        // exists.
        loadMoreComplete(next)
    }

    private fun addLocalityDevice() {
        // Example: online 1 hides local devices; online 0 with netModeList "6" shows them.
        // netModeList "1,6" hides them, because the match is exact equality.
        if (online == -1 || online == 0) {
            if (TextUtils.isEmpty(netModeList) || TextUtils.equals(netModeList, "6")) {
                addData(0, devices)
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        if (recyclerView!!.context is MainActivity) {
            allDevices()
        }
    }

    /**
     * 通过蓝牙添加的设备
     */
    private fun allDevices() {
        DeviceManager.get().allDevices { deviceVos ->
            // Takes out the local devices added before, so the fresh set shows once.
            if (data.removeAll(devices)) notifyDataSetChanged()
            devices = deviceVos!!

            // During a refresh onParseSuccess inserts them after the page arrives. Otherwise they
            // go to the top now, under the same filter.
            if (!swipeRefresh!!.isRefreshing){
                addLocalityDevice()}
        }
    }

    /**
     * Removes the shown local devices and redraws, then reloads them through allDevices, which
     * inserts the fresh set unless a refresh is running.
     */
    fun refreshBleDevice() {
        if (devices!!.size > 0) {
            data.removeAll(devices)
            if (devices!!.size == data.size) {
                notifyDataSetChanged()
            } else {
                notifyDataSetChanged()

            }
        }
        allDevices()
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_home
    }

    inner class Holder(view: View) : BaseBindHolder<ItemHomeBinding>(view), View.OnClickListener {
        fun setContent(deviceVo: DeviceVo) {
            // onClick expects each clickable view's tag to hold this DeviceVo, as it casts the tag
            // without a check.
            itemBind?.device = deviceVo
            itemBind!!.tvSignal.setCompoundDrawables(LayoutUtils.getSignal(deviceVo), null, null, null)
            itemBind!!.progressLevel.progress=Utils.getLiquid(deviceVo.liquidLevel)
            Utils.loadImage(itemBind!!.deviceBack,Utils.getDeviceAvatar(deviceVo),200)
        }

        override fun onClick(v: View?) {
            val vo = v!!.tag as DeviceVo
            when (v.id) {
                // Devices with netMode 6 open BleActivity; every other device opens
                // DeviceActivity.
                R.id.home_view -> if (vo.netMode == 6) {
                    BleActivity.Companion.startActivity(context, vo)
                } else {
                    DeviceActivity.Companion.startActivity(context, vo)
                }
                // The auth screen receives the device as a Serializable argument.
                R.id.device_auth -> OtherFragmentActivity.Companion.startActivity(context, AuthFragment::class.java, vo as Serializable)
                else -> {
                }
            }
        }

        init {
            if (itemBind != null) {
                // The holder is handed to the layout as its click variable, so clicks reach
                // onClick through data binding.
                itemBind!!.click = this
            }
        }
    }
}

/*
 * Lists nearby Bluetooth devices for the add-device flow and hands the one the user taps back to
 * the hosting activity. All Bluetooth state changes and scan results arrive as BleEvent posts on
 * the default EventBus. onBleEvent switches the tips, scan and loading views and fills the adapter
 * from them. The bus registration made in init is released in onDestroyView. Tapping a result
 * stops the scan and stores the device in the activity's intent, and the tips view's click handler
 * either turns Bluetooth on or asks the service to reconnect.
 */
package com.galdavel.fragrance.ui.fragment.device.add

import android.text.TextUtils
import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.ble.BleSearchAdapter
import com.galdavel.fragrance.databinding.FragmentBleSearchBinding
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.ui.activity.device.AddDeviceActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleVo
import com.dalnevik.commons.ui.BaseRequestFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BleAddSearchFragment : BaseRequestFragment<FragmentBleSearchBinding>(), OnItemClickListener, View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.fragment_ble_search

    private var adapter: BleSearchAdapter? = null

    /**
     * Fetched lazily from AddDeviceActivity on the first event, so it stays null until one
     * arrives, and onClick does nothing before that.
     */
    private var mService: BleLeService? = null

    override fun init() {
        mBind!!.click = this
        EventBus.getDefault().register(this)
        adapter = BleSearchAdapter(mBind!!.recyclerView).apply {
            setOnItemClickListener(this@BleAddSearchFragment)
        }
    }

    /**
     * POSTING runs this on whichever thread posted the event, and the handler touches views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        // Skips events that arrive while the fragment is detached; the cast of context to
        // AddDeviceActivity below relies on this check.
        if (!isAdded) {
            return
        }
        if (mService == null) {
            mService = (context as AddDeviceActivity).getService()
        }
        when (event.action) {
            BleConstant.ACTION_GATT_CONNECTED -> {
                dismissLoading()
                mBind!!.tipsView.visibility = View.GONE
            }
            BleConstant.ACTION_GATT_DISCONNECTED -> {
                dismissLoading()
                mBind!!.tipsView.visibility = View.VISIBLE
                // With Bluetooth disabled the tips view stays visible but show is left unchanged
                // instead of becoming 2.
                if (!mService!!.isEnabled) {
                    return
                }
                mBind!!.show = 2
            }
            BleConstant.ACTION_GATT_OFF -> {
                mBind!!.tipsView.visibility = View.VISIBLE
                mBind!!.show = 1
            }
            BleConstant.ACTION_GATT_ON -> {
                mBind!!.tipsView.visibility = View.GONE
                startScan()
            }
            BleConstant.ACTION_GATT_SCAN -> {
                val bleVo: BleVo? = event.bleVo
                // Results with a null or empty type code are dropped here, which keeps the
                // typeCode!! on the next line from throwing.
                if (bleVo != null && !TextUtils.isEmpty(bleVo.typeCode)) {
                    // Devices whose type code starts with "A0" are not listed
                    if (!bleVo.typeCode!!.startsWith("A0")) {
                        adapter!!.add(bleVo)
                    }
                }
            }
            BleConstant.ACTION_GATT_SCAN_STOP -> {
                mBind!!.scanView.visibility = View.GONE
            }
        }
    }

    /**
     * Clears the list first, so each scan run builds a fresh list from later ACTION_GATT_SCAN
     * events.
     */
    private fun startScan() {
        mBind!!.scanView.visibility = View.VISIBLE
        adapter!!.clean()
        mService!!.scan()
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Reads from this fragment's adapter field, not from the parameter of the same name.
        val device: BleVo = this.adapter!!.data[position] as BleVo
        mService!!.stopScan()
        requireActivity().intent!!.apply {
            putExtra("BLE", device)
        }
        // Value 2 is reported only after the device has been put into the intent as "BLE".
        fragmentValueObserver.onFragmentValue(2, null)
    }

    /**
     * When the service reports Bluetooth disabled this calls enable(). Otherwise the loading shown
     * here stays up until a CONNECTED or DISCONNECTED event calls dismissLoading.
     */
    override fun onClick(v: View?) {
        if (mService == null) {
            return
        }
        if (!mService!!.isEnabled) {
            mService?.enable()
        } else {
            showLoading()
            mService?.reconnect()
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}

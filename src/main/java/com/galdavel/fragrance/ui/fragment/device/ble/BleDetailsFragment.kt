/*
 * Runs the detail screen for one Bluetooth LE device. It takes the DeviceVo from the host
 * activity's intent, builds a DeviceOperationAdapter list, and listens for EventBus events while
 * the view exists. BLE events drive connecting, handshakes and a chain of frames in bluetoothRead.
 * In that chain each reply from the device triggers the next write (auth code, login, time sync)
 * until a status frame refreshes the adapter. Network replies come back through onParseSuccess,
 * keyed by request id. The fragment registers with EventBus in init and must unregister in
 * onDestroyView.
 */
package com.galdavel.fragrance.ui.fragment.device.ble

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.DeviceOperationAdapter
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.device.TypeVo
import com.galdavel.fragrance.db.manager.DeviceManager
import com.galdavel.fragrance.event.HomeRefreshEvent
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.event.device.BleSyncEvent
import com.galdavel.fragrance.event.device.DeviceEvent
import com.galdavel.fragrance.event.device.LocalDeviceEvent
import com.galdavel.fragrance.request.device.DeviceDeleteReq
import com.galdavel.fragrance.request.device.TypeByCodeReq
import com.galdavel.fragrance.request.device.ble.BleSyncReq
import com.galdavel.fragrance.request.device.ble.BleToothConfigReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.weight.dialog.DeviceMoreDialog
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 蓝牙设备
 */
class BleDetailsFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(), View.OnClickListener, OnItemClickListener, DeviceMoreDialog.OnDeviceMoreListener, TipsDialog.OnTipsListener {

    private var adapter: DeviceOperationAdapter? = null
    private var deviceVo: DeviceVo? = null
    /**
     * Holds values resolved from a 0x20 or 0xD1 frame; entries 1 and 2 are sent with
     * BleToothConfigReq.
     */
    private var sparse: SparseArray<String>? = null
    /**
     * Fetched lazily from the host, so the host must be a BleActivity or the cast throws.
     */
    private var mService: BleLeService? = null
    /**
     * Bound to the looper of the thread that creates the fragment; myLooper()!! throws if that
     * thread has no looper.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler_title
    }

    override fun init() {
        EventBus.getDefault().register(this)

        mBind!!.swipeRefresh.isEnabled = false
        // The device may be missing; the adapter is still built, but the early return below skips
        // title, model lookup and service setup.
        deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?

        adapter = DeviceOperationAdapter(mBind!!.recyclerView, deviceVo, this)
        adapter!!.setOnItemClickListener(this)

        if (deviceVo == null) {
            return
        }

        // The add button appears whenever owner is set, and also when owner is null but flight is
        // true.
        if (deviceVo!!.owner == null) {
            if (deviceVo!!.flight) {
                mBind!!.titleBar.setOtherDraw(R.mipmap.ic_group_add, this)
            }
        } else {
            mBind!!.titleBar.setOtherDraw(R.mipmap.ic_group_add, this)
        }

        // 设备型号判断
        if (!TextUtils.isEmpty(deviceVo!!.sn) && deviceVo!!.sn.length > 3) {
            // The length check guarantees four characters, so substring(0, 4) cannot fail: sn
            // "AB12XYZ" sends "AB12".
            TypeByCodeReq(this, this, deviceVo!!.sn.substring(0, 4))
        }


        mBind!!.titleBar.setTitle(deviceVo!!.nickname)

        if (mService == null) {
            mService = (requireContext() as BleActivity).getService()
        }
        if (mService != null) {
            // If the link is already up, no handshake is needed and the time is synced at once.
            if (mService!!.isConnection) {
                BleUtils.syncTime(mService!!)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.other -> {
                DeviceMoreDialog(requireContext(), deviceVo!!, this).show()
            }
        }
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Rows 0 to 3 forward their own position. Among later rows only the last reacts,
        // forwarding 7 when both coordinates are positive. With 8 rows, position 7 sends 7, and
        // positions 4 to 6 do nothing.
        if (position < 4) {
            fragmentValueObserver.onFragmentValue(position, null)
        } else {
            if (position == adapter.data.size - 1) { // 跳转导航
                if (deviceVo!!.latitude > 0 && deviceVo!!.longtitude > 0) {
                    fragmentValueObserver.onFragmentValue(7, null)
                }
            }
        }
    }


    /**
     * POSTING runs on the poster's thread. The isAdded guard stops requireContext from throwing
     * after detach.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        if (!isAdded) return
        if (mService == null) {
            mService = (requireContext() as BleActivity).getService()
        }
        val action = event.action
        if (action == BleConstant.ACTION_GATT_ON) {
            connect()
        } else if (action == BleConstant.ACTION_GATT_SERVICE) {
            BleUtils.sendHandshakeYA(mService!!)
            BleUtils.sendHandshakeSS(mService!!, 400)
        } else if (action == BleConstant.ACTION_GATT_READ) {
            // Throws if a read event arrives without bytes.
            bluetoothRead(event.bytes!!)
        }
    }


    private fun connect() {
        if (mService == null) {
            mService = (requireContext() as BleActivity).getService()
        }
        // This loading indicator is closed in bluetoothRead on a 0x21 or 0x86 frame, or on a
        // failed 0x81 or 0x82 reply.
        showLoading()
        mService?.stopScan()
        mService?.connect(deviceVo!!.getBleMac())
    }

    private fun bluetoothRead(bytes: ByteArray) {
        if (!isAdded) return

        // Byte 3 selects the frame type, and byte 4 is read in several branches, so frames need at
        // least five bytes. For 0x20, when a masterSecret is already known the auth code goes out
        // directly. Otherwise the server is asked first, and onParseSuccess sends the code once it
        // answers.
        if (bytes[3] == 0x20.toByte()) {
            BleUtils.writeFunction(mService!!, 0xA0.toByte())
            sparse = BleUtils.getResolveSecretSparse(bytes)
            if (deviceVo != null && !TextUtils.isEmpty(deviceVo!!.masterSecret)) {
                BleUtils.setAuthCode(mService!!, deviceVo!!.nid, deviceVo!!.masterSecret)
            } else {
                BleToothConfigReq(this, this, sparse!![1], sparse!![2], LocationUtils.get().location)
            }
        } else if (bytes[3] == 0x81.toByte()) {
            // Zero in byte 4 means the auth code was accepted, so login follows; any other value
            // ends the attempt with a tip.
            if (bytes[4] == 0x00.toByte()) {
                BleUtils.login(mService!!, AppApplication.get().uid, deviceVo!!.masterSecret)
            } else {
                dismissLoading()
                CommonsUtils.showTips(requireContext(), R.string.no_ble_permission_device)
            }
        } else if (bytes[3] == 0x82.toByte()) {
            // Zero means login succeeded, so the time sync follows.
            if (bytes[4] == 0x00.toByte()) {
                BleUtils.syncTime(mService!!)
            } else {
                dismissLoading()
                CommonsUtils.showTips(requireContext(), R.string.no_ble_permission_device)
            }
        } else if (bytes[3] == 0xD1.toByte()) {
            // This path re-resolves the values and syncs time without another auth step.
            sparse = BleUtils.getResolveSecretSparse(bytes)
            BleUtils.syncTime(mService!!)
        } else if (bytes[3] == 0x21.toByte()) {
            dismissLoading()
            BleUtils.writeFunction(mService!!, 0xA1.toByte())
            // Formatting as hex and parsing base 16 yields the unsigned value: 0x80 becomes "80",
            // then 128, so the status is true. Only 0x00 gives false.
            deviceVo!!.status = String.format("%02X", bytes[4]).toInt(16) > 0

            // 剩余水箱
            deviceVo!!.liquidLevel = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 7, 2))

            deviceVo!!.run = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 9, 2))
            deviceVo!!.suspend = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 11, 2))
            // 设备剩余雾化
            deviceVo!!.runTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 13, 4))
            deviceVo!!.runTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 13, 4))
            deviceVo!!.atomizeTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 17, 4))

            // The adapter is refreshed with the same mutated device object.
            adapter?.let {
                adapter?.update(deviceVo)
            }

        }else if (bytes[3] == 0x86.toByte()) {
            dismissLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDeviceEvent(event: DeviceEvent) {
        // Type 0 updates the nickname, 3 the oil name and 1 the start-up time; any other type is
        // ignored. Indices 0 and 3 passed to setData are the matching list rows.
        val type = event.type
        if (type == 0) {
            if (deviceVo != null) {
                deviceVo!!.nickname = event.deviceVo.nickname
            }
            mBind!!.titleBar.setTitle(deviceVo!!.nickname)
            adapter!!.setData(0, deviceVo!!.nickname)
        } else if (type == 3) {
            if (deviceVo != null) {
                deviceVo!!.oilName = event.deviceVo.oilName
            }
            adapter!!.setData(3, deviceVo!!.oilName)
        } else if (type == 1) {
            if (deviceVo != null) {
                deviceVo!!.startUpTime = event.deviceVo.startUpTime
            }
            if (adapter != null) {
                adapter!!.bootTime(deviceVo)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleSyncEvent(event: BleSyncEvent) {
        // Devices with flight set are never synced to the server, here or in onDestroyView.
        if (deviceVo != null) {
            if (!deviceVo!!.flight) {
                BleSyncReq(deviceVo!!)
            }
        }
    }

    override fun onDeviceMore(value: String) {
        // The chosen label is matched against the localized delete string. The tips dialog opened
        // here then calls onConfirm with 0.
        if (TextUtils.equals(AppUtils.getString(context, R.string.delete_device), value)) {
            CommonsUtils.showTips(requireContext(), R.string.delete_tips, 0, this)
        }
    }

    override fun onConfirm(type: Int) {
        if (type == 0) {
            // Devices with flight set are removed through DeviceManager by mac and the screen pops
            // back. Others go through a network request by nid, and its result arrives in
            // onParseSuccess.
            if (deviceVo!!.flight) {
                DeviceManager.get().deleteDevice(deviceVo!!.mac)
                EventBus.getDefault().post(LocalDeviceEvent())
                popBackStack()
            } else {
                DeviceDeleteReq(this, this, this, deviceVo!!.nid)
            }
        }
    }

    override fun onCancel() {

    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        if (!isAdded) return

        if (id == BleToothConfigReq.HASH_CODE) {
            // The server's object replaces the whole device, so its nid and masterSecret feed the
            // auth code. This continues the 0x20 branch.
            deviceVo = t as DeviceVo
            BleUtils.setAuthCode(mService!!, deviceVo!!.nid, deviceVo!!.masterSecret)
        } else if (id == 1787154717) {
            // A true result destroys the BLE service, closes the screen and asks the home screen
            // to refresh.
            if (t as Boolean) {
                if (mService != null) {
                    mService!!.destroy()
                }
                finishRight()
                EventBus.getDefault().post(HomeRefreshEvent())
            }
        } else if (id == 1500232928) {
            if (t != null) {
                // Writing the device back into the intent lets a later read of the DEVICE extra
                // see the stored TypeVo.
                deviceVo!!.type = t as TypeVo?
                requireActivity().intent.putExtra("DEVICE", deviceVo)
            }
        }
    }

    override fun onDestroyView() {
        if (deviceVo != null) {
            if (!deviceVo!!.flight) {
                // The sync runs before unregistering, so it happens once per view teardown, even
                // if no BLE data was read.
                BleSyncReq(deviceVo!!)
            }
        }

        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}

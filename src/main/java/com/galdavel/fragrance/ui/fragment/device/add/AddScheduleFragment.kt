/*
 * Runs the pairing step that follows Wi-Fi entry, in a mode taken from the host activity. Modes 1
 * and 2 hand the SmartVo from the arguments to a SmartImpl, and mode 3 connects to a BLE device
 * and exchanges Wi-Fi settings through BleEvent messages from EventBus. Both paths call start() to
 * show a spinning icon and a 90-second countdown. On success they save the Wi-Fi password, set the
 * schedule to step 2 and send SmartConfigReq with the device identifier. The request result opens
 * DeviceActivity, while failures and back or cancel presses show a tips dialog whose confirm pops
 * the fragment.
 */
package com.galdavel.fragrance.ui.fragment.device.add

import android.content.Context
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.espressif.iot.esptouch.EsptouchBuild
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.FragmentAddScheduleBinding
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.request.device.SmartConfigReq
import com.galdavel.fragrance.ui.activity.device.AddDeviceActivity
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.ble.BleVo
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.smart.SmartImpl
import com.dalnevik.smart.ap.OnAPSearchListener
import com.dalnevik.smart.ap.WifiApBuild
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.listener.OnSmartListener
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddScheduleFragment : BaseRequestFragment<FragmentAddScheduleBinding>(),
    OnSmartListener, View.OnClickListener, TipsDialog.OnTipsListener, View.OnKeyListener,
    OnAPSearchListener {

    private var addActivity: AddDeviceActivity? = null
    private var smartVo: SmartVo? = null
    private var smartImpl: SmartImpl? = null
    private var bleVo: BleVo? = null
    /**
     * Copied from AddDeviceActivity in onAttach: 1 uses WifiApBuild, 2 EsptouchBuild and 3 BLE,
     * and init uses it to choose both the label and the pairing path.
     */
    private var mode: Int = 1
    /**
     * Filled from a BLE reply in bluetoothRead; entry 2 is later sent as the device identifier in
     * SmartConfigReq.
     */
    private var sparse: SparseArray<String>? = null
    private var isStart: Boolean = false
    private var mTimer: Timer? = null
    /**
     * Seconds left in the countdown; start() sets it to 90 and the timer task lowers it once per
     * second.
     */
    private var count: Int = 0
    private var errors: Array<String>? = null
    private var mService: BleLeService? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        addActivity = context as AddDeviceActivity
        mode = addActivity!!.mode
    }

    override fun onResume() {
        super.onResume()
        // Taking focus lets the root view receive key events, so onKey can catch the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(this)
    }

    override fun init() {
        mBind!!.click = this
        EventBus.getDefault().register(this)
        errors = AppUtils.getArray(requireContext(), R.array.smart_error_array)
        mBind!!.addDevice.text = when (mode) {
            2 -> {
                getString(R.string.smart_mode)
            }
            3 -> {
                getString(R.string.bluetooth_mode)
            }
            else -> {
                getString(R.string.compatible_mode)
            }
        }
        mBind!!.schedule = 0
        if (arguments != null) {
            smartVo = requireArguments().getSerializable("SMART") as SmartVo?
        }

        // BLE mode reads its device from the activity intent instead of the arguments.
        if (mode == 3) {
            bleVo = requireActivity().intent.getSerializableExtra("BLE") as BleVo?
            connect()
        } else {
            smartImpl = when (mode) {
                1 -> {
                    WifiApBuild().init(requireContext(), this).listener(this)
                }
                2 -> {
                    EsptouchBuild().init(requireContext(), this)
                }
                else -> {
                    null
                }
            }
            // Any other mode leaves smartImpl null and starts nothing; modes 1 and 2 need the
            // SMART argument, or smartVo!! throws.
            smartImpl?.create(smartVo!!)
        }
    }

    /**
     * Sets step 1 and starts the countdown while the service connects by MAC; without a BleVo from
     * the intent nothing happens.
     */
    private fun connect() {
        if (mService == null) {
            mService = (requireContext() as AddDeviceActivity).getService()
        }
        if (bleVo != null) {
            count = 0
            mBind!!.schedule = 1
            mService?.connect(bleVo!!.mac)
            start()
        }
    }

    /**
     * Builds a full turn about the view's centre that lasts 1.5 s and repeats at constant speed
     * until cancel() clears it.
     */
    private fun getRotateAnimation(): RotateAnimation {
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 1500
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        rotate.fillAfter = true
        return rotate
    }

    override fun onSmartStart() {
        start()
    }

    /**
     * The fail code indexes smart_error_array, so it must lie within that array; the isAdded check
     * skips the dialog once the fragment is detached.
     */
    override fun onSmartFail(fail: Int) {
        if (!isAdded) {
            return
        }
        isStart = false
        cancel()
        CommonsUtils.showTips(requireContext(), errors!![fail], this)
    }

    override fun onSearch() {
        mBind!!.schedule = 1
    }

    override fun onSmartSuccess(mac: String) {
        if (!isAdded) {
            return
        }
        // Saved per SSID so that AddWifiFragment can prefill the password next time.
        AppApplication.get().preferences.setWifiPassword(
            smartVo!!.ssid,
            smartVo!!.password
        )
        cancel()
        mBind!!.schedule = 2
        showShortToast(R.string.smart_success_tips)
        SmartConfigReq(this, this, mac, LocationUtils.get().location)
    }

    /**
     * Works even when no timer is running; it then only clears the animation and the flag.
     */
    private fun cancel() {
        mBind!!.ivSchedule.clearAnimation()
        isStart = false
        if (mTimer != null) {
            mTimer!!.purge()
            mTimer?.cancel()
            mTimer = null
        }
    }

    private fun start() {
        // Stops any earlier timer before a new one is made.
        cancel()
        isStart = true
        // Mode 1 starts at step 0 and moves to step 1 when onSearch fires; other modes start at
        // step 1.
        mBind!!.schedule = if (mode == 1) 0 else 1
        mBind!!.ivSchedule.animation = getRotateAnimation()
        count = 90
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer thread, so the stop and the text update are posted to the main thread.
                count--
                if (count <= 0) {
                    mBind!!.root.post { cancel() }
                }
                mBind!!.root.post {
                    // With count at 75 this shows 01:15, and at 0 it shows 00:00.
                    mBind!!.countdown.text =
                        "%02d:".format(count / 60) + "%02d".format(count % 60)
                }
            }
        }, 1000, 1000)
    }

    /**
     * POSTING delivers the event on whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        if (!isAdded) {
            return
        }
        if (mService == null) {
            mService = (context as AddDeviceActivity).getService()
        }
        when (event.action) {
            BleConstant.ACTION_GATT_SERVICE -> {
                // Sent once GATT services are found; later replies arrive as ACTION_GATT_READ and
                // go to bluetoothRead.
                BleUtils.sendHandshakeYA(mService!!)
            }
            BleConstant.ACTION_GATT_READ -> {
                bluetoothRead(event.bytes!!)
            }
        }
    }

    private fun bluetoothRead(bytes: ByteArray) {
        // Reads byte 3, so a reply needs at least four bytes. A -47 reply stores the parsed sparse
        // array and sends the SSID, password and domain. A -58 reply finishes like onSmartSuccess
        // and reads entry 2 of sparse, so the -47 reply must come first or sparse!! throws.
        val parameters = bytes[3]
        if (parameters == (-47).toByte()) {
            sparse = BleUtils.getResolveSecretSparse(bytes)
            println("domain:" + "${smartVo!!.ssid}-${smartVo!!.domain}")
            BleUtils.connectWifiYA(
                mService,
                smartVo!!.ssid,
                smartVo!!.password,
                smartVo!!.domain
            )
        } else if (parameters == (-58).toByte()) {
            AppApplication.get().preferences.setWifiPassword(
                smartVo!!.ssid,
                smartVo!!.password
            )
            cancel()
            mBind!!.schedule = 2
            showShortToast(R.string.smart_success_tips)
            SmartConfigReq(this, this, sparse!![2], LocationUtils.get().location)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // SmartConfigReq result
        if (id == -106977709) {
            val data = t as DeviceVo
            // Both connections are released, then this screen finishes and DeviceActivity opens
            // with the returned DeviceVo.
            mService?.destroy()
            smartImpl?.destroy()
            finishRight()
            DeviceActivity.startActivity(requireContext(), data)
        }
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        if (id == -106977709) {
            // A failed registration shows its message in a dialog whose confirm pops back; other
            // request failures use the base handling.
            CommonsUtils.showTips(requireContext(), errorInfo!!, this)
        } else {
            super.onFailSession(id, failCode, errorInfo, callBackData)
        }
    }

    override fun onClick(p0: View?) {
        if (p0!!.id == R.id.tv_cancel) {
            CommonsUtils.showTips(requireContext(), R.string.quit_linker_tips, this)
        }
    }

    override fun onConfirm(type: Int) {
        // Confirming any tips dialog from this fragment, error dialogs included, leaves the
        // pairing screen.
        popBackStack()
    }

    override fun onCancel() {
    }

    override fun onKey(p0: View?, p1: Int, event: KeyEvent?): Boolean {
        // Every key is consumed, so the default back handling never runs; back on key-down asks
        // before leaving.
        if (event!!.action == KeyEvent.ACTION_DOWN && p1 == KeyEvent.KEYCODE_BACK) {
            CommonsUtils.showTips(requireContext(), R.string.quit_linker_tips, this)
        }
        return true
    }

    override fun onDestroyView() {
        // Undoes init and connect: stops the countdown, unregisters from EventBus, disconnects BLE
        // and destroys the SmartImpl.
        cancel()
        EventBus.getDefault().unregister(this)
        mService?.manualDisconnect()
        smartImpl?.destroy()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_schedule
    }
}

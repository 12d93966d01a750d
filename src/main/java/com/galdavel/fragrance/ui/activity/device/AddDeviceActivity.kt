/*
 * Runs the add-device flow inside one frame layout. On create it starts location tracking,
 * launches a Bluetooth and GPS permission request with this activity as the listener, and opens
 * DeviceModeFragment. Child fragments then report back through onFragmentValue with an integer
 * code, and each code decides the next screen. The Bluetooth service is bound only when mode 3 is
 * chosen, and onDestroy tears it down only when that binding exists. Every GATT broadcast received
 * meanwhile is forwarded to EventBus as a BleEvent.
 */
package com.galdavel.fragrance.ui.activity.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.vallato.framework.ui.FragmentNavigation
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.Constant
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.ui.fragment.device.add.AddScheduleFragment
import com.galdavel.fragrance.ui.fragment.device.add.AddWifiFragment
import com.galdavel.fragrance.ui.fragment.device.add.BleAddSearchFragment
import com.galdavel.fragrance.ui.fragment.device.add.DeviceModeFragment
import com.dalnevik.ble.BleConnection
import com.dalnevik.ble.BleLeService
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseActivity
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class AddDeviceActivity : BaseActivity(), ApplyPermission.OnPermissionListener {

    private var navigation: FragmentNavigation? = null
    private var bundle: Bundle? = null

    /**
     * Stays null until initBle runs, so onDestroy uses it as the sign that the receiver was
     * registered and the service bound.
     */
    private var mConnection: BleConnection? = null

    /**
     * Fragments can read this but only code 0 writes it; it stays 1 until DeviceModeFragment
     * reports a choice.
     */
    var mode: Int = 1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    private fun init() {
        // Location is set up before the permission request so that onPermission can start location
        // work, and it is released again in onDestroy.
        LocationUtils.get().init(this)
        ApplyPermission.get().init(this)
            .bluetooth()
            .gps(true)
            .must(true)
            .listener(this).permission()
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation?.openFragment(DeviceModeFragment::class.java, null)
    }

    override fun onFragmentValue(value: Int, data: Any?) {
        when (value) {
            0 -> {
                // The cast throws if code 0 arrives with anything other than an Int.
                mode = data as Int
                // Mode 3 adds the device over Bluetooth, so the BLE service is bound on first use
                if (mode == 3 && mConnection == null) initBle()
                // For example, mode 3 opens BleAddSearchFragment and any other mode, such as 1,
                // opens AddWifiFragment.
                navigation?.openAnimatorFragment(if (mode == 3) BleAddSearchFragment::class.java else AddWifiFragment::class.java, null)
            }

            1 -> {
                // A new Bundle is built on every code 1, so no earlier value carries over.
                bundle = Bundle()
                bundle!!.putSerializable("SMART", data as Serializable?)
                navigation?.openAnimatorFragment(AddScheduleFragment::class.java, bundle)
            }

            2 -> navigation?.openAnimatorFragment(AddWifiFragment::class.java, null)
        }
    }

    override fun onPermission() {
        LocationUtils.get().location()
    }

    override fun onDestroy() {
        LocationUtils.get().destroy()
        // Teardown runs only if initBle ran, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (mConnection != null) {
            getService()?.destroy()
            unregisterReceiver(mGattUpdateReceiver)
            unbindService(mConnection!!)
        }
        super.onDestroy()
    }

    private fun initBle() {
        // The receiver is registered before binding, and RECEIVER_NOT_EXPORTED keeps other apps
        // from sending to it.
        ContextCompat.registerReceiver(this, mGattUpdateReceiver, BleLeService.makeGattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
        val intent = Intent(this, BleLeService::class.java)
        mConnection = BleConnection("AM,YA", "", Constant.UUIDS)
        bindService(intent, mConnection!!, BIND_AUTO_CREATE)
    }

    /**
     * Returns null before initBle runs; once bound, the nullable service property of the
     * connection is passed through unchanged.
     */
    fun getService(): BleLeService? {
        return if (mConnection != null && mConnection != null){
            mConnection!!.service
        }else null
    }

    private val mGattUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // Actions are not filtered, and the action!! throws on an intent that has no action.
            EventBus.getDefault().post(BleEvent(action!!, intent))
        }
    }
}

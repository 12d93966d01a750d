/*
 * Hosts a Bluetooth device screen in one frame layout. When started with a DEVICE extra it opens
 * BleDetailsFragment, and otherwise BleSearchFragment; either way it binds the Bluetooth service
 * in init. Child fragments move between screens through onFragmentValue codes, and several of
 * these choose a Bluetooth or generic fragment from device.flight. The GATT receiver sets the
 * binding's show value that drives a status view, then forwards the action as a BleEvent. Clicking
 * that view either enables Bluetooth or reconnects, and onDestroy undoes the receiver registration
 * and the binding.
 */
package com.galdavel.fragrance.ui.activity.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.IntentUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.Constant
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.ActivityBleBinding
import com.galdavel.fragrance.event.PermissionEvent
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.ui.fragment.basic.AreaFragment
import com.galdavel.fragrance.ui.fragment.device.NameFragment
import com.galdavel.fragrance.ui.fragment.device.OilNameFragment
import com.galdavel.fragrance.ui.fragment.device.RunStatueFragment
import com.galdavel.fragrance.ui.fragment.device.TransferFragment
import com.galdavel.fragrance.ui.fragment.device.ble.BleAddTimerFragment
import com.galdavel.fragrance.ui.fragment.device.ble.BleDetailsFragment
import com.galdavel.fragrance.ui.fragment.device.ble.BleSearchFragment
import com.galdavel.fragrance.ui.fragment.device.ble.BleTimerFragment
import com.galdavel.fragrance.ui.fragment.device.timer.AddTimerFragment
import com.galdavel.fragrance.ui.fragment.device.timer.TimerListFragment
import com.galdavel.fragrance.ui.fragment.main.GaoDeMapFragment
import com.galdavel.fragrance.ui.fragment.main.GoogleMapFragment
import com.dalnevik.ble.BleConnection
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.commons.utils.CountryUtils
import org.greenrobot.eventbus.EventBus

class BleActivity : BaseActivity(), ApplyPermission.OnPermissionListener, View.OnClickListener {

    /**
     * Set in onCreate before init, so the receiver and click handling can dereference it with !!.
     */
    private var bind: ActivityBleBinding? = null

    private var navigation: FragmentNavigation? = null
    private var mConnection: BleConnection? = null
    /**
     * Comes from the launch intent or from code 33; codes 1 and 99 dereference it with !!, so one
     * of those must have set it first.
     */
    private var device: DeviceVo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView(this, R.layout.activity_ble)
        init()
    }

    private fun init() {
        LocationUtils.get().init(this)
        ApplyPermission.get().init(this)
            .bluetooth()
            .gps(true)
            .must(true)
            .popup()
            .listener(this).permission()
        bind!!.click = this
        // Starts at 0, the same value the receiver sets on GATT on or connected.
        bind!!.show = 0
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        val c: Class<*>
        // For example, startActivity(context, vo) opens the details screen, while a launch without
        // the extra opens the search screen.
        if (intent.hasExtra("DEVICE")) {
            device = intent.getSerializableExtra("DEVICE") as DeviceVo?
            c = BleDetailsFragment::class.java
        } else {
            c = BleSearchFragment::class.java
        }
        navigation!!.openFragment(c, null)
        // Called on every launch, so mConnection is non-null after onCreate and onDestroy always
        // runs the Bluetooth teardown.
        initBle()
    }

    override fun onFragmentValue(value: Int, data: Any?) {
        when (value) {
            -1 -> navigation?.openAnimatorFragment(AreaFragment::class.java, null)
            0 -> navigation?.openAnimatorFragment(NameFragment::class.java, null)
            // If flight is true this opens BleTimerFragment, otherwise TimerListFragment.
            1 -> navigation?.openAnimatorFragment(if (device!!.flight) BleTimerFragment::class.java else TimerListFragment::class.java, null)
            2 -> navigation?.openAnimatorFragment(RunStatueFragment::class.java, null)
            3 -> navigation?.openAnimatorFragment(OilNameFragment::class.java, null)
            // When CountryUtils reports isCn it opens GaoDeMapFragment, and otherwise
            // GoogleMapFragment.
            7 -> navigation?.openAnimatorFragment(if (CountryUtils.get().isCn) GaoDeMapFragment::class.java else GoogleMapFragment::class.java, null)
            11 -> navigation?.openAnimatorFragment(TransferFragment::class.java, null)
            33 -> {
                // The device is stored before the details screen opens so that later codes such as
                // 1 and 99 see it; this code uses openReplaceFragment instead of
                // openAnimatorFragment.
                device = data as DeviceVo?
                navigation?.openReplaceFragment(BleDetailsFragment::class.java, null)
            }

            // The Bundle sent by the fragment is passed unchanged to whichever timer screen flight
            // selects.
            99 -> navigation?.openAnimatorFragment(if (device!!.flight) BleAddTimerFragment::class.java else AddTimerFragment::class.java, data as Bundle?)
        }
    }

    override fun onPermission() {
        LocationUtils.get().location()
        // Unlike AddDeviceActivity, this callback also posts a PermissionEvent so EventBus
        // subscribers hear about the grant.
        EventBus.getDefault().post(PermissionEvent())
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while there is no service, for example before binding finishes.
        if (getService() == null) return
        // If Bluetooth is disabled the click enables it; if enabled, it shows loading and
        // reconnects instead.
        if (!getService()!!.isEnabled) {
            getService()?.enable()
        } else {
            showLoading()
            getService()?.reconnect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationUtils.get().destroy()
        if (mConnection != null) {
            getService()?.destroy()
            unregisterReceiver(mGattUpdateReceiver)
            unbindService(mConnection!!)
        }
    }

    private fun initBle() {
        ContextCompat.registerReceiver(this, mGattUpdateReceiver, BleLeService.makeGattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
        val intent = Intent(this, BleLeService::class.java)
        // Unlike AddDeviceActivity, the second constructor argument here is not empty.
        mConnection = BleConnection("AM,YA", "ANM,Amos,AMOS", Constant.UUIDS)
        bindService(intent, mConnection!!, BIND_AUTO_CREATE)
    }

    fun getService(): BleLeService? {
        return if (mConnection != null && mConnection != null) {
            mConnection!!.service
        } else {
            null
        }
    }

    private val mGattUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // Maps ON or CONNECTED to show 0, OFF to 1, and DISCONNECTED to 2; any other action
            // leaves show unchanged but is still posted.
            if ((action == BleConstant.ACTION_GATT_ON) || (action == BleConstant.ACTION_GATT_CONNECTED)) {
                bind!!.show = 0
            } else if (action == BleConstant.ACTION_GATT_OFF) {
                bind!!.show = 1
            } else if (action == BleConstant.ACTION_GATT_DISCONNECTED) {
                // A disconnect while the service reports Bluetooth disabled returns early, so show
                // stays unchanged and no BleEvent is posted.
                if (!(getService()!!.isEnabled)) return
                bind!!.show = 2
            }
            EventBus.getDefault().post(BleEvent(action!!, intent))
        }
    }

    companion object {
        /**
         * Puts the device under DEVICE, so init takes the details path rather than the search
         * path.
         */
        fun startActivity(context: Context, deviceVo: DeviceVo) {
            val intent = Intent(context, BleActivity::class.java)
            intent.putExtra("DEVICE", deviceVo)
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}

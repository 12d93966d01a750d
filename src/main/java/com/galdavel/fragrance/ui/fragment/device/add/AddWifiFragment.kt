/*
 * Shows the phone's current Wi-Fi network and takes its password, then hands a SmartVo to the host
 * as fragment value 1 for the pairing step. A BroadcastReceiver is registered in init and
 * unregistered in onDestroyView. It refreshes wifiInfo when the network state changes, and on
 * Android P and later when location providers change too. Each refresh fills the SSID label and a
 * password saved earlier by AddScheduleFragment.
 */
package com.galdavel.fragrance.ui.fragment.device.add

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.databinding.FragmentAddWifiBinding
import com.galdavel.fragrance.request.ServiceApi
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.utils.WifiUtils

class AddWifiFragment : BaseRequestFragment<FragmentAddWifiBinding>(), View.OnClickListener {

    private var mWifiInfoReceiver: WifiInfoReceiver? = null
    /**
     * Null while Wi-Fi is off or before any broadcast has arrived; next() will not continue while
     * it is null or disconnected.
     */
    private var wifiInfo: WifiInfo? = null

    override fun init() {
        mBind!!.click = this
        initWifi()
    }

    private fun initWifi() {
        if (mWifiInfoReceiver == null) {
            mWifiInfoReceiver = WifiInfoReceiver()
            val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On P and later, switching location on or off also refreshes the network shown.
                filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            }
            requireActivity().registerReceiver(mWifiInfoReceiver, filter)
        }
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.cb_password -> {
                // Copies the checkbox state into the binding variable that the layout reads for
                // the password field.
                mBind!!.password = mBind!!.cbPassword.isChecked
            }
            R.id.image_bank -> {
                popBackStack()
            }
            R.id.btn_next -> {
                next()
            }
        }
    }

    private fun next() {
        if (wifiInfo == null || WifiUtils.isDisconnected(wifiInfo!!)) {
            CommonsUtils.showTips(requireContext(), R.string.not_wifi_tips)
        } else {
            val country = CountryUtils.get().country!!
            // The constructor takes fixed values plus the country. setWifiInfo then adds the
            // network data, the typed password and the value of ServiceApi.getIot().
            val smartVo = SmartVo("AMOS aroma", "12345678", country)
            smartVo.setWifiInfo(
                wifiInfo!!,
                mBind!!.editPassword.text.toString(),
                ServiceApi.getIot()
            )
            fragmentValueObserver.onFragmentValue(1, smartVo)
        }
    }

    private fun setWifiInfo() {
        if (wifiInfo != null) {
            // getSsid must return non-null here; any password saved for that SSID is prefilled.
            val ssid = WifiUtils.getSsid(wifiInfo!!.ssid)!!
            mBind!!.wifiName.text = getString(R.string.wifi_name) + "：" + ssid
            mBind!!.editPassword.setText(
                AppApplication.get().preferences.getWifiPassword(ssid)
            )
        } else {
            mBind!!.wifiName.text = ""
        }
    }

    override fun onDestroyView() {
        if (mWifiInfoReceiver != null) {
            // The receiver is registered on the activity, so it is unregistered there and set to
            // null, letting a later init register it again.
            requireActivity().unregisterReceiver(mWifiInfoReceiver)
            mWifiInfoReceiver = null
        }
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_wifi
    }

    inner class WifiInfoReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action ?: return

            if (TextUtils.equals(action, WifiManager.NETWORK_STATE_CHANGED_ACTION)
                || TextUtils.equals(action, LocationManager.PROVIDERS_CHANGED_ACTION)
            ) {
                val wifiManager =
                    requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
                // connectionInfo is read only while Wi-Fi is enabled; otherwise wifiInfo becomes
                // null and setWifiInfo clears the label.
                wifiInfo = if (wifiManager.isWifiEnabled) wifiManager.connectionInfo else null
                setWifiInfo()
            }
        }
    }
}

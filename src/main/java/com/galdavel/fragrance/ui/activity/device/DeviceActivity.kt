/*
 * Hosts the screens of a device that does not use Bluetooth, starting with DeviceDetailsFragment
 * in a single frame layout. Child fragments send integer codes to onFragmentValue, and each code
 * opens one screen. Most codes open a fragment class, but code 6 builds a RecyclerFragment
 * instance that pages payment records for an id passed as data. The two companion launchers differ
 * only in whether they put a DeviceVo under DEVICE or a Long under NID; this class reads neither
 * extra.
 */
package com.galdavel.fragrance.ui.activity.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.IntentUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.PaymentRecordAdapter
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.sim.PayRecordVo
import com.galdavel.fragrance.request.device.renewal.PaymentRecordReq
import com.galdavel.fragrance.ui.fragment.basic.AreaFragment
import com.galdavel.fragrance.ui.fragment.device.DeviceDetailsFragment
import com.galdavel.fragrance.ui.fragment.device.LiquidLevelFragment
import com.galdavel.fragrance.ui.fragment.device.NameFragment
import com.galdavel.fragrance.ui.fragment.device.OilNameFragment
import com.galdavel.fragrance.ui.fragment.device.RunStatueFragment
import com.galdavel.fragrance.ui.fragment.device.TransferFragment
import com.galdavel.fragrance.ui.fragment.device.renewal.ServiceRenewalFragment
import com.galdavel.fragrance.ui.fragment.device.timer.AddTimerFragment
import com.galdavel.fragrance.ui.fragment.device.timer.TimerListFragment
import com.galdavel.fragrance.ui.fragment.main.GaoDeMapFragment
import com.galdavel.fragrance.ui.fragment.main.GoogleMapFragment
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.commons.ui.RecyclerFragment
import com.dalnevik.commons.utils.CountryUtils

class DeviceActivity : BaseActivity() {

    private var navigation: FragmentNavigation? = null
    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    private fun init() {
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        // DeviceDetailsFragment is always the first screen, whichever extra the activity was
        // started with.
        navigation?.openFragment(DeviceDetailsFragment::class.java, null)
    }

    override fun onFragmentValue(value: Int, data: Any?) {
        // The codes only partly match BleActivity: here 3 opens LiquidLevelFragment and 4 opens
        // OilNameFragment, 5 and 6 cover renewal, and there is no 33.
        when (value) {
            -1 -> navigation?.openAnimatorFragment(AreaFragment::class.java, null)
            0 -> navigation?.openAnimatorFragment(NameFragment::class.java, null)
            1 -> navigation?.openAnimatorFragment(TimerListFragment::class.java, null)
            2 -> navigation?.openAnimatorFragment(RunStatueFragment::class.java, null)
            3 -> navigation?.openAnimatorFragment(LiquidLevelFragment::class.java, null)
            4 -> navigation?.openAnimatorFragment(OilNameFragment::class.java, null)
            5 -> navigation?.openAnimatorFragment(ServiceRenewalFragment::class.java, null)
            6 ->run {
                // Code 6 needs a Long in data, or the cast throws; the list gets the renewal
                // record title, a background colour, PaymentRecordAdapter and a PaymentRecordReq
                // built from that id.
                val fragment = RecyclerFragment().title(R.string.renewal_record).back(R.color.cf8f8f8).create<PayRecordVo, PaymentRecordAdapter.Holder>(PaymentRecordAdapter(), PaymentRecordReq(data as Long))
                // The fragment from create is nullable, and the !! throws if it is null.
                navigation!!.openAnimatorFragment(fragment!!)
            }

            // When CountryUtils reports isCn it opens GaoDeMapFragment, and otherwise
            // GoogleMapFragment.
            7 -> navigation?.openAnimatorFragment(if (CountryUtils.get().isCn) GaoDeMapFragment::class.java else GoogleMapFragment::class.java, null)
            11 -> navigation?.openAnimatorFragment(TransferFragment::class.java, null)
            // Unlike BleActivity, code 99 always opens AddTimerFragment and passes the fragment's
            // Bundle through.
            99 -> navigation?.openAnimatorFragment(AddTimerFragment::class.java, data as Bundle?)
        }
    }

    companion object {
        /**
         * Passes the whole DeviceVo under DEVICE, the same key that BleActivity uses.
         */
        fun startActivity(context: Context, deviceVo: DeviceVo) {
            val intent = Intent(context, DeviceActivity::class.java)
            intent.putExtra("DEVICE", deviceVo)
            IntentUtils.startActivityLeft(context, intent)
        }

        /**
         * This overload passes only a numeric id under NID.
         */
        fun startActivity(context: Context, nid: Long) {
            val intent = Intent(context, DeviceActivity::class.java)
            intent.putExtra("NID", nid)
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}

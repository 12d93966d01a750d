/*
 * Lists SIM renewal entries through DeviceRenewalAdapter, which loads them with RenewedSimReq and
 * handles swipe-refresh. The title-bar action switches the adapter into batch selection. Cancel,
 * or a confirm made with at least one item selected, switches back. Confirm sends the selected
 * iccids in a "CCIDS" bundle to fragmentValueObserver under code 1.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.os.Bundle
import android.view.View

import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.DeviceRenewalAdapter
import com.galdavel.fragrance.databinding.FragmentDeviceRenewalBinding
import com.galdavel.fragrance.event.MeRefreshEvent
import com.galdavel.fragrance.request.device.renewal.RenewedSimReq
import com.dalnevik.commons.ui.BaseRequestFragment

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class DeviceRenewalFragment : BaseRequestFragment<FragmentDeviceRenewalBinding>(),
    View.OnClickListener {

    private var adapter: DeviceRenewalAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_renewal
    }

    override fun init() {
        // Binds this fragment as the layout's click handler, so the cancel and confirm buttons
        // route to onClick.
        mBind!!.click = this
        mBind!!.titleBar.setOther(R.string.batch_renewal, this)
        adapter = DeviceRenewalAdapter(
            mBind!!.swipeRefresh, mBind!!.recyclerView,
            RenewedSimReq(), fragmentValueObserver
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.other -> {
                // Clearing the text and listener hides the batch action while selection mode is
                // active.
                mBind!!.titleBar.setOther("", null)
                mBind!!.show = true
                adapter?.setBatch(true)
            }
            R.id.iv_cancel -> {
                mBind!!.titleBar.setOther(R.string.batch_renewal, this)
                mBind!!.show = false
                adapter?.setBatch(false)
            }
            R.id.iv_confirm -> {
                // Confirm with nothing selected does nothing and leaves batch mode on.
                if (adapter!!.selects.isNotEmpty()) {
                    val ccids = ArrayList<String>()
                    adapter!!.selects.forEach {
                        ccids.add(it.iccid)
                    }
                    val bundle = Bundle()
                    bundle.putStringArrayList("CCIDS", ccids)
                    fragmentValueObserver.onFragmentValue(1, bundle)
                    mBind!!.titleBar.setOther(R.string.batch_renewal, this)
                    mBind!!.show = false
                    adapter?.setBatch(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Posts the refresh before tearing down, so "renewal" listeners update whenever this
        // screen closes.
        EventBus.getDefault().post(MeRefreshEvent("renewal"))
        super.onDestroyView()
    }
}

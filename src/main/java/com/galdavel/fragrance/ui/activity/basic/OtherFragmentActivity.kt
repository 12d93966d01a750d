/*
 * Generic host activity that picks its first screen from the launching intent. The "staff" and
 * "alarm" types build a RecyclerFragment list with a fixed adapter and request, and any other type
 * opens the fragment class passed as "CLASS". The companion startActivity helpers write those
 * extras. Later screens open through onFragmentValue codes and onOther, and an EventBus
 * subscription refreshes the held list on StaffRefreshEvent. Registration in init is paired with
 * unregistration in onDestroy.
 */
package com.galdavel.fragrance.ui.activity.basic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.IntentUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.AlarmAdapter
import com.galdavel.fragrance.adapter.user.StaffAdapter
import com.galdavel.fragrance.event.refres.StaffRefreshEvent
import com.galdavel.fragrance.request.device.WarningListReq
import com.galdavel.fragrance.request.staff.StaffListReq
import com.galdavel.fragrance.ui.fragment.basic.AreaFragment
import com.galdavel.fragrance.ui.fragment.device.renewal.BatchRenewalFragment
import com.galdavel.fragrance.ui.fragment.user.AddStaffFragment
import com.dalnevik.commons.listener.OnOtherListener
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.commons.ui.RecyclerFragment
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OtherFragmentActivity : BaseActivity(), OnOtherListener {

    private var navigation: FragmentNavigation? = null
    /**
     * Defaults to "other", which selects the class-based branch in init.
     */
    private var type = "other"
    /**
     * Set only for the staff and alarm types and null otherwise, so refresh events then do
     * nothing.
     */
    private var fragment: RecyclerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    fun init() {
        // onCreate calls init once, so each instance registers once, matching the single
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        // A missing TYPE falls back to "other". A TYPE extra that is present but not a String
        // returns null and fails the !! check.
        type = if (intent.hasExtra("TYPE")) intent.getStringExtra("TYPE")!! else "other"
        if (type == "staff") {
            fragment = RecyclerFragment()
                .title(R.string.staff_account_manage)
                .back(R.color.cf8f8f8)
                .other(R.mipmap.ic_group_add, this)
                .create(StaffAdapter(), StaffListReq())
            navigation!!.openFragment(fragment!!)
        } else if (type == "alarm") {
            fragment = RecyclerFragment()
                .title(R.string.alarm)
                .back(R.color.cf8f8f8)
                .create(AlarmAdapter(), WarningListReq())
            navigation!!.openFragment(fragment!!)
        } else {
            if (intent.hasExtra("CLASS")) {
                // The cast is unchecked, and a null extra skips opening anything, leaving the
                // frame empty.
                val aClass = intent.getSerializableExtra("CLASS") as Class<out Fragment>?
                if (aClass != null) {
                    navigation!!.openFragment(aClass, null)
                }
            }
        }
    }

    override fun onFragmentValue(value: Int, obj: Any?) {

        // The base handling runs first. After that, code 0 opens AreaFragment and code 1 opens
        // BatchRenewalFragment, with obj cast to Bundle; a non-Bundle obj throws
        // ClassCastException.
        super.onFragmentValue(value, obj)
        when (value) {
            0 -> {
                navigation!!.openAnimatorFragment(AreaFragment::class.java, null)
            }
            1 -> {
                navigation!!.openAnimatorFragment(BatchRenewalFragment::class.java, obj as Bundle?)
            }
        }
    }

    /**
     * The argument is ignored, so every call opens AddStaffFragment.
     */
    override fun onOther(other: Any) {
        navigation!!.openAnimatorFragment(AddStaffFragment::class.java, null)
    }

    /**
     * POSTING delivers the event on the poster's thread, so refresh() runs on whatever thread
     * posted StaffRefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onStaffRefreshEvent(event: StaffRefreshEvent) {
        if (fragment != null) {
            fragment!!.refresh()
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Each helper launches through IntentUtils.startActivityLeft. The class overloads leave TYPE
     * unset, so init takes the class branch.
     */
    companion object {
        fun startActivity(
            context: Context,
            clazz: Class<out Fragment>
        ) {
            val intent = Intent(context, OtherFragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            IntentUtils.startActivityLeft(context, intent)
        }

        fun startActivity(
            context: Context,
            clazz: Class<out Fragment>,
            serializable: Serializable
        ) {
            val intent = Intent(context, OtherFragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            intent.putExtra("SERIALIZABLE", serializable)
            IntentUtils.startActivityLeft(context, intent)
        }

        /**
         * For example, "staff" opens the staff list and "alarm" the warning list, while any other
         * string without a CLASS extra opens nothing.
         */
        fun startActivity(context: Context, type: String) {
            val intent = Intent(context, OtherFragmentActivity::class.java)
            intent.putExtra("TYPE", type)
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}

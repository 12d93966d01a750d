/*
 * Hosts the group screens in one container. Launching it stores the given group in the intent and
 * opens GroupDetailsFragment. After that, fragments ask for the next screen by calling
 * onFragmentValue with a code, which this activity maps to a fragment pushed with an animation
 * through the shared FragmentNavigation.
 */
package com.galdavel.fragrance.ui.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.IntentUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.ui.fragment.basic.AreaFragment
import com.galdavel.fragrance.ui.fragment.device.AuthFragment
import com.galdavel.fragrance.ui.fragment.device.OilNameFragment
import com.galdavel.fragrance.ui.fragment.device.TransferFragment
import com.galdavel.fragrance.ui.fragment.device.timer.AddTimerFragment
import com.galdavel.fragrance.ui.fragment.device.timer.TimerListFragment
import com.galdavel.fragrance.ui.fragment.group.GroupDetailsFragment
import com.galdavel.fragrance.ui.fragment.group.GroupSettingFragment
import com.galdavel.fragrance.ui.fragment.group.SelectDeviceFragment
import com.dalnevik.commons.ui.BaseRequestActivity
import java.io.Serializable

class GroupActivity : BaseRequestActivity() {

    private var navigation: FragmentNavigation? = null
    private var bundle: Bundle? = null

    companion object {
        fun startActivity(context: Context, group: GroupVo?) {
            val intent = Intent(context, GroupActivity::class.java)
            // The group is stored as a Serializable extra under "GROUP"; a null group is accepted
            // and stored as a null extra.
            intent.putExtra("GROUP", group as Serializable?)
            IntentUtils.startActivityLeft(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    private fun init() {
        // navigation must exist before any onFragmentValue call, because every branch goes through
        // it; while it is null, the ?. calls do nothing.
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation?.openFragment(GroupDetailsFragment::class.java, null)
    }

    /**
     * Codes with no branch are ignored. Code 1 needs obj to be an Int, and code 99 needs a Bundle
     * or null; any other type throws ClassCastException at the cast.
     */
    override fun onFragmentValue(value: Int, obj: Any?) {
        when (value) {
            -1 -> navigation?.openAnimatorFragment(AreaFragment::class.java, null)
            0 -> navigation?.openAnimatorFragment(GroupSettingFragment::class.java, null)
            1 -> {
                // A fresh Bundle is built on each call, so value 1 with obj 3 opens
                // SelectDeviceFragment with TYPE = 3 and nothing from earlier calls.
                bundle = Bundle()
                bundle!!.putInt("TYPE", obj as Int)
                navigation?.openAnimatorFragment(SelectDeviceFragment::class.java, bundle)
            }
            2 -> navigation?.openAnimatorFragment(TimerListFragment::class.java, null)
            3 -> navigation?.openAnimatorFragment(AuthFragment::class.java, null)
            4 -> navigation?.openAnimatorFragment(TransferFragment::class.java, null)
            5 -> navigation?.openAnimatorFragment(OilNameFragment::class.java, null)
            99 -> navigation?.openAnimatorFragment(AddTimerFragment::class.java, obj as Bundle?)
        }
    }
}

/*
 * Runs the main tabbed screen: a RadioGroup switches between the home, group, map and me fragments
 * in one container, and a badge shows whether unread push messages exist. On start, the push
 * registration ID is bound for a signed-in user, and a version check runs when CountryUtils
 * reports the CN region. EventBus events keep the badge and the binding current after startup, so
 * the activity registers in init and unregisters in onDestroy.
 */
package com.galdavel.fragrance.ui.activity.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.basic.VersionVo
import com.galdavel.fragrance.db.manager.JpushManager
import com.galdavel.fragrance.event.MeRefreshEvent
import com.galdavel.fragrance.event.basic.JGbindEvent
import com.galdavel.fragrance.event.jpush.JpushEvent
import com.galdavel.fragrance.request.basic.JGBindReq
import com.galdavel.fragrance.request.basic.LastVersionReq
import com.galdavel.fragrance.ui.fragment.main.GaoDeMapFragment
import com.galdavel.fragrance.ui.fragment.main.GoogleMapFragment
import com.galdavel.fragrance.ui.fragment.main.GroupFragment
import com.galdavel.fragrance.ui.fragment.main.HomeFragment
import com.galdavel.fragrance.ui.fragment.main.MeFragment
import com.galdavel.fragrance.weight.dialog.AppUpgradeDialog
import com.dalnevik.commons.ui.BaseRequestActivity
import com.dalnevik.commons.utils.CountryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseRequestActivity(), RadioGroup.OnCheckedChangeListener {

    private var navigation: FragmentNavigation? = null
    private var tvNumber: TextView? = null
    private var rid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        init()
    }

    private fun init() {
        // The flag is saved before privacy() runs, so the call happens only on a launch that finds
        // the flag false.
        if (!AppApplication.get().preferences.isPrivacy) {
            AppApplication.get().preferences.isPrivacy = true
            AppApplication.get().privacy()
        }
        EventBus.getDefault().register(this)
        findViewById<RadioGroup>(R.id.main_group).setOnCheckedChangeListener(this)
        // tvNumber must be found before messageCount runs below, because messageCount dereferences
        // it with !!.
        tvNumber = findViewById(R.id.tv_number)
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation?.openFragment(HomeFragment::class.java, null)

        println(1500232928)
        // Binding is tried only when uid > 0. If the registration ID is still empty here,
        // onJGbindEvent can supply it later.
        if (AppApplication.get().uid > 0) {
            rid = JPushInterface.getRegistrationID(this)
            println("rid:$rid")
            if (!TextUtils.isEmpty(rid))
                JGBindReq(rid)
        }
        messageCount()
        if (CountryUtils.get().isCn)
            LastVersionReq(this, this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radio_home -> navigation?.openFragment(HomeFragment::class.java, null)
            R.id.radio_group -> navigation?.openFragment(GroupFragment::class.java, null)
            R.id.radio_me -> navigation?.openFragment(MeFragment::class.java, null)
            // The map tab uses GaoDeMapFragment in the CN region and GoogleMapFragment elsewhere.
            R.id.radio_map ->
                navigation?.openFragment(if (CountryUtils.get().isCn) GaoDeMapFragment::class.java else GoogleMapFragment::class.java, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onJGbindEvent(event: JGbindEvent) {
        // Acts only while rid is empty, so an ID already bound in init is not bound again. POSTING
        // runs this on whichever thread posted the event.
        if (TextUtils.isEmpty(rid)) {
            rid = event.id
            JGBindReq(rid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJpushEvent(e: JpushEvent) {
        // Runs on the main thread because messageCount changes a view's visibility.
        messageCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeRefreshEvent(e: MeRefreshEvent) {
        if (e.type == "message") {
            messageCount()
        }
    }

    private fun messageCount() {
        // The badge is only shown or hidden, never filled with the number: 3 unread messages
        // simply make tv_number visible, and 0 hides it.
        val count = JpushManager.getInstance().unReadMsgCount
        tvNumber!!.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            LastVersionReq.HASH_CODE -> {
                // Reset first, so the flag is true only when this response finds a newer version;
                // a null response leaves it false.
                AppApplication.get().isVersionRenew = false
                if (t != null) {
                    val versionVo = t as VersionVo
                    // version is a numeric string compared with the installed version code. For
                    // example, "12" against 11 sets the flag and shows the dialog, while "11" does
                    // nothing. A non-numeric value throws NumberFormatException, and a null
                    // version or tips text throws at !!.
                    if (versionVo.version!!.toInt() > AppUtils.getVersionCode(this)) {
                        AppApplication.get().isVersionRenew = true
                        AppUpgradeDialog(this, if (AppUtils.isCN) versionVo.tips!! else versionVo.engtips!!).show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Matches the register call in init, so EventBus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

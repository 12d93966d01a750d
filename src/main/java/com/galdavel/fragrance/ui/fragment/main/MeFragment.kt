/*
 * Builds the profile page: the header shows the stored user, and a MeAdapter list of entries
 * carries badge counts filled in from three requests and from EventBus events. Badges are written
 * by fixed position: index 1 for unread messages, index 2 for alarms, the second-to-last entry for
 * renewals and the last for isVersionRenew. onParseSuccess dispatches each response by its
 * request's HASH_CODE. Item clicks are dispatched by title rather than position, so the staff
 * entry inserted at index 3 does not break navigation.
 */
package com.galdavel.fragrance.ui.fragment.main

import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.main.MeAdapter
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.basic.OperationVo
import com.galdavel.fragrance.bean.device.AlarmVo
import com.galdavel.fragrance.bean.sim.SimVo
import com.galdavel.fragrance.databinding.FragmentMeBinding
import com.galdavel.fragrance.db.manager.JpushManager
import com.galdavel.fragrance.event.MeRefreshEvent
import com.galdavel.fragrance.event.jpush.JpushEvent
import com.galdavel.fragrance.event.user.UserEvent
import com.galdavel.fragrance.request.device.WarningListReq
import com.galdavel.fragrance.request.device.renewal.RenewedSimReq
import com.galdavel.fragrance.request.staff.WhetherStaffReq
import com.galdavel.fragrance.ui.activity.basic.MessageActivity
import com.galdavel.fragrance.ui.activity.basic.OtherFragmentActivity
import com.galdavel.fragrance.ui.activity.basic.PageActivity
import com.galdavel.fragrance.ui.activity.basic.SettingActivity
import com.galdavel.fragrance.ui.activity.user.UserInfoActivity
import com.galdavel.fragrance.ui.fragment.device.DeviceRenewalFragment
import com.galdavel.fragrance.utils.Utils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CountryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 */
class MeFragment : BaseRequestFragment<FragmentMeBinding>(), OnItemClickListener, View.OnClickListener {
    private lateinit var adapter: MeAdapter

    override fun init() {
        mBind!!.click = this
        EventBus.getDefault().register(this)
        // The stored user is asserted non-null, so opening this page without a saved user throws
        // here.
        val info = AppApplication.get().preferences.user!!
        Utils.loadCircleImage(mBind!!.userAvatar, info.avatar, 120)
        mBind!!.nickName.text = getString(R.string.nick_name) + "：" + info.nickname
        mBind!!.userName.text = "ID：" + info.getName()
        adapter = MeAdapter(mBind!!.recyclerView)
        // The last entry's badge is 1 when isVersionRenew is set, else 0.
        adapter.data.get(adapter.data.size - 1).count =
            if (AppApplication.get().isVersionRenew) 1 else 0
        adapter.notifyItemChanged(adapter.data.size - 1)
        adapter.setOnItemClickListener(this)
        messageCount()
        // 是否是员工
        WhetherStaffReq(this, this)

        // 异常查询
        WarningListReq(this, 1)

        // 查询续费->中国
        if (CountryUtils.get().isCn) {
            RenewedSimReq(this, 1)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // 是否是员工
            WhetherStaffReq.HASH_CODE -> {
                // Only a false result adds the staff entry. Inserting at index 3 leaves indexes 1
                // and 2 in place and keeps the last two entries at the same distance from the end,
                // so the other badge positions still hold. The itemCount <= 5 check stops a second
                // insertion once the list is longer than five.
                if (!(t as Boolean)) {
                    if (adapter.itemCount <= 5) {
                        // 非员工时,显示员工账户管理
                        adapter.data
                            .add(3, OperationVo(getString(R.string.staff_account_manage), R.mipmap.ic_me_staff))
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // 异常查询
            WarningListReq.HASH_CODE -> {
                val alarmList = t as MutableList<AlarmVo>
                // Only the first alarm's posttime is compared with the stored alertTime: with
                // posttime 200 and alertTime 150 the badge is 1, and with equal values or an empty
                // list it is 0.
                adapter.data.get(2).count =
                    if (alarmList.isEmpty() || alarmList.get(0).posttime <= AppApplication.get()
                            .preferences.alertTime
                    ) 0 else 1
                adapter.notifyItemChanged(2)
            }

            // 待续费查询
            RenewedSimReq.HASH_CODE -> {
                // The second-to-last entry gets a 0/1 badge for a non-empty list.
                val list = t as MutableList<SimVo>
                adapter.data.get(adapter.data.size - 2).count =
                    if (list.isNotEmpty()) 1 else 0
                adapter.notifyItemChanged(adapter.data.size - 2)
            }

            else -> {}
        }
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Matching on the title string keeps each entry's target correct whatever index it ends up
        // at after the staff insertion; a title with no match does nothing.
        val title = this.adapter.data.get(position).title
        if (title == getString(R.string.authorized_record))
        // 授权记录
            intentActivity(PageActivity::class.java)
        else if (title == getString(R.string.staff_account_manage))
        // 员工账户管理
            OtherFragmentActivity.startActivity(requireContext(), "staff")
        else if (title == getString(R.string.settings))
        // 设置
            intentActivity(SettingActivity::class.java)
        else if (title == getString(R.string.alarm))
        // 报警消息
            OtherFragmentActivity.startActivity(requireContext(), "alarm")
        else if (title == getString(R.string.to_be_renewed))  // 待续费
            OtherFragmentActivity.startActivity(requireContext(), DeviceRenewalFragment::class.java)
        else if (title == getString(R.string.message))
        // 消息管理
            intentActivity(MessageActivity::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJpushEvent(event: JpushEvent) {
        messageCount()
    }

    /**
     * Each event type reloads one badge. Renewal is only queried when CountryUtils reports CN, as
     * in init, and unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeRefreshEvent(event: MeRefreshEvent) {
        when (event.type) {
            "alarm" -> {
                // On this event the alarm list is reloaded in every region.
                WarningListReq(this, 1)
            }

            "message" -> {
                messageCount()
            }

            "renewal" -> {
                if (CountryUtils.get().isCn)
                    RenewedSimReq(this, 1)
            }

            else -> {}
        }
    }

    /**
     * Only the avatar and nickname are refreshed; the ID line set in init is left as it was. Here
     * the avatar is also asserted non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        val user = AppApplication.get().preferences.user!!
        Utils.loadCircleImage(mBind!!.userAvatar, user.avatar!!, 120)
        mBind!!.nickName.text = getString(R.string.nick_name) + "：" + user.nickname
    }

    /**
     * Copies the unread count from JpushManager into the second entry, narrowing it with toInt().
     */
    private fun messageCount() {
        adapter.data.get(1).count =
            JpushManager.getInstance().unReadMsgCount.toInt()
        adapter.notifyItemChanged(1)
    }

    override fun onClick(v: View?) {
        intentActivity(UserInfoActivity::class.java)
    }

    /**
     * Undoes the EventBus registration made in init.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.fragment_me
}

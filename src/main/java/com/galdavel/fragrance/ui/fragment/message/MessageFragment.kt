/*
 * Shows a paged list of push messages that can be refreshed by swiping and extended by load-more
 * through MessageReq. init must run first: it registers with EventBus, builds the adapter and
 * creates messageReq, which the refresh and load-more callbacks use. Results come back through
 * onParseSuccess, which uses the swipe state to choose between replacing and appending and stores
 * the next flag that gates further loading. Push events put new messages at the top, and on
 * destroy the fragment unregisters, marks messages read and posts MeRefreshEvent.
 */
package com.galdavel.fragrance.ui.fragment.message

import android.text.TextUtils
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.basic.MessageAdapter
import com.galdavel.fragrance.entity.jpush.Jpush
import com.galdavel.fragrance.bean.jpush.SystemVo
import com.galdavel.fragrance.db.manager.JpushManager
import com.galdavel.fragrance.event.MeRefreshEvent
import com.galdavel.fragrance.event.jpush.JpushEvent
import com.galdavel.fragrance.request.message.MessageReq
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnItemClickListener {

    private lateinit var adapter: MessageAdapter
    private lateinit var messageReq: MessageReq
    /**
     * Whether the server reported another page; it stays false until the first result arrives, so
     * load-more does nothing before then.
     */
    private var next: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_recycler_title

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.titleBar.setTitle(R.string.message)
        mBind!!.titleBar.setOtherDraw(R.mipmap.ic_notice_setting, this)
        mBind!!.fragmentView.setBackgroundResource(R.color.cf8f8f8)
        adapter = MessageAdapter(mBind!!.recyclerView)
        adapter.setOnItemClickListener(this)
        mBind!!.swipeRefresh.setOnRefreshListener(this)
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        CommonsUtils.setSwipeRefresh(mBind!!.swipeRefresh)
        messageReq = MessageReq(this)
    }

    override fun onRefresh() {
        messageReq.loadPage()
    }

    override fun onLoadMore() {
        if (!next) return
        messageReq.loadNextPage()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        val list = t as List<Jpush>
        // A refresh replaces the list, otherwise the page is appended
        if (mBind!!.swipeRefresh.isRefreshing) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // Stored after the list update so the next onLoadMore sees the flag from this page.
        this.next = next
        mBind!!.swipeRefresh.isRefreshing = false
        // next is passed on so the adapter knows whether to keep offering more pages or show the
        // end.
        adapter.loadMoreComplete(next)
    }

    override fun onClick(view: View?) {
        // Code 0 with no value is what fragmentValueObserver receives for the settings icon in the
        // title bar.
        fragmentValueObserver.onFragmentValue(0, null)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onJpushEvent(event: JpushEvent) {
        adapter.addData(0, event.jpush)
        // After inserting at 0, the former top item now sits at position 1 and is redrawn; this is
        // skipped when the new message is the only item.
        if (adapter.itemCount > 1) {
            adapter.notifyItemChanged(1)
        }
        JpushManager.getInstance().markAllMsgAsRead()
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // this.adapter is needed because the parameter of the same name shadows the field;
        // position indexes its data directly.
        val jpush = this.adapter.data[position] as Jpush
        if (TextUtils.equals(jpush.type, "ctrl")) {
            // A "ctrl" message carries SystemVo JSON whose nid selects the device that
            // DeviceActivity opens.
            val systemVo = Gson().fromJson(jpush.jpushData, SystemVo::class.java)
            DeviceActivity.startActivity(requireContext(), systemVo.nid)
        } else {
            // Any other type hands its raw JSON to the observer under code 1.
            fragmentValueObserver.onFragmentValue(1, jpush.jpushData)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // On leaving, every stored message is marked read and subscribers are told through
        // MeRefreshEvent("message") to refresh.
        JpushManager.getInstance().markAllMsgAsRead()
        EventBus.getDefault().post(MeRefreshEvent("message"))
        super.onDestroy()
    }
}

/*
 * Lists groups in a pull-to-refresh list run by GroupAdapter and fed by GroupReq. A side index
 * lets the user jump to a section, and an input dialog adds a new group. The adapter passes its
 * section keys to the index through onGroupAssort; touching the index shows the key and scrolls to
 * it. The fragment listens on EventBus from init until onDestroyView, renaming entries or
 * reloading the list when group events arrive.
 */
package com.galdavel.fragrance.ui.fragment.main

import android.text.TextUtils
import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.main.GroupAdapter
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.databinding.FragmentAreaBinding
import com.galdavel.fragrance.event.group.GroupEvent
import com.galdavel.fragrance.event.group.GroupRefreshEvent
import com.galdavel.fragrance.request.group.AddGroupReq
import com.galdavel.fragrance.request.group.GroupReq
import com.galdavel.fragrance.ui.activity.group.GroupActivity
import com.galdavel.fragrance.weight.dialog.InputDialog
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.view.AssortView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupFragment : BaseRequestFragment<FragmentAreaBinding>(), AssortView.OnTouchAssortListener,
    OnItemClickListener, GroupAdapter.OnGroupAssortListener,View.OnClickListener,InputDialog.OnInputListener {

    private var adapter: GroupAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_area

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.titleBar.setTitle(R.string.group_manage)
        mBind!!.titleBar.setOtherDraw(R.mipmap.ic_group_add,this)
        mBind!!.assortView.setOnTouchAssortListener(this)
        mBind!!.swipeRefresh.isEnabled = true
        // The adapter gets the refresh layout, list and request, with this fragment as its
        // section-key listener.
        adapter = GroupAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, GroupReq(), this)
        adapter?.setOnItemClickListener(this)
    }

    override fun onTouchAssortListener(value: String?) {
        mBind!!.textAssort.visibility = View.VISIBLE
        mBind!!.textAssort.text = value
        // value must be non-null. indexOf looks up the position of that section key, which the
        // list then scrolls to.
        adapter!!.moveToPosition(adapter!!.indexOf(value!!))
    }

    override fun onTouchAssortUP() {
        mBind!!.textAssort.visibility = View.GONE
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // The adapter parameter shadows the field; the clicked adapter's data supplies the group.
        GroupActivity.startActivity(requireContext(), adapter.data[position] as GroupVo)
    }

    override fun onGroupAssort(assorts: MutableList<String>) {
        mBind!!.assortView.setAssort(assorts)
    }

    override fun onClick(v: View?) {
        // Only the title bar's add icon uses this listener, so any click opens the dialog with
        // empty starting text.
        InputDialog(requireContext(), InputDialog.INPUT.GROUP,"",this).show()
    }

    override fun onInput(value: String) {
        // Its result arrives in onParseSuccess under AddGroupReq.HASH_CODE.
        AddGroupReq(this, this, this, value)
    }

    override fun onParseSuccess(id: Int, result: Any?, end: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, result, end, callBackData)
        // A non-empty result reloads the list; a null or empty result leaves it unchanged.
        when (id) {
            // 添加分组
            AddGroupReq.HASH_CODE -> if (!TextUtils.isEmpty(result as CharSequence?)) adapter!!.refresh()
        }
    }

    /**
     * POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupEvent(groupEvent: GroupEvent) {
        // Type 0 updates the name and type 4 the oil name; other types are ignored. group must be
        // non-null for both.
        when (groupEvent.type) {
            0 -> adapter?.updateName(groupEvent.group!!)
            4 -> adapter?.updateOilName(groupEvent.group!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupRefreshEvent(event:GroupRefreshEvent) {
        adapter!!.refresh()
    }

    override fun onDestroyView() {
        // Matches the register call in init, so events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}

package com.dalnevik.commons.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseViewHolder
import com.dalnevik.commons.R
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.databinding.FragmentRecyclerBinding
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.listener.OnOtherListener

/**
 * A paged list screen built on the fly: RecyclerFragment().title(..).back(..).other(..)
 * .create(adapter, request). With a title it uses fragment_recycler_title, else fragment_recycler.
 * The adapter is wired to the swipe layout, the list and the request in init, which starts the
 * first page.
 */
class RecyclerFragment : BaseRequestFragment<ViewDataBinding>() {

    private var title = 0
    private var back = 0
    private var draw = 0
    private var listener: OnOtherListener? = null
    private var adapter: PageAdapter<*, *>? = null
    private var request: BaseRequest<*>? = null

    /** Title text resource. */
    fun title(title: Int): RecyclerFragment {
        this.title = title
        return this
    }

    /** Background resource (colour) of the screen. */
    fun back(back: Int): RecyclerFragment {
        this.back = back
        return this
    }

    /** Icon at the end of the title bar; a click calls listener.onOther(view). */
    fun other(draw: Int, listener: OnOtherListener): RecyclerFragment {
        this.draw = draw
        this.listener = listener
        return this
    }

    fun <T, VH : BaseViewHolder> create(adapter: PageAdapter<T, VH>, request: BaseRequest<*>): RecyclerFragment? {
        this.adapter = adapter
        this.request = request
        return this
    }

    override fun getLayoutId(): Int = if (title == 0) R.layout.fragment_recycler else R.layout.fragment_recycler_title

    override fun init() {
        val bind = mBind!!
        val swipeRefresh: SwipeRefreshLayout
        val recyclerView: RecyclerView
        if (bind is FragmentRecyclerTitleBinding) {
            bind.titleBar.setTitle(title)
            if (draw != 0) bind.titleBar.setOtherDraw(draw) { listener?.onOther(it) }
            if (back != 0) bind.fragmentView.setBackgroundResource(back)
            swipeRefresh = bind.swipeRefresh
            recyclerView = bind.recyclerView
        } else {
            bind as FragmentRecyclerBinding
            if (back != 0) bind.fragmentView.setBackgroundResource(back)
            swipeRefresh = bind.swipeRefresh
            recyclerView = bind.recyclerView
        }
        val adapter = adapter ?: return
        adapter.initSwipeRefresh(swipeRefresh)
        adapter.initRecycler(recyclerView)
        request?.let { adapter.initRequest(it) }
    }

    /** Reloads the first page. */
    fun refresh() {
        adapter?.refresh()
    }
}

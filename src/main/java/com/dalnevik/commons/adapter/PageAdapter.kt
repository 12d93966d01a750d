/*
 * PageAdapter ties a pull-to-refresh layout, a RecyclerView and a paged network request together
 * so one list can fill, refresh and load further pages. The init block wires them in a fixed
 * order: refresh layout, then recycler, then request, which may start loading at once. During a
 * request, onPreLoadObserver records its tag and may show a loading dialog, onParseSuccess passes
 * results to processingData, and onLoadFinishObserver hides the dialog. The tags list is the
 * shared state used to cancel in-flight requests once the refresh layout leaves the window.
 */
package com.dalnevik.commons.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.View.OnAttachStateChangeListener
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.vallato.framework.pull.listener.OnLoadMoreListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.ui.FrameworkFragmentActivity
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.commons.config.ConfigVo
import com.dalnevik.commons.utils.FailUtils

/**
 * Subclasses supply the item binding from BaseHolderAdapter; any constructor argument may be null
 * and wired in later through the init methods.
 */
abstract class PageAdapter<T, VH : BaseViewHolder>(
    swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<*>?
) : BaseHolderAdapter<T, VH>(), LoadObserver, ParseObserver<Any?>,
    FailSessionObserver, OnRefreshListener, OnLoadMoreListener {
    var swipeRefresh: SwipeRefreshLayout? = null
    var request: BaseRequest<*>? = null
    /**
     * When true, a refresh that returns no items shows an empty view.
     */
    var isEmpty: Boolean = false
    /**
     * Mirrors the next flag from the last parsed page.
     */
    var isNext = false
    /**
     * Request tags recorded before loading; cancelled and cleared on detach.
     */
    var tags: MutableList<String> = ArrayList()
    private var mOnAttachStateChangeListener: OnAttachStateChangeListener? = null
    var mEmptyView: View? = null
    open fun onViewDetached() {}
    /**
     * Returning false skips both the initial refresh spinner and the automatic startRequest.
     */
    open fun isStart(): Boolean {
        return true
    }

    fun initRequest(request: BaseRequest<*>) {
        this.request = request
        registerLoader()
    }

    fun initSwipeRefresh(swipeRefresh: SwipeRefreshLayout) {
        this.swipeRefresh = swipeRefresh
        if (isStart()) swipeRefresh.isRefreshing = true
        setSwipeRefreshColor()
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT)
        swipeRefresh.setOnRefreshListener(this)
        initAttach()
    }

    fun initRecycler(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            // Reads swipeRefresh's context, so the refresh layout must be set before this runs.
            recyclerView.layoutManager = PullLinearLayoutManager(swipeRefresh!!.context)
        }
        recyclerView.adapter = this
        loadMoreModule.setOnLoadMoreListener(this)
    }

    private fun registerLoader() {
        val request = request ?: return
        request.loadObserver(this)
        request.parseObserver(this)
        request.failSessionObserver(this)
        if (isStart()) request.startRequest()
    }

    override fun onRefresh() {
        request!!.loadPage()
    }

    override fun onLoadMore() {
        // Ignores load-more while a refresh is running, so a next page isn't appended to a list
        // about to be replaced.
        if (swipeRefresh!!.isRefreshing) return
        request!!.loadNextPage()
    }

    override fun onPreLoadObserver(id: String) {
        val request = request
        if (!tags.contains(request!!.tag)) tags.add(request.tag)
        // The loading dialog is shown only when id differs from the request's requestId as text.
        if (!TextUtils.equals(id, request.requestId.toString())) showLoading()
    }

    override fun onLoadFinishObserver(id: String) {
        if (tags.contains(id)) tags.remove(id)
        dismissLoading()
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        // Shows the failure text, then stops both load-more and the refresh spinner.
        TipsDialog.init(context)!!.content(FailUtils.getNetworkFail(context, failCode, errorInfo!!))
        loadMoreComplete(false)
        swipeRefresh!!.isRefreshing = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (t == null) return
        // Assumes the parsed result is a list of T; the cast is unchecked.
        processingData(t as MutableList<T>, next)
    }

    fun processingData(list: List<T>, next: Boolean) {
        val size = list.size
        // The spinner state picks the mode: with it on, 0 items and isEmpty true, the list is
        // cleared and the empty view added; with it off, 3 items are appended.
        if (swipeRefresh!!.isRefreshing) {
            setNewInstance(list)
            if (isEmpty && size <= 0) {
                addEmpty()
            }
        } else {
            if (size > 0) {
                addData(list)
            }
        }
        isNext = next
        swipeRefresh!!.isRefreshing = false
        // Passing next tells the load-more module whether another page may be requested.
        loadMoreComplete(next)
    }

    fun addEmpty() {
        if (mEmptyView != null) {
            setEmptyView(mEmptyView!!);
        } else {
            // Fallback resolves a layout name from ConfigVo; a blank name sets no empty view.
            val layout = ConfigVo.get().emptyLayout
            if (!TextUtils.isEmpty(layout)) {
                setEmptyView(
                    context.resources.getIdentifier(
                        layout, "layout", context.packageName
                    )
                )
            }
        }
    }

    /**
     * The context must be a FrameworkFragmentActivity or the cast throws.
     */
    fun showLoading() {
        (context as FrameworkFragmentActivity).showLoading()
    }

    fun dismissLoading() {
        (context as FrameworkFragmentActivity).dismissLoading()
    }

    // Cancels pending requests and cleans up once the refresh layout leaves the window.
    private fun initAttach() {
        // The null check keeps one listener however often initSwipeRefresh is called.
        if (mOnAttachStateChangeListener == null) {
            mOnAttachStateChangeListener = object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    dismissLoading()
                    HttpTool.get().cancelTags(tags)
                    tags.clear()
                    onViewDetached()
                    // The listener removes itself, so cleanup runs once.
                    swipeRefresh!!.removeOnAttachStateChangeListener(mOnAttachStateChangeListener!!)
                }
            }
            swipeRefresh!!.addOnAttachStateChangeListener(mOnAttachStateChangeListener!!)
        }
    }

    private fun setSwipeRefreshColor() {
        // Needs at least three colour strings that Color.parseColor accepts.
        val colors = ConfigVo.get().refreshColors
        swipeRefresh!!.setColorSchemeColors(
            Color.parseColor(colors[0]),
            Color.parseColor(colors[1]),
            Color.parseColor(colors[2])
        )
    }

    fun setParameters(key: String, value: String) {
        // Turning the spinner on first makes processingData replace the list rather than append.
        swipeRefresh!!.isRefreshing = true
        request!!.addParam(NameValueParams(key, value))
        request!!.startRequest()
    }

    fun refresh() {
        swipeRefresh!!.isRefreshing = true
        request!!.loadPage()
    }

    fun setLocalList(list: Collection<T>?) {
        setList(list)
        // A local list has no further pages.
        loadMoreComplete(false)
    }

    /**
     * Runs after the property initialisers, so the null defaults above don't overwrite these
     * assignments.
     */
    init {
        if (swipeRefresh != null) initSwipeRefresh(swipeRefresh)
        if (recyclerView != null) initRecycler(recyclerView)
        if (request != null) initRequest(request)
    }
}

package com.vallato.framework.pull.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.holder.BaseViewHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.listener.OnLoadMoreListener
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * RecyclerView adapter over data, with optional header views (in one vertical row above the items),
 * an empty view (shown instead of the items while data is empty) and a load-more module. Item
 * holders are built from getLayoutResId() and the VH class given as type argument: an inner class
 * gets (adapter, view), a nested one (view).
 */
abstract class BaseHolderAdapter<T, VH : BaseViewHolder> : RecyclerView.Adapter<BaseViewHolder>() {
    var data: MutableList<T> = ArrayList()
    /** The RecyclerView this adapter is attached to; set when it is attached. */
    lateinit var recyclerView: RecyclerView
    val context: Context
        get() = recyclerView.context
    val loadMoreModule = LoadMoreModule()
    private var onItemClickListener: OnItemClickListener? = null
    private var headerLayout: LinearLayout? = null
    private var emptyLayout: FrameLayout? = null

    abstract fun getLayoutResId(): Int

    abstract fun initHolder(holder: VH, item: T, position: Int)

    private val headerCount: Int
        get() = if (headerLayout == null) 0 else 1

    private fun isEmptyShown() = emptyLayout != null && data.isEmpty()

    override fun getItemCount() = headerCount + if (isEmptyShown()) 1 else data.size

    override fun getItemViewType(position: Int) =
        if (position < headerCount) HEADER_VIEW else if (isEmptyShown()) EMPTY_VIEW else 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (getItemViewType(position) == 0) 1 else manager.spanCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val fixed = if (viewType == HEADER_VIEW) headerLayout else if (viewType == EMPTY_VIEW) emptyLayout else null
        if (fixed != null) {
            (fixed.parent as? ViewGroup)?.removeView(fixed)
            return BaseViewHolder(fixed)
        }
        val holder = createHolder(LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false))
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition - headerCount
            if (position in data.indices) onItemClickListener?.onItemClick(this, v, position)
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.itemViewType != 0) return
        val index = position - headerCount
        initHolder(holder as VH, data[index], index)
        if (index == data.size - 1) loadMoreModule.onLastItemBound()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createHolder(view: View): VH {
        val cls = holderClass(javaClass)
        return if (cls.isMemberClass && !Modifier.isStatic(cls.modifiers)) {
            cls.getDeclaredConstructor(cls.enclosingClass, View::class.java).newInstance(this, view) as VH
        } else {
            cls.getDeclaredConstructor(View::class.java).newInstance(view) as VH
        }
    }

    /** The first BaseViewHolder class among the type arguments up the superclass chain. */
    private fun holderClass(clazz: Class<*>): Class<*> {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                if (it is Class<*> && BaseViewHolder::class.java.isAssignableFrom(it)) return it
            }
        }
        return holderClass(clazz.superclass)
    }

    fun getItem(position: Int): T = data[position]

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /** Replaces the items with a copy of list (none for null). */
    fun setList(list: Collection<T>?) {
        data = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun setNewInstance(list: List<T>?) = setList(list)

    fun setData(list: Collection<T>) = setList(list)

    fun addData(list: Collection<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(position: Int, list: Collection<T>) {
        data.addAll(position, list)
        notifyDataSetChanged()
    }

    fun addData(position: Int, item: T) {
        data.add(position, item)
        notifyDataSetChanged()
    }

    fun remove(item: T) {
        data.remove(item)
        notifyDataSetChanged()
    }

    fun clean() {
        data.clear()
        notifyDataSetChanged()
    }

    fun addHeaderView(view: View) {
        if (headerLayout == null) {
            headerLayout = LinearLayout(view.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        headerLayout!!.addView(view)
        notifyDataSetChanged()
    }

    /** Shows view while data is empty; it replaces an earlier empty view. */
    fun setEmptyView(view: View) {
        if (emptyLayout == null) {
            emptyLayout = FrameLayout(view.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        emptyLayout!!.removeAllViews()
        emptyLayout!!.addView(view)
        notifyDataSetChanged()
    }

    fun setEmptyView(layoutResId: Int) = setEmptyView(LayoutInflater.from(context).inflate(layoutResId, recyclerView, false))

    /** Scrolls so that the item at position (an index in data) is at the top. */
    fun moveToPosition(position: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position + headerCount, 0)
    }

    /**
     * Ends a load (of a first or next page); next tells whether there are more pages to load.
     */
    fun loadMoreComplete(next: Boolean) {
        loadMoreModule.loading = false
        loadMoreModule.hasMore = next
    }

    /**
     * Asks its listener for the next page when the last item is shown, once per load, while the
     * last load said there are more pages. A null listener turns loading more off.
     */
    inner class LoadMoreModule {
        private var listener: OnLoadMoreListener? = null
        internal var loading = false
        internal var hasMore = true

        fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
            this.listener = listener
        }

        internal fun onLastItemBound() {
            if (listener == null || loading || !hasMore) return
            loading = true
            recyclerView.post { listener?.onLoadMore() }
        }
    }

    companion object {
        private const val HEADER_VIEW = 0x10000111
        private const val EMPTY_VIEW = 0x10000555
    }
}

/*
 * Shows the group list sorted by index letter below one header row and reports which letters
 * occur. Each server result creates the header once, shows numOfRemaining in it, sorts the groups,
 * replaces the data with them and then gives the listener the distinct letters in sorted order.
 * indexOf maps a letter to a data index for jumping there, and updateName and updateOilName patch
 * one group in place. Because the header takes adapter position 0, data index i is drawn at
 * position i + 1.
 */
package com.galdavel.fragrance.adapter.main

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.group.GroupDataVo
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.databinding.ItemGroupBinding
import com.galdavel.fragrance.ui.activity.group.GroupActivity
import com.dalnevik.commons.adapter.PageAdapter

import java.util.Locale

/**
 * 分组列表适配器
 */
class GroupAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?, groupAssortListener: OnGroupAssortListener) : PageAdapter<GroupVo, GroupAdapter.Holder>(swipeRefresh, recyclerView, request), View.OnClickListener {
    /**
     * The header reuses the item_group layout; it is inflated on the first result and kept for
     * later results.
     */
    private  var headerBind: ItemGroupBinding? = null
    var groupAssortListener: OnGroupAssortListener

    init {
        this.groupAssortListener = groupAssortListener

    }

    // 用来分组显示tag
    private val assortList: MutableList<String> = ArrayList()


    override fun initHolder(holder: Holder, item: GroupVo, positon: Int) {
        holder.setContent(item)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        val vo: GroupDataVo = t as GroupDataVo
        if (headerBind == null) {
            addHeader()
        }
        if (headerBind != null)
            headerBind!!.groupNumber.setText(vo.numOfRemaining.toString())
        // sortData calls setNewInstance, so each result replaces the list rather than appending a
        // page.
        sortData(vo.groupDatas)
        isNext = next
        loadMoreComplete(next)
        swipeRefresh!!.isRefreshing = false
        assortList.clear()
        for (assort in vo.groupDatas) {
            if (!assortList.contains(assort.letter)) {
                assortList.add(assort.letter)
            }
        }

        groupAssortListener.onGroupAssort(assortList)
    }

    private fun addHeader() {
        headerBind = DataBindingUtil.inflate<ItemGroupBinding>(LayoutInflater.from(context), R.layout.item_group, null, false);
        headerBind!!.groupName.setOnClickListener(this);
        addHeaderView(headerBind!!.getRoot())
    }

    /**
     * Sorts "#" after everything else, then by the code of the first character, then by the full
     * string. Example: "B" against "a" gives 66 - 97 = -31, so uppercase comes first. "ab" against
     * "ac" ties on the first character and compareTo puts "ab" first. Only the sign of 27 and -27
     * matters.
     */
    private fun sortData(list: MutableList<GroupVo>?) {
        if (list != null) {
            list.sortWith(object: Comparator<GroupVo>  {
                override fun compare(o1: GroupVo, o2: GroupVo): Int {
                    // "#" 排在最后
                    if (TextUtils.equals(o1.letter, "#")) {
                        return if (TextUtils.equals(o2.letter, "#")) 0 else 27
                    }
                    if (TextUtils.equals(o2.letter, "#")) {
                        return -27
                    }
                    val result: Int = o1.letter!!.toCharArray().get(0) - o2.letter!!.toCharArray().get(0)
                    return if (result == 0) o1.letter!!.compareTo(o2.letter!!) else result
                }
            })
        }
        // The list is set even when null.
        setNewInstance(list)
    }

    /**
     * Matches a whole letter, ignoring case, and returns its data index without the header offset.
     * Example: "A" finds the first group with letter "a". A letter with no match also gives 0, the
     * same as the first group.
     */
    fun indexOf(goLetter: String): Int {
        val letter = goLetter.lowercase(Locale.getDefault())
        run {
            var i = 0
            for (vo in data) {
                if (TextUtils.equals(letter, vo!!.letter!!.lowercase(Locale.getDefault()))) {
                    return i
                }
                ++i
            }
        }
        return 0
    }

    /**
     * Only the first group with the same gid is renamed, and i + 1 skips the header when
     * redrawing.
     */
    fun updateName(group: GroupVo) {
        val len: Int = data.size
        for (i in 0 until len) {
            if (data[i]!!.gid == group.gid) {
                data[i]!!.name=(group.name)
                notifyItemChanged(i + 1)
                break
            }
        }
    }


    /**
     * Same lookup as updateName, copying only oilName.
     */
    fun updateOilName(group: GroupVo) {
        val len: Int = data.size
        for (i in 0 until len) {
            if (data[i]!!.gid == group.gid) {
                data[i]!!.oilName=(group.oilName)
                notifyItemChanged(i + 1)
                break
            }
        }
    }


    /**
     * Only the header's groupName registers this listener; it opens GroupActivity with no group.
     */
    override fun onClick(view: View?) {
        GroupActivity.Companion.startActivity(context, null)
    }



    override fun getLayoutResId(): Int {
        return R.layout.item_group
    }

    class Holder(view: View) : BaseBindHolder<ItemGroupBinding>(view) {
        fun setContent(group: GroupVo) {
            itemBind!!.groupName.setText(group.name)
            itemBind!!.groupNumber.setText(group.count.toString())
        }

    }



    interface OnGroupAssortListener {
        /**
         * 获取字母分类
         */
        fun onGroupAssort(assorts: MutableList<String>)
    }

}

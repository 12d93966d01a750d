/*
 * Drives a string adapter with one header inside a Robolectric activity through three pages,
 * counting how often the next page is asked for and recording clicked items. Each page is set or
 * appended, then loadMoreComplete reports whether another page follows. The main looper is idled
 * before each count so that queued work has run.
 */
package com.vallato.framework

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.listener.OnLoadMoreListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The list adapter asks for the next page while there is one, and reports clicks by data index. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = android.app.Application::class)
class BaseHolderAdapterTest {

    class TextAdapter : BaseHolderAdapter<String, TextAdapter.Holder>() {
        override fun getLayoutResId() = android.R.layout.simple_list_item_1
        override fun initHolder(holder: Holder, item: String, position: Int) = holder.show(item)

        inner class Holder(view: View) : BaseViewHolder(view) {
            fun show(item: String) {
                (itemView as TextView).text = item
            }
        }
    }

    /**
     * Gives three labels per page numbered on from the previous page: page(2) is "item 4", "item
     * 5", "item 6", because (2 - 1) * 3 + 1 = 4.
     */
    private fun page(n: Int) = (1..3).map { "item ${(n - 1) * 3 + it}" }

    /**
     * Runs everything queued on the main looper, so work posted by the adapter or RecyclerView is
     * done before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pagesAndClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = PullLinearLayoutManager(activity)
        activity.setContentView(recyclerView)
        val adapter = TextAdapter()
        recyclerView.adapter = adapter
        var pagesAsked = 0
        val clicked = ArrayList<String>()
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                pagesAsked++
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
                clicked.add(adapter.data[position] as String)
            }
        })
        // The header takes adapter position 0, so every data row sits one adapter position after
        // its data index.
        adapter.addHeaderView(TextView(activity))

        adapter.setList(page(1))
        adapter.loadMoreComplete(true)
        idle()
        // One request after the first page, because loadMoreComplete(true) said more is available.
        assertEquals(1, pagesAsked)
        adapter.addData(page(2))
        adapter.loadMoreComplete(true)
        idle()
        assertEquals(2, pagesAsked)
        adapter.addData(page(3))
        adapter.loadMoreComplete(false)
        idle()
        // Still 2: after loadMoreComplete(false) no further page is asked for.
        assertEquals(2, pagesAsked)
        // 10 is the header plus the nine items of three pages.
        assertEquals(10, adapter.itemCount)

        // Adapter position 2 is data index 1 once the header is subtracted, so the listener's
        // lookup of adapter.data[position] must yield "item 2", which is also the text bound to
        // that row.
        recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf("item 2"), clicked)
        assertEquals("item 2", (recyclerView.findViewHolderForAdapterPosition(2)!!.itemView as TextView).text)
    }
}

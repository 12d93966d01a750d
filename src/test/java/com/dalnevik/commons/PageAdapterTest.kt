/*
 * Runs paging over a real HTTP round trip: PageReq sends its page number as pageId, the in-process
 * server answers with that slice and a next flag, and BaseRequest posts the result to the main
 * looper, which waitFor drains. One test wires the adapter to a bare SwipeRefreshLayout and
 * RecyclerView; the other leaves that wiring to RecyclerFragment.
 */
package com.dalnevik.commons

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.commons.ui.RecyclerFragment
import com.sun.net.httpserver.HttpServer
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.bean.ResultBean
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseViewHolder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/** PageAdapter paging, alone and in a RecyclerFragment, against a local server of 45 items in pages of 20. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageAdapterTest {

    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the theme is in place when the activity's views are
            // made.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The container is the activity's whole content; tests add the list or the fragment to
            // it through CONTAINER.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    class ItemAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: PageReq?) :
        PageAdapter<String, ItemAdapter.Holder>(swipeRefresh, recyclerView, request) {
        override fun getLayoutResId() = android.R.layout.simple_list_item_1
        override fun initHolder(holder: Holder, item: String, position: Int) {
            (holder.itemView as TextView).text = item
        }
        /**
         * Being an inner class, its constructor takes the enclosing adapter as a hidden first
         * argument besides the view.
         */
        inner class Holder(view: View) : BaseViewHolder(view)
    }

    class PageReq(private val domain: String) : BaseRequest<List<String>>() {
        /**
         * addParams reads this when startRequest runs, so loadPage and loadNextPage change it
         * before the call.
         */
        private var page = 1
        override fun getApi() = "list.do"
        override fun getDomain() = domain
        override fun getRequestType() = HttpRequestType.GET_
        override fun addParams(params: MutableList<NameValueParams>) {
            params.add(NameValueParams("pageId", page))
        }
        /**
         * The server's status becomes the result code, so 200 counts as success; msg stays null.
         */
        override fun parseResultData(data: String): ResultBean<List<String>> {
            val json = JSONObject(data)
            val items = json.getJSONArray("data").let { a -> List(a.length()) { a.getString(it) } }
            return ResultBean(json.getInt("status"), getApi(), items, json.getBoolean("next"), null)
        }
        override fun loadPage() {
            page = 1
            startRequest()
        }
        override fun loadNextPage() {
            page++
            startRequest()
        }
    }

    /**
     * Port 0 lets the system pick a free port, read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/list.do") { exchange ->
            val page = Regex("pageId=(\\d+)").find(exchange.requestURI.query)!!.groupValues[1].toInt()
            // Page p gets items 20p-19 to min(20p, 45): page 1 is item1 to item20, page 3 item41
            // to item45.
            val items = (page * 20 - 19..minOf(page * 20, 45)).joinToString(",") { "\"item$it\"" }
            // Page 2 gives 40 < 45, so next is true; page 3 gives 60 < 45, false.
            val body = """{"status":200,"data":[$items],"next":${page * 20 < 45}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Polls for up to ten seconds, running queued main-looper tasks between checks so that posted
     * observer calls happen; on timeout it returns quietly and the next assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pagesAppendUntilTheLastAndRefreshStartsAgain() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val swipeRefresh = SwipeRefreshLayout(activity)
        val recyclerView = RecyclerView(activity)
        swipeRefresh.addView(recyclerView)
        activity.findViewById<FrameLayout>(CONTAINER).addView(swipeRefresh)
        val domain = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/"
        // The test expects creating the adapter to load page 1 by itself.
        val adapter = ItemAdapter(swipeRefresh, recyclerView, PageReq(domain))

        // Also waits for the refresh indicator to stop, so that the load has finished.
        waitFor { adapter.data.size == 20 && !adapter.swipeRefresh!!.isRefreshing }
        assertEquals("item1", adapter.data[0])
        adapter.onLoadMore()
        waitFor { adapter.data.size == 40 }
        adapter.onLoadMore()
        waitFor { adapter.data.size == 45 }
        assertEquals((1..45).map { "item$it" }, adapter.data)
        assertFalse(adapter.isNext)

        // Refreshing starts again at page 1 and replaces the 45 items instead of adding to them.
        adapter.refresh()
        waitFor { !adapter.swipeRefresh!!.isRefreshing }
        assertEquals((1..20).map { "item$it" }, adapter.data)
    }

    @Test
    fun recyclerFragmentWiresItsAdapterToTheTitledList() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val adapter = ItemAdapter(null, null, null)
        val domain = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/"
        val fragment = RecyclerFragment().title(R.string.network_fail).create(adapter, PageReq(domain))!!
        // commitNow runs the transaction at once, so the fragment's views exist before the waits.
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()

        waitFor { adapter.data.size == 20 && !adapter.swipeRefresh!!.isRefreshing }
        assertSame(adapter, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter)
        assertEquals(activity.getString(R.string.network_fail), activity.findViewById<TextView>(R.id.title).text)
        adapter.onLoadMore()
        waitFor { adapter.data.size == 40 }
        fragment.refresh()
        waitFor { !adapter.swipeRefresh!!.isRefreshing }
        assertEquals((1..20).map { "item$it" }, adapter.data)
    }

    companion object {
        const val CONTAINER = 0x7f7f0001
    }
}

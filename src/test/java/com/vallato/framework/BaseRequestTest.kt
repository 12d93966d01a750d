/*
 * Sends requests to a local JDK HttpServer on a free port, which wraps what it received (method,
 * raw query, body and lang header) in a JSON envelope. This lets each test check how parameters
 * and headers went out and which observer got the outcome. TestReq registers itself as load, parse
 * and fail-session observer and appends each callback to a shared list. run starts a request and
 * idles the main looper until three events arrive or ten seconds pass. A path ending in fail.do
 * gets status "401" in the envelope while the HTTP status stays 200.
 */
package com.vallato.framework

import android.os.Looper
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.vallato.framework.app.FrameworkApplication
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.bean.ResultBean
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import java.net.InetSocketAddress
import java.net.ServerSocket

/** A request goes over HTTP and its outcome reaches the right observer on the main thread. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = FrameworkApplication::class)
class BaseRequestTest {
    private lateinit var server: HttpServer
    /**
     * Starts empty in each test, since JUnit makes a new instance of the test class for every test
     * method.
     */
    private val events = ArrayList<String>()

    /** Answers with the envelope the server of the app sends; "data" echoes what was received. */
    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; url reads the chosen port back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val received = exchange.requestMethod + " " + exchange.requestURI.rawQuery + " " +
                    exchange.requestBody.bufferedReader().readText() + " " + exchange.requestHeaders.getFirst("lang")
            // The failure is carried only inside the body, so it must be detected from the
            // envelope's status and not from the HTTP code.
            val status = if (exchange.requestURI.path.endsWith("fail.do")) "401" else "200"
            val body = Gson().toJson(mapOf("status" to status, "message" to "Authentication failed.", "data" to received, "next" to true))
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    inner class TestReq(private val domain: String, private val api: String, private val type: HttpRequestType) :
        BaseRequest<BaseVo<String>>(), LoadObserver, ParseObserver<Any?>, FailSessionObserver {
        // Registers all three observers before any startRequest, so no callback of the request is
        // missed.
        init {
            loadObserver(this)
            parseObserver(this)
            failSessionObserver(this)
        }

        override fun getApi() = api
        override fun getDomain() = domain
        override fun getRequestType() = type
        override fun addHeaders(headers: HashMap<String, String>) {
            headers["lang"] = "en_US"
        }

        override fun addParams(params: MutableList<NameValueParams>) {
            params.add(NameValueParams("name", "a b"))
        }

        override fun parseResultData(data: String): ResultBean<BaseVo<String>>? {
            val vo = Gson().fromJson<BaseVo<BaseVo<String>>>(data, getType(javaClass))
            // Any status other than "200" becomes code 400: the fail.do envelope's "401" reaches
            // onFailSession as 400, and its message is passed through as the error text.
            return ResultBean(if (vo.status == "200") 200 else 400, domain + api, vo.data, vo.next, vo.message)
        }

        override fun loadPage() {}
        override fun loadNextPage() {}
        override fun onPreLoadObserver(id: String) { events.add("pre $id") }
        override fun onLoadFinishObserver(id: String) { events.add("finish $id") }
        override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) { events.add("parse $id $t $next") }
        override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) { events.add("fail $id $failCode $errorInfo") }
    }

    private fun run(request: TestReq): List<String> {
        request.startRequest()
        val end = System.currentTimeMillis() + 10000
        // Waits for the pre, finish and outcome events. Idling delivers what the network work
        // posted to the main thread, and the sleep leaves that work time to progress.
        while (events.size < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return events
    }

    private val url get() = "http://127.0.0.1:" + server.address.port + "/"
    /**
     * The tests expect every callback to carry the hash of the string "TestReq" as its id.
     */
    private val id = "TestReq".hashCode()

    @Test
    fun successReachesParseObserver() {
        val events = run(TestReq(url, "ok.do", HttpRequestType.POST_))
        // With POST the raw query is null and the parameter arrives in the body as name=a%20b,
        // with the space percent-encoded. The lang header arrives as en_US, and next is true from
        // the envelope.
        assertEquals(listOf("pre $id", "finish $id", "parse $id POST null name=a%20b en_US true"), events)
    }

    @Test
    fun serverFailureReachesFailSessionObserver() {
        // Checks only the failure code and message, not what the server received for a GET.
        val events = run(TestReq(url, "fail.do", HttpRequestType.GET_))
        assertEquals(listOf("pre $id", "finish $id", "fail $id 400 Authentication failed."), events)
    }

    @Test
    fun networkErrorReachesFailSessionObserver() {
        // Binds a free port and closes it at once, so nothing should be listening there and the
        // request fails without a response.
        val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val events = run(TestReq("http://127.0.0.1:$port/", "ok.do", HttpRequestType.POST_))
        assertEquals(3, events.size)
        // Only the prefix is fixed, since the error text after the code comes from the network
        // layer.
        assert(events[2].startsWith("fail $id ${Config.NETWORK_ERROR} ")) { events[2] }
    }
}

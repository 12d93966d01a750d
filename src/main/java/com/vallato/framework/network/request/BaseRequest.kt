package com.vallato.framework.network.request

import android.os.Handler
import android.os.Looper
import com.vallato.framework.Config
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.bean.ResultBean
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A request to getDomain() + getApi(). It is sent off the main thread by HttpTool, and every
 * observer is called on the main thread: onPreLoadObserver(tag), then onLoadFinishObserver(tag),
 * then onParseSuccess for a result with code 200 or onFailSession for any other result, an HTTP
 * status other than 200 or a network error (Config.NETWORK_ERROR).
 */
abstract class BaseRequest<T> {
    /**
     * Every instance of the same subclass gets the same id.
     */
    val requestId: Int = javaClass.simpleName.hashCode()
    /** Tag of the HTTP calls, for HttpTool.cancelTags; the requestId as text. */
    val tag: String = requestId.toString()
    private var loadObserver: LoadObserver? = null
    private var parseObserver: ParseObserver<*>? = null
    private var failSessionObserver: FailSessionObserver? = null
    /** Params set with addParam, sent with those of addParams; a later one replaces one with the same key. */
    private val extraParams: MutableList<NameValueParams> = ArrayList()
    private val handler = Handler(Looper.getMainLooper())

    abstract fun getApi(): String

    abstract fun getDomain(): String

    abstract fun addParams(params: MutableList<NameValueParams>)

    /** Turns the answer's text into a result, or null when it has already reported a failure. */
    abstract fun parseResultData(data: String): ResultBean<T>?

    /** Starts again from the first page. */
    abstract fun loadPage()

    abstract fun loadNextPage()

    open fun addHeaders(headers: HashMap<String, String>) {}

    open fun getRequestType(): HttpRequestType = HttpRequestType.POST_

    fun loadObserver(observer: LoadObserver) {
        loadObserver = observer
    }

    /** Takes an observer of any type, so that it can be set through a BaseRequest<*>. */
    fun parseObserver(observer: ParseObserver<*>) {
        parseObserver = observer
    }

    fun failSessionObserver(observer: FailSessionObserver) {
        failSessionObserver = observer
    }

    fun addParam(param: NameValueParams) {
        extraParams.removeAll { it.key == param.key }
        extraParams.add(param)
    }

    /**
     * Reports a failure to the FailSessionObserver on the main thread.
     */
    fun failSession(code: Int, msg: String?, data: Any?) {
        handler.post { failSessionObserver?.onFailSession(requestId, code, msg, data) }
    }

    fun startRequest() {
        val params: MutableList<NameValueParams> = ArrayList()
        addParams(params)
        params.addAll(extraParams)
        val headers = HashMap<String, String>()
        addHeaders(headers)
        handler.post { loadObserver?.onPreLoadObserver(tag) }
        HttpTool.get().request(getRequestType(), getDomain() + getApi(), tag, headers, params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { loadObserver?.onLoadFinishObserver(tag) }
                failSession(Config.NETWORK_ERROR, e.message, null)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    response.body()?.string() ?: ""
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                handler.post {
                    loadObserver?.onLoadFinishObserver(tag)
                    if (response.code() != 200) {
                        failSession(response.code(), response.message(), null)
                        return@post
                    }
                    val result = parseResultData(body) ?: return@post
                    if (result.code == 200) {
                        @Suppress("UNCHECKED_CAST")
                        (parseObserver as ParseObserver<T>?)?.onParseSuccess(requestId, result.data, result.next, null)
                    } else {
                        failSession(result.code, result.msg, null)
                    }
                }
            }
        })
    }

    /**
     * The type argument given to the first generic superclass of clazz, e.g. BaseVo<UserVo> for a
     * request declared as BeanRequest<BaseVo<UserVo>>.
     */
    fun getType(clazz: Class<*>): Type {
        val superclass = clazz.genericSuperclass
        if (superclass is ParameterizedType) return superclass.actualTypeArguments[0]
        return getType(clazz.superclass)
    }
}

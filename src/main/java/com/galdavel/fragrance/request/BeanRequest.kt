package com.galdavel.fragrance.request

import android.text.TextUtils
import com.vallato.framework.Config
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.ResultBean
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.google.gson.Gson
import com.galdavel.fragrance.app.AppApplication
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

abstract class BeanRequest<T : Any> : BaseRequest<T> {
    /**
     * api接口
     * @param loadObserver     加载框
     * @param parseObserver    解析出来的实体
     * @param failSessionObserver  Session失效重新登录
     */
    constructor(
        loadObserver: LoadObserver?,
        parseObserver: ParseObserver<in T>?,
        failSessionObserver: FailSessionObserver?
    ) {
        @Suppress("LeakingThis")
        if (loadObserver != null) {
            loadObserver(loadObserver)
        }
        @Suppress("LeakingThis")
        if (parseObserver != null) {
            parseObserver(parseObserver)
        }
        @Suppress("LeakingThis")
        if (failSessionObserver != null) {
            failSessionObserver(failSessionObserver)
        }
    }

    override fun addHeaders(headers: java.util.HashMap<String, String>) {
        headers["lang"] = if (AppUtils.isCN()) "zh_CN" else "en_US"
        val userVo = AppApplication.get().user
        if (userVo != null && userVo.uid > 0L) {
            var cookie: String = try {
                "uid=" + userVo.uid + ",token=" + userVo.token + ",username=" + URLEncoder.encode(
                    userVo.username,
                    "UTF-8"
                ) + ",ver=10,appid=" + userVo.appid + ",SESSIONID=" + userVo.sessionId
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }

            headers["Cookie"] = cookie
        }
    }

    override fun loadNextPage() {}

    override fun loadPage() {}

    override fun getDomain(): String {
        return ServiceApi.getDomain()
    }

    override fun parseResultData(data: String): ResultBean<T>? {
        try {
            val gson = Gson()
            val vo = gson.fromJson<BaseVo<T>>(data, getType(javaClass)) as BaseVo<T>
            var httpResultCode: Int
            var statusMsg: String?
            if (TextUtils.equals(vo.status, "200")) {
                statusMsg = vo.status
                httpResultCode = 200
            } else {
                httpResultCode = 400
                statusMsg = if (TextUtils.isEmpty(vo.message))
                    "${vo.status}-${TimeUtils.getTime(System.currentTimeMillis())}"
                else
                    vo.message
            }
            return ResultBean(httpResultCode, getDomain() + getApi(), vo.data, vo.next, statusMsg)
        } catch (e: Exception) {
            e.printStackTrace()
            failSession(Config.JSON_DATA_ERROR, e.message, null)
            return null
        }
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.POST_
    }
}

package com.vallato.framework.network

import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.net.URLConnection
import java.util.concurrent.TimeUnit

/**
 * 网络工具类: one OkHttpClient for all requests; calls carry their request's tag so they can be
 * cancelled by tag.
 */
class HttpTool private constructor() {
    private val client = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(600, TimeUnit.SECONDS)
        .writeTimeout(600, TimeUnit.SECONDS)
        .build()

    /**
     * Sends the request asynchronously. GET puts the params in the query string; POST sends the
     * JSON body of a NameValueParams(json) if there is one, else multipart when a value is a File,
     * else form fields. Null values are left out.
     */
    fun request(type: HttpRequestType, url: String, tag: String, headers: Map<String, String>,
                params: List<NameValueParams>, callback: Callback) {
        val fields = params.filter { it.key != null && it.value != null }
        val builder = Request.Builder().tag(tag)
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        if (type == HttpRequestType.GET_) {
            val httpUrl = HttpUrl.parse(url)!!.newBuilder()
            fields.forEach { httpUrl.addQueryParameter(it.key!!, it.value.toString()) }
            builder.url(httpUrl.build()).get()
        } else {
            builder.url(url).post(buildBody(params, fields))
        }
        client.newCall(builder.build()).enqueue(callback)
    }

    private fun buildBody(params: List<NameValueParams>, fields: List<NameValueParams>): RequestBody {
        val json = params.lastOrNull { it.json != null }?.json
        if (json != null) return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        if (fields.none { it.value is File }) {
            val form = FormBody.Builder()
            fields.forEach { form.add(it.key!!, it.value.toString()) }
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (p in fields) {
            val v = p.value
            if (v is File) {
                val mime = URLConnection.guessContentTypeFromName(v.name) ?: "application/octet-stream"
                multipart.addFormDataPart(p.key!!, v.name, RequestBody.create(MediaType.parse(mime), v))
            } else {
                multipart.addFormDataPart(p.key!!, v.toString())
            }
        }
        return multipart.build()
    }

    /**
     * Cancels the queued and running calls whose tag is in tags.
     */
    fun cancelTags(tags: List<String>) {
        val dispatcher = client.dispatcher()
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { tags.contains(it.request().tag()) }
            .forEach { it.cancel() }
    }

    companion object {
        private val instance: HttpTool by lazy { HttpTool() }

        fun get(): HttpTool = instance
    }
}

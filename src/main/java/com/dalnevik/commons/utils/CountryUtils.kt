/*
 * Singleton that picks the backend domain and the user's country on a background thread. It then
 * starts a domain request on the handler's looper, with the country as a parameter, unless the
 * country is CN. The domain comes from a cached preference or from pinging fixed hosts, and a
 * parsed server result replaces and re-caches it. The country comes from the time zone id matched
 * against an asset list, or from the locale when the id is empty.
 */
package com.dalnevik.commons.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.vallato.framework.app.FrameworkApplication
import com.vallato.framework.data.BasePreference
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnevik.commons.bean.DomainVo

import java.util.Calendar
import java.util.TimeZone

class CountryUtils : ParseObserver<Any?> {

    private var mTimeZoneReceiver: TimeZoneReceiver? = null
    private var preference: BasePreference? = null
    private var key = "area"
    private var request: BaseRequest<BaseVo<DomainVo>>? = null
    /**
     * Bound to the looper of the thread that first creates the instance, which must have one. The
     * worker thread posts here once the country is known.
     */
    private val mHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!isCn && request != null) {
                request!!.addParam(NameValueParams(key, country))
                request!!.startRequest()
            }
        }
    }

    /**服务器域名**/
    var domain: DomainVo? = null
        private set
    var country: String? = null
        get() = if (TextUtils.isEmpty(field)) "HK" else field
        private set
    private var jsonList: List<String>? = null

    /**
     * Sets the name of the parameter that carries the country and does not register the time zone
     * receiver.
     */
    fun domain(request: BaseRequest<BaseVo<DomainVo>>, preference: BasePreference, key: String) {
        request.parseObserver(this)
        this.request =  request
        this.preference = preference
        this.key = key
        this.domain()
    }

    fun domain(request: BaseRequest<BaseVo<DomainVo>>, preference: BasePreference) {
        this.request = request
        this.preference = preference
        // The receiver is registered at most once per instance, even if this overload runs again.
        if (mTimeZoneReceiver == null) {
            mTimeZoneReceiver = TimeZoneReceiver()
            val mFilter = IntentFilter()
            mFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            FrameworkApplication.get().registerReceiver(mTimeZoneReceiver, mFilter)
        }
        request.parseObserver(this)
        this.domain()
    }

    private fun domain() {
        Thread {
            var json: String? = null
            if (preference != null) json = preference!!.getString("DOMAIN")
            // A cached DOMAIN JSON wins over pinging; otherwise the pinged choice is written back,
            // so later runs skip the pings.
            if (!TextUtils.isEmpty(json)) {
                domain = Gson().fromJson(json, object : TypeToken<DomainVo?>() {}.type)
            } else {
                this.domain = getDomainVo()
                preference!!.getEdit()!!.putString("DOMAIN", Gson().toJson(domain)).commit()
            }
            val id = getId()
            if (TextUtils.isEmpty(id)) {
                country = country(FrameworkApplication.get())
            } else {
                var found: String? = null
                // The asset list is parsed once and reused afterwards.
                if (jsonList == null || jsonList!!.size <= 0) {
                    jsonList = Gson().fromJson<List<String>>(
                        FileUtils.getAssetsFile(FrameworkApplication.get(), "timezone.json"),
                        object : TypeToken<List<String?>?>() {}.type
                    )
                }
                if(jsonList != null){
                    if (jsonList!!.size > 0) {
                        for (tem in jsonList!!) {
                            // The first entry containing the zone id wins, and its text before the
                            // first '-' becomes the country. For example, "AB-Some/Zone" gives
                            // "AB". With no match, country becomes null and the getter yields
                            // "HK".
                            if (tem.contains(id)) {
                                found = tem.split("-").toTypedArray()[0]
                                break
                            }
                        }
                    }
                }
                country = found
            }
            // Posted only after domain and country are set, so the handler sends the request with
            // the resolved values.
            mHandler.sendEmptyMessage(0)
        }.start()
    }

    val isCn: Boolean
        get() = TextUtils.equals(country, "CN")

    /**
     * The server result replaces the domain and is saved, so the next run reads it from the
     * preference instead of pinging.
     */
    override fun onParseSuccess(id: Int, any: Any?, isCache: Boolean, callBackData: Any?) {
        if(any != null){
            domain = any as DomainVo
            if(preference != null) preference!!.getEdit()!!.putString("DOMAIN", Gson().toJson(domain)).commit()
        }
    }

    private fun country(context: Context): String? {
        return context.resources.configuration.locales[0].country
    }

    private fun getId(): String {
        var id = TimeZone.getDefault().id
        if (TextUtils.isEmpty(id)) id = Calendar.getInstance().timeZone.id
        return id
    }

    private fun getDomainVo(): DomainVo {
        val domain = arrayListOf(
            DomainVo("api.us.backend.example", "lb.us.backend.example"),
            DomainVo("api.en.backend.example", "lb.en.backend.example"),
            DomainVo("api.me.backend.example", "lb.me.backend.example")
        )
        var index = -1
        // Keeps the host with the lowest positive ping, and the first host is taken while time is
        // still 0. Example: pings of 50, 30 and 40 pick index 1.
        var time = 0f
        for(i in domain.indices){
            val domainStr = domain[i].domain
            val tem = AppUtils.ping(domainStr)
            println("time:$tem")
            if (time == 0f || tem > 0 && time > tem) {
                time = tem
                index = i
            }
        }
        return domain[index]
    }

    fun destroy() {
        if (mTimeZoneReceiver != null) {
            FrameworkApplication.get().unregisterReceiver(mTimeZoneReceiver)
            mTimeZoneReceiver = null
        }
    }

    companion object {
        private var instance: CountryUtils? = null
        fun get(): CountryUtils {
            if (instance == null) {
                instance = CountryUtils()
            }
            return instance!!
        }
    }

    /**
     * A time zone change re-runs the whole lookup, so the country and the request follow the new
     * zone.
     */
    inner class TimeZoneReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            domain()
        }
    }
}

package com.galdavel.fragrance

import cloudstub.CloudServer
import com.galdavel.fragrance.app.AppApplication
import org.greenrobot.eventbus.EventBus
import java.nio.file.Paths

/**
 * The program's application with its server setting (the "DOMAIN" preference that
 * CountryUtils reads) and China server setting (the system property cn.domain that ServiceApi reads)
 * pointed at the stand-in cloud server on this machine before it starts.
 */
class StandInApplication : AppApplication() {
    override fun onCreate() {
        getSharedPreferences("user", MODE_PRIVATE).edit().putString(
            "DOMAIN",
            "{\"port\":\"http://\",\"domain\":\"127.0.0.1:${server.port()}\",\"iotDomain\":\"127.0.0.1:${server.port()}\"}"
        ).commit()
        System.setProperty("cn.domain", "http://127.0.0.1:${server.port()}/")
        super.onCreate()
    }

    /**
     * Requests still running when a test ends would answer into the next test: let them land in this one.
     * The event bus outlives the test too: the next one starts with a new one, without this test's screens.
     */
    override fun onTerminate() {
        AppRun.settle()
        EventBus::class.java.getDeclaredField("defaultInstance").let { it.isAccessible = true; it.set(null, null) }
        super.onTerminate()
    }

    companion object {
        val server: CloudServer by lazy { CloudServer.start(0, Paths.get("stubs/server/data.json")) }
    }
}

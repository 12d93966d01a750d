package com.galdavel.fragrance

import cloudstub.CloudServer
import com.galdavel.fragrance.app.AppApplication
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

    companion object {
        val server: CloudServer by lazy { CloudServer.start(0, Paths.get("stubs/server/data.json")) }
    }
}

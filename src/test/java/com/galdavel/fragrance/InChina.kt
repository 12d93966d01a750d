package com.galdavel.fragrance

import com.dalnevik.commons.utils.CountryUtils
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.request.basic.DomainReq
import org.junit.After
import org.junit.Before
import java.util.TimeZone

/** Runs each test in China (the country follows the time zone), then back outside it. */
abstract class InChina {
    private val zone = TimeZone.getDefault()

    private fun country(id: TimeZone, cn: Boolean) {
        TimeZone.setDefault(id)
        CountryUtils.get().domain(DomainReq(), AppApplication.get().preferences)
        AppRun.waitUntil("the country") { CountryUtils.get().isCn == cn }
    }

    @Before
    fun china() = country(TimeZone.getTimeZone("Asia/Shanghai"), true)

    /** Back outside China (Hong Kong, the country assumed when the zone names none), then the zone of the run. */
    @After
    fun back() {
        country(TimeZone.getTimeZone("Asia/Hong_Kong"), false)
        TimeZone.setDefault(zone)
    }
}

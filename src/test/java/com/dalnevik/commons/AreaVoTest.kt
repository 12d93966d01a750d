/*
 * Checks the area list that AreaVo loads for each language: its grouping letters, its names in
 * both languages and its dialling codes.
 */
package com.dalnevik.commons

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dalnevik.commons.bean.AreaVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AreaVoTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun listIsGroupedByTheLetterOfEachLanguage() {
        for (lang in listOf("en", "zh")) {
            // The letters must already come in order, so the list is sorted by letter for that
            // language.
            val letters = AreaVo.getAreaVos(context, lang).map { it.getLetter(lang)!! }
            assertEquals(letters.sorted(), letters)
            assertTrue(lang, letters.all { it.length == 1 && it[0] in 'A'..'Z' })
        }
    }

    @Test
    fun chineseUsesPinyinInitialsEnglishUsesNameInitials() {
        val zh = AreaVo.getAreaVos(context, "zh")
        // The letter follows the language asked for: Z for the Chinese name, C for the English
        // one.
        val china = zh.first { it.code == "86" }
        assertEquals("中国", china.getRegion("zh"))
        assertEquals("Z", china.getLetter("zh"))
        assertEquals("China", china.getRegion("en"))
        assertEquals("C", china.getLetter("en"))
        val us = zh.first { it.iso == "US" }
        assertEquals("1", us.code)
        // M for zh although the English name starts with U, so zh letters do not come from the
        // English names.
        assertEquals("M", us.getLetter("zh"))
    }

    @Test
    fun everyAreaHasADiallingCodeAndAUniqueCountry() {
        val areas = AreaVo.getAreaVos(context, "en")
        assertTrue(areas.size > 200)
        // Each code is one to four digits with no leading zero.
        assertTrue(areas.all { it.code.matches(Regex("[1-9][0-9]{0,3}")) && it.en.isNotEmpty() && it.cn.isNotEmpty() })
        // Iso codes are unique, so no country appears twice.
        assertEquals(areas.size, areas.map { it.iso }.toSet().size)
    }
}

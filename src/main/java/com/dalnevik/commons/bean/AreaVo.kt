package com.dalnevik.commons.bean

import android.content.Context
import com.vallato.framework.app.FrameworkApplication
import com.dalnevik.commons.R
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.commons.utils.PinyinUtils
import java.io.Serializable

/**
 * 国际区号: one row of R.array.commons_areas, "ISO|code|English name|Chinese name".
 */
class AreaVo(var iso: String, var code: String, var en: String, var cn: String) : Serializable {

    /** Chinese ("zh") shows the Chinese name, every other language the English one. */
    fun getRegion(lang: String?): String = if (isZh(lang)) cn else en

    /** Upper-case index letter: the pinyin initial of the Chinese name, else the English initial. */
    fun getLetter(lang: String?): String? = PinyinUtils.getFirstLetter(getRegion(lang)).toString()

    companion object {
        private fun isZh(lang: String?) = lang != null && lang.startsWith("zh")

        /** The whole list, grouped by the index letter of the language (stable within a letter). */
        fun getAreaVos(context: Context?, lang: String?): MutableList<AreaVo> =
            context!!.resources.getStringArray(R.array.commons_areas)
                .map { it.split("|").let { s -> AreaVo(s[0], s[1], s[2], s[3]) } }
                .sortedBy { it.getLetter(lang) }.toMutableList()

        /** The area of the country CountryUtils resolved (HK when none), else the first of the list. */
        fun getArea(): AreaVo {
            val areas = getAreaVos(FrameworkApplication.get(), "en")
            return areas.firstOrNull { it.iso == CountryUtils.get().country } ?: areas[0]
        }

        val area: AreaVo
            @JvmName("defaultArea") get() = getArea()
    }
}

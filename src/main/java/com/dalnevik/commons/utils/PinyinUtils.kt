package com.dalnevik.commons.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/**
 * 汉字转拼音
 */
object PinyinUtils {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /**
     * Upper-case first letter of src: a Latin letter as it is, a Chinese character by the
     * initial of its first pinyin reading, anything else (or an empty string) '#'.
     */
    fun getFirstLetter(src: String): Char {
        if (src.isEmpty()) return '#'
        val ch = src[0]
        if (ch in 'a'..'z' || ch in 'A'..'Z') return ch.uppercaseChar()
        val pinyin = PinyinHelper.toHanyuPinyinStringArray(ch, format)
        return if (pinyin.isNullOrEmpty()) '#' else pinyin[0][0]
    }
}

/*
 * Converts Chinese characters to the first letter of their pinyin through pinyin4j, using one
 * shared lowercase, toneless format. getPinyin(Character) returns only the initial letter of the
 * first reading, not the whole syllable; getFirstLetter upper-cases it for a string's first
 * character, and the string overload joins the initials of every character. getFirstLetter needs a
 * non-empty string, since it reads index 0.
 */
package com.ellelio.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinyinUtil {
    /**
     * Configured once in the static block below and only read afterwards.
     */
    private static final HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();

    /*
     * 小写、不带声调
     */
    static {
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 返回第一个字拼音的首字母大写
     */
    public static Character getFirstLetter(final String src) {
        /**
         * 字母
         */
        char ch = src.charAt(0);
        // Characters TextUtils.isLetter accepts are upper-cased as they are, without a pinyin
        // lookup.
        if (TextUtils.isLetter(ch)) {
            return Character.toUpperCase(ch);
        }
        /**
         * 中文
         */
         /* 提取汉字的首字母 */
        String word = PinyinUtil.getPinyin(Character.valueOf(ch));
        // Null when pinyin4j has no reading for the character, such as a digit or punctuation
        // mark.
        if (word == null) {
            return null;
        }
        return Character.toUpperCase(word.charAt(0));
    }

    public static String getPinyin(final Character src) {
        String[] strs;
        try {
            // A character with several readings yields several strings; only index 0 is used
            // below.
            strs = PinyinHelper.toHanyuPinyinStringArray(src.charValue(), defaultFormat);
        } catch (final BadHanyuPinyinOutputFormatCombination e) {
            // The checked exception is rethrown unchecked; the lowercase, toneless format set
            // above is a valid combination.
            throw new RuntimeException(e.getMessage());
        }
        if (strs == null) {
            return null;
        }
        // Keeps only the first letter, so a reading of "zhong" gives "z".
        return String.valueOf(strs[0].charAt(0));
    }

    public static String getPinyin(final String src, final String separator) {
        final StringBuilder result = new StringBuilder();
        for (final char chr : src.toCharArray()) {
            final String tmp = PinyinUtil.getPinyin(Character.valueOf(chr));
            // The separator is added before the null check, so a skipped character after the first
            // initial still adds one: "中a文" with "," traces to "z", then "z,", then "z,,w".
            // Skipped characters before any initial add nothing, so "a中" gives "z".
            if (result.length() > 0) {
                result.append(separator);
            }
            if (tmp != null) {
                result.append(tmp);
            }
        }
        return result.toString();
    }


}

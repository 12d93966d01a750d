package com.vallato.framework.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Times are milliseconds since the epoch, shown in the default time zone.
 */
object TimeUtils {
    /** "yyyy-MM-dd HH:mm:ss" */
    fun getTime(time: Long): String = formatDate("yyyy-MM-dd HH:mm:ss", time)

    fun formatDate(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(time)

    /** The time of a date written in pattern. */
    fun parseDate(pattern: String, date: String?): Long = SimpleDateFormat(pattern, Locale.getDefault()).parse(date!!)!!.time

    fun isTheSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /** The id of the phone's time zone, e.g. "Asia/Shanghai". */
    fun getTimeZone(): String = TimeZone.getDefault().id
}

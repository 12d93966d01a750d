package com.galdavel.fragrance.bean.jpush

import android.database.Cursor

/**
 * A stored JPush message (table "jpush"); id is its posttime.
 */
class Jpush(
    var id: String? = null,
    var uid: Long = 0,
    var type: String? = null,
    var pushType: String? = null,
    var jpushData: String? = null,
    var pushTime: Long = 0,
    var read: Boolean = false
) {
    /** Unread messages of this record's group; not stored. */
    var count: Long = 0

    companion object {
        /** Reads the row the cursor is on, by column name. */
        @JvmStatic
        fun getJpush(cursor: Cursor) = Jpush(
            cursor.getString(cursor.getColumnIndexOrThrow("ID")),
            cursor.getLong(cursor.getColumnIndexOrThrow("UID")),
            cursor.getString(cursor.getColumnIndexOrThrow("TYPE")),
            cursor.getString(cursor.getColumnIndexOrThrow("PUSH_TYPE")),
            cursor.getString(cursor.getColumnIndexOrThrow("JPUSH_DATA")),
            cursor.getLong(cursor.getColumnIndexOrThrow("PUSH_TIME")),
            cursor.getInt(cursor.getColumnIndexOrThrow("READ")) > 0
        )
    }
}

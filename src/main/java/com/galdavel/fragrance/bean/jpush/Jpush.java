package com.galdavel.fragrance.bean.jpush;

import android.database.Cursor;

/**
 * A stored JPush message (table "jpush", see JpushDao); id is its posttime. A Java entity as
 * greenDAO's are: the Kotlin callers take its strings as platform types.
 */
public class Jpush {
    private String id;
    private long uid;
    private String type;
    private String pushType;
    private String jpushData;
    private long pushTime;
    private boolean read;
    /** Unread messages of this record's group; not stored. */
    private long count;

    public Jpush() {
    }

    public Jpush(String id, long uid, String type, String pushType, String jpushData, long pushTime, boolean read) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.pushType = pushType;
        this.jpushData = jpushData;
        this.pushTime = pushTime;
        this.read = read;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getJpushData() {
        return jpushData;
    }

    public void setJpushData(String jpushData) {
        this.jpushData = jpushData;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /** Reads the row the cursor is on, by column name. */
    public static Jpush getJpush(Cursor cursor) {
        return new Jpush(cursor.getString(cursor.getColumnIndexOrThrow("ID")),
                cursor.getLong(cursor.getColumnIndexOrThrow("UID")),
                cursor.getString(cursor.getColumnIndexOrThrow("TYPE")),
                cursor.getString(cursor.getColumnIndexOrThrow("PUSH_TYPE")),
                cursor.getString(cursor.getColumnIndexOrThrow("JPUSH_DATA")),
                cursor.getLong(cursor.getColumnIndexOrThrow("PUSH_TIME")),
                cursor.getInt(cursor.getColumnIndexOrThrow("READ")) > 0);
    }
}

/*
 * Models one push message, built either through the constructors or from a database row by
 * getJpush, which maps named columns onto fields. The count field sits outside that mapping and
 * holds only a per-message total that the caller sets.
 */
package com.galdavel.fragrance.entity.jpush;

import android.database.Cursor;

public class Jpush {
    private String id;
    private long uid;
    private String type;
    private String pushType;
    private String jpushData;//扩展
    private long pushTime;
    private boolean read;
    /**
     * Not part of the column mapping: getJpush and both constructors leave it at 0 until setCount
     * is called.
     */
    private long count = 0;//用来存储消息中同条记录同个消息的总数,不进数据库

    public Jpush() {
    }

    /**
     * Sets every stored field except count, which keeps its default of 0.
     */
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

    /**
     * Reads the row the cursor already points at and does not move the cursor, so the caller must
     * position it first. All seven column names must be in the query's columns, because
     * getColumnIndex returns -1 for a name that is absent.
     */
    public static Jpush getJpush(Cursor cursor) {
        Jpush jpush = new Jpush();
        jpush.setId(cursor.getString(cursor.getColumnIndex("ID")));
        jpush.setUid(cursor.getLong(cursor.getColumnIndex("UID")));
        jpush.setType(cursor.getString(cursor.getColumnIndex("TYPE")));
        jpush.setPushType(cursor.getString(cursor.getColumnIndex("PUSH_TYPE")));
        jpush.setJpushData(cursor.getString(cursor.getColumnIndex("JPUSH_DATA")));
        jpush.setPushTime(cursor.getLong(cursor.getColumnIndex("PUSH_TIME")));
        // READ is stored as an integer: any value above 0 gives true, so 1 maps to true while 0 or
        // a negative value maps to false.
        jpush.setRead(cursor.getInt(cursor.getColumnIndex("READ")) > 0 ? true : false);
        return jpush;
    }
}

/*
 * Records push messages for the current user in the greenDAO jpush table and answers the queries
 * the message screens need: unread counts, full and paged lists, the latest message per TYPE or
 * per PUSH_TYPE, and marking messages read. Every query is scoped to the uid the application
 * reports at call time. Inserts parse the raw push JSON into a Jpush row marked unread. The
 * mark-read methods and latest-record lists use raw SQL on the same table, and the latest-record
 * lists fill each row's count from the unread-count queries.
 */
package com.galdavel.fragrance.db.manager;

import android.database.Cursor;

import com.galdavel.fragrance.app.AppApplication;
import com.galdavel.fragrance.entity.jpush.Jpush;
import com.galdavel.fragrance.db.gen.DaoSession;
import com.galdavel.fragrance.db.gen.JpushDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushManager {
    private AppApplication appApplication;
    private DaoSession daoSession;
    private JpushDao jpushDao;
    public JpushManager() {
        appApplication = AppApplication.Companion.get();
        daoSession = appApplication.getDaoSession();
        jpushDao = daoSession.getJpushDao();
    }

    private static JpushManager jpushManager;

    /**
     * Synchronized so two threads cannot each build their own instance.
     */
    synchronized public static JpushManager getInstance() {
        if (jpushManager == null) {
            jpushManager = new JpushManager();
        }
        return jpushManager;
    }

    /**
     * 存放极光推送记录
     *
     * @param messages
     * @param posttime
     * @return
     * @throws JSONException
     */
    public Jpush insert(String messages, String posttime) throws JSONException {
        // Throws JSONException if messages is not a JSON object or lacks type, data or pTime; the
        // data value must itself parse as a JSON object.
        JSONObject jpushJson = new JSONObject(messages);
        JSONObject data = new JSONObject(jpushJson.getString("data"));

        Jpush jpushs = new Jpush();
        jpushs.setId(posttime);
        jpushs.setUid(appApplication.getUid());
        jpushs.setType(jpushJson.getString("type"));
        jpushs.setJpushData(jpushJson.getString("data"));
        // cType is optional; when it is absent pushType is the empty string, which the pushType
        // filters below then match literally.
        jpushs.setPushType(data.has("cType") ? data.getString("cType") : "");
        // pTime, not posttime, is the time that every list here sorts by.
        jpushs.setPushTime(jpushJson.getLong("pTime"));
        jpushs.setRead(false);
        jpushDao.insertOrReplace(jpushs);
        return jpushs;
    }

    /**
     * 获取用户未读推送信息
     *
     * @return
     */
    public long getUnReadMsgCount() {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(appApplication.getUid()), JpushDao.Properties.Read.eq(false)).count();
    }

    /**
     * 未读的某种type消息数量
     *
     * @param type
     * @return
     */
    public long getgetUnReadTypeMsgCount(String type) {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(appApplication.getUid()), JpushDao.Properties.Read.eq(false), JpushDao.Properties.Type.eq(type)).count();
    }

    /**
     * 未读的某种type消息数量
     *
     * @param pushType
     * @return
     */
    public long getgetUnReadTypeMsgCount(String type, String pushType) {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(appApplication.getUid()), JpushDao.Properties.Read.eq(false), JpushDao.Properties.Type.eq(type), JpushDao.Properties.PushType.eq(pushType)).count();
    }

    /**
     * 获取用户推送信息
     *
     * @return
     */
    public List<Jpush> getAllJpushs() {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(appApplication.getUid())).orderDesc(JpushDao.Properties.PushTime).list();
    }

    /**
     * 获取用户推送信息
     *
     * @return
     */
    public List<Jpush> getJpushsPage(int page) {
        // page counts from 1 with 20 rows per page: page 1 reads rows 0 to 19, and page 3 skips 40
        // rows.
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(appApplication.getUid())).offset((page - 1) * 20).limit(20).orderDesc(JpushDao.Properties.PushTime).list();
    }

    /**
     * 获取用户未读type推送信息
     *
     * @return
     */
    public List<Jpush> getUnReadTypeMsgJpushs(String type) {
        return jpushDao.queryBuilder().where(JpushDao.Properties.Uid.eq(appApplication.getUid()), JpushDao.Properties.Read.eq(false), JpushDao.Properties.Type.eq(type)).orderDesc(JpushDao.Properties.PushTime).list();
    }

    /**
     * 获取用户信息的分页
     *
     * @param pushType
     * @param page
     * @return
     */
    public List<Jpush> getUnReadTypeMsgJpushPage(String pushType, int page) {
        // Filters on uid and pushType only, so read and unread records are both returned; paging
        // works as in getJpushsPage.
        return appApplication.getDaoSession().getJpushDao().queryBuilder().where(JpushDao.Properties.Uid.eq(appApplication.getUid()), JpushDao.Properties.PushType.eq(pushType)).offset((page -1) * 20).limit(20).orderDesc(JpushDao.Properties.PushTime).list();
    }

    /**
     * 把所有消息设置为已读
     */
    public void markAllMsgAsRead() {
        // Raw SQL against the table and column names; uid is bound as a string to the single
        // placeholder.
        String sqlString = "UPDATE jpush set READ = 1 where UID = ?";
        daoSession.getDatabase().execSQL(sqlString, new Object[]{String.valueOf(appApplication.getUid())});
    }

    /**
     * 把type消息设置为已读
     */
    public void markTypeMsgAsRead(String type) {
        // The type argument is compared with PUSH_TYPE, not TYPE.
        String sqlString = "UPDATE jpush set READ = 1 where UID = ? and PUSH_TYPE = ?";
        daoSession.getDatabase().execSQL(sqlString, new Object[]{String.valueOf(appApplication.getUid()), String.valueOf(type)});
    }

    /**
     * 获取推送消息最新的记录
     *
     * @return
     */
    public List<Jpush> getJpushLists() {
        List<Jpush> jpushList = new ArrayList<>();
        String uid = String.valueOf(appApplication.getUid());
        // The subquery finds the newest PUSH_TIME per TYPE, and the outer query keeps rows with
        // any of those times. Example: type A at times 5 and 9 and type B at 7 give maxima 9 and
        // 7, so the rows at 9 and then 7 are returned. uid fills both placeholders.
        String sqlString = "select * from jpush where UID = ? and PUSH_TIME in (select max(PUSH_TIME) from jpush where UID = ? group by TYPE) order by PUSH_TIME desc";
        Cursor cursor = daoSession.getDatabase().rawQuery(sqlString, new String[]{uid, uid});
        while (cursor.moveToNext()) {
            Jpush jpush = Jpush.getJpush(cursor);
            // count holds the unread total for the row's whole TYPE, not just this record.
            jpush.setCount(getgetUnReadTypeMsgCount(jpush.getType()));
            jpushList.add(jpush);
        }
        cursor.close();
        return jpushList;
    }

    /**
     * 获取推送类型消息最新的记录
     *
     * @param type
     * @return
     */
    public List<Jpush> getJpushTypeLists(String type) {
        List<Jpush> jpushList = new ArrayList<>();
        String uid = String.valueOf(appApplication.getUid());
        String typeArg = String.valueOf(type);
        // Same pattern narrowed to one TYPE and grouped by PUSH_TYPE, so the newest row of each
        // subtype is returned; uid and type are each bound twice, in placeholder order.
        String sqlString = "select * from jpush where UID = ? and TYPE = ? and PUSH_TIME in (select max(PUSH_TIME) from jpush where UID = ? and TYPE = ? group by PUSH_TYPE) order by PUSH_TIME desc";
        Cursor cursor = daoSession.getDatabase().rawQuery(sqlString, new String[]{uid, typeArg, uid, typeArg});
        while (cursor.moveToNext()) {
            Jpush jpush = Jpush.getJpush(cursor);
            // Here count is the unread total for this TYPE and PUSH_TYPE pair.
            jpush.setCount(getgetUnReadTypeMsgCount(jpush.getType(), jpush.getPushType()));
            jpushList.add(jpush);
        }
        cursor.close();
        return jpushList;
    }

    /**
     * 删除极光推送消息
     *
     * @param jpush
     */
    public void deleteJpush(Jpush jpush) {
        jpushDao.delete(jpush);
    }

}

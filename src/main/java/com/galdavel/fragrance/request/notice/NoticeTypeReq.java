/*
 * Fetches the Jpush records that match one type string from JpushManager on a background AsyncTask
 * and passes them to the observer with HASH_CODE. Unlike MessageReq, nothing runs on construction;
 * a load begins only when next or loadFirstPage is called.
 */
package com.galdavel.fragrance.request.notice;

import android.os.AsyncTask;

import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.db.manager.JpushManager;
import com.galdavel.fragrance.entity.jpush.Jpush;

import java.util.List;

/**
 * 根据type 获取通知消息
 *
 */

public class NoticeTypeReq {
    public static final int HASH_CODE = -1891211770;

    private OnParseObserver<Object> parseObserver;

    private String type;

    public NoticeTypeReq(OnParseObserver<Object> parseObserver, String type) {
        this.parseObserver = parseObserver;
        this.type = type;
    }

    /**
     * No paging position is kept, so next repeats the same full query for the stored type as
     * loadFirstPage.
     */
    public void next() {
        new ChatAsyncTask().execute();
    }

    public void loadFirstPage() {
        new ChatAsyncTask().execute();
    }

    private class ChatAsyncTask extends AsyncTask<Void, Void, List<Jpush>> {

        @Override
        protected List<Jpush> doInBackground(Void... params) {

            return JpushManager.getInstance().getJpushTypeLists(type);
        }

        @Override
        protected void onPostExecute(List<Jpush> result) {
            super.onPostExecute(result);
            // Delivered on the UI thread with a null third argument.
            parseObserver.onParseSuccess(result, HASH_CODE, null);
        }
    }
}

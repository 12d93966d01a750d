package com.galdavel.fragrance.request.notice;

import android.os.AsyncTask;

import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.db.manager.JpushManager;
import com.galdavel.fragrance.entity.jpush.Jpush;

import java.util.List;

/**
 * 获取信息通知数据
 *
 */

public class NoticeReq {
    public static final int HASH_CODE = -1891211770;

    private OnParseObserver<Object> parseObserver;

    /**
     * Page numbers start at 1. loadFirstPage() resets to 1 and next() adds one, so two next()
     * calls fetch page 3.
     */
    private int pageId = 1;
    private String type;

    public NoticeReq(OnParseObserver<Object> parseObserver, String type) {
        this.parseObserver = parseObserver;
        this.type = type;
        new ChatAsyncTask().execute();
    }

    public void next() {
        pageId++;
        new ChatAsyncTask().execute();
    }

    public void loadFirstPage() {
        pageId = 1;
        new ChatAsyncTask().execute();
    }

    private class ChatAsyncTask extends AsyncTask<Void, Void, List<Jpush>> {

        @Override
        protected List<Jpush> doInBackground(Void... params) {

            // Runs off the main thread and reads pageId when it runs, not when execute() was
            // called.
            return JpushManager.getInstance().getUnReadTypeMsgJpushPage(type, pageId);
        }

        @Override
        protected void onPostExecute(List<Jpush> result) {
            super.onPostExecute(result);
            // Runs on the main thread with the rows for type on the page read above.
            parseObserver.onParseSuccess(result, HASH_CODE, null);
        }
    }
}

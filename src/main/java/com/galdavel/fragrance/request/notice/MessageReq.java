/*
 * Reads every Jpush record that JpushManager holds on a background AsyncTask and hands the list to
 * the observer, tagged with HASH_CODE. One load starts in the constructor, and each loadFirstPage
 * call starts another identical load.
 */
package com.galdavel.fragrance.request.notice;

import android.os.AsyncTask;

import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.db.manager.JpushManager;
import com.galdavel.fragrance.entity.jpush.Jpush;

import java.util.List;

/**
 * 信息与小秘书
 *
 */

public class MessageReq {
    /**
     * NoticeTypeReq uses the same value, so an observer serving both cannot tell their results
     * apart by this code alone.
     */
    public static final int HASH_CODE = -1891211770;

    private OnParseObserver<Object> parseObserver;

    public MessageReq(OnParseObserver<Object> parseObserver) {
        this.parseObserver = parseObserver;
        new ChatAsyncTask().execute();
    }

    public void loadFirstPage() {
        new ChatAsyncTask().execute();
    }

    private class ChatAsyncTask extends AsyncTask<Void, Void, List<Jpush>> {

        @Override
        protected List<Jpush> doInBackground(Void... params) {

            return JpushManager.getInstance().getAllJpushs();
        }

        @Override
        protected void onPostExecute(List<Jpush> result) {
            // Runs on the UI thread after the query finishes; the third argument passed to the
            // observer is always null.
            parseObserver.onParseSuccess(result, HASH_CODE, null);
        }
    }
}

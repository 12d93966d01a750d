/*
 * Reads stored push messages page by page from the local database on an AsyncTask and passes each
 * page to the ParseObserver, starting with page 1 at construction.
 */
package com.galdavel.fragrance.request.message

import android.os.AsyncTask
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.entity.jpush.Jpush
import com.galdavel.fragrance.db.manager.JpushManager

class MessageReq(

        var parseObserver: ParseObserver<Any>
) {
    private var page = 0

    init {
        loadPage()
        page = 1
    }

    fun loadPage() {
        page = 1
        ChatAsyncTask().execute()
    }

    fun loadNextPage() {
        page++
        ChatAsyncTask().execute()
    }

    inner class ChatAsyncTask : AsyncTask<Void, Void, List<Jpush>>() {

        /**
         * The page is captured when the task is created on the calling thread, so a later change
         * to page does not alter which page an already running task reads.
         */
        private val taskPage = page

        override fun onPostExecute(result: List<Jpush>) {
            // a full page of 20 means more may follow
            parseObserver.onParseSuccess(HASH_CODE, result, result.size >= 20, null)
        }

        override fun doInBackground(vararg params: Void): List<Jpush> {
            return JpushManager.getInstance().getJpushsPage(taskPage)
        }
    }

    companion object {

        val HASH_CODE = -1891211770
    }
}

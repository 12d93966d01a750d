/*
 * Runs an EspTouch smart-config broadcast off the UI thread and reports its outcome through
 * OnLinkerListener. onPreExecute notifies the listener. doInBackground builds an EsptouchTask and
 * blocks until it yields one result. onPostExecute turns that first result into a success carrying
 * its BSSID, or into an error code. cancelEsptouch can interrupt the running task.
 */
package com.galdavel.fragrance.linker.smart;

import android.content.Context;
import android.os.AsyncTask;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.galdavel.fragrance.linker.OnLinkerListener;

import java.util.List;

public class SmartConfigAsyncTask extends AsyncTask<byte[], IEsptouchResult, List<IEsptouchResult>> {
    private Context context;
    /**
     * Held only while mEsptouchTask is created and configured, not during the blocking run that
     * follows.
     */
    private final Object mLock = new Object();
    private IEsptouchTask mEsptouchTask;
    private OnLinkerListener mOnLinkerListener;
    public SmartConfigAsyncTask(Context context, OnLinkerListener onLinkerListener) {
        this.context = context;
        this.mOnLinkerListener = onLinkerListener;
    }
    public void cancelEsptouch() {
        if (mEsptouchTask != null) {
            mEsptouchTask.interrupt();
        }
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        cancelEsptouch();
        if (mOnLinkerListener != null){
            mOnLinkerListener.onLinkerSchedule(2);
        }
    }
    @Override
    protected List<IEsptouchResult> doInBackground(byte[]... bytes) {
        synchronized (mLock) {
            // execute() must receive at least three arrays, which are passed in this order to the
            // EsptouchTask constructor.
            mEsptouchTask = new EsptouchTask(bytes[0], bytes[1], bytes[2], context);
            mEsptouchTask.setPackageBroadcast(true);
            mEsptouchTask.setEsptouchListener((result) -> {
                publishProgress(result);
            });
        }
        // Requests a single result, so this worker thread returns once one result is available or
        // the task finishes without one.
        return mEsptouchTask.executeForResults(1);
    }

    @Override
    protected void onPostExecute(List<IEsptouchResult> results) {
        if (results == null){
            mOnLinkerListener.onLinkerError(-10004);
            return;
        }
        // Only one result was requested, so the first entry alone decides the outcome.
        IEsptouchResult firstResult = results.get(0);
        // check whether the task is cancelled
        if (firstResult.isCancelled()) {
            mOnLinkerListener.onLinkerError(-10006);
            return;
        }
        if (firstResult.isSuc()) {
            mOnLinkerListener.onLinkerSuccess(firstResult.getBssid());
        }else {
            mOnLinkerListener.onLinkerError(-10004);
        }
    }
}

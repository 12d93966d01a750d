/*
 * Stand-in for HMS Scan Kit's RemoteView (HMS Scan Kit is not served; see ScanUtil for the decoding).
 * There is no camera here: the view is a plain black placeholder and decodes nothing by itself.
 * Test hook: RemoteView.onFrame(bitmap) hands one camera frame to the RemoteView that is resumed
 * (between onResume and onPause) and not paused by pauseContinuouslyScan; when ZXing finds a code in
 * it (any format it knows, as setFormat(0) asks), the OnResultCallback gets it at once on the calling
 * thread (call it on the main thread) and onFrame returns true; else it returns false and nothing is
 * called. The frame counts as the scan box: the bounding box and format are taken and not used.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private static RemoteView resumed;
    private OnResultCallback callback;
    private boolean paused;
    private boolean light;

    RemoteView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public static boolean onFrame(Bitmap frame) {
        RemoteView view = resumed;
        if (view == null || view.paused || view.callback == null) return false;
        HmsScan[] result = ScanUtil.decode(frame, false);
        if (result.length == 0) return false;
        view.callback.onResult(result);
        return true;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = this;
    }

    public void onPause() {
        if (resumed == this) resumed = null;
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPause();
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    /** Toggles the (absent) flashlight; returns whether it is now on. */
    public boolean switchLight() {
        return light = !light;
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}

package cn.jalrovex.simplescanner.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the scanner library's camera view (ZBar over the camera preview): no camera frames
 * can be had here, so its camera calls do nothing and it never reports a code to the
 * ResultHandler. Codes in pictures are decoded for real by QRCodeDecoder.
 */
public class ZBarScannerView extends FrameLayout {

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void getOneMoreFrame() {
    }

    public void setFlash(boolean flash) {
    }

    public interface ResultHandler {
        void handleResult(Result result);
    }
}

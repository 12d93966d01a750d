/*
 * Reports whether the device has an available active network, and turns request exceptions into
 * negative error codes that getFailuerText maps to messages. The two code methods are used in
 * sequence: getFailuerResolve yields only -4101, -4100, -4099 or -4098, while getFailuerText also
 * knows -4097 and falls back to an app string for any other code.
 */
package com.ellelio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellelio.R;
import com.ellelio.app.FrameApplication;
import com.ellelio.network.config.NetworkConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 网络工具类，负责网络状态检查、请求异常错误码封装等功能
 */
public class NetworkUtils {

    /**
     * 检查网络状态
     */
    public static boolean isNetworkAwailable(final Context context) {
        // A null context reports no network instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager connManger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManger.getActiveNetworkInfo();
        // No active network, for example with every connection off, counts as unavailable.
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isAvailable();
    }

    /**
     * 将请求异常转换为错误码
     */
    public static int getFailuerResolve(Exception error) {
        // -4101 is kept for ConnectException and any other IOException not matched first.
        int errorCode = -4101;
        // The encoding and timeout exceptions are IOException subclasses, so they are tested
        // before the general IOException branch; otherwise they would fall into -4101.
        if (error instanceof UnsupportedEncodingException) {
            errorCode = -4099;
        } else if (error instanceof ConnectException) {
            // 保持默认错误码
        } else if (error instanceof SocketTimeoutException || error instanceof ConnectTimeoutException) {
            errorCode = -4100;
        } else if (error instanceof IOException) {
            // 保持默认错误码
        } else {
            // Anything that is not an IOException, such as a runtime exception, gets -4098.
            errorCode = -4098;
        }
        return errorCode;
    }


    /**
     * 根据错误码返回对应的错误信息
     */
    public static String getFailuerText(int errorCode) {
        switch (errorCode) {
            case -4101:
                return NetworkConfig.NEWWORK_FAILED;
            case -4100:
                return NetworkConfig.NEWWORK_TIME_OUT;
            case -4099:
                return NetworkConfig.NEWWORK_ENCODING;
            case -4098:
                return NetworkConfig.CODE_FAIL_REQUEST;
            case -4097:
                return NetworkConfig.NETWORK_CHINESE;
            default:
                // Unknown codes, for example a server status passed in, use the app's generic
                // request-failed string.
                return FrameApplication.getInstance().getString(R.string.data_request_failed);
        }
    }
}

/*
 * Wraps one lazily created OkHttpClient and builds asynchronous GET and POST calls from a URL,
 * tag, optional cookie and a NameValueParams list, enqueueing them with the caller's Callback. GET
 * puts the params in the query string via constructUrl. POST sends them as a multipart form built
 * by buildRequestBody, or as a raw JSON body when a JSON_ param is present. BaseRequest.cancelAll
 * acts on this same client instance.
 */
package com.ellelio.network.utils;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.NameValuePair;
import com.ellelio.utils.LogUtil;
import com.ellelio.utils.TextUtils;
import com.ellelio.utils.file.FileUtils;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络工具类
 *
 */
public class HttpTool {


    private static OkHttpClient okHttpClient;
    // 超时时间
    private static final int connectTimeout = 60000;//连接时间
    /**
     * 600000 ms is ten minutes, used for both the read and write timeouts; connecting is limited
     * to 60 seconds.
     */
    private static final int socketTimeout = 600000;// 读数据时间

    /**
     * Synchronized so that concurrent first calls create only one client; later calls return that
     * same instance.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (null == okHttpClient) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(socketTimeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(socketTimeout, TimeUnit.MILLISECONDS);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static void post(String url, String tag, String cooike, List<NameValueParams> params, Callback callback) {
        // The logged URL includes the params, but the POST itself targets the bare url and carries
        // the params in the body.
        LogUtil.d("http_post_url", constructUrl(url, params));
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (!TextUtils.isEmpty(cooike)) {
            // Only a cookie that TextUtils.isEmpty rejects as empty is left out; any other value
            // is sent as a Cookie header.
            builder.addHeader("Cookie", cooike);
        }
        Request request = builder.post(buildRequestBody(params)).build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    public static void get(String url, String tag, String cooike, List<NameValueParams> params, Callback callback) {
        String result = constructUrl(url, params);
        LogUtil.d("http_post_url", result);
        Request.Builder builder = new Request.Builder().url(result).tag(tag);
        if (!TextUtils.isEmpty(cooike)) {
            builder.addHeader("Cookie", cooike);
        }
        Request request = builder.get().build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    public static RequestBody buildRequestBody(List<NameValueParams> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = null;
        try {
            for (NameValueParams kv : params) {
                // Entries with neither a value nor a file are skipped.
                if (kv.getValue() == null && kv.getFile() == null) continue;
                switch (kv.getType()) {
                    case Text_:
                        // Text parts get a Content-Disposition header and no content type.
                        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + kv.getName() + "\""), RequestBody.create(null, kv.getValue()));
                        break;
                    case File_:
                        String fileName = FileUtils.getFileName(kv.getFile().getAbsolutePath());
                        // The media type is guessed from the file name's extension.
                        RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), kv.getFile());
                        builder.addFormDataPart(kv.getName(), fileName, fileBody);
                        break;
                    case JSON_:
                        // A JSON_ entry replaces the multipart form: the method returns this body
                        // instead, and a later JSON_ entry overwrites an earlier one.
                        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), kv.getValue());
                        break;
                    // ByteArray_ and InputStream_ entries are not sent.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, and the parts added so far are still used.
            e.printStackTrace();
        }
        return body == null ? builder.build() : body;
    }

    private static String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        // Extensions the file name map does not know fall back to a generic binary type.
        if (contentTypeFor == null) {
            return "application/octet-stream";
        }
        return contentTypeFor;
    }

    public static String constructUrl(String url, List<NameValueParams> params) {
        StringBuilder buffer = new StringBuilder(url == null ? "" : url);
        buffer.append("?");

        // Example: url "/a" with a=1 and b="x y" gives "/a?a=1&b=x+y"; with a null or empty list
        // the result ends in a bare "?".
        for (int i = 0; i < (params == null ? 0 : params.size()); i++) {
            NameValuePair nameValuePair = params.get(i);

            try {
                // Params with a null value are left out of the query.
                if (nameValuePair.getValue() != null) {
                    buffer.append(nameValuePair.getName()).append("=").append(URLEncoder.encode(nameValuePair.getValue(), "UTF-8")).append("&");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // After the last param, the final character of the buffer is dropped; this is the
            // trailing '&' when the last value is non-null.
            if (i == params.size() - 1) {// 去掉最后一个&
                buffer.deleteCharAt(buffer.length() - 1);
            }
        }
        return buffer.toString();
    }

    /**
     * Plain GET on the shared client; the callback receives the raw response to read the file
     * from.
     */
    public void downloadFile(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }

}

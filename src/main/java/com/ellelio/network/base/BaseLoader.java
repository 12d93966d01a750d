/*
 * Turns a JSON response into a Result2 holding a code, a message, the URL and a typed body, then
 * routes it. A code of 200 sends the body to the parse observer, along with requestId and
 * callBackData. Any other code, or a response that does not parse, becomes a FailSessionException,
 * which BaseRequest hands to the fail observer. Subclasses supply the header fields via
 * parsingJson, the body via parseBody, the domain and API parts of the URL, and the request
 * params.
 */
package com.ellelio.network.base;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.bean.Result2;
import com.ellelio.network.config.NetworkConfig;
import com.ellelio.network.config.NetworkEventCode;
import com.ellelio.network.exceptions.FailSessionException;
import com.ellelio.network.interfaces.OnParseObserver;
import com.ellelio.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 自定义的网络请求类,请求参数由子类通过setParams()初始化
 * </p>
 */
public abstract class BaseLoader<T> extends BaseRequest<Result2<T>> {

    private OnParseObserver<? super T> parseObserver = null;

    /**
     * 请求与服务器交互成功后回调此函数，实现父类方法
     */
    @Override
    protected Result2<T> parseResult(String data) {
        Result2<T> result = null;
        try {
            result = parseHeader(new JSONObject(data));
        } catch (JSONException e) {
            // Invalid JSON leaves result null, which handleResult reports with the NEWWORK_ERROR
            // message and code.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 处理请求结果
     */
    @Override
    protected void handleResult(Result2<T> result) throws FailSessionException, FailSessionException {
        if (result != null) {
            if (result.getErrorCode() == NetworkEventCode.CODE_SUCCESS) {
                if(parseObserver != null){
                    parseObserver.onParseSuccess(result.getBody(), requestId, callBackData);
                }
            } else {
                throw new FailSessionException(result.getErrorInfo(), result.getErrorCode());
            }
        } else {
            throw new FailSessionException(NetworkConfig.NEWWORK_ERROR, NetworkEventCode.NEWWORK_ERROR);
        }

    }

    /**
     * 解析result对象的header，返回包含状态码、信息、url和body的Result2
     *
     */
    protected Result2<T> parseHeader(JSONObject result) throws JSONException {
        // Index 0 is read as the code, index 1 as the message, and index 2 as the message when the
        // code is 1001.
        String[] data = parsingJson(result);
        // A non-numeric code falls back to 400, so a code text like "ok" gives code 400 and a
        // failure carrying data[1].
        int code = 400;
        if (TextUtils.isNumberic(data[0])) {
            code = Integer.valueOf(data[0]);
        }
        if (code == 1001) {
            // Stops every call on the shared OkHttpClient before this result is reported.
            cancelAll();// 取消所有的网络请求
        }
        String url = getUrl();
        String msg = code == 1001 ? data[2] : data[1];
        // The body is parsed only for code 200, and parseBody receives the whole response text
        // rather than a sub-object.
        T body = code == NetworkEventCode.CODE_SUCCESS ? parseBody(result.toString()) : null;
        return new Result2<>(code, msg, url, body);
    }

    /**
     * 解析成指定的结果，由子类实现
     *
     */
    protected abstract String[] parsingJson(JSONObject object);

    protected abstract T parseBody(String body) throws JSONException;

    /**
     * 获取url,由子类实现
     */
    protected abstract String getDomain();

    public abstract String getApi();

    /**
     * 获取完整的请求url
     */
    @Override
    protected String getUrl() {
        return getDomain() + getApi();
    }

    @Override
    protected List<NameValueParams> getParams() {
        // A new list is built on each call and filled by setParams.
        List<NameValueParams> params = new ArrayList<>();
        setParams(params);
        return params;
    }

    protected abstract void setParams(List<NameValueParams> p);


    /**
     * 注册监听
     */
    public void registerParserObserver(OnParseObserver<? super T> observer) {
        // Null is ignored, so a registered observer can be replaced but not cleared.
        if (observer != null) {
            this.parseObserver = observer;
        }
    }

}

package com.ellelio.network.interfaces;

/**
 * 解析请求结果
 * requestId 表示用户请求的接口id，用于区别对待各接口的请求结果
 *
 * @param <T>
 */
public interface OnParseObserver<T> {

    /**
     * Delivered on the request's handler thread, only for a CODE_SUCCESS server code.
     */
    void onParseSuccess(T result, int requestId, Object callBackData);

}

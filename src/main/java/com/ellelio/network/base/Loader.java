/*
 * Narrows BaseLoader by routing body parsing to parseGsonBody, which receives the full response
 * JSON text and returns the typed body.
 */
package com.ellelio.network.base;

import org.json.JSONException;

/**
 * 自定义的通用网络请求实现器,子类只需要实现server
 * 的url和params,并且通过registerParserObserver
 * 接口接受请求结果，解析或处理都由子类实现,逻辑代码在父类实现
 */
public abstract class Loader<T> extends BaseLoader<T> {

    @Override
    protected T parseBody(String body) throws JSONException {
        return parseGsonBody(body);
    }

    protected abstract T parseGsonBody(String body) throws JSONException;
}

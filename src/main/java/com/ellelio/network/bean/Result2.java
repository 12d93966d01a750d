package com.ellelio.network.bean;

/**
 * The server's answer: its code, its message, the url called and the parsed body.
 */
public class Result2<T> {
    private final int errorCode;
    private final String errorInfo;
    private final String url;
    private final T body;

    public Result2(int errorCode, String errorInfo, String url, T body) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.url = url;
        this.body = body;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getUrl() {
        return url;
    }

    public T getBody() {
        return body;
    }
}

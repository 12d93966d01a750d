package com.ellelio.network.bean;

/**
 * What came back for one call: whether HTTP succeeded, the raw text (or the failure code as text), and the parsed result.
 */
public class Responses<T> {
    private final boolean isSuccessful;
    private final String responseInfo;
    private final T result;

    public Responses(boolean isSuccessful, String responseInfo, T result) {
        this.isSuccessful = isSuccessful;
        this.responseInfo = responseInfo;
        this.result = result;
    }

    public boolean getIsSuccessful() {
        return isSuccessful;
    }

    public String getResponseInfo() {
        return responseInfo;
    }

    public T getResult() {
        return result;
    }
}

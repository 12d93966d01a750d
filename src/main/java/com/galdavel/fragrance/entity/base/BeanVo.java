package com.galdavel.fragrance.entity.base;

/**
 * The server's answer {status, message, data} with its data parsed as T.
 */
public class BeanVo<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

package com.galdavel.fragrance.entity.base;

import java.util.List;

/**
 * One page of a list answer: its items, and next when a further page exists.
 */
public class BeanListVo<T> {
    private String status;
    private String message;
    private List<T> data;
    private boolean next;

    public List<T> getData() {
        return data;
    }

    public boolean isNext() {
        return next;
    }
}

package com.galdavel.fragrance.event;

/**
 * A tap or result on a list item: type says what happened (the receiver's switch), object is the item.
 */
public class ItemClickEvent {

    private int type;
    private Object object;

    public ItemClickEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}

/*
 * Carries one Jpush reference, stored and returned as given, so changes made to that object are
 * seen by every holder.
 */
package com.galdavel.fragrance.event.jpush;

import com.galdavel.fragrance.entity.jpush.Jpush;

public class JpushMessageEvent {

    private Jpush jpush;

    public JpushMessageEvent(Jpush jpush) {
        this.jpush = jpush;
    }

    public Jpush getJpush() {
        return jpush;
    }

    public void setJpush(Jpush jpush) {
        this.jpush = jpush;
    }
}

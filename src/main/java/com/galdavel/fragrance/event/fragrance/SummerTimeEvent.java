/*
 * Carries one summer flag; the constructor always overwrites the field's false default with the
 * value passed in.
 */
package com.galdavel.fragrance.event.fragrance;

public class SummerTimeEvent {
    boolean isSummer = false;

    public SummerTimeEvent(boolean isSummer) {
        this.isSummer = isSummer;
    }

    public boolean isSummer() {
        return isSummer;
    }

    public void setSummer(boolean summer) {
        isSummer = summer;
    }

}

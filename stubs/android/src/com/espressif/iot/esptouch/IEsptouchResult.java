// Stand-in for the EspTouch library (not served by any registry), written from this app's callers.
package com.espressif.iot.esptouch;

public interface IEsptouchResult {
    boolean isSuc();

    /** The device's BSSID as 12 lower-case hex digits */
    String getBssid();

    boolean isCancelled();
}

// Stand-in for the EspTouch library (not served by any registry), written from this app's callers.
package com.espressif.iot.esptouch;

public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}

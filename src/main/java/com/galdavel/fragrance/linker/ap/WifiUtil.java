package com.galdavel.fragrance.linker.ap;

import com.dalnevik.smart.utils.WifiUtils;

/**
 * Wi-Fi helpers of the hotspot linking.
 */
public class WifiUtil {

    /** The SSID without the quotes Android puts around it, as the program's WifiUtils.getSsid. */
    public static String getFormatSsid(String ssid) {
        return WifiUtils.INSTANCE.getSsid(ssid);
    }
}

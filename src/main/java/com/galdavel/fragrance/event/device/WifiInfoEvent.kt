/*
 * Wraps one Android WifiInfo snapshot, which can be replaced after construction because it is a
 * var.
 */
package com.galdavel.fragrance.event.device

import android.net.wifi.WifiInfo

class WifiInfoEvent(var wifiInfo: WifiInfo)

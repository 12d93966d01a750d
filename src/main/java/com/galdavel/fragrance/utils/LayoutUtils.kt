/*
 * Chooses a signal icon for a device and loads it through AppUtils.getDrawable: netMode picks the
 * icon family, online picks between the off icon and a strength level, and signalStrength picks
 * the level; a null device gives null.
 */
package com.galdavel.fragrance.utils

import android.graphics.drawable.Drawable
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo

object LayoutUtils {
    fun getSignal(deviceVo: DeviceVo?): Drawable? {
        return if (deviceVo==null) null else {
            // The !! means a non-null device yields a drawable or a NullPointerException, never
            // null.
            AppUtils.getDrawable(
                when (deviceVo.netMode) {
                    2 -> {
                        if (deviceVo.online) {
                            when {
                                // Cut-offs are inclusive: 30 or below is low, 31 to 60 middle, 61
                                // and up high.
                                deviceVo.signalStrength <= 30 -> R.mipmap.ic_wifi_low
                                deviceVo.signalStrength <= 60 -> R.mipmap.ic_wifi_middle
                                else -> R.mipmap.ic_wifi_high
                            }
                        } else {
                            R.mipmap.ic_wifi_off
                        }
                    }
                    // Mode 6 shows the same icon whether online or not and at any strength.
                    6 -> R.mipmap.ic_ble_high
                    7 -> {
                        if (deviceVo.online) {
                            when {
                                deviceVo.signalStrength <= 30 -> R.mipmap.ic_wifi_low
                                deviceVo.signalStrength <= 60 -> R.mipmap.ic_wifi_middle
                                else -> R.mipmap.ic_wifi_high
                            }
                        } else {
                            R.mipmap.ic_wifi_off
                        }
                    }
                    else -> {
                        // Any other netMode uses the 2g icons with lower cut-offs, e.g. 15 gives
                        // middle and 21 gives high.
                        if (deviceVo.online) {
                            when {
                                deviceVo.signalStrength <= 10 -> R.mipmap.ic_2g_low
                                deviceVo.signalStrength <= 20 -> R.mipmap.ic_2g_middle
                                else -> R.mipmap.ic_2g_high
                            }
                        } else {
                            R.mipmap.ic_2g_off
                        }
                    }
                }
            )!!
        }
    }
}

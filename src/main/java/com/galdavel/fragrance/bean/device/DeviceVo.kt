/*
 * Represents one fragrance device with its settings, live state and owner, and is both
 * serializable and observable by data binding. Only status notifies bindings when it is set; other
 * fields change silently. Helpers tell whether the signed-in user owns the device and derive its
 * Bluetooth address.
 */
package com.galdavel.fragrance.bean.device

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.user.UserVo
import com.dalnevik.ble.BleVo
import java.io.Serializable
import java.util.Locale

class DeviceVo : BaseObservable(), Serializable {
    var nid: Long = 0
    var mac: String = ""
    var masterSecret: String = ""
    var nickname: String = ""
    var avator: String = ""
    var type: TypeVo? = null
    var address: String = ""
    var longtitude: Double = 0.0
    var latitude:Double=0.0
    /**
     * The getter clamps to 0..100 while the raw value stays stored, so a stored 130 reads as 100
     * and -5 reads as 0.
     */
    var liquidLevel: Int = 0
        get() {
            return when {
                field < 0 -> 0
                field > 100 -> 100
                else -> field
            }

        }
    var thickness: Int = 0
    var startUpTime: Long = 0
    var status: Boolean = false
        @Bindable get
        set(value) {
            field = value
            // data-binding id of this property
            notifyPropertyChanged(15)
        }

    var oilName: String = ""
    var electricity: Int = 0
    var netMode: Int = -1
    var owner: UserVo? = null
    var runTime: Int = 0
    var sn: String = ""
    var online = false
    var workStatus: String = ""


    var bleVo: BleVo? = null
    var remainingTime: Long = 0

    var gear: Int = 4
    var csq: Int = 0
    var pumpRunTime: Int = 0
    var deviceTotalRunTime: Int = 0
    var light: Int = 0
    var fan: Int = 0
    var screen: Int = 0
    var vibration: Boolean = false
    var flight: Boolean = false
    var summerTime: Boolean = false
    var atomizeTime: Int = 0
    var signalStrength: Int = 0
    var voltage: Int = 0
    var run: Int = 0
    var suspend: Int = 0
    var timers: List<TimerVo>? = null
    var onInternet: Boolean = false
    var select: Boolean = false

    /**
     * True only when an owner is set and its uid equals the app's current uid.
     */
    fun isMaster(): Boolean {
        return owner != null && owner!!.uid == AppApplication.get().uid
    }


    /**
     * Prefers the address from bleVo. Otherwise it splits mac into character pairs, so
     * a1b2c3d4e5f6 becomes A1:B2:C3:D4:E5:F6. An odd trailing character is dropped, and an empty
     * mac gives an empty string.
     */
    fun getBleMac(): String {
        if (bleVo != null) {
            return bleVo!!.mac
        }
        var bleMac = ""
        for (i in 0 until mac.length / 2) {
            bleMac += mac.substring(i * 2, i * 2 + 2) + ":"
        }
        if (bleMac.isEmpty()) {
            return bleMac
        }
        return bleMac.substring(0, bleMac.length - 1).uppercase(Locale.ENGLISH)
    }
}

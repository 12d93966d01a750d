package com.dalnevik.ble

import android.bluetooth.BluetoothDevice
import java.io.Serializable

/**
 * 扫描到的蓝牙设备; keeps the device's address and name, since BluetoothDevice is not Serializable.
 */
class BleVo(device: BluetoothDevice, var typeCode: String, var rssi: Int) : Serializable {
    var mac: String = device.address
    var bleName: String = device.name ?: ""
}

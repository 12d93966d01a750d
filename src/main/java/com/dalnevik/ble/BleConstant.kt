/*
 * String keys for Bluetooth state and event notices, plus one descriptor UUID. Each string is the
 * package name followed by the constant's own name, so it is unique to this package; EXTRA_DATA is
 * the key for the data such a notice carries.
 */
package com.dalnevik.ble

import java.util.UUID

/**
 * The const vals are inlined into callers at compile time; NOTIFICATION_UUID is a plain val, set
 * when the object is first used.
 */
object BleConstant {
    //设备不支持蓝牙
    const val ACTION_GATT_NOT = "com.dalnevik.ble.ACTION_GATT_NOT"
    //蓝牙开启
    const val ACTION_GATT_ON = "com.dalnevik.ble.ACTION_GATT_ON"
    //蓝牙关闭
    const val ACTION_GATT_OFF = "com.dalnevik.ble.ACTION_GATT_OFF"
    //连接成功
    const val ACTION_GATT_CONNECTED = "com.dalnevik.ble.ACTION_GATT_CONNECTED"
    //断开连接
    const val ACTION_GATT_DISCONNECTED = "com.dalnevik.ble.ACTION_GATT_DISCONNECTED"
    //主动断开连接
    const val ACTION_GATT_MANUAL_DISCONNECTED = "com.dalnevik.ble.ACTION_GATT_MANUAL_DISCONNECTED"
    //搜索设备
    const val ACTION_GATT_SCAN = "com.dalnevik.ble.ACTION_GATT_SCAN"
    //获取消息
    const val ACTION_GATT_READ = "com.dalnevik.ble.ACTION_GATT_READ"
    //发送消息
    const val ACTION_GATT_WRITE = "com.dalnevik.ble.ACTION_GATT_WRITE"
    //发现服务
    const val ACTION_GATT_SERVICE = "com.dalnevik.ble.ACTION_GATT_SERVICE"
    //扫描开始
    const val ACTION_GATT_SCAN_START = "com.dalnevik.ble.ACTION_GATT_SCAN_START"
    //扫描结束
    const val ACTION_GATT_SCAN_STOP = "com.dalnevik.ble.ACTION_GATT_SCAN_STOP"
    //广播附带数据
    const val EXTRA_DATA = "com.dalnevik.ble.EXTRA_DATA"
    //蓝牙服务解绑
    const val BLE_SERVICE_UNBIND = "com.dalnevik.ble.BLE_SERVICE_UNBIND"
    //通知描述符 (Client Characteristic Configuration)
    val NOTIFICATION_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
}

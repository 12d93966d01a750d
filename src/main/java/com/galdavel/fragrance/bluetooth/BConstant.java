/*
 * Collects the names the Bluetooth service and its listeners share: the broadcast actions that
 * BluetoothLeService sends for adapter, scan, connection and data events, the extra key that
 * carries their payloads, and the GATT service and characteristic UUIDs it looks up after
 * discovery.
 */
package com.galdavel.fragrance.bluetooth;

import java.util.UUID;

/**
 * Fields in an interface are implicitly public, static and final, so the modifiers written below
 * add nothing. The UUIDs are 16-bit IDs placed on the Bluetooth base UUID.
 */
public interface BConstant {
    //设备不支持蓝牙
    static final String ACTION_GATT_NOT = "com.dalnevik.bluetooth.le.ACTION_GATT_NOT";
    //蓝牙开启
    static final String ACTION_GATT_ON = "com.dalnevik,bluetooth.le.ACTION_GATT_ON";
    //蓝牙关闭
    static final String ACTION_GATT_OFF = "com.dalnevik.bluetooth.le.ACTION_GATT_OFF";
    //连接成功
    static final String ACTION_GATT_CONNECTED = "com.dalnevik.bluetooth.le.ACTION_GATT_CONNECTED";
    //断开连接
    static final String ACTION_GATT_DISCONNECTED = "com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED";
    //搜索设备
    static final String ACTION_GATT_SCAN = "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN";
    //获取消息
    static final String ACTION_GATT_READ = "com.dalnevik.bluetooth.le.ACTION_GATT_READ";
    //发现服务
    static final String ACTION_GATT_SERVICE = "com.dalnevik.bluetooth.le.ACTION_GATT_SERVICE";
    //扫描开始
    static final String ACTION_GATT_SCAN_START = "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_START";
    //扫描结束
    static final String ACTION_GATT_SCAN_STOP = "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_STOP";
    //广播附带数据
    static final String EXTRA_DATA = "com.dalnevik.bluetooth.le.EXTRA_DATA";
    //蓝牙服务
    static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    //接收数据
    static final UUID READ_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    //写数据
    static final UUID WRITE_UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
}

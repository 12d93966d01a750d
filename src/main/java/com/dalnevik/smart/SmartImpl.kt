/*
 * Contract for a device setup flow: init stores a context and listener and returns the instance,
 * create starts work from a SmartVo, and destroy stops it.
 */
package com.dalnevik.smart

import android.content.Context
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.listener.OnSmartListener

interface SmartImpl {

    val UNKNOWN_FAIL: Int
        get() = 0

    val SCAN_FAIL: Int
        get() = 1

    val CONNECT_DEVICE_FAIL: Int
        get() = 2

    val DEVICE_SOCKET_FAIL: Int
        get() = 3

    val BINDING_DEVICE_FAIL: Int
        get() = 4

    val ESP_CONFIG_FAIL: Int
        get() = 5

    /**
     * Status codes reuse the values 0 to 5 of the fail codes, so only where a value is used tells
     * the two sets apart.
     */
    val INIT: Int
        get() = 0

    val SCAN_DEVICE: Int
        get() = 1

    val LINK_DEVICE: Int
        get() = 2

    val CONFIG_DEVICE: Int
        get() = 3

    val CONFIG_DEVICE_SUCCESS: Int
        get() = 4

    val BINDING_DEVICE: Int
        get() = 5

    val DESTROY: Int
        get() = 6

    val failCode: Int

    fun init(context: Context, listener: OnSmartListener): SmartImpl

    fun create(smart: SmartVo)

    fun destroy()

}

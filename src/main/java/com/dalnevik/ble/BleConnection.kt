package com.dalnevik.ble

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.UUID

/**
 * Binds BleLeService, configures it with the vendor ids, name filter and UUIDs, and initialises it.
 */
class BleConnection(private val ids: String, private val nameFilter: String, private val uuids: List<Array<UUID>>) : ServiceConnection {
    var service: BleLeService? = null
        private set

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = (binder as BleLeService.ServiceBinder).service
        service!!.config(ids, nameFilter, uuids)
        service!!.init()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}

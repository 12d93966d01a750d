/*
 * Runs one EspTouch provisioning round behind the SmartImpl interface. init stores the context and
 * listener and must come first, because create reads both lateinit fields. create starts the task
 * on a worker thread and posts the outcome to the main thread, where it is reported to the
 * listener. destroy cancels the round, and the shared status field lets a late result see that
 * cancellation.
 */
package com.espressif.iot.esptouch

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dalnevik.smart.SmartImpl
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.listener.OnSmartListener

/**
 * EspTouch smart config: sends the phone's Wi-Fi SSID, BSSID and password with EsptouchTask and
 * reports the BSSID (MAC) of the device that answered.
 */
class EsptouchBuild : SmartImpl {
    private var status = INIT
    private lateinit var context: Context
    private lateinit var listener: OnSmartListener
    private var task: IEsptouchTask? = null
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * ESP_CONFIG_FAIL only while the round is still in CONFIG_DEVICE; INIT, DESTROY or a finished
     * round give UNKNOWN_FAIL.
     */
    override val failCode: Int
        get() = if (status == CONFIG_DEVICE) ESP_CONFIG_FAIL else UNKNOWN_FAIL

    override fun init(context: Context, listener: OnSmartListener): EsptouchBuild {
        this.context = context
        this.listener = listener
        status = INIT
        return this
    }

    override fun create(smart: SmartVo) {
        listener.onSmartStart()
        status = CONFIG_DEVICE
        val esptouchTask = EsptouchTask(smart.ssidBytes, smart.bssidBytes, smart.passwordBytes, context)
        esptouchTask.setPackageBroadcast(true)
        task = esptouchTask
        Thread {
            // Blocks this worker thread until the task returns; it asks for one result and reads
            // only the first entry.
            val result = esptouchTask.executeForResults(1)[0]
            mHandler.post {
                // A reply that arrives after destroy, or from an interrupted task, is dropped, so
                // the listener hears nothing once the round is torn down.
                if (status == DESTROY || result.isCancelled) return@post
                if (result.isSuc) {
                    status = CONFIG_DEVICE_SUCCESS
                    listener.onSmartSuccess(result.bssid)
                } else {
                    listener.onSmartFail(failCode)
                }
            }
        }.start()
    }

    override fun destroy() {
        status = DESTROY
        task?.interrupt()
        task = null
    }
}

/*
 * Talks over UDP to a device while the phone is on the device's hotspot, then sends it the phone's
 * Wi-Fi name, password and server domain. connection(network) starts a worker thread that binds a
 * socket, optionally to the given Network, and loops on receive. startConfig then probes the
 * device on a timer, and the device's replies either switch the timer to sending settings or
 * deliver the device id. Listener callbacks are posted to the main looper. The retry loop, both
 * timers and send all share count, and close sets it to -1 to stop them all.
 */
package com.dalnevik.smart.ap.socket

import android.net.Network
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.utils.AgreementUtils
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask

class ApSocket(private var listener: OnApSocketListener) {
    private var mSocket: DatagramSocket? = null
    private var dpReceive: DatagramPacket? = null
    private var dpSend: DatagramPacket? = null
    /**
     * Codes passed to onSocketFailed: 2 when connect attempts run out, 3 when the settings go
     * unanswered.
     */
    private val CONNECT_DEVICE_FAIL: Int = 2
    private val DEVICE_SOCKET_FAIL: Int = 3
    // The device's hotspot address; the system properties ap.host, ap.port and ap.localPort (the port
    // bound here) point runs at another device.
    private val port = Integer.getInteger("ap.port", 8150)
    private val host = System.getProperty("ap.host", "192.168.43.1")
    private val localPort = Integer.getInteger("ap.localPort", port)
    private var smart: SmartVo? = null
    private var mTimer: Timer? = null
    private var count = 0
    /**
     * Datagrams longer than 18 bytes are cut to this size; only byte 3 and bytes 4..15 are read.
     */
    private val msgReceive = ByteArray(18)
    private val mHandler = Handler(Looper.getMainLooper())
    private var isConnect = false
    /**
     * Non-null once a device id has arrived; it stops any further connection attempt or retry.
     */
    private var macByte: ByteArray? = null
    private var mNetwork: Network? = null
    /**
     * Stays true until the device answers the probe with 0x81; getDomain uses it.
     */
    private var isOld = true

    /**
     * socket连接
     */
    fun connection(network: Network?) {
        this.mNetwork = network
        // Resetting macByte and count gives a new session up to 10 attempts again.
        macByte = null
        count = 0
        connection()
    }

    private fun connection() {
        if (macByte != null) return
        Thread {
            try {
                println("socket-connection")
                count++
                isConnect = false
                // The 11th attempt gives up, because a retry keeps the count of the one before it.
                if (count > 10) {
                    mHandler.post { listener.onSocketFailed(CONNECT_DEVICE_FAIL) }
                    return@Thread
                }
                // The socket is created unbound so that reuseAddress can be set before bind, which
                // lets localPort be bound again right after an earlier socket closed.
                mSocket = DatagramSocket(null)
                mSocket!!.reuseAddress = true
                mSocket!!.broadcast = true
                mSocket!!.bind(InetSocketAddress(localPort))
                if (mNetwork != null) {
                    // Routes this socket's traffic through the hotspot network even when the
                    // system default network is another one.
                    mNetwork!!.bindSocket(mSocket)
                }
                dpReceive = DatagramPacket(msgReceive, msgReceive.size)
                isConnect = true
                mHandler.post { listener.onSocketConnectSuccess() }
                while (isConnect) {
                    mSocket!!.receive(dpReceive)
                    if (dpReceive!!.data != null && dpReceive!!.data.size != 0) {
                        // Dispatches on the fourth byte; any other value is ignored.
                        when (dpReceive!!.data[3]) {
                            0x81.toByte() -> {
                                // A 0x81 reply answers the probe: it stops the probe timer and
                                // sends settings with the domain from smart, not the fixed one.
                                cancel()
                                isOld = false
                                mHandler.post { settingDevice() }
                            }
                            0x95.toByte() -> {
                                feedback()
                                // Only the first 0x95 reply is used: close() ends the loop after
                                // this pass, and the 12 bytes from offset 4 are handed on as a
                                // UTF-8 string.
                                if (macByte == null) {
                                    close()
                                    macByte = ByteArray(12)
                                    System.arraycopy(dpReceive!!.data, 4, macByte!!, 0, macByte!!.size)
                                    mHandler.post { listener.onSocketSuccess(String(macByte!!)) }
                                }
                                feedback()
                            }
                        }
                    }
                    SystemClock.sleep(1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, such as a bind or receive error, is retried after 3 s unless
                // close() ran or an id arrived. close() sets count to -1, so the saved value is
                // put back to keep the limit. For example, a failure on attempt 4 makes the next
                // run attempt 5.
                if (count != -1 && macByte == null) {
                    SystemClock.sleep(3000)
                    val retries = count
                    close()
                    count = retries
                    connection()
                }
            }
        }.start()
    }

    /**
     * Needs connection() to have opened the socket first, since send drops packets while mSocket
     * is null.
     */
    fun startConfig(smart: SmartVo) {
        this.smart = smart
        readDevice()
    }

    /**
     * 探测设备，超时则按旧设备下发配置
     */
    private fun readDevice() {
        // Probes every 200 ms. Ticks run at 0, 200, …, 2000 ms, so the 11th tick, at about 2 s,
        // gives up and sends settings as an old device.
        count = 0
        cancel()
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                count++
                if (count > 10) {
                    // This cancel() is the TimerTask's own and ends this task; the posted
                    // settingDevice then clears mTimer.
                    cancel()
                    isOld = true
                    mHandler.post { settingDevice() }
                }
                send(AgreementUtils.getByte(ByteArray(0), 0x01))
            }
        }, 0, 200)
    }

    /**
     * 下发ssid和pwd
     */
    private fun settingDevice() {
        // Resends the settings every 200 ms. It stops when close() runs after the 0x95 reply, or
        // it reports DEVICE_SOCKET_FAIL on the 11th tick.
        cancel()
        count = 0
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                count++
                if (count > 10) {
                    cancel()
                    mHandler.post { listener.onSocketFailed(DEVICE_SOCKET_FAIL) }
                }
                val ssid = smart!!.ssid.toByteArray()
                val pwd = smart!!.password.toByteArray()
                val server = getDomain().toByteArray()
                // Each field is length-prefixed: ssid "Home" with password "12345678" and a
                // 10-byte server gives 3+4+8+10 = 25 bytes.
                val byteBuffer = ByteBuffer.allocate(3 + ssid.size + server.size + pwd.size)
                // Each length takes one byte, so only the low 8 bits of a longer length are kept.
                byteBuffer.put(ssid.size.toByte())
                byteBuffer.put(ssid)
                byteBuffer.put(pwd.size.toByte())
                byteBuffer.put(pwd)
                byteBuffer.put(server.size.toByte())
                byteBuffer.put(server)
                send(AgreementUtils.getByte(byteBuffer.array(), 0x15))
            }
        }, 0, 200)
    }


    fun send(bytes: ByteArray) {
        try {
            // After close(), count is -1 and nothing is sent; IOExceptions are dropped so the
            // timer ticks go on.
            if (count == -1) return
            dpSend = DatagramPacket(bytes, bytes.size, InetSocketAddress(host, port))
            if (mSocket != null) mSocket!!.send(dpSend)
        } catch (e: IOException) {
        }
    }

    private fun getDomain(): String {
        var domain = smart!!.domain
        // The country check is a substring test against the comma-joined list.
        if (isOld && !"CN,HK,US".contains(smart!!.country)) domain = "slb.en.service.example"
        println("domian:$domain")
        return domain
    }

    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            // purge drops the cancelled tasks from the timer's queue.
            mTimer!!.purge()
            mTimer = null
        }
    }

    private fun feedback() {
        // A fixed 6-byte reply sent around each handling of a 0x95 packet.
        send(byteArrayOf(0x55.toByte(), 0xAA.toByte(), 0x01.toByte(), 0x16.toByte(), 0x00.toByte(), 0x5A.toByte()))
    }

    fun close() {
        // Setting count to -1 stops send and the retry in the catch. Closing the socket makes a
        // blocked receive throw, which ends the worker thread.
        count = -1
        cancel()
        isConnect = false
        if (mSocket != null) {
            mSocket!!.close()
            mSocket = null
        }
    }
}

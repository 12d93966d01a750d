/*
 * Joins the phone to a device's own Wi-Fi access point and sends it configuration over a socket.
 * In manual mode create opens the socket at once; otherwise it scans every 3 s until an SSID
 * equals smart.apSsid, then requests that network. Network callbacks are debounced by 2 s, and
 * once the connected SSID matches, the process is bound to the network and an ApSocket is opened.
 * When the socket reports success, the mac is stored and a timer polls for internet access before
 * success is reported. The status field gates the steps, and destroy sets DESTROY so late
 * callbacks and timer ticks return early.
 */
package com.dalnevik.smart.ap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.dalnevik.smart.SmartImpl
import com.dalnevik.smart.ap.socket.ApSocket
import com.dalnevik.smart.ap.socket.OnApSocketListener
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.listener.OnSmartListener
import com.dalnevik.smart.utils.Debounce
import com.dalnevik.smart.utils.WifiUtils
import java.util.Timer
import java.util.TimerTask

class WifiApBuild : SmartImpl, OnApSocketListener {

    /**
     * Current stage of the flow, read from the receiver, the network callbacks and the timer
     * threads to decide whether to go on.
     */
    private var status = INIT
    private lateinit var context: Context
    private lateinit var listener: OnSmartListener
    private lateinit var smart: SmartVo
    private lateinit var mWifiManager: WifiManager
    private lateinit var mConnectivityManager: ConnectivityManager
    /**
     * Shared by the scan timer and the network-poll timer; cancel stops whichever one is running.
     */
    private var mTimer: Timer? = null
    /**
     * Set only in onAvailable, and used both to bind the process and to open the socket.
     */
    private var mNetwork: Network? = null
    private var debounce: Debounce? = null
    private var count = 0
    /**
     * Matching scan entry whose BSSID pins the request in connectWifiQ.
     */
    private var scanResult: ScanResult? = null
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var mac: String? = null
    private var apSocket: ApSocket? = null

    private var onAPSearchListener: OnAPSearchListener? = null

    /**
     * Non-null means the scan receiver is registered, which prevents a second registration and
     * lets destroy unregister it only once.
     */
    private var intentFilter: IntentFilter? = null

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun cancel() {
        // Nulling the field lets scan and networkAvailable create a fresh Timer.
        mTimer?.let {
            it.cancel()
            it.purge()
            mTimer = null
        }
    }

    /**
     * Stops at the first scan result whose normalized SSID equals smart.apSsid and remembers it in
     * scanResult; an empty list gives false.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun isScanSsid(): Boolean {
        println("isScanAPSsid")
        val scanResults = mWifiManager.scanResults
        if (scanResults!!.isNotEmpty()) {
            scanResults.forEach {
                val ssid = WifiUtils.getSsid(it.SSID)
                if (TextUtils.equals(ssid, smart.apSsid)) {
                    scanResult = it
                    return true
                }
            }
        }
        return false
    }

    /**
     * The isInitialized check lets disconnect call this before create has set smart.
     */
    private fun isApSsid(): Boolean {
        println("isApSsid")
        val connectionInfo = mWifiManager.connectionInfo
        if (::smart.isInitialized && !TextUtils.isEmpty(smart.apSsid) && connectionInfo != null) {
            val ssid = connectionInfo.ssid
            return TextUtils.equals(WifiUtils.getSsid(ssid), smart.apSsid)
        }
        return false
    }

    /**
     * Same check against a caller-supplied SSID instead of smart.apSsid.
     */
    fun isApSsid(ssid: String): Boolean {
        println("isApSsid")
        val connectionInfo = mWifiManager.connectionInfo
        if (!TextUtils.isEmpty(ssid) && connectionInfo != null) {
            val st = connectionInfo.ssid
            return TextUtils.equals(WifiUtils.getSsid(st), ssid)
        }
        return false
    }

    private val mWifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.Q)
        override fun onReceive(context: Context?, intent: Intent?) {
            // connectWifi moves status to LINK_DEVICE, so results that arrive later do not start
            // another connection.
            if (status == SCAN_DEVICE) {
                val action = intent!!.action
                if (TextUtils.equals(action, WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    if (isScanSsid()) {
                        onAPSearchListener?.onSearch()
                        connectWifi()
                    }
                }
            }
        }
    }

    //网络状态回调
    private var mNetworkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // All three events go to the same debounce, and the runnable decides by the current
            // SSID whether to proceed or to retry.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                mNetwork = network
                debounce()
            }

            override fun onUnavailable() {
                super.onUnavailable()
                println("onUnavailable")
                debounce()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                println("onLost")
                debounce()
            }
        }

    /**
     * Must run before create or destroy, because it fills the lateinit managers; it returns this
     * so listener can be chained.
     */
    override fun init(context: Context, listener: OnSmartListener): WifiApBuild {
        this.context = context
        this.listener = listener
        this.status = INIT
        mWifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        mConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return this
    }

    fun listener(onAPSearchListener: OnAPSearchListener): WifiApBuild {
        this.onAPSearchListener = onAPSearchListener
        return this
    }

    /**
     * Manual mode skips scanning and connecting and opens the socket on the current network.
     */
    override fun create(smart: SmartVo) {
        this.smart = smart
        listener.onSmartStart()
        if (smart.manual) {
            socket()
        } else {
            scan()
        }
    }

    /**
     * Maps the stage reached to a fail code; for example, status CONFIG_DEVICE_SUCCESS gives
     * DEVICE_SOCKET_FAIL, and INIT or DESTROY give UNKNOWN_FAIL.
     */
    override val failCode: Int
        get() {
            if (status == SCAN_DEVICE) {
                return SCAN_FAIL
            } else if (status == LINK_DEVICE) {
                return CONNECT_DEVICE_FAIL
            } else if (status == CONFIG_DEVICE
                || status == CONFIG_DEVICE_SUCCESS
            ) {
                return DEVICE_SOCKET_FAIL
            } else if (status == BINDING_DEVICE) {
                return BINDING_DEVICE_FAIL
            }
            return UNKNOWN_FAIL
        }

    private fun scan() {
        this.status = SCAN_DEVICE
        //开启扫描
        if (intentFilter == null) {
            intentFilter = IntentFilter()
            intentFilter?.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            context.registerReceiver(mWifiScanReceiver, intentFilter)
        }
        // Any earlier timer is stopped so only one periodic scan runs; startScan fires at once and
        // then every 3000 ms while status stays SCAN_DEVICE.
        cancel()
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (status == SCAN_DEVICE) {
                    mWifiManager.startScan()
                }
            }
        }, 0, 3000)
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun connectWifi() {
        // Also reached from the debounce runnable when the SSID did not match, which repeats the
        // connection request without scanning again.
        if (status == DESTROY) return
        cancel()
        println("connectWifi")
        status = LINK_DEVICE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWifiQ()
        } else {
            connectWifiBelowQ()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun connectWifiBelowQ() {
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        // Unregistering first keeps the callback from being registered twice; the exception for a
        // callback that was never registered is ignored.
        try {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
        } catch (_: Exception) {
        }
        mConnectivityManager.registerNetworkCallback(networkRequest, mNetworkCallback)
        // Adds a WPA configuration only when none exists for apSsid, then enables the first saved
        // entry with that SSID and reconnects.
        if (WifiUtils.isExits(mWifiManager, smart.apSsid) == null) {
            val wifiConfiguration = WifiUtils.getWifiConfiguration(
                smart.apSsid,
                smart.apPassword,
                "WPA"
            )
            mWifiManager.addNetwork(wifiConfiguration)
            mWifiManager.saveConfiguration()
        }
        val list = mWifiManager.configuredNetworks
        for (i in list.indices) {
            val ssid = WifiUtils.getSsid(list[i].SSID)
            if (TextUtils.equals(ssid, smart.apSsid)) {
                mWifiManager.disconnect()
                mWifiManager.enableNetwork(list[i].networkId, true)
                mWifiManager.reconnect()
                break
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun connectWifiQ() {
        println("connectWifiQ")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The BSSID from the matched scan entry makes the request target that exact access
            // point.
            val networkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(smart.apSsid)
                .setWpa2Passphrase(smart.apPassword)
                .setBssid(MacAddress.fromString(scanResult!!.BSSID))
                .setIsHiddenSsid(true)
                .build()
            // Removing the internet capability lets the request match an access point that has no
            // upstream access.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .setNetworkSpecifier(networkSpecifier)
                .build()
            try {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
            } catch (_: Exception) {
            }
            mConnectivityManager.requestNetwork(request, mNetworkCallback)
        } else {
            TODO("VERSION.SDK_INT < Q")
        }
    }

    /**
     * If the phone is on the AP, binds the process so sockets use that network, then opens the
     * socket on the main thread; otherwise it requests the connection again.
     */
    private val mDebounceRunnable = Runnable {
        if (isApSsid()) {
            bindProcessToNetwork(mNetwork)
            debounce?.clear()//取消防抖
            mHandler.post(Runnable {
                socket()
            })
        } else {
            connectWifi()
        }
    }

    private fun debounce() {
        // Network events count only during LINK_DEVICE; changes in later stages never reach the
        // runnable.
        if (status == DESTROY) return
        if (status == LINK_DEVICE) {
            if (debounce == null) {
                debounce = Debounce()
            }
            if (status == LINK_DEVICE) {
                debounce?.debounce("LINK", mDebounceRunnable, 2000)
            }
        }
    }

    private fun socket() {
        if (status == DESTROY) return
        println("socket")
        // Any previous socket is closed before a new one is made with this class as its listener.
        apSocket?.close()
        apSocket = ApSocket(this)
        apSocket?.connection(mNetwork)
    }

    private fun bindProcessToNetwork(network: Network?) {
        mConnectivityManager.bindProcessToNetwork(network)
    }

    /**
     * close drops the socket, the AP binding and the network callback before polling starts, so
     * the check runs on the phone's normal network.
     */
    private fun networkAvailable() {
        close()
        count = 0
        status = BINDING_DEVICE
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (status == DESTROY) return
                // Ticks run every 3000 ms starting at 0; on the 7th tick, 18 s in, success is
                // reported even without confirmed internet access.
                count++
                if (count > 6) {
                    cancel()
                    if (status == DESTROY) {
                        return
                    }
                    mHandler.post(Runnable {
                        listener.onSmartSuccess(mac!!)
                    })
                    return
                }
                //判断网络是否可用
                if (WifiUtils.isNetworkAvailable(
                        mConnectivityManager,
                        TextUtils.equals(smart.country, "CN")
                    )
                ) {
                    cancel()
                    if (status == DESTROY) {
                        return
                    }
                    mHandler.post(Runnable {
                        listener.onSmartSuccess(mac!!)
                    })
                }
            }
        }, 0, 3000)
    }

    override fun onSocketConnectSuccess() {
        if (status == DESTROY) return
        status = CONFIG_DEVICE
        println("onSocketConnectSuccess")
        // The socket link is up, so the stored SmartVo is sent as configuration.
        apSocket!!.startConfig(smart)
    }

    override fun onSocketFailed(failed: Int) {
        if (status == DESTROY) return
        // Everything is torn down before the socket's own code is reported; status is left as it
        // was.
        close()
        mHandler.post(Runnable {
            listener.onSmartFail(failed)
        })
    }

    override fun onSocketSuccess(mac: String) {
        if (status == DESTROY) return
        // Kept for onSmartSuccess once the poll ends.
        this.mac = mac
        this.status = CONFIG_DEVICE_SUCCESS
        networkAvailable()
    }

    /**
     * Unbinds the process only if a network was recorded, and before Q disables the AP network if
     * the phone is still on it.
     */
    private fun disconnect() {
        if (mNetwork != null) {
            bindProcessToNetwork(null)
        }
        try {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
        } catch (_: Exception) {
        }
        if (isApSsid() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mWifiManager.disableNetwork(mWifiManager.connectionInfo.networkId)
        }
    }

    private fun close() {
        cancel()
        debounce?.clear()
        disconnect()
        apSocket?.close()
    }

    override fun destroy() {
        // DESTROY is set first so callbacks and ticks already under way return early; the receiver
        // is unregistered only if scan registered it.
        status = DESTROY
        cancel()
        close()
        debounce?.let {
            it.shutdown()
            debounce = null
        }
        intentFilter?.let {
            context.unregisterReceiver(mWifiScanReceiver)
            this.intentFilter = null
        }
    }
}

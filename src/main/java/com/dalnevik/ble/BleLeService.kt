/*
 * Runs a bound Android service that drives a single BLE link: it scans and reports matching
 * devices, connects by address, finds the configured service and characteristics, enables
 * notifications, writes bytes and reassembles notified packets. Clients get the instance through
 * ServiceBinder, call config and init, then scan or connect, and hear back only through broadcasts
 * whose actions makeGattUpdateIntentFilter collects. The GATT callbacks run in order: connected,
 * timed discoverServices retries, onServicesDiscovered, requestMtu, onMtuChanged, then
 * setNotification, after which writes and notifications flow. The field state is shared by all
 * these steps, and the one Timer in mTimer serves either discovery retries or cyclic writes.
 */
package com.dalnevik.ble

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import java.io.Serializable
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class BleLeService : Service() {
    private val TAG = "BleLeService"

    private var mBluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mBluetoothLeScanner: BluetoothLeScanner? = null
    private var mBluetoothGatt: BluetoothGatt? = null
    private var mBluetoothGattService: BluetoothGattService? = null

    private var mReadCharacteristic: BluetoothGattCharacteristic? = null//读特征值
    private var mWriteCharacteristic: BluetoothGattCharacteristic? = null//写特征值
    /**
     * Manufacturer codes from config, passed to BleUtils.getTypeCode for each scan result;
     * splitting an empty string still yields one empty entry, so after config this list is never
     * empty.
     */
    private var ids: List<String> = ArrayList()
    private var filters: List<String> = ArrayList()
    /**
     * Each array is read by index as service, read and write UUID, so it must hold at least three
     * entries; setNotification uses the first array whose service the device has.
     */
    private var uuids: List<Array<UUID>> = ArrayList()

    private var mReceiver: BluetoothSwitchReceiver? = null//打开蓝牙广播
    /**
     * discoverServices also sets 4, and isConnection counts both 3 and 4 as connected; connect
     * only proceeds while this is 0 or 1.
     */
    private var state = 0//0 蓝牙未打开 1 蓝牙已打开 或 断开  2 连接中 3 连接成功
    private var mTimer: Timer? = null
    /**
     * Discovery attempts made by the discoverServices timer, reset to 0 each time that timer
     * starts.
     */
    private var count = 0
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set by disconnect and cleared only by connect; while true, writes, incoming data,
     * manualDisconnect and destroy are all ignored.
     */
    private var isDisconnect = false
    /**
     * Decides whether the disconnected callback broadcasts ACTION_GATT_MANUAL_DISCONNECTED or
     * ACTION_GATT_DISCONNECTED.
     */
    private var isManual = false//是否主动断开蓝牙连接

    /**
     * Partial packet being assembled across notifications, sized to the full packet length; null
     * when no packet is pending.
     */
    private var byteBuffer: ByteBuffer? = null//push
    private var length = 0//push

    /**
     * 蓝牙是否连接
     *
     * @return
     */
    val isConnection: Boolean
        get() = state >= 3

    inner class ServiceBinder : Binder() {
        /**
         * Returns the outer instance, so a bound client calls the service's public methods
         * directly.
         */
        val service: BleLeService
            get() = this@BleLeService
    }

    override fun onBind(intent: Intent?): IBinder {
        return ServiceBinder()
    }

    /**
     * Stops any running timer and unregisters the adapter-state receiver; only create registers it
     * again, and that runs from onCreate.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        cancel()
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
            mReceiver = null
        }
        return super.onUnbind(intent)
    }

    /**
     * 清除手机缓存
     *
     * @param gatt
     * @return
     */
    private fun refreshGattCache(gatt: BluetoothGatt?): Boolean {
        var result = false
        try {
            // Looks up BluetoothGatt's refresh method by reflection; any failure is printed and
            // the method returns false.
            val method = BluetoothGatt::class.java.getMethod("refresh")
            if (gatt != null) {
                method.isAccessible = true
                result = (method.invoke(gatt) as Boolean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 蓝牙初始化配置
     *
     * @param id      蓝牙厂商的代号 多设备之间用，分割 空则不设置
     * @param filter  蓝牙名称过滤 多设备之间用，分割
     * @param uuids    UUID设置 每项依次为 服务、读、写 UUID
     */
    fun config(id: String, filter: String, uuids: List<Array<UUID>>) {
        // Entries are not trimmed, so spaces around commas stay part of each code or name filter.
        ids = id.split(",")
        filters = filter.split(",")
        this.uuids = uuids
    }

    /**
     * 发广播
     *
     * @param action
     */
    private fun broadcastUpdate(action: String) {
        val intent = Intent(action)
        sendBroadcast(intent)
    }

    /**
     * push返回的数据处理
     */
    private fun broadcastUpdate(bytes: ByteArray) {
        // A complete packet also stops the running timer, which ends any writeCycleByte loop;
        // clearing byteBuffer means later fragments without a header are dropped.
        cancel()
        broadcastUpdate(BleConstant.ACTION_GATT_READ, bytes)
        byteBuffer = null
    }

    /**
     * 发广播
     *
     * @param action
     * @param vo
     */
    private fun broadcastUpdate(action: String, vo: Any) {
        val intent = Intent(action)
        // Only the scan action carries a BleVo; every other action given a payload must pass a
        // ByteArray, or the cast throws.
        if (TextUtils.equals(BleConstant.ACTION_GATT_SCAN, action)) {
            intent.putExtra(BleConstant.EXTRA_DATA, (vo as BleVo) as Serializable)
        } else {
            intent.putExtra(BleConstant.EXTRA_DATA, vo as ByteArray)
        }
        sendBroadcast(intent)
    }

    override fun onCreate() {
        super.onCreate()
        create()
    }

    /**
     * 初始化蓝牙管理器
     */
    private fun create() {
        // The null checks keep the receiver registered only once and the manager fetched only
        // once.
        if (mReceiver == null) {
            mReceiver = BluetoothSwitchReceiver()
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(mReceiver, filter)
        }
        if (mBluetoothManager == null) {
            mBluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        }
    }

    /**
     * 蓝牙初始化
     */
    fun init() {
        // Any missing piece (no BLE feature, manager or adapter) ends with ACTION_GATT_NOT; scan
        // and connect need the adapter this sets, so init must run first.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        if (mBluetoothManager == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        mBluetoothAdapter = mBluetoothManager!!.adapter
        if (mBluetoothAdapter == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        if (isEnabled) {
            state = 1
            broadcastUpdate(BleConstant.ACTION_GATT_ON)
        } else {
            state = 0
            broadcastUpdate(BleConstant.ACTION_GATT_OFF)
        }
    }

    /**
     * 蓝牙是否打开状态
     *
     * @return true = 蓝牙已打开；false = 蓝牙未打开
     */
    val isEnabled: Boolean
        get() = if (mBluetoothAdapter != null) {
            mBluetoothAdapter!!.isEnabled
        } else {
            false
        }

    /**
     * 打开蓝牙
     */
    fun enable() {
        if (!isEnabled) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // The new-task flag is needed because the activity is started from a Service context,
            // not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * 蓝牙扫描 2分钟为单位
     */
    fun scan() {
        if (mBluetoothAdapter == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        // Stops an earlier scan that used the same callback before starting a fresh one.
        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner!!.stopScan(mLeScanCallback)
            mBluetoothLeScanner = null
        }
        mBluetoothLeScanner = mBluetoothAdapter!!.bluetoothLeScanner
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
        if (mBluetoothLeScanner != null) {
            // No scan filters are passed; every match is decided in mLeScanCallback.
            mBluetoothLeScanner!!.startScan(null, settings, mLeScanCallback)
        }
        broadcastUpdate(BleConstant.ACTION_GATT_SCAN_START)
        mHandler.removeCallbacks(mScanRunnable)
        // Each call restarts the 120000 ms (two-minute) window after which mScanRunnable stops the
        // scan.
        mHandler.postDelayed(mScanRunnable, 120000L)
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        // Any exception is swallowed, and then no SCAN_STOP broadcast is sent; the scanner
        // reference is kept for the next scan call.
        try {
            mHandler.removeCallbacks(mScanRunnable)
            if (mBluetoothLeScanner != null) {
                mBluetoothLeScanner!!.stopScan(mLeScanCallback)
            }
            broadcastUpdate(BleConstant.ACTION_GATT_SCAN_STOP)
        } catch (e: Exception) {
        }
    }

    /**
     * 扫描回调
     */
    private val mLeScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // Devices without an advertised name are never reported.
            if (TextUtils.isEmpty(result.device.name)) {
                return
            }
            // A manufacturer-code match wins and its code goes into BleVo; otherwise the name
            // filter is tried with an empty code, and a device matching neither is not reported.
            if (ids.isNotEmpty()) {
                val code = BleUtils.getTypeCode(result, ids)
                if (!TextUtils.isEmpty(code) && result.device != null) {
                    broadcastUpdate(BleConstant.ACTION_GATT_SCAN, BleVo(result.device, code, result.rssi))
                    return
                }
            }
            if (filters.isNotEmpty() && BleUtils.isNameFilter(result.device.name, filters) && result.device != null) {
                broadcastUpdate(BleConstant.ACTION_GATT_SCAN, BleVo(result.device, "", result.rssi))
                return
            }
        }
    }

    /**
     * 停止扫描
     */
    private val mScanRunnable = Runnable { stopScan() }

    /**
     * 重新连接用的地址
     */
    private var mac = ""

    /**
     * 连接
     *
     * @param mac
     */
    fun connect(mac: String) {
        // A call while connecting, connected or discovering is ignored.
        if (state > 1) {
            return
        }
        state = 2
        isDisconnect = false
        isManual = false
        // Clearing the characteristics makes writeByte a no-op until setNotification finds them
        // again for this connection.
        mBluetoothGattService = null
        mWriteCharacteristic = null
        mReadCharacteristic = null
        if (TextUtils.isEmpty(mac)) {
            state = 1
            broadcastUpdate(BleConstant.ACTION_GATT_DISCONNECTED)
            return
        }
        // Stops scanning before connecting; this also broadcasts ACTION_GATT_SCAN_STOP.
        stopScan()
        if (mBluetoothAdapter == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        val device = mBluetoothAdapter!!.getRemoteDevice(mac)
        // Uses LE transport without auto-connect; the outcome arrives in mBluetoothGattCallback,
        // and the address is kept so reconnect can retry it.
        mBluetoothGatt = device.connectGatt(this, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE)
        this.mac = mac
    }

    /**
     * 重新连接
     */
    fun reconnect() {
        // Does nothing until connect has stored an address.
        if (!TextUtils.isEmpty(mac)) {
            connect(mac)
        }
    }

    /**
     * 蓝牙断开
     */
    fun disconnect() {
        // Only asks the stack to drop the link; close and the state reset happen when the
        // disconnected callback arrives.
        cancel()
        Log.e(TAG, "disconnect")
        isDisconnect = true
        if (mBluetoothGatt != null) {
            mBluetoothGatt!!.disconnect()
            refreshGattCache(mBluetoothGatt)
        }
    }

    /**
     * 主动断开蓝牙连接
     */
    fun manualDisconnect() {
        // If a GATT exists but is not yet connected, the manual-disconnect broadcast goes out at
        // once without calling disconnect.
        if (isDisconnect) {
            return
        }
        cancel()
        if (mBluetoothGatt == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
            return
        }
        isManual = true
        if (isConnection) {
            disconnect()
        } else {
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
        }
    }

    /**
     * 关闭蓝牙连接
     */
    private fun close() {
        // Releases the GATT and nulls it, so writes, discovery ticks and disconnect do nothing
        // until the next connect.
        cancel()
        Log.e(TAG, "close")
        if (mBluetoothGatt != null) {
            mBluetoothGatt!!.close()
            refreshGattCache(mBluetoothGatt)
            mBluetoothGatt = null
        }
    }

    /**
     * 退出蓝牙操作
     */
    override fun destroy() {
        // Same steps as manualDisconnect, but it then closes the GATT at once, so mBluetoothGatt
        // is null on return.
        if (isDisconnect) {
            return
        }
        cancel()
        if (mBluetoothGatt == null) {
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
            return
        }
        isManual = true
        if (isConnection) {
            disconnect()
        } else {
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
        }
        close()
    }

    /**
     * 蓝牙回调
     */
    private val mBluetoothGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            Log.e(TAG, "onServicesDiscovered:$newState")
            when (newState) {
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // Setting state to 1 lets connect or reconnect run again.
                    close()
                    state = 1
                    // For status 62 or 133 the service retries the stored address after 1000 ms
                    // instead of broadcasting a disconnect.
                    if (status == 62 || status == 133) {
                        mHandler.postDelayed({ reconnect() }, 1000)
                    } else {
                        broadcastUpdate(if (isManual) BleConstant.ACTION_GATT_MANUAL_DISCONNECTED else BleConstant.ACTION_GATT_DISCONNECTED)
                    }
                }
                BluetoothProfile.STATE_CONNECTED -> {
                    // The state check keeps a repeated connected event from restarting the
                    // discovery timer while discovery is already running.
                    if (status == BluetoothGatt.GATT_SUCCESS && state != 4) {
                        state = 3
                        broadcastUpdate(BleConstant.ACTION_GATT_CONNECTED)
                        discoverServices()
                    }
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            Log.e(TAG, "onServicesDiscovered:$status")
            // A failed discovery drops the link; the disconnected callback then reports it.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnect()
                return
            }
            // Success stops the retry timer; notifications are set only after the MTU request
            // succeeds in onMtuChanged.
            cancel()
            mBluetoothGatt!!.requestMtu(200)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            // Logs each sent value as hex.
            Log.e(TAG, "发:" + BleUtils.bytesToHex(characteristic!!.value))
        }

        /**
         * 特征值返回的数据
         * @param gatt
         * @param characteristic
         */
        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            super.onCharacteristicChanged(gatt, characteristic)
            Log.e(TAG, "收:" + BleUtils.bytesToHex(characteristic!!.value))
            // Each notification goes through handleNotice, which reassembles framed packets.
            handleNotice(characteristic.value)
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                setNotification()
            }
        }
    }

    /**
     * 设置开启和返回特征值
     */
    private fun setNotification() {
        // Takes the first uuids entry whose service exists on the device; later entries are not
        // checked.
        for (i in 0 until uuids.size) {
            mBluetoothGattService = mBluetoothGatt!!.getService(uuids[i][0])
            if (mBluetoothGattService == null) {
                continue
            }
            mReadCharacteristic = mBluetoothGattService!!.getCharacteristic(uuids[i][1])
            mWriteCharacteristic = mBluetoothGattService!!.getCharacteristic(uuids[i][2])
            break
        }
        // With no matching service, ACTION_GATT_SERVICE is never broadcast and writes stay
        // disabled.
        if (mBluetoothGattService == null) {
            return
        }
        // Local notification must be enabled first; writing ENABLE_NOTIFICATION_VALUE to the
        // notification descriptor then makes the device send. ACTION_GATT_SERVICE is broadcast
        // whatever that write returns.
        if (mBluetoothGatt!!.setCharacteristicNotification(mReadCharacteristic, true)) {
            val descriptor = mReadCharacteristic!!.getDescriptor(BleConstant.NOTIFICATION_UUID)
            if (descriptor != null) {
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                mBluetoothGatt!!.writeDescriptor(descriptor)
            }
        }
        broadcastUpdate(BleConstant.ACTION_GATT_SERVICE)
    }

    /**
     * 处理设备返回的数据 按 0x55 0xAA 包头和长度拼包
     * @param byte
     */
    private fun handleNotice(byte: ByteArray?) {
        // Data is dropped unless the link is connected and not being torn down, and a chunk under
        // 2 bytes is always ignored.
        if (isManual || isDisconnect || !isConnection || byte == null || byte.size < 2) {
            return
        }

        //push
        if (byte.size > 2 && byte[0] == 0x55.toByte() && byte[1] == 0xAA.toByte()) {
            // Packets start with 0x55 0xAA, and the third byte is the payload length; %02X prints
            // it unsigned, so 0x0A gives 10 + 5 = 15 bytes and 0xFF gives 255 + 5 = 260.
            val code = String.format("%02X", byte[2])
            length = code.toInt(16) + 5//总长度
            // A packet that fits in one notification is broadcast without buffering.
            if (length == byte.size) {
                broadcastUpdate(byte)
                return
            }
            // A new header discards any unfinished packet and starts a buffer of the full length.
            byteBuffer = ByteBuffer.allocate(length)
        }
        if (byteBuffer != null) {
            // Chunks without a header are appended only while a buffer is pending; otherwise they
            // are ignored.
            val last = length - byteBuffer!!.position()//为了显示完整的一个返回命令还差的字节
            // Example: length 15, position 10, an 8-byte chunk gives last = 5; those 5 bytes
            // complete the packet, and the other 3 are handled recursively, starting a new packet
            // only if they begin with the header.
            if (byte.size > last) {//如果第二次发送的消息具面有第一条消息和第二条消息所以发消息命令和后续消息
                byteBuffer!!.put(BleUtils.copyBytes(byte, 0, last))
                broadcastUpdate(byteBuffer!!.array())
                handleNotice(BleUtils.copyBytes(byte, last, byte.size - last))
            } else {
                byteBuffer!!.put(byte)
                // Broadcasts only when the buffer is exactly full.
                if (byteBuffer!!.position() == length) {
                    broadcastUpdate(byteBuffer!!.array())
                }
            }
        }
    }

    /**
     * 发送数据
     *
     * @param byte
     */
    fun writeByte(byte: ByteArray?) {
        // Writes are silently skipped while disconnected, tearing down, or before setNotification
        // has found the write characteristic; the writeCharacteristic result is not checked.
        if (isManual || isDisconnect || !isConnection || mBluetoothGatt == null) {
            return
        }
        if (mWriteCharacteristic != null && state >= 3 && byte != null) {
            mWriteCharacteristic!!.value = byte
            mBluetoothGatt!!.writeCharacteristic(mWriteCharacteristic)
        }
    }

    /**
     * 延时200ms发送数据
     *
     * @param byte
     */
    fun writeDelayByte(byte: ByteArray) {
        // The connection checks in writeByte run when the delay ends, not when the call is made.
        mHandler.postDelayed({ writeByte(byte) }, 200)
    }

    /**
     * 延时发送数据
     *
     * @param byte
     * @param delay 延时毫秒
     */
    fun writeDelayByte(byte: ByteArray, delay: Long) {
        mHandler.postDelayed({ writeByte(byte) }, delay)
    }

    /**
     * 循环发送数据 200ms后开始 每1000ms一次
     *
     * @param byte
     */
    fun writeCycleByte(byte: ByteArray) {
        // Replaces any running timer, including discovery retries; each tick posts to the main
        // handler so writes run on the main thread, and a completed incoming packet stops the
        // loop.
        cancel()
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                mHandler.post { writeByte(byte) }
            }
        }, 200, 1000)
    }

    /**
     * 定时发现服务 超过6次则断开
     */
    private fun discoverServices() {
        // Ticks every 2000 ms after a first 2000 ms delay: ticks 1 to 6 request discovery, and
        // tick 7 (about 14 s) ends the task and disconnects.
        if (isManual || isDisconnect || state == 5) {
            return
        }
        state = 4
        cancel()
        count = 0
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                count++
                if (count > 6) {
                    // Inside the TimerTask this cancel is the task's own, stopping further ticks;
                    // disconnect then cancels the service timer.
                    cancel()
                    mHandler.post { disconnect() }
                    return
                }
                mHandler.post { mBluetoothGatt?.discoverServices() }
            }
        }, 2000, 2000)
    }

    /**
     * 取消延时操作
     */
    private fun cancel() {
        // Purge removes cancelled tasks, and nulling the field lets the next schedule create a
        // fresh Timer.
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    /**
     * 蓝牙开关广播
     */
    inner class BluetoothSwitchReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Adapter changes are ignored until init has set mBluetoothAdapter.
            if (mBluetoothAdapter == null) {
                return
            }
            if (!TextUtils.equals(intent.action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                return
            }
            // This local value shadows the field, which is written through this@BleLeService.
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
            when (state) {
                BluetoothAdapter.STATE_ON -> {
                    this@BleLeService.state = 1
                    broadcastUpdate(BleConstant.ACTION_GATT_ON)
                }
                BluetoothAdapter.STATE_OFF -> {
                    // When the adapter turns off, clients hear scan stop and off, the state drops
                    // to 0 and the GATT is closed.
                    broadcastUpdate(BleConstant.ACTION_GATT_SCAN_STOP)
                    broadcastUpdate(BleConstant.ACTION_GATT_OFF)
                    this@BleLeService.state = 0
                    close()
                }
            }
        }
    }

    companion object {
        /**
         * 过滤器
         *
         * @return
         */
        fun makeGattUpdateIntentFilter(): IntentFilter {
            // Clients register with this filter to receive every broadcast the service sends; the
            // EXTRA_DATA and BLE_SERVICE_UNBIND constants are added as actions too.
            val intentFilter = IntentFilter()
            intentFilter.addAction(BleConstant.ACTION_GATT_NOT)
            intentFilter.addAction(BleConstant.ACTION_GATT_ON)
            intentFilter.addAction(BleConstant.ACTION_GATT_OFF)
            intentFilter.addAction(BleConstant.ACTION_GATT_CONNECTED)
            intentFilter.addAction(BleConstant.ACTION_GATT_DISCONNECTED)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN)
            intentFilter.addAction(BleConstant.ACTION_GATT_READ)
            intentFilter.addAction(BleConstant.ACTION_GATT_SERVICE)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN_START)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN_STOP)
            intentFilter.addAction(BleConstant.ACTION_GATT_WRITE)
            intentFilter.addAction(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
            intentFilter.addAction(BleConstant.EXTRA_DATA)
            intentFilter.addAction(BleConstant.BLE_SERVICE_UNBIND)
            return intentFilter
        }
    }
}

/*
 * Runs the device discovery and pairing screen. It scans for devices, connects to the one the user
 * taps, and carries out a byte-level handshake over the BLE service. Events from the service come
 * in through onBleEvent, and notification payloads are routed by bytes[3] in bluetoothRead.
 * Depending on the reply, pairing either sends server requests that return through onParseSuccess
 * or builds a local DeviceVo. Every successful path ends in startDetails, which passes the device
 * on to the host activity.
 */
package com.galdavel.fragrance.ui.fragment.device.ble

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.ble.BleSearchAdapter
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.FragmentBleSearchBinding
import com.galdavel.fragrance.db.manager.DeviceManager
import com.galdavel.fragrance.event.PermissionEvent
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.event.device.LocalDeviceEvent
import com.galdavel.fragrance.request.device.DeviceDetailsReq
import com.galdavel.fragrance.request.device.ble.BleToothConfigReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.ble.BleVo
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BleSearchFragment : BaseRequestFragment<FragmentBleSearchBinding>(), OnItemClickListener {
  
  /**
   * Holds the scan results shown in the list; startScan clears it before each new scan.
   */
  private var adapter: BleSearchAdapter? = null
  /**
   * Taken from the hosting BleActivity on the first BleEvent; until then, onPermissionEvent does
   * not start a scan.
   */
  private var mService: BleLeService? = null
  
  /**
   * The scan result the user tapped: its mac is used to connect, its typeCode chooses the pairing
   * path, and startDetails attaches it to device.
   */
  private var bleVo: BleVo? = null
  
  private var device: DeviceVo? = null
  
  private var count: Int = 0
  
  /**
   * Parsed from a device reply; index 1 is treated as the SN and index 2 as the MAC, matching the
   * tips shown when either is blank.
   */
  private var sparse: SparseArray<String>? = null
  /**
   * Set to true by the reply handled under bytes[3] == 32 and to false by the SN/MAC reply, then
   * passed on as the AGREEMENTS_SS extra.
   */
  private var agreementsSS: Boolean = true
  
  /**
   * Registers for events here; onDestroyView unregisters.
   */
  override fun init() {
    EventBus.getDefault().register(this)
    adapter = BleSearchAdapter(mBind!!.recyclerView)
    adapter!!.setOnItemClickListener(this@BleSearchFragment)
  }
  
  
  @Subscribe(threadMode = ThreadMode.POSTING)
  fun onPermissionEvent(event: PermissionEvent) {
    if (null != mService) startScan()
  }
  
  
  @Subscribe(threadMode = ThreadMode.POSTING)
  fun onBleEvent(event: BleEvent) {
    if (!isAdded) return
    // Assumes the host activity is BleActivity; the service stays cached after the first event.
    if (null == mService) mService = (context as BleActivity).getService()
    val action = event.action
    
    if (action == BleConstant.ACTION_GATT_CONNECTED) { //连接成功
      mBind!!.tipsView.visibility = View.GONE
    } else if (action == BleConstant.ACTION_GATT_OFF ||
               action == BleConstant.ACTION_GATT_DISCONNECTED) { //蓝牙关闭或连接断开
      mBind!!.tipsView.visibility = View.INVISIBLE
    } else if (action == BleConstant.ACTION_GATT_ON) { //蓝牙打开
      mBind!!.tipsView.visibility = View.GONE
      startScan()
    } else if (action == BleConstant.ACTION_GATT_SCAN_STOP) { //停止扫描
      mBind!!.scanView.visibility = View.GONE
    } else if (action == BleConstant.ACTION_GATT_SCAN) { //扫描
      adapter!!.add(event.bleVo!!)
    } else if (action == BleConstant.ACTION_GATT_SERVICE) { //连接成功触发服务发现
      // A byte is written after 300 ms, and the SS handshake is scheduled for 600 ms. Removing the
      // callback first ensures repeated service events leave only one pending handshake.
      BleUtils.writeDelayFunction(mService!!, 71.toByte(), 300L)
      mHandler.removeCallbacks(mRunnable)
      mHandler.postDelayed(mRunnable, 600L)
    } else if (action == BleConstant.ACTION_GATT_READ) { //读取数据
      bluetoothRead(event.bytes!!)
    }
  }
  
  private fun startScan() {
    // Without both permissions nothing happens; a later PermissionEvent retries the scan.
    if (ApplyPermission.get().isLocation && ApplyPermission.get().isBluetooth) {
      mBind!!.scanView.visibility = View.VISIBLE
      adapter!!.clean()
      mService!!.scan()
    }
  }
  
  private val mHandler = Handler(Looper.getMainLooper())
  
  /**
   * Sends the SS handshake unless a random challenge arrives first, which cancels it and switches
   * to the YA handshake instead.
   */
  private val mRunnable = Runnable {
    BleUtils.sendHandshakeSS(mService!!)
  }
  
  private fun connect() {
    // Ignored when no item has been selected.
    if (null == bleVo) return
    showLoading()
    count = 0
    mService?.connect(bleVo!!.mac)
  }
  
  override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
    bleVo = this.adapter!!.getItem(position)
    connect()
  }
  
  private fun bluetoothRead(bytes: ByteArray) {
    // bytes[3] identifies the reply type, and several branches also read bytes[4]. On the SS path
    // the chain is: this reply, then the config request, then the auth code, then the
    // authorization reply, then login, then the login reply, and finally startDetails.
    if (bytes[3] == 32.toByte()) {
      agreementsSS = true
      BleUtils.writeFunction(mService!!, (-96).toByte())
      // If the SN or MAC is blank, a tip names the missing one and the link is dropped.
      sparse = BleUtils.getResolveSecretSparse(bytes)
      if (TextUtils.isEmpty(sparse!![1].trim()) ||
          TextUtils.isEmpty(sparse!![2].trim())) {
        CommonsUtils.showTips(requireContext(),
          if (TextUtils.isEmpty(sparse!![1].trim())) R.string.sn_empty else R.string.mac_empty)
        dismissLoading()
        mService!!.manualDisconnect()
        return
      }
      
      // The response comes back to onParseSuccess under BleToothConfigReq.HASH_CODE.
      BleToothConfigReq(this, this,
        sparse!![1], sparse!![2],
        LocationUtils.get().location)
    } else if (bytes[3] == (-127).toByte()) {
      //授权回复
      if (bytes[4] == 0.toByte()) { //授权成功，发送登录
        // Uses the masterSecret of the device received in onParseSuccess.
        BleUtils.login(mService!!, AppApplication.get().uid, device!!.masterSecret)
      } else {
        dismissLoading()
        CommonsUtils.showTips(requireContext(),
          R.string.no_ble_permission_device)
      }
    } else if (bytes[3] == (-126).toByte()) {
      //登录回复
      if (bytes[4] == 0.toByte()) { //登录成功
        startDetails()
      } else {
        dismissLoading()
        CommonsUtils.showTips(requireContext(),
          R.string.no_ble_permission_device)
      }
    } else if (bytes[3] == (-57).toByte()) { //随机挑战
      mHandler.removeCallbacks(mRunnable)
      BleUtils.sendHandshakeYA(mService!!)
    } else if (bytes[3] == (-47).toByte()) { //SN与MAC回复
      agreementsSS = false
      sparse = BleUtils.getResolveSecretSparse(bytes)
      if (!TextUtils.isEmpty(sparse!![1].trim()) &&
          !TextUtils.isEmpty(sparse!![2].trim())) {
        // Devices whose typeCode starts with "A0" get a locally built record with no server
        // request.
        if (bleVo?.typeCode!!.startsWith("A0")) { //连接AA协议蓝牙设备
          device = DeviceVo()
          device!!.nickname = bleVo!!.bleName
          device?.sn = sparse!![1]
          device?.mac =
            if (bleVo!!.typeCode == "A000") bleVo!!.mac.replace(":", "") else sparse!![2]
          device?.flight = true
          device?.netMode = 6
          val location = LocationUtils.get().location
          device?.latitude = location!!.lat
          device?.longtitude = location!!.lng
          device?.address = location!!.address
          // The insert is keyed by mac, and LocalDeviceEvent is posted only when it returns true.
          val isS = DeviceManager.get().insert(device!!.mac, device)
          if (isS!!) EventBus.getDefault().post(LocalDeviceEvent())
          
          startDetails()
        } else {
          if (sparse!![2].trim().isEmpty()) {
            CommonsUtils.showTips(requireContext(), R.string.sn_empty)
          } else {
            // Looks the device up by SN; the result arrives in onParseSuccess and leads to
            // startDetails.
            DeviceDetailsReq(null, this@BleSearchFragment,
              this@BleSearchFragment, sparse!![1])
          }
        }
      } else {
        CommonsUtils.showTips(requireContext(),
          if (TextUtils.isEmpty(sparse!![1].trim())) R.string.sn_empty else R.string.mac_empty)
        dismissLoading()
        mService!!.manualDisconnect()
      }
    }
  }
  
  override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
    if (!isAdded) return
    // A null result is treated as device not found: a tip is shown, loading ends and the link is
    // dropped.
    if (null == t) {
      CommonsUtils.showTips(requireContext(), R.string.device_not_tips)
      dismissLoading()
      mService!!.manualDisconnect()
      return
    }
    if (id == BleToothConfigReq.HASH_CODE) {
      device = t as DeviceVo
      // The device answers the auth code with an authorization reply, which bluetoothRead handles
      // under bytes[3] == -127.
      BleUtils.setAuthCode(mService!!, device!!.nid, device!!.masterSecret)
    } else if (id == 1062263314) { //设备详情请求
      device = t as DeviceVo
      startDetails()
    }
  }
  
  override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
    super.onFailSession(id, failCode, errorInfo, callBackData)
    dismissLoading()
    // Any failed request drops the connection and restarts scanning.
    mService!!.manualDisconnect()
    startScan()
  }
  
  private fun startDetails() {
    dismissLoading()
    // Attaches the tapped scan result so the next screen has the connection details.
    if (null != device) device!!.bleVo = bleVo!!
    requireActivity().intent.putExtra("AGREEMENTS_SS", agreementsSS)
    requireActivity().intent.putExtra("DEVICE", device as Serializable?)
    // The device is handed on both as intent extras and through the observer with code 33.
    fragmentValueObserver.onFragmentValue(33, device)
  }
  
  override fun onDestroyView() {
    EventBus.getDefault().unregister(this@BleSearchFragment)
    super.onDestroyView()
  }
  
  override fun getLayoutId(): Int {
    return R.layout.fragment_ble_search
  }

}

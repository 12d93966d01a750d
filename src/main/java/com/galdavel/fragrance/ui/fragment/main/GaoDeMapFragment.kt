/*
 * Shows a map fragment in one of two ways, chosen from the host activity. In hotspot mode (show ==
 * 1) the map acts as its own LocationSource: it takes one location fix, and camera moves then
 * fetch nearby devices and draw each one once as a marker. In the other modes it reads one
 * DeviceVo from the activity intent and pins it. A radio group there toggles the device's
 * summer-time flag through SummerTimeReq, and the result is written back to the intent or the
 * radio is reverted. Map lifecycle calls are forwarded to aMapWrapper, and location is torn down
 * in onDestroyView.
 */
package com.galdavel.fragrance.ui.fragment.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapWrapper
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.FragmentGaodeMapBinding
import com.galdavel.fragrance.map.MAWebViewWrapper
import com.galdavel.fragrance.request.device.FragrancesMapReq
import com.galdavel.fragrance.request.device.SummerTimeReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.galdavel.fragrance.weight.popup.DevicePopup
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

class GaoDeMapFragment : BaseRequestFragment<FragmentGaodeMapBinding>(), ApplyPermission.OnPermissionListener, AMap.OnCameraChangeListener, LocationSource, AMapLocationListener,AMap.OnMarkerClickListener,View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    /**
     * Mode 3 takes the same branch as mode 2 in setMap; only the binding's show value tells them
     * apart.
     */
    private var show = 1 //1.热点地图 2.单个设备查看地图	3.蓝牙定位
    private var listener: LocationSource.OnLocationChangedListener? = null //用于控制定位显示方向
    private var locationClient: AMapLocationClient? = null //定位
    private var clientOption: AMapLocationClientOption? = null
    private var fragrancesMapReq: FragrancesMapReq? = null //地图设备请求

    /**
     * Alpha 180 of 255 gives a mostly opaque accuracy ring, while the fill's alpha of 10 leaves
     * the circle nearly transparent.
     */
    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)

    private var mAMap: AMap? = null
    private var device:DeviceVo? = null //设备
    private var apLocation: AMapLocation? = null
    /**
     * Holds the value last requested by the radio, so onParseSuccess knows what to save or undo
     * when SummerTimeReq answers.
     */
    private var isSummer = false
    private lateinit var aMapWrapper: AMapWrapper

    override fun init() {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        // The privacy calls above come before any AMapLocationClient is created in activate.
        ApplyPermission.get().init(this).location().gps(true).must(true).popup().listener(this).permission()
        showLoading()
        mBind!!.click = this
        // For example, a fragment hosted by DeviceActivity gets show = 2, and any host other than
        // DeviceActivity or BleActivity gets 1.
        show = if (requireContext() is DeviceActivity) 2 else if (requireContext() is BleActivity) 3 else 1
        mBind!!.show = show
        aMapWrapper = AMapWrapper(requireContext(),MAWebViewWrapper(mBind!!.mapView))
        aMapWrapper.onCreate()
        // The map arrives asynchronously, so mAMap stays null and setMap does not run until this
        // callback fires.
        aMapWrapper.getMapAsyn {
            mAMap = it
            setMap()
        }

    }

    private fun setMap(){
        if (show == 1){
            mAMap?.apply {
                setOnMarkerClickListener(this@GaoDeMapFragment)
                setLocationSource(this@GaoDeMapFragment) //设置定位监听
                // Enabling the location layer makes the map call activate with its listener, which
                // starts the location client.
                isMyLocationEnabled = true //可触发定位并显示定位层
                moveCamera(CameraUpdateFactory.zoomTo(14f))
                myLocationStyle = getLocationStyle() //定位蓝点样式
            }
        }else{

            // Modes 2 and 3 need the host activity's intent to carry a DeviceVo under "DEVICE";
            // the cast fails if it is missing.
            device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
            val latLng = LatLng(device!!.latitude,device!!.longtitude)
            val markerOption = MarkerOptions().draggable(true).position(latLng).icon(BitmapDescriptorFactory.fromResource(if (device!!.online) R.mipmap.ic_location_yes else R.mipmap.ic_location_no)) //标识在地图上
            mAMap!!.addMarker(markerOption).`object` = device //为此标识添加覆盖物
            mAMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15f))
            mBind!!.radioSummer.check(if (device!!.summerTime) R.id.radio_daylight else R.id.radio_utc)
            dismissLoading()
            // The listener is attached only after the initial check, so restoring the saved state
            // does not send a SummerTimeReq.
            mBind!!.radioSummer.setOnCheckedChangeListener(this)
        }
    }

    private fun getLocationStyle(): MyLocationStyle {
        val style = MyLocationStyle()
        style.myLocationIcon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
        style.strokeColor(STROKE_COLOR)
        style.strokeWidth(5f)
        style.radiusFillColor(FILL_COLOR)
        return style
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        aMapWrapper.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        aMapWrapper.onResume()
    }

    override fun onPause() {
        super.onPause()
        aMapWrapper.onPause()
    }

    override fun onPermission() {
        // Starts location only if activate already built the client. This covers the case where
        // permission was granted after activate skipped startLocation.
        if (locationClient != null) {
            locationClient?.startLocation()
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {}

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // Waits 2000 ms before fetching. The first finished move builds the request from the
        // camera target; later moves call startRequest on that same object without passing the new
        // target.
        mBind!!.ivClose.postDelayed({
            if (fragrancesMapReq == null) {
                fragrancesMapReq = FragrancesMapReq(this, this, this, cameraPosition!!.target.latitude, cameraPosition.target.longitude)
            } else
                fragrancesMapReq?.startRequest()
        }, 2000)

    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        this.listener = listener
        if (listener != null) {
            if (locationClient == null) {
                //初始化定位
                locationClient = AMapLocationClient(requireContext())
                //设置定位回调监听
                locationClient!!.setLocationListener(this)
            }
            // The client and option are created once and reused when the map calls activate again.
            if (clientOption == null) {
                //初始化定位参数
                clientOption = AMapLocationClientOption()
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                clientOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            }
            locationClient?.setLocationOption(clientOption)
            //开始定位
            if (ApplyPermission.get().isLocation)
                // Without permission nothing starts here; onPermission starts the client once
                // permission is granted.
                locationClient?.startLocation()
        }
    }

    override fun deactivate() {
        listener = null
        if (locationClient != null) {
            //停止定位后，本地定位服务并不会被销毁
            locationClient?.stopLocation()
            //销毁定位客户端，同时销毁本地定位服务
            locationClient?.onDestroy()
        }
        // Clearing the reference makes a later activate build a new client, because the old one
        // was destroyed.
        locationClient = null
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // errorCode 0 means a successful fix; failed fixes are ignored and the client keeps
        // running.
        if (listener != null && location != null && location.errorCode == 0) {
            //定位成功回调
            apLocation = location
            listener!!.onLocationChanged(location)
            // Only one fix is used: the blue dot is placed and further updates stop.
            locationClient?.stopLocation()
            if (fragrancesMapReq == null){
                // The camera listener is registered only while no device request exists, so the
                // first camera move after the fix starts loading devices.
                mAMap?.setOnCameraChangeListener(this)
            }
        }
    }

    //设备列表及夏令时设置回调
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when(id){
            FragrancesMapReq.HASH_CODE -> {
                for(vo in t as MutableList<DeviceVo>){
                    // nids lasts as long as the fragment, so a device returned by several requests
                    // gets a single marker.
                    if (!nids.contains(vo.nid)){
                        nids.add(vo.nid)
                        addMarker(vo)
                    }
                }
                dismissLoading()
            }
            SummerTimeReq.HASH_CODE -> {
                if(t as Boolean){
                    // Writing the device back into the intent keeps the new flag when setMap reads
                    // "DEVICE" again, for example after the view is recreated.
                    device!!.summerTime = isSummer
                    requireActivity().intent.putExtra("DEVICE",device)
                }else{
                    // On failure the radio reverts to the previous choice. The listener is detached
                    // during this check, so the revert does not send a SummerTimeReq.
                    mBind!!.radioSummer.setOnCheckedChangeListener(null)
                    // isSummer holds the rejected choice, so the radio goes back to the other
                    // button: a failed daylight request re-checks UTC.
                    mBind!!.radioSummer.check(if (isSummer) R.id.radio_utc else R.id.radio_daylight)
                    mBind!!.radioSummer.setOnCheckedChangeListener(this)
                }
            }
        }
    }

    //设备列表
    private val nids :MutableList<Long> = ArrayList()

    /**
     * 绘制marker
     */
    private fun addMarker(device: DeviceVo) {
        val latLng = LatLng(device.latitude,device.longtitude)
        val markerOption = MarkerOptions().draggable(true).position(latLng).icon(BitmapDescriptorFactory.fromResource(if (device.online) R.mipmap.ic_location_yes else R.mipmap.ic_location_no)) //标识在地图上
        mAMap!!.addMarker(markerOption).`object` = device //为此标识添加覆盖物
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker!!.`object` != null){
            val device = marker.`object` as DeviceVo
            DevicePopup(requireContext(),device).showLocation(requireActivity())
        }
        // Returning true consumes the click, so the map's default marker handling is skipped and
        // only the popup shows.
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_gaode_map

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.iv_close -> popBackStack()
            R.id.tv_doubt -> CommonsUtils.showTips(requireContext(),R.string.daylight_tips)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // isSummer is set before the request so onParseSuccess can confirm or revert the exact
        // value that was sent.
        isSummer = checkedId == R.id.radio_daylight
        SummerTimeReq(this,this,this,device!!.nid,isSummer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        aMapWrapper.onDestroy()
        // The map is destroyed first, and deactivate then stops and releases the location client.
        deactivate()
    }

}

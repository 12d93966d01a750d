/*
 * Shows a Google map in one of two modes chosen by the hosting activity. In the default mode it
 * follows the phone's own location and, whenever the camera settles, runs a FragrancesMapReq and
 * redraws the returned devices as markers. Inside DeviceActivity or BleActivity it places one
 * marker for the device passed in the intent and lets the user switch that device's summer-time
 * setting. init asks for location permission and starts the async map load, and onMapReady sets up
 * the chosen mode. Request results come back through onParseSuccess, keyed by each request's
 * HASH_CODE.
 */
package com.galdavel.fragrance.ui.fragment.main

import android.location.Location
import android.view.View
import android.widget.RadioGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.FragmentGoogleMapBinding
import com.galdavel.fragrance.request.device.FragrancesMapReq
import com.galdavel.fragrance.request.device.SummerTimeReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.galdavel.fragrance.weight.popup.DevicePopup
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.location.LocationVo
import com.dalnevik.commons.location.OnLocationListener
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import java.io.Serializable

class GoogleMapFragment : BaseRequestFragment<FragmentGoogleMapBinding>(), OnMapReadyCallback, View.OnClickListener,
    LocationSource, OnLocationListener, ApplyPermission.OnPermissionListener, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMarkerClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set by the map in activate; locationChanged acts only once both this and a location are
     * present.
     */
    private var listener: LocationSource.OnLocationChangedListener? = null
    private var googleMap: GoogleMap? = null

    private var supportMapFragment: SupportMapFragment? = null
    private var location: Location? = null

    /**
     * Null until the first camera idle. After that, later idles call startRequest on this same
     * object instead of building a new one.
     */
    private var fragrancesMapReq: FragrancesMapReq? = null
    /**
     * Holds the value last sent, so the result handler can either store it or revert the radio to
     * the other option.
     */
    private var isSummer = false
    private var device: DeviceVo? = null

    //1：定位 2：设备 3：BLE
    private var show = 1

    override fun getLayoutId(): Int = R.layout.fragment_google_map

    override fun init() {
        LocationUtils.get().init(requireContext()).listener(this)
        ApplyPermission.get().init(this).location().gps(true).must(true).listener(this).permission()
        showLoading()
        mBind!!.setClick(this)
        // The hosting activity picks the mode: DeviceActivity gives 2, BleActivity gives 3, and
        // any other activity gives 1.
        show = if (requireContext() is DeviceActivity) 2 else {
            if (requireContext() is BleActivity) 3 else 1
        }
        mBind!!.setShow(show)
        // If no map fragment is found, getMapAsync is never called and onMapReady never runs.
        supportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        supportMapFragment?.apply {
            showLoading()
            getMapAsync(this@GoogleMapFragment)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Only mode 1 gets the my-location layer and marker clicks; modes 2 and 3 share the else
        // branch.
        if (show == 1) {
            map.setOnMarkerClickListener(this)
            map.setLocationSource(this)
            map.isMyLocationEnabled = true //显示地图我的位置图层
            val settings = map.uiSettings
            settings.isMyLocationButtonEnabled = true //显示定位按钮
            map.mapType = GoogleMap.MAP_TYPE_NORMAL //设置显示普通地图
        } else {
            // The activity must carry a DeviceVo under "DEVICE"; the cast to a non-null type fails
            // otherwise.
            device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
            device?.apply {
                val location = LatLng(latitude, longtitude)
                val options = MarkerOptions()
                    .draggable(true)
                    .position(location)
                    .icon(BitmapDescriptorFactory.fromResource(if (online) R.mipmap.ic_location_yes else R.mipmap.ic_location_no))
                map.addMarker(options)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
                // The radio is set before the listener is attached below, so this initial check
                // sends no SummerTimeReq.
                mBind!!.radioSummer.check(if (summerTime) R.id.radio_daylight else R.id.radio_utc)
            }
            dismissLoading()
            mBind!!.radioSummer.setOnCheckedChangeListener(this)
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_close -> popBackStack()
            R.id.tv_doubt -> CommonsUtils.showTips(requireContext(), R.string.daylight_tips)
        }
    }

    override fun onPermission() {
        LocationUtils.get().location()
    }

    /**
     * The map calls this after setLocationSource. A fix may already have arrived, so
     * locationChanged is tried from both this path and onLocation.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        this.listener = listener
        locationChanged()
    }

    override fun deactivate() {
    }

    override fun onLocation(vo: LocationVo?) {
        location = vo!!.location
        locationChanged()
    }

    private fun locationChanged() {
        // For example, if the first fix comes before activate, it is stored and only forwarded
        // when activate runs.
        if (null != location && null != listener) {
            listener!!.onLocationChanged(location!!)
            googleMap!!.apply {
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            location!!.latitude,
                            location!!.longitude
                        ), 14f
                    )
                )
                // Every fix re-centres at zoom 14. The idle listener is attached only while no
                // nearby-device request exists yet.
                if (null == fragrancesMapReq) {
                    setOnCameraIdleListener(this@GoogleMapFragment)
                }
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Mode 1 markers come only from addMarker, which always sets a DeviceVo tag. Returning
        // true consumes the click, so the map's default marker behaviour does not run.
        DevicePopup(requireContext(), marker.tag as DeviceVo).showLocation(requireActivity())
        return true
    }

    /**
     * The first idle builds the request from the camera target. Later idles only call startRequest
     * on it.
     */
    override fun onCameraIdle() {
        val target = googleMap!!.cameraPosition.target
        if (null == fragrancesMapReq) {
            fragrancesMapReq =
                FragrancesMapReq(this, this, this, target.latitude, target.longitude)
        } else {
            fragrancesMapReq!!.startRequest()
        }
    }

    private fun addMarker(vo: DeviceVo) {
        val options = MarkerOptions()
            .draggable(true)
            .position(LatLng(vo.latitude, vo.longtitude))
            .icon(BitmapDescriptorFactory.fromResource(if (vo.online) R.mipmap.ic_location_yes else R.mipmap.ic_location_no))
        val marker = googleMap!!.addMarker(options)
        // The tag carries the device to onMarkerClick.
        marker!!.tag = vo
    }

    override fun onParseSuccess(id: Int, result: Any?, end: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, result, end, callBackData)
        when (id) {
            // 附近设备列表
            FragrancesMapReq.HASH_CODE -> {
                val vos = result as List<DeviceVo>
                // All markers are removed first, so the map shows only the latest result.
                googleMap!!.clear()
                for (vo in vos) {
                    addMarker(vo)
                }
                dismissLoading()
            }
            // 夏令时设置结果
            SummerTimeReq.HASH_CODE -> if (result as Boolean) {
                // On success, the updated device is written back into the activity intent, so the
                // "DEVICE" extra matches the new setting.
                device!!.summerTime = isSummer
                requireActivity().apply {
                    intent.putExtra("DEVICE", device as Serializable)
                }
            } else {
                // On failure the radio goes back to the other option. The listener is detached
                // meanwhile, so this check does not fire onCheckedChanged again.
                mBind!!.radioSummer.setOnCheckedChangeListener(null)
                mBind!!.radioSummer.check(if (isSummer) R.id.radio_utc else R.id.radio_daylight)
                mBind!!.radioSummer.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * 夏令时变更
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // Only the daylight button means summer time on; any other id means off.
        isSummer = checkedId == R.id.radio_daylight
        // For example, choosing daylight sets isSummer to true and sends the request for this
        // device's nid. The outcome is handled in onParseSuccess.
        SummerTimeReq(this, this, this, device!!.nid, isSummer)
    }

    override fun onDestroyView() {
        // Stops LocationUtils, which init set up with this fragment as its listener.
        LocationUtils.get().destroy()
        super.onDestroyView()
    }
}

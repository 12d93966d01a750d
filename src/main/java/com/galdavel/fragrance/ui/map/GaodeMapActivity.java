/*
 * Shows fragrance devices on an AMap map in one of two modes, chosen by whether a device is passed
 * in the launch intent. With a device, the map shows one marker for it and a daylight/UTC switch
 * whose changes are sent with SummerTimeReq and then announced on EventBus. Without a device, the
 * map takes location fixes from GaodeMapUtils and feeds them to the map's location layer. After
 * the first fix, each finished camera move queries nearby devices with FragrancesForMapReq and
 * redraws the markers. Tapping any marker opens FragranceWindow for the EquipmentVo stored on that
 * marker.
 */
package com.galdavel.fragrance.ui.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.ellelio.utils.IntentUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.event.fragrance.SummerTimeEvent;
import com.galdavel.fragrance.map.GaodeMapUtils;
import com.galdavel.fragrance.map.OnMapLoactionListener;
import com.galdavel.fragrance.request.equipment.FragrancesForMapReq;
import com.galdavel.fragrance.request.fragrance.SummerTimeReq;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.PermissionUtils;
import com.galdavel.fragrance.window.FragranceWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GaodeMapActivity extends BaseActivity implements LocationSource, OnMapLoactionListener, AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioTime;
    private MapView mapView;
    /**
     * Last fix received in onMapLocation. It stays null until the first fix, which blocks nearby
     * queries in onCameraChangeFinish and tells activate whether there is a fix to replay.
     */
    private AMapLocation aMapLocation;
    private ImageView mapLoaction;
    private FragrancesForMapReq fragrancesForMapReq;
    private AMap aMap;
    /**
     * Callback handed over by the map in activate and cleared in deactivate; onMapLocation drops
     * every fix while it is null.
     */
    private OnLocationChangedListener mListener;
    private UiSettings mUiSettings;
    /**
     * Matched against requestCode in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Outline of the accuracy circle: alpha 180 of 255, about 70% opaque.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Fill of the accuracy circle: alpha 10 of 255, about 4% opaque, so the map stays visible
     * beneath it.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private FragranceWindow fragranceWindow;
    /**
     * Choice sent with the latest SummerTimeReq; onParseSuccess posts this value, so it reflects
     * the most recent toggle rather than the request that answered.
     */
    private boolean isSummer;
    /**
     * Device from the launch intent; non-null selects device mode for the whole lifetime of the
     * screen.
     */
    private EquipmentVo equipmentVo;

    /**
     * Pass null to open nearby mode; the device travels as a Serializable extra under "equipment"
     * and is read back in init.
     */
    public static void startGaodeMapActivity(Context context, EquipmentVo equipmentVo) {
        Intent intent = new Intent(context, GaodeMapActivity.class);
        intent.putExtra("equipment", equipmentVo);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_gaode_map);
        mapView = findViewById(R.id.map_view);
        mapLoaction = findViewById(R.id.map_loaction);
        // MapView needs its onCreate with the saved state before init calls getMap; the other
        // lifecycle callbacks below forward to it for the same reason.
        mapView.onCreate(saveInstanceState);
        init();
    }

    private void init() {
        findViewById(R.id.map_close).setOnClickListener(this);
        findViewById(R.id.text_doubt).setOnClickListener(this);
        fragranceWindow = new FragranceWindow(this);
        fragrancesForMapReq = new FragrancesForMapReq(this, this);
        radioTime = findViewById(R.id.radio_time);
        equipmentVo = (EquipmentVo) getIntent().getSerializableExtra("equipment");
        // Loading dialog, dismissed by initEquipment in device mode or by onParseSuccess once a
        // request answers.
        showDialog();
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }
        if (equipmentVo != null) {
            radioTime.setVisibility(View.VISIBLE);
            findViewById(R.id.text_doubt).setVisibility(View.VISIBLE);
            // The radio is checked before the listener is attached, so showing the stored setting
            // does not send a SummerTimeReq.
            radioTime.check(equipmentVo.isSummerTime() ? R.id.radio_daylight : R.id.radio_utc);
            radioTime.setOnCheckedChangeListener(this);
        }
    }

    private void setUpMap() {
        enableMyLocation();
        // GaodeMapUtils is initialised before the location source is set: once my-location is
        // enabled the map may call activate, which can reach initEquipment and
        // GaodeMapUtils.location().
        GaodeMapUtils.getInstance().init(this, this);
        // Default zoom 14, the same level initEquipment uses for the device marker.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * 启动定位
     */
    private void enableMyLocation() {
        // 检查权限应用授权情况
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing.
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // When granted, enableMyLocation finds the permission present and requests nothing
                // more; the map's own activate drives locating. When denied, initEquipment still
                // shows the device marker or asks GaodeMapUtils for a fix.
                if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    enableMyLocation();
                } else {
                    initEquipment();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Clears the listener and stops GaodeMapUtils, so fixes are ignored while paused until the
        // map calls activate again.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops GaodeMapUtils again in case the screen is destroyed without passing through
        // deactivate.
        GaodeMapUtils.getInstance().deactivate();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mListener != null) {
            // Replays the cached fix so the location dot appears at once, for example after
            // resuming.
            if (aMapLocation != null) {
                mListener.onLocationChanged(aMapLocation);
            } else {
                // No fix yet: device mode draws the marker; nearby mode requests a fix.
                initEquipment();
            }
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        GaodeMapUtils.getInstance().deactivate();
    }

    @Override
    public void onMapLocation(Object object, String tag) {
        // While deactivated the fix is not even cached, so aMapLocation keeps its older value.
        if (mListener == null) return;
        // The tag is ignored; the object is assumed to be the AMapLocation delivered by
        // GaodeMapUtils.
        aMapLocation = (AMapLocation) object;
        mListener.onLocationChanged(aMapLocation);
    }

    // 自定义定位小蓝点的Style
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void initEquipment() {
        if (equipmentVo != null) {
            mapLoaction.setVisibility(View.GONE);
            dismissDialog();
            // Passing true keeps the my-location overlay while removing markers.
            aMap.clear(true);
            LatLng latLng = new LatLng(equipmentVo.getLatitude(), equipmentVo.getLongtitude());
            MarkerOptions marker = new MarkerOptions().draggable(true)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(equipmentVo.isOnline() ? R.mipmap.ic_fragrance_location_yes : R.mipmap.ic_fragrance_location_no));
            Marker marker1 = aMap.addMarker(marker);
            // Stores the device on the marker so onMarkerClick can read it back.
            marker1.setObject(equipmentVo);
            // In device mode onCameraChangeFinish returns early, so this move does not start a
            // nearby query.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        } else {
            mapLoaction.setVisibility(View.VISIBLE);
            // The fix arrives asynchronously through onMapLocation.
            GaodeMapUtils.getInstance().location();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // No nearby query runs until a fix has been received, nor in device mode. After that, every
        // finished camera move queries around the new centre.
        if (aMapLocation == null || equipmentVo != null) return;
        // Dismissed in onParseSuccess when the query answers.
        showDialog();
        fragrancesForMapReq.startLocation(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Both marker builders store an EquipmentVo, so the cast holds for every marker this class
        // adds.
        EquipmentVo equipmentVO = (EquipmentVo) marker.getObject();
        fragranceWindow.showLocation(this, equipmentVO);
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true;
    }

    public void initMarkerOptions(List<EquipmentVo> data) {
        // Replaces all markers with the query result; an empty list leaves only the location
        // overlay.
        aMap.clear(true);
        for (EquipmentVo equipmentVO1 : data) {
            MarkerOptions marker = new MarkerOptions().draggable(true)
                    .position(new LatLng(equipmentVO1.getLatitude(), equipmentVO1.getLongtitude()))
                    .icon(BitmapDescriptorFactory.fromResource(equipmentVO1.isOnline() ? R.mipmap.ic_fragrance_location_yes : R.mipmap.ic_fragrance_location_no));
            Marker marker1 = aMap.addMarker(marker);
            marker1.setObject(equipmentVO1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_close:
                finishRight();
                break;
            case R.id.text_doubt:
                ErrorDialog.showDialog(this, getString(R.string.daylight_point), getString(R.string.got_it));
                break;
        }
    }

    @Override
    public void onParseSuccess(Object o, int action, Object request) {
        super.onParseSuccess(o, action, request);
        // Dismissed for every action before dispatching on the request's HASH_CODE.
        dismissDialog();
        switch (action) {
            case FragrancesForMapReq.HASH_CODE://附近的所有香氛
                initMarkerOptions(((BeanListVo) o).getData());
                break;
            case SummerTimeReq.HASH_CODE://控制冬夏时
                // Lets other screens update their displayed time mode after the server accepted
                // it.
                EventBus.getDefault().post(new SummerTimeEvent(isSummer));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showDialog();
        isSummer = radioTime.getCheckedRadioButtonId() == R.id.radio_daylight;
        new SummerTimeReq(this, this, equipmentVo.getNid(), isSummer);
    }
}

/*
 * Shows fragrance devices on a Google map in one of two modes, chosen by whether a device is
 * passed in the launch intent. The map arrives asynchronously in onMapReady, while fixes come from
 * GoogleMapUtils, which connects in onStart and disconnects in onStop. A fix can arrive before or
 * after the map, so both onMapReady and onMapLocation go through initEquipment, which waits until
 * mMap is set. In device mode one marker and a daylight/UTC switch are shown; otherwise each fix
 * and each idle camera position query nearby devices with FragrancesForMapReq. Marker taps open
 * FragranceWindow for the EquipmentVo stored on the marker.
 */
package com.galdavel.fragrance.ui.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.ellelio.utils.IntentUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.event.fragrance.SummerTimeEvent;
import com.galdavel.fragrance.map.GoogleMapUtils;
import com.galdavel.fragrance.map.OnMapLoactionListener;
import com.galdavel.fragrance.request.equipment.FragrancesForMapReq;
import com.galdavel.fragrance.request.fragrance.SummerTimeReq;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.PermissionUtils;
import com.galdavel.fragrance.window.FragranceWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * Function describe：谷歌地图
 */

public class GoogleMapActivity extends BaseActivity implements OnMapReadyCallback, LocationSource, GoogleMap.OnCameraIdleListener,
        OnMapLoactionListener, GoogleMap.OnMarkerClickListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Null until onMapReady; initEquipment returns early while it is null.
     */
    private GoogleMap mMap;
    /**
     * Set by the map through activate; updateToNewLocation pushes fixes to it only while it is
     * set.
     */
    private OnLocationChangedListener mListener;
    /**
     * Latest fix from onMapLocation, kept so that onMapReady can replay it if the map loads after
     * the fix.
     */
    private Location mLocation;
    private FragrancesForMapReq fragrancesForMapReq;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private ImageView mapLocation;
    private FragranceWindow fragranceWindow;
    private RadioGroup radioTime;
    private boolean isSummer;
    private EquipmentVo equipmentVo;

    public static void startGoogleMapActivity(Context context, EquipmentVo equipmentVo) {
        Intent intent = new Intent(context, GoogleMapActivity.class);
        intent.putExtra("equipment", equipmentVo);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        init();
    }

    private void init() {
        findViewById(R.id.text_doubt).setOnClickListener(this);
        mapLocation = findViewById(R.id.map_location);
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, so mMap cannot be used anywhere in init.
        mapFragment.getMapAsync(this);
        fragrancesForMapReq = new FragrancesForMapReq(this, this);
        fragranceWindow = new FragranceWindow(this);
        findViewById(R.id.map_close).setOnClickListener(this);
        enableMyLocation();
        equipmentVo = (EquipmentVo) getIntent().getSerializableExtra("equipment");
        radioTime = findViewById(R.id.radio_time);
        if (equipmentVo != null) {
            radioTime.check(equipmentVo.isSummerTime() ? R.id.radio_daylight : R.id.radio_utc);
            // The radio is checked before the listener is attached, so showing the stored setting
            // sends no SummerTimeReq.
            radioTime.setOnCheckedChangeListener(this);
        }
        // Dismissed by initEquipment in device mode or by initMarker and onParseSuccess in nearby
        // mode.
        showDialog();
        // Registers this activity as the fix listener; fixes start once onStart calls connect.
        GoogleMapUtils.getInstance().init(this, this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.setLocationSource(this);
        mMap.setOnCameraIdleListener(this);
        // A fix that came before the map was dropped by initEquipment's null check, so it is
        // replayed here.
        if (mLocation != null) {
            initEquipment();
        }
        // The my-location layer needs a location permission; with neither fine nor coarse granted,
        // it stays off.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fixes are received only while the screen is started; onStop disconnects.
        GoogleMapUtils.getInstance().connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleMapUtils.getInstance().disconnect();
    }

    private void enableMyLocation() {
        // 检查权限应用授权情况
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing.
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION, true);
        }
    }

    /**
     * A null location returns without changing anything.
     */
    private void updateToNewLocation(Location location) {
        if (location != null) {
            showDialog();
            // Sets a 100 m accuracy radius before the fix reaches the map's my-location layer, so
            // the drawn circle has that radius.
            location.setAccuracy(100);
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
            LatLng sydney = new LatLng(location.getLatitude(), location.getLongitude());
            // Camera moves also end in onCameraIdle, which queries again around the new centre
            // outside device mode.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 14));
            if (equipmentVo != null) {
                mMap.clear();
                MarkerOptions marker = new MarkerOptions().draggable(true)
                        .position(new LatLng(equipmentVo.getLatitude(), equipmentVo.getLongtitude()))
                        .icon(BitmapDescriptorFactory.fromResource(equipmentVo.isOnline() ? R.mipmap.ic_fragrance_location_yes : R.mipmap.ic_fragrance_location_no));
                Marker marker1 = mMap.addMarker(marker);
                marker1.setTag(equipmentVo);
            } else {
                // Nearby query around the fix; initMarker draws the results and dismisses the
                // dialog.
                fragrancesForMapReq.startLocation(location.getLatitude(), location.getLongitude());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // The map may not be ready yet; onMapReady enables the layer itself once the
                    // permission is present.
                    if (mMap != null) {
                        mMap.setMyLocationEnabled(true);
                    }
                    GoogleMapUtils.getInstance().location();
                } else {
                    // Locating is attempted even when permission is denied.
                    GoogleMapUtils.getInstance().location();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Only stores the listener; no cached fix is replayed, so the dot appears with the next
        // updateToNewLocation.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onCameraIdle() {
        // This runs after every camera stop, including the moveCamera calls made by this class,
        // and, outside device mode, queries around the current centre.
        if (equipmentVo != null) {
            return;
        }
        // No dialog is shown for these queries, unlike those from updateToNewLocation.
        fragrancesForMapReq.startLocation(mMap.getCameraPosition().target.latitude, mMap.getCameraPosition().target.longitude);
    }

    private void initEquipment() {
        if (mMap == null) {
            return;
        }
        if (equipmentVo != null) {
            mapLocation.setVisibility(View.GONE);
            dismissDialog();
            mMap.clear();
            LatLng latLng = new LatLng(equipmentVo.getLatitude(), equipmentVo.getLongtitude());
            MarkerOptions marker = new MarkerOptions().draggable(true)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(equipmentVo.isOnline() ? R.mipmap.ic_fragrance_location_yes : R.mipmap.ic_fragrance_location_no));
            Marker marker1 = mMap.addMarker(marker);
            // The tag lets onMarkerClick recover the device.
            marker1.setTag(equipmentVo);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        } else {
            // The location icon is hidden in both modes; in this branch the fix is forwarded to
            // updateToNewLocation.
            mapLocation.setVisibility(View.GONE);
            updateToNewLocation(mLocation);
        }
    }

    @Override
    public void onMapLocation(Object object, String tag) {
        mLocation = (Location) object;
        // Each fix runs initEquipment again, so in device mode the marker is redrawn and the
        // camera re-centred on the device every time.
        initEquipment();
    }

    public void initMarker(List<EquipmentVo> list) {
        // Replaces all markers with the result list; an empty list leaves the map without markers.
        mMap.clear();
        for (EquipmentVo equipmentVO1 : list) {
            MarkerOptions marker = new MarkerOptions().draggable(true)
                    .position(new LatLng(equipmentVO1.getLatitude(), equipmentVO1.getLongtitude()))
                    .icon(BitmapDescriptorFactory.fromResource(equipmentVO1.isOnline() ? R.mipmap.ic_fragrance_location_yes : R.mipmap.ic_fragrance_location_no));
            Marker marker1 = mMap.addMarker(marker);
            marker1.setTag(equipmentVO1);
        }
        dismissDialog();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker added here carries an EquipmentVo tag, so the cast holds.
        EquipmentVo tag = (EquipmentVo) marker.getTag();
        fragranceWindow.showLocation(this, tag);
        // Returning true consumes the tap, so the default info window and camera move do not run.
        return true;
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
        dismissDialog();
        switch (action) {
            case FragrancesForMapReq.HASH_CODE://附近的所有香氛
                initMarker(((BeanListVo) o).getData());
                break;
            case SummerTimeReq.HASH_CODE://控制冬夏时
                // Posts the choice made at the latest toggle, even if an earlier request is the
                // one answering.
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

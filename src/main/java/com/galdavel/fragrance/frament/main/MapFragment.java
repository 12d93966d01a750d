/*
 * Shows an AMap map that tracks the user's location and places one marker per device near the
 * current camera center. The MapView is created once and gets the fragment's lifecycle calls
 * forwarded to it. The fragment acts as the map's location source: activate either replays a
 * cached fix or asks GaodeMapUtils for a new one, which comes back through onMapLocation. Each
 * time the camera settles, FragrancesForMapReq asks for devices around the new center. Its reply
 * in onParseSuccess redraws all markers, with the icon chosen by each device's online state.
 */
package com.galdavel.fragrance.frament.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.map.GaodeMapUtils;
import com.galdavel.fragrance.map.OnMapLoactionListener;
import com.galdavel.fragrance.request.equipment.FragrancesForMapReq;
import com.galdavel.fragrance.utils.PermissionUtils;

import java.util.List;

/**
 * 地图
 */

public class MapFragment extends BaseFragment implements OnMapLoactionListener, LocationSource, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {


    @BindView(R.id.map_view)
    MapView mapView;

    private View containerView;
    private AMap aMap;
    private UiSettings mUiSettings;

    private AMapLocation aMapLocation;
    private OnLocationChangedListener mListener;
    /**
     * Outline of the accuracy circle around the location dot: blue at about 70% opacity (180/255).
     * The fill, at 10/255 alpha, is nearly transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    private FragrancesForMapReq fragrancesForMapReq;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and map setup run only once; later calls return the cached view, so
        // the map keeps its state.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_map, container, false);
            ButterKnife.bind(this, containerView);
            // Called before init so the map exists when getMap runs there.
            mapView.onCreate(savedInstanceState);
            init();
        }
        return containerView;
    }

    private void init() {
        // The null check keeps the map from being set up twice.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }
        fragrancesForMapReq = new FragrancesForMapReq(this, this);
    }

    private void setUpMap() {
        enableMyLocation();
        // Registers this fragment with GaodeMapUtils; fixes it produces arrive in onMapLocation.
        GaodeMapUtils.getInstance().init(getContext(), this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // As the location source, this fragment gets activate and deactivate calls from the map to
        // start and stop location updates.
        aMap.setLocationSource(this);
        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
        aMap.setOnCameraChangeListener(this);
    }

    private void enableMyLocation() {
        // Asks for the permission only when it is missing. The request does not wait for an
        // answer, so setup continues either way.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(getActivity(), LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION,
                    true);
        }
    }

    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onMapLocation(Object object, String str) {
        aMapLocation = (AMapLocation) object;
        // Pushes the fix to the callback the map passed to activate, and caches it so a later
        // activate can replay it at once.
        mListener.onLocationChanged(aMapLocation);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mListener != null) {
            // A cached fix is replayed immediately; otherwise a new location request starts, and
            // its result arrives in onMapLocation.
            if (aMapLocation != null) {
                mListener.onLocationChanged(aMapLocation);
            } else {
                GaodeMapUtils.getInstance().location();
            }
        }
    }

    @Override
    public void deactivate() {
        GaodeMapUtils.getInstance().deactivate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs each time the camera settles, so panning to another area reloads the devices around
        // that area's center.
        LatLng latLng = cameraPosition.target;
        fragrancesForMapReq.startLocation(latLng.latitude, latLng.longitude);
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }

    @Override
    public void onParseSuccess(Object response, int what, Object msg) {
        super.onParseSuccess(response, what, msg);
        // The dialog is dismissed for any reply, whichever request it came from.
        dismissDialog();
        switch (what) {
            case FragrancesForMapReq.HASH_CODE:
                BeanListVo equipmentVoBeanListVo = (BeanListVo) response;
                initMarkerOptions(equipmentVoBeanListVo.getData());
                break;

        }

    }

    public void initMarkerOptions(List<EquipmentVo> equipmentVos) {
        // Passing true keeps the my-location overlay while removing the old markers, so each reply
        // fully replaces the markers.
        aMap.clear(true);
        for (EquipmentVo bean : equipmentVos) {
            // The icon depends on whether the device is online, and the device object is attached
            // to its marker.
            MarkerOptions markerOption = new MarkerOptions()
                    .draggable(true)
                    .position(new LatLng(bean.getLatitude(), bean.getLongtitude()))
                    .icon(BitmapDescriptorFactory.fromResource(bean.isOnline() ? R.mipmap.ic_fragrance_location_yes : R.mipmap.ic_fragrance_location_no));
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before the MapView releases its resources.
        GaodeMapUtils.getInstance().deactivate();
        mapView.onDestroy();
    }
}

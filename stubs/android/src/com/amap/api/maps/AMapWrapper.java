/*
 * Stand-in for AMapWrapper of AMap's web-view map SDK (not in the served 3dmap jar; the served
 * MapView builds under Robolectric but its camera never moves and its markers can't be tapped). No
 * map is drawn: it hands out a served AMap over a plain delegate that keeps the camera (moveCamera,
 * getCameraPosition, then onCameraChange/onCameraChangeFinish posted as a map does once it has
 * moved), puts each marker as its icon in the web view (a tap goes to the marker click listener),
 * and activates the location source when my-location is enabled, following each fix with the
 * camera as AMap's default location style does.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AMapWrapper {
    public interface OnMapReadyListener {
        void onMapReady(AMap map);
    }

    private final Context context;
    private final IAMapWebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.924211, 116.397863), 10f, 0f, 0f);
    private AMap.OnCameraChangeListener cameraListener;
    private AMap.OnMarkerClickListener markerListener;
    private LocationSource locationSource;
    private AMap map;
    private int markers;

    public AMapWrapper(Context context, IAMapWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void onCreate() {
        try {
            MapsInitializer.initialize(context); // BitmapDescriptorFactory reads its resources through this context
        } catch (android.os.RemoteException ignored) {
        }
        map = new AMap((IAMap) Proxy.newProxyInstance(IAMap.class.getClassLoader(), new Class<?>[]{IAMap.class}, (proxy, method, args) -> call(method, args)));
    }

    public void getMapAsyn(OnMapReadyListener listener) {
        handler.post(() -> listener.onMapReady(map));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    private Object call(Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
                AbstractCameraUpdateMessage update = ((CameraUpdate) args[0]).getCameraUpdateFactoryDelegate();
                move(update.cameraPosition != null ? update.cameraPosition.target : camera.target, update.zoom);
                return null;
            case "addMarker":
                return addMarker((MarkerOptions) args[0]);
            case "setOnCameraChangeListener":
                cameraListener = (AMap.OnCameraChangeListener) args[0];
                return null;
            case "setOnMarkerClickListener":
                markerListener = (AMap.OnMarkerClickListener) args[0];
                return null;
            case "setLocationSource":
                locationSource = (LocationSource) args[0];
                return null;
            case "setMyLocationEnabled":
                if (locationSource == null) return null;
                if ((Boolean) args[0]) locationSource.activate(fix -> move(new LatLng(fix.getLatitude(), fix.getLongitude()), Float.NaN));
                else locationSource.deactivate();
                return null;
            default:
                return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
        }
    }

    private void move(LatLng target, float zoom) {
        camera = new CameraPosition(target, Float.isNaN(zoom) ? camera.zoom : zoom, camera.tilt, camera.bearing);
        handler.post(() -> {
            if (cameraListener == null) return;
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        });
    }

    private Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(null, options, "Marker" + markers++);
        ImageView view = new ImageView(context);
        if (options.getIcon() != null) view.setImageBitmap(options.getIcon().getBitmap());
        view.setOnClickListener(v -> {
            if (markerListener != null) markerListener.onMarkerClick(marker);
        });
        webView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }
}

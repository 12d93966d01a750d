/*
 * Scans a QR code, either live from the camera or decoded from a photo picked from the album, and
 * looks up equipment by the decoded text, opening its details screen on success. Location comes
 * from the Gaode helpers when Utils.isCN is true and from the Google helpers otherwise. Either one
 * reports back through onMapLocation, which stores lat, lng and address so that each lookup
 * request carries the latest fix. onResume asks for location and starts the camera, and onPause
 * stops the camera. The Google client is connected in onStart and disconnected in onStop.
 */
package com.galdavel.fragrance.ui.equipment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.jalrovex.simplescanner.zbar.Result;
import cn.jalrovex.simplescanner.zbar.ZBarScannerView;
import cn.jalrovex.simplescanner.zxing.QRCodeDecoder;

import com.amap.api.location.AMapLocation;
import com.ellelio.image.util.ImageUtils;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.map.GaodeMapUtils;
import com.galdavel.fragrance.map.GoogleMapUtils;
import com.galdavel.fragrance.map.OnMapLoactionListener;
import com.galdavel.fragrance.request.fragrance.QueryBySnReq;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.PermissionUtils;
import com.galdavel.fragrance.utils.Utils;

public class QrCodeActivity extends BaseActivity implements OnMapLoactionListener, View.OnClickListener, ZBarScannerView.ResultHandler {
    /**
     * Request code passed to PermissionUtils; onRequestPermissionsResult ignores results carrying
     * any other code.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 0x01;
    private View qrCodeCiew;
    private ZBarScannerView zBarScannerView;
    /**
     * Current torch state, flipped by the light button and pushed to the scanner each time.
     */
    private boolean isFlash = false;
    /**
     * Both coordinates stay 0.0 until onMapLocation first runs, so a scan made before a fix sends
     * 0.0, 0.0.
     */
    private double lat;
    private double lng;
    /**
     * Decides which location helper is used and which type onMapLocation casts its data to.
     */
    private boolean isCn = true;
    /**
     * Null until the first location callback arrives.
     */
    private String address;
    /**
     * Created with the activity, so the delayed frame request posted from handleResult runs on
     * this handler's thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        init();
    }

    private void init() {
        qrCodeCiew = findViewById(R.id.qr_code_view);
        zBarScannerView = findViewById(R.id.zbar_scanner_view);
        findViewById(R.id.image_bank).setOnClickListener(this);
        zBarScannerView.setResultHandler(this);
        // isCn is set here in onCreate, before onStart reads it to decide whether to connect the
        // Google client.
        isCn = Utils.isCN(this);
        if (isCn) {
            GaodeMapUtils.getInstance().init(this, this);
        } else {
            GoogleMapUtils.getInstance().init(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen asks for a fresh fix, or shows the
        // permission prompt again.
        enableMyLocation();
        // Paired with stopCamera in onPause, so the camera is held only while the screen is in the
        // foreground.
        zBarScannerView.startCamera();
    }

    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) { // Permission to access the location is missing.
            // The user's answer comes back through onRequestPermissionsResult with
            // LOCATION_PERMISSION_REQUEST_CODE.
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else {
            if (isCn) {
                GaodeMapUtils.getInstance().location();
            } else {
                GoogleMapUtils.getInstance().location();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isCn) {
            // Only the Google client needs connecting; the Gaode path has no matching call here.
            GoogleMapUtils.getInstance().connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isCn) {
            GoogleMapUtils.getInstance().disconnect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        zBarScannerView.stopCamera();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A 200 ms pulse as feedback that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    protected void onDestroy() {
        GaodeMapUtils.getInstance().deactivate();
        super.onDestroy();
    }

    @Override
    public void handleResult(Result result) {
        vibrate();
        // Asks the scanner for another frame after 2 * 1000 = 2000 ms, whether or not the result
        // had content.
        handler.postDelayed(() -> {
            zBarScannerView.getOneMoreFrame();
        }, 2 * 1000);
        if (!TextUtils.isEmpty(result.getContents())) {
            showDialog();
            // Sends the serial with the current coordinates and address. Since this activity is
            // passed as the listener, the reply lands in onParseSuccess or onFailSession.
            new QueryBySnReq(this, this, result.getContents(), lat, lng, address);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a failed result returns here, so data is only read when the result
        // is RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        // picture chosen from the album
        if (requestCode == 8193) {
            Uri uri = data.getData();
            // Converts the picked content Uri into a file path, which the decoder takes as input.
            String path = ImageUtils.getImageAbsolutePath(this, uri);
            zxingIdentify(path);
        }
    }

    private void zxingIdentify(String path) {
        // Decoding reads and parses a whole image, so it runs in doInBackground. onPostExecute
        // runs on the main thread, where the dialog can be shown.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return QRCodeDecoder.getDecodeQRCode(path);
            }

            @Override
            protected void onPostExecute(String id) {
                // An empty or null result means no code was found in the image, so no dialog is
                // shown and no request is sent.
                if (!TextUtils.isEmpty(id)) {
                    showDialog();
                    new QueryBySnReq(QrCodeActivity.this, QrCodeActivity.this, id, lat, lng, address);
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                finishRight();
                break;
            case R.id.btn_scan_album:
                ImageUtils.pickPhoto(this);
                break;
            case R.id.btn_scan_light:
                isFlash = !isFlash;
                zBarScannerView.setFlash(isFlash);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object data, int code, Object object) {
        super.onParseSuccess(data, code, object);
        // The loading dialog opened before the request is closed first, even when no equipment
        // comes back.
        dismissDialog();
        BeanVo vo = (BeanVo) data;
        EquipmentVo equipmentVo = (EquipmentVo) vo.getData();
        // With null data the scanner stays open, so the user can try again.
        if (equipmentVo != null) {
            // Opens the details screen for the equipment's nid, then closes the scanner so that
            // back navigation skips it.
            EquipmentDetailsActivity.startEquipmentDetailsActivity(this, equipmentVo.getNid());
            finishRight();
        }
    }

    @Override
    public void onFailSession(String msg, int code, int sonCode, Object object) {
        dismissDialog();
        // The scanner stays open behind the error dialog, so scanning can continue.
        ErrorDialog.showDialog(this, msg);
    }

    @Override
    public void onMapLocation(Object data, String address) {
        this.address = address;
        // The type of data follows isCn: an AMapLocation from the Gaode helper, an android
        // Location from the Google helper.
        if (isCn) {
            AMapLocation aMapLocation = (AMapLocation) data;
            lat = aMapLocation.getLatitude();
            lng = aMapLocation.getLongitude();
        } else {
            Location location = (Location) data;
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return;
        }
        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) { // Start locating once the permission has been granted.
            // The permission is now granted, so enableMyLocation takes its else branch and starts
            // locating.
            enableMyLocation();
        } else { // Try locating anyway without the permission.
            // Even when the permission is denied, a location request is still made, so address and
            // coordinates may stay unset.
            if (isCn) {
                GaodeMapUtils.getInstance().location();
            } else {
                GoogleMapUtils.getInstance().location();
            }
        }
    }
}

/*
 * Hosts the bluetooth device screens as fragments in one frame. It opens a details fragment when
 * not logged in and a search fragment otherwise. Creation binds BluetoothLeService and picks a
 * location provider: Gaode when Utils.isCN is true, Google otherwise. Location then starts once
 * fine-location permission is granted. Fragments switch screens by passing codes to
 * OnFragmentValue, and they read shared state through public fields and getters: service,
 * coordinates, address, equipment, login flag and type. onDestroy stops scanning, disconnects and
 * unbinds the service.
 */
package com.galdavel.fragrance.ui.equipment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.ellelio.utils.IntentUtils;
import com.ellelio.view.utils.FragmentUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.bluetooth.BluetoothLeService;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.frament.fragrance.bluetooth.AddTimerFragment;
import com.galdavel.fragrance.frament.fragrance.bluetooth.BluetoothDetailsFragment;
import com.galdavel.fragrance.frament.fragrance.bluetooth.BluetoothInfoFragment;
import com.galdavel.fragrance.frament.fragrance.bluetooth.BluetoothModifyFragment;
import com.galdavel.fragrance.frament.fragrance.bluetooth.BluetoothSearchFragment;
import com.galdavel.fragrance.frament.fragrance.bluetooth.BluetoothSwitchFragment;
import com.galdavel.fragrance.frament.fragrance.bluetooth.TimerListFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.map.GaodeMapUtils;
import com.galdavel.fragrance.map.GoogleMapUtils;
import com.galdavel.fragrance.map.OnMapLoactionListener;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.PermissionUtils;
import com.galdavel.fragrance.utils.Utils;

import java.io.Serializable;

public class BluetoothActivity extends BaseActivity implements OnMapLoactionListener, OnFragmentValueListener {

    /**
     * Matched in onRequestPermissionsResult to recognize the fine-location request made by
     * enableMyLocation.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Null until onServiceConnected runs, which happens asynchronously after bindService, so
     * callers of getService must allow null.
     */
    public BluetoothLeService mService;
    public String mac;
    /**
     * Set by onMapLocation and left at 0 until the first fix arrives.
     */
    public double lat, lng;
    public String address;
    private FragmentUtil mFragmentUtil;
    /**
     * Set once in init during onCreate, before onStart reads it to decide whether to connect the
     * Google client.
     */
    private boolean isCn = false;
    private EquipmentVo equipmentVo;
    private boolean isLogin = false;
    private BluetoothLeService.LocalBinder mBinder;
    /**
     * Set to 0 by code 1 and to 1 by code 5. Both codes open BluetoothModifyFragment, which can
     * tell them apart through getType.
     */
    private int type = 0;//0默认、 1开关

    public static void startBluetoothActivity(Context context, EquipmentVo equipmentVo, boolean isLogin) {
        Intent intent = new Intent(context, BluetoothActivity.class);
        intent.putExtra("EQUIPMENT", equipmentVo);
        intent.putExtra("LOGIN", isLogin);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_layout);
        init();
    }

    private void init() {
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);

        // Null when the extra is missing.
        equipmentVo = (EquipmentVo) getIntent().getSerializableExtra("EQUIPMENT");
        isLogin = getIntent().getBooleanExtra("LOGIN", false);

        //根据条件判断
        mFragmentUtil.openFragment(!isLogin ? BluetoothDetailsFragment.class : BluetoothSearchFragment.class, null);

        //判断是否中国
        isCn = Utils.isCN(this);
        // The same flag later decides which object type onMapLocation receives.
        if (isCn) {//中国 使用高德地图
            GaodeMapUtils.getInstance().init(this, this);
        } else {//国外使用 谷歌
            GoogleMapUtils.getInstance().init(this, this);
        }

        //初始化蓝牙
        initBluetooth();

        //开启定位服务
        enableMyLocation();
    }

    private BluetoothConnection mConnection;

    /**
     * 初始化蓝牙连接
     */
    private void initBluetooth() {
        // mBinder is set only in onServiceConnected, so a non-null binder means the service is
        // already bound.
        if (mBinder == null) {
            Intent leService = new Intent(this, BluetoothLeService.class);
            mConnection = new BluetoothConnection();
            // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later
            // in BluetoothConnection.onServiceConnected.
            bindService(leService, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Starts location if the fine location permission has been granted, otherwise requests it.
     */
    private void enableMyLocation() {
        // Without permission it only requests it. After a grant, onRequestPermissionsResult calls
        // this method again, which then starts the chosen provider.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing.
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else if (isCn) {
            GaodeMapUtils.getInstance().location();
        } else {
            GoogleMapUtils.getInstance().location();
        }
    }

    @Override
    public void onMapLocation(Object o, String address) {
        this.address = address;
        // The fix's runtime type follows the provider chosen by isCn: AMapLocation from Gaode,
        // Location from Google.
        if (isCn) {
            AMapLocation aMapLocation = (AMapLocation) o;
            lat = aMapLocation.getLatitude();
            lng = aMapLocation.getLongitude();
        } else {
            Location location = (Location) o;
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
    }

    /**
     * Reused across calls. Case 3 passes null instead of this field when obj is null, so a stale
     * bundle from an earlier call is not sent.
     */
    Bundle bundle = null;

    @Override
    public void OnFragmentValue(int value, Object obj) {
        // Codes: 0 info, 1 modify with type 0, 2 timer list, 3 add timer, 4 switch, 5 modify with
        // type 1, 6 details with a CONNECT flag, -1 back. Any other value is ignored.
        switch (value) {
            case 0:
                mFragmentUtil.openAnimatorFragment2(BluetoothInfoFragment.class, null);
                break;
            case 1:
                type = 0;
                mFragmentUtil.openAnimatorFragment(BluetoothModifyFragment.class, null);
                break;
            case 2:
                mFragmentUtil.openAnimatorFragment(TimerListFragment.class, null);
                break;
            case 3:
                // A non-null obj must be Serializable and is passed under "timeVo"; with null the
                // fragment opens without arguments.
                if (obj != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("timeVo", (Serializable) obj);
                }
                mFragmentUtil.openAnimatorFragment(AddTimerFragment.class, obj != null ? bundle : null);
                break;
            case 4:
                mFragmentUtil.openAnimatorFragment(BluetoothSwitchFragment.class, null);
                break;
            case -1:
                popBackStack();
                break;
            case 5:
                type = 1;
                mFragmentUtil.openAnimatorFragment(BluetoothModifyFragment.class, null);
                break;
            case 6:
                bundle = new Bundle();
                // Unboxes obj as Boolean, so code 6 needs a non-null Boolean.
                bundle.putBoolean("CONNECT", (Boolean) obj);
                mFragmentUtil.openAnimatorFragment2(BluetoothDetailsFragment.class, bundle);
                break;
        }
    }

    public BluetoothLeService getService() {
        return mService;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is handled; other request codes go to the superclass alone.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Start location once the permission has been granted.
                enableMyLocation();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Not calling connect in China also keeps the matching disconnect in onStop from running
        // there.
        if (!isCn) {//如果是国内就不连接谷歌服务
            GoogleMapUtils.getInstance().connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isCn) {//如果是国内就不连接谷歌服务
            GoogleMapUtils.getInstance().disconnect();
        }
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public EquipmentVo getEquipmentVo() {
        return equipmentVo;
    }

    public void setEquipmentVo(EquipmentVo equipmentVo) {
        this.equipmentVo = equipmentVo;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onDestroy() {
        // mService is null if the service never connected; scanning and connection are then left
        // alone, and only unbinding runs.
        if (mService != null) {
            mService.stopScan();
            mService.disconnect();
        }
        // mConnection is always set here because init runs initBluetooth in onCreate while mBinder
        // is still null.
        unbindService(mConnection);
        super.onDestroy();
    }

    private class BluetoothConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to LocalBinder gives direct access to the service object.
            mBinder = (BluetoothLeService.LocalBinder) service;
            mService = mBinder.getService();
            // init runs before initIalize, and both run before fragments can see a non-null
            // service.
            mService.init();
            mService.initIalize();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

}

/*
 * Lets the user find a nearby device over Bluetooth LE and bind it to the account, or pick one
 * already stored, then hands the chosen equipment to the host activity. The receiver, registered
 * in onCreateView, reacts to broadcasts from the activity's BluetoothLeService: power-on starts a
 * two-minute scan, scan results fill the nearby list, and read frames drive the pairing handshake.
 * Tapping a nearby device whose MAC matches a stored entry skips pairing; otherwise the fragment
 * connects, parses the device's 0x20 frame in applyCode and sends a network request. The reply
 * arrives in onParseSuccess, fills equipmentVo and sends its secret to the device, and a 0x82
 * success frame then saves the entry and advances the flow.
 */
package com.galdavel.fragrance.frament.fragrance.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ellelio.view.pull.interfaces.OnItemClickListener;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.equipment.bluetooth.BluetoothNearbyAdapter;
import com.galdavel.fragrance.adapter.equipment.bluetooth.BluetoothPairedAdapter;
import com.galdavel.fragrance.bluetooth.BUtil;
import com.galdavel.fragrance.bluetooth.BluetoothLeService;
import com.galdavel.fragrance.db.manager.EquipmentManager;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.bleutooth.BlueToothAuthorizationCodeGetReq;
import com.galdavel.fragrance.request.fragrance.bleutooth.BlueToothConfigReq;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;

import java.util.List;

/**
 * 搜索设备
 */
public class BluetoothSearchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onAttach. It doubles as fragmentValueListener and supplies the service, location and
     * address used by the requests below.
     */
    private BluetoothActivity activity;
    private View containerView;
    private OnFragmentValueListener fragmentValueListener;
    /*扫描蓝牙设备服务*/
    private BluetoothLeService mService;
    /*蓝牙关闭View*/
    private View bluetoothOffView;
    /*扫描View*/
    private View scanView;
    /*配对的Adapter*/
    private BluetoothPairedAdapter pairedAdapter;
    /*附近的Adapter*/
    private BluetoothNearbyAdapter nearbyAdapter;
    /*配对的RecyclerView*/
    private FooterRecyclerView pairedRecycler;
    /*附近的RecyclerView*/
    private FooterRecyclerView nearbyRecycler;
    /*设备*/
    private BluetoothDevice device;
    /**
     * Stored entry whose MAC matches the last tapped nearby device; reset to null on each tap
     * before the search.
     */
    private EquipmentVo mEquipmentVo;
    /*特征值*/
    private String code;
    /*设备信息*/
    private EquipmentVo equipmentVo;
    /*附近RecyclerView params*/
    private LinearLayout.LayoutParams params;

    /**
     * Posted by startScan with a 120000 ms delay, so a scan stops after two minutes even if no
     * stop broadcast arrives.
     */
    private Runnable mScanRunnable = new Runnable() {
        @Override
        public void run() {
            scanView.setVisibility(View.GONE);
            mService.stopScan();
        }
    };
    /**
     * Created with the fragment, so the delayed scan timeout runs on the thread that built it.
     */
    private Handler mHandler = new Handler();
    /**
     * Dispatches on the intent action; a broadcast whose action matches none of the branches is
     * ignored.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This is the only place mService is assigned; the click handlers and startScan use
            // the value fetched here.
            if (mService == null)
                mService = activity.getService();
            // Power-on hides the "Bluetooth off" view and restarts scanning, which also clears
            // earlier results.
            if (TextUtils.equals(action, "com.dalnevik,bluetooth.le.ACTION_GATT_ON")) {
                bluetoothOffView.setVisibility(View.GONE);
                startScan();
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_OFF")) {
                bluetoothOffView.setVisibility(View.VISIBLE);
                mService.stopScan();
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN")) {
                BluetoothDevice mDevice = intent.getParcelableExtra("com.dalnevik.bluetooth.le.EXTRA_DATA");
                // Only named devices whose name starts with "ANM" are listed; contains() on the
                // adapter's list drops repeat reports of the same device.
                if (mDevice.getName() != null && mDevice.getName().startsWith("ANM")) {
                    if (!nearbyAdapter.getDataList().contains(mDevice)) {
                        nearbyAdapter.add(mDevice);
                        // When the fifth device is added, the list switches to weight 1 so it
                        // takes the remaining space. A non-null params keeps this from running
                        // again until startScan resets it.
                        if (params == null && nearbyAdapter.getItemCount() >= 5) {
                            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.weight = 1;
                            nearbyRecycler.setLayoutParams(params);
                        }
                    }
                }
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_READ")) {//读取数据结果
                byte[] by = intent.getByteArrayExtra("com.dalnevik.bluetooth.le.EXTRA_DATA");
                // Frames shorter than 4 bytes are dropped. Byte 3 is the opcode, and because Java
                // bytes are signed, 0x81 arrives as -127.
                if (by == null || by.length < 4)
                    return;
                switch (by[3]) {
                    case -127://0x81
                        // Status byte 0 after 0x81 logs in with the master secret. This needs
                        // equipmentVo, which onParseSuccess fills from the server reply.
                        if (by.length > 4 && by[4] == 0x00) {
                            dismissDialog();
                            BUtil.login(activity, equipmentVo.getMasterSecret());
                        }
                        break;
                    case -126://0x82
                        // The progress dialog closes whatever the status. Only status 0 saves the
                        // equipment and signals value 0; any other status disconnects and shows
                        // the permission error.
                        dismissDialog();
                        if (by.length > 4 && by[4] == 0x00) {
                            EquipmentManager.getInstance().insertOrReplace(equipmentVo);
                            activity.setEquipmentVo(equipmentVo);
                            fragmentValueListener.OnFragmentValue(0, null);
                        } else {
                            if (mService != null) {
                                mService.stopScan();
                                mService.disconnect();
                            }
                            ErrorDialog.showDialog(getContext(), getString(R.string.no_permission_device));
                        }
                        break;
                    case 0x20:
                        // The 0xA0 reply is written before the payload is parsed, so it goes out
                        // even if applyCode returns early on a short frame.
                        mService.writeByte(BUtil.getByte((byte) 0xA0));
                        applyCode(by);
                        break;
                    default:
                        break;
                }
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED")) {//连接断开
                // After a disconnect, reconnects to the last tapped device unless isDisconnect()
                // is true.
                if (!mService.isDisconnect())
                    mService.connect(device.getAddress());
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_START")) {
                scanView.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_STOP")) {
                scanView.setVisibility(View.GONE);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused, but the receiver is registered on every call to
        // match the unregister in onDestroyView.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_search_bluetooth, container, false);
            init();
        }
        activity.registerReceiver(mGattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BluetoothActivity, or the cast throws.
        activity = (BluetoothActivity) context;
        fragmentValueListener = activity;
    }

    /**
     * 初始化
     */
    private void init() {
        pairedRecycler = (FooterRecyclerView) containerView.findViewById(R.id.paired_recycler);
        nearbyRecycler = (FooterRecyclerView) containerView.findViewById(R.id.nearby_recycler);
        bluetoothOffView = containerView.findViewById(R.id.bluetooth_off_view);
        scanView = containerView.findViewById(R.id.scan_view);
        containerView.findViewById(R.id.turn_on).setOnClickListener(this);
        pairedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        nearbyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        pairedAdapter = new BluetoothPairedAdapter(getContext());
        nearbyAdapter = new BluetoothNearbyAdapter(getContext());
        pairedRecycler.setFooterAdapter(pairedAdapter);
        nearbyRecycler.setFooterAdapter(nearbyAdapter);
        pairedRecycler.getAdapter().setOnItemClickListener(pairedItemClickListener);
        nearbyRecycler.getAdapter().setOnItemClickListener(nearbyItemClickListener);

        // The paired list is filled once from every stored equipment entry.
        List<EquipmentVo> equipmentVoList = EquipmentManager.getInstance().getAllEquipment();
        pairedAdapter.addAll(equipmentVoList);
        nearbyRecycler.setLoadMoreEnabled(false);
    }

    /**
     * 当蓝牙打开时，开始扫描执行操作
     */
    private void startScan() {
        // Clearing the list and params lets the five-device layout switch happen again for the new
        // scan.
        nearbyAdapter.clear();
        params = null;
        mService.startScan();
        mHandler.postDelayed(mScanRunnable, 120000);//扫描蓝牙设备倒计时120秒
    }

    /**
     * Reads a MAC and a length-prefixed code from the frame; the slice calls are
     * offset-then-length. If datum[4] is 0x02, a frame of 35 bytes whose length field is 8 gives
     * the MAC at offsets 13–24, the length at 25–26 and the code at 27–34, and a config request is
     * sent with colons stripped. Any other value uses offsets 5, 17 and 19 and sends an
     * authorization request with the MAC unchanged.
     */
    public void applyCode(byte[] datum) {
        if (datum == null || datum.length < 5)
            return;
        if (datum[4] == 0x02) {
            if (datum.length < 27)
                return;
            byte[] macByte = BUtil.copyByte(datum, 13, 12);
            String mac = new String(macByte);

            byte[] sm = BUtil.copyByte(datum, 25, 2);//取出2个字节，特征值长度
            short smLength = BUtil.byteToShort(sm);
            // A negative length, or one past the frame's end, abandons the frame without sending a
            // request.
            if (smLength < 0 || smLength > datum.length - 27)
                return;
            byte[] codeByte = BUtil.copyByte(datum, 27, smLength);//截取特征值
            code = new String(codeByte);
            new BlueToothConfigReq(this, this, mac.replace(":", ""), activity.lat, activity.lng, activity.address, code);
        } else {
            if (datum.length < 19)
                return;
            byte[] macByte = BUtil.copyByte(datum, 5, 12);
            String mac = new String(macByte);
            byte[] sm = BUtil.copyByte(datum, 17, 2);//取出2个字节，特征值长度
            short smLength = BUtil.byteToShort(sm);
            if (smLength < 0 || smLength > datum.length - 19)
                return;
            byte[] codeByte = BUtil.copyByte(datum, 19, smLength);//截取特征值
            code = new String(codeByte);
            new BlueToothAuthorizationCodeGetReq(this, this, mac);
        }
    }

    @Override
    public void onParseSuccess(Object result, int mWhat, Object obj) {
        super.onParseSuccess(result, mWhat, obj);
        // Handles only two request ids. The reply's data becomes equipmentVo, named after the
        // tapped device. One id writes the nid and secret to the device; the other logs in, and
        // the device's answer comes back as 0x81 or 0x82.
        if (mWhat == -1683660608 || mWhat == 454289198) {//配对
            BeanVo vo = (BeanVo) result;
            equipmentVo = (EquipmentVo) vo.getData();
            equipmentVo.setUserName(device.getName());
            equipmentVo.setAddress(activity.address);
            if (mWhat == 454289198) {
                BUtil.settingCode(activity.getService(), String.valueOf(equipmentVo.getNid()), equipmentVo.getMasterSecret());
            } else {
                BUtil.login(activity, equipmentVo.getMasterSecret());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.turn_on:
                mService.enable();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        activity.unregisterReceiver(mGattUpdateReceiver);
        super.onDestroyView();
    }

    /*配对的ItemClickListener*/
    private OnItemClickListener pairedItemClickListener = (view, position) -> {
        // A stored device needs no pairing: stop the scan, hand the entry to the activity with
        // login cleared, and signal value 6.
        if (mService != null)
            mService.stopScan();
        activity.setEquipmentVo(pairedAdapter.getDataList().get(position));
        activity.setLogin(false);
        fragmentValueListener.OnFragmentValue(6, true);
    };

    /*附近的ItemClickListener*/
    private OnItemClickListener nearbyItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Matches the tapped device to a stored entry by comparing its address with the stored
            // MAC as formatted by BUtil.getMac.
            device = nearbyAdapter.getDataList().get(position);
            mEquipmentVo = null;
            for (EquipmentVo vo : pairedAdapter.getDataList()) {
                if (TextUtils.equals(device.getAddress(), BUtil.getMac(vo.getMac()))) {
                    mEquipmentVo = vo;
                    break;
                }
            }
            if (mEquipmentVo != null) {
                mService.stopScan();
                activity.setEquipmentVo(mEquipmentVo);
                activity.setLogin(false);
                fragmentValueListener.OnFragmentValue(6, true);
            } else {
                // For an unknown device, the progress dialog stays up while the connection and the
                // handshake run through the receiver.
                showDialog();
                mService.connect(device.getAddress());
            }
        }
    };
}

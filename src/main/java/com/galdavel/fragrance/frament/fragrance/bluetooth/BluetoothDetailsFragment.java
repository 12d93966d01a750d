/*
 * Shows one saved Bluetooth diffuser and runs its connection and reply handling. init loads the
 * stored EquipmentVo, fills the header and a four-row adapter, and connects when the CONNECT
 * argument is true. connect() asks the activity's BluetoothLeService to connect to the derived MAC
 * and arms a 5-second timeout. Broadcasts from the service arrive at mGattUpdateReceiver, which
 * passes read packets to bluetoothRead; that method answers the device and updates equipmentVo and
 * the rows. The receiver and the EventBus registration last as long as the view, and onDestroyView
 * writes equipmentVo back to the database unless the device was deleted.
 */
package com.galdavel.fragrance.frament.fragrance.bluetooth;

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
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellelio.utils.time.TimeUtils;
import com.ellelio.view.pull.interfaces.OnItemClickListener;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.equipment.EquipmentDetailsAdapter;
import com.galdavel.fragrance.bluetooth.BUtil;
import com.galdavel.fragrance.bluetooth.BluetoothLeService;
import com.galdavel.fragrance.db.manager.EquipmentManager;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.entity.fragrance.FragranceVo;
import com.galdavel.fragrance.event.fragrance.BluetoothDeviceEvent;
import com.galdavel.fragrance.event.fragrance.BluetoothSwitchEvent;
import com.galdavel.fragrance.event.fragrance.FragranceRefreshEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.noscroll.NoScrollRecyclerView;
import com.galdavel.fragrance.view.title.TitleBar;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备详情
 */

public class BluetoothDetailsFragment extends BaseFragment implements OnItemClickListener,
                                                                      View.OnClickListener,
                                                                      ViewTreeObserver.OnGlobalLayoutListener,
                                                                      ErrorDialog.OnErrorListener {
    /**
     * Set in onAttach, which runs before onCreateView, so init and the receiver can use it.
     */
    private BluetoothActivity activity;
    private EquipmentVo      equipmentVo;

    private ScrollView                scrollView;
    private TitleBar                  titleBar;
    private View                      containerView;
    private ImageView                 deviceBack;
    private TextView                  bootTime;
    private TextView                  deviceDistribution;
    private TextView                  deviceConcentration;
    private NoScrollRecyclerView      deviceRecycler;
    private EquipmentDetailsAdapter   detailsAdapter;
    private View                      bluetoothOffView;
    TextView                          bluetoothPoint;
    TextView                          turnOn;
    private OnFragmentValueListener   fragmentValueListener;
    private String                    mac;
    private BluetoothLeService        mService;
    /**
     * Rebuilt on every login call and used only for that call's write.
     */
    private                 ByteBuffer                  buffer;
    /**
     * Read from the CONNECT argument in init; when it is true, init connects at once.
     */
    private                 boolean                     isConnect = false;
    private                 boolean                     isConnected;
    /**
     * Connection timeout: connect() posts it 5000 ms ahead and ACTION_GATT_CONNECTED removes it,
     * so it runs only when no connection was reported in time. It turns the overlay into a retry
     * prompt, and that button text makes the next tap call connect() again.
     */
    private                 Runnable                    mScanRunnable = () -> {
                                if (mService != null) {
                                    dismissDialog();
                                    bluetoothOffView.setVisibility(View.VISIBLE);
                                    bluetoothPoint.setText(getString(R.string.reconnect_point));
                                    turnOn.setText(getString(R.string.retry));
                                }
                            };
    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * fragment; the timeout and the delayed login both run there.
     */
    private                 Handler                     mHandler      = new android.os.Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and init() runs only on the first call; later calls return the same
        // view. The listeners are registered with each view, as onDestroyView unregisters them.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_bluetooth_details, container, false);
            init();
        }
        EventBus.getDefault().register(this);
        activity.registerReceiver(mGattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a BluetoothActivity, which also receives
        // the OnFragmentValue calls.
        activity = (BluetoothActivity) context;
        fragmentValueListener = activity;
    }

    private void init() {
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        scrollView = (ScrollView) containerView.findViewById(R.id.scroll_view);
        deviceBack = (ImageView) containerView.findViewById(R.id.device_back);
        bootTime = (TextView) containerView.findViewById(R.id.boot_time);
        deviceDistribution = (TextView) containerView.findViewById(R.id.device_distribution);
        deviceConcentration = (TextView) containerView.findViewById(R.id.device_concentration);
        deviceRecycler = (NoScrollRecyclerView) containerView.findViewById(R.id.device_recycler);
        bluetoothOffView = containerView.findViewById(R.id.bluetooth_off_view);
        bluetoothPoint = (TextView) containerView.findViewById(R.id.bluetooth_point);
        turnOn = (TextView) containerView.findViewById(R.id.turn_on);
        detailsAdapter = new EquipmentDetailsAdapter(getContext());
        deviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceRecycler.setFooterAdapter(detailsAdapter);
        deviceRecycler.getAdapter().setOnItemClickListener(this);
        turnOn.setOnClickListener(this);
        // Reloads the record from the database by the nid of the activity's current object, then
        // passes the loaded record back through setEquipmentVo.
        equipmentVo = EquipmentManager.getInstance().getEquipment(activity.getEquipmentVo().getNid());
        titleBar.setCenterText(equipmentVo.getNickname());
        titleBar.setImageRight(R.mipmap.ic_delete, this);
        activity.setEquipmentVo(equipmentVo);
        // Every connect call uses the MAC derived once here through BUtil.getMac.
        mac = BUtil.getMac(equipmentVo.getMac());
        if (TextUtils.isEmpty(equipmentVo.getAvator())) {
            deviceBack.setImageResource(R.mipmap.ic_bluetooth_back);
        } else {
            ImageShowUtil.displayFileImage(equipmentVo.getAvator(), deviceBack);
        }
        // Must come before initData, which writes into row 2 of this list. Elsewhere in this class
        // the rows are used by index: 0 nickname, 1 timers, 2 run status, 3 oil name.
        detailsAdapter.setDataList(FragranceVo.getBleFragranceVos(equipmentVo));
        // Removed again in onGlobalLayout after the first layout pass.
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        initData();
        // Without arguments, or with CONNECT false, no connection is started here.
        if (getArguments() != null) {
            isConnect = getArguments().getBoolean("CONNECT", false);
            if (isConnect) {
                connect();
            }
        }
    }

    private void initData() {
        // Shows run and suspend as a ratio; for example, run 30 and suspend 120 give the label
        // followed by ": 30/120".
        deviceConcentration.setText(getContext().getString(R.string.fragrance_concentration) + ": " + equipmentVo.getRun() + "/" +
                                            equipmentVo.getSuspend());
        // Row 2 reads start when isStatus() is true and stop otherwise; the 0x21 handler notifies
        // the adapter for this row itself.
        detailsAdapter.getDataList().get(2).setContent(Utils.getString(equipmentVo.isStatus() ? R.string.start : R.string.stop));
        bootTime.setText(getContext().getString(R.string.last_fire_on) + TimeUtils.getTime(equipmentVo.getRunTime()));
    }

    /**
     * Each call restarts the timeout: the pending runnable is removed before a new one is posted,
     * so only the latest attempt can show the retry overlay. isConnected stays false until
     * ACTION_GATT_SERVICE arrives.
     */
    private void connect() {
        if (mService == null) {
            mService = activity.getService();
        }
        showDialog();
        isConnected = false;
        bluetoothOffView.setVisibility(View.GONE);
        mHandler.removeCallbacks(mScanRunnable);
        mService.connect(mac);
        mHandler.postDelayed(mScanRunnable, 5000l);
    }

    /**
     * Sends the fixed 0xA1 reply; it is called for each 0x21 packet before that packet's fields
     * are parsed.
     */
    private void answer() {
        mService.writeByte(BUtil.getByte((byte) 0xA1));
    }

    /**
     * Dispatches the service's broadcasts by action string. It is registered with the activity in
     * onCreateView and unregistered in onDestroyView, so it only updates views that exist.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (mService == null) {
                mService = activity.getService();
            }
            if (TextUtils.equals(action, "com.dalnevik,bluetooth.le.ACTION_GATT_ON")) {
                if (mService == null) {
                    mService = activity.getService();
                }
                // When Bluetooth comes back on, the overlay is hidden and a fresh connection
                // starts with a new timeout.
                bluetoothOffView.setVisibility(View.GONE);
                connect();
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_OFF")) {
                // When Bluetooth is off, the overlay shows the turn-on text; onClick checks that
                // text to call enable() instead of connect().
                bluetoothOffView.setVisibility(View.VISIBLE);
                bluetoothPoint.setText(getString(R.string.bluetooth_off_point));
                turnOn.setText(getString(R.string.turn_on));
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_READ")) {
                // The packet goes straight to bluetoothRead, which needs at least 5 bytes, and 13
                // for a 0x21 packet.
                byte[] byteValue = intent.getByteArrayExtra("com.dalnevik.bluetooth.le.EXTRA_DATA");
                BUtil.byteToHex(byteValue);
                bluetoothRead(byteValue);
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_CONNECTED")) {
                // A reported connection cancels the timeout, so the retry overlay does not appear.
                mHandler.removeCallbacks(mScanRunnable);
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED")) {
                isConnected = false;
                // A dropped link reconnects to the same MAC at once unless the service's
                // isDisconnect() returns true; no new timeout is armed for this attempt.
                if (!mService.isDisconnect()) {
                    mService.connect(mac);
                }
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_SERVICE")) {
                isConnected = true;
            }
        }
    };

    /**
     * Byte 3 selects the packet type, and byte 4 carries the result or status flag. Types with no
     * case are ignored.
     */
    private void bluetoothRead(byte[] bytes) {
        switch (bytes[3]) {
            // 登陆反馈
            case (byte) 0x82:
                dismissDialog();
                // A zero result answers with the current Unix time as command 0x06, with the
                // length given as the time bytes plus 6. Any other result drops the link and shows
                // the permission error.
                if (bytes[4] == 0x00) {
                    byte[] bytes1 = BUtil.intBytes(BUtil.getUnixTime());
                    if (mService != null) {
                        mService.writeByte(BUtil.getByte(bytes1.length + 6, bytes1, (byte) 0x06));
                    }
                } else {
                    mService.disconnect();
                    ErrorDialog.showDialog(getContext(), getString(R.string.no_permission_device));
                }
                break;
            // 设备加密随机码
            case (byte) 0x20:
                // The 0xA0 acknowledgement is sent before the flag is checked, so it goes out in
                // both cases. Only a flag of 1 goes on to BUtil.login with the master secret,
                // after 200 ms.
                mService.writeByte(BUtil.getByte((byte) (0xA0)));
                if (bytes[4] == 0x01) mHandler.postDelayed(() -> BUtil.login(activity, equipmentVo.getMasterSecret()), 200);
                else {
                    dismissDialog();
                    mService.disconnect();
                    ErrorDialog.showDialog(getContext(), getString(R.string.no_permission_device));
                }
                break;
            // 直接控制指令
            case (byte) 0x21:
                answer();
                // Formatting as two hex digits and parsing back gives the unsigned value 0 to 255.
                // For example, byte 0x80 gives "80" and then 128, so any nonzero byte counts as
                // on.
                int status = Integer.parseInt(String.format("%02X", bytes[4]), 16);
                equipmentVo.setStatus(status > 0 ? true : false);
                // Run and suspend are two-byte values at offsets 9 and 11, so the packet must hold
                // at least 13 bytes.
                equipmentVo.setRun(BUtil.byteToShort(BUtil.copyByte(bytes, 9, 2)));
                equipmentVo.setSuspend(BUtil.byteToShort(BUtil.copyByte(bytes, 11, 2)));
                detailsAdapter.getDataList().get(2).setContent(Utils.getString(equipmentVo.isStatus() ? R.string.start : R.string.stop));
                detailsAdapter.notifyItemChanged(2);
                // initData refreshes the ratio and time labels from the updated record;
                // BluetoothSwitchEvent tells other subscribers that the state changed.
                initData();
                EventBus.getDefault().post(new BluetoothSwitchEvent());
                break;
            // 获取定时器列表
            case (byte) 0x88:
                // Row 1 reads start only when the parsed timer list is non-null and non-empty.
                equipmentVo.setTimers(FragranceTimeVo.getTimerVo(bytes));
                detailsAdapter.getDataList()
                              .get(1)
                              .setContent(Utils.getString(equipmentVo.getTimers() != null && equipmentVo.getTimers().size() > 0 ? R.string.start
                                                                  : R.string.stop));
                detailsAdapter.notifyItemChanged(1);
                break;
            // 同步Unix时间到设备
            case (byte) 0x86:
                BUtil.getTimer(mService);
                break;
            default:
                break;
        }
    }

    /**
     * Frames a login string as a length field from BUtil.shortByte followed by the string's bytes
     * in the platform default charset, sent as command 0x02. The full backing array of capacity
     * data.length + 4 is sent, whatever was put into it; for example, "abc" gives a 7-byte array
     * and a length argument of 13.
     */
    public void login(String s) {
        byte[] data = s.getBytes();
        buffer = ByteBuffer.allocate(data.length + 4);
        buffer.put(BUtil.shortByte(data.length));
        buffer.put(data);
        mService.writeByte(BUtil.getByte(buffer.array().length + 6, buffer.array(), (byte) 0x02));
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case 1:
                fragmentValueListener.OnFragmentValue(2, null);
                break;
            case 2:
                fragmentValueListener.OnFragmentValue(4, null);
                break;
            case 3:
                fragmentValueListener.OnFragmentValue(5, null);
                break;
        }
    }

    /**
     * Runs on the posting thread, so it should only be posted from the main thread because it
     * touches views. It reloads the title and rows 0 and 3 from equipmentVo after the modify
     * screen posts its edit.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBluetoothDeviceEvent(BluetoothDeviceEvent event) {
        titleBar.setCenterText(equipmentVo.getNickname());
        detailsAdapter.getDataList().get(0).setConfig(equipmentVo.getNickname());
        detailsAdapter.getDataList().get(3).setContent(equipmentVo.getOilName());
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_image:
                // Passes this fragment as the dialog's listener; its onError callback performs the
                // deletion.
                ErrorDialog.showDialog(getContext(), getString(R.string.confirm_deletion), getString(R.string.cancel),
                                       getString(R.string.confirm), 0, this);
                break;
            case R.id.turn_on:
                // The button text tells the two overlay states apart: the turn-on text enables
                // Bluetooth through the service, and the retry text calls connect() again.
                if (turnOn.getText().equals(getString(R.string.turn_on))) {
                    if (mService == null) {
                        mService = activity.getService();
                    }
                    mService.enable();
                } else {
                    connect();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run only once; the scroll to the top waits 100 ms so
        // that it happens after the content is laid out.
        containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        containerView.postDelayed(() -> scrollView.scrollTo(0, 0), 100);
    }

    @Override
    public void onError(int index) {
        // Must be set before the screen closes, so that onDestroyView does not write the deleted
        // record back.
        isDelete = true;
        EquipmentManager.getInstance().deleteEquipment(equipmentVo.getNid());
        finishRight();
        EventBus.getDefault().post(new FragranceRefreshEvent());
    }

    private boolean isDelete = false;

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        activity.unregisterReceiver(mGattUpdateReceiver);
        // Removing the timeout keeps it from touching views after they are gone.
        mHandler.removeCallbacks(mScanRunnable);
        // Saves every change made while the screen was open, including status, run, suspend and
        // timers.
        if (!isDelete) {
            EquipmentManager.getInstance().insertOrReplace(equipmentVo);
        }
        super.onDestroyView();
    }
}

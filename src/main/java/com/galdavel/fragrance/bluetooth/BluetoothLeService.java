/*
 * Wraps Android BLE in a bound service. Clients take the instance from LocalBinder, call init() to
 * watch adapter on/off changes and initIalize() to obtain the adapter, then scan, connect and
 * write frames. Each outcome is reported by sendBroadcast with a BConstant action rather than by
 * return values. writeByte sends nothing until the GATT callback has marked the link connected and
 * service discovery has picked the characteristics. Incoming notifications are stitched back into
 * whole frames in handleNotice and broadcast as ACTION_GATT_READ.
 */
package com.galdavel.fragrance.bluetooth;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

@SuppressLint("MissingPermission")
public class BluetoothLeService extends Service {

    private final static String TAG = BluetoothLeService.class.getSimpleName();

    /**
     * Holds the frame being reassembled by handleNotice; it is null when no partial frame is
     * pending.
     */
    private ByteBuffer byteBuffer;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;

    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattService mBluetoothGattService;

    private BluetoothGattCharacteristic mReadCharacteristic;
    private BluetoothGattCharacteristic mWriteCharacteristic;

    private BluetoothSwitchReceiver mBluetoothSwitchReceiver;
    private String macAddress = "";
    private long SCAN_PERIOD = 30000;
    /**
     * Holds a BluetoothProfile state, or -1 while the adapter is off. writeByte only sends when
     * the value equals STATE_CONNECTED.
     */
    private int CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Set to true by disconnect() and back to false by connect(); callers read it through
     * isDisconnect().
     */
    private boolean isDisconnect = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops adapter events first, then disconnects and closes to release the GATT client.
        unregisterBluetoothReceiver();
        disconnect();
        close();
        return super.onUnbind(intent);
    }

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * Only registers the adapter-state receiver. Repeated calls do nothing, because registration
     * checks for an existing receiver.
     */
    public void init() {
        registerBluetoothReceiver();
    }

    /**
     * Without the BLE feature this broadcasts ACTION_GATT_NOT and leaves the adapter null, so a
     * later connect() also reports ACTION_GATT_NOT.
     */
    public void initIalize() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            broadcastUpdate(BConstant.ACTION_GATT_NOT);
            return;
        }
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        }
        initAdapter();
    }

    /**
     * Acts only while the adapter is unset. Once it is stored, later calls broadcast nothing, and
     * BluetoothSwitchReceiver reports on/off changes instead.
     */
    private void initAdapter() {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    broadcastUpdate(BConstant.ACTION_GATT_ON);
                } else {
                    // -1 matches no BluetoothProfile state, so writes stay blocked until the
                    // receiver sees the adapter turn on.
                    CONNECTION_STATE = -1;
                    broadcastUpdate(BConstant.ACTION_GATT_OFF);
                }
            } else {
                broadcastUpdate(BConstant.ACTION_GATT_NOT);
            }
        }
    }

    public boolean isEnabled() {
        return mBluetoothAdapter.isEnabled();
    }

    public void enable() {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
    }


    /**
     * The result arrives asynchronously as a CONNECTED or DISCONNECTED broadcast. An empty address
     * or an unknown device reports DISCONNECTED at once. getRemoteDevice throws
     * IllegalArgumentException for a malformed address.
     */
    public void connect(String address) {
        isDisconnect = false;
        CONNECTION_STATE = BluetoothProfile.STATE_CONNECTING;
        if (mBluetoothAdapter == null) {
            broadcastUpdate(BConstant.ACTION_GATT_NOT);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            broadcastUpdate(BConstant.ACTION_GATT_DISCONNECTED);
            CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
            return;
        }

        BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(address);
        if (remoteDevice == null) {
            CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
            broadcastUpdate(BConstant.ACTION_GATT_DISCONNECTED);
            return;
        }
        // From Android M the LE transport is requested explicitly. autoConnect false makes this a
        // direct, single connection attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = remoteDevice.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = remoteDevice.connectGatt(this, false, mGattCallback);
        }

        this.macAddress = address;
    }

    public boolean isDisconnect() {
        return isDisconnect;
    }

    /**
     * The cache refresh makes the next discovery read services from the device again. The client
     * is closed later, when onConnectionStateChange reports DISCONNECTED.
     */
    public void disconnect() {
        isDisconnect = true;
        if (mBluetoothGatt == null) {
            return;
        }
        refreshGattCache(mBluetoothGatt);
        mBluetoothGatt.disconnect();
    }

    /**
     * Releases the GATT client. The field keeps its reference until the next connect() replaces
     * it.
     */
    private void close() {
        Log.e(TAG, "close");
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
    }

    // Clears the GATT cache through the hidden BluetoothGatt.refresh() method
    public static boolean refreshGattCache(BluetoothGatt bluetoothGatt) {
        // Returns false for a null client, and also when the method is absent or throws, because
        // every exception is swallowed.
        boolean is = false;
        if (bluetoothGatt != null) {
            try {
                Method method = BluetoothGatt.class.getMethod("refresh");
                if (method != null) {
                    method.setAccessible(true);
                    is = (boolean) method.invoke(bluetoothGatt);
                }
            } catch (Exception e) {
            }
        }
        return is;
    }

    /**
     * The expected frame size is the length byte plus 5: two header bytes, the length byte itself,
     * the checksum and the tail. A length byte of 1 gives the 6-byte frame that getByte builds for
     * a bare command.
     */
    private int length = 0;

    // Reassembles frames (0x55 0xAA, length byte) that may arrive split across notifications
    private void handleNotice(byte[] datas) {
        if (datas == null || datas.length == 0) {
            return;
        }
        BUtil.byteToHex(datas);
        // A chunk beginning 55 AA starts a new frame and discards any partial frame still
        // buffered.
        if (datas.length >= 3 && datas[0] == (byte) 0x55 && datas[1] == (byte) 0xaa) {
            // The length byte is read unsigned through hex, so 0xFF means 255 and a frame is at
            // most 260 bytes.
            String valStr = String.format("%02X", datas[2]);
            length = Integer.parseInt(valStr, 16) + 5;
            // A frame that fits in one notification is sent at once without buffering.
            if (length == datas.length) {
                broadcastUpdate(datas);
                return;
            }
            byteBuffer = ByteBuffer.allocate(length);
        }

        // A chunk without a header is dropped when nothing is pending.
        if (byteBuffer != null) {
            int bufLength = length - byteBuffer.position();
            // Here the chunk finishes this frame and carries extra bytes. The missing bytes
            // complete the frame, and the rest is fed back in, possibly as the next frame.
            // Example: with length 8 and position 5, a 6-byte chunk gives bufLength 3; 3 bytes
            // finish the frame and 3 recurse.
            if (datas.length > bufLength) {
                byte[] bc = BUtil.copyByte(datas, 0, bufLength);
                byteBuffer.put(bc);
                broadcastUpdate(byteBuffer.array());
                bc = BUtil.copyByte(datas, bufLength, datas.length - bufLength);
                handleNotice(bc);
            } else {
                byteBuffer.put(datas);
                // Broadcasts only once exactly length bytes have been gathered.
                if (byteBuffer.position() == length) {
                    broadcastUpdate(byteBuffer.array());
                }
            }
        }
    }

    private void broadcastUpdate(byte[] datas) {
        broadcastUpdate(BConstant.ACTION_GATT_READ, datas);
        // Because the buffer is cleared, the next chunk must start with 55 AA to be kept.
        byteBuffer = null;
    }

    public void writeByte(byte[] datas) {
        // Writes made before discovery has found the characteristic, or while not connected, are
        // dropped without notice.
        if (mBluetoothGatt == null || mWriteCharacteristic == null || CONNECTION_STATE != BluetoothProfile.STATE_CONNECTED) {
            return;
        }
        if (datas != null) {
            mWriteCharacteristic.setValue(datas);
            mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
        }
    }

    /**
     * The Handler uses the looper of the thread that constructs the service, and that thread runs
     * the scan timers and the delayed discovery.
     */
    private Handler mHandler = new Handler();

    @SuppressLint("MissingPermission")
    public void startScan() {
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            broadcastUpdate(BConstant.ACTION_GATT_SCAN_START);
        }
    }

    public void delayedStopScan() {
        // Removing the pending stop first keeps a single timer, so the scan ends SCAN_PERIOD (30
        // s) after the latest call.
        mHandler.removeCallbacks(mScanRunnable);
        mHandler.postDelayed(mScanRunnable, SCAN_PERIOD);
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        // SCAN_STOP is broadcast even when there is no adapter, and any exception from stopLeScan
        // is swallowed.
        try {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
            broadcastUpdate(BConstant.ACTION_GATT_SCAN_STOP);
        } catch (Exception e) {
        }
    }

    /**
     * A single stored Runnable lets removeCallbacks in delayedStopScan find the posted stop.
     */
    private Runnable mScanRunnable = this::stopScan;

    public void renewScan() {
        stopScan();
        // The restart waits 500 ms after stopping. delayedStopScan does not cancel this separate
        // Runnable.
        mHandler.postDelayed(this::startScan, 500);
    }

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = (device, rssi, scanRecord) -> {
        // Devices with no advertised name are skipped. The rest are broadcast for each report with
        // no deduplication, so one device can appear many times.
        if (!TextUtils.isEmpty(device.getName())) {
            broadcastUpdate(BConstant.ACTION_GATT_SCAN, device);
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        private int length = 0;
        private ByteBuffer byteBuffer;

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                CONNECTION_STATE = BluetoothProfile.STATE_CONNECTED;
                broadcastUpdate(BConstant.ACTION_GATT_CONNECTED);
                // Discovery is posted 100 ms later, and only when no service is known. The service
                // is cleared on disconnect, so each new link rediscovers.
                if (mBluetoothGattService == null)
                    mHandler.postDelayed(() -> gatt.discoverServices(), 100);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The client is closed on every drop, so a new connect() is needed to link again.
                close();
                CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
                broadcastUpdate(BConstant.ACTION_GATT_DISCONNECTED);
                mBluetoothGattService = null;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // A failed discovery ends the link, and the DISCONNECTED callback then closes the
            // client.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                BluetoothLeService.this.disconnect();
                return;
            }

            mBluetoothGattService = gatt.getService(BConstant.SERVICE_UUID);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Requests a 512-byte MTU. The negotiated size is not read back, since
                // onMtuChanged is not overridden.
                mBluetoothGatt.requestMtu(512);
            }

            // Without the expected service the method returns before ACTION_GATT_SERVICE is sent.
            if (mBluetoothGattService == null) return;
            mWriteCharacteristic = mBluetoothGattService.getCharacteristic(BConstant.READ_UUID);
            mReadCharacteristic = mBluetoothGattService.getCharacteristic(BConstant.READ_UUID);
            int properties = mReadCharacteristic.getProperties();
            if ((properties |= BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                mBluetoothGatt.setCharacteristicNotification(mReadCharacteristic, true);
            }
            // Listeners can start writing once this broadcast arrives.
            broadcastUpdate(BConstant.ACTION_GATT_SERVICE);
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            characteristic.getValue();

            handleNotice(characteristic.getValue());
            super.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }
    };

    private void registerBluetoothReceiver() {
        // Registers the receiver once and keeps it until onUnbind removes it.
        if (this.mBluetoothSwitchReceiver == null) {
            this.mBluetoothSwitchReceiver = new BluetoothSwitchReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            this.registerReceiver(this.mBluetoothSwitchReceiver, intentFilter);
        }
    }

    private void unregisterBluetoothReceiver() {
        if (this.mBluetoothSwitchReceiver != null) {
            this.unregisterReceiver(this.mBluetoothSwitchReceiver);
            // Clearing the field lets init() register again after a rebind.
            this.mBluetoothSwitchReceiver = null;
        }
    }

    private class BluetoothSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Adapter events are ignored until initIalize has stored an adapter.
            if (mBluetoothAdapter == null) return;
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing state extra defaults to 0, which matches no case. The turning-on
                    // and turning-off states also fall through to default.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        case BluetoothAdapter.STATE_ON:
                            CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
                            broadcastUpdate(BConstant.ACTION_GATT_ON);
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            broadcastUpdate(BConstant.ACTION_GATT_OFF);
                            // -1 blocks writes. Nulling the client makes disconnect() and close()
                            // return early until the next connect().
                            CONNECTION_STATE = -1;
                            close();
                            mBluetoothGatt = null;
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * The extra's type depends on the action: a BluetoothDevice for ACTION_GATT_SCAN and a byte
     * array for every other action. A value of the wrong type throws ClassCastException.
     */
    private void broadcastUpdate(final String action, Object value) {
        final Intent intent = new Intent(action);
        if (TextUtils.equals(BConstant.ACTION_GATT_SCAN, action)) {
            intent.putExtra(BConstant.EXTRA_DATA, (BluetoothDevice) value);
        } else {
            intent.putExtra(BConstant.EXTRA_DATA, (byte[]) value);
        }
        sendBroadcast(intent);
    }

    /**
     * Covers every action this service broadcasts, for listeners that follow the whole connection
     * life cycle.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BConstant.ACTION_GATT_NOT);
        intentFilter.addAction(BConstant.ACTION_GATT_ON);
        intentFilter.addAction(BConstant.ACTION_GATT_OFF);
        intentFilter.addAction(BConstant.ACTION_GATT_CONNECTED);
        intentFilter.addAction(BConstant.ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(BConstant.ACTION_GATT_SCAN);
        intentFilter.addAction(BConstant.ACTION_GATT_READ);
        intentFilter.addAction(BConstant.ACTION_GATT_SERVICE);
        intentFilter.addAction(BConstant.ACTION_GATT_SCAN_START);
        intentFilter.addAction(BConstant.ACTION_GATT_SCAN_STOP);
        return intentFilter;
    }

    /**
     * Covers only ACTION_GATT_READ, for listeners that want received frames alone.
     */
    public static IntentFilter mackReadIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BConstant.ACTION_GATT_READ);
        return intentFilter;
    }

}

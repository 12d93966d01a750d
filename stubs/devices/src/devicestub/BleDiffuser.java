// Stand-in for a BLE diffuser (the device is not rebuilt), for tests on Robolectric's Bluetooth shadows: it
// advertises its name and manufacturer data (company id = vendor code, e.g. "AM" = 0x4D41; data = ASCII type code)
// to the LE scanner, offers service 0000ffe0 with characteristic ffe1 (written and notified), and answers the frames
// 55 AA LEN CMD DATA CHK 5A the app writes with notifications: 0x47 -> 0xC7 challenge when it speaks YA
// (else silent); 0x51 -> 0xD1 and 0x50 -> 0x20, both [1][len][SN][2][len][MAC]; 0x01 auth / 0x02 login
// [int16 len][id][int16 len][secret] -> 0x81 / 0x82 with 0 (login: 1 when the secret differs from the auth one);
// 0x06 time -> 0x86 then status 0x21; 0x09 name; 0x07 [0x12][on][0] -> 0x21; 0x08 -> 0x88 timers;
// 0x14 set / 0x05 delete timer -> 0x94 / 0x85 with 1; 0x46 [len][ssid][len][pwd][len][domain] -> 0xC6 with 0.
package devicestub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import static org.robolectric.Shadows.shadowOf;

public final class BleDiffuser {
    public final String mac, name, sn, typeCode;
    /** Answers 0x47 with the 0xC7 challenge (YA protocol); otherwise waits for the SS handshake. */
    public final boolean ya;
    public volatile int authResult = 0;
    public volatile String nid = "", secret = "", deviceName = "", ssid, password, domain;
    public volatile boolean on, acknowledged;
    public int liquidLevel = 60, run = 30, suspend = 120;
    /** Timers as 14-byte records: mode, start, stop, run, suspend (int16), id (int32), little-endian. */
    public final List<byte[]> timers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    /** Switches the phone's Bluetooth on and makes the device discoverable and connectable. */
    public BleDiffuser(Context context, String mac, String name, String vendor, String typeCode, String sn, boolean ya) {
        this.mac = mac; this.name = name; this.sn = sn; this.typeCode = typeCode; this.ya = ya;
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::connected);
        byte[] code = typeCode.getBytes(StandardCharsets.US_ASCII), label = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer ad = ByteBuffer.allocate(code.length + label.length + 6);
        ad.put((byte) (code.length + 3)).put((byte) 0xFF).put((byte) vendor.charAt(0)).put((byte) vendor.charAt(1)).put(code);
        ad.put((byte) (label.length + 1)).put((byte) 0x09).put(label);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(ad.array()), -50, 0);
        ((ShadowBluetoothLeScanner) Shadow.extract(adapter.getBluetoothLeScanner())).addScanResult(result);
    }

    private void connected(BluetoothGatt g) {
        gatt = g;
        ShadowBluetoothGatt shadow = Shadow.extract(g);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), 0);
        notify = new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        app = shadow.getGattCallback();
        // The shadow hands the app's writes to the callback; this one passes everything on and reads the writes.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                byte[] frame = c.getValue().clone();
                main.post(() -> receive(frame));
            }
        });
        main.post(g::connect);
    }

    private void receive(byte[] f) {
        ByteBuffer data = ByteBuffer.wrap(f, 4, f.length - 6).slice().order(ByteOrder.LITTLE_ENDIAN);
        switch (f[3] & 0xFF) {
            case 0x47: if (ya) send(0xC7); break;
            case 0x51: send(0xD1, identity()); break;
            case 0x50: send(0x20, identity()); break;
            case 0xA0: acknowledged = true; break;
            case 0x01: nid = text16(data); secret = text16(data); send(0x81, authResult); break;
            case 0x02: text16(data); send(0x82, secret.equals(text16(data)) ? 0 : 1); break;
            case 0x06: send(0x86, 0); status(); break;
            case 0x09: deviceName = new String(f, 4, f.length - 6, StandardCharsets.UTF_8); break;
            case 0x07: if (f[4] == 0x12) { on = f[5] == 1; status(); } break;
            case 0x08: {
                ByteBuffer out = ByteBuffer.allocate(2 + 14 * timers.size()).order(ByteOrder.LITTLE_ENDIAN);
                out.putShort((short) timers.size());
                for (byte[] t : timers) out.put(t);
                send(0x88, out.array());
                break;
            }
            case 0x14: {
                byte[] t = new byte[14];
                data.get(t);
                timers.removeIf(o -> ByteBuffer.wrap(o, 10, 4).equals(ByteBuffer.wrap(t, 10, 4)));
                timers.add(t);
                send(0x94, 1);
                break;
            }
            case 0x05: {
                byte[] id = new byte[4];
                data.get(id);
                timers.removeIf(o -> ByteBuffer.wrap(o, 10, 4).equals(ByteBuffer.wrap(id)));
                send(0x85, 1);
                break;
            }
            case 0x46: ssid = text8(data); password = text8(data); domain = text8(data); send(0xC6, 0); break;
        }
    }

    /** 0x21: status at 4, liquid level at 7-8, run 9-10, suspend 11-12, run time 13-16, atomize time 17-20. */
    private void status() {
        ByteBuffer b = ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) (on ? 1 : 0)).putShort((short) 0).putShort((short) liquidLevel).putShort((short) run)
                .putShort((short) suspend).putInt(3600).putInt(7200);
        send(0x21, b.array());
    }

    private byte[] identity() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] s = sn.getBytes(StandardCharsets.UTF_8), m = mac.replace(":", "").getBytes(StandardCharsets.UTF_8);
        out.write(1); out.write(s.length); out.write(s, 0, s.length);
        out.write(2); out.write(m.length); out.write(m, 0, m.length);
        return out.toByteArray();
    }

    private static String text16(ByteBuffer b) {
        byte[] s = new byte[b.getShort()];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    private static String text8(ByteBuffer b) {
        byte[] s = new byte[b.get() & 0xFF];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    private void send(int cmd, int result) { send(cmd, new byte[] {(byte) result}); }

    private void send(int cmd, byte... data) {
        byte[] frame = HotspotDevice.frame(cmd, data);
        notify.setValue(frame);
        app.onCharacteristicChanged(gatt, notify, frame);
    }
}

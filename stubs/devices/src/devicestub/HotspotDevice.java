// Stand-in for a Wi-Fi diffuser in hotspot mode (the device is not rebuilt), for tests: a UDP socket on
// 127.0.0.1 that answers ApSocket's frames 55 AA LEN CMD DATA CHK 5A: probe 0x01 -> 0x81; config 0x15
// [len][ssid][len][pwd][len][server] -> 0x95 with its 12-char MAC; the app's 0x16 is its acknowledgement.
package devicestub;

import java.nio.charset.StandardCharsets;

public final class HotspotDevice extends UdpDevice {
    public final String mac;
    public volatile String ssid, password, server;
    public volatile boolean acknowledged;

    public HotspotDevice(String mac) throws Exception {
        this.mac = mac;
        start();
    }

    @Override
    byte[] answer(byte[] buf) {
        switch (buf[3]) {
            case 0x01: return frame(0x81, new byte[0]);
            case 0x15:
                int i = 4;
                ssid = new String(buf, i + 1, buf[i], StandardCharsets.UTF_8); i += 1 + buf[i];
                password = new String(buf, i + 1, buf[i], StandardCharsets.UTF_8); i += 1 + buf[i];
                server = new String(buf, i + 1, buf[i], StandardCharsets.UTF_8);
                return frame(0x95, mac.getBytes(StandardCharsets.US_ASCII));
            case 0x16: acknowledged = true; return null;
            default: return null;
        }
    }

    static byte[] frame(int cmd, byte[] data) {
        byte[] b = new byte[data.length + 6];
        b[0] = 0x55; b[1] = (byte) 0xAA; b[2] = (byte) (data.length + 1); b[3] = (byte) cmd;
        System.arraycopy(data, 0, b, 4, data.length);
        int sum = 0;
        for (int i = 0; i < b.length - 2; i++) sum += b[i];
        b[b.length - 2] = (byte) -sum;
        b[b.length - 1] = 0x5A;
        return b;
    }
}

// Stand-in for a Wi-Fi diffuser in EspTouch mode (the device is not rebuilt), for tests: a UDP socket on
// 127.0.0.1 that reads the EspTouch stand-in's datagram "ET" [len][ssid] [len][bssid] [len][password]
// and answers "ET" + its 6-byte BSSID.
package devicestub;

import java.nio.charset.StandardCharsets;

public final class EspTouchDevice extends UdpDevice {
    public final byte[] bssid;
    public volatile String ssid, password;

    public EspTouchDevice(byte[] bssid) throws Exception {
        this.bssid = bssid;
        start();
    }

    @Override
    byte[] answer(byte[] buf) {
        if (buf[0] != 'E' || buf[1] != 'T') return null;
        int i = 2;
        ssid = new String(buf, i + 1, buf[i], StandardCharsets.UTF_8); i += 1 + buf[i];
        i += 1 + buf[i];
        password = new String(buf, i + 1, buf[i], StandardCharsets.UTF_8);
        byte[] reply = new byte[8];
        reply[0] = 'E'; reply[1] = 'T';
        System.arraycopy(bssid, 0, reply, 2, 6);
        return reply;
    }
}

// Stand-in for a Wi-Fi diffuser in EspTouch mode (the device is not rebuilt), for tests: a UDP socket on
// 127.0.0.1 that reads the EspTouch stand-in's datagram "ET" [len][ssid] [len][bssid] [len][password]
// and answers "ET" + its 6-byte BSSID.
package devicestub;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public final class EspTouchDevice extends Thread {
    public final byte[] bssid;
    public volatile String ssid, password;
    private final DatagramSocket socket;

    public EspTouchDevice(byte[] bssid) throws Exception {
        this.bssid = bssid;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        setDaemon(true);
        start();
    }

    public int port() { return socket.getLocalPort(); }

    public void close() { socket.close(); }

    @Override
    public void run() {
        byte[] buf = new byte[256];
        try {
            while (true) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                if (buf[0] != 'E' || buf[1] != 'T') continue;
                int i = 2;
                ssid = new String(buf, i + 1, buf[i], StandardCharsets.UTF_8); i += 1 + buf[i];
                i += 1 + buf[i];
                password = new String(buf, i + 1, buf[i], StandardCharsets.UTF_8);
                byte[] reply = new byte[8];
                reply[0] = 'E'; reply[1] = 'T';
                System.arraycopy(bssid, 0, reply, 2, 6);
                socket.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            }
        } catch (Exception closed) {
        }
    }
}

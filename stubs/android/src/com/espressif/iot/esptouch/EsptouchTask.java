// Stand-in for the EspTouch library (not served by any registry), written from this app's callers.
// It does not encode the credentials the way the real library does: every 500 ms it sends one UDP
// datagram "ET" [len][ssid] [len][bssid] [len][password] to the host and port given by the system
// properties esptouch.host (default 127.0.0.1) and esptouch.port (default 7001), and takes a reply
// "ET" + the device's 6-byte BSSID, sent back to the datagram's source port, as one result, until
// esptouch.timeout ms (default 60000) have passed.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {
    private final byte[] packet;
    private volatile boolean interrupted;
    private volatile DatagramSocket socket;
    private IEsptouchListener listener;

    public EsptouchTask(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('E');
        out.write('T');
        for (byte[] field : new byte[][]{ssid, bssid, password}) {
            byte[] b = field == null ? new byte[0] : field;
            out.write(b.length);
            out.write(b, 0, b.length);
        }
        packet = out.toByteArray();
    }

    @Override
    public void interrupt() {
        interrupted = true;
        DatagramSocket s = socket;
        if (s != null) s.close();
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        String host = System.getProperty("esptouch.host", "127.0.0.1");
        int port = Integer.parseInt(System.getProperty("esptouch.port", "7001"));
        long deadline = System.currentTimeMillis() + Long.getLong("esptouch.timeout", 60000);
        try (DatagramSocket s = new DatagramSocket()) {
            socket = s;
            s.setSoTimeout(500);
            byte[] buffer = new byte[64];
            while (!interrupted && results.size() < expectTaskResultCount && System.currentTimeMillis() < deadline) {
                s.send(new DatagramPacket(packet, packet.length, new InetSocketAddress(host, port)));
                try {
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    s.receive(reply);
                    if (reply.getLength() < 8 || buffer[0] != 'E' || buffer[1] != 'T') continue;
                    StringBuilder bssid = new StringBuilder();
                    for (int i = 2; i < 8; i++) bssid.append(String.format("%02x", buffer[i]));
                    boolean known = false;
                    for (IEsptouchResult r : results) known |= r.getBssid().contentEquals(bssid);
                    if (known) continue;
                    Result result = new Result(true, bssid.toString(), false);
                    results.add(result);
                    if (listener != null) listener.onEsptouchResultAdded(result);
                } catch (SocketTimeoutException ignored) {
                }
            }
        } catch (Exception e) {
            if (!interrupted) e.printStackTrace();
        }
        socket = null;
        if (results.isEmpty()) results.add(new Result(false, null, interrupted));
        return results;
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        // The stand-in always sends to the configured host.
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc;
        private final String bssid;
        private final boolean cancelled;

        Result(boolean suc, String bssid, boolean cancelled) {
            this.suc = suc;
            this.bssid = bssid;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}

// Stand-in device base (the devices are not rebuilt), for tests: a UDP socket on 127.0.0.1 whose thread
// hands each datagram to answer() and sends back what it returns.
package devicestub;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

abstract class UdpDevice extends Thread {
    private final DatagramSocket socket;

    UdpDevice() throws Exception {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        setDaemon(true);
    }

    public int port() { return socket.getLocalPort(); }

    public void close() { socket.close(); }

    /** The reply to the datagram in [buf], or null for none. */
    abstract byte[] answer(byte[] buf);

    @Override
    public void run() {
        byte[] buf = new byte[256];
        try {
            while (true) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                byte[] reply = answer(buf);
                if (reply != null) socket.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            }
        } catch (Exception closed) {
        }
    }
}

/*
 * Stand-in for the car's dashboard (the projection's head unit), a device: it joins the phone's
 * PXC listener (port 10922) as the dashboard does, with a reverse connection (hello 0x20000, on
 * which the phone sends its commands and the dashboard answers each with a frame of the same id)
 * and a control connection (hello 0x10000, on which the dashboard sends its commands and reads the
 * phone's answers). Frames: a 16-byte little-endian head (command, length with the head, command
 * xor length, 0) and a payload, JSON where there is one.
 */
package stubs.dashboard;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DashboardStandIn implements AutoCloseable {
    public static final int PXC_PORT = 10922;
    public static final int REVERSE_HELLO = 0x20000;
    public static final int CONTROL_HELLO = 0x10000;

    /** One frame: its command id and its payload as text. */
    public static class Frame {
        public final int cmd;
        public final String data;

        Frame(int cmd, String data) {
            this.cmd = cmd;
            this.data = data;
        }

        @Override
        public String toString() {
            return "0x" + Integer.toHexString(cmd) + " " + data;
        }
    }

    /** What the phone sent on the reverse connection, in order. */
    public final List<Frame> received = new CopyOnWriteArrayList<>();

    private final Socket reverse;
    private final Socket control;

    /**
     * Joins the phone at host: the reverse connection first, then the control connection; each
     * hello must be answered with its id plus one.
     */
    public DashboardStandIn(InetAddress host) throws IOException {
        reverse = join(host, REVERSE_HELLO);
        control = join(host, CONTROL_HELLO);
        Thread reader = new Thread(this::answerPhone, "dashboard-reverse");
        reader.setDaemon(true);
        reader.start();
    }

    private static Socket join(InetAddress host, int hello) throws IOException {
        Socket socket = new Socket(host, PXC_PORT);
        write(socket.getOutputStream(), hello, null);
        Frame answer = read(new DataInputStream(socket.getInputStream()));
        if (answer.cmd != hello + 1) {
            socket.close();
            throw new IOException("phone refused " + Integer.toHexString(hello) + ": " + answer);
        }
        return socket;
    }

    private void answerPhone() {
        try {
            DataInputStream in = new DataInputStream(reverse.getInputStream());
            OutputStream out = reverse.getOutputStream();
            while (true) {
                Frame frame = read(in);
                received.add(frame);
                write(out, frame.cmd, null);
            }
        } catch (IOException ended) {
            // the phone or close() ended the link
        }
    }

    /** Sends one command on the control connection and returns the phone's answer. */
    public synchronized Frame ask(int cmd, String json) throws IOException {
        write(control.getOutputStream(), cmd, json);
        return read(new DataInputStream(control.getInputStream()));
    }

    private static void write(OutputStream out, int cmd, String json) throws IOException {
        byte[] data = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(16 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(cmd).putInt(16 + data.length).putInt(cmd ^ (16 + data.length)).putInt(0).put(data);
        out.write(frame.array());
        out.flush();
    }

    private static Frame read(DataInputStream in) throws IOException {
        byte[] head = new byte[16];
        in.readFully(head);
        ByteBuffer bytes = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        int cmd = bytes.getInt(0);
        int length = bytes.getInt(4);
        if ((cmd ^ length) != bytes.getInt(8) || length < 16) {
            throw new IOException("bad frame head");
        }
        byte[] data = new byte[length - 16];
        in.readFully(data);
        return new Frame(cmd, new String(data, StandardCharsets.UTF_8));
    }

    /** Leaves the phone: both connections close. */
    @Override
    public void close() throws IOException {
        control.close();
        reverse.close();
    }
}

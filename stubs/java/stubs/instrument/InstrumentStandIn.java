/*
 * Stand-in for the instrument cluster (the dashboard) that the phone joins on the dashboard's own
 * Wi-Fi: the device of the firmware and wallpaper screens (yyota.OTAUpdateActivity,
 * yyota.wallpaperupgrade.WallpaperUpdateActivity). It listens on a TCP port, the device's 8888,
 * one link at a time, and answers the frames the app writes:
 * - firmware (yyota.OTAService): D0 01, tag, length, data, sum of tag, length and data. Device
 *   queries (tags 04 MAC, 05 SN, 06 rootfs, 07 maker, 08 model, 09 UI, 10 kernel, 11 MCU,
 *   12 hardware) are answered with the same tag and the value given to the constructor; start (01)
 *   and the package's address (02) with an ACK frame (tag 0B, one code byte: 0 taken, 1 refused).
 *   Once the address is taken it fetches the file over HTTP, reports progress frames (00, code)
 *   and the download's end (ACK 2); the MD5 sent with tag 03 is checked against the bytes it got
 *   (ACK 3 then 5 once flashed, or ACK 4); the reboot notice (13) ends the link.
 * - wallpaper (yyota.wallpaperupgrade.WallpaperService): D0 02, tag, two length bytes, data, sum.
 *   Start (01), the picture's size, width, height and format (02) and its address (03) are
 *   acknowledged; the picture is fetched, the download's end reported (ACK 2); the CRC32 sent with
 *   tag 04 is checked against the bytes and the size given (ACK 3 then 5, or ACK 4), and the
 *   wallpaper is reported set (tag 08).
 * refusePackage() makes it refuse the package's address; dropOnPackage() makes it drop the link
 * when the address comes instead of answering. What it fetched stays in received().
 */
package stubs.instrument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public class InstrumentStandIn implements AutoCloseable {

    /** What a device reports and needs between its own steps, as a dashboard takes time to act */
    private static final long STEP_MILLIS = 600;

    private final ServerSocket server;
    private final Map<Integer, String> info = new HashMap<>();
    private final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    private final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean refusePackage;
    private volatile boolean dropOnPackage;
    private volatile boolean rebooted;
    private volatile boolean wallpaperSet;
    private volatile Socket link;

    /**
     * A dashboard listening on host:port with this MAC, serial number and rootfs version (the
     * model, versions and maker follow from them)
     */
    public InstrumentStandIn(String host, int port, String mac, String sn, String rootfsVersion) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        info.put(0x04, mac);
        info.put(0x05, sn);
        info.put(0x06, rootfsVersion);
        info.put(0x07, "TFT");
        info.put(0x08, rootfsVersion.split("_")[0]);
        info.put(0x09, "UI_" + rootfsVersion);
        info.put(0x10, "4.9.88");
        info.put(0x11, "MCU_1.0.3");
        info.put(0x12, "HW_A2");
        Thread accept = new Thread(this::accept, "instrument-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public void refusePackage() {
        refusePackage = true;
    }

    public void dropOnPackage() {
        dropOnPackage = true;
    }

    /** The addresses it was told to fetch, in order */
    public List<String> requested() {
        synchronized (requested) {
            return new ArrayList<>(requested);
        }
    }

    /** The files it fetched, in order */
    public List<byte[]> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Whether the phone told it to reboot onto new firmware */
    public boolean rebooted() {
        return rebooted;
    }

    /** Whether it reported a new wallpaper set */
    public boolean wallpaperSet() {
        return wallpaperSet;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                link = socket;
                Thread t = new Thread(() -> serve(socket), "instrument-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Session session = new Session(socket);
        try (socket) {
            InputStream in = socket.getInputStream();
            while (true) {
                int h1 = in.read();
                if (h1 < 0) {
                    return;
                }
                if (h1 != 0xD0) {
                    continue;
                }
                int h2 = in.read();
                int tag = in.read();
                if (h2 == 0x01) {
                    int length = in.read();
                    byte[] data = in.readNBytes(length);
                    int crc = in.read();
                    if (crc != sum(tag, length, data)) {
                        continue;
                    }
                    if (!session.firmware(tag, data)) {
                        return;
                    }
                } else if (h2 == 0x02) {
                    int length = (in.read() << 8) | in.read();
                    byte[] data = in.readNBytes(length);
                    int crc = in.read();
                    if (crc != sum(tag, length >> 8, length & 0xFF, data)) {
                        continue;
                    }
                    if (!session.wallpaper(tag, data)) {
                        return;
                    }
                }
            }
        } catch (IOException e) {
            // the phone left
        }
    }

    private final class Session {
        private final Socket socket;
        private volatile byte[] file;
        private long wallpaperSize = -1;

        Session(Socket socket) {
            this.socket = socket;
        }

        /** @return false once the link ends */
        boolean firmware(int tag, byte[] data) throws IOException {
            if (info.containsKey(tag)) {
                sendFirmware(tag, info.get(tag).getBytes(StandardCharsets.UTF_8));
                return true;
            }
            switch (tag) {
                case 0x01:
                    sendFirmware(0x0B, new byte[]{0});
                    return true;
                case 0x02:
                    return takePackage(new String(data, StandardCharsets.UTF_8), false);
                case 0x03:
                    pause();
                    if (file != null && Arrays.equals(data, digest("MD5", file))) {
                        sendFirmware(0x0B, new byte[]{3});
                        pause();
                        send(new byte[]{0x00, 0x06});
                        pause();
                        sendFirmware(0x0B, new byte[]{5});
                    } else {
                        sendFirmware(0x0B, new byte[]{4});
                    }
                    return true;
                case 0x13:
                    rebooted = true;
                    return false;
                default:
                    sendFirmware(0x0B, new byte[]{1});
                    return true;
            }
        }

        /** @return false once the link ends */
        boolean wallpaper(int tag, byte[] data) throws IOException {
            switch (tag) {
                case 0x01:
                    sendWallpaper(0x0B, new byte[]{0});
                    return true;
                case 0x02:
                    wallpaperSize = ((data[0] & 0xFFL) << 24) | ((data[1] & 0xFF) << 16) | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
                    sendWallpaper(0x0B, new byte[]{0});
                    return true;
                case 0x03:
                    return takePackage(new String(data, StandardCharsets.UTF_8), true);
                case 0x04:
                    pause();
                    CRC32 crc = new CRC32();
                    if (file != null) {
                        crc.update(file);
                    }
                    long sent = ((data[0] & 0xFFL) << 24) | ((data[1] & 0xFF) << 16) | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
                    if (file != null && file.length == wallpaperSize && crc.getValue() == sent) {
                        sendWallpaper(0x0B, new byte[]{3});
                        pause();
                        sendWallpaper(0x0B, new byte[]{5});
                        pause();
                        wallpaperSet = true;
                        sendWallpaper(0x08, new byte[0]);
                    } else {
                        sendWallpaper(0x0B, new byte[]{4});
                    }
                    return true;
                default:
                    sendWallpaper(0x0B, new byte[]{1});
                    return true;
            }
        }

        private boolean takePackage(String url, boolean wallpaper) throws IOException {
            requested.add(url);
            if (dropOnPackage) {
                socket.setSoLinger(true, 0);
                return false;
            }
            byte[] ack = {(byte) (refusePackage ? 1 : 0)};
            if (wallpaper) {
                sendWallpaper(0x0B, ack);
            } else {
                sendFirmware(0x0B, ack);
            }
            if (refusePackage) {
                return true;
            }
            Thread fetch = new Thread(() -> {
                try {
                    pause();
                    if (!wallpaper) {
                        send(new byte[]{0x00, 0x02});
                        pause();
                    }
                    file = fetch(url);
                    received.add(file);
                    pause();
                    byte[] done = {(byte) (file == null ? 1 : 2)};
                    if (wallpaper) {
                        sendWallpaper(0x0B, done);
                    } else {
                        sendFirmware(0x0B, done);
                    }
                } catch (IOException e) {
                    // the link went while fetching
                }
            }, "instrument-fetch");
            fetch.setDaemon(true);
            fetch.start();
            return true;
        }

        private void sendFirmware(int tag, byte[] data) throws IOException {
            byte[] frame = new byte[5 + data.length];
            frame[0] = (byte) 0xD0;
            frame[1] = 0x01;
            frame[2] = (byte) tag;
            frame[3] = (byte) data.length;
            System.arraycopy(data, 0, frame, 4, data.length);
            frame[frame.length - 1] = (byte) sum(tag, data.length, data);
            send(frame);
        }

        private void sendWallpaper(int tag, byte[] data) throws IOException {
            byte[] frame = new byte[6 + data.length];
            frame[0] = (byte) 0xD0;
            frame[1] = 0x02;
            frame[2] = (byte) tag;
            frame[3] = (byte) (data.length >> 8);
            frame[4] = (byte) data.length;
            System.arraycopy(data, 0, frame, 5, data.length);
            frame[frame.length - 1] = (byte) sum(tag, data.length >> 8, data.length & 0xFF, data);
            send(frame);
        }

        private synchronized void send(byte[] frame) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(frame);
            out.flush();
        }
    }

    /** The file at url, or null when the phone's server doesn't hand it out */
    private static byte[] fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    return out.toByteArray();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static int sum(int tag, int length, byte[] data) {
        int sum = tag + length;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        return sum & 0xFF;
    }

    private static int sum(int tag, int lengthHigh, int lengthLow, byte[] data) {
        return sum(tag + lengthHigh, lengthLow, data);
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(STEP_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        Socket socket = link;
        if (socket != null) {
            socket.close();
        }
    }
}

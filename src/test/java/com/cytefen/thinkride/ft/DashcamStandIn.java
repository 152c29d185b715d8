/*
 * Stand-in for the dashcam on the device's Wi-Fi hotspot: it serves a folder's files as the
 * device's listing and downloads. Its HTTP side answers GET /ord/NAME, /lock/NAME and /photo/NAME
 * from the folder's subfolders ord, lock and photo (point the SDK at it with the system property
 * thinkride.dvrHost set to host()). Its DVR link connects, as the device does, to the phone's
 * server socket on port 18888 and answers the list requests: frames of kind 5 with a 6-byte
 * header (kind, type, big-endian payload length); type 1 (videos) and 23 (photos) carry a
 * 256-byte start name, the page size and a mode, and are answered with one entry per file
 * (type 2 / 24: last-packet markers, lock state, 256-byte name, size) and an end frame (3 / 25).
 */
package com.cytefen.thinkride.ft;

import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class DashcamStandIn implements AutoCloseable {

    private final File root;
    private final HttpServer http;
    private volatile boolean running = true;
    private volatile Socket link;

    public DashcamStandIn(File root, int dvrPort) throws IOException {
        this.root = root;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        Thread t = new Thread(() -> linkLoop(dvrPort), "dashcam-dvr-link");
        t.setDaemon(true);
        t.start();
    }

    public String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    private void linkLoop(int port) {
        while (running) {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
                link = s;
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (running) {
                    byte kind = in.readByte();
                    byte type = in.readByte();
                    byte[] payload = new byte[in.readInt()];
                    in.readFully(payload);
                    if (kind == 5 && type == 1) {
                        list(s.getOutputStream(), payload, "ord", 2, 3);
                    } else if (kind == 5 && type == 23) {
                        list(s.getOutputStream(), payload, "photo", 24, 25);
                    }
                }
            } catch (IOException e) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignored) {
                    return;
                }
            }
        }
    }

    /** Files after the start name, at most the page size, then the end frame. */
    private void list(OutputStream out, byte[] request, String folder, int entryType, int endType) throws IOException {
        String after = new String(request, 0, 256, StandardCharsets.UTF_8).trim();
        int pageSize = ByteBuffer.wrap(request, 256, 4).getInt();
        String[] names = new File(root, folder).list();
        names = names == null ? new String[0] : names;
        Arrays.sort(names);
        int sent = 0;
        for (String name : names) {
            if ((after.isEmpty() || name.compareTo(after) > 0) && sent < pageSize) {
                ByteBuffer entry = ByteBuffer.allocate(16 + 264);
                entry.putInt(1).putInt(1).putInt(0).putInt(264).putInt(folder.equals("lock") ? 1 : 0);
                entry.put(Arrays.copyOf(name.getBytes(StandardCharsets.UTF_8), 256));
                entry.putInt((int) new File(new File(root, folder), name).length());
                frame(out, entryType, entry.array());
                sent++;
            }
        }
        frame(out, endType, new byte[]{1});
    }

    private static void frame(OutputStream out, int type, byte[] payload) throws IOException {
        out.write(ByteBuffer.allocate(6 + payload.length).put((byte) 5).put((byte) type).putInt(payload.length)
                .put(payload).array());
        out.flush();
    }

    @Override
    public void close() throws IOException {
        running = false;
        http.stop(0);
        if (link != null) {
            link.close();
        }
    }
}

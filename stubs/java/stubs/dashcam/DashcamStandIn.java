/*
 * Stand-in for the rear dashcam (DVR) that the tailingdvrsdk reaches over Wi-Fi Direct at
 * 192.168.2.1: a JSON socket (54323) for requests and answers, one JSON object a line, and a byte
 * socket (54345) that carries files behind a 55 44 33 BB <type> header. It serves the files of a
 * folder laid out as <root>/<front|rear>/<journey "yyyy-MM-dd HH-mm-ss">/{video,thumb,picture}/.
 * Point the SDK at it with the system properties dvr.host, dvr.jsonPort and dvr.bytePort.
 */
package stubs.dashcam;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashcamStandIn implements AutoCloseable {
    private static final int CHUNK = 8 * 1024;

    private final File root;
    private final int cameraNum;
    private final String version;
    private final ServerSocket jsonServer;
    private final ServerSocket byteServer;
    private final List<String> received = new ArrayList<>();
    private volatile boolean cancelled;
    private volatile boolean closed;
    private Socket jsonSocket;
    private Socket byteSocket;
    private Writer jsonWriter;

    /**
     * Listens on 127.0.0.1; a port of 0 takes a free one.
     */
    public DashcamStandIn(File root, int cameraNum, String version, int jsonPort, int bytePort) throws IOException {
        this.root = root;
        this.cameraNum = cameraNum;
        this.version = version;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        jsonServer = new ServerSocket(jsonPort, 1, loopback);
        byteServer = new ServerSocket(bytePort, 1, loopback);
        Thread thread = new Thread(this::serve, "dashcam-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public int getJsonPort() {
        return jsonServer.getLocalPort();
    }

    public int getBytePort() {
        return byteServer.getLocalPort();
    }

    /**
     * The cmdType of every request received, heartbeats left out, in order.
     */
    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }

    private void serve() {
        while (!closed) {
            try {
                jsonSocket = jsonServer.accept();
                byteSocket = byteServer.accept();
                jsonWriter = new java.io.OutputStreamWriter(jsonSocket.getOutputStream(), StandardCharsets.UTF_8);
                send(new JSONObject().put("cameraNum", cameraNum).put("version", version));
                BufferedReader reader = new BufferedReader(new InputStreamReader(jsonSocket.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    answer(new JSONObject(line));
                }
            } catch (IOException | JSONException e) {
                // the phone went away or sent something unreadable: wait for the next connection
            } finally {
                closeQuietly(jsonSocket);
                closeQuietly(byteSocket);
            }
        }
    }

    private void answer(JSONObject request) throws JSONException, IOException {
        String cmdType = request.getString("cmdType");
        if (!"heartbeat".equals(cmdType)) {
            synchronized (this) {
                received.add(cmdType);
            }
        }
        switch (cmdType) {
            case "heartbeat":
                send(new JSONObject().put("cmdType", cmdType));
                break;
            case "listJourneyInfo":
            case "listFrontJourneyInfo":
                send(new JSONObject().put("cmdType", cmdType).put("info", new JSONArray(journeys("front", "video"))));
                break;
            case "listRearJourneyInfo":
                send(new JSONObject().put("cmdType", cmdType).put("info", new JSONArray(journeys("rear", "video"))));
                break;
            case "listJourneyInfoPic":
            case "listFrontJourneyInfoPic":
                send(new JSONObject().put("cmdType", cmdType).put("info", new JSONArray(journeys("front", "picture"))));
                break;
            case "listRearJourneyInfoPic":
                send(new JSONObject().put("cmdType", cmdType).put("info", new JSONArray(journeys("rear", "picture"))));
                break;
            case "listFrontJourneyVideo":
            case "listRearJourneyVideo":
                send(new JSONObject().put("cmdType", cmdType).put("info", fileList(side(cmdType), request.getString("timeStamp"), "video", true)));
                break;
            case "listFrontJourneyPicture":
            case "listRearJourneyPicture":
                send(new JSONObject().put("cmdType", cmdType).put("info", fileList(side(cmdType), request.getString("timeStamp"), "picture", false)));
                break;
            case "downloadFrontThumbnail":
            case "downloadRearThumbnail":
                sendThumbnail(cmdType, request.getJSONArray("fileName").getString(0));
                break;
            case "downloadFrontVideo":
            case "downloadRearVideo":
                download(cmdType, "video", "front".equals(side(cmdType)) ? 0x03 : 0x04, request.getJSONArray("fileName").getString(0));
                break;
            case "downloadFrontPicture":
            case "downloadRearPicture":
                download(cmdType, "picture", "front".equals(side(cmdType)) ? 0x05 : 0x06, request.getJSONArray("fileName").getString(0));
                break;
            case "deleteFrontVideo":
            case "deleteRearVideo":
            case "deleteFrontPicture":
            case "deleteRearPicture":
                JSONArray names = request.getJSONArray("fileName");
                for (int i = 0; i < names.length(); i++) {
                    File file = find(side(cmdType), cmdType.endsWith("Video") ? "video" : "picture", names.getString(i));
                    boolean ok = file != null && file.delete();
                    send(new JSONObject().put("cmdType", cmdType).put("status", new JSONArray().put(names.getString(i)).put(ok ? "ok" : "error")));
                }
                break;
            case "formattingDVR":
                for (String side : new String[]{"front", "rear"}) {
                    deleteTree(new File(root, side));
                }
                send(new JSONObject().put("cmdType", cmdType).put("status", "end"));
                break;
            case "cancelDownload":
                cancelled = true;
                break;
            default:
                break;
        }
    }

    private static String side(String cmdType) {
        return cmdType.contains("Rear") ? "rear" : "front";
    }

    private List<String> journeys(String side, String kind) {
        List<String> list = new ArrayList<>();
        File[] dirs = new File(root, side).listFiles(File::isDirectory);
        if (dirs == null) {
            return list;
        }
        Arrays.sort(dirs);
        for (File dir : dirs) {
            String[] files = new File(dir, kind).list();
            if (files != null && files.length > 0) {
                list.add(dir.getName());
            }
        }
        return list;
    }

    private JSONArray fileList(String side, String journey, String kind, boolean withDuration) {
        JSONArray info = new JSONArray();
        File[] files = new File(new File(new File(root, side), journey), kind).listFiles(File::isFile);
        if (files == null) {
            return info;
        }
        Arrays.sort(files);
        for (File file : files) {
            JSONArray item = new JSONArray().put(file.getName()).put(file.length());
            if (withDuration) {
                item.put(mp4DurationSeconds(file));
            }
            info.put(item);
        }
        return info;
    }

    private File find(String side, String kind, String name) {
        File[] dirs = new File(root, side).listFiles(File::isDirectory);
        if (dirs == null || name.contains("/") || name.contains("\\") || name.contains("..")) {
            return null;
        }
        for (File dir : dirs) {
            File file = new File(new File(dir, kind), name);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private void sendThumbnail(String cmdType, String videoName) throws IOException, JSONException {
        File video = find(side(cmdType), "video", videoName);
        File thumb = video == null ? null : new File(new File(video.getParentFile().getParentFile(), "thumb"), videoName.replace(".mp4", ".jpg"));
        if (thumb == null || !thumb.isFile()) {
            send(new JSONObject().put("cmdType", cmdType).put("status", new JSONArray().put(videoName).put("error")));
            return;
        }
        byte[] bytes = Files.readAllBytes(thumb.toPath());
        OutputStream out = byteSocket.getOutputStream();
        out.write(header("downloadFrontThumbnail".equals(cmdType) ? 0x07 : 0x08, videoName, bytes));
        out.write(bytes);
        out.flush();
    }

    /**
     * Sends the file on its own thread, so that a cancelDownload on the JSON socket is read while
     * the bytes go out.
     */
    private void download(String cmdType, String kind, int type, String name) {
        cancelled = false;
        new Thread(() -> {
            try {
                sendDownload(cmdType, kind, type, name);
            } catch (IOException | JSONException e) {
                closeQuietly(byteSocket);
            }
        }, "dashcam-download").start();
    }

    private void sendDownload(String cmdType, String kind, int type, String name) throws IOException, JSONException {
        File file = find(side(cmdType), kind, name);
        if (file == null) {
            send(new JSONObject().put("cmdType", cmdType).put("status", new JSONArray().put(name).put(0).put("error")));
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        OutputStream out = byteSocket.getOutputStream();
        out.write(header(type, name, bytes));
        out.flush();
        for (int offset = 0; offset < bytes.length; offset += CHUNK) {
            if (cancelled) {
                out.write(new byte[]{0x55, 0x44, 0x33, (byte) 0xee, 0x01, 0x00, 0x00});
                out.flush();
                return;
            }
            out.write(bytes, offset, Math.min(CHUNK, bytes.length - offset));
            out.flush();
        }
    }

    /**
     * 55 44 33 BB type, 00 nameLength, name, 4-byte big-endian length, xor byte, 2-byte sum.
     */
    private static byte[] header(int type, String name, byte[] content) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte xor = 0;
        int sum = 0;
        for (byte b : content) {
            xor ^= b;
            sum = (sum + (b & 0xff)) & 0xffff;
        }
        byte[] head = new byte[5 + 2 + nameBytes.length + 4 + 3];
        int i = 0;
        head[i++] = 0x55;
        head[i++] = 0x44;
        head[i++] = 0x33;
        head[i++] = (byte) 0xbb;
        head[i++] = (byte) type;
        head[i++] = 0;
        head[i++] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, head, i, nameBytes.length);
        i += nameBytes.length;
        int length = content.length;
        head[i++] = (byte) (length >>> 24);
        head[i++] = (byte) (length >>> 16);
        head[i++] = (byte) (length >>> 8);
        head[i++] = (byte) length;
        head[i++] = xor;
        head[i++] = (byte) (sum >>> 8);
        head[i] = (byte) sum;
        return head;
    }

    /**
     * Duration in whole seconds from the file's mvhd box, 0 when the file has none.
     */
    static int mp4DurationSeconds(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long end = in.length();
            long pos = 0;
            while (pos + 8 <= end) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL;
                String type = readType(in);
                if ("moov".equals(type)) {
                    end = pos + size;
                    pos += 8;
                    continue;
                }
                if ("mvhd".equals(type)) {
                    int versionByte = in.read();
                    in.skipBytes(3 + (versionByte == 1 ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = versionByte == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : (int) (duration / timescale);
                }
                if (size < 8) {
                    return 0;
                }
                pos += size;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    private static String readType(RandomAccessFile in) throws IOException {
        byte[] type = new byte[4];
        in.readFully(type);
        return new String(type, StandardCharsets.US_ASCII);
    }

    private synchronized void send(JSONObject answer) throws IOException {
        jsonWriter.write(answer.toString());
        jsonWriter.write('\n');
        jsonWriter.flush();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static void closeQuietly(Socket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        jsonServer.close();
        byteServer.close();
        closeQuietly(jsonSocket);
        closeQuietly(byteSocket);
    }

    /**
     * Runs the stand-in on this machine: java stubs.dashcam.DashcamStandIn <folder> [cameras].
     */
    public static void main(String[] args) throws Exception {
        File folder = new File(Objects.requireNonNull(args.length > 0 ? args[0] : null, "folder"));
        try (DashcamStandIn standIn = new DashcamStandIn(folder, args.length > 1 ? Integer.parseInt(args[1]) : 2, "V1.0.0", 54323, 54345)) {
            System.out.println("dashcam stand-in on 127.0.0.1:" + standIn.getJsonPort() + " and :" + standIn.getBytePort());
            Thread.currentThread().join();
        }
    }
}

package net.fennora.sytaren.common.base;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.projection.MediaProjection;
import android.os.HandlerThread;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.sdk_communication.CmdBaseHead;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.EncodeQuality;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.Protocol;

/**
 * The projection's picture server. The car joins its port (Protocol.RV_DATA_PORT) once the PXC
 * link is up and speaks the mirror protocol of Protocol: every request is an 8-byte Protocol.ReqBase
 * (command, data length, token) and its data. The car first configures the capture
 * (REQ_RV_CONFIG_CAPTURE with a ReqConfigCapture, optionally REQ_CONFIGCAPTUREREXTEND with the view
 * areas), which is answered with the capture size (RLY_RV_CONFIG_CAPTURE); then each
 * REQ_RV_DATA_START or REQ_RV_DATA_NEXT is answered with the latest frame of the display, as JPEG
 * (RLY_RV_DATA_START); heart beats are answered; an unknown request gets RLY_UN_SUPPORT. Frames
 * come from the screen capture (RomSystemImageAvailableListener) or from what the projection
 * draws, per display (getEncodingData).
 */
public class MediaProjectService {
    private static final String TAG = "MediaProjectService";

    /**
     * Whoever can ask the user for the screen capture (the phone's foreground activity).
     */
    public interface OutListener {
        boolean isOnForeground();

        boolean isSplitScreenType();

        void requestMediaProjection(ProjectionCallback callback);
    }

    public interface ProjectionCallback {
        /** projection is null when the user refused. */
        void onResult(MediaProjection projection, int resultCode);
    }

    private static final MediaProjectService sInstance = new MediaProjectService();
    private static volatile boolean sDataReceiving;

    public volatile OutListener mOutListener;

    private final SparseArray<Protocol.ReqConfigCapture> mReqConfigCaptures = new SparseArray<>();
    private final SparseArray<EncodingData> mEncodingData = new SparseArray<>();
    private final SparseArray<Point> mVirtualDisplaySizes = new SparseArray<>();
    private volatile Protocol.ViewAreaConfig mViewAreaConfig;
    private volatile boolean mTrueMirror;
    private volatile MediaProjection mMediaProjection;
    private volatile int mCurrentOverlayType;
    private HandlerThread mImageReaderThread;
    private ServerSocket mServerSocket;
    private Socket mClient;
    private int mPort = Protocol.RV_DATA_PORT;

    public static MediaProjectService getInstance() {
        return sInstance;
    }

    /**
     * True while a car takes the projection's frames.
     */
    public static boolean isDataReceiving() {
        return sDataReceiving;
    }

    public EncodeQuality getEncodeQuality() {
        return EncodeQuality.HIGH;
    }

    public Protocol.ReqConfigCapture getReqConfigCapture() {
        return getReqConfigCapture(Protocol.DEFAULT_DISPLAY_ID);
    }

    public synchronized Protocol.ReqConfigCapture getReqConfigCapture(int displayId) {
        return mReqConfigCaptures.get(displayId);
    }

    public Protocol.ViewAreaConfig getViewAreaConfig() {
        return mViewAreaConfig;
    }

    public synchronized EncodingData getEncodingData(int displayId) {
        EncodingData data = mEncodingData.get(displayId);
        if (data == null) {
            data = new EncodingData();
            mEncodingData.put(displayId, data);
        }
        return data;
    }

    public synchronized void setVirtualDisplaySize(int displayId, Point size) {
        mVirtualDisplaySizes.put(displayId, new Point(size));
    }

    public synchronized HandlerThread getImageReaderThread() {
        if (mImageReaderThread == null) {
            mImageReaderThread = new HandlerThread("ProjectionImageReader");
            mImageReaderThread.start();
        }
        return mImageReaderThread;
    }

    public int getCurrentOverlayType() {
        return mCurrentOverlayType;
    }

    public void setMediaProjection(MediaProjection projection) {
        mMediaProjection = projection;
    }

    public boolean hasProjectionPermission() {
        return mMediaProjection != null;
    }

    /**
     * The phone's screen can be mirrored: the user granted the capture.
     */
    public boolean canUseTrueMirror() {
        return hasProjectionPermission();
    }

    /**
     * A virtual display of the system's can be drawn without the user's capture grant only by a
     * system app, which this module is not.
     */
    public boolean canUseSystemVirtualDisplay() {
        return false;
    }

    public void setTrueMirror(boolean trueMirror) {
        L.d(TAG, "setTrueMirror " + trueMirror);
        mTrueMirror = trueMirror;
    }

    public boolean isTrueMirror() {
        return mTrueMirror;
    }

    public boolean isSplitScreenMode() {
        return PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isCoverMode() && !mTrueMirror;
    }

    /**
     * The car is connected and takes the projection.
     */
    public boolean isProjectionConnected() {
        return PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isConnecting() && sDataReceiving;
    }

    /**
     * Starts listening for the car on port (0: any free port); the port in use is returned.
     */
    public synchronized int startServer(int port) throws IOException {
        if (mServerSocket != null && !mServerSocket.isClosed()) {
            return mServerSocket.getLocalPort();
        }
        mServerSocket = new ServerSocket(port, 4, InetAddress.getByName("0.0.0.0"));
        mPort = mServerSocket.getLocalPort();
        ServerSocket server = mServerSocket;
        Thread thread = new Thread(() -> acceptLoop(server), "ProjectionServer");
        thread.setUncaughtExceptionHandler(CBThreadPoolExecutor.sThreadUncaughtExceptionHandler);
        thread.start();
        L.d(TAG, "projection server on " + mPort);
        return mPort;
    }

    public int getPort() {
        return mPort;
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                synchronized (this) {
                    if (mClient != null) {
                        mClient.close();
                    }
                    mClient = client;
                }
                serve(client);
            } catch (IOException e) {
                if (!server.isClosed()) {
                    L.e(TAG, e);
                }
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            byte[] head = new byte[Protocol.ReqBase.size()];
            while (!client.isClosed()) {
                CmdBaseHead.receiveByteArray(in, head.length, head);
                Protocol.ReqBase req = new Protocol.ReqBase(head);
                byte[] data = new byte[req.getCmdLength() & 0xffff];
                CmdBaseHead.receiveByteArray(in, data.length, data);
                handle(req, data, out);
            }
        } catch (IOException e) {
            L.d(TAG, "car left the projection: " + e.getMessage());
        } finally {
            sDataReceiving = false;
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Protocol.ReqBase req, byte[] data, OutputStream out) throws IOException {
        short cmd = req.getCmdType();
        if (cmd == Protocol.REQ_RV_CONFIG_CAPTURE) {
            Protocol.ReqConfigCapture config = new Protocol.ReqConfigCapture(data);
            synchronized (this) {
                mReqConfigCaptures.put(config.getDisplayId(), config);
            }
            Protocol.RlyConfigCapture rly = new Protocol.RlyConfigCapture();
            rly.setEncoder(Protocol.JPEG_CODEC);
            rly.setCaptureWidth(config.getDeviceWidth());
            rly.setCaptureHeight(config.getDeviceHeight());
            reply(out, Protocol.RLY_RV_CONFIG_CAPTURE, req.getCmdToken(), rly.toByteArray());
        } else if (cmd == Protocol.REQ_CONFIGCAPTUREREXTEND) {
            mViewAreaConfig = new Protocol.ReqConfigCaptureExtend(data).getViewAreaConfig();
            reply(out, Protocol.RLY_CONFIGCAPTUREREXTEND, req.getCmdToken(), new byte[0]);
        } else if (cmd == Protocol.REQ_RV_DATA_START || cmd == Protocol.REQ_RV_DATA_NEXT) {
            sDataReceiving = true;
            int displayId = data.length > 0 ? data[0] : Protocol.DEFAULT_DISPLAY_ID;
            reply(out, Protocol.RLY_RV_DATA_START, req.getCmdToken(), getEncodingData(displayId).toJpeg());
        } else if (cmd == Protocol.REQ_HEARTBEAT) {
            reply(out, Protocol.RLY_HEARTBEAT, req.getCmdToken(), new byte[0]);
        } else if (cmd == Protocol.REQ_GET_VERSION) {
            ByteBuffer version = ByteBuffer.allocate(Protocol.INT_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            version.putInt(Protocol.VERSION);
            reply(out, Protocol.RLY_GET_VERSION, req.getCmdToken(), version.array());
        } else {
            reply(out, Protocol.RLY_UN_SUPPORT, req.getCmdToken(), new byte[0]);
        }
    }

    /**
     * A reply: the 8-byte head with the data's length (an int here, as a frame is longer than a
     * short), then the data.
     */
    private static void reply(OutputStream out, short cmd, int token, byte[] data) throws IOException {
        ByteBuffer head = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        head.putShort(cmd);
        head.putShort((short) 0);
        head.putInt(token);
        head.putInt(data.length);
        out.write(head.array());
        out.write(data);
        out.flush();
    }

    /**
     * Closes the car's picture connection and stops listening.
     */
    public synchronized void stopAndCloseSocket() {
        sDataReceiving = false;
        try {
            if (mClient != null) {
                mClient.close();
            }
            if (mServerSocket != null) {
                mServerSocket.close();
            }
        } catch (IOException e) {
            L.e(TAG, e);
        }
        mClient = null;
        mServerSocket = null;
    }

    /**
     * The latest frame of one display, as the projection draws or captures it.
     */
    public static class EncodingData {
        private Bitmap mBitmap;
        private long mFrameCount;

        /**
         * Takes a copy of the part of bitmap between top and bottom (the whole width).
         */
        public synchronized void setImage(Bitmap bitmap, Rect dirty, int width, int height, int top, int bottom,
                                          int colorIndex, boolean force, int displayId, String source) {
            if (bitmap == null) {
                return;
            }
            int h = Math.max(1, Math.min(bottom, bitmap.getHeight()) - top);
            int w = Math.min(width, bitmap.getWidth());
            mBitmap = Bitmap.createBitmap(bitmap, 0, top, w, h).copy(Bitmap.Config.ARGB_8888, false);
            mFrameCount++;
        }

        public synchronized long getFrameCount() {
            return mFrameCount;
        }

        /**
         * The frame as JPEG; empty before the first frame.
         */
        public synchronized byte[] toJpeg() {
            if (mBitmap == null) {
                return new byte[0];
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return out.toByteArray();
        }
    }
}

/*
 * Connects third-party client apps, reached through IDataCallback binders keyed by package name,
 * with the host that drives the car screen. Clients register through setAIDLCallback.
 * initImageReader then needs a CarInfo that carries a virtual display size; it creates an
 * ImageReader and hands its Surface to the registered clients. Frames those clients draw arrive in
 * onImageAvailable and reach the ServiceListener only when showThirdAppImageToCar allows it. Audio
 * flows the other way: each chunk is copied into one shared memory region that is reused and sent
 * to every client that asks for audio. The capture and image path is skipped whenever the bridge
 * reports an SDK build.
 */
package net.fennora.sytaren.sdk;

import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SharedMemory;
import android.system.OsConstants;
import android.text.TextUtils;
import android.view.Surface;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.fennora.sytaren.bridge.BuildConfigBridge;
import net.fennora.sytaren.utils.L;

/**
 * Process-wide singleton, so every field below is shared by all callers of getInstance and by the
 * screenshot thread that runs onImageAvailable.
 */
public class ECSDKService implements ImageReader.OnImageAvailableListener {

    private Handler backgroundHandler;

    /**
     * Keyed by client package name. Registering again under the same name replaces the earlier
     * callback. An entry is removed only by a dead-object error in isPresentationShow or by
     * release.
     */
    private final Map<String ,IDataCallback> mCallbackMap = new HashMap<>();

    private static ECSDKService mInstance;

    private ECSDKService() {
    }

    public static ECSDKService getInstance() {
        if (mInstance == null) {
            synchronized (ECSDKService.class) {
                if (mInstance == null) {
                    mInstance = new ECSDKService();
                }
            }
        }
        return mInstance;
    }

    private ServiceListener mListener;
    private ImageReader mImageReader;

    private CarInfo mCarInfo;

    private Surface mSurface;

    private MemoryFile mMemoryFile;

    private SharedMemory mSharedMemory;

    private ParcelFileDescriptor dup;

    private boolean mIsConnecting = false;

    private String mCurrentPackageName;

    /**
     * Gate for the capture and image path, false when the bridge reports an SDK build;
     * sendAudioData and setConnectStatus do not consult it.
     */
    private boolean enabled() {
        return !BuildConfigBridge.getImpl().isSdk();
    }

    public void setAIDLCallback(String appName, IDataCallback callback) {
        mCallbackMap.put(appName, callback);
    }

    public void setAppStatus(String packageName, boolean isForeground) {
        L.i("ECSDKService", "setAppStatus:" + packageName +", foreground is:" + isForeground);
    }

    public void setPresentationStatus(String appPackageName, boolean isShow) {
        L.i("ECSDKService", "setPresentationStatus:" + appPackageName +", show is:" + isShow);
    }

    /**
     * Asks only the client registered under the current package name. With no current name, no
     * such client or a remote failure it answers false, and a dead client is dropped from the map
     * so later calls skip the binder round trip.
     */
    private boolean isPresentationShow() {
        if(TextUtils.isEmpty(mCurrentPackageName)) return false;

        try {
            IDataCallback iDataCallback = mCallbackMap.get(mCurrentPackageName);
            if(iDataCallback != null) {
                return iDataCallback.isPresentationShow();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if(e instanceof DeadObjectException) {
                L.i("ECSDKService", "client:" +mCurrentPackageName +" is died");
                mCallbackMap.remove(mCurrentPackageName);
            }
        }
        return false;
    }

    /**
     * Decided once per frame. For example, when the host's package equals the current package this
     * returns false even if the client shows a presentation. With no listener, both host checks
     * are skipped and the client alone decides.
     */
    public boolean showThirdAppImageToCar() {
        if (!enabled()) return false;

        if (mListener != null) {
            // 车机运行在中立窗口，不需要更新第三方图像给车机
            if (mListener.isNeutral()) {
                return false;
            }

            // 车机运行在第三方应用上,不需要更新第三方图像给车机
            if (TextUtils.equals(getCurrentPackageName(), mListener.getPackageName())) {
                return false;
            }
        }
        // 车机连接时运行第三方应用，并且显示Presentation
        return isPresentationShow();
    }

    /**
     * A RemoteException from any client's isReceiveAudioData leaves the loop, so clients after it
     * get nothing for this chunk. Failures inside the two send helpers are caught there and do not
     * stop the loop.
     */
    public void sendAudioData(byte[] bytes) {
        if(bytes == null) return;
        try {
            Collection<IDataCallback> values = mCallbackMap.values();
            for (IDataCallback value : values) {
                if(value != null && value.isReceiveAudioData()){
                    // SharedMemory exists from API 27 on; older devices take the MemoryFile path.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        sendSharedMemory(value, bytes);
                    } else {
                        sendMemoryFile(value, bytes);
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void sendSharedMemory(IDataCallback value, byte[] bytes) {
        try {
            // Created once, sized to the first chunk, and then reused. A later, longer array makes
            // put throw; the catch logs it and that client gets nothing this time.
            if(mSharedMemory == null) {
                mSharedMemory = SharedMemory.create("EC_SDK_AUDIO_DATA", bytes.length);
                mSharedMemory.setProtect(OsConstants.PROT_READ | OsConstants.PROT_WRITE);
            }

            // Each fresh mapping starts at position 0, so every chunk overwrites the region from
            // its start.
            ByteBuffer buffer = mSharedMemory.mapReadWrite();
            buffer.put(bytes);
            value.sendSharedMemory(mSharedMemory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMemoryFile(IDataCallback value, byte[] bytes) {
        try {
            // The file and its duplicated descriptor are created together on the first chunk and
            // kept until release. Every later chunk and every client reuse the same descriptor.
            if(mMemoryFile == null) {
                L.i("ECSDKService", "mMemoryFile is null, create new object");
                mMemoryFile = new MemoryFile("EC_SDK_AUDIO_DATA", bytes.length);

                // MemoryFile.getFileDescriptor is hidden, so it is reached by reflection
                Method fd = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
                FileDescriptor invoke = (FileDescriptor) fd.invoke(mMemoryFile);
                L.i("ECSDKService", "fd:" + invoke);

                dup = ParcelFileDescriptor.dup(invoke);
            }else {
                L.i("ECSDKService", "mMemoryFile is not null");
            }


            // Copies from offset 0 of the array into offset 0 of the file; the length sent below
            // tells the client how many leading bytes belong to this chunk.
            mMemoryFile.writeBytes(bytes, 0, 0, bytes.length);

            if(dup == null) {
                L.w("ECSDKService", "dup is null");
            } else {
                value.sendMemoryFile(dup, bytes.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the audio buffers so the next chunk recreates them at its own length, and forgets
     * every client. The ImageReader and the screenshot thread are left as they are.
     */
    public void release() {
        if(mMemoryFile != null) {
            mMemoryFile.close();
            mMemoryFile = null;
        }

        if(dup != null) {
            try {
                dup.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dup = null;
        }

        if(mSharedMemory != null) {
            mSharedMemory.close();
            mSharedMemory = null;
        }

        mCallbackMap.clear();
    }

    /**
     * 创建ImageReader用于获取第三方虚拟屏幕数据
     */
    public synchronized void initImageReader() {
        // Shares its lock with releaseImageReader and onImageAvailable. Calls before setCarInfo,
        // calls while a reader already exists and calls while the host is neutral change nothing.
        if (!enabled()) return;

        if (mListener != null && mListener.isNeutral()) {
            return;
        }

        if (mCarInfo == null) {
            L.e("ECSDKService", "mCarInfo is null");
            return;
        }

        if (this.mImageReader != null) {
            L.i("ECSDKService", "third app ImageReader is created:" + mImageReader);
            return;
        }

        L.d("ECSDKService", "create third app ImageReader:" + mCarInfo);

        // The CarInfo must already carry a virtual display size: without it both sizes are 0,
        // which ImageReader.newInstance rejects by throwing. Two buffers suffice because
        // onImageAvailable closes every image it acquires.
        this.mImageReader = ImageReader.newInstance(mCarInfo.getVirtualDisplayWidth(), mCarInfo.getVirtualDisplayHeight(), PixelFormat.RGBA_8888, 2);
        // Frames are delivered on the dedicated screenshot thread, not on the caller's thread.
        this.mImageReader.setOnImageAvailableListener(ECSDKService.this, getBackgroundHandler());

        mSurface = mImageReader.getSurface();

        // Only clients registered by now receive the Surface; this class sends no capture config
        // to a client that registers later.
        sendCaptureConfig();
    }

    private void sendCaptureConfig() {
        if (!enabled()) return;

        if (mCarInfo == null) {
            L.e("ECSDKService", "mCarInfo is null");
            return;
        }

        try {
            Collection<IDataCallback> values = mCallbackMap.values();
            for (IDataCallback value : values) {
                if (value != null) {
                    value.sendCaptureConfig(mCarInfo.getVirtualDisplayWidth(), mCarInfo.getVirtualDisplayHeight(), mSurface);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放ImageReader
     */
    public synchronized void releaseImageReader() {
        if (!enabled()) return;

        try {
            if (this.mImageReader != null) {
                this.mImageReader.close();
                this.mImageReader = null;
            }
        } catch (Exception e) {
            L.e("ECSDKService", e);
        }

        // With the CarInfo cleared, the next initImageReader needs setCarInfo again before it does
        // anything.
        mSurface = null;
        mCarInfo = null;
    }

    /**
     * Creates the background thread lazily on first use and keeps it for the life of the
     * singleton.
     */
    private Handler getBackgroundHandler(){
        if(backgroundHandler == null) {
            //screenshot线程 专用
            HandlerThread thread = new HandlerThread("screenshot", android.os.Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    /**
     * The flag is stored before any client is told, so isConnecting reports the new state even if
     * a call fails. A RemoteException stops notification of the remaining clients.
     */
    public void setConnectStatus(boolean status) {
        mIsConnecting = status;
        try {
            Collection<IDataCallback> values = mCallbackMap.values();
            for (IDataCallback value : values) {
                if (value != null){
                    value.onConnectStatusChange(status);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acquires and then closes the next image even when it is skipped, which keeps the reader's
     * two slots free. It holds the same lock as init and release, so the reader is never closed
     * while a frame is being handled.
     */
    @Override
    public synchronized void onImageAvailable(ImageReader imageReader) {
        Image currentImage = null;
        try {
            currentImage = imageReader.acquireNextImage();

            if (showThirdAppImageToCar()) {
                // 获取图像
                int width = currentImage.getWidth();
                int height = currentImage.getHeight();
                L.v("ECSDKService", "width:"+width+",height:"+height);
                Image.Plane plane = currentImage.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                // Bytes left over at the end of each row. With width 1080, 4 bytes per RGBA pixel
                // and a row stride of 4352, padding is 4352 - 4320 = 32, which the listener must
                // skip after every row.
                int pixelStride = plane.getPixelStride();
                // 实际像素按行展开
                int rowStride = plane.getRowStride();
                // 补齐长度
                int padding = rowStride - pixelStride * width;
                // 发送给车机
                if(mListener != null) {
                    // The buffer belongs to the image that is closed in finally, so the listener
                    // has to finish with it before returning.
                    mListener.sendImage(buffer, width, height, padding, pixelStride);
                }else {
                    L.w("ECSDKService", "listener is null");
                }
            } else {
                L.d("ECSDKService", "skip current image");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(currentImage != null) {
                currentImage.close();
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so any change a caller makes affects every later
     * broadcast.
     */
    public Map<String ,IDataCallback> getAIDLCallback() {
        return mCallbackMap;
    }

    public CarInfo getCarInfo() {
        return mCarInfo;
    }

    public String getCurrentPackageName() {
        return mCurrentPackageName;
    }

    public ServiceListener getServiceListener() {
        return mListener;
    }

    public Surface getSurface() {
        return mSurface;
    }

    public void init(ServiceListener listener){
        this.mListener = listener;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.mCarInfo = carInfo;
    }

    public void setCurrentPackageName(String packageName) {
        this.mCurrentPackageName = packageName;
    }


    /**
     * Implemented by the host; of its methods, this class itself calls only isNeutral,
     * getPackageName and sendImage.
     */
    public interface ServiceListener{
        void start(int width, int height, int dpi);
        void stop();
        void startCarMICRecord(boolean start);
        void sendImage(ByteBuffer bytes, int width, int height, int padding, int pixelStride);
        void postInvalidate();
        boolean isAppRunningOnTop();
        boolean isNeutral();
        String getPackageName();
        void process(byte[] frame, int length);
    }
}

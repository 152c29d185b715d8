/*
 * Captures a virtual display through an ImageReader and feeds each RGBA frame, as a resized
 * Bitmap, to MediaProjectService's encoding data for the display id. initSystemVirtualDisplay
 * picks a capture size aligned to 16 and a density, creates or reuses the reader, publishes a
 * CarInfo holding its Surface, clears the quit flag and posts the display-created callback.
 * onImageAvailable then runs on the image-reader thread and needs that CarInfo. release sets the
 * quit flag and may close the reader. Frame handling, init and release lock the same instance, so
 * they never overlap.
 */
package net.fennora.sytaren.common.base;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.HardCodec;
import net.fennora.sytaren.common.MediaBitmapCache;
import net.fennora.sytaren.sdk.CarInfo;
import net.fennora.sytaren.sdk.ECSDKService;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.utils.Protocol;
import net.fennora.sytaren.utils.ScreenBrightnessUtils;

/***
 * 使用了ImageReader来获取投影屏幕数据
 */
public class RomSystemImageAvailableListener implements IImageAvailableListener {
    public static final String TAG = RomSystemImageAvailableListener.class.getSimpleName();
    /**
     * Replaced when the capture size changes; onImageAvailable ignores callbacks from any other
     * reader.
     */
    private ImageReader mSystemImageReader;

    private Runnable mOnDisplayCreateRunnable;
    private onImageBitmapAvailableListener mImageBitmapAvailableListener;
    /**
     * Null means no request has been made; getPermission then reports WAITING. release turns
     * CANCEL back into null.
     */
    private static IImageAvailableListener.PermissionStatus mPermissionStatus;
    private static final MediaProjectService sInstance = MediaProjectService.getInstance();
    private Runnable mOnReleaseRunnable;
    private CarInfo mSystemCarInfo;
    /**
     * Display id for every encoder, capture-config and orientation lookup; it stays 0.
     */
    private int mDisplayId = 0;

    public interface onImageBitmapAvailableListener {
        void onImageBitmapAvailable(Bitmap bitmap);
    }

    private Integer mOrientation = null;
    private final Point mSize = new Point();

    /**
     * Set just before asking for projection and cleared in its callback, so only one request is
     * pending at a time.
     */
    private final AtomicBoolean mRequestMediaProjectPermissionCalled = new AtomicBoolean(false);

    /**
     * Set by release and cleared at the end of initSystemVirtualDisplay; frames arriving while it
     * is set are dropped.
     */
    private final AtomicBoolean mQuit = new AtomicBoolean(false);

    /**
     * Main-thread handler for the display-created callback and postHandle; frames arrive on a
     * different looper.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean startApp = false;
    private boolean startServiced = false;
    private int TipsPositionY;
    private PXCForCar mPxcForCar;

    /**
     * Private, so instances come only from getInstance. It caches PXCForCar for the foreground,
     * connecting and client-dpi checks.
     */
    private RomSystemImageAvailableListener() {
        PXCService mPXCService = PXCService.getInstance(MainApplication.getInstance());
        mPXCService.getPXCForRV();
        mPxcForCar = mPXCService.getPXCForCar();
    }

    @Override
    public PermissionStatus getPermission() {
        if (sInstance.canUseSystemVirtualDisplay()) {
            return PermissionStatus.GRANT;
        }
        if (mPermissionStatus != null) {
            return mPermissionStatus;
        }
        return PermissionStatus.WAITING;
    }

    @Override
    public void requestPermission() {
        if (mRequestMediaProjectPermissionCalled.get()) {
            L.d(TAG, "mRequestMediaProjectPermissionCalled!!");
            return;
        }

        if (sInstance.mOutListener == null) {
            L.d(TAG, "mActivityLifecycle is null!!");
            return;
        }

        if (sInstance.mOutListener.isOnForeground() && sInstance.mOutListener.isSplitScreenType()) {
            L.e(TAG, "mirror type is covering!");
            return;
        }

        mRequestMediaProjectPermissionCalled.set(true);
        mPermissionStatus = PermissionStatus.WAITING;
        L.d(TAG, "mRequestMediaProjectPermissionCalled.set(true)");
        sInstance.mOutListener.requestMediaProjection((result, resultCode) -> {
            L.d(TAG, "startMediaProjectionService result :" + result + " code:" + resultCode);
            if (result == null) {
                mPermissionStatus = PermissionStatus.CANCEL;
            } else {
                mPermissionStatus = PermissionStatus.GRANT;
            }
            mRequestMediaProjectPermissionCalled.set(false);
        });
    }

    @Override
    public void setSize(Point size) {
        // Copies the values into the same Point that getSize returns.
        mSize.set(size.x, size.y);
    }

    public boolean isQuit() {
        return mQuit.get();
    }

    public static synchronized RomSystemImageAvailableListener getInstance() {
        if (sImageInstances == null) {
            sImageInstances = new RomSystemImageAvailableListener();
        }
        return sImageInstances;
    }

    private static RomSystemImageAvailableListener sImageInstances;

    @Override
    public synchronized void onImageAvailable(ImageReader reader) {
        if (reader != mSystemImageReader) {
            L.i(TAG, "ImageListener::onImageAvailable reader != mImageReader");
            return;
        }
        if (reader == null) {
            L.e(TAG, "image reader is null!");
            return;
        }
        Image image = null;
        try {
            // If acquiring throws, the whole session is stopped and its socket closed, not just
            // this frame.
            image = reader.acquireLatestImage();
        } catch (Throwable throwable) {
            L.e(TAG, throwable);
            sInstance.stopAndCloseSocket();
            return;
        }
        if (image == null) {
            L.i(TAG, "image == null!");
            return;
        }
        try {
            // Checked after acquiring, so the image is still closed in finally; the reader holds
            // at most 2 images, and unclosed ones would block later acquires.
            if (mQuit.get()) {
                L.i(TAG, "mQuit is true!");
                return;
            }
            Image.Plane[] planes = image.getPlanes();
            Image.Plane plane = planes[0];
            ByteBuffer buffer = plane.getBuffer();
            if (buffer == null) {
                L.i(TAG, "buffer is null!");
                return;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int pixelStride = plane.getPixelStride();
            int rowStride = plane.getRowStride();
            // Extra bytes at the end of each row. Example: width 720, pixelStride 4 and rowStride
            // 2944 give 64 bytes, which is 16 pixels, so the bitmap below is 736 wide.
            int rowPadding = rowStride - pixelStride * width;

            int skip = skipThisImage();
            if (skip > 0) {
                L.d(TAG, "skip this img, " + skip);
                return;
            }

            DisplayMetrics displayMetrics = MainApplication.getInstance().getResources().getDisplayMetrics();
            // Sized to include the padding pixels so that copyPixelsFromBuffer can take the padded
            // rows as they are.
            Bitmap bitmap = MediaBitmapCache.getBitmapFromCache(displayMetrics, width + rowPadding / pixelStride, height);
            bitmap.copyPixelsFromBuffer(buffer);

            Bitmap newBitmap = null;
            try {
                // The resize target is the raw device size in CarInfo, not the aligned capture
                // size; the padding width in pixels is passed along with it.
                newBitmap = MediaBitmapCache.getResizedBitmap(bitmap, mSystemCarInfo.getWidth(),mSystemCarInfo.getHeight(), rowPadding / pixelStride);
                MediaProjectService.getInstance().getEncodingData(mDisplayId).setImage(newBitmap, null,
                        newBitmap.getWidth(),
                        newBitmap.getHeight(), 0, newBitmap.getHeight(), HardCodec.getInstance(mDisplayId).getColorIndex() , false, mDisplayId, "system");
                if (mImageBitmapAvailableListener != null) {
                    mImageBitmapAvailableListener.onImageBitmapAvailable(newBitmap);
                }
            } finally {
                // getResizedBitmap may return its input; this check keeps the same bitmap from
                // being pushed back to the cache twice.
                if (newBitmap != bitmap) {
                    MediaBitmapCache.pushBackBitmaptoCache(newBitmap);
                }
            }
            MediaBitmapCache.pushBackBitmaptoCache(bitmap);
        } catch (Throwable throwable) {
            L.e(TAG, throwable);
        } finally {
            if (image != null) {
                try {
                    image.close();
                } catch (Throwable throwable) {
                    L.e(TAG, throwable);
                }
            }
        }
    }

    // Returns a non-zero reason flag when the current frame must not be sent.
    private int skipThisImage() {
        // Checks run in this order and only the first match is returned: 64 third-app
        // presentation, 1 true mirror, 2 foreground on a non-DA product, 4 screen off or locked
        // without a system virtual display, 8 quit, 16 any positive overlay type.
        if (ECSDKService.getInstance().showThirdAppImageToCar()) {
            L.i(TAG, "third app presentation is show");
            return 1 << 6;
        }

        if (sInstance.isTrueMirror()) {
            return 1;
        }

        if (sInstance.mOutListener != null) {
            if (sInstance.mOutListener.isOnForeground() && !mPxcForCar.isDAProduct()) {
                return 1 << 1;
            }
        }

        if (ScreenBrightnessUtils.isScreenOffOrLocked() && !sInstance.canUseSystemVirtualDisplay()) {
            return 1 << 2;
        }

        if (mQuit.get()) {
            L.e(TAG, "quit !");
            return 1 << 3;
        }

        int currentOverlayType = sInstance.getCurrentOverlayType();
        if (currentOverlayType > 0) {
            L.e(TAG, "Image Cover !");
            return 1 << 4;
        }
        return 0;
    }

    @Override
    public synchronized int initVirtualDisplay() {
        return initSystemVirtualDisplay();
    }

    @Override
    public synchronized void release() {
        try {
            mQuit.set(true);
            try {
                if (mSystemImageReader != null && !mPxcForCar.isConnecting()) {
                    mSystemImageReader.close();
                    mSystemImageReader = null;
                }
            } catch (Throwable throwable) {
                L.e(TAG, throwable);
            }

            if (sInstance.canUseSystemVirtualDisplay()) {
                if (mOnReleaseRunnable != null) {
                    mOnReleaseRunnable.run();
                }
                startApp = false;
            }
        } catch (Throwable throwable) {
            L.e(TAG, throwable);
        }
        if (mPermissionStatus == PermissionStatus.CANCEL){
            mPermissionStatus = null;
        }
        TipsPositionY = 0;
        L.d(TAG, "release startApp " + startApp + ", startServiced " + startServiced);
    }

    /**
     * Takes the size from the display's capture config, or else from the RV link's mirror size
     * while it is connecting, or else 0 by 0. It always returns 0.
     */
    public synchronized int initSystemVirtualDisplay() {
        int dpi = DisplayMetrics.DENSITY_HIGH;
        int deviceWidth = 0;
        int deviceHeight = 0;
        PXCService pxcService = PXCService.getInstance(MainApplication.getInstance());
        Protocol.ReqConfigCapture reqConfigCapture = sInstance.getReqConfigCapture(mDisplayId);
        if (reqConfigCapture != null) {
            Point deviceVideoSize = reqConfigCapture.getDeviceVideoSize();
            deviceWidth = deviceVideoSize.x;
            deviceHeight = deviceVideoSize.y;
        } else if (pxcService.getPXCForRV().isConnecting()) {
            deviceHeight = pxcService.getPXCForRV().getMirrorHeight();
            deviceWidth = pxcService.getPXCForRV().getMirrorWidth();
        }
        // The larger side is named height and the smaller width, whatever the orientation.
        int screenHeight = Math.max(deviceHeight, deviceWidth);
        int screenWidth = Math.min(deviceHeight, deviceWidth);

        int widthF = deviceWidth;
        int heightF = deviceHeight;
        boolean isLand = OrientationManager.calculateMirrorOrientation(widthF, heightF, mDisplayId) == 1;
        // A 1024 by 592 size in either orientation is only aligned down to a multiple of 16, and
        // dpi stays DENSITY_HIGH (240).
        if (screenHeight == 1024 && screenWidth == 592) {
            widthF = deviceWidth & ~0xf;
            heightF = deviceHeight & ~0xf;
        } else {
            // The shorter side is clamped to 720..1080, the longer side is scaled to keep the
            // aspect ratio, and both are aligned down to 16. Example: 2400 by 900 becomes 2400 by
            // 896. A 0 by 0 size takes the portrait branch and becomes 720 by 0.
            if (deviceWidth > deviceHeight) {
                int height = Math.min(1080, Math.max(720, screenWidth));
                int width = (int) (deviceWidth * ((double) height / (double) deviceHeight));
                widthF = width & ~0xf;
                heightF = height & ~0xf;
            } else {
                int width = Math.min(1080, Math.max(720, screenWidth));
                int height = (int) (deviceHeight * ((double) width / (double) deviceWidth));
                widthF = width & ~0xf;
                heightF = height & ~0xf;
            }

            int clientDpi = mPxcForCar.getClientInfo() != null ? mPxcForCar.getClientInfo().getDPI() : 0;
            int min = Math.min(widthF, heightF);
            int max = Math.max(widthF, heightF);
            int dpi1 = calculateDpi(min, max, isLand);

            // The client's dpi is used only if it is positive and within 20% of the computed dpi1.
            // Example: dpi1 260 with client 320 gives 60/260 ≈ 0.23, so 260 is used.
            if (clientDpi <= 0 || (float) Math.abs(dpi1 - clientDpi) / dpi1 > 0.2f) {
                clientDpi = dpi1;
            }
            // 250 or less keeps 240, 251 to 379 gives 320, and 380 or more gives 440. Example: a
            // device of 1280 by 720 with no client dpi gives dpi1 308 and so 320.
            int real = clientDpi;
            if (real > 250) {
                if (real < 250 + 130) {
                    real = 320;
                } else {
                    real = 320 + 120;
                }
                dpi = real;
            }
        }

        L.d(TAG, String.format(Locale.ENGLISH, "create System Virtual Display ImageReader (%d*%d), deviceWidth:%s deviceHeight:%s dpi:%s isLand:%s ",
                widthF, heightF, deviceWidth, deviceHeight, dpi, false));

        // The same-size reader is reused; otherwise the old one is closed and a new RGBA_8888
        // reader holding at most 2 images is created.
        if (mSystemImageReader == null || mSystemImageReader.getWidth() != widthF || mSystemImageReader.getHeight() != heightF) {
            if (mSystemImageReader != null) {
                L.d(TAG, "release old " + mSystemImageReader);
                mSystemImageReader.close();
            }
            mSystemImageReader = ImageReader.newInstance(widthF, heightF, PixelFormat.RGBA_8888, 2);
        }

        // Rebound on every call so frames are delivered on the image-reader thread's looper.
        mSystemImageReader.setOnImageAvailableListener(this, new Handler(sInstance.getImageReaderThread().getLooper()));
        Surface surface = mSystemImageReader.getSurface();
        sInstance.setVirtualDisplaySize(mDisplayId, new Point(widthF, heightF));
        // A fresh CarInfo each time: the virtual display size is the aligned capture size, while
        // width and height stay the raw device size used as the resize target.
        mSystemCarInfo = new CarInfo();
        mSystemCarInfo.setVirtualDisplaySize(new Point(widthF, heightF));
        mSystemCarInfo.setWidth(deviceWidth);
        mSystemCarInfo.setHeight(deviceHeight);
        mSystemCarInfo.setDpi(dpi);
        mSystemCarInfo.setSurface(surface);
        ECSDKService.getInstance().setCarInfo(mSystemCarInfo);

        mQuit.set(false);

        if (mOnDisplayCreateRunnable != null) {
            mHandler.post(mOnDisplayCreateRunnable);
        } else {
            L.d(TAG, "mOnDisplayCreateRunnable is null");
        }
        int finalWidth = deviceWidth;
        int finalHeight = deviceHeight;
        // Orientation is computed from the raw device size and applied on the main thread.
        CBThreadPoolExecutor.runOnMainThread(()->
                OrientationManager.get().setMirrorOrientation(OrientationManager.calculateMirrorOrientation(finalWidth, finalHeight, mDisplayId),
                        "SystemImageAvailableListener-initVirtualDisplay()")
        );
        return 0;
    }

    /**
     * Callers pass the shorter side first, so the ratio is at most 1; the step is 8 below 0.5 and
     * 12 otherwise.
     */
    private int calculateDpi(int width, int height, boolean isLand) {
        float density = (float) width / height;
        return calculateDpi(width * height, 800, 480, 200,  density < 0.5F ? 8 : 12);
    }

    /**
     * Each level grows both target sides by 40 and adds step to the dpi until the area fits.
     * Example: area 921600 with step 12 first fits at 1160 by 840, after 9 steps, giving 308.
     */
    private int calculateDpi(int area, int targetWidth, int targetHeight, int baseDpi, int step) {
        if (area <= targetWidth * targetHeight) {
            return baseDpi;
        } else {
            return calculateDpi(area, targetWidth + 40, targetHeight + 40, baseDpi + step, step);
        }
    }

    public void postHandle(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void postHandle(Runnable runnable, int delay) {
        mHandler.postDelayed(runnable, delay);
    }

    @Override
    public Integer getOrientation() {
        return mOrientation;
    }

    @Override
    public Point getSize() {
        return mSize;
    }

    public CarInfo getSystemCarInfo() {
        return mSystemCarInfo;
    }

    public int getTipsPositionY() {
        return TipsPositionY;
    }

    public boolean isStartApp() {
        return startApp;
    }

    public boolean isStartServiced() {
        return startServiced;
    }

    public void setOnDisplayCreateRunnable(Runnable onDisplayCreateRunnable) {
        mOnDisplayCreateRunnable = onDisplayCreateRunnable;
    }

    public void setOnImageBitmapAvailableListener(onImageBitmapAvailableListener onImageBitmapAvailableListener) {
        mImageBitmapAvailableListener = onImageBitmapAvailableListener;
    }

    public void setOnReleaseRunnable(Runnable onReleaseRunnable) {
        mOnReleaseRunnable = onReleaseRunnable;
    }

    @Override
    public void setOrientation(Integer orientation) {
        mOrientation = orientation;
    }

    public void setStartApp(boolean startApp) {
        this.startApp = startApp;
    }

    public void setStartServiced(boolean startServiced) {
        this.startServiced = startServiced;
    }
}

package net.fennora.sytaren.common.base;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

/**
 * The split mirror of this module: it runs while the car is in cover (split screen) mode and takes
 * the picture size the car asked for.
 */
public class SplitMirrorManager implements SplitMirrorManagerInterface {
    private static final SplitMirrorManager sInstance = new SplitMirrorManager();

    private volatile int mRvWidth;
    private volatile int mRvHeight;

    public static SplitMirrorManagerInterface getInstance() {
        return sInstance;
    }

    public void setRVSize(int width, int height) {
        mRvWidth = width;
        mRvHeight = height;
    }

    @Override
    public boolean onMirroring() {
        PXCForCar pxcForCar = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        return supportSplitMirror() && pxcForCar.isConnecting() && MediaProjectService.isDataReceiving()
                && mRvWidth > 0 && mRvHeight > 0;
    }

    @Override
    public boolean supportSplitMirror() {
        return PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isCoverMode();
    }
}

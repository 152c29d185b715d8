package net.fennora.sytaren.common.base;

import java.util.concurrent.atomic.AtomicBoolean;

import net.fennora.sytaren.sdk_communication.PXCService;

/**
 * A phone screen that can also be what the car shows (the true mirror).
 */
public abstract class BaseProjectableActivity extends BaseActivity {

    /** True while the screen switches between the phone and the car. */
    public static final AtomicBoolean sSwitchingView = new AtomicBoolean(false);

    /**
     * The car mirrors the phone's screen: the phone is linked and the true mirror is on.
     */
    public static boolean isBackMirror() {
        return MediaProjectService.getInstance().isTrueMirror()
                && PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isConnecting();
    }
}

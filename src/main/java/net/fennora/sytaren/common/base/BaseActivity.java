package net.fennora.sytaren.common.base;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.bridge.ActivityBridge;
import net.fennora.sytaren.common.base.mirror.MirrorBasePresentation;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

/**
 * The base of the projection module's phone screens: while in front it is the one that asks the
 * user for the screen capture (MediaProjectService.OutListener); it can keep the screen lit for a
 * moment and run work once it has paused.
 */
public abstract class BaseActivity extends AppCompatActivity implements MediaProjectService.OutListener {
    private static final String TAG = "BaseActivity";
    private static final int RC_MEDIA_PROJECTION = 0x5301;
    private static final long LIGHT_SCREEN_MS = 10 * 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mOnPauseRunnables = new ArrayList<>();
    private MediaProjectService.ProjectionCallback mProjectionCallback;
    private boolean mShowing;

    @Override
    protected void onResume() {
        super.onResume();
        mShowing = true;
        MediaProjectService.getInstance().mOutListener = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mShowing = false;
        List<Runnable> runs = new ArrayList<>(mOnPauseRunnables);
        mOnPauseRunnables.clear();
        for (Runnable r : runs) {
            r.run();
        }
    }

    @Override
    protected void onDestroy() {
        if (MediaProjectService.getInstance().mOutListener == this) {
            MediaProjectService.getInstance().mOutListener = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public boolean isOnForeground() {
        return mShowing;
    }

    @Override
    public boolean isSplitScreenType() {
        return PXCService.getInstance(this).getPXCForCar().isCoverMode();
    }

    /**
     * Turns the screen on and keeps it lit for a while, so that the user sees the request that
     * follows.
     */
    public void lightScreenAndDarkLater() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        mHandler.postDelayed(() -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON), LIGHT_SCREEN_MS);
    }

    /**
     * Linked to the car in a mode other than the virtual map (the phone's screen is on the car).
     */
    public boolean notVirtualMapModeConnected() {
        PXCForCar pxcForCar = PXCService.getInstance(this).getPXCForCar();
        return pxcForCar.isConnecting() && !pxcForCar.isVirtualMap();
    }

    /** What the car's screen shows for the module now; null when nothing. */
    public MirrorBasePresentation getPresentation() {
        return ActivityBridge.getImpl().getPresentation();
    }

    /**
     * Shows the connection's state again; screens that show it override this.
     */
    public void refreshConnectState() {
    }

    /**
     * Runs runnable once, when this activity has next paused.
     */
    public void runOnceOnPauseFinished(Runnable runnable) {
        mOnPauseRunnables.add(runnable);
    }

    @Override
    public void requestMediaProjection(MediaProjectService.ProjectionCallback callback) {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            callback.onResult(null, RESULT_CANCELED);
            return;
        }
        mProjectionCallback = callback;
        startActivityForResult(manager.createScreenCaptureIntent(), RC_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_MEDIA_PROJECTION) {
            return;
        }
        MediaProjectService.ProjectionCallback callback = mProjectionCallback;
        mProjectionCallback = null;
        MediaProjection projection = null;
        if (resultCode == RESULT_OK && data != null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            try {
                projection = manager.getMediaProjection(resultCode, data);
            } catch (RuntimeException e) {
                L.e(TAG, e);
            }
        }
        MediaProjectService.getInstance().setMediaProjection(projection);
        if (callback != null) {
            callback.onResult(projection, resultCode);
        }
    }
}

package net.fennora.sytaren.utils;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.common.base.MainApplication;

/**
 * Runs actions that need the app on the phone's screen (a permission request, a dialog) once the
 * app is in front, and keeps the state of the safe-drive overlay and of a Bluetooth permission
 * request.
 */
public class OpenAndSafeDriveAppState {
    private static final String TAG = "OpenAndSafeDriveAppState";
    public static final String SAFE_DRIVE_TAG = "SafeDriveLayer";
    private static final OpenAndSafeDriveAppState sInstance = new OpenAndSafeDriveAppState();

    private final List<Runnable> mPending = new ArrayList<>();
    private boolean mSafeDriveShowed;
    private boolean mRequestBlueTooth;
    private boolean mListening;

    public static OpenAndSafeDriveAppState getInstance() {
        return sInstance;
    }

    public void runOnEasyConnect(Runnable runnable) {
        runOnEasyConnect(runnable, true);
    }

    /**
     * Runs now when an activity of the app is started; otherwise when the next one starts, telling
     * the user with a toast when showToast.
     */
    public synchronized void runOnEasyConnect(Runnable runnable, boolean showToast) {
        if (ActivityStackManager.getInstance().isAppStarted()) {
            runnable.run();
            return;
        }
        mPending.add(runnable);
        if (showToast) {
            Toast.makeText(MainApplication.getInstance(), "请在手机上继续操作", Toast.LENGTH_SHORT).show();
        }
        if (!mListening) {
            mListening = true;
            ActivityStackManager.getInstance().addActivityLifeListener(new ActivityStackManager.OnActivityLifeListener() {
                @Override
                public void onActivityStart(Activity activity) {
                    List<Runnable> toRun;
                    synchronized (OpenAndSafeDriveAppState.this) {
                        toRun = new ArrayList<>(mPending);
                        mPending.clear();
                    }
                    for (Runnable r : toRun) {
                        r.run();
                    }
                }
            });
        }
    }

    public boolean isSafeDriveShowed() {
        return mSafeDriveShowed;
    }

    public void setSafeDriveShowed(boolean showed) {
        mSafeDriveShowed = showed;
    }

    public boolean isRequestBlueTooth() {
        return mRequestBlueTooth;
    }

    public void setRequestBlueTooth(boolean requestBlueTooth) {
        mRequestBlueTooth = requestBlueTooth;
    }
}

/*
 * Keeps a single queue of permission requests and shows them to the user one at a time.
 * requestPermission adds each request to a shared list, and a message handler on its own thread
 * takes the oldest request whenever the state is INIT or END. A request whose permissions are all
 * granted is answered at once; any other request goes to the main thread, which either opens
 * PermissionRequestActivity or waits until the app comes to the front. The activity is expected to
 * call preRequestPermission, moveToNextPermission, onPermissionResult and endRequestPermission,
 * and the END state lets the handler take the next request. When showPermissionOnCar is true, a
 * MirrorPermissionLayer is also pushed onto the LayerManager stack.
 */
package net.fennora.sytaren.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.PermissionRequestActivity;
import net.fennora.sytaren.bridge.ActivityBridge;
import net.fennora.sytaren.bridge.OpenMirrorAppBridge;
import net.fennora.sytaren.bridge.PermissionBridge;
import net.fennora.sytaren.bridge.VoiceBridge;
import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.bluetoothpair.BluetoothAutoLinkHelper;
import net.fennora.sytaren.permission.CheckingCastScreenPermission;
import net.fennora.sytaren.permission.CheckingPermission;
import net.fennora.sytaren.permission.MirrorPermissionLayer;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

public class PermissionRequestManager {

    private static final String TAG = "PermissionRequestManager";


    /**
     * Created lazily by getManager and set back to null by onDestroy, so a later getManager builds
     * a new instance with a new handler thread.
     */
    private static volatile PermissionRequestManager instance;

    /**
     * Request lifecycle: dispatchRequest sets START, preRequestPermission sets REQUESTING, and
     * endRequestPermission or removeRequest sets END. The handler takes a queued action only in
     * INIT or END.
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_START = 1;
    private static final int STATE_REQUESTING = 2;
    private static final int STATE_END = 3;

    public interface OnShowFrontListener {
        void showFront();
    }

    /**
     * Permissions still to be shown for the active request, in order. preRequestPermission reads
     * the head and moveToNextPermission removes it.
     */
    private final ArrayList<CheckingPermission> permissionList = new ArrayList<>();

    private int requestState = STATE_INIT;

    /**
     * Set by preRequestPermission and cleared only by reset(). A non-null value is what
     * isRequesting uses to decide that a request is still active.
     */
    private CheckingPermission currentPermission;

    private String content = "";

    private PermissionCheck.RequestResultListener resultListener;
    private final MyActivityStackListener activityStackListener = new MyActivityStackListener();

    /**
     * Watches activity lifecycle events for two jobs: running a deferred show-front callback once
     * the app is visible, and closing PermissionRequestActivity once another activity has covered
     * it.
     */
    private static class MyActivityStackListener extends ActivityStackManager.OnActivityLifeListener {

        private PermissionRequestActivity requestActivity;
        private OnShowFrontListener showFrontListener;

        /**
         * Stops repeated start/resume events from posting more than one delayed callback. Only
         * init or reset clears it again.
         */
        private boolean showFrontScheduled = false;

        public MyActivityStackListener() {
        }

        /**
         * Clears the listener after calling it, so one deferred request is replayed at most once.
         */
        private void invokeShowFrontListener() {
            L.d(TAG, "firstFront showFrontListener = " + showFrontListener);
            if (showFrontListener != null) {
                showFrontListener.showFront();
                showFrontListener = null;
            }
        }

        /**
         * The one-second delay gives the app time to settle in the foreground before the deferred
         * request opens an activity.
         */
        private void scheduleShowFront() {
            L.d(TAG, "showPermissionWhenFront: " + showFrontScheduled);
            if (!showFrontScheduled) {
                showFrontScheduled = true;
                CBThreadPoolExecutor.runOnMainThread(this::invokeShowFrontListener, 1000);
            }
        }


        @Override
        public void onActivityResume(Activity activity) {
            scheduleShowFront();
        }

        /**
         * Both start and resume schedule the show-front check, so whichever event arrives first
         * triggers it.
         */
        @Override
        public void onActivityStart(Activity activity) {
            scheduleShowFront();
            // When the permission activity itself starts, any pending background check is
            // cancelled. When another activity starts while a request activity is known, the check
            // is posted again 300 ms later, so only the last start event counts.
            if (activity instanceof PermissionRequestActivity) {
                requestActivity = (PermissionRequestActivity) activity;
                CBThreadPoolExecutor.removeOnMainDelayRunnable(checkBackgroundRunnable);
            } else {
                // 申请权限activity在后台
                if (requestActivity != null) {
                    CBThreadPoolExecutor.removeOnMainDelayRunnable(checkBackgroundRunnable);
                    CBThreadPoolExecutor.runOnMainThread(checkBackgroundRunnable, 300L);
                }
            }
        }

        /**
         * Finishes the request activity only when all four conditions hold: the app is in the
         * foreground, a permission is being requested, the activity is known, and it is not on
         * top. This drops a prompt that another activity has covered.
         */
        private final Runnable checkBackgroundRunnable = new Runnable() {
            @Override
            public void run() {
                PermissionRequestManager manager = PermissionRequestManager.getManager();
                boolean isRequesting = manager.isRequesting();
                boolean isTopPermissionActivity = ActivityStackManager.getInstance().getTopActivity() instanceof PermissionRequestActivity;
                if (ActivityStackManager.getInstance().isAppStarted() && isRequesting && requestActivity != null && !isTopPermissionActivity) {
                    requestActivity.finish();
                    L.e(TAG, "skip request permission when permission background");
                }

            }
        };

        /**
         * Keeps showFrontListener, unlike init, so a deferred callback that is still pending can
         * still run later.
         */
        public void reset() {
            L.d(TAG, "reset");
            showFrontScheduled = false;
            requestActivity = null;
        }

        /**
         * Static helper that replaces the deferred callback and clears the schedule flag and the
         * stored activity. Passing null cancels any replay that is pending.
         */
        static void init(MyActivityStackListener listener, OnShowFrontListener onShowFrontListener) {
            L.d(TAG, "init");
            listener.showFrontListener = onShowFrontListener;
            listener.showFrontScheduled = false;
            listener.requestActivity = null;
        }
    }

    /**
     * Holds a request that arrived while the app was in the background in cover mode. It replays
     * the request when the app comes to the front. The layer is held weakly, so a layer that has
     * since been discarded stops the replay.
     */
    private static class BackgroundOnShowFrontListener implements OnShowFrontListener {
        private final WeakReference<MirrorPermissionLayer> layerRef;
        private final List<CheckingPermission> permissions;
        private final PermissionCheck.RequestResultListener listener;

        public BackgroundOnShowFrontListener(MirrorPermissionLayer layer, List<CheckingPermission> permissions, PermissionCheck.RequestResultListener listener) {
            layerRef = new WeakReference<>(layer);
            this.permissions = permissions;
            this.listener = listener;
        }

        /**
         * Returns without replaying if either the layer or an activity is missing. In that case
         * the stored permissions and listener are never restored or called.
         */
        @Override
        public void showFront() {
            PermissionRequestManager manager = PermissionRequestManager.getManager();
            MirrorPermissionLayer layer = layerRef.get();
            Activity activity = ActivityStackManager.getInstance().getLastRemainActivity();
            if (layer == null) {
                L.e(TAG, "showFront layer null");
                return;
            }

            if (activity == null) {
                L.e(TAG, "showFront activity null");
                return;
            }

            // The layer is only notified when the car still shows permissions and this type of
            // layer is on top of the stack.
            if (manager.showPermissionOnCar() && LayerManager.get().getTop() instanceof MirrorPermissionLayer) {
                layer.firstFont();
            }

            // Clears the one-shot callback first, then restores the request state and opens the
            // activity without the light-screen flag.
            MyActivityStackListener.init(manager.activityStackListener, null);
            restoreRequest(manager, permissions, listener);
            manager.launchRequestActivity(activity, false);
        }
    }

    /**
     * Has no members and SOURCE retention, so it serves only as a marker in source code and does
     * not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestState {
    }

    public static class RequestPermissionAction {
        public List<CheckingPermission> permissions;
        public PermissionCheck.RequestResultListener resultListener;
    }

    /**
     * Static, so it is shared by all instances and survives onDestroy's instance reset except for
     * the clear there. New actions are added at the front and taken from the back. For example, if
     * R1, R2 and R3 arrive while busy, the list is [R3, R2, R1] and R1 is handled first.
     */
    private static final LinkedList<RequestPermissionAction> pendingActions = new LinkedList<>();

    private final HandlerThread handlerThread;
    private final Handler handler;

    /**
     * Runs on the "permissions thread" looper. Message 1 is the only message handled, and it means
     * "try to start the next queued request".
     */
    private final class PermissionHandler extends Handler {

        public PermissionHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // While a speech session is active, the check is retried every 1000 ms.
                    // removeMessages stops these retries from piling up.
                    boolean shouldWaitSpeech = VoiceBridge.getImpl().isSpeechAlive();
                    L.d(TAG, "handleMessage actions size = " + pendingActions.size()
                            + ", state = " + requestState
                            + ", speech is Alive = " + shouldWaitSpeech);

                    if (shouldWaitSpeech) {
                        removeMessages(1);
                        sendEmptyMessageDelayed(1, 1000);
                        return;
                    }

                    // A request in START or REQUESTING keeps its action in the queue.
                    // endRequestPermission or removeRequest sends message 1 again later.
                    if (requestState != STATE_END && requestState != STATE_INIT) {
                        // do nothing
                    } else if (!pendingActions.isEmpty()) {
                        RequestPermissionAction pop;
                        synchronized (pendingActions) {
                            // Taking the action under the lock matches requestPermission, which
                            // adds actions from the caller's thread.
                            pop = pendingActions.pollLast();
                        }
                        if (pop != null) {
                            // Permissions that are already granted succeed right here, on the
                            // handler thread, without opening any activity.
                            if (PermissionCheck.isAllPermissionOk(pop.permissions)) {
                                if (pop.resultListener != null) {
                                    pop.resultListener.onResult(true);
                                }
                            } else {
                                dispatchRequest(pop.permissions, pop.resultListener);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The lifecycle listener is registered before the handler thread starts. This means activity
     * events are watched for as long as the manager is alive.
     */
    private PermissionRequestManager() {
        ActivityStackManager.getInstance().addActivityLifeListener(activityStackListener);
        handlerThread = new HandlerThread("permissions thread");
        handlerThread.setUncaughtExceptionHandler(CBThreadPoolExecutor.sThreadUncaughtExceptionHandler);
        handlerThread.start();
        handler = new PermissionHandler(handlerThread.getLooper());
    }

    /**
     * Copies the permissions into the manager's own list instead of keeping the caller's list, so
     * later edits to that list do not change the active request.
     */
    static void restoreRequest(PermissionRequestManager manager, List<CheckingPermission> permissions, PermissionCheck.RequestResultListener listener) {
        manager.permissionList.clear();
        manager.permissionList.addAll(permissions);
        manager.resultListener = listener;
    }

    /**
     * Entry point for callers. It returns before queueing in two cases: while the Bluetooth
     * pairing cover is showing, the same call is retried when the cover closes, and a request for
     * the same permissions only replaces the listener.
     */
    public void requestPermission(List<CheckingPermission> permissions, PermissionCheck.RequestResultListener listener) {
        if (BluetoothAutoLinkHelper.getInstance().isBluetoothCoverShowing()) {
            L.d(TAG, "wait requestPermission when show bluetooth");
            BluetoothAutoLinkHelper.getInstance().setOnPairCoverDismissListener(() -> requestPermission(permissions, listener));
            return;
        }
        Layer top = LayerManager.get().getTop();
        // A MirrorPermissionLayer that is asking again skips the same-permission shortcut, so its
        // request is always queued.
        if (top instanceof MirrorPermissionLayer && ((MirrorPermissionLayer) top).isAgainRequest()) {
            L.d(TAG, "isAgainRequest for FloatingMirror");
        } else {
            boolean isCoverMode = showPermissionOnCar();
            // On a match, the previous listener is replaced without being called, and only the new
            // listener gets the result.
            if (isSamePermission(permissions)) {
                permissionList.clear();
                permissionList.addAll(permissions);
                this.resultListener = listener;
                // In cover mode, a layer is added only if one is not already on top, which avoids
                // stacking duplicate layers.
                if (isCoverMode && !(LayerManager.get().getTop() instanceof MirrorPermissionLayer)) {
                    MirrorPermissionLayer permissionLayer = new MirrorPermissionLayer();
                    permissionLayer.initData(permissions);
                    LayerManager.get().add(permissionLayer);
                }
                L.d(TAG, "skip when permissions same");
                return;
            }
        }
        RequestPermissionAction action = new RequestPermissionAction();
        action.permissions = permissions;
        action.resultListener = listener;
        L.d(TAG, "requestPermission actions size() = " + pendingActions.size() + ", state = " + requestState);
        // The first action queued while idle sends message 1 straight away. Actions added later
        // wait for the END transition to send message 1.
        synchronized (pendingActions) {
            // nothing pending and idle: start handling right away
            if (pendingActions.isEmpty() && (requestState == STATE_END || requestState == STATE_INIT)) {
                pendingActions.addFirst(action);
                handler.sendEmptyMessage(1);
                return;
            }
            pendingActions.addFirst(action);
        }
    }

    /**
     * Runs as the deferred callback set for a background request without cover mode. It restores
     * the request and opens the activity with the light-screen flag.
     */
    private void queuePermissionRequest(List<CheckingPermission> permissions, PermissionCheck.RequestResultListener listener, Activity activity) {
        permissionList.clear();
        permissionList.addAll(permissions);
        this.resultListener = listener;
        launchRequestActivity(activity, true);
    }

    /**
     * Opens the permission screen from the given activity. The boolean extra is keyed by the
     * activity class name and tells the screen whether to check screen lighting.
     */
    private void launchRequestActivity(Activity activity, boolean checkLightScreen) {

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).lightScreenAndDarkLater();
        }

        PermissionBridge.getImpl().onReadyRequestPermission();
        Intent intent = new Intent(activity, PermissionRequestActivity.class);
        intent.putExtra("PermissionRequestActivity", checkLightScreen);
        activity.startActivity(intent);
        L.ps(TAG, "startPermissionRequestActivity");
    }


    /**
     * Called on the handler thread. The permission check is posted to the main thread, but the
     * state becomes START right away, so the handler will not take another action in the meantime.
     */
    private void dispatchRequest(List<CheckingPermission> permissions, PermissionCheck.RequestResultListener listener) {
        Activity activity = ActivityStackManager.getInstance().getLastRemainActivity();
        if (null != activity) {
            CBThreadPoolExecutor.runOnMainThread(() -> checkPermissionsAndRequest(permissions, activity, listener));
        } else {
            // Without any activity the request fails at once. Message 1 is sent again while the
            // state is still INIT or END, so the next queued action is tried immediately.
            L.e(TAG, "dispatchRequest activity null");
            if (listener != null) {
                listener.onResult(false);
            }
            handler.sendEmptyMessage(1);
            return;
        }

        requestState = STATE_START;
        L.d(TAG, "STATE_START");
        PermissionBridge.getImpl().onReadyRequestPermission();
    }

    /**
     * Double-checked locking works here because instance is volatile, so other threads never see a
     * partly built manager.
     */
    public static PermissionRequestManager getManager() {
        if (instance == null) {
            synchronized (PermissionRequestManager.class) {
                if (instance == null) {
                    instance = new PermissionRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reports failure only if the permission screen is currently on top. The Bluetooth pairing
     * flow is told to stop its permission request in both cases.
     */
    public void cancelAllPermissionRequest() {
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        L.d(TAG, "cancelAllPermissionRequest activity = " + topActivity);
        BluetoothAutoLinkHelper.getInstance().breakPermissionRequest();
        if (topActivity instanceof PermissionRequestActivity) {
            onPermissionResult(false);
            topActivity.finish();
        }
    }

    /**
     * Clearing the stack listener and sending message 1 lets the next queued request start.
     */
    public void endRequestPermission() {
        requestState = STATE_END;
        activityStackListener.reset();
        handler.sendEmptyMessage(1);
        L.d(TAG, "STATE_END");
    }

    public CheckingPermission getCheckingPermission() {
        return currentPermission;
    }

    public ArrayList<CheckingPermission> getCheckingPermissionList() {
        return permissionList;
    }

    public String getContent() {
        return content;
    }

    public PermissionCheck.RequestResultListener getListener() {
        return resultListener;
    }

    /**
     * Looks only at the state field. isRequesting, by contrast, looks at currentPermission and the
     * top activity.
     */
    public boolean isRequestState() {
        return requestState == STATE_REQUESTING || requestState == STATE_START;
    }

    /**
     * Returns false while the permission activity is on top and reports that settings were
     * resumed; in every other case it returns true exactly when currentPermission is set.
     */
    public boolean isRequesting() {
        // 是否处于申请状态
        boolean isRequesting = false;
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        boolean isPermissionActivity = topActivity instanceof PermissionRequestActivity;
        boolean isSettingResume = false;
        if (isPermissionActivity) {
            isSettingResume = ((PermissionRequestActivity) topActivity).getSettingResume();
        }

        if (!(isPermissionActivity && isSettingResume)) {
            if (currentPermission != null) {
                isRequesting = true;
            }
        }
        L.d(TAG, "isRequesting: result=" + isRequesting + " : topActivity=" + topActivity + " ,settingResume=" + isSettingResume + " ,checkingPermission=" + currentPermission);
        return isRequesting;
    }

    /**
     * Compares by size and membership using equals, so order does not matter. For example, [A, B]
     * matches a current list of [B, A]. An empty or null list never matches.
     */
    public boolean isSamePermission(List<CheckingPermission> permissions) {
        if (permissions == null || permissions.size() == 0) {
            return false;
        }
        if (permissions.size() != permissionList.size()) {
            return false;
        }
        for (CheckingPermission item : permissions) {
            if (!permissionList.contains(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports the head permission to ActivityBridge as granted and then removes it, so the next
     * preRequestPermission picks the following entry.
     */
    public void moveToNextPermission() {
        if (permissionList.size() > 0) {
            CheckingPermission checkingPermission = permissionList.get(0);
            ActivityBridge.getImpl().onPermissionResult(checkingPermission.permissionType(), true);
            permissionList.remove(checkingPermission);
        }
    }

    /**
     * Clears the shared queue without calling any queued listener. quit ends the looper, so
     * messages already posted to the handler are dropped.
     */
    public void onDestroy() {
        if (activityStackListener != null) {
            ActivityStackManager.getInstance().removeActivityLifeListener(activityStackListener);
        }
        pendingActions.clear();
        try {
            handlerThread.interrupt();
            handlerThread.quit();
        } catch (Exception e) {
            L.e(TAG, e);
        }
        instance = null;
    }

    /**
     * The listener is called at most once. After that the stack listener is reset, which also
     * cancels any deferred replay that is still pending.
     */
    public void onPermissionResult(boolean isOk) {
        L.ps(TAG, "onPermissionResult = " + isOk);
        if (resultListener != null) {
            resultListener.onResult(isOk);
            resultListener = null;
        }
        MyActivityStackListener.init(activityStackListener, null);
    }

    public void onPxcConnected() {
    }

    /**
     * Runs on the main thread. It decides between three paths: open the activity now, wait for the
     * app to come to the front, or, in cover mode while in the background, show a car layer and
     * wait.
     */
    private void checkPermissionsAndRequest(final List<CheckingPermission> permissions, final Activity activity, final PermissionCheck.RequestResultListener listener) {
        boolean isCoverMode = showPermissionOnCar();

        boolean onlyGrantCastScreen = false;
        CheckingPermission castCheckingPermission = null;
        // The cast-screen item is kept only if every other item is granted. For example, [A
        // granted, cast] keeps it, while [cast, B denied] or [B denied, cast] clears it. With more
        // than one cast item, the last one seen is used.
        for (CheckingPermission checkingPermission : permissions) {
            if (checkingPermission instanceof CheckingCastScreenPermission) {
                castCheckingPermission = checkingPermission;
                continue;
            }
            if (checkingPermission.checkPermission() != CheckingPermission.PermissionState.STATE_GRANT) {
                // another permission is still missing, so not only cast screen is left
                castCheckingPermission = null;
                break;
            }
        }
        // The request counts as only cast screen when that item is the one left and
        // hasProjectionPermission returns true for it.
        if (castCheckingPermission != null) {
            onlyGrantCastScreen = ((CheckingCastScreenPermission) castCheckingPermission).hasProjectionPermission();
        }

        boolean isAppStarted = ActivityStackManager.getInstance().isAppStarted();
        L.d(TAG, "checkFennoRaPermissions: showPermissionOnCar = " + showPermissionOnCar()
                + ", hasOnlyGrantCastScreen = " + onlyGrantCastScreen
                + ", activity = " + activity + ",isAppStart = " + isAppStarted
                + ", permissions = " + permissions);
        // Cover mode sends the request to the car unless only cast screen is left, which is
        // handled on the phone instead.
        if (showPermissionOnCar() && !onlyGrantCastScreen) {
            if (!isAppStarted) {
                MirrorPermissionLayer permissionLayer = new MirrorPermissionLayer();
                BackgroundOnShowFrontListener onShowFrontListener = new BackgroundOnShowFrontListener(permissionLayer, permissions, listener);
                MyActivityStackListener.init(activityStackListener, onShowFrontListener);
                // isCoverMode was read at the start of this method. The layer is added only if
                // cover mode was on then, but the replay callback is installed either way.
                if (isCoverMode) {
                    permissionLayer.initData(permissions);
                    LayerManager.get().add(permissionLayer);
                }
                return;
            } else {
                MyActivityStackListener.init(activityStackListener, null);
            }
        } else {
            // In the background without cover mode, nothing is shown. The request is replayed
            // through queuePermissionRequest after the app comes to the front.
            if (!isAppStarted) {
                MyActivityStackListener.init(activityStackListener, () -> queuePermissionRequest(permissions, listener, activity));
                L.d(TAG, "App background");
                return;
            }
            MyActivityStackListener.init(activityStackListener, null);
        }

        // Reached only when the app is in the foreground. Any deferred callback was already
        // cleared above, so the request screen opens straight away.
        permissionList.clear();
        permissionList.addAll(permissions);
        this.resultListener = listener;
        launchRequestActivity(activity, true);
    }

    /**
     * Loads the head of the list as the permission being shown and sets REQUESTING. With an empty
     * list only an error is logged, and state and currentPermission stay unchanged.
     */
    public void preRequestPermission() {
        if (permissionList.size() > 0) {
            requestState = STATE_REQUESTING;
            currentPermission = permissionList.get(0);
            content = currentPermission.getContentOnPhone();
            L.d(TAG, "STATE_REQUESTING");
        } else {
            L.ps(TAG, "error permissionList size = 0");
        }
    }


    /**
     * The argument is only logged, and the stored listener is cleared whatever it is. Message 1 is
     * sent only when the permission activity is not on top.
     */
    public void removeRequest(PermissionCheck.RequestResultListener thisListener) {
        L.d(TAG, "listener = " + thisListener + "thisListener" + resultListener);
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity instanceof PermissionRequestActivity) {
            PermissionRequestActivity requestActivity = (PermissionRequestActivity) activity;
            requestActivity.setResumeTimes(0);
            // The permission activity is finished only for the easy-connecting setting permission.
            // For other permissions it stays open, and only its resume count is reset.
            if (currentPermission != null && currentPermission.isEasyConnectingSettingPermission()) {
                activity.finish();
            }
        } else {
            handler.sendEmptyMessage(1);
        }
        requestState = STATE_END;
        L.d(TAG, "STATE_END");
        resultListener = null;
    }

    public void reset() {
        // Missing permissions are collected before the list is cleared, because the list is needed
        // for the car-layer decision below.
        List<CheckingPermission> missingPermissions = new ArrayList<>();
        for (CheckingPermission item : permissionList) {
            if (item.checkPermission() != CheckingPermission.PermissionState.STATE_GRANT) {
                missingPermissions.add(item);
            }
        }
        resultListener = null;
        content = null;
        currentPermission = null;
        permissionList.clear();
        Layer top = LayerManager.get().getTop();
        PXCForCar pxcForCar = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        if (top instanceof MirrorPermissionLayer) {
            // The car layer asks again only for permissions still missing, and only in floating
            // mirror mode when PXCForCar supports it. Otherwise the layer is popped without
            // calling back.
            if (OpenMirrorAppBridge.getImpl().isFloatMirror() && pxcForCar.supportFloatingMirror() && !missingPermissions.isEmpty()) {
                L.e(TAG, "againRequest permission");
                MirrorPermissionLayer layer = (MirrorPermissionLayer) top;
                layer.againRequest(missingPermissions);
            } else {
                ((MirrorPermissionLayer) top).skipCallBackPermissionWhenPop();
                LayerManager.get().pop();
            }
        }

    }

    /**
     * Drops the active listener and every queued action without calling any of them.
     */
    public void resetListener() {
        resultListener = null;
        pendingActions.clear();
        L.d(TAG, "resetListener");
    }

    /**
     * Requires all three conditions: media data is being received, PXCForCar is connecting, and
     * PXCForCar is in cover mode.
     */
    public boolean showPermissionOnCar() {
        PXCForCar pxcForCar = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        return MediaProjectService.isDataReceiving() && pxcForCar.isConnecting() && pxcForCar.isCoverMode();
    }
}

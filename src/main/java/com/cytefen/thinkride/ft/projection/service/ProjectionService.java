/*
 * Runs a phone-to-display projection pipeline: a ProjectionEncoder creates a virtual Display, a
 * ProjectionScreen presentation draws onto that Display, and a TaskThread bound to the encoder
 * runs while projecting. EventBus events arrive on the main thread and are turned into MSG_PREPARE
 * / MSG_UNPREPARE messages for a background HandlerThread. Preparing happens in two phases: phase
 * one posts to the main thread to build and show the presentation, and that post then queues phase
 * two (arg1 = 1), which starts encoding. The encoder, display, presentation, projectionThread and
 * projectionVisible fields are shared by both threads. The presentation can only be created once
 * an encoder and its Display exist. stopProjection tears everything down and then prepares a fresh
 * encoder while the service is still alive.
 */
package com.cytefen.thinkride.ft.projection.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnorex.thinkride.base.IProjectionViewWrapper;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.map.common.event.ProjectionPermissionRequireEvent;
import com.lorrilin.map.gaode.ui.projection.ProjectionTempData;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.mobile.projection.event.ProjectionConnectionChangeEvent;
import com.cytefen.thinkride.ft.projection.ProjectionScreen;
import com.cytefen.thinkride.port.BaseService;
import com.cytefen.thinkride.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectHelper;
import unnamed.AppLog;
import unnamed.DeviceMapConfig;
import unnamed.IntValueHolder;
import unnamed.LogManager;
import unnamed.ProjectionConnectionManager;
import unnamed.ProjectionEncoder;
import unnamed.TaskThread;
import unnamed.ThinkRideApp;
import unnamed.WifiApEnableEvent;

public class ProjectionService extends BaseService {
    public static final String TAG = "ProjectionService";
    /**
     * Set to true when preparing starts (in onCreate or phase one of MSG_PREPARE) and set back to
     * false in stopProjection; updatePresentationVisibility reads it to choose between show and
     * dismiss.
     */
    public boolean projectionVisible = false;
    /**
     * Gates re-preparation in onWifiConnectCallback; because it is static, one value is shared by
     * every instance and outlives the service.
     */
    public static boolean pendingWifiProjection = false;
    /**
     * Replaced as a whole by prepareProjectionScreen and set to null on the main thread by
     * stopProjection; its width and height decide whether it has to be rebuilt.
     */
    public ProjectionEncoder encoder;      // 编码器
    /**
     * Built lazily on the main thread by createProjectionScreen on top of display, and reused
     * while matchesDisplayState accepts the encoder's size.
     */
    public ProjectionScreen presentation;
    public DisplayManager displayManager;
    public Display display;
    /**
     * Created by startProjection; it is quit and released before a new encoder is built and when
     * projection stops.
     */
    public TaskThread projectionThread;

    public boolean isEncoderRunning() {
        // Reports false when no encoder exists.
        return encoder != null && encoder.isRunning();
    }

    public boolean isPresentationNull() {
        return presentation == null;
    }

    /**
     * Checks the encoder's copied width and height against the size expected for the device shape,
     * testing shapes in the same order as checkEncoderSize. Returns true when there is no encoder,
     * so callers rebuild. Example: on a shape-3 device an 800x640 encoder gives false, and a
     * 1280x640 encoder gives true.
     */
    public boolean isEncoderSizeChanged() {
        if (encoder == null) {
            return true;
        } else {
            if(DeviceMapConfig.isWifiShape2()){
                return !(encoder.getWidthCopy() == 800 && encoder.getHeightCopy() == 800);
            }else if (DeviceMapConfig.isWifiShape3()){
                return !(encoder.getWidthCopy() == 800 && encoder.getHeightCopy() == 640);

            }else if (DeviceMapConfig.isWifiShape1()){
                return !(encoder.getWidthCopy() == 480 && encoder.getHeightCopy() == 800);

            }else if(DeviceMapConfig.isWifiShape6()){
                return !(encoder.getWidthCopy() == ProjectionEncoder.presetWidthB && encoder.getHeightCopy() == ProjectionEncoder.presetHeightB);

            }else if(DeviceMapConfig.isWifiShape7()){
                return !(encoder.getWidthCopy() == ProjectionEncoder.presetWidthC && encoder.getHeightCopy() == ProjectionEncoder.presetHeightC);
            }
            else if(DeviceMapConfig.isWifiShape4()){
                return !(encoder.getWidthCopy() == ProjectionEncoder.presetWidthA && encoder.getHeightCopy() == ProjectionEncoder.presetHeightA);
            }
            // No shape flag matched, so the expected size is 1280x640.
            return !(encoder.getWidthCopy() == 1280 && encoder.getHeightCopy() == 640);
        }
    }

    /**
     * 判断投屏能否使用
     */
    public boolean canProjectNow() {
        // An activated device can always project; otherwise projection is allowed only when the
        // currently connected device counts as a Wi-Fi device.
        if (!DeviceWrapper.INSTANCE.isActivate()) {
            return AppUtil.isWifiDevice(ConnectHelper.getInstance().getCurrentDevice());
        }
        return true;
    }

    /**
     * Adds nothing to Handler. Messages are handled by the Callback passed in onCreate, and
     * because that callback returns true on every path, Handler.handleMessage is never reached.
     */
    public static class ProjectionMessageHandler extends Handler {

        public ProjectionMessageHandler(@NonNull Looper looper, @Nullable Callback callback) {
            super(looper, callback);
        }
    }

    /**
     * Background looper that processes the MSG_* codes; it is set to null in onDestroy.
     */
    public HandlerThread handlerThread;
    /**
     * Posts presentation work to the main thread, because dialogs and views must be touched there.
     */
    public Handler mainHandler;
    /**
     * Set to null after onDestroy, which is why callers check it before sending.
     */
    public Handler projectionHandler;


    /**
     * Runs on the main thread. With no encoder it builds one from scratch; otherwise
     * checkEncoderSize rebuilds only when the size is wrong.
     */
    public final void schedulePrepareProjection() {
        mainHandler.post(() -> {
            if (encoder == null) {
                prepareProjectionScreen();
            } else {
                checkEncoderSize();
            }
        });
    }


    /**
     * Rebuilds the pipeline from nothing. It gives up without a Wi-Fi connection, ends any live
     * task thread (that thread is bound to the old encoder), checks permission, stops the old
     * encoder, creates a new encoder and Display, and discards the presentation tied to the old
     * Display. It can leave encoder null, so callers must check it again afterwards.
     */
    public void prepareProjectionScreen() {
        if(!DeviceWrapper.INSTANCE.isWiFiConnected()){

            LogWrapper.e("检查投屏","17818未连接");
            return;
        }
        LogWrapper.e("prepareProjectionScreen");
        // The old thread is ended before the permission check, so even a refused call stops
        // encoding.
        if (projectionThread != null && projectionThread.isAlive()) {

            projectionThread.quit();
            projectionThread.release();
            projectionThread = null;

        }
        if (!canProjectNow()) {
            AppLog.log("不允许投屏: " + TimeUtil.getLogTime());
            LogWrapper.e("检查投屏", "不允许投屏");
            LogManager.getInstance().log("mobile", "激活状态显示不允许投屏");
            return;
        }
        // The DisplayManager is fetched once and then reused.
        if (displayManager == null) {
            displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        }

        // 清空旧的编码器
        if (encoder != null) {
            encoder.stop();
            encoder = null;
        }
        encoder = new ProjectionEncoder(getApplicationContext(), displayManager);
        // The new Display belongs to this encoder; createProjectionScreen later attaches the
        // presentation to it.
        display = encoder.createDisplay();

        // The old presentation targets the previous Display, so it is dismissed and cancelled, and
        // createProjectionScreen must build a new one.
        if (presentation != null) {
            presentation.dismiss();
            presentation.cancel();
            presentation = null;
            LogWrapper.e("投屏", "清空屏幕");
        }

        AppLog.log("创建 encoder: " + TimeUtil.getLogTime() + "  " + encoder.getWidth() + "x" + encoder.getHeight());
    }
    @Override
    public void onAction(String p) {

    }
    /**
     * A local binder that returns the service object itself, so bound clients call its public
     * methods directly.
     */
    public class ProjectionServiceBinder extends Binder {
        public ProjectionService getService() {
            return ProjectionService.this;
        }
    }

    public final ProjectionServiceBinder binder = new ProjectionServiceBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Value 3 stops projection. Value 9 prepares again only when projection is allowed, a Wi-Fi
     * projection is pending and no presentation exists yet. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConnectCallback(IntValueHolder value) {
        if (value.getValue() == 3) {
            stopProjection();
        } else if (value.getValue() == 9) {
            if (canProjectNow() && pendingWifiProjection && presentation == null) {
                schedulePrepareProjection();
            }

        }
    }


    /**
     * Must run on the main thread; phase one of MSG_PREPARE posts it there. It first makes sure an
     * encoder and Display exist at the expected size, then reuses the presentation if it still
     * matches the encoder size, and otherwise builds a new one on the Display.
     */
    public final void createProjectionScreen() {
        if (encoder == null || display == null) {
            AppLog.log("15456 连接后 发现副屏为空 重新创建 " + TimeUtil.getLogTime() + " encoder is null:" + (encoder == null) + " display is null:" + (display == null));
            prepareProjectionScreen();
        }
        checkEncoderSize();
        if (presentation != null && presentation.matchesDisplayState(encoder.getWidth(), encoder.getHeight())) {
            // A reused screen only gets its navigation state refreshed.
            presentation.setNaving(ThinkRideApp.getInstance().isInNavi());
            AppLog.log("副屏 继续使用 " + TimeUtil.getLogTime() + "  " + encoder.getWidth() + "x" + encoder.getHeight());
        }
        else {
            if (encoder == null) {
                AppLog.log("createProjectScreen encoder 为null ");
            } else {
                AppLog.log("副屏 重新创建 " + TimeUtil.getLogTime() + "  " + encoder.getWidth() + "x" + encoder.getHeight());
            }

            if (display != null && encoder != null) {
                // Uses the top activity's inflater when an activity is in front; with none, it
                // inflates from the service's base context.
                Activity activity = ThinkRideApp.getInstance().getTopActivity();
                LayoutInflater layoutInflater = null;
                if (activity == null) {
                    layoutInflater = LayoutInflater.from(getBaseContext());
                } else {
                    layoutInflater = activity.getLayoutInflater();
                }

                IProjectionViewWrapper wrapper = ThinkRideApp.makeProjectionViewWrapper(this, layoutInflater);
                presentation = new ProjectionScreen(this, display, ThinkRideApp.getInstance().isInNavi(), wrapper);

                presentation.setOrientation(encoder.getHeightCopy());
                presentation.setDisplayId(encoder.getWidthCopy());

            } else {
                AppLog.log("display 为null ");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The thread is started before getLooper is called, since a HandlerThread only has a
        // looper once it is running.
        handlerThread = new HandlerThread("ProjectionService Handler");
        handlerThread.start();

        mainHandler = new Handler(getMainLooper());
        projectionHandler = new ProjectionMessageHandler(handlerThread.getLooper(), msg -> {
            int what = msg.what;
            switch (what) {
                case MSG_PREPARE: {
                    // arg1 == 1 marks phase two, queued from the main thread after the screen is
                    // built; messages sent with sendEmptyMessage have arg1 0 and are phase one.
                    boolean isPrepareFromCommand = msg.arg1 == 1;
                    // Without a projection connection the message is simply dropped.
                    if (ProjectionConnectionManager.getInstance().isConnected() == false) {
                        return true;
                    }


                    // Until OTA is connected, it polls every 300 ms. Pending MSG_PREPARE messages
                    // are removed first so only one retry waits. The retry has arg1 0, so even a
                    // phase-two message starts over from phase one.
                    if (!DeviceWrapper.INSTANCE.isOtaConnected()) {
                        if (projectionHandler != null) {
                            projectionHandler.removeMessages(MSG_PREPARE);
                            projectionHandler.sendEmptyMessageDelayed(MSG_PREPARE, 300);
                        }
                        return true;
                    }
                    if (!isPrepareFromCommand) {

                        // Phase one: the screen is built and shown on the main thread, and phase
                        // two is queued only after that, because startProjection needs an existing
                        // presentation.
                        projectionVisible = true;
                        mainHandler.post(() -> {
                            createProjectionScreen();
                            updatePresentationVisibility();
                            // Reads the field once; after onDestroy it is null and phase two is
                            // skipped.
                            Handler handler = projectionHandler;
                            if (handler != null) {
                                Message retryConnect = handler.obtainMessage(MSG_PREPARE);
                                retryConnect.arg1 = 1;
                                handler.sendMessage(retryConnect);
                            }
                        });
                    }

                    else {
                        // 开启编码
                        startProjection();
                    }

                    break;

                }
                // Only schedules a phase-one prepare one second later.
                case MSG_PRE_ENCODE: {
                    if (projectionHandler != null) {
                        projectionHandler.sendEmptyMessageDelayed(MSG_PREPARE, 1000);
                    }
                    break;
                }
                case MSG_UNPREPARE: {
                    // 销毁投屏界面 关闭摄像头编码 停止编码
                    ProjectionTempData.release();
                    // removeCallbacksAndMessages(null) drops every pending message and posted
                    // runnable on this handler, including delayed OTA retries, so nothing prepares
                    // again after a disconnect.
                    if (projectionHandler != null) {
                        projectionHandler.removeMessages(MSG_PREPARE);
                        projectionHandler.removeCallbacksAndMessages(null);
                    }
                    stopProjection();
                    break;
                }
                default:
                    break;
            }
            return true;

        });

        // If the service starts while already connected, phase one begins at once.
        if (ProjectionConnectionManager.getInstance().isConnected()) {
            projectionVisible = true;
            projectionHandler.sendEmptyMessage(MSG_PREPARE);
        }

        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters first so that no further events reach a service that is being torn down.
        EventBus.getDefault().unregister(this);
        stopProjection();
        if (handlerThread != null) {
            // quitSafely still delivers messages that are already due but discards delayed ones.
            handlerThread.quitSafely();
        }
        // These are cleared before the runnable posted by stopProjection runs on the main thread,
        // so that runnable sees no handler thread and skips re-preparing.
        handlerThread = null;
        projectionHandler = null;
        super.onDestroy();
    }

    /**
     * Codes for the background callback: prepare (two phases chosen by arg1), delayed prepare, and
     * teardown.
     */
    private final static int MSG_PREPARE = 1;
    private final static int MSG_PRE_ENCODE = 3;
    private final static int MSG_UNPREPARE = 5;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectionConnectionChanged(ProjectionConnectionChangeEvent event) {

        // Status 1 starts phase one and status 2 tears down, both on the background thread; any
        // other status is ignored. Registration lasts from onCreate until before projectionHandler
        // is cleared.
        int status = event.getStatus();
        switch (status) {
            case 1: {
                projectionHandler.sendEmptyMessage(MSG_PREPARE);
                break;
            }
            case 2: {
                projectionHandler.sendEmptyMessage(MSG_UNPREPARE);
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectionEvent(ProjectionMessage msg) {
        // Status 1 clears the app's navigation flag.
        if (msg.getStatus() == 1) {
            ThinkRideApp.getInstance().setInNavi(false);
        }
    }

    /**
     * 检测 encoder 尺寸
     */
    public final void checkEncoderSize() {
        // 检查编码器
        int width = 1280;
        int height = 640;

        // Uses the same shape order and sizes as isEncoderSizeChanged, but compares
        // getWidth/getHeight. Example: on a shape-1 device an encoder of 1280x640 does not match
        // 480x800, so prepareProjectionScreen runs.
        if (DeviceMapConfig.isWifiShape2()) {
            width = 800;
            height = 800;
        }
        else if(DeviceMapConfig.isWifiShape3()){
            width = 800;
            height = 640;

        }
        else if(DeviceMapConfig.isWifiShape1()){
            width = 480;
            height = 800;
        }else if(DeviceMapConfig.isWifiShape6()){
            width = ProjectionEncoder.presetWidthB;
            height = ProjectionEncoder.presetHeightB;

        }else if(DeviceMapConfig.isWifiShape7()){
            width = ProjectionEncoder.presetWidthC;
            height = ProjectionEncoder.presetHeightC;
        }else if(DeviceMapConfig.isWifiShape4()){
            width = ProjectionEncoder.presetWidthA;
            height = ProjectionEncoder.presetHeightA;
        }

        // A missing encoder or Display triggers a rebuild before the size is compared.
        if (encoder == null || display == null) {
            AppLog.log("checkProjectionEncode 重新display创建 " + TimeUtil.getLogTime() + " encoder is null:" + (encoder == null) + " display is null:" + (display == null));
            prepareProjectionScreen();
        }
        if (encoder == null) {
            String.format("checkProjectionEncode is null");
        } else {
            String.format("encoder != null ,oWidth=%s,oHeight=%s,mWidth=%s,mHeight=%s", encoder.getWidth(), encoder.getHeight(), width, height);
        }
        // Rebuilds when the encoder is still missing (prepare returned early) or its size differs
        // from the expected one.
        if (encoder == null || (encoder.getWidth() != width || encoder.getHeight() != height)) {
            AppLog.log("尺寸不符 encoder 重新创建 " + TimeUtil.getLogTime());
            prepareProjectionScreen();
        }


    }

    /**
     * 开始投屏
     */
    public final void startProjection() {

        // Encoding needs a presentation; without one a permission-required event is posted
        // instead.
        if (presentation != null) {
            mainHandler.post(() -> {
                // Checked again inside the runnable, because the presentation may have been
                // dismissed before it runs; in that case MessageEvent(200) is posted.
                if (presentation == null) {
                    EventBus.getDefault().post(new MessageEvent(200));
                } else {
                    presentation.notifyConnected();

                }

            });

            // The task thread is bound to the encoder current at this moment. A live thread is
            // already encoding it (prepareProjectionScreen ends the thread of a replaced encoder),
            // so it is kept.
            if (projectionThread == null || !projectionThread.isAlive()) {
                projectionThread = new TaskThread(encoder);
                projectionThread.start();
            }

        } else {
            EventBus.getDefault().post(new ProjectionPermissionRequireEvent());
        }
    }

    /**
     * 停止投屏
     */
    public final void stopProjection() {

        // The thread is ended and the encoder stopped on the calling thread (the background thread
        // when reached through MSG_UNPREPARE). Clearing the fields and dismissing the presentation
        // happen on the main thread, where the presentation lives.
        try {
            if (projectionThread != null) {
                if (projectionThread.isAlive()) {
                    projectionThread.quit();
                    projectionThread.release();
                }
                // Cleared even when the thread has already ended, so the next startProjection
                // creates a new one.
                projectionThread = null;
            }
            if (encoder != null) {
                encoder.stop();
            }
            mainHandler.post(() -> {
                encoder = null;
                projectionVisible = false;
                dismissPresentation();

                // handlerThread is null only after onDestroy. Otherwise a fresh encoder is
                // prepared, so the next connection finds one ready.
                if (handlerThread != null) {
                    prepareProjectionScreen();
                }
            });

        } catch (Exception e) {
            // Any exception during teardown is logged and swallowed.
            AppLog.log("onDeviceDisconnected 报错 " + e.toString());
        }

    }

    /**
     * Shows the presentation when projectionVisible is set and dismisses it otherwise; it does
     * nothing when no presentation exists.
     */
    public final void updatePresentationVisibility() {
        if (presentation == null) {
            return;
        }
        if (projectionVisible) {
            // Without overlay permission it returns, leaving the screen as it was.
            if (!Settings.canDrawOverlays(this)) {
                return;
            }
            // Any Throwable thrown by show() is ignored, so the screen simply stays hidden.
            try {
                if (!presentation.isShowing()) {
                    presentation.show();
                }
            } catch (Throwable ignored) {

            }


        } else {
            // Hiding keeps the presentation object so that it can be shown again.
            if (presentation.isShowing()) {
                presentation.dismiss();
            }
        }
    }

    // 销毁副屏
    public void dismissPresentation() {
        // Unlike updatePresentationVisibility, this drops the reference, so the next
        // createProjectionScreen builds a new presentation.
        AppLog.log("销毁副屏 " + TimeUtil.getLogTime());
        if (presentation != null) {

            presentation.dismiss();
            presentation.cancel();

        }
        presentation = null;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiApEnable(WifiApEnableEvent event) {
        throw null;
    }

}

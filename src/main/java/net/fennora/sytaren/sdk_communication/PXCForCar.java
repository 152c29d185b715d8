/*
 * Holds the phone-side state for one car connection and registers a handler object for each
 * car-to-phone command this pair accepts. The constructor keeps references to the mic-record,
 * car-info and VR-tips handlers, which later methods call into. When setClientInfo stores a
 * client-info handler, it also records the id of the calling control thread. Most capability
 * queries read that object and fall back to fixed defaults while it is null, and
 * onControlThreadQuit clears it when that thread ends. inferProjectionScreenType derives the
 * connect and projection types from it and persists them, and onDisconnect clears per-connection
 * flags through disablePhoneAudioDownload2Car and reset. Static helpers test bits in the
 * support-connect and support-function values read from preferences.
 */
package net.fennora.sytaren.sdk_communication;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.RunnableWithName;
import net.fennora.sytaren.bridge.BuildConfigBridge;
import net.fennora.sytaren.common.RecordCallBack;
import net.fennora.sytaren.common.SoundMixTrack;
import net.fennora.sytaren.common.base.ConnectType;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.ProjectionType;
import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_AUDIO_PLAY_END;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_BLUETOOTH_CONNECTED;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CARINFO_NIGHTMODE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CARINFO_VEHICLEINFO;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CAR_BLUETOOTH_INFO;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CAR_INFO;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CAR_SUPPORT_CMDS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CHECK_APP_NETWORKING_CAPABILITY;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CHECK_CAR_UUID;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CHECK_NETWORK;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CHECK_SN;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CLIENT_INFO;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CLOSE_APP_PAGE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_DISABLE_DOWNLOAD_PHONE_AUDIO;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_DISABLE_DOWNLOAD_PHONE_HUD;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_DOWNLOAD_CAR_UUID_LICENSE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_ENABLE_DOWNLOAD_PHONE_AUDIO;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_ENABLE_DOWNLOAD_PHONE_HUD;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_GET_PAGE_ICON;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_GET_PAGE_LIST;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_HARDWARE_AUTH_STATE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_INPUT_SELECTION;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_INPUT_TEXT_ACTION;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_INPUT_TEXT_CHANGE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_MICRECORD_DATA;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_NOTIFY_BLE_HID_STATUS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_NOTIFY_OTA_FTP_FILE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_NOTIFY_OTA_FTP_FILE_DOWNLOAD;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_OPEN_ANDROID_APP_VIRTUAL_MACHINE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_OTA_DOWNLOAD_FROM_REMOTE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_PHONE_CONTROL_CAR_RESULT;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_PHONE_FTP_SPEED;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_PLAY_CAR_TTS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_QUERY_GPS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_QUERY_TIME;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_QUERY_VR_TIPS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_QUERY_WEATHER;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_REGISTER_CAR_UUID;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_REGISTER_SIMILAR_SOUNDING_WORDS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_REQUEST_INSTALL_PAGE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_REQUEST_PHONE_SYSTEM_MESSAGE_NOTIFICATION;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_REQUEST_STOP_SERVICE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_SEND_BTN_EVENT_TO_PHONE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_START_OTA_FTP_SERVICE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_STATISTICS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_STOP_NAVIGATION;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_STOP_VR;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_SWITCH_FRONT;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_SWITCH_TO_APP_PAGE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_SWITCH_TO_MAIN_PAGE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_UPLOAD_CAR_THEME;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_UPLOAD_GPS_INFO;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_UPLOAD_NET_LINK_INFO;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_ACQUIRE_BT_A2DP;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_STOP;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_START_CAR_MICRECORD;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_STOP_CAR_MICRECORD;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_SWITCH_FENNORA_TO_BACKGROUND;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_SWITCH_FRONT;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_SWITCH_TO_SYSTEM_MAIN_PAGE;
import net.fennora.sytaren.utils.BluetoothUtil;
import net.fennora.sytaren.utils.ChannelUtil;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.MirrorUtils;
import net.fennora.sytaren.utils.SpUtil;

/**
 * Target: 车机请求管理类.
 */
public class PXCForCar extends PXCBasePair {
    private static final String TAG = "PXCForCar";
    /**
     * Client-info handler passed to setClientInfo; null until the first call and again after its
     * control thread quits (onControlThreadQuit), so every query that reads it must handle null.
     */
    private ECP_C2P_CLIENT_INFO mClientInfo;
    /**
     * Id of the thread that called setClientInfo; -1 means no client-info connection. closeC2P and
     * onControlThreadQuit compare control-thread ids against it.
     */
    private long mClientInfoThreadId = -1;
    /**
     * Sentinel used when no support-connect value is known; supportWifiConnect,
     * supportWifiDirectConnect and supportUsbConnect all return true for it, as they do for 0.
     */
    public static final int DEFAULT_SUPPORT_CONNECT = -1;
    /**
     * Fallback for getDefaultSupportFunction; with a value of 0 every supportFunction bit test
     * (QR, BLE, BT call, EP file) returns false.
     */
    public static final int DEFAULT_SUPPORT_FUNCTION = 0;
    private ECP_C2P_QUERY_VR_TIPS vrTips;
    private ECP_C2P_MICRECORD_DATA mMicrecordDataInstance;
    /**
     * Raw audio-routing flags set by the car commands; the public isPhone...Download2Car readers
     * also require isConnecting(), and disablePhoneAudioDownload2Car and reset clear all four.
     */
    private boolean phoneTTSAudioDownload2Car;
    private boolean phoneVRAudioDownload2Car;
    private boolean phoneIMAudioDownload2Car;
    private boolean phoneMusicAudioDownload2Car;
    /**
     * When true, IM and music routing also follow the phone's A2DP state;
     * disablePhoneAudioDownload2Car restores it to true, while reset leaves it unchanged.
     */
    private boolean autoChangeMusicOverBluetooth = true;
    private ECP_C2P_CAR_INFO mCarInfo;
    private boolean phoneHUDDownload2Car = false;
    private boolean phoneRoadPictureDownload2Car = false;
    private boolean enableDownloadLaneGuidancePicture = false;
    /**
     * Default value, restored by reset on disconnect or release.
     */
    private int hudMaxNaviIcon = 19;
    /**
     * Three command lists: cmdsDataList is the raw list shown by dump, cmdsDataGlobalList holds
     * global commands, and cmdsDataPageList holds page commands merged with the global ones that
     * no page command overrides.
     */
    private List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> cmdsDataList;
    private List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> cmdsDataGlobalList;
    private List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> cmdsDataPageList;

    /**
     * Tri-state: null means not yet decided, and reset returns it to null; callers of
     * isEcAutoStart must handle the boxed null.
     */
    private Boolean mIsEcAutoStart = null; // 是否从车机启动

    private ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenPos roundScreenPos;  //投屏窗口类型判断，暂时保留

    /**
     * Both fields are set only by inferProjectionScreenType; before its first call they are null,
     * so every is...Product and is...Mode check returns false.
     */
    private ConnectType mCarConnectType;
    private ProjectionType mProjectionScreenType;
    private ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenShowParams showParams;

    private boolean mCarReversing;
    private boolean enabledPhoneMsg = false;// app是否需要启用消息通知

    /**
     * Registers one receive handler per accepted car command; registration order is the order
     * shown here, and each handler gets the same pxcCallback.
     */
    public PXCForCar(Context mContext, IPxcCallback pxcCallback, ICarActivateCallBack activate) {
        super(mContext, TAG, pxcCallback);
        //add received command list
        registerReceiveCommand(new ECP_C2P_CLIENT_INFO(pxcCallback));
        registerReceiveCommand(new ECP_C2P_SEND_BTN_EVENT_TO_PHONE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_DISABLE_DOWNLOAD_PHONE_AUDIO(pxcCallback));
        registerReceiveCommand(new ECP_C2P_DISABLE_DOWNLOAD_PHONE_HUD(pxcCallback));
        registerReceiveCommand(new ECP_C2P_ENABLE_DOWNLOAD_PHONE_AUDIO(pxcCallback));
        registerReceiveCommand(new ECP_C2P_ENABLE_DOWNLOAD_PHONE_HUD(pxcCallback));
        registerReceiveCommand(new ECP_C2P_STATISTICS(pxcCallback));
        registerReceiveCommand(new ECP_C2P_BLUETOOTH_CONNECTED(pxcCallback));
        registerReceiveCommand(new ECP_C2P_SWITCH_TO_MAIN_PAGE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_SWITCH_TO_APP_PAGE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_CAR_SUPPORT_CMDS(pxcCallback));
        // Only the car UUID, license and SN handlers receive the activation callback in addition
        // to pxcCallback.
        registerReceiveCommand(new ECP_C2P_CHECK_CAR_UUID(pxcCallback, activate));
        registerReceiveCommand(new ECP_C2P_REGISTER_CAR_UUID(pxcCallback, activate));
        registerReceiveCommand(new ECP_C2P_DOWNLOAD_CAR_UUID_LICENSE(pxcCallback, activate));
        registerReceiveCommand(new ECP_C2P_CHECK_SN(pxcCallback, activate));
        registerReceiveCommand(new ECP_C2P_STOP_NAVIGATION(pxcCallback));
        registerReceiveCommand(new ECP_C2P_STOP_VR(pxcCallback));
        registerReceiveCommand(new ECP_C2P_AUDIO_PLAY_END(pxcCallback));
        registerReceiveCommand(new ECP_C2P_QUERY_GPS(pxcCallback));
        registerReceiveCommand(new ECP_C2P_PLAY_CAR_TTS(pxcCallback));
        registerReceiveCommand(new ECP_C2P_QUERY_TIME(pxcCallback));
        registerReceiveCommand(new ECP_C2P_SWITCH_FRONT(pxcCallback));
        // Kept in a field so that the record-callback setters, startCarMICRecord,
        // onStartMicRecordSucceed and onDisconnect all work on the same registered handler.
        mMicrecordDataInstance = new ECP_C2P_MICRECORD_DATA(pxcCallback);
        registerReceiveCommand(mMicrecordDataInstance);
        registerReceiveCommand(new ECP_C2P_CAR_BLUETOOTH_INFO(pxcCallback));
        registerReceiveCommand(new ECP_C2P_CHECK_NETWORK(pxcCallback));
        registerReceiveCommand(new ECP_C2P_CHECK_APP_NETWORKING_CAPABILITY(pxcCallback));
        // Kept so getDrivingMode can read the latest driving mode reported through this handler.
        mCarInfo = new ECP_C2P_CAR_INFO(pxcCallback);
        registerReceiveCommand(mCarInfo);
        registerReceiveCommand(new ECP_C2P_CARINFO_NIGHTMODE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_CARINFO_VEHICLEINFO(pxcCallback));
        //固件升级
        registerReceiveCommand(new ECP_C2P_START_OTA_FTP_SERVICE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_NOTIFY_OTA_FTP_FILE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_NOTIFY_OTA_FTP_FILE_DOWNLOAD(pxcCallback));
        registerReceiveCommand(new ECP_C2P_PHONE_FTP_SPEED(pxcCallback));

        registerReceiveCommand(new ECP_C2P_INPUT_SELECTION(pxcCallback));
        registerReceiveCommand(new ECP_C2P_INPUT_TEXT_ACTION(pxcCallback));
        registerReceiveCommand(new ECP_C2P_INPUT_TEXT_CHANGE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_GET_PAGE_LIST(pxcCallback));
        registerReceiveCommand(new ECP_C2P_GET_PAGE_ICON(pxcCallback));
        registerReceiveCommand(new ECP_C2P_REQUEST_INSTALL_PAGE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_QUERY_WEATHER(pxcCallback));
        // Kept so getVrTips can hand out the registered instance.
        vrTips = new ECP_C2P_QUERY_VR_TIPS(pxcCallback);
        registerReceiveCommand(vrTips);

        registerReceiveCommand(new ECP_C2P_OTA_DOWNLOAD_FROM_REMOTE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_UPLOAD_GPS_INFO(pxcCallback));
        registerReceiveCommand(new ECP_C2P_REGISTER_SIMILAR_SOUNDING_WORDS(pxcCallback));
        registerReceiveCommand(new ECP_C2P_PHONE_CONTROL_CAR_RESULT(pxcCallback));
        /*************圆屏投屏点位*********************************************/
        registerReceiveCommand(new ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS(pxcCallback));
        /*************C2P关闭投屏*************************************************/
        registerReceiveCommand(new ECP_C2P_REQUEST_STOP_SERVICE(pxcCallback));

        registerReceiveCommand(new ECP_C2P_UPLOAD_NET_LINK_INFO(pxcCallback));
        /************************上传车机主题***************************************/
        registerReceiveCommand(new ECP_C2P_UPLOAD_CAR_THEME(pxcCallback));
        /**********************关闭指定App Page***************************************/
        registerReceiveCommand(new ECP_C2P_CLOSE_APP_PAGE(pxcCallback));
        registerReceiveCommand(new ECP_C2P_OPEN_ANDROID_APP_VIRTUAL_MACHINE(pxcCallback));
        /**********************手机系统消息通知***************************************/
        registerReceiveCommand(new ECP_C2P_REQUEST_PHONE_SYSTEM_MESSAGE_NOTIFICATION(pxcCallback));
        /**********************RVC 鼠标功能***************************************/
        registerReceiveCommand(new ECP_C2P_NOTIFY_BLE_HID_STATUS(pxcCallback));
        registerReceiveCommand(new ECP_C2P_HARDWARE_AUTH_STATE(pxcCallback));
    }

    /**
     * Returns the page list when it has entries, which already includes the non-overridden global
     * commands (see resetCurrentPageList); otherwise it returns the global list, which may itself
     * be null.
     */
    public List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> getCmdsDataMvwList() {
        if (cmdsDataPageList == null || cmdsDataPageList.isEmpty()) {
            return cmdsDataGlobalList;
        } else {
            return cmdsDataPageList;
        }
    }

    /**
     * Reads a boolean preference whose key is the client channel followed by
     * ".sp_is_show_jovi_card"; for channel "100" the key is "100.sp_is_show_jovi_card". With no
     * client info, or no stored value, the result is false.
     */
    public boolean isIsShowJoviCard() {
        ECP_C2P_CLIENT_INFO info = getClientInfo();
        if (info != null) {
            String channel = info.getChannel();
            String key = channel + ".sp_is_show_jovi_card";
            return SpUtil.getBoolean(MainApplication.getInstance(), key, false);
        }
        return false;

    }

    /**
     * True only while connected and the car has enabled TTS download; the stored flag is not
     * cleared here when the connection drops.
     */
    public boolean isPhoneTTSAudioDownload2Car() {
        return phoneTTSAudioDownload2Car && isConnecting();
    }

    public boolean isPhoneVRAudioDownload2Car() {
        return phoneVRAudioDownload2Car && isConnecting();
    }

    private long mBlueToothCloseTime = 0L;

    /**
     * When the IM flag is set and auto switching is on, routing follows A2DP. If A2DP is down, the
     * time is stamped and the result is true. If A2DP is up less than 1000 ms after the last
     * stamp, the result is still true; otherwise it is false. Example: down seen at t=5000, up at
     * t=5600 gives 600 < 1000, so true; at t=6200 the result is false.
     */
    public boolean isPhoneIMAudioDownload2Car() {
        if (!isConnecting()) {
            return false;
        }
        boolean disable;
        disable = phoneIMAudioDownload2Car;
        // 根据蓝牙状态声音走向不同路由
        if (disable && autoChangeMusicOverBluetooth) {
            // mBlueToothCloseTime is shared with isPhoneMusicAudioDownload2Car, so a disconnect
            // seen by either check starts the 1000 ms grace window for both.
            boolean isA2dpConnected = BluetoothUtil.isBlueToothA2DPConnected();
            if (!isA2dpConnected) {
                mBlueToothCloseTime = System.currentTimeMillis();
            } else {
                if ((System.currentTimeMillis() - mBlueToothCloseTime) < 1000) {
                    return true;
                }
            }
            disable = !isA2dpConnected;
        }
        return disable;
    }

    /**
     * Same A2DP-dependent routing as isPhoneIMAudioDownload2Car, but gated by the music flag. If
     * auto switching is off, it simply returns the music flag while connected.
     */
    public boolean isPhoneMusicAudioDownload2Car() {
        if (!isConnecting()) {
            return false;
        }
        boolean disable;
        disable = phoneMusicAudioDownload2Car;
        // 根据蓝牙状态声音走向不同路由
        if (disable && autoChangeMusicOverBluetooth) {
            boolean isA2dpConnected = BluetoothUtil.isBlueToothA2DPConnected();
            if (!isA2dpConnected) {
                mBlueToothCloseTime = System.currentTimeMillis();
            } else {
                if ((System.currentTimeMillis() - mBlueToothCloseTime) < 1000) {
                    return true;
                }
            }
            disable = !isA2dpConnected;
        }

        return disable;
    }

    public void setAutoChangeMusicOverBluetooth(boolean autoChangeMusicOverBluetooth) {
        this.autoChangeMusicOverBluetooth = autoChangeMusicOverBluetooth;
    }

    public boolean getAutoChangeMusicOverBluetoothFlag() {
        return autoChangeMusicOverBluetooth;
    }

    /**
     * Returns the raw flag without the connection or Bluetooth checks applied by
     * isPhoneIMAudioDownload2Car.
     */
    public boolean getPhoneIMAudioDownload2CarFlag() {
        return phoneIMAudioDownload2Car;
    }
    public boolean getPhoneMusicAudioDownload2CarFlag() {
        return phoneMusicAudioDownload2Car;
    }

    /**
     * Synchronized on this instance. A null client is logged and ignored. Otherwise, closeC2P runs
     * first, while the field still holds the previous thread id, so the old control thread is the
     * one asked to quit. The audio flags are then cleared, and the caller's thread id is stored,
     * so this must be called on the control thread that delivered the client info.
     */
    public synchronized void setClientInfo(ECP_C2P_CLIENT_INFO client) {
        if (client == null) {
            L.e(TAG, "client must not null!");
            return;
        }
        closeC2P();
        disablePhoneAudioDownload2Car();
        mClientInfoThreadId = Thread.currentThread().getId();
        mClientInfo = client;
    }

    /**
     * 终止C2P连接.
     */
    public void closeC2P() {
        // An id of 0 or below (initially -1) means no client-info thread is recorded, so there is
        // nothing to stop.
        if (mClientInfoThreadId <= 0) {
            return;
        }
        // mCtrlThreads is locked while scanning; the loop stops at the first thread with the
        // recorded id and calls quit only if that thread is still alive.
        synchronized (mCtrlThreads) {
            for (ServerCtrlExecuteThread thread : mCtrlThreads) {
                if (thread.getId() == mClientInfoThreadId) {
                    if (thread.isAlive()) {
                        L.e(TAG, "disconnect C2P connection!");
                        thread.quit();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 获取车机连接类型及投屏类型.
     */
    public void inferProjectionScreenType() {
        // Order matters: the support-connect value is persisted first, then mCarConnectType is
        // computed, and only then calculateRecommendType runs, because it reads mCarConnectType.
        // Without client info, the default support-connect value is stored and the connect type
        // becomes STANDARD.
        L.d(TAG, "inferProjectionScreenType: ");
        int defSupportConnect = getDefaultSupportConnect();
        int supportConnect;
        if (mClientInfo != null) {
            supportConnect = mClientInfo.getSupportConnect();
        } else {
            supportConnect = defSupportConnect;
        }
        SpUtil.putSupportConnect(supportConnect);

        // calculate Connect type
        mCarConnectType = calculateCarConnectType();
        // Persists the connect type's value() under KEY_RECORD_CONNECT_TYPE.
        SpUtil.put(mContext, "KEY_RECORD_CONNECT_TYPE", mCarConnectType.value());
        // calculate projection type
        mProjectionScreenType = calculateRecommendType();

        L.d(TAG, "inferProjectionScreenType() supportConnect: " + supportConnect
                + " mCarConnectType: " + mCarConnectType + ", mProjectionScreenType: " + mProjectionScreenType);
    }

    /**
     * Clears only the four audio routing flags and re-enables automatic Bluetooth switching; HUD,
     * road-picture and other flags are cleared by reset instead.
     */
    public void disablePhoneAudioDownload2Car() {
        phoneTTSAudioDownload2Car = false;
        phoneVRAudioDownload2Car = false;
        phoneIMAudioDownload2Car = false;
        phoneMusicAudioDownload2Car = false;
        autoChangeMusicOverBluetooth = true;
        L.e(TAG, "disablePhoneAudioDownload2Car");
    }

    //页面指令保存
    public void setCmdsDataListForpage(List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> cmdsDataList) {
        // Copies the caller's list so the global entries appended by resetCurrentPageList never
        // modify it; a null argument makes the ArrayList constructor throw.
        List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> cmdsDataList1 = new ArrayList<>(cmdsDataList);
        resetCurrentPageList(cmdsDataList1);
    }

    /**
     * Appends to the given list, in place, each non-null global command whose regCmd matches no
     * page command's regCmd ignoring case, then stores the list as the page list. Example: page
     * [OPEN], global [open, PLAY] gives [OPEN, PLAY]. Running it again over an already merged list
     * skips global entries already present, so they are not duplicated. Entries added from an
     * earlier global list stay in the page list.
     */
    private void resetCurrentPageList(List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> currentPageListInner) {
        List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> globalList = cmdsDataGlobalList;
        if (globalList != null) {
            boolean shouldAdd = true;
            for (ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA cmdsData : globalList) {
                if (cmdsData == null) {
                    continue;
                }
                String regCmd = cmdsData.getRegCmd();
                for (ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA pageCmd : currentPageListInner) {
                    String pageRegCmd = pageCmd.getRegCmd();
                    // Page commands with a null regCmd never match, so a global command is not
                    // suppressed by them.
                    if (pageRegCmd != null && pageRegCmd.equalsIgnoreCase(regCmd)) {
                        shouldAdd = false;
                        break;
                    }
                }
                if (shouldAdd) {
                    currentPageListInner.add(cmdsData);
                } else {
                    L.d(TAG, "skip add when page contain cmdsData = " + cmdsData);
                }
                // Reset for the next global entry, since one match must only suppress the current
                // entry.
                shouldAdd = true;
            }
        }
        this.cmdsDataPageList = currentPageListInner;
    }

    /**
     * Clears all three command lists, so getCmdsDataMvwList returns null until new lists arrive.
     */
    public void resetCmds() {
        L.d(TAG, "reset cmds");
        this.cmdsDataList = null;
        this.cmdsDataGlobalList = null;
        this.cmdsDataPageList = null;
    }

    //全局指令保存
    public void setCmdsDataListForGlobal(List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> cmdsData) {
        // Stores the caller's list itself, not a copy, and re-merges it into an existing page list
        // so page commands pick up new global entries.
        this.cmdsDataGlobalList = cmdsData;
        if (cmdsDataPageList != null) {
            resetCurrentPageList(this.cmdsDataPageList);
        }
    }

    public void setCarMicRecordCallBack(RecordCallBack callBack) {
        mMicrecordDataInstance.setRecordCallBack(callBack);
    }

    public void setCarMicRecordCallBackOfSystem(RecordCallBack callBack){
        mMicrecordDataInstance.setRecordCallBackOfSystem(callBack);
    }

    public void setRecordMVMCallBack(RecordCallBack callBack) {
        mMicrecordDataInstance.setRecordMVMCallBack(callBack);
    }

    /**
     * Wake recording uses 16000 Hz, and anything else uses 8000 Hz; both use channelNumber 4 and
     * digit 2.
     */
    public void startCarMICRecord(boolean isWake) {
        int sampleRate = isWake ? 16000 : 8000;
        startCarMICRecord(sampleRate, 4, 2);
    }

    /**
     * 开启车机Mic录音.
     */
    public void startCarMICRecord(int sampleRate, int channelNumber, int digit) {
        // isSupportMic() also requires an active connection, so nothing is sent and no callback
        // fires while disconnected.
        if (!isSupportMic()) {
            L.e(TAG, "startCarMICRecord to car without support mic!");
            return;
        }

        // The command is a shared instance from getInstance; its sample rate is read back after
        // setDefault, so the mic data handler and the callback use the value the command holds.
        // recordStart is called whatever addSendCmdIfConnected returns.
        ECP_P2C_START_CAR_MICRECORD startCarMicRecord = ECP_P2C_START_CAR_MICRECORD.getInstance(mContext);
        startCarMicRecord.setDefault(sampleRate, channelNumber, digit);
        mMicrecordDataInstance.setRate(startCarMicRecord.getDefaultSampleRate());
        addSendCmdIfConnected(startCarMicRecord);
        RecordCallBack recordCallBack = mMicrecordDataInstance.getRecordCallBack();
        if (recordCallBack != null) {
            recordCallBack.recordStart(startCarMicRecord.getDefaultSampleRate(), startCarMicRecord.getDefaultChannel());
        }
    }

    /**
     * When appCanceled is true, nothing happens at all: no stop command is sent and recordEnd is
     * not called.
     */
    public void stopCarMICRecord(boolean appCanceled) {
        if (!appCanceled) {
            addSendCmdIfConnected(ECP_P2C_STOP_CAR_MICRECORD.getInstance(mContext));
            RecordCallBack recordCallBack = mMicrecordDataInstance.getRecordCallBack();
            if (recordCallBack != null) {
                recordCallBack.recordEnd();
            }
        }
    }

    public void onStartMicRecordError(int type) {
        RecordCallBack recordCallBack = mMicrecordDataInstance.getRecordCallBack();
        if (recordCallBack != null) {
            recordCallBack.OnRecordError(type);
        }
    }

    /**
     * 是否支持BT(蓝牙)通话.
     */
    public boolean isSupportBTCall() {
        // All three conditions are required: active connection, client info present, and the
        // client reporting BT call support.
        if (!isConnecting() || mClientInfo == null || !mClientInfo.isSupportBTCall()) {
            return false;
        }

        return true;
    }

    /**
     * 是否支持Mic录入.
     */
    public boolean isSupportMic() {
        return isSupportMic(true);
    }

    /**
     * 是否支持车机mix.
     *
     * @param checkNetwork true表示需要检查是否连接上，否则为永久性判断
     */
    public boolean isSupportMic(boolean checkNetwork) {
        // Passing false skips the connection check, so the answer depends only on the last stored
        // client info.
        if (checkNetwork) {
            if (!isConnecting()) {
                return false;
            }
        }

        return mClientInfo != null && mClientInfo.isSupportMic();
    }

    /**
     * 是否支持投屏.
     */
    public boolean supportScreenMirroring() {
        // Unlike most capability checks here, this defaults to true when no client info has been
        // received.
        if (mClientInfo != null) {
            return mClientInfo.isSupportScreenMirroring();
        }
        L.d(TAG, "supportScreenMirroring() clineInfo null");
        return true;
    }

    public boolean supportFloatingMirror() {
        if (mClientInfo != null) {
            return mClientInfo.isSupportFloatingMirror();
        } else {
            return false;
        }
    }

    /**
     * 是否支持返回车机前台.
     */
    public boolean supportBackDesktop() {
        // The debug setting overrides the car, forcing false before client info is consulted;
        // supportBackDesktopNew applies the same override.
        if (DebugManager.get().disableCarDesktop()) {
            return false;
        }
        if (mClientInfo != null) {
            return mClientInfo.supportBackDesktop();
        } else {
            return false;
        }
    }

    public boolean supportBackDesktopNew() {
        if (DebugManager.get().disableCarDesktop()) {
            return false;
        }
        if (mClientInfo != null) {
            return mClientInfo.supportBackDesktopNew();
        } else {
            return false;
        }
    }

    public boolean supportBleHid() {
        if (mClientInfo != null) {
            return mClientInfo.supportBleHid();
        } else {
            return false;
        }
    }

    public boolean supportDownloadScreenEvt() {
        if (mClientInfo != null) {
            return mClientInfo.supportDownloadScreenEvt();
        } else {
            return false;
        }
    }

    /**
     * True only for the five channel strings listed, compared ignoring case against the
     * client-info channel; false with no client info.
     */
    public boolean shouldShowSwitchBtA2dpTip() {
        if (mClientInfo != null) {
            String channel = mClientInfo.getChannel();
            L.e(TAG, "shouldShowSwitchBtA2dpTip: " + channel);
            return "4710".equalsIgnoreCase(channel)
                    || "9939".equalsIgnoreCase(channel)
                    || "5414".equalsIgnoreCase(channel)
                    || "5417".equalsIgnoreCase(channel)
                    || "5418".equalsIgnoreCase(channel);
        } else {
            return false;
        }
    }

    /**
     * Both fields are written only after an acquire command was queued and its reply awaited, and
     * are read back through their getters.
     */
    private long mLastSendBtA2DPCmdTime;
    private boolean mLastOriginalPlaying;

    /**
     * Only bit 0x01 of bluetoothPolicy is used, so the switch sees 0 or 1. With 0, only A2DP
     * counts; with 1, a headset or A2DP link is enough. Example: policy 3 masks to 1; policy 2
     * masks to 0. No client info behaves like 0.
     */
    private boolean shouldSendAcquireBtA2dpCommand() {
        boolean result;
        int bluetoothPolicy = 0;
        if (mClientInfo != null) {
            bluetoothPolicy = mClientInfo.getBluetoothPolicy() & 0x01;
        }

        switch (bluetoothPolicy) {
            case 0:
                result = BluetoothUtil.isBlueToothA2DPConnected();
                break;
            case 1:
                result = BluetoothUtil.isBlueToothHeadsetConnected() || BluetoothUtil.isBlueToothA2DPConnected();
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    /**
     * Tests bit 0x02 of bluetoothPolicy: 2 or 3 give true, 1 gives false; false with no client
     * info.
     */
    public boolean shouldAcceptPxcCmd() {
        boolean shouldAccept = false;
        if (mClientInfo != null) {
            shouldAccept  = (mClientInfo.getBluetoothPolicy() & 0x02) == 0x02;
        }
        return shouldAccept;
    }

    /**
     * Blocks the calling thread for up to 1000 ms waiting for the car's reply. Skipped when the
     * Bluetooth policy check fails.
     */
    public void sendAcquireBtA2dpCommand(String invokeTag, final boolean originalPlaying) {
        // 是否需要发给指令
        if (shouldSendAcquireBtA2dpCommand()) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // Each override counts the latch down, whether the command got a response, failed, was
            // removed from the queue, or got an error response, so the waiting caller is released
            // early in any of these cases.
            ECP_P2C_ACQUIRE_BT_A2DP acquireBtA2dpP2C = new ECP_P2C_ACQUIRE_BT_A2DP(mContext) {
                @Override
                public int onResponse() {
                    countDownLatch.countDown();
                    return super.onResponse();
                }

                @Override
                public void onError(Throwable e) {
                    countDownLatch.countDown();
                    super.onError(e);
                }

                @Override
                public void onRemove() {
                    countDownLatch.countDown();

                    super.onRemove();
                }

                @Override
                public void onResponseError() {
                    countDownLatch.countDown();

                    super.onResponseError();
                }

                @Override
                public String toString() {
                    return super.toString() + "ECP_P2C_ACQUIRE_BT_A2DP";
                }
            };
            final long current = System.currentTimeMillis();
            // 发送请求
            final boolean sendSucceed = addSendCmdIfConnected(acquireBtA2dpP2C);
            if (sendSucceed) {
                // 等待回包
                synchronized (countDownLatch) {
                    try {
                        countDownLatch.await(1000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                L.e(TAG, "send ECP_P2C_ACQUIRE_BT_A2DP when " + invokeTag
                        + ",Orig:" + originalPlaying + ",cost:" + (System.currentTimeMillis() - current));
                mLastSendBtA2DPCmdTime = System.currentTimeMillis();
                mLastOriginalPlaying = originalPlaying;
            }
            // The sound mix tracker is notified whenever the policy check passed, even if the
            // command could not be queued.
            SoundMixTrack.getInstance().sendAcquireBtA2DP(invokeTag + ",Orig:" + originalPlaying);
        } else {
            L.e(TAG, "skip send " + invokeTag);
        }
    }

    /**
     * 是否支持第三方app
     */
    public boolean supportThirdPartyApp() {
        // Checks run in order: the first build variant never supports third-party apps, and an SDK
        // build needs its own flag. Then client info decides, where an NI connect type also
        // counts. Without client info, any non-neutral build returns true.
        if (BuildConfigBridge.getImpl().isFord()) {
            return false;
        }
        if (BuildConfigBridge.getImpl().isSdk()) {
            if (!BuildConfigBridge.getImpl().getSdkSupportThirdApp()) {
                return false;
            }
        }
        if (mClientInfo != null) {
            return mClientInfo.isSupportThirdPartyApp() || isNiProduct();
        } else {
            return !BuildConfigBridge.getImpl().isNeutral();
        }
    }

    /**
     * 是否支持触控事件上传
     */
    public boolean getSupportScreenTouchFlag() {
        // Channel "21304" disables touch upload. With client info, the car's channel is checked;
        // without it, the local link channel from ChannelUtil is checked instead.
        if (mClientInfo != null) {
            if ("21304".equalsIgnoreCase(mClientInfo.getChannel())) {
                return false;
            }
            return mClientInfo.isSupportScreenTouch();
        } else { //该渠道关闭触控事件上传
            return !"21304".equalsIgnoreCase(ChannelUtil.getLinkChannel(mContext));
        }
    }

    /**
     * Without client info, this defaults to true except for neutral builds.
     */
    public boolean supportLandscapeAdaptive() {
        if (mClientInfo != null) {
            return mClientInfo.isSupportLandscapeAdaptive();
        }

        return !BuildConfigBridge.getImpl().isNeutral();
    }

    /**
     * 是否显示蓝牙设置按钮
     */
    public boolean supportBTSetting() {
        if (mClientInfo != null) {
            return mClientInfo.ismSupportBTSetting();
        } else {
            return false;
        }
    }

    public boolean supportPhoneControlCar() {
        if (mClientInfo != null) {
            return mClientInfo.isSupportPhoneControlCar();
        } else {
            return false;
        }
    }

    public boolean supportCarInput() {
        if (mClientInfo != null) {
            return mClientInfo.isSupportCarInput();
        } else {
            return false;
        }
    }

    /**
     * true 双空间 false 单空间.
     */
    public boolean supportTwinsSpace() {
        // Defaults to true, meaning two spaces, when no client info has been received.
        return mClientInfo != null ? mClientInfo.isSupportTwinsSpace() : true;
    }

    /**
     * 语音是否支持免唤醒.
     */
    public boolean isSupportSpeechWake() {
        return mClientInfo != null ? mClientInfo.isSupportSpeechWake() : false;
    }

    /**
     * 语音免唤醒是否显示文字.
     */
    public boolean isSupportSpeechVrShowText() {
        return mClientInfo != null ? mClientInfo.isSupportSpeechVrShowText() : false;
    }

    public boolean isSupportBtMusic() {
        return mClientInfo != null ? mClientInfo.isSupportBtMusic() : false;
    }

    public boolean isSupportBtAutoPair() {
        return mClientInfo != null ? mClientInfo.isSupportBtAutoPair() : false;
    }

    /**
     * 车机是否支持回音消除.
     */
    public boolean isSupportEchoCancellation() {
        return mClientInfo != null ? mClientInfo.isSupportEchoCancellation() : false;
    }
    /**
     * 车机是否支持车机AEC处理声音.
     */
    public boolean isSupportEchoCancellationViaPhone() {
        return mClientInfo != null ? mClientInfo.isSupportEchoCancellationViaPhone() : false;
    }
    public boolean echoCancellationViaPhoneLeftIsMicData() {
        return mClientInfo != null ? mClientInfo.echoCancellationViaPhoneLeftIsMicData() : false;
    }

    /**
     * PXC通信协议是否支持PING
     */
    public boolean isCtrlSupportHeartBeat() {
        // False when there is no client info or no version string; otherwise it is whatever
        // comparePxcVersion returns for the car's version against "1.0.1".
        if (mClientInfo == null) {
            return false;
        }
        String version = mClientInfo.getPxCVersion();
        if (version == null) {
            return false;
        }
        return mClientInfo.comparePxcVersion(version, "1.0.1");
    }

    /**
     * 是否厂商定制安装.
     */
    public static boolean isFactoryInstall() {
        // Reads the stored flavor, which defaults to 4 when unset, so only a stored value of 2
        // gives true.
        int flavor = SpUtil.getInt(MainApplication.getInstance(), "sp_flavor", 4);
        return flavor == 2;
    }

    /**
     * 从双屏切回独立模式.
     */
    public void switchEc2MainPage(String cause) {
        // Queues the shared ECP_P2C_SWITCH_TO_SYSTEM_MAIN_PAGE instance through
        // addSendCmdIfConnected; cause is only logged.
        L.d(TAG, "switchEc2MainPage :" + cause);
        addSendCmdIfConnected(ECP_P2C_SWITCH_TO_SYSTEM_MAIN_PAGE.getInstance(mContext));
    }

    /**
     * 切回独立模式后EC后台.
     */
    public void switchEc2Background(String cause) {
        L.d(TAG, "switchEc2Background :" + cause + " isDataReceiving: " + MediaProjectService.isDataReceiving());
        // Unlike switchEc2MainPage, a new command object is built for every call.
        addSendCmdIfConnected(new ECP_P2C_SWITCH_FENNORA_TO_BACKGROUND(mContext));
    }

    /**
     * 从独立模式切回双屏.
     */
    public void switchEc2Front(String cause) {
        L.d(TAG, "switchEc2Front :" + cause);
        // Skipped for the channels matched by channelSD14, channelSD17 and channelSD18, compared
        // exactly. With no client info, all three checks are false, so the command is queued.
        if (!channelSD14() && !channelSD17() && !channelSD18()) {
            addSendCmdIfConnected(new ECP_P2C_SWITCH_FRONT(mContext));
        } else {
            if (mClientInfo != null) {
                L.w(TAG, "skip switchEc2Front :" + cause + " channel: " + mClientInfo.getChannel());
            } else {
                L.e(TAG, "skip switchEc2Front :" + cause + " CLIENT_INFO is null");
            }
        }
    }

    /**
     * Adds the raw cmdsDataList, one regCmd per line with a [PauseMusic] marker where set, after
     * the base dump and client info; the global and page lists are not included.
     */
    @Override
    public String dump() {
        StringBuilder cmds = new StringBuilder();
        if (cmdsDataList != null) {
            cmds.append("\nCar cmds:");
            for (ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA data : cmdsDataList) {
                cmds.append(data.getRegCmd()).append(data.getPauseMusic() ? "[PauseMusic]" : "").append("\n");
            }
        }

        return "CAR:" + super.dump()
                + "\nClient:" + mClientInfo
                + "\n" + cmds;
    }

    /**
     * Per-connection state is cleared by reset before the base class releases its resources.
     */
    @Override
    public void release() {
        reset();
        super.release();
    }

    public boolean isLC_Project() {
        return isLC_Project(mContext);
    }

    /**
     * Checks the local link channel from ChannelUtil, not the channel reported in client info,
     * with an exact match.
     */
    public boolean isJCDZ_Project() {
        return "21304".equals(ChannelUtil.getLinkChannel(mContext));
    }

    /**
     * True for the four listed link channels, compared ignoring case.
     */
    private static boolean isLC_Project(Context context) {
        String channel = ChannelUtil.getLinkChannel(context);
        return "321".equalsIgnoreCase(channel)
                || "328".equalsIgnoreCase(channel)
                || "331".equalsIgnoreCase(channel)
                || "333".equalsIgnoreCase(channel);
    }

    public static boolean isLY10_Project(Context context){
        return "2810".equalsIgnoreCase(ChannelUtil.getLinkChannel(context));
    }

    public boolean isYKT_XX_Project() {
        return isYKT_XX_Project(mContext);
    }

    /**
     * True only for a five-character link channel starting with "266": "26612" matches, while
     * "2661" and null do not.
     */
    private static boolean isYKT_XX_Project(Context context) {
        String channel = ChannelUtil.getLinkChannel(context);
        if (channel != null && channel.length()==5) {
            return channel.startsWith("266");
        }
        return false;
    }

    /**
     * Uses the application instance rather than a caller-supplied context, so it can be called
     * statically.
     */
    public static boolean isJiZhiProject(){
        String channel = ChannelUtil.getLinkChannel(MainApplication.getInstance());
        return "29123".equalsIgnoreCase(channel)
                || "29125".equalsIgnoreCase(channel);
    }
    private static boolean isJSBD_Project(Context context) {
        String channel = ChannelUtil.getLinkChannel(context);
        return "29101".equalsIgnoreCase(channel)
                || "29102".equalsIgnoreCase(channel)
                || "29110".equalsIgnoreCase(channel);
    }

    /**
     * True when either the LC or the JSBD channel set matches the link channel.
     */
    private static boolean isJSDB_LC_Project(Context context) {
        return isLC_Project(context) || isJSBD_Project(context);
    }

    /**
     * Compares the channel the caller passes in, not a stored or local one.
     */
    public static boolean isBXDQ08Project(String channel) {
        return "66660008".equalsIgnoreCase(channel);
    }

    public boolean isJSDB_LC_Project() {
        return isJSDB_LC_Project(mContext);
    }

    /**
     * 计算车机推荐的镜像类型
     */
    private ProjectionType calculateRecommendType() {
        // NI connections always use VIRTUAL_MAP. Otherwise, a fixed true mirror wins, and else
        // split screen is used. Only VIRTUAL_MAP and SPLIT_SCREEN are written to
        // KEY_DEFAULT_PROJECTION_SCREEN_TYPE_62; TRUE_MIRROR leaves the stored value unchanged.
        if (mCarConnectType == ConnectType.NI) {
            ProjectionType screenType = ProjectionType.VIRTUAL_MAP;
            SpUtil.put(mContext, "KEY_DEFAULT_PROJECTION_SCREEN_TYPE_62", screenType.value());
            return screenType;
        } else {
            boolean mirror = isFixTrueMirror();
            if (mirror) {
                return ProjectionType.TRUE_MIRROR;
            } else {
                ProjectionType screenType = ProjectionType.SPLIT_SCREEN;
                SpUtil.put(mContext, "KEY_DEFAULT_PROJECTION_SCREEN_TYPE_62", screenType.value());
                return screenType;
            }
        }

    }

    /**
     * 计算车机通信连接类型
     */
    private ConnectType calculateCarConnectType() {
        // The connect type comes from client info; STANDARD is used when none has arrived.
        if (mClientInfo != null) {
            return mClientInfo.calculateCarConnectType();
        }

        return ConnectType.STANDARD;
    }

    /**
     * 是否为虚拟地图.
     */
    public boolean isVirtualMap() {
        // All three mode checks compare the type computed by inferProjectionScreenType, so each is
        // false before that runs.
        return getChannelMirrorType() == ProjectionType.VIRTUAL_MAP;
    }

    /**
     * 是否为Cover.
     */
    public boolean isCoverMode() {
        return getChannelMirrorType() == ProjectionType.SPLIT_SCREEN;
    }

    /**
     * 是否为投屏.
     */
    public boolean isMirrorMode() {
        return getChannelMirrorType() == ProjectionType.TRUE_MIRROR;
    }

    /**
     * 是否固定为投屏.
     */
    public boolean isFixTrueMirror() {
        // Three ordered cases. An SDK build with true-mirror support returns true without any
        // permission check. A car supporting floating mirror on a float-mirror build, or a car
        // reporting mirror mode 2, returns true unless projection permission is denied.
        if (BuildConfigBridge.getImpl().isSdk() && BuildConfigBridge.getImpl().supportTrueMirrorMode()) {
            return true;
        } else if (mClientInfo != null && mClientInfo.isSupportFloatingMirror()
                && BuildConfigBridge.getImpl().isPxcFloatMirror()) {
            return !MirrorUtils.denyProjectionPermission();
        } else {
            if (mClientInfo != null && mClientInfo.getMirrorMode() == 2) {
                return !MirrorUtils.denyProjectionPermission();
            }
        }

        return false;
    }

    /**
     * Looks only at mirror mode 2 from the car; unlike isFixTrueMirror, it checks neither build
     * flags nor projection permission.
     */
    public boolean isEcTrueMirror() {
        return mClientInfo != null && mClientInfo.getMirrorMode() == 2;
    }

    /**
     * The three checks test bits 0x01, 0x02 and 0x04 of getDisablePageInRVMap. Example: a value of
     * 5 gives true for call and message, and false for music.
     */
    public boolean isDisableInRVMapForCallPhone() {
        return mClientInfo != null && ((mClientInfo.getDisablePageInRVMap() & 0x01) == 0x01);
    }

    public boolean isDisableInRVMapForMusic() {
        return mClientInfo != null && ((mClientInfo.getDisablePageInRVMap() & 0x02) == 0x02);
    }

    public boolean isDisableInRVMapForMessage() {
        return mClientInfo != null && ((mClientInfo.getDisablePageInRVMap() & 0X04) == 0X04);
    }

    /**
     * 是否STANDARD车型
     */
    public boolean isStandardProduct() {
        // The product checks compare mCarConnectType, so each is false until
        // inferProjectionScreenType has set it.
        return mCarConnectType == ConnectType.STANDARD;
    }

    public boolean isDAProduct() {
        return mCarConnectType == ConnectType.DA;
    }

    public boolean isTWICCProduct() {
        return mCarConnectType == ConnectType.TWICC;
    }

    public boolean isFWNCCProduct() {
        return mCarConnectType == ConnectType.FWNCC;
    }

    public boolean isNiProduct() {
        return mCarConnectType == ConnectType.NI;
    }

    /**
     * Delegates to client info with the current type; 0 is returned when there is none.
     */
    public int getDisplayProductType(int currentType) {
        if (mClientInfo != null) {
            return mClientInfo.getDisplayProductType(currentType);
        }
        return 0;
    }

    /**
     * 轻车连接
     */
    public boolean isLHU() {
        return mCarConnectType == ConnectType.LIGHT_VEHICLE_ENGINE;
    }

    public boolean isDisableVR() {
        return mClientInfo != null && mClientInfo.isDisableVR();
    }

    /**
     * Removes every queued ECP_P2C_AUDIO_STOP with the same audio type as cmd, including cmd
     * itself if it is queued. Matches are collected first and removed in a second pass, so the
     * queue is not changed while iterating over it. Each removed command gets onRemove. All of
     * this happens under the mCmdQueue lock.
     */
    public void removeNotSendFromQueue(ECP_P2C_AUDIO_STOP cmd) {
        synchronized (mCmdQueue) {
            List<SendCmdProcessor> removeCmdList = new ArrayList<>();
            for (SendCmdProcessor sendCmd : mCmdQueue) {
                if (sendCmd instanceof ECP_P2C_AUDIO_STOP) {
                    if (cmd.getAudioType() == ((ECP_P2C_AUDIO_STOP) sendCmd).getAudioType()) {
                        removeCmdList.add(sendCmd);
                    }
                }
            }
            for (SendCmdProcessor cmdProcessor : removeCmdList) {
                mCmdQueue.remove(cmdProcessor);
                cmdProcessor.onRemove();
            }
        }
    }

    //当C2P 已连接时通知回调
    @Override
    protected synchronized void onConnect() {
        // The listener is told about the connection before the base class runs its own connect
        // handling.
        mPxcCallback.onPxcForCarConnectChanged(true);
        super.onConnect();
    }

    /**
     * Only the quit of the thread recorded by setClientInfo clears client info and notifies the
     * callback; quits of other control threads are ignored.
     */
    @Override
    public void onControlThreadQuit(long id) {
        if (mClientInfoThreadId == id) {
            mClientInfo = null;
            mClientInfoThreadId = -1;
            mPxcCallback.onClientInfoConnectionDisconnect();
            L.d(TAG, "clear client info!");
        }
    }

    @Override
    protected synchronized void onDisconnect() {
        // Order on disconnect: notify the listener, clear mirror state on the PXCForRV pair, drop
        // the audio routing flags, release the mic data handler, reset per-connection fields, and
        // then run the base disconnect.
        mPxcCallback.onPxcForCarConnectChanged(false);
        PXCService.getInstance(mContext).getPXCForRV().setMirrorState(false);
        disablePhoneAudioDownload2Car();
        mMicrecordDataInstance.release();
        reset();
        super.onDisconnect();
    }

    public void setEcAutoStart(boolean isEcAutoStart) {
        this.mIsEcAutoStart = isEcAutoStart;
    }

    public Boolean isEcAutoStart() {
        return mIsEcAutoStart;
    }

    public boolean isEnableDownloadLaneGuidancePicture() {
        return enableDownloadLaneGuidancePicture;
    }

    public void setEnableDownloadLaneGuidancePicture(boolean enableDownloadLaneGuidancePicture) {
        this.enableDownloadLaneGuidancePicture = enableDownloadLaneGuidancePicture;
    }

    /**
     * Clears HUD, audio, lane and road-picture flags, restores hudMaxNaviIcon to 19, and clears
     * the raw command list, auto-start and round-screen values. Client info, global and page
     * command lists, connect and projection types, auto Bluetooth switching, reversing, focus-loss
     * and foreground state are left unchanged.
     */
    protected void reset() {
        phoneTTSAudioDownload2Car = false;
        phoneVRAudioDownload2Car = false;
        phoneIMAudioDownload2Car = false;
        phoneMusicAudioDownload2Car = false;
        phoneHUDDownload2Car = false;
        phoneRoadPictureDownload2Car = false;
        enableDownloadLaneGuidancePicture = false;
        hudMaxNaviIcon = 19;
        cmdsDataList = null;
        mIsEcAutoStart = null;
        roundScreenPos = null;
        showParams = null;
        enabledPhoneMsg = false;
    }

    public boolean isEnabledPhoneMsg() {
        return enabledPhoneMsg;
    }

    public void setEnabledPhoneMsg(boolean enabledPhoneMsg) {
        this.enabledPhoneMsg = enabledPhoneMsg;
    }

    /**
     * Starts an echo test on the socket until it closes or the pair disconnects. Each round sends
     * a frame of a 4-byte little-endian length, a 16-byte MD5 of the payload, and the payload. It
     * then expects a frame in the same format back and checks the length range and the MD5. Any
     * failure ends the thread, and the socket is closed in finally.
     */
    public void startTestThread(final Socket targetSocket) {
        new Thread("send test " + targetSocket.getRemoteSocketAddress()) {
            @Override
            public void run() {
                int dataLength = 0;
                byte[] lengthBuffer = new byte[4];
                ByteBuffer lengthByteBuffer = ByteBuffer.wrap(lengthBuffer);
                lengthByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byte[] verify = new byte[16];
                // One 1 MiB buffer is reused for both the sent and the received payloads; both the
                // byte and int views read and write little-endian.
                byte[] data = new byte[1024 * 1024];
                ByteBuffer byteBuffer = ByteBuffer.wrap(data);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                IntBuffer intBuffer = byteBuffer.asIntBuffer();
                Random random = new Random();
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = targetSocket.getOutputStream();
                    in = targetSocket.getInputStream();
                    // Each round is a full send followed by a full receive, so the peer must
                    // answer every frame before the next one is sent.
                    while (isConnecting() && !targetSocket.isClosed()) {
                        dataLength = random.nextInt(1024 * 1024);
                        // Draws under 512 are skipped and redrawn, so payloads range from 512 to
                        // 1048575 bytes.
                        if (dataLength < 512) {
                            continue;
                        }
                        ((Buffer) intBuffer).rewind();
                        // The int view has just been rewound, so filling starts at byte 0 each
                        // round. The Buffer cast is the usual way to call rewind that also runs on
                        // older Java runtimes. One random int is repeated while i < dataLength -
                        // 4. Example: for 1000 bytes, 249 ints fill bytes 0 to 995, and bytes 996
                        // to 999 keep earlier contents.
                        int value = random.nextInt();
                        for (int i = 0; i < dataLength - 4; i += 4) {
                            intBuffer.put(value);
                        }
                        // The digest covers exactly dataLength bytes, matching what is written
                        // below.
                        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                        messageDigest.update(data, 0, dataLength);
                        byte[] digest = messageDigest.digest();
                        // An absolute put at index 0 leaves the buffer position untouched, so the
                        // same 4-byte array can be reused for reading the reply's length.
                        lengthByteBuffer.putInt(0, dataLength);
                        out.write(lengthBuffer);
                        out.write(digest);
                        out.write(data, 0, dataLength);
                        out.flush();


                        // receiveByteArray reports success as a boolean; only on true are the read
                        // bytes used.
                        if (CmdBaseHead.receiveByteArray(in, lengthBuffer.length, lengthBuffer)) {
                            int length = lengthByteBuffer.getInt(0);
                            // Rejects reply lengths outside 16 to 1048560 (1 MiB minus 16),
                            // keeping reads within the shared buffer.
                            if (length < 16 || length > 1024 * 1024 - 16) {
                                L.e(TAG, "receive wrong data length:" + length);
                                return;
                            }
                            // The 16-byte digest is read first, then the payload, which is hashed
                            // and compared byte by byte; the first mismatch ends the test.
                            if (CmdBaseHead.receiveByteArray(in, verify.length, verify)) {
                                if (CmdBaseHead.receiveByteArray(in, length, data)) {
                                    //receive complete
                                    messageDigest = MessageDigest.getInstance("MD5");
                                    messageDigest.update(data, 0, length);
                                    digest = messageDigest.digest();
                                    for (int i = 0; i < digest.length; i++) {
                                        if (digest[i] != verify[i]) {
                                            L.e(TAG, "receive data error!");
                                            return;
                                        }
                                    }
                                } else {
                                    L.e(TAG, "receive data error!");
                                    return;
                                }
                            } else {
                                L.e(TAG, "receive md5 error!");
                                return;
                            }
                        } else {
                            L.e(TAG, "receive head error!");
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including socket errors, is logged and ends the loop; errors
                    // while closing the socket in finally are ignored.
                    L.e(TAG, e);
                } finally {

                    try {
                        targetSocket.close();
                    } catch (IOException ioe) {
                    }
                }
            }
        }.start();
    }

    public ECP_C2P_QUERY_VR_TIPS getVrTips() {
        return vrTips;
    }

    public ProjectionType getChannelMirrorType() {
        return mProjectionScreenType;
    }

    public ECP_C2P_CLIENT_INFO getClientInfo() {
        return mClientInfo;
    }

    public List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> getCmdsDataGlobalList() {
        return cmdsDataGlobalList;
    }

    public List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> getCmdsDataList() {
        return cmdsDataList;
    }

    public ConnectType getConnectType() {
        return mCarConnectType;
    }

    public ECP_C2P_MICRECORD_DATA getMicRecordDataInstance() {
        return mMicrecordDataInstance;
    }

    /**
     * Always false; the type and cause arguments are not used.
     */
    public boolean needSwitchConnectType(int type, String cause) {
        return false;
    }

    public int getHudMaxNaviIcon() {
        return hudMaxNaviIcon;
    }

    public void setHudMaxNaviIcon(int hudMaxNaviIcon) {
        this.hudMaxNaviIcon = hudMaxNaviIcon;
    }

    /**
     * Both getters report the values stored by the last queued acquire command in
     * sendAcquireBtA2dpCommand.
     */
    public long getLastSendBtA2DPCmdTime() {
        return mLastSendBtA2DPCmdTime;
    }

    public boolean isLastOriginalPlaying() {
        return mLastOriginalPlaying;
    }

    public void setCmdsDataList(List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> cmdsDataList) {
        this.cmdsDataList = cmdsDataList;
    }


    public boolean isCarReversing() {
        return mCarReversing;
    }

    public void setCarReversing(boolean carReversing) {
        this.mCarReversing = carReversing;
    }

    public boolean isDownloadRoadPicture2Car() {
        return phoneRoadPictureDownload2Car;
    }

    public void setPhoneHudDownloadRoadPicture(boolean phoneRoadPictureDownload2Car) {
        this.phoneRoadPictureDownload2Car = phoneRoadPictureDownload2Car;
    }

    /**
     * Reads rate and channel back from the shared start command, so the callback gets the values
     * set by the most recent startCarMICRecord. The record callback gets recordStart here in
     * addition to the call made in startCarMICRecord.
     */
    public void onStartMicRecordSucceed() {
        ECP_P2C_START_CAR_MICRECORD startCarMicRecord = ECP_P2C_START_CAR_MICRECORD.getInstance(mContext);
        RecordCallBack recordCallBack = mMicrecordDataInstance.getRecordCallBack();
        if (recordCallBack != null) {
            recordCallBack.recordStart(startCarMicRecord.getDefaultSampleRate(), startCarMicRecord.getDefaultChannel());
        }
        if (mPxcCallback != null) {
            mPxcCallback.onStartMicRecordSucceed();
        }
    }

    /**
     * Runnable that clears isShotFocusLoss on the PXCForCar held by PXCService, not necessarily on
     * the instance that scheduled it.
     */
    private static class SetShortFocusLoss extends RunnableWithName {
        public SetShortFocusLoss() {
            super("setShotFocusLoss");
        }

        @Override
        public void run() {
            PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isShotFocusLoss = false;
        }
    }

    private boolean isShotFocusLoss;
    /**
     * A single instance, so removeExecuteDelay can cancel any pending clear before a new one is
     * scheduled.
     */
    private final SetShortFocusLoss loss = new SetShortFocusLoss();

    /**
     * Any pending clear is cancelled first. If the flag is set to true, it is cleared again after
     * 3000 ms. Example: true at t=0 and again at t=2000 clears at t=5000. Setting false cancels
     * the timer.
     */
    public void setShotFocusLoss(boolean isShotFocusLoss) {
        L.d(TAG, "setShotFocusLoss = " + isShotFocusLoss);
        this.isShotFocusLoss = isShotFocusLoss;
        CBThreadPoolExecutor.getThreadPoolExecutor().removeExecuteDelay(loss);
        if (isShotFocusLoss) {
            CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(loss, 3000);
        }
    }

    private boolean isForegroundState = true;

    /**
     * Reports foreground as true whenever the pair is not connected, whatever was last set.
     */
    public boolean isForegroundState() {
        if (isConnecting()) {
            return isForegroundState;
        } else {
            return true;
        }
    }

    public void setForegroundState(boolean forgroundState) {
        isForegroundState = forgroundState;
    }

    public boolean isSupportMediaTransportViaEC() {
        return mClientInfo != null && mClientInfo.isSupportMediaTransportViaEC();
    }

    /**
     * 获取投屏窗口位置信息.
     */
    @Deprecated
    public ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenShowParams getRoundScreenShowParams() {
        // Returns null until a position is set; explicit show parameters win, otherwise a new
        // RoundScreenShowParams is built from the position on every call.
        ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenPos pos = roundScreenPos;
        if (pos != null) {
            ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenShowParams params = showParams;
            if (params != null) {
                return params;
            }
            return new ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenShowParams(pos);
        }
        return null;
    }

    @Deprecated
    public void setRoundScreenPos(ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenPos roundScreenPos) {
        this.roundScreenPos = roundScreenPos;
    }

    public boolean isShotFocusLoss() {
        return isShotFocusLoss;
    }

    public void setPhoneHUDDownload2Car(boolean isPhoneHUDDownload2Car) {
        phoneHUDDownload2Car = isPhoneHUDDownload2Car;
    }

    public boolean isPhoneHUDDownload2Car() {
        return phoneHUDDownload2Car;
    }

    public void setPhoneTTSAudioDownload2Car(boolean isPhoneTTSAudioDownload2Car) {
        phoneTTSAudioDownload2Car = isPhoneTTSAudioDownload2Car;
    }

    public void setPhoneVRAudioDownload2Car(boolean isPhoneVRAudioDownload2Car) {
        phoneVRAudioDownload2Car = isPhoneVRAudioDownload2Car;
    }

    public boolean isSettingPhoneVRAudioDownload2Car() {
        return phoneVRAudioDownload2Car;
    }

    public void setPhoneIMAudioDownload2Car(boolean isPhoneIMAudioDownload2Car) {
        phoneIMAudioDownload2Car = isPhoneIMAudioDownload2Car;
    }
    public void setPhoneMusicAudioDownload2Car(boolean isPhoneMusicAudioDownload2Car) {
        phoneMusicAudioDownload2Car = isPhoneMusicAudioDownload2Car;
    }

    /**
     * 获取车机信息.
     */
    public ECP_C2P_CAR_INFO.CarDrivingModeStatus getDrivingMode() {
        // Falls back to Undefine when no car-info handler is present.
        if (mCarInfo != null) {
            return mCarInfo.getDrivingMode();
        }

        return ECP_C2P_CAR_INFO.CarDrivingModeStatus.Undefine;
    }

    /**
     * Tracks the control pipe state reported by onCtrlPipeConnected; atomic, so isC2PConnected can
     * be read from any thread.
     */
    private final AtomicBoolean onC2PConnected = new AtomicBoolean(false);

    @Override
    protected void onCtrlPipeConnected(boolean isConnected) {
        onC2PConnected.set(isConnected);
    }

    public boolean isC2PConnected() {
        return onC2PConnected.get();
    }

    /**
     * The first build variant uses 3 (bits 0x1 and 0x2), SDK builds use their configured value
     * with -1 as fallback, and other builds use -1. Example: 3 passes supportUsbConnect, but fails
     * supportWifiConnect and supportWifiDirectConnect.
     */
    public static int getDefaultSupportConnect() {
        if (BuildConfigBridge.getImpl().isFord()) {
            return 3;
        } else if (BuildConfigBridge.getImpl().isSdk()) {
            return BuildConfigBridge.getImpl().getSdkSupportConnect(DEFAULT_SUPPORT_CONNECT);
        } else {
            return DEFAULT_SUPPORT_CONNECT;
        }
    }

    /**
     * Reads the value stored by inferProjectionScreenType, falling back to the build default.
     */
    public static int getSupportConnect() {
        return SpUtil.getSupportConnect(getDefaultSupportConnect());
    }

    public static boolean supportWifiDirectFunc() {
        // The non-short-circuit | means supportQrConnect, and its preference read, always runs.
        boolean result = supportWifiDirectConnect(getSupportConnect()) | supportQrConnect();
        L.d(TAG, "supportWifiDirectFunc: " + result);
        return result;
    }

    /**
     * The first build variant uses 128, which is bit 0x80, so supportQrConnect is true under that
     * default.
     */
    public static int getDefaultSupportFunction() {
        if (BuildConfigBridge.getImpl().isFord()) {
            return 128;
        } else if (BuildConfigBridge.getImpl().isSdk()) {
            return BuildConfigBridge.getImpl().getSdkSupportFunction(DEFAULT_SUPPORT_FUNCTION);
        } else {
            return DEFAULT_SUPPORT_FUNCTION;
        }
    }

    /**
     * Reads the stored support-function value, falling back to the build default, and tests bit
     * 0x80. Example: 0x80 or 0x2080 give true; 0 gives false.
     */
    public static boolean supportQrConnect() {
        int supportFunction = getDefaultSupportFunction();
        supportFunction = SpUtil.getSupportFunction(supportFunction);
        boolean result = supportFunction != 0 && ((supportFunction & 0x80) == 0x80);
        return result;
    }

    /**
     * Same source as supportQrConnect, testing bit 0x2000.
     */
    public static boolean supportBleConnect() {
        int supportFunction = getDefaultSupportFunction();
        supportFunction = SpUtil.getSupportFunction(supportFunction);
        boolean result = supportFunction != 0 && (supportFunction & 0x2000) == 0x2000;
        return result;
    }

    public static boolean isSupportBTCallByHU() {
        int supportFunction = getDefaultSupportFunction();
        supportFunction = SpUtil.getSupportFunction(supportFunction);
        // Tests bit 0x100 of the stored or default support-function value.
        boolean result = (supportFunction & 0x100) == 0x100;
        L.d(TAG, "isSupportBTCallByHU: supportFunction=" + supportFunction + " ,result=" + result);
        return result;
    }

    public static boolean supportEPFileFunction() {
        int supportFunction = getDefaultSupportFunction();
        supportFunction = SpUtil.getSupportFunction(supportFunction);
        // Tests bit 0x100000 of the stored or default support-function value.
        boolean result = (supportFunction & 0x100000) == 0x100000;
        return result;
    }

    /**
     * -1 and 0 count as supporting every transport; otherwise bit 0x4 or bit 0x200 is needed.
     * Example: 0x204 gives true, while 0x3 gives false.
     */
    public static boolean supportWifiConnect(int supportConnect) {
        return supportConnect == DEFAULT_SUPPORT_CONNECT
                || supportConnect == DEFAULT_SUPPORT_FUNCTION
                || (supportConnect & 0x4) == 0x4
                || (supportConnect & 0x200) == 0x200;
    }

    /**
     * -1 and 0 count as supported; otherwise bit 0x8 is needed.
     */
    public static boolean supportWifiDirectConnect(int supportConnect) {
        return supportConnect == DEFAULT_SUPPORT_CONNECT || supportConnect == DEFAULT_SUPPORT_FUNCTION
                || (supportConnect & 0x8) == 0x8;
    }

    /**
     * Reads the client info of the PXCForCar held by PXCService; false when there is none.
     */
    public static boolean isWifiTransportType() {
        ECP_C2P_CLIENT_INFO clientInfo = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().getClientInfo();
        if (clientInfo != null) {
            return clientInfo.isWifiTransportType();
        } else {
            return false;
        }

    }

    /**
     * Reads the stored transportType preference, defaulting to 0.
     */
    public static int getTransportType() {
        return SpUtil.getInt(MainApplication.getInstance(), "transportType", 0);
    }

    /**
     * -1 and 0 count as supported; otherwise bit 0x1 or bit 0x2 is needed.
     */
    public static boolean supportUsbConnect(int supportConnect) {
        return supportConnect == DEFAULT_SUPPORT_CONNECT
                || supportConnect == DEFAULT_SUPPORT_FUNCTION
                || (supportConnect & 0x1) == 0x1
                || (supportConnect & 0x2) == 0x2;
    }

    /**
     * The channel checks in this group compare the client-info channel exactly, including case,
     * and are false without client info.
     */
    public boolean channelSD14() {
        return mClientInfo != null && "5414".equals(mClientInfo.getChannel());
    }

    public boolean channelSD17() {
        return mClientInfo != null && "5417".equals(mClientInfo.getChannel());
    }

    public boolean channelSD18() {
        return mClientInfo != null && "5418".equals(mClientInfo.getChannel());
    }

    public boolean channelLATD05() {
        return mClientInfo != null && "34505".equals(mClientInfo.getChannel());
    }

    public boolean channelDDP01() {
        return mClientInfo != null && "39201".equals(mClientInfo.getChannel());
    }

    public boolean channelJSBD28() {
        return mClientInfo != null && "29128".equals(mClientInfo.getChannel());
    }

    public boolean channelJSBD30() {
        return mClientInfo != null && "29130".equals(mClientInfo.getChannel());
    }

    /**
     * False only for the three listed car channels, compared ignoring case. Without client info,
     * the channel is the empty string, so the result is true.
     */
    public boolean isSpeakOKWhenSlaverCmdExecute() {
        String channel = "";
        if (mClientInfo != null) {
            channel = mClientInfo.getChannel();
        }

        // 根据车机返回的channel做特殊处理
        return !"30206".equalsIgnoreCase(channel)
                && !"30204".equalsIgnoreCase(channel)
                && !"4714".equalsIgnoreCase(channel);
    }

    /**
     * Returns just the tag, so log lines show the pair name rather than an object identity.
     */
    @Override
    public String toString() {
        return TAG;
    }
}

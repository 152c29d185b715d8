/*
 * Host-side contract through which the flexible screen module reaches the app. It covers device
 * records and associations, Bluetooth state and sending, media pickers, playback, navigation, and
 * per-device screen settings. For example, TextDisplayListener reads hasSize, getScreenSize, the
 * screen dimensions and getBleConnectState, then pushes data with sendMessage or sendFile. Longer
 * operations report back through TaskResult callbacks or the OnSendListener passed to sendFile.
 */
package com.lorrilin.flexiblescreen.component.imp;

import android.app.Activity;
import android.content.Context;

import com.pelnorex.thinkride.executor.TaskResult;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface PageAction {

    /**
     * 是否是debug模式
     */
    boolean isDebug();

    String getZhTraditional(Context context);

    int getLanguage();


    /**
     * 发送原始数据
     */
    void sendNormalData(String address);

    /**
     * 刷新配件
     */
    void refreshAssociated(String address);

    void autoGetInfo(IDbSqDevice deviceItem, String address);


    /**
     * May return null, as DefaultPageAction does.
     */
    List<? extends IDbSqDevice> getDeviceList();

    boolean checkDeviceConnected(IDbSqDevice item);

    List<? extends IDbSqDevice> getEcologyDeviceList(int deviceType);

    IDbSqDevice getFlexDevice(String address);

    void associatedDevice(IDbSqDevice mainDevice, IDbSqDevice associateDevice);

    void associatedEcologyDevice(IDbSqDevice mainDevice, IDbSqDevice associateDevice, boolean isGuide);

    void removeDevice(String address, long dbId, TaskResult<Boolean> result);

    boolean isAssociated(IDbSqDevice mainDevice, IDbSqDevice associateDevice);

    void queryAssociateDevice(IDbSqDevice deviceItem, TaskResult<IDbSqDevice> taskResult);


    /**
     * Sends one JSON command; TextDisplayListener uses it for action text on 64x64 and 64x32
     * screens.
     */
    void sendMessage(String address, JSONObject ledMessage);


    /**
     * 蓝牙连接状态改变
     */
    void onBleConnected(String address, int connect, int error);

    /**
     * 获取蓝牙连接状态
     */
    int getBleConnectState(String address);


    /**
     * 播放声音
     */
    void playSignalSound();

    void playTTS(String text);


    void buyImage(SignalImage signalImage, TaskResult<Integer> result);

    void openCamera(TaskResult<String> taskResult);

    String getFileProviderAuthority();

    void writeLog(String log);

    void openAlbum(TaskResult<String> taskResult);

    void downloadFile(String url, TaskResult<String> result);

    void sendLedData(String address, JSONArray data);


    void upgradeDone(String address);

    void playVideo(Activity context, String file, String address);

    /**
     * May return null; TextDisplayListener then stops before building any file.
     */
    Activity getRunningActivity();

    boolean hasOta(String mac);

    boolean upgradeEnabled(String mac);


    /**
     * Delivers a built FlexFile. Progress and outcome arrive as status codes on the listener,
     * which TextDisplayListener maps to progress, moving to the next device, or resuming normal
     * data.
     */
    void sendFile(String address, FlexFile file, OnSendListener listener);

    int getBlePackageLen();

    int getFlashVer(String address);


    void onContinueProcess(String address);

    int getCustomPlayStatus(String address);

    /**
     * 发送自定义播放状态
     */
    boolean controlCustomPlayStatus(String address, int status);

    /**
     * TextDisplayListener skips any device for which this is false before it asks for the size.
     */
    boolean hasSize(String address);

    boolean speechTextEnabled();

    void startSpeechVoice(String format);


    boolean onSceneData(String address, int index, List<Integer> speeds);

    //获取flex缓存当前显示网址的key
    String getCacheSceneKey();

    boolean onScreenSize(String address, String size);

    /**
     * The returned string selects both the ScreenType and the pixel converter in
     * TextDisplayListener.
     */
    String getScreenSize(String address);

    boolean isFlexPhaseI(String address);

    int getUseScene(String address);

    void updateUseScene(String address, String scene, int useScene, String version);


    IDbSqDevice makeEmptyDevice();

    /**
     * 校验自定义播放状态
     */
    boolean onCustomPlayStatus(String address, int status);

    void gotoAboutDevice(Context context, String address);

    int getScreenWidth(String address);

    int getScreenHeight(String address);

    void gotoSetting(Context context, String address, String alias, String model, String deviceId, int bleConnect, String version);

    void gotoKeyPair(Context context, String address, String version);

    void openVoiceAssistant(Context context);


    void onAdasState(String address, boolean open);

    void onTireState(String address, boolean open);

    void onMotorSignal(String address, int locate, int num);

    void onActionCloseSignal(String address);

    void onActionSignal(String address, int locate, int num);
}

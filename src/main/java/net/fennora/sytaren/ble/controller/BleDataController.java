/*
 * Lazily created singleton that turns device commands into actions. Each command is forwarded to
 * BleBridge, recorded in a capability record, or passed to the registered listeners. When the
 * connected HUD has one fixed UUID, time and weather go out as three sends two seconds apart on
 * main-looper handlers, weather then repeats every four hours, and altitude is not sent on
 * request. Shared flags and counters allow each burst only once, until release() resets them and
 * removes the pending posts.
 */
package net.fennora.sytaren.ble.controller;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import net.fennora.sytaren.ble.BleDispatcher;
import net.fennora.sytaren.ble.bean.ConsumeOilHistoryInfo;
import net.fennora.sytaren.ble.listener.OnBleToAppCallBack;
import net.fennora.sytaren.ble.model.Packet;
import net.fennora.sytaren.ble.model.PacketAppMessageRequest;
import net.fennora.sytaren.ble.model.PacketSyncTimeResponse;
import net.fennora.sytaren.bluetooth.bean.IDevice;
import net.fennora.sytaren.bridge.BleBridge;
import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.TimeUtils;

public class BleDataController {
    private static final String TAG = "BleDataController";
    /**
     * Volatile so the double-checked read in get() never sees a partly built instance.
     */
    private static volatile BleDataController instance;


    /**
     * Drives the repeating ten-minute altitude send; created on the first startTimingMission().
     */
    private Handler althandler;

    private Handler sendAltFistHandler;
    private Handler sendWeatherFistHandler;

    private int currentAltitude;

    /**
     * Records what the device asked for: phone-call and keyboard flags, plus the app codes from an
     * app-message request.
     */
    private VANCapability capabilities = new VANCapability();
    private boolean needCloseNotify = false;
    /**
     * Counts weather requests in compatible mode, stopping at 2; reaching 2 switches notifications
     * off once.
     */
    private int weatherRecvTime = 0;

    // 回调接口集合
    private final List<OnBleToAppCallBack> listeners = new ArrayList();

    /**
     * The lock is taken only while no instance exists; the second null check stops two racing
     * threads from each creating one.
     */
    public static BleDataController get(){
        if(instance == null) {
            synchronized (BleDataController.class) {
                if(instance == null)instance = new BleDataController();
            }
        }
        return instance;
    }

    /**
     * Sets the shared Packet byte order to not big-endian whenever a controller is constructed.
     */
    public BleDataController() {
        Packet.setBigEndian(false);
    }

    public void addListener(OnBleToAppCallBack listener) {
        listeners.add(listener);
    }

    public void removeListener(OnBleToAppCallBack listener) {
        listeners.remove(listener);
    }


    public void onReceiveVanReportSupportMode(  ) {
        if (listeners != null) {
            for (OnBleToAppCallBack callBack : listeners) {
                callBack.onReceiveVanReportSupportMode();
            }
        } else {
            L.e(TAG, "listeners = null");
        }
    }

    public void verifyResult(boolean success, String message) {
        if (listeners != null) {
            for (OnBleToAppCallBack callBack : listeners) {
                callBack.verifyResult(success, message);
            }
        } else {
            L.e(TAG, "listeners = null");
        }
    }

    public void onBleHandShakeResponse(String info) {
        if (listeners != null) {
            for (OnBleToAppCallBack callBack : listeners) {
                callBack.onBleHandsInfo(info);
            }
        } else {
            L.e(TAG, "listeners = null");
        }
    }

    /**
     * Forwards the app codes to the bridge unchanged; no capability state is updated here.
     */
    public void sendVanReportSupportMode( byte[] appCodes ) {
        BleBridge.getImpl().sendVanReportSupportMode(appCodes);
    }

    /**
     * Compatible devices get one three-send burst, skipped once it has finished; other devices get
     * one sendSyncTime() per call.
     */
    public void commandSyncTime() {
        if (needCompatible()) {
            if(syncTimeBeenSent) {
                return;
            }else {
                sendSyncTimeFirst();
            }
        } else {
            sendSyncTime( );
        }
    }

    public void commandWeather() {
        if (needCompatible()) {
            // Example: the first call moves the count from 0 to 1, the second from 1 to 2 and
            // closes notify, and later calls leave it at 2.
            if (weatherRecvTime <= 1) {
                weatherRecvTime++;
                if (weatherRecvTime == 2) {
                    closeNotify();
                }
            }
            // Once the burst has finished, nothing more is sent here; the four-hour timer started
            // below keeps weather going.
            if(weatherBeenSent ) return;
            sendWeatherFirst( );
            startWeatherTimeMission();
        } else {
            sendWeatherLive();
        }
    }

    public void commandLocation() {
        sendLocation();
    }

    public void commandAltitude() {
        // Compatible devices get no altitude on request.
        if (!needCompatible()) {
            sendAltitude(false);
        }
    }

    public void commandCompass() {
        sendCompass();
    }

    public void commandPhoneRing() {
        capabilities.phoneCall = true;
    }

    /**
     * Precondition: packet must be a PacketAppMessageRequest, or the cast throws
     * ClassCastException.
     */
    public void commandAppMessage(Packet packet) {
        capabilities.appCodes = ((PacketAppMessageRequest) packet).getAppCodes();
    }

    public void commandKeyboard() {
        capabilities.keyboard = true;
    }

    /**
     * Hands the same map to every listener; a listener must not add or remove listeners during
     * this callback while the list is being iterated.
     */
    public void commandVan(HashMap<Byte, Integer> keyValue) {
        for(OnBleToAppCallBack listener: listeners){
            listener.onChanged(keyValue);
        }
    }

    public void commandConsumeOilHistory(String jsonData) {
        saveConsumeOilHistory(GsonUtils.parseArray(jsonData, ConsumeOilHistoryInfo.class));
    }

    public void commandConsumeOilHistory(List<ConsumeOilHistoryInfo> saveList) {
        saveConsumeOilHistory(saveList);
    }



    private void closeNotify() {
        L.d(TAG, "closeNotify()");
        BleDispatcher.get().switchNotify(false);
    }



    private boolean weatherTiming = false;
    /**
     * Returns early while weatherTiming is set, so no second chain is queued; the first timed send
     * comes one full period later.
     */
    private void startWeatherTimeMission(){
        if (weatherTiming) {
            return;
        }
        if (weatherHandler == null) {
            weatherHandler = new Handler(Looper.getMainLooper());
        }
        weatherTiming = true;
        weatherHandler.postDelayed(weatherRunnable,weatherSenddelay);
    }

    /**
     * 4 × 3,600,000 ms = 14,400,000 ms, which is four hours.
     */
    private int weatherSenddelay = 4 * 3600000;

    private Handler weatherHandler;
    /**
     * Sends and then reposts itself, so it repeats until stopWeatherTimeMission() removes the
     * pending post.
     */
    private Runnable weatherRunnable = new Runnable() {
        @Override
        public void run() {
            sendWeatherLive();
            weatherHandler.postDelayed(weatherRunnable, weatherSenddelay);
        }
    };

    private void stopWeatherTimeMission(){
        if(weatherHandler != null && weatherRunnable != null){
            weatherTiming = false;
            weatherHandler.removeCallbacks(weatherRunnable);
        }
    }

    private boolean  weatherBeenSent = false;
    private int weatherSendTimes = 0;

    /**
     * The counter check lets only the first call start a burst, even before weatherBeenSent turns
     * true.
     */
    private void sendWeatherFirst(){
        if(weatherSendTimes > 0) return;
        if(sendWeatherFistHandler == null){
            sendWeatherFistHandler = new Handler(Looper.getMainLooper());
        }
        sendWeatherFistHandler.post(sendWeatherFistRunnable);
    }



    /**
     * Sends at 0, 2 and 4 seconds while the count goes 1, 2, 3; on reaching 3 it stops reposting
     * and marks the burst done.
     */
    private Runnable sendWeatherFistRunnable = new Runnable(){
        @Override
        public void run() {
            sendWeatherLive();
            weatherSendTimes++;
            L.d(TAG, "weatherSendTimes == " +weatherSendTimes);
            if(weatherSendTimes >= 3){
                weatherBeenSent = true;
                sendWeatherFistHandler.removeCallbacks(this);
            }else{
                sendWeatherFistHandler.postDelayed(this,2000);
            }
        }
    };

    /**
     * 天气
     */
    void sendWeatherLive( ){
        BleBridge.getImpl().sendWeatherLive();
    }

    /**
     * 同步位置信息
     */
    void sendLocation( ){
        BleBridge.getImpl().sendLocation();
    }


    void sendCompass( ) {}

    private boolean syncTiming = false;
    private Handler syncHandler;
    /**
     * 183,300 ms, about three minutes and three seconds between timed syncs.
     */
    private int syncDelay =  183300;
    private Runnable syncTimeRunnable = new Runnable() {
        @Override
        public void run() {
            sendSyncTime();
            syncHandler.postDelayed(syncTimeRunnable,syncDelay);
        }
    };


    private Handler syncTimeFistHandler;
    private int syncTims = 0;
    /**
     * Same three-send pattern as the weather burst: sends at 0, 2 and 4 seconds, then sets
     * syncTimeBeenSent.
     */
    private Runnable syncTimeFistRunnable = new Runnable(){
        @Override
        public void run() {
            sendSyncTime();
            syncTims++;
            L.d(TAG, "syncTims == " +syncTims);
            if(syncTims >= 3){
                syncTimeBeenSent = true;
                syncTimeFistHandler.removeCallbacks(this);
            }else{
                syncTimeFistHandler.postDelayed(this,2000);
            }
        }
    };

    private void startSyncTimeMission(){
        if (syncTiming) {
            return;
        }
        if (syncHandler == null) {
            syncHandler = new Handler(Looper.getMainLooper());
        }
        syncTiming = true;
        syncHandler.postDelayed(syncTimeRunnable,syncDelay);
    }

    private void stopSyncTimeMission(){
        if(syncHandler != null && syncTimeRunnable != null){
            syncTiming = false;
            syncHandler.removeCallbacks(syncTimeRunnable);
        }
    }

    private boolean  syncTimeBeenSent = false;

    /**
     * A syncTims value above zero means a burst has started, so later calls do nothing until
     * release() sets it back to zero.
     */
    private void sendSyncTimeFirst(){
        if(syncTims > 0) return;
        if(syncTimeFistHandler == null){
            syncTimeFistHandler = new Handler(Looper.getMainLooper());
        }
        syncTimeFistHandler.post(syncTimeFistRunnable);
    }

    private void sendSyncTime(){
        L.d(TAG, "sendSyncTime() ");
        TimeZone timeZone = TimeZone.getDefault();
        // Adds the zone's raw offset to UTC millis to get local wall-clock time; the raw offset
        // excludes daylight saving, so UTC+8 always adds 28,800,000 ms.
        PacketSyncTimeResponse response = new PacketSyncTimeResponse(System.currentTimeMillis() + timeZone.getRawOffset());
    }

    private boolean  altitudeBeenSent = false;

    private void sendAltitude(boolean isOrigin){
       BleBridge.getImpl().sendAltitude(isOrigin);
    }

    public synchronized void clearConsumeOilHistoryCache() {
        saveList.clear();
    }

    /**
     * Accumulates every history entry received since the last clear.
     */
    private final List<ConsumeOilHistoryInfo> saveList = new ArrayList<>();
    /**
     * Appends new entries (null adds nothing). The whole buffer is sent as one JSON array only
     * when the last entry's date is today; otherwise the entries wait for a later call.
     */
    void saveConsumeOilHistory(List<ConsumeOilHistoryInfo> list) {
        Gson gson = new Gson();

        if (list != null) {
            saveList.addAll(list);
        }
        if (saveList.size() > 0  && TimeUtils.isToday(saveList.get(saveList.size() - 1).getDate())) {
            L.d(TAG, "saveList  == " + new Gson().toJson(saveList));
            BleBridge.getImpl().saveConsumeOilHistory(gson.toJson(saveList));
        }
    }

    /**
     * 600,000 ms, which is ten minutes between timed altitude sends.
     */
    private int delay = 600000;
    private boolean startTiming = false;
    private Runnable altTimeRunnable = new Runnable() {
        @Override
        public void run() {
            sendAltitude(false);
            althandler.postDelayed(altTimeRunnable, delay);
        }
    };

    public void startTimingMission(){
        if (startTiming) {
            return;
        }
        if (althandler == null) {
            althandler = new Handler(Looper.getMainLooper());
        }
        startTiming = true;
        althandler.postDelayed(altTimeRunnable,delay);
    }

    public void stopAltTimingMission(){
        if(althandler != null && altTimeRunnable != null){
            startTiming = false;
            althandler.removeCallbacks(altTimeRunnable);
        }
    }

     private  int altSendTimes = 0;
     private void sendAltFirst(){
         if(altSendTimes > 0) return;
         if(sendAltFistHandler == null){
             sendAltFistHandler = new Handler(Looper.getMainLooper());
         }
         sendAltFistHandler.post(sendAltFistRunnable);
     }


    /**
     * Sends with isOrigin true, unlike the timed sends, three times two seconds apart, then sets
     * altitudeBeenSent.
     */
    private Runnable sendAltFistRunnable = new Runnable(){
        @Override
        public void run() {
            sendAltitude(true);
            altSendTimes++;
            L.d(TAG, "sentAltTimes == " +altSendTimes);
            if(altSendTimes >= 3){
                altitudeBeenSent = true;
                sendAltFistHandler.removeCallbacks(this);
            }else{
                sendAltFistHandler.postDelayed(this,2000);
            }
        }
    };




    public void commandTheme() {}

    /**
     * Zeroes the burst counters and flags so each burst can run again, removes pending burst
     * posts, stops the three timers, resets the notify count and clears the buffer.
     */
    public void release() {
        altitudeBeenSent = false;
        syncTimeBeenSent = false;
        weatherBeenSent = false;
        weatherSendTimes = 0;
        syncTims = 0;
        altSendTimes = 0;
        if (sendWeatherFistHandler != null) {
            sendWeatherFistHandler.removeCallbacks(sendWeatherFistRunnable);
        }
        if (syncTimeFistHandler != null) {
            syncTimeFistHandler.removeCallbacks(syncTimeFistRunnable);
        }
        if (sendAltFistHandler != null) {
            sendAltFistHandler.removeCallbacks(sendAltFistRunnable);
        }
        stopSyncTimeMission();
        stopWeatherTimeMission();
        stopAltTimingMission();
        resetNotifyState();
        clearConsumeOilHistoryCache();
    }

    public void resetNotifyState(){
        weatherRecvTime = 0;
    }

    /**
     * True only when the connected HUD device's uuid string equals the fixed UUID below; this
     * chooses between burst and direct sending throughout the class.
     */
    private boolean needCompatible() {
        // 如果是老设备了
        IDevice connectedDevice = BleDispatcher.get().getHudConnectedDevice();
        L.d(TAG, "needCompatible  device == " + connectedDevice);
        // A missing device or uuid gives null, and TextUtils.equals treats null as unequal to the
        // string, so the result is false.
        String connectedDeviceUUID = (connectedDevice == null || connectedDevice.uuid == null) ? null : connectedDevice.uuid.toString();
        return  TextUtils.equals(connectedDeviceUUID, "0000ffd1-0000-1000-8000-00805f9b34fb");
    }


    /**
     * Static nested holder for the requested capabilities; appCodes stays null until an
     * app-message request arrives.
     */
    static private class VANCapability {
        public boolean phoneCall = false;
        public int[] appCodes;
        public boolean keyboard = false;
    }

}

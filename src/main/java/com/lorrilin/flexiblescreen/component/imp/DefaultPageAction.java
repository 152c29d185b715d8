/*
 * Fallback PageAction in which almost every method does nothing. It returns false, 0, null, or ""
 * from getCacheSceneKey and getScreenSize. The only method with an effect is sendFile, which logs
 * its arguments. None of the TaskResult callbacks is ever invoked, and the OnSendListener is never
 * called back, so callers waiting on them get no answer. With this class in place,
 * TextDisplayListener sends nothing: hasSize is false for every device, getBleConnectState never
 * returns 1, and getRunningActivity is null.
 */
package com.lorrilin.flexiblescreen.component.imp;

import android.app.Activity;
import android.content.Context;

import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultPageAction implements PageAction {


    private static final String TAG = "DefaultPageAction";


    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getZhTraditional(Context context) {
        return null;
    }

    @Override
    public int getLanguage() {
        return 0;
    }

    @Override
    public void sendNormalData(String mac) {

    }

    @Override
    public void refreshAssociated(String mac) {

    }

    @Override
    public void autoGetInfo(IDbSqDevice device, String uid) {

    }

    @Override
    public List<? extends IDbSqDevice> getDeviceList() {
        return null;
    }

    @Override
    public boolean checkDeviceConnected(IDbSqDevice device) {
        return false;
    }

    @Override
    public List<? extends IDbSqDevice> getEcologyDeviceList(int deviceType) {
        return null;
    }

    @Override
    public IDbSqDevice getFlexDevice(String mac) {
        return null;
    }

    @Override
    public void associatedDevice(IDbSqDevice device, IDbSqDevice associateDevice) {

    }

    @Override
    public void associatedEcologyDevice(IDbSqDevice device, IDbSqDevice associateDevice, boolean isGuide) {

    }

    @Override
    public void removeDevice(String mac, long type, TaskResult<Boolean> result) {

    }

    @Override
    public boolean isAssociated(IDbSqDevice device, IDbSqDevice bleDevice) {
        return false;
    }

    @Override
    public void queryAssociateDevice(IDbSqDevice device, TaskResult<IDbSqDevice> result) {

    }

    @Override
    public void sendMessage(String mac, JSONObject data) {

    }

    @Override
    public void onBleConnected(String mac, int connect, int error) {

    }

    @Override
    public int getBleConnectState(String mac) {
        return 0;
    }

    @Override
    public void playSignalSound() {

    }

    @Override
    public void playTTS(String text) {

    }

    @Override
    public void buyImage(SignalImage signalImage, TaskResult<Integer> result) {

    }

    @Override
    public void openCamera(TaskResult<String> result) {

    }

    @Override
    public String getFileProviderAuthority() {
        return null;
    }

    @Override
    public void writeLog(String log) {

    }

    @Override
    public void openAlbum(TaskResult<String> result) {

    }

    @Override
    public void downloadFile(String url, TaskResult<String> result) {

    }

    @Override
    public void sendLedData(String mac, JSONArray ledData) {

    }

    @Override
    public void upgradeDone(String mac) {

    }

    @Override
    public void playVideo(Activity context, String videoUrl, String mac) {

    }

    @Override
    public Activity getRunningActivity() {
        return null;
    }

    @Override
    public boolean hasOta(String mac) {
        return false;
    }

    @Override
    public boolean upgradeEnabled(String mac) {
        return false;
    }

    @Override
    public void sendFile(String mac, FlexFile flexFile, OnSendListener listener) {
        LogWrapper.e(TAG, "默认接口，无操作::" + mac + " - " + flexFile + " - " + listener);
    }

    @Override
    public int getBlePackageLen() {
        return 0;
    }

    @Override
    public int getFlashVer(String mac) {
        return 0;
    }

    @Override
    public void onContinueProcess(String mac) {

    }

    @Override
    public int getCustomPlayStatus(String mac) {
        return 0;
    }

    @Override
    public boolean controlCustomPlayStatus(String mac, int status) {
        return false;
    }

    @Override
    public boolean hasSize(String mac) {
        return false;
    }

    @Override
    public boolean speechTextEnabled() {
        return false;
    }

    @Override
    public void startSpeechVoice(String text) {

    }

    @Override
    public boolean onSceneData(String mac, int index, List<Integer> max) {
        return false;
    }

    @Override
    public String getCacheSceneKey() {
        return "";
    }

    @Override
    public boolean onScreenSize(String mac, String size) {
        return false;
    }

    @Override
    public String getScreenSize(String mac) {
        return "";
    }

    @Override
    public boolean isFlexPhaseI(String mac) {
        return false;
    }

    @Override
    public int getUseScene(String mac) {
        return 0;
    }

    @Override
    public void updateUseScene(String mac, String value, int flags, String cache) {

    }

    @Override
    public IDbSqDevice makeEmptyDevice() {
        return null;
    }

    @Override
    public boolean onCustomPlayStatus(String mac, int status) {
        return false;
    }

    @Override
    public void gotoAboutDevice(Context context, String mac) {

    }

    @Override
    public int getScreenWidth(String mac) {
        return 0;
    }

    @Override
    public int getScreenHeight(String mac) {
        return 0;
    }

    @Override
    public void gotoSetting(Context context, String mac, String alias, String model, String address, int bleConnect, String version) {
    }

    @Override
    public void gotoKeyPair(Context context, String mac, String version) {

    }

    @Override
    public void openVoiceAssistant(Context context) {

    }

    @Override
    public void onAdasState(String address, boolean open) {

    }

    @Override
    public void onTireState(String address, boolean open) {

    }

    @Override
    public void onMotorSignal(String address, int locate, int num) {

    }

    @Override
    public void onActionCloseSignal(String address) {

    }

    @Override
    public void onActionSignal(String address, int locate, int num) {

    }
}

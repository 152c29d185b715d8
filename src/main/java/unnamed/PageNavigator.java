/*
 * Implements the SDK's page-jump interface: each entry point checks its preconditions, then starts
 * an activity or calls a helper, and returns silently when a check fails. Most entries first call
 * isSdkReady, which only blocks in SDK debug mode, and the account-related ones also stop when
 * LoginUtil.requireLogin returns true. Device-dependent pages read the current device from
 * ConnectHelper and choose a target from its DeviceFunction flags. The field isFirmwareOta is
 * shared state: isDeviceAvailable writes it and toPageDeviceOtaInfo reads it right after, so that
 * call order must be kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.common.SQNavigationManage;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.device.DeviceSettingActivity;
import com.cytefen.thinkride.ft.home.go.GoSummaryActivity;
import com.cytefen.thinkride.ft.home.mine.permission.CheckPermissionsActivity;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.ota.update.about.AboutEquipmentActivity;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;
import com.cytefen.thinkride.ft.record.AIRidingRecordListActivity;
import com.cytefen.thinkride.ft.record.RidingRecordListActivity;
import com.cytefen.thinkride.ft.settings.appnotify.AppNotifyActivity;
import com.cytefen.thinkride.ft.tire.monitor.TirePressureMonitorActivity;
import com.cytefen.thinkride.ft.wallpaper.WallpaperPreviewActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.imp.ISQPages;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;

public class PageNavigator implements ISQPages {

    /**
     * Set as a side effect of isDeviceAvailable, from the BLE hardware flag or from the OTA
     * connection info; it is only meaningful after that call.
     */
    public boolean isFirmwareOta;

    @Override
    public void toPageMessageNotification(Activity activity) {
        if(!isSdkReady()){
            return;
        }
        if(LoginUtil.requireLogin()){
            return;
        }
        AppNotifyActivity.start(activity);
    }

    @Override
    public void toPageMapNavigation(Activity activity) {
        if(!isSdkReady()){
            return;
        }
        if(LoginUtil.requireLogin()){
            return;
        }
        // With GPS off, the method returns without opening anything.
        if(!LocationUtils.isOpenGPS(activity)){
            return;
        }
        // When location permission is missing, navigateMap runs from the permission prompt's
        // callback instead, so navigation starts only once that runnable is invoked.
        if(PermissionHelper.hashLocationPermission(activity)){
            navigateMap(activity);
        }else {
            PermissionHelper.showWhenUsingLocation(activity, new Runnable() {
                @Override
                public void run() {
                    navigateMap(activity);
                }
            });
        }
    }

    @Override
    public void toPageDeviceConnect(Activity activity,Runnable connectListener) {
        if(!isSdkReady()){
            return;
        }
        if(LoginUtil.requireLogin()){
            return;
        }
        // No page is opened here; after the checks, the caller's own runnable performs the connect
        // step.
        connectListener.run();
    }

    @Override
    public void toPagePermissionDetection(Activity activity) {
        if(!isSdkReady()){
            return;
        }
        CheckPermissionsActivity.start(activity);
    }

    @Override
    public void toRideRecordPage(Context context) {
        if(!isSdkReady()){
            return;
        }
        SqDevice sqDevice = ConnectHelper.getInstance().getCurrentDevice();
        // Without a current device the local ride list is shown. A device whose function flags say
        // its data is on the server gets the AI record list for its id, and any other device gets
        // the local list.
        if (sqDevice == null){
            RidingRecordListActivity.launch(context);
        }else {
            DeviceFunction deviceFunction = DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey());
            if (deviceFunction.isServerData()){
                AIRidingRecordListActivity.startWithDevice(context, sqDevice.getDeviceId().longValue());
            }else {
                RidingRecordListActivity.launch(context);
            }
        }
    }

    @Override
    public void toDeviceSettingPage(Context context, String functionKey) {
        if(!isSdkReady()){
            return;
        }
        DeviceSettingActivity.start(context,null, functionKey);
    }

    @Override
    public void toGoPage(Activity activity) {
        if(!isSdkReady()){
            return;
        }
        // 153 is the request code handed to startForResult, so the caller's result handling must
        // match it.
        GoSummaryActivity.startForResult(activity, 153);
    }

    @Override
    public void toTirePressurePage(Context context) {
        if(!isSdkReady()){
            return;
        }
        SqDevice sqDevice = ConnectHelper.getInstance().getCurrentDevice();
        // target is 2 when the current device has a tire warning and 1 otherwise; with no device,
        // mac stays null and tpConfigType keeps 2.
        int target = DeviceViewHelper.hasTireWarning(sqDevice)?2:1;
        String mac = null;
        int tpConfigType = 2;
        if (sqDevice != null){
            DeviceFunction deviceFunction = DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey());
            // A device whose functions disable tire pairing opens no page at all.
            if (deviceFunction.isDisableTirePair()){
                return;
            }
            mac = sqDevice.getMac();
            tpConfigType = sqDevice.getTpConfigType();
        }
        TirePressureMonitorActivity.start(context, target, mac, tpConfigType);

    }

    @Override
    public void startLocationService(Context context) {
        if(!isSdkReady()){
            return;
        }
        SQNavigationManage.getNavigation().initNavigation(context);
    }

    @Override
    public void toDvrPage(boolean isPlayMode) {
        if(!isSdkReady()){
            return;
        }
        SQDeviceModel deviceModel = SQSdk.getSQDataOperator().getCurrentDeviceModel();
        if(null==deviceModel){
            return;
        }
        String mac= deviceModel.getDeviceMac();
        String tuc= deviceModel.getDeviceTuc();
        // Play mode passes 2 as the last argument and any other call passes 0; the remaining
        // arguments are the same.
        if (isPlayMode) {
            DvrWrapper.getInstance().startDvrHomePage(mac,tuc,0,false, 2);
        }else {
            DvrWrapper.getInstance().startDvrHomePage(mac,tuc,0,false, 0);
        }
    }

    @Override
    public void toPageDeviceOtaInfo(Activity activity) {
        if(!isSdkReady()){
            return;
        }
        if(LoginUtil.requireLogin()){
            return;
        }
        // The OTA info page needs a current device that is active and has an available OTA
        // channel. isDeviceAvailable also refreshes isFirmwareOta, which is passed on below.
        SqDevice sqDevice=ConnectHelper.getInstance().getCurrentDevice();
        if(null==sqDevice){
            return;
        }
        if(!ConnectHelper.isDeviceActive(sqDevice)){
            return;
        }
        if(!isDeviceAvailable(sqDevice)){
            return;
        }

        AboutEquipmentActivity.start(activity,sqDevice.getTuc(),isFirmwareOta, HomeHelper.getBoolFlag(sqDevice.getTuc()));
    }

    @Override
    public void finishActivitySpecifyClasStop(Activity activity) {
        // Neither this method nor toWallpaperPreviewPage calls isSdkReady.
        ThinkRideApp.finishActivitiesNotOf(activity);
    }

    @Override
    public void toWallpaperPreviewPage(Context context, String wallpaperCode, String themeVersion) {
        WallpaperPreviewActivity.launch(context, wallpaperCode, themeVersion, null);
    }

    /**
     * 启动导航
     */
    public final void navigateMap(Activity activity){
        if(!isSdkReady()){
            return;
        }
        // A navigation already in progress is resumed; otherwise route planning opens for the
        // current device.
        if(ThinkRideApp.getInstance().isInNavi()){
            SQNavigationManage.getNavigation().toNavigation(activity);
        }else {
            SQNavigationManage.getNavigation().toMapRoute(activity,ConnectHelper.getInstance().getCurrentDevice());
        }
    }

    /**
     * 判断设备OTA通道是否可用
     * @param sqDevice 设备信息
     * @return true=可用，否则不可用
     */
    public final boolean isDeviceAvailable(SqDevice sqDevice){
        // Two sources are tried in order. A BLE connection for the mac is checked first: its
        // control state 1 means available, and isFirmwareOta is set from its hardware flag even
        // when the state is not 1.
        BleConnectWrapper bleConnectWrapper=ConnectHelper.getInstance().getDataDevice(sqDevice.getMac());
        if(null!=bleConnectWrapper){
            int otaFlag= bleConnectWrapper.getDeviceData().getCtrlState();
            isFirmwareOta=bleConnectWrapper.getDeviceData().getHardwareFlag()==1;
            if(otaFlag==1){
                return true;
            }
        }

        // 验证OTA通道
        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
        // The OTA connection counts only if it matches the device by mac or by id, and then the
        // OTA handler's flag must be 1. isFirmwareOta is then overwritten from the connection
        // info. Every other case returns false.
        if(deviceWrapper.isOtaConnected()){
            if (TextUtils.equals(sqDevice.getMac(), deviceWrapper.getDeviceMac()) || sqDevice.getId().longValue() == deviceWrapper.getDeviceId()) {
                int otaFlag = OtaMessageHandler.getIsOta();
                isFirmwareOta = ConnectionInfo.INFO.getIs_firmware_ota() == 1;
                if(otaFlag==1){
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isSdkReady(){
        // Only in SDK debug mode is initialisation checked, with a toast when it is missing;
        // otherwise every call is treated as ready.
        if(SQSdk.isDebug()){
            boolean isInitSdk = SQSdk.isInit();
            if(!isInitSdk){
                Toasty.show(ThinkRideApp.getApplication(),"请先初始化SDK");
            }
            return isInitSdk;
        }else {
            return true;
        }
    }
}

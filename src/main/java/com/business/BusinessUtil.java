/*
 * Central switch for product-specific home, link, mine and guide behaviour and feature flags. Most
 * methods check BusinessComponent.getBusinessImp() and return the override's answer whenever one
 * is registered, even a null one. Otherwise they fall back to a built-in default, either a
 * constant, a fresh default object or PackageChecker.isSdkOrWeb(). The device-based checks,
 * getRunningActivity and isHomeBannerEnable never consult the override. isShowTire and
 * showQuickView decide from the SqDevice's ecology type and its DeviceFunction instead.
 */
package com.business;

import android.app.Activity;
import android.content.Context;

import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;

import unnamed.LinkLayoutBusiness;
import unnamed.PackageChecker;
import unnamed.ThinkRideApp;
import unnamed.UrlConfig;

public class BusinessUtil {
    /**
     * 获取启动页
     * */
    public static Class<? extends Activity> getGuideActivity(){
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getGuideActivity();
        }
        return ThinkRideApp.getBootPageClass();
    }

    /**
     * 获取首页UI
     * */
    public static HomeBusinessImp getHomeBusinessImp(){
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getHomeBusinessImp();
        }
        // A new default object is created per call, so its cached device adapter belongs only to
        // that object; callers needing one adapter must keep the returned instance.
        return new DefaultHomeBusinessImp();
    }

    /**
     * 获取首页地图默认显示大小
     * */
    public static double getHomeMapZoomLevel(){
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getHomeMapZoomLevel();
        }
        // Default map zoom when no override is registered.
        return 14;
    }

    /**
     * 设备连接UI
     * */
    public static LinkBusinessImp getLinkBusinessImp(){
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getLinkBusinessImp();
        }
        // Also a new object per call, like the home default.
        return new LinkLayoutBusiness();
    }

    /**
     * 我的页面
     * */
    public static MineBusinessImp getMineBusinessImp(){
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getMineBusinessImp();
        }
        return new DefaultMineBusinessImp();
    }
    /**
     * 获取Paypal的沙盒clientId
     * */
    public static String getPaypalSandbox(){

        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getPaypalSandbox();
        }
        // With no override, callers get an empty client id rather than null.
        return "";
    }
    /**
     * 获取Paypal的正式clientId
     * */
    public static String getPaypalLive(){
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getPaypalLive();
        }
        return "";
    }
    /**
     * 获取隐私政策网址，可传入application或activity context
     * */
    public static String getPrivacyPolicyUrl(Context context) {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getPrivacyPolicyUrl();
        }
        // The context argument is unused; the link is the UrlConfig protocol base with a fixed
        // page path appended directly.
        return UrlConfig.getProtocolUrl()+
                "lorrilin/privacyPolicy.html";
    }
    /**
     * 获取 Provider Authority
     * */
    public static String getProviderAuthority(){
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getProviderAuthority();
        }
        // For package name "a.b" this gives "a.b.provider".
        return ThinkRideApp.getApplication().getPackageName() + ".provider";
    }
    /**
     * 获取当前运行界面
     * */
    public static Activity getRunningActivity() {
        // Not overridable; reads the top activity that the application instance tracks.
        return ThinkRideApp.getInstance().getTopActivity();
    }
    /**
     * 获取用户协议网址，可传入application或activity context
     * */
    public static String getUserProtocolUrl(Context context) {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().getUserProtocolUrl();
        }
        return UrlConfig.getProtocolUrl() +
                "lorrilin/userPolicy.html";
    }

    /**
     * 是否启动引导
     * */
    public static boolean guideEnabled() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().guideEnabled();
        }
        // The guide is on by default, while login and logout below default to off.
        return true;
    }

    /**
     * 是否支持app升级
     * */
    public static boolean isAppUpgradeEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isAppUpgradeEnable();
        }
        return true;
    }

    /**
     * 首页关闭
     * */
    public static boolean isHomeCloseExit() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isHomeCloseExit();
        }
        return false;
    }

    /**
     * 是否激活首页头部提示动作
     * */
    public static boolean isHomeTopMenuEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isHomeTopMenuEnable();
        }
        return true;
    }

    /**
     * 登录页是否显示视频动画，默认显示
     * */
    public static boolean isLoadVideoAnimation() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isLoadVideoAnimation();
        }
        return true;
    }

    /**
     * 得到是否激活登录
     * */
    public static boolean isLoginEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isLoginEnable();
        }
        return false;
    }

    /**
     * 得到是否激活注销界面
     * */
    public static boolean isLoginOutEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isLoginOutEnable();
        }
        return false;
    }

    /**
     * 是否激活地图触点事件
     * */
    public static boolean isMapContactViewEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isMapContactViewEnable();
        }
        return false;
    }

    /**
     * 地图是否受限
     * */
    public static boolean isMapLimited() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isMapLimited();
        }
        return false;
    }

    /**
     * 是否为主APP
     * */
    public static boolean isMasterApp() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isMasterApp();
        }
        // Without an override, isMasterApp, isUserInfoEnable, motorNavEnabled and
        // rideShareLogoEnabled all follow PackageChecker.isSdkOrWeb(), so these four flags change
        // together.
        return PackageChecker.isSdkOrWeb();
    }

    /**
     * 是否支持操作说明
     * */
    public static boolean isOperationInstructionsEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isOperationInstructionsEnable();
        }
        return false;
    }

    /**
     * 得到是否启用权限检查页
     * */
    public static boolean isPermissionCheckEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isPermissionCheckEnable();
        }
        return false;
    }

    /**
     * 是否显示胎压
     * */
    public static boolean isShowTire(SqDevice mUnitInfo) {
        // With no device yet, tire pressure is shown; ecology type 4 hides it; otherwise the
        // device function looked up by the device's function key decides.
        if(mUnitInfo==null){
            return true;
        }
        if(mUnitInfo.getEcologyType()==4){
            return false;
        }
        return DeviceFunctionManager.get(mUnitInfo.getDeviceFunctionKey()).isTirePressure();
    }
    /**
     * 是否为展示的车载数据
     * */
    public static boolean isShowcasingCarData(SqDevice device) {
        if(device ==null){
            return false;
        }
        if(device.getEcologyType()==4){
            return false;
        }
        int type= DeviceFunctionManager.get(device.getDeviceFunctionKey()).getHomeTop();
        // True only for homeTop 3 or 5, e.g. 3 gives true while 6 or 1 give false.
        return type !=6&&(type==3||type==5);
    }
    /**
     * 是否为展示的骑行数据
     * */
    public static boolean isShowcasingCycling(SqDevice device) {
        if(device ==null){
            return false;
        }
        if(device.getEcologyType()==4){
            return false;
        }
        int type=DeviceFunctionManager.get(device.getDeviceFunctionKey()).getHomeTop();
        // True for any homeTop except 3, 5 and 6. For a non-null, non-type-4 device this never
        // agrees with isShowcasingCarData, and type 6 makes both false.
        return type !=6&&type !=3&&type !=5;
    }

    /**
     * 得到是否激活车辆信息
     * */
    public static boolean isSupportCarInfoEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isSupportCarInfoEnable();
        }
        return false;
    }

    /**
     * 得到是否激活首页加油按钮
     * */
    public static boolean isSupportHomeOil() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isSupportHomeOil();
        }
        return false;
    }

    /**
     * 是否支持用户信息
     * */
    public static boolean isUserInfoEnable() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().isUserInfoEnable();
        }
        return PackageChecker.isSdkOrWeb();
    }

    /**
     * 是否支持摩托车导航
     * */
    public static boolean motorNavEnabled() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().motorNavEnabled();
        }
        return PackageChecker.isSdkOrWeb();
    }

    /**
     * 外部LOGO
     * */
    public static boolean rideShareLogoEnabled() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().rideShareLogoEnabled();
        }
        return PackageChecker.isSdkOrWeb();
    }

    /**
     * 显示首页地图气泡
     * */
    public static boolean showHomeMapPop() {
        if(BusinessComponent.getBusinessImp()!=null){
            return BusinessComponent.getBusinessImp().showHomeMapPop();
        }
        return true;
    }

    /**
     * 是否需要显示快接入口
     * */
    public static boolean showQuickView(SqDevice mUnitInfo) {
        // The package check comes first, so outside SDK/web builds the result is false even for a
        // null device.
        if(!PackageChecker.isSdkOrWeb()){
            return false;
        }
        if(mUnitInfo==null){
            return true;
        }
        if(mUnitInfo.getEcologyType()==4){
            return false;
        }
        // The final decision goes to ThinkRideApp's diff business, not the registered override.
        return ThinkRideApp.getDiffBusiness().supportShortcut();
    }

    /**
     * 是否启用首页横幅
     * */
    public static boolean isHomeBannerEnable() {
        // Fixed off, with no override hook.
        return false;
    }


}

package com.lorrilin.tbox.component.imp;

import android.app.Activity;
import android.content.Context;

import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.tbox.ft.sim.SimCardInfoActivity;

import java.util.List;

/**
 * Navigation hooks the host app implements. The component opens its pages through these methods
 * instead of starting them itself.
 */
public interface PageAction {

    /**
     * 更新 tbox 页面数据
     */
    void updateTBoxView();

    /**
     * 打开 告警地图页面
     *
     * @param context
     * @param deviceNo
     * @param title
     * @param allWarnines
     * @param targetIndex
     * @param targetWarningLevel
     * @param alarmCount
     * @param time
     * @param showChooseWarning
     */
    void toSecurityWarningMapPage(Context context, String deviceNo, String title, List<SecurityWarning> allWarnines, int targetIndex, int targetWarningLevel, int alarmCount, int pageFrom, long time, boolean showChooseWarning);

    /**
     * 协议
     *
     * @param activity
     * @param type
     * @param url
     */
    void toProtocolPage(Activity activity, int type, String url);

    /**
     * 围栏设置
     *
     * @param activity
     * @param deviceNo
     * @param fenceOnOff
     * @param fenceRadius
     * @param fenceCenterLatitude
     * @param fenceCenterLngLatitude
     * @param SQFenceGcj02
     */
    void toFenceSetPage(Activity activity, String deviceNo, int fenceOnOff, int fenceRadius, double fenceCenterLatitude, double fenceCenterLngLatitude, int SQFenceGcj02);

    /**
     * 游侠列表
     *
     * @param context
     * @param sqDevice
     */
    void toAIRidingRecordListPage(Context context, IDbSqDevice sqDevice);

    /**
     * 锁车后的位置
     *
     * @param context
     * @param deviceNo
     * @param securityLocation
     */
    void toVechiveLocationPage(Context context, String deviceNo, SecurityLocation securityLocation);

    /**
     * 告警页面是否要显示微信推送的测试
     *
     * @return
     */
    boolean supportWechatWarning();

    /**
     * sim 卡充值
     * @param context
     * @param deviceNo 当前选中设备的 deviceId ,可能为空
     * @param imei 当前选中设备的 imei,可能为空
     * @param isAllowOperer 是否允许 切换另外一台车
     */
    void toSimCardInfoShopActivity(Activity context, String deviceNo, String imei, boolean isAllowOperer);

    /**
     * 检测通知权限
     * @param activity
     */
    void checkPostNotification(Activity activity);

    /**
     * The default methods below do nothing, so a host overrides only the pages it supports.
     * Calling a hook that is not overridden has no effect.
     */
    default void toLoginPage(Activity activity){

    }
    default void toCheckPermissActivity(Activity activity){

    }
    default void toCheckPermissLocation(Activity activity){

    }
    default void toAccountSecurityActivity(Activity activity){

    }
    
    default void toWebPage(Activity activity,String headerTitle){

    }
    
    /**
     * Payment hooks are optional like the others. Without an override, the SIM card page gets no
     * payment action.
     */
    default void simPay(SimCardInfoActivity context, String payType, String orderId, String payload){

    }

    default void simPayConfirmResult(SimCardInfoActivity context , String orderId,String result){

    }
}

/*
 * Declares a central-control view that overrides every showing, hiding, data and dialog callback
 * of HomeCentralControl with an empty body. Callers can hold it wherever a HomeCentralControl is
 * expected, and those calls leave the page unchanged and open no dialog. Inherited members that
 * are not overridden, such as onClick, refreshText and initTBoxWarningView, still run the base
 * code.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.data.oem.security.bean.TBoxInfo;

import unnamed.HomeAbility;

/**
 * 中控视图的空实现。
 */
public class DHomeCentralControl extends HomeCentralControl {
    /**
     * Passes the page and ability straight to HomeCentralControl, so mAbility and mContext are set
     * as in the base class.
     */
    public DHomeCentralControl(PageBaseView pageView, HomeAbility organizerAbility) {
        super(pageView, organizerAbility);
    }

    /**
     * 展示中控视图。
     *
     * @param showBleUnlock 是否展示 蓝牙钥匙
     * @param showTBox      是否展示 T-Box状态
     * @param showBattery   是否展示 车机电池信息
     */
    @Override
    public void showCentralControlView(boolean showBleUnlock, boolean showTBox, boolean showBattery) {

    }

    /**
     * 隐藏中控视图。
     */
    @Override
    public void hideCentralControlView() {

    }

    /**
     * 显示蓝牙钥匙状态
     *
     * @param isSupportDigitalKey 是否支持数字钥匙功能
     * @param isConnected         手机端数字钥匙连接状态
     */
    @Override
    public void showBluetoothKeyStatus(boolean isSupportDigitalKey, boolean isConnected) {
    }

    /**
     * 展示未查阅异常信息提示。
     */
    @Override
    public void showVehicleAlarmNotReading(int alarmCount) {

    }

    /**
     * Does nothing, so the distance text keeps whatever visibility it already had.
     */
    @Override
    public void hideVehicleDistance(boolean isHide) {

    }

    /**
     * Ignores the T-Box data, so the signal, battery, time, status and distance views are not
     * updated.
     */
    @Override
    public void onDataTBox(TBoxInfo info, boolean lock, String time, String distance, boolean distanceHide) {

    }

    /**
     * 展示强制唤醒弹窗。
     *
     * @param onConfirmClickListener 唤醒点击回调。
     */
    @Override
    public void showForcedWakeUpReminder(NormalDialog.OnConfirmClickListener onConfirmClickListener) {

    }

    /**
     * Shows no lost-mode dialog, so the confirm listener is never called from here.
     */
    @Override
    public void showModeLoseControlFailRemind(boolean isLocation, NormalDialog.OnConfirmClickListener onConfirmClickListener) {

    }
}

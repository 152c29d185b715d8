package com.lorrilin.tbox.centercontrol.digitalkey.mvp;

import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.tbox.centercontrol.entity.DigitalKeyDetailEntity;

/**
 * The digital key pages share DigitalKeySettingPresenter and override only the results they show.
 */
public class DigitalKeySettingContract {

    public interface View extends IBaseView {

        /**
         * 数字钥匙详情
         */
        default void onGetDigitalKeyDetail(DigitalKeyDetailEntity entity) {
        }

        /**
         * 数字钥匙设置结果
         */
        default void onSetDigitalKeyResult(boolean success) {
        }

        /**
         * 蓝牙设置无感解锁开关结果
         */
        default void onBleSetBTKeyState(boolean success, int state) {
        }

        /**
         * 蓝牙设置感应距离结果
         */
        default void onBleSetBTKeyDistance(boolean success) {
        }

        /**
         * 设备连接状态
         */
        default void onDeviceConnectState(int connectState) {
        }
    }
}

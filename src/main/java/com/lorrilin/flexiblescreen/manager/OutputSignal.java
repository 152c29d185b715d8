/*
 * Tracks, for one device address, the last active body, navigation and custom signal codes and
 * turns each incoming action code into a result code. calcSignal routes codes by range to
 * calcCarSignal or calcNavSignal. Those methods store a new non-zero code; on a zero code they
 * return the stored code so the caller can switch it off. A main-thread handler sends an off
 * command for the stored body or navigation signal when message 1 or 2 arrives. release cancels
 * those pending messages.
 */
package com.lorrilin.flexiblescreen.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.PageAction;

/**
 * @Description:缓存所有待发的信号
 */
public class OutputSignal {

    //设备mac地址
    public String bleAddress;
    //设备车身信号
    public int carSignal;
    public int carState;
    //设备导航信号
    public int navSignal;
    public int navState;
    //设备定制信号
    public int customSignal;
    public long sendTime;
    /**
     * Message 1 turns off carSignal and message 2 turns off navSignal, each by passing state 0 to
     * the page action; other codes are ignored.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 1: 车身信号超时, 2: 导航信号超时, 均发送关闭
            switch (msg.what) {
                case 1: {
                    LogWrapper.e("OutputSignal", "柔性屏车身信号超时，发送关闭!!" + bleAddress + " - " + sendTime);
                    PageAction pageAction = FlexScreenComponent.getPageAction();
                    pageAction.onActionSignal(bleAddress, carSignal, 0);
                    break;
                }
                case 2: {
                    LogWrapper.e("OutputSignal", "柔性屏导航信号超时，发送关闭!!" + bleAddress + " - " + sendTime);
                    PageAction pageAction = FlexScreenComponent.getPageAction();
                    pageAction.onActionSignal(bleAddress, navSignal, 0);
                    break;
                }
            }
        }
    };

    public OutputSignal(String bleAddress) {
        // With navSignal at -1, the first navigation close code yields -1 and then sets navSignal
        // to 0.
        this(bleAddress, -1, System.currentTimeMillis());
    }

    public OutputSignal(String bleAddress, int navSignal) {
        this(bleAddress, navSignal, System.currentTimeMillis());
    }

    public OutputSignal(String bleAddress, int navSignal, long sendTime) {
        this.bleAddress = bleAddress;
        this.navSignal = navSignal;
        this.sendTime = sendTime;
    }

    //计算信号, 未知信号返回-1
    public int calcSignal(int naviAction, int naviMeter, boolean isNavAllow) {
        switch (naviAction) {
            case 0: //车身信号
            case 1:
            case 2:
            case 3:
            case 4:
                return calcCarSignal(naviAction, naviMeter);
            case 5:
                // When navigation is not allowed, code 5 is returned unchanged and no navigation
                // state is stored.
                return isNavAllow ? calcNavSignal(naviAction, naviMeter) : naviAction;
            case -2: //导航信号
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return calcNavSignal(naviAction, naviMeter);
            case 1001: //定制信号
            case 1002:
            case 1003:
            case 1004:
            case 1005:
                // Codes 1001 to 1005 are remembered as customSignal. Code 1006 passes through
                // without being stored, and any unlisted code, such as 6, gives -1.
                this.customSignal = naviAction;
                return naviAction;
            case 1006:
                return naviAction;
        }
        return -1;
    }

    //计算导航信号, 收到0时返回需关闭的原信号
    public int calcNavSignal(int navCode, int navState) {
        LogWrapper.e("OutputSignal", "信号数据::" + navCode + " - " + navState + " - " + toString());
        // -2 is treated as the navigation close code 0.
        navCode = navCode == -2 ? 0 : navCode;
        // Closing when nothing is active yields -1. Closing an active signal returns the old code
        // and resets the code and state; e.g. navSignal 8 followed by code -2 returns 8 and leaves
        // navSignal at 0.
        if (navCode == 0 && navSignal == 0) {
            return -1;
        } else if (navCode == 0) {
            int resultSign = navSignal;
            navSignal = navCode;
            this.navState = 0;
            return resultSign;
        } else {
            navSignal = navCode;
            this.navState = navState;
            return navCode;
        }
    }

    //计算车身信号, 收到0时返回需关闭的原信号
    public int calcCarSignal(int carCode, int carState) {
        LogWrapper.e("OutputSignal", "信号数据::" + carCode + " - " + carState + " - " + toString());
        // Body signals follow the same rules. Starting from carSignal 0, code 3 with state 50 is
        // stored and 3 is returned. A following code 0 returns 3 and clears both fields, and a
        // second 0 returns -1.
        if (carCode == 0 && carSignal == 0) {
            return -1;
        } else if (carCode == 0) {
            int resultSign = carSignal;
            carSignal = carCode;
            this.carState = 0;
            return resultSign;
        } else {
            carSignal = carCode;
            this.carState = carState;
            return carCode;
        }
    }


    public void release() {
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String toString() {
        return "OutputSignal{" +
                "bleAddress='" + bleAddress + '\'' +
                ", carSignal=" + carSignal +
                ", carState=" + carState +
                ", navSignal=" + navSignal +
                ", navState=" + navState +
                ", customSignal=" + customSignal +
                ", sendTime=" + sendTime +
                ", mHandler=" + messageHandler +
                '}';
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public int getCustomSignal() {
        return customSignal;
    }

    public void setCustomSignal(int customSignal) {
        this.customSignal = customSignal;
    }
}

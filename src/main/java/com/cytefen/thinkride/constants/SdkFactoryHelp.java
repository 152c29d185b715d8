/*
 * Static helpers that pass SDK credentials into AuthManager and push the current function-option
 * flags to the registered listener.
 */
package com.cytefen.thinkride.constants;

import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQFunctionOptionChangeListener;

import unnamed.AuthManager;
import unnamed.SQInterfaceImpl;

public class SdkFactoryHelp {
    private static String mSqFactory;
    private static String mSqKey;

    public static void setSqFactory(String path) {
        AuthManager.setAuthToken(path);
    }

    public static void setSqKey(String key) {
        AuthManager.setAuthKey(key);
    }

    /**
     * 将功能列表的数据通知外层
     */
    public static void notifyChange() {
        // The cast requires the operator returned by SQSdk to be an SQInterfaceImpl; any other
        // implementation throws ClassCastException here, before the null check.
        SQFunctionOptionChangeListener listener = ((SQInterfaceImpl) SQSdk.getSQInterfaceOperator()).getFunctionOptionListener();
        if (listener != null) {
            // All six flags are re-read from SQSdk.getSQFunctionOptions() and sent on each call,
            // whether or not they changed; with no listener registered, nothing is sent.
            listener.onModelIsShowDeviceListChange(SQSdk.getSQFunctionOptions().isModelIsShowDeviceList());
            listener.onModelIsShowMapChange(SQSdk.getSQFunctionOptions().isModelIsShowMap());
            listener.onModelIsShowRideStartChange(SQSdk.getSQFunctionOptions().isModelIsShowRideStart());
            listener.onModelIsShowTirePressureChange(SQSdk.getSQFunctionOptions().isModelIsShowTirePressure());
            listener.onModelIsShowDvr(SQSdk.getSQFunctionOptions().isModelIsShowDvr());
            listener.onModelIsScreenSaver(SQSdk.getSQFunctionOptions().isModelIsShowScreenSaver());
        }
    }

}

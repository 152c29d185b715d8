package net.fennora.sytaren.common.bluetoothpair;

import net.fennora.sytaren.theme.Theme;

public interface BluetoothAutoLinkHelper {

    boolean cancelable();

    boolean canceledOnTouchOutside();

    boolean onConnected();

    void onCreate();

    void onDisconnected();

    void onDismiss(int currentV);

    void onShow();

    void onStateChange();

    void onThemeChanged(Theme theme);

    void onTimeOut();

    void runShowAnimator();

}

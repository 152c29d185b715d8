package net.fennora.sytaren.dialog;

public interface OnSelectFennoraListener {

    void onBleClick();

    void onScanClick();

    void onUsbClick();

    void onWifiClick();

    void onWifiDirectClick();

}

package net.fennora.sytaren.ble.listener;

public interface OnBleToAppCallBack {
}

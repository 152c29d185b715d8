package net.fennora.sytaren.ble.listener;

import java.util.HashMap;

/**
 * What the HUD tells the app over BLE.
 */
public interface OnBleToAppCallBack {
    /** The HUD asked which modes the phone supports. */
    void onReceiveVanReportSupportMode();

    void verifyResult(boolean success, String message);

    void onBleHandsInfo(String info);

    /** The HUD's values changed, by key. */
    void onChanged(HashMap<Byte, Integer> keyValue);
}

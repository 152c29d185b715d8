package net.fennora.sytaren.common.base;

/**
 * Wi-Fi Direct connection through a scanned QR code. Holds the listener the caller of a QR
 * connect hands in.
 */
public class WifiDirectConnectHelper {

    /**
     * Steps of one QR connect attempt. onStart comes first; the attempt then ends with either
     * onConnectSuccess or onError. The two show* calls ask the caller whether the connecting side
     * should show its own loading and pairing dialogs.
     */
    public interface OnQrConnectResultListener {
        void onFindDevice(String name);

        void onStart();

        boolean showLoadingDialog();

        boolean showPairDialog();

        void onConnectSuccess();

        void onError(int code, String msg);
    }
}

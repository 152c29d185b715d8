package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.wifiap.ScanQRCodeActivity;
import com.cytefen.thinkride.ft.wifiap.connecting.WIfiConnectingActivity;
import com.cytefen.thinkride.util.ShowDialogUtil;

/**
 * Opens the QR scanner for the device hotspot from any page and joins the scanned network.
 * The code reads "...?ssid&password[&type=N]"; type 1 joins through the connecting page, any
 * other code shows the hotspot info for a manual join.
 */
public class WifiScanQRCodeHelper {
    public static final int REQUEST_CODE_SCAN = 111;

    private final Activity activity;
    private boolean scanning;

    public WifiScanQRCodeHelper(Activity activity) {
        this.activity = activity;
    }

    public void startScan() {
        scanning = true;
        ScanQRCodeActivity.start(activity, REQUEST_CODE_SCAN);
    }

    /**
     * A result that arrives after this is ignored.
     */
    public void stopScan() {
        scanning = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SCAN || !scanning) {
            return;
        }
        scanning = false;
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        String res = extras == null ? null : extras.getString("SCAN_RESULT");
        if (res == null || res.lastIndexOf("&") <= 0) {
            Toasty.show(activity, R.string.wifi_api_not_support);
            return;
        }
        String[] apInfo = res.substring(res.lastIndexOf("?") + 1).split("&");
        if (apInfo.length < 2 || TextUtils.isEmpty(apInfo[0]) || TextUtils.isEmpty(apInfo[1])) {
            Toasty.show(activity, R.string.wifi_ap_info_invalid, 1);
            return;
        }
        if (apInfo.length >= 3 && parseType(apInfo[2]) == 1) {
            WIfiConnectingActivity.start7(activity, 2, apInfo[0], apInfo[1]);
        } else {
            ShowDialogUtil.showApConfigInfoDialog(activity, apInfo[0], apInfo[1], null);
        }
    }

    private int parseType(String param) {
        String[] split = param.split("=");
        if (split.length < 2) {
            return 0;
        }
        try {
            return Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

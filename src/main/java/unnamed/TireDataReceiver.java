/*
 * Logs each tire-status reading as JSON and, only while a user is logged in, stores it in
 * AppStateManager under the device mac.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;

public class TireDataReceiver implements TireStatusListener {
    @Override
    public void onResult(String mac, TireStatus tireStatus) {
        LogWrapper.i("TireDataReceiver", "处理胎压数据：" + new Gson().toJson(tireStatus));
        if (!AppStateManager.isLoggedIn()) return;
        AppStateManager.putSession(mac, tireStatus);
    }
}

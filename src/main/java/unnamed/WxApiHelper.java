package unnamed;

import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WxApiHelper {
    public IWXAPI wxApi;

    /**
     * The shared IWXAPI is read once, here. Later changes in ThinkRideApp are not seen.
     */
    public WxApiHelper() {
        wxApi = ThinkRideApp.getInstance().getWxApi();
    }

    public void handleWxIntent(Intent intent, IWXAPIEventHandler handler) {
        wxApi.handleIntent(intent, handler);
    }
}

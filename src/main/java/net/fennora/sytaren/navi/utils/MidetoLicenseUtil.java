package net.fennora.sytaren.navi.utils;

import net.fennora.sytaren.common.entity.EcMotoAuthUser;
import net.fennora.sytaren.common.httpapi.BaseJsonHttpResponseListener;
import net.fennora.sytaren.common.httpapi.api.GaoDeBindingInfoHttp;
import net.fennora.sytaren.common.httpapi.request.GaoDeBindingInfoRequest;
import net.fennora.sytaren.common.httpapi.response.GaoDeBindingInfoResponse;
import net.fennora.sytaren.utils.L;

/** Tells the server that a motorcycle navigation licence was bound to this car for the user. */
public class MidetoLicenseUtil {
    private static final String TAG = "MidetoLicenseUtil";

    public void reportBindSuccess(EcMotoAuthUser user, String deviceID, String phoneID, String deviceName, String channel) {
        GaoDeBindingInfoRequest request = new GaoDeBindingInfoRequest();
        request.formatData("bind_success", deviceID, phoneID, channel,
                user == null ? null : user.getUserId(), user == null ? null : user.getNickName(), deviceName);
        GaoDeBindingInfoHttp http = new GaoDeBindingInfoHttp();
        http.setBody(request);
        http.setOnJsonHttpResponseListener(new BaseJsonHttpResponseListener<GaoDeBindingInfoResponse>() {
            @Override
            public void onSuccess(GaoDeBindingInfoResponse response, String msg) {
                L.d(TAG, "reportBindSuccess() done: " + msg);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                L.e(TAG, "reportBindSuccess() failed: " + msg);
            }
        });
        http.post();
    }
}

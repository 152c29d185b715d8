package net.fennora.sytaren.common.httpapi;

import net.fennora.sytaren.common.httpapi.response.CommonResponse;
import net.fennora.sytaren.common.httpapi.response.GaoDeBindingInfoResponse;

public interface BaseJsonHttpResponseListener {

    void onFailure(Throwable e, String msg);

    void onFailure(Throwable throwable, String rawJsonData);

    void onSuccess(CommonResponse commonResponse, String rawJsonData);

    void onSuccess(GaoDeBindingInfoResponse response, String msg);
}

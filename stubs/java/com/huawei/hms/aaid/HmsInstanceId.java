/*
 * Stand-in for Huawei HMS's HmsInstanceId (com.huawei.hms:push, not served). There is no HMS Core
 * here, so a token request fails with ApiException, as it does on a device without HMS Core.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** Status code: HMS Core is not available. */
    public static final int CODE_HMS_UNAVAILABLE = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(CODE_HMS_UNAVAILABLE, "HMS Core not available");
    }
}

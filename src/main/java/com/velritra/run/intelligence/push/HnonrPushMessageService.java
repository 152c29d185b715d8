/*
 * Receives Honor push SDK callbacks: each new push token is logged and stored through
 * PrefsUtil.saveRegId, and received data messages get an empty handler.
 */
package com.velritra.run.intelligence.push;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;

public class HnonrPushMessageService extends HonorMessageService {

    @Override
    public void onNewToken(String pushToken) {
        LogUtil.i("zxu_push_honor","--------------------------------pushToken:"+pushToken);
        PrefsUtil.saveRegId(pushToken);
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
    }
}

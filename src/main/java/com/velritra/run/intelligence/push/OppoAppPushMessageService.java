/*
 * Subclasses the HeyTap DataMessageCallbackService and passes each data message, with its original
 * context, to the SDK's own handling.
 */
package com.velritra.run.intelligence.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppPushMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
    }

}

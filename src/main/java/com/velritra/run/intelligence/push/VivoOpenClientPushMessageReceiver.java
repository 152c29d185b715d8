/*
 * Subclass of the vivo push SDK's OpenClientPushMessageReceiver with no overrides.
 */
package com.velritra.run.intelligence.push;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoOpenClientPushMessageReceiver extends OpenClientPushMessageReceiver {
}

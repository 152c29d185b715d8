package net.fennora.sytaren.ec;

import android.app.Activity;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.EcActivity;
import net.fennora.sytaren.common.base.mirror.DialogFactory;

/**
 * Closes what the projection showed once the user disconnected it.
 */
public class ReflectUtil {

    /** Dismisses the projection's dialogs and leaves its main screen when it is on top. */
    public static void onEcDisconnect() {
        DialogFactory.dismissAll();
        Activity top = ActivityStackManager.getInstance().getTopActivity();
        if (top instanceof EcActivity) {
            top.finish();
        }
    }
}

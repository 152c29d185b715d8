package net.fennora.sytaren.mirror;

import android.content.Context;
import android.content.Intent;

import net.fennora.sytaren.utils.L;

/**
 * The phone card: opens the phone's dialer.
 */
public class MirrorPhoneCard {

    public static void topClick(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            L.e("MirrorPhoneCard", e);
        }
    }
}

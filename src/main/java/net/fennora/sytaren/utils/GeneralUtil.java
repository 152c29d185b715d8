package net.fennora.sytaren.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

public class GeneralUtil {

    /**
     * Cancels the target's image load; nothing when the activity it belongs to is gone.
     */
    public static void onClearTarget(Context context, Target<?> target) {
        if (context == null || target == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context.getApplicationContext()).clear(target);
    }
}

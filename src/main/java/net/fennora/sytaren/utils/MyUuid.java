package net.fennora.sytaren.utils;

import android.content.Context;

import java.util.UUID;

/**
 * An id of this installation: made once, then kept in the module's settings.
 */
public class MyUuid {

    private static final String KEY = "my_uuid";

    public static synchronized String getUuid(Context context) {
        String uuid = SpUtil.getString(context, KEY, null);
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpUtil.put(context, KEY, uuid);
        }
        return uuid;
    }
}

package net.fennora.sytaren.system.source_bean;

import android.content.Context;

import net.fennora.sytaren.system.R;

/**
 * The offline map list's status words, read once from the resources.
 */
public class StringBean {
    private static volatile StringBean sInstance;

    public final String system_offline_unzipping;
    public final String system_offline_delete;
    public final String system_offline_waiting;
    public final String system_offline_cancel;
    public final String system_offline_error;
    public final String system_offline_has_update;
    public final String system_offline_download;
    public final String system_offline_pause;
    public final String system_offline_downloading;
    public final String system_offline_downloaded;
    public final String system_offline_continue;

    private StringBean(Context context) {
        system_offline_unzipping = context.getString(R.string.system_offline_unzipping);
        system_offline_delete = context.getString(R.string.system_offline_delete);
        system_offline_waiting = context.getString(R.string.system_offline_waiting);
        system_offline_cancel = context.getString(R.string.system_offline_cancel);
        system_offline_error = context.getString(R.string.system_offline_error);
        system_offline_has_update = context.getString(R.string.system_offline_has_update);
        system_offline_download = context.getString(R.string.system_offline_download);
        system_offline_pause = context.getString(R.string.system_offline_pause);
        system_offline_downloading = context.getString(R.string.system_offline_downloading);
        system_offline_downloaded = context.getString(R.string.system_offline_downloaded);
        system_offline_continue = context.getString(R.string.system_offline_continue);
    }

    public static StringBean getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StringBean.class) {
                if (sInstance == null) {
                    sInstance = new StringBean(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }
}

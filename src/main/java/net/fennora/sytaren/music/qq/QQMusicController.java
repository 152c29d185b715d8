package net.fennora.sytaren.music.qq;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * The QQ Music app on the phone: whether it is installed, how it is started, and whether it plays.
 */
public class QQMusicController {
    public static final String PACKAGE_NAME = "com.tencent.qqmusic";

    private static volatile QQMusicController sInstance;
    private final Context mContext;

    private QQMusicController(Context context) {
        mContext = context.getApplicationContext();
    }

    public static QQMusicController getInstance(Context context) {
        if (sInstance == null) {
            synchronized (QQMusicController.class) {
                if (sInstance == null) {
                    sInstance = new QQMusicController(context);
                }
            }
        }
        return sInstance;
    }

    public static boolean isAppInstalled() {
        try {
            MainApplication.getInstance().getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The intent that opens QQ Music; null when it isn't installed. */
    public static Intent getQQMusicLaunchIntent() {
        return MainApplication.getInstance().getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME);
    }

    public boolean isPlaying() {
        return QQMusicApi.getInstance(mContext).isPlaying();
    }
}

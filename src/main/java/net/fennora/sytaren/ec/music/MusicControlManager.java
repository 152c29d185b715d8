package net.fennora.sytaren.ec.music;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import net.fennora.sytaren.common.base.MainApplication;
import net.sytaren.baidumap.utils.GroupInfoManager;

/**
 * Music control over the projection link. A music source is the player app a track plays from,
 * named by its package.
 */
public class MusicControlManager {

    /**
     * The icon the phone shows for the source's player app; null when no such app is installed.
     */
    public Bitmap getSourceBitmap(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            PackageManager pm = MainApplication.getInstance().getPackageManager();
            return GroupInfoManager.drawableToBitmap(pm.getApplicationIcon(source));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

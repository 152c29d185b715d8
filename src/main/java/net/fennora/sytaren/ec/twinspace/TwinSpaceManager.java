package net.fennora.sytaren.ec.twinspace;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.thirdapp.entity.AppInfo;
import net.fennora.sytaren.thirdapp.present.AppInfoManager;
import net.sytaren.baidumap.utils.GroupInfoManager;

/**
 * Apps of the twin space (the second system that runs on the phone for the dashboard).
 */
public class TwinSpaceManager {

    /**
     * Icon of an app held on the phone: the icon the phone shows for the app of that name among
     * the projection's apps, else the one decoded from its icon file; null when there is neither.
     */
    public Bitmap getAppIcon(TwinSpaceApp app) {
        String packageName = findPackage(app.getAppName());
        if (packageName != null) {
            try {
                PackageManager pm = MainApplication.getInstance().getPackageManager();
                return GroupInfoManager.drawableToBitmap(pm.getApplicationIcon(packageName));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        String path = app.getIconPath();
        if (path == null || path.length() == 0) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    private static String findPackage(String appName) {
        if (TextUtils.isEmpty(appName)) {
            return null;
        }
        AppInfoManager manager = AppInfoManager.getInstance();
        List<AppInfo> apps = new ArrayList<>(manager.getAllAppInfos());
        apps.addAll(manager.getLocalList());
        for (AppInfo info : apps) {
            if (appName.equals(info.getName()) && !TextUtils.isEmpty(info.getPackage_name())) {
                return info.getPackage_name();
            }
        }
        return null;
    }
}

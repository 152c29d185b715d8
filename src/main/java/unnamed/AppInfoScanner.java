/*
 * Builds the list of installed apps shown for notification settings. Each package the
 * PackageManager reports becomes an AppInfo, except system apps missing from NOTIFY_WHITELIST and
 * apps whose icon loads as null. An app is flagged isNeedNotify when its package name appears in
 * NotifyListManager's notify list. The result is ordered so flagged apps come first, with the one
 * hard-coded package pulled to the front when flagged, or placed just after the flagged block when
 * not. getNotifyProcessNames reruns the full scan and keeps only the flagged names.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelnorex.thinkride.base.AppInfo;
import com.pelnorex.thinkride.util.LogWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppInfoScanner {
    public static final String TAG = "p0";
    public static final String[] NOTIFY_WHITELIST = {"com.android.calendar",
            "com.android.settings", "com.android.fileexplorer", "com.miui.securitycenter",
            "com.android.deskclock", "com.android.browser"};
    public static final List<String> notifyWhitelistList = Arrays.asList(NOTIFY_WHITELIST);

    /**
     * 获取已安装应用所有进程名（已设置消息通知）
     */
    public static List<String> getNotifyProcessNames(PackageManager packageManager) {
        List<String> notifyPackageNames = new ArrayList<>();
        List<AppInfo> appInfos = scanInstalledApps(packageManager);
        for (int i = 0; i < appInfos.size(); i++) {
            if (appInfos.get(i).isNeedNotify) {
                // processName holds the package name, so this returns package names in the order
                // scanInstalledApps produced.
                notifyPackageNames.add(appInfos.get(i).processName);
            }
        }

        return notifyPackageNames;
    }

    /**
     * 获取已安装应用列表
     */
    public static List<AppInfo> scanInstalledApps(PackageManager packageManager) {
        List<AppInfo> exsitPkgs = new ArrayList<>();
        // Counts the apps flagged isNeedNotify, which makes it the index just past the flagged
        // front block.
        int notNotifyCount = 0;
        try {
            // Any exception from here to the end of the loop is caught below, and the apps
            // collected up to that point are still ordered and returned.
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            AppInfo myAppInfo;
            PackageInfo packInfo;
            ApplicationInfo appInfo;
            for (int i = 0; i < packageInfos.size(); i++) {
                myAppInfo = new AppInfo();
                packInfo = packageInfos.get(i);
                appInfo = packInfo.applicationInfo;
                myAppInfo.processName = appInfo.packageName;
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    myAppInfo.isSystem = true;
                    // A system app is kept only when its package is whitelisted, and a kept one
                    // still has isSystem set.
                    if (!notifyWhitelistList.contains(myAppInfo.processName)) {
                        continue;
                    }
                }
                myAppInfo.icon = packInfo.applicationInfo.loadIcon(packageManager);
                if (myAppInfo.icon == null) {
                    continue;
                }

                long firstInstallTime = packInfo.firstInstallTime;
                long lastUpdateTime = packInfo.lastUpdateTime;
                // Times are epoch milliseconds, formatted in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // 设置应用第一次安装时间
                myAppInfo.firstInstallTime = sdf.format(firstInstallTime);
                // 设置应用最后一次更新时间
                myAppInfo.lastUpdateTime = sdf.format(lastUpdateTime);

                myAppInfo.versionCode = packInfo.versionCode;

                myAppInfo.versionName = packInfo.versionName;

                myAppInfo.appClassName = appInfo.name;

                myAppInfo.appName = packageManager.getApplicationLabel(appInfo).toString();
                for (String packageInfo : NotifyListManager.getInstance().getNotifyList()) {
                    if (packageInfo.equals(myAppInfo.processName)) {
                        myAppInfo.isNeedNotify = true;
                    }
                }
                LogWrapper.e(TAG, "scanLocalInstallAppList: 应用名：" + myAppInfo.appName + ", 包名:" + myAppInfo.processName);
                // Flagged apps are inserted at index 0, so the flagged block ends up in reverse
                // scan order. The hard-coded package, when unflagged, goes to index
                // notNotifyCount, and later inserts at 0 keep it right after that block. Other
                // unflagged apps are appended in scan order. Example: scan A(flagged), B, that
                // package, C(flagged) gives [C, A, package, B].
                if (myAppInfo.isNeedNotify) {
                    if (myAppInfo.processName.equals("com.tencent.mm")) {
                        exsitPkgs.add(0, myAppInfo);
                    } else {
                        exsitPkgs.add(0, myAppInfo);
                    }
                    notNotifyCount++;
                } else {
                    if (myAppInfo.processName.equals("com.tencent.mm")) {
                        exsitPkgs.add(notNotifyCount, myAppInfo);
                    } else {
                        exsitPkgs.add(myAppInfo);
                    }
                }
            }
        } catch (Exception e) {
            LogWrapper.e(TAG, "=============== 获取应用包信息失败 ===============");
        }

        // This pass keeps that order but moves a flagged hard-coded package to index 0. An
        // unflagged one is reached right after the flagged block, so inserting at notNotifyCount
        // is the same as appending, and the example stays [C, A, package, B].
        List<AppInfo> appInfos = new ArrayList<>();
        for (int i = 0; i < exsitPkgs.size(); i++) {
            if (exsitPkgs.get(i).isNeedNotify) {
                if (exsitPkgs.get(i).processName.equals("com.tencent.mm")) {
                    appInfos.add(0, exsitPkgs.get(i));
                } else {
                    appInfos.add(exsitPkgs.get(i));
                }
            } else {
                if (exsitPkgs.get(i).processName.equals("com.tencent.mm")) {
                    appInfos.add(notNotifyCount, exsitPkgs.get(i));
                } else {
                    appInfos.add(exsitPkgs.get(i));
                }
            }
        }
        return appInfos;
    }
}

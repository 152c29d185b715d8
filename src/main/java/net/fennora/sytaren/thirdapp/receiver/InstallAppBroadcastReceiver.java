package net.fennora.sytaren.thirdapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.thirdapp.inter.InstallPackageAction;
import net.fennora.sytaren.utils.L;

/**
 * Tells the registered listeners of apps installed on and removed from the phone. It listens
 * while at least one listener is registered. A replaced app (an update) is neither.
 */
public class InstallAppBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallAppBroadcastReceiver";
    private static final List<InstallPackageAction> sListeners = new CopyOnWriteArrayList<>();
    private static InstallAppBroadcastReceiver sReceiver;

    public static synchronized void registInstallPackageListener(InstallPackageAction listener) {
        if (listener == null || sListeners.contains(listener)) {
            return;
        }
        sListeners.add(listener);
        if (sReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            sReceiver = new InstallAppBroadcastReceiver();
            MainApplication.getInstance().registerReceiver(sReceiver, filter);
        }
    }

    public static synchronized void unRegistInstallPackageListener(InstallPackageAction listener) {
        sListeners.remove(listener);
        if (sListeners.isEmpty() && sReceiver != null) {
            MainApplication.getInstance().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String packName = data.getSchemeSpecificPart();
        String appName = appName(context, packName);
        L.d(TAG, intent.getAction() + " " + packName);
        for (InstallPackageAction listener : sListeners) {
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                listener.onAppInstall(appName, packName);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                listener.onAppUninstall(appName, packName);
            }
        }
    }

    /** The app's label, or its package name when the phone no longer has it. */
    private static String appName(Context context, String packName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return packName;
        }
    }
}

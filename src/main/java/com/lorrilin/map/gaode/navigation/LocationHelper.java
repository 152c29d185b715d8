/*
 * Static helpers for setting up AMap location tracking and its notification. createLocationOption
 * or getDefaultOption builds the client options, and createLocationClient applies them before
 * registering the listener and starting location updates. buildNotification registers a silent
 * notification channel on Android O and later, then builds a notification that opens the app's
 * launch activity when tapped.
 */
package com.lorrilin.map.gaode.navigation;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
    private static final String NOTIFICATION_CHANNEL_NAME = "siqi_background_location";

    /**
     * Returns null when neither fine nor coarse location permission is granted, or when the client
     * constructor throws; otherwise the returned client has already been started with the given
     * option and listener.
     */
    public static AMapLocationClient createLocationClient(@NonNull Context context, @NonNull AMapLocationClientOption option, @NonNull AMapLocationListener locationListener) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        AMapLocationClient locationClient;
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            return null;
        }
        // The option and listener are applied before startLocation, so the client starts with
        // them.
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
        return locationClient;
    }

    /**
     * A null option is replaced by a high-accuracy, single-shot option with sensor and address
     * data. The interval is then set on whichever option is used, so a caller's own option is
     * changed in place and returned.
     */
    public static AMapLocationClientOption createLocationOption(AMapLocationClientOption option, int interval) {
        if (option == null) {
            option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setSensorEnable(true);
            option.setNeedAddress(true);
        }
        option.setInterval(interval);
        return option;
    }

    /**
     * The channel id is the package name, so repeated calls reuse one channel, and clearing its
     * sound makes the notification silent. The title comes from the app label and the text from
     * strRes.
     */
    public static Notification buildNotification(Context context, @StringRes int strRes) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);//是否启用通知指示灯
            channel.setLightColor(Color.BLUE);//指示灯颜色
            channel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getString(context.getApplicationInfo().labelRes))
                .setContentText(context.getString(strRes))
                .setContentIntent(createPendingIntent(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())))
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
    }

    /**
     * On Android S and later the PendingIntent is created immutable, because that platform
     * requires a mutability flag; earlier versions use FLAG_UPDATE_CURRENT.
     */
    private static PendingIntent createPendingIntent(Context context, int requestCode, Intent intent) {
        return PendingIntent.getActivity(context, requestCode, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Unlike the default in createLocationOption, this option keeps locating continuously, every
     * 2000 ms.
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setOnceLocation(false);
        option.setSensorEnable(true); //设置是否返回传感器信息
        option.setNeedAddress(true); //设置是否返回地址信息
        option.setInterval(2000); //设置定位间隔,单位毫秒
        return option;
    }

    public static Notification buildNotification(Context context) {
        return null;
    }

}

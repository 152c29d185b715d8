package com.cytefen.thinkride.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.business.BusinessUtil;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.pelnorex.thinkride.util.NumberUtil;
import com.pelnorex.thinkride.util.PackageUtil;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.notification.MyNotificationListenerService;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.BleScanManager;
import unnamed.ConnectHelper;
import unnamed.NetworkInfoHolder;
import unnamed.ThinkRideApp;

/**
 * App-wide helpers: processes and services, notifications, sharing, resources, device and scan
 * state. Process names follow the manifest: the main process is the package name, the Wi-Fi
 * process the package name plus ":wifi".
 */
public class AppUtil {
    private static final String WIFI_PROCESS_SUFFIX = ":wifi";

    // ---------------- 进程与服务 ----------------

    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(getCurrentProcessName(), context.getPackageName());
    }

    public static boolean isAppProcess(Context context) {
        return isMainProcess(context);
    }

    public static boolean isWifiProcess(Context context) {
        return TextUtils.equals(getCurrentProcessName(), context.getPackageName() + WIFI_PROCESS_SUFFIX);
    }

    public static boolean isProcessRunning(Context context, ActivityManager manager, int pid) {
        if (manager == null) {
            manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceRunning(Context context, Class<?> cls) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (TextUtils.equals(cls.getName(), info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void stopService(Context context, Class<?> cls) {
        context.stopService(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void exitApp() {
        ThinkRideApp.exitApp();
    }

    // ---------------- 应用信息 ----------------

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isAppDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    public static void initBugly(Context context, String appId, boolean debug) {
        CrashReport.initCrashReport(context, appId, debug);
    }

    public static Bitmap getAppIcon(Context context, String packageName) {
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(packageName);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getApplicationNameByPackageName(Context context, String packageName) {
        return PackageUtil.getAppName(context, packageName);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // ---------------- 通知 ----------------

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    public static boolean isOpenNotification(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Enabling or disabling the listener component makes the system rebind the notification
     * listener service.
     */
    public static void enableNotification(Context context) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, MyNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void disableNotification(Context context) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, MyNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    // ---------------- 剪贴板、分享、拨号 ----------------

    public static String getClipboardText(Activity activity) {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = manager.getPrimaryClip().getItemAt(0).coerceToText(activity);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard(Activity activity) {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }

    /**
     * 取分享口令中最后一对【】之间的内容，没有时返回空串
     */
    public static String extractBracketContent(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int start = text.lastIndexOf('【');
        int end = start < 0 ? -1 : text.indexOf('】', start);
        if (start < 0 || end < 0) {
            return "";
        }
        return text.substring(start + 1, end);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Writes the bitmap to the cache folder and shares it through the file provider.
     */
    public static void shareBitmapPic(Context context, Bitmap bitmap, String title) {
        if (bitmap == null) {
            return;
        }
        File file = new File(context.getExternalCacheDir() == null ? context.getCacheDir() : context.getExternalCacheDir(),
                "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, BusinessUtil.getProviderAuthority(), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void call(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    // ---------------- 资源与界面 ----------------

    public static int getDrawableId(Context context, String name) {
        return ResourcesUtil.getDrawableId(context, name);
    }

    public static Drawable getDrawableByName(Context context, String name) {
        int id = getDrawableId(context, name);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 基础功能模式提示，"了解基础功能模式"部分高亮
     */
    public static SpannableString parseSpannableString(Context context) {
        String text = context.getString(R.string.basic_function_mode_will_maintain);
        String mark = context.getString(R.string.understand_basic_functional_modes);
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(mark);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.span_tv_color)),
                    start, start + mark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Fades the view from one alpha to the other; repeat keeps it going back and forth.
     */
    public static ObjectAnimator startAlphaAnim(float from, float to, boolean repeat, View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(1000);
        if (repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        animator.start();
        return animator;
    }

    public static ObjectAnimator startAlphaQuickBg(float from, float to, View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(300);
        animator.start();
        return animator;
    }

    public static ObjectAnimator startBreathingAnim(View view, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }

    // ---------------- 数字与版本 ----------------

    public static double parseDouble(String value) {
        return NumberUtil.strToDouble(value);
    }

    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A terminal version such as "XC01_V1.2.3" reads "1.2.3": the part after the last underscore,
     * without a leading v.
     */
    public static String getTerminalVersionCode(String version) {
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        String code = version.substring(version.lastIndexOf('_') + 1);
        if (code.startsWith("v") || code.startsWith("V")) {
            code = code.substring(1);
        }
        return code;
    }

    public static String getTerminalVersion(String version) {
        String code = getTerminalVersionCode(version);
        return TextUtils.isEmpty(code) ? "" : "v" + code;
    }

    // ---------------- 用户与设备 ----------------

    public static boolean isBasicFunctionalStatus() {
        return PreferencesManager.getBasicFunctionalStatus();
    }

    /**
     * 连接设备时下发的用户名：昵称，没有时用手机号
     */
    public static String getConnectNickname() {
        String name = PreferencesManager.getNickName();
        return TextUtils.isEmpty(name) ? PreferencesManager.getMobile() : name;
    }

    /**
     * The mark is what PreferencesManager.setLastSelected stored: a device mark, MAC or IMEI.
     */
    public static boolean equalsDevice(SqDevice device, String mark) {
        if (device == null || TextUtils.isEmpty(mark)) {
            return false;
        }
        return TextUtils.equals(mark, device.getDeviceMark()) || TextUtils.equals(mark, device.getMac())
                || TextUtils.equals(mark, device.getImei());
    }

    public static boolean isWifiDevice(SqDevice device) {
        return device != null && DeviceFunctionManager.get(device.getDeviceFunctionKey()).getWifi();
    }

    /**
     * The phone's own link to the device runs over Wi-Fi.
     */
    public static boolean isWifiHardwareConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && DeviceWrapper.INSTANCE.isWiFiConnected();
    }

    /**
     * The device's hotspot as the device record gives it, or as saved when the user joined it.
     */
    public static NetworkInfoHolder getAutoWifiInfo(SqDevice device) {
        if (device == null || TextUtils.isEmpty(device.getWifi())) {
            return null;
        }
        if (!TextUtils.isEmpty(device.getWifiPass())) {
            return new NetworkInfoHolder(device.getWifi(), device.getWifiPass(), device.getWifiMac());
        }
        return PreferencesManager.getWifiInfo(device.getWifi());
    }

    /**
     * Releases the process binding made while joined to a device's Wi-Fi.
     */
    public static void wifiRemoveBound() {
        ConnectivityManager manager = (ConnectivityManager) ThinkRideApp.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            manager.bindProcessToNetwork(null);
        }
    }

    // ---------------- 蓝牙与扫描 ----------------

    public static boolean isBleEnable() {
        return BleUtil.isBluetoothEnabled();
    }

    public static boolean turnOnBle() {
        return BleUtil.turnOnBle();
    }

    public static boolean isBleScanning() {
        BleScanManager scanner = ConnectHelper.getInstance().getBleConnection();
        return scanner != null && scanner.isScanning();
    }

    /**
     * Starts the scan thread that ends once every device is connected. Returns false when no
     * scanner is running (the BLE service has not started).
     */
    public static boolean startTempScanThread() {
        BleScanManager scanner = ConnectHelper.getInstance().getBleConnection();
        if (scanner == null) {
            return false;
        }
        scanner.startPeriodicScan();
        return true;
    }

    /**
     * Starts the scan thread that keeps running until stopped.
     */
    public static void startScanThread() {
        BleScanManager scanner = ConnectHelper.getInstance().getBleConnection();
        if (scanner != null) {
            scanner.startContinuousScan();
        }
    }

    public static void stopScanThread() {
        BleScanManager scanner = ConnectHelper.getInstance().getBleConnection();
        if (scanner != null) {
            scanner.shutdown();
        }
    }
}

/*
 * Checks whether this app is among the enabled notification listeners, and re-toggles its listener
 * through AppUtil. One shared instance is reached through getInstance, which reads the static
 * field of the nested Holder class; the JVM creates that field once, when Holder is first
 * initialized.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.notification.MyNotificationListenerService;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;

public class NotificationHelper {

    public static class Holder{
        public static final NotificationHelper INSTANCE = new NotificationHelper();

        private Holder(){
        }

        public static NotificationHelper getInstance(){
            return INSTANCE;
        }
    }

    public static NotificationHelper getInstance(){
        return Holder.getInstance();
    }
    /**
     * 通知监听权限检测
     * @param context 上下文
     * @return 是否开启权限
     */
    public  boolean isNotificationListenerEnabled(Context context) {
        String packageName =context.getPackageName();
        // The secure setting is a colon-separated list of flattened component names, such as
        // "a.b/a.b.Svc:c.d/c.d.Svc". The method returns true at the first entry whose package
        // equals this app's package. A null or empty setting gives false, and so does a list with
        // no match. Entries that fail to parse are skipped.
        String all_list = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(all_list)) {
            String[] array = all_list.split(":");
            for (String s : array) {
                ComponentName cn = ComponentName.unflattenFromString(s);
                if (cn != null) {
                    if (TextUtils.equals(packageName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void toggleNotificationListener(Context context) {
        LogWrapper.d("MyNotificationListenerService", "toggleNotificationListenerService: ");
        // Disable is called before enable. Neither call depends on the permission check below,
        // which only decides whether the service-running probe runs.
        AppUtil.disableNotification(context);
        AppUtil.enableNotification(context);
        if (!PermissionHelper.hasNotifyPermission(context)){
            return;
        }
        AppUtil.isServiceRunning(context, MyNotificationListenerService.class);

    }
    private NotificationHelper() {

    }
}

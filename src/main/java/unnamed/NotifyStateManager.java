package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;

import androidx.core.app.NotificationManagerCompat;

import com.cytefen.thinkride.ft.notification.MyNotificationListenerService;

/**
 * State of the app's notification listener, through which phone notifications reach the device.
 */
public class NotifyStateManager {

    public static NotifyStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * True once the user has allowed the app to read notifications.
     */
    public boolean isListening(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Asks the system to bind the listener again, so notifications flow without a restart. Before
     * Android 7 the component is switched off and on, which makes the system rebind it.
     */
    public void startListening(Context context) {
        if (!isListening(context)) {
            return;
        }
        ComponentName component = new ComponentName(context, MyNotificationListenerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(component);
        } else {
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public static class InstanceHolder {
        public static final NotifyStateManager INSTANCE = new NotifyStateManager();
    }
}

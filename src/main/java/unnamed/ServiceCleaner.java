package unnamed;

import android.content.Context;

import com.cytefen.thinkride.ft.bluetooth.service.BleService;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;
import com.cytefen.thinkride.util.AppUtil;

public class ServiceCleaner {
    /**
     * Stops the SDK's device link, phone control and projection services.
     */
    public static void stopAll() {
        if (ThinkRideApp.getApplication() == null) {
            return;
        }
        Context context = ThinkRideApp.getApplication().getApplicationContext();
        AppUtil.stopService(context, MobileControlService.class);
        AppUtil.stopService(context, BleService.class);
        AppUtil.stopService(context, ProjectionService.class);
    }
}

package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The device's reply about a wallpaper task, turned into the WallpaperEvent codes the wallpaper
 * event manager acts on: 1 disk damaged, 2 disk full, 3 no task, 8 install failed, 9 installed,
 * 10 transfer under way.
 */
public class WallpaperMessageHandler {

    public static void handleWallpaperResult(JSONObject object, boolean ble, String mac, BleDeviceStatus deviceData) {
        LogWrapper.e("WallpaperMessageHandler", "接收壁纸消息------->>>> " + ble + " - " + mac + " - " + object);
        String task = object.optString("task");
        int upResult = object.optInt("upresult", -1);
        long diskSpace = object.optLong("diskspace");
        int spaceState = object.optInt("spst");
        if (diskSpace == -1) {
            EventBus.getDefault().post(new WallpaperEvent(1, ""));
            return;
        }
        if (spaceState == 1) {
            EventBus.getDefault().post(new WallpaperEvent(2, ""));
            return;
        }
        // The literal text "NULL" is treated the same as a missing task.
        if (TextUtils.isEmpty(task) || "NULL".equals(task)) {
            EventBus.getDefault().post(new WallpaperEvent(3, ""));
            return;
        }
        String version = deviceData == null ? "" : deviceData.getRawConfig();
        switch (upResult) {
            case 0:
                EventBus.getDefault().post(new WallpaperEvent(9, task));
                DeviceWrapper.INSTANCE.sendThemeStatus(6, -1);
                OtaTaskManager.reportTaskStatus(version, task, 502);
                break;
            case 1:
                EventBus.getDefault().post(new WallpaperEvent(8, task));
                OtaTaskManager.reportTaskStatus(version, task, 501);
                break;
            case 2:
                EventBus.getDefault().post(new WallpaperEvent(10, task));
                break;
            case 3:
                DeviceWrapper.INSTANCE.sendThemeStatus(4, 0);
                break;
        }
    }
}

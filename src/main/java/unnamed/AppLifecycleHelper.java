/*
 * Reacts to the app moving between foreground and background. It mirrors that state into
 * DataComponent and, once the privacy agreement is accepted, toggles keep-screen-on, swaps a
 * screen-state monitor and resumes device work. The monitor created on entering the background is
 * kept in frontTask and has its receiver unregistered on the next return to the foreground.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;

import com.lorrilin.data.component.DataComponent;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.manager.PreferencesManager;

public class AppLifecycleHelper {
    public ScreenStateMonitor frontTask;

    public AppLifecycleHelper(Application app) {
        ForegroundTracker tracker = new ForegroundTracker();
        tracker.register(app, new ForegroundTracker.ForegroundListener() {
            @Override
            public void onForeground() {
                // 同步前后台状态
                DataComponent.setOnFront(true);

                // 协议没同意，不需要执行后面步骤
                if (!PreferencesManager.getPrivacyAgreed()) {
                    return;
                }

                // 打开屏幕常亮
                setScreenAlwaysBright2(true);

                // Unregisters the monitor stored by the last onBackground, so the screen-state
                // receiver listens only while the app is in the background.
                refreshTask(AppLifecycleHelper.this);
                // 当前设备已连接时延迟重试
                if (TucManager.isDeviceConnected(TucManager.getCurrentMac())) {
                    // The retry runs one second later, on the Looper of the thread that delivered
                    // the foreground callback.
                    new Handler().postDelayed(() -> TucManager.retryTucFlow(), 1000L);
                }

                // 骑行时间同步
                if (Riding.INSTANCE.inRiding()) {
                    // While a ride is in progress, the device is sent the current riding time.
                    ConnectHelper.getInstance().sendData(null, TireRideNotifier.buildTimeFunction(4, Riding.INSTANCE.getRidingTime()));
                }
            }

            @Override
            public void onBackground() {
                DataComponent.setOnFront(false);

                // 协议没同意，不需要执行后面步骤
                if (!PreferencesManager.getPrivacyAgreed()) {
                    return;
                }

                // application内容监听屏幕状态
                setTask(AppLifecycleHelper.this, InstallHelper.createLifecycleMonitor(app));
                // 关闭屏幕常亮
                setScreenAlwaysBright2(false);
            }
        });
    }

    public static void refreshTask(AppLifecycleHelper helper) {
        helper.releaseTask();
    }

    public final void releaseTask() {
        if (frontTask != null) {
            frontTask.unregisterReceiver();
        }
    }


    public static ScreenStateMonitor setTask(AppLifecycleHelper helper, ScreenStateMonitor task) {
        helper.frontTask = task;
        return helper.frontTask;
    }

    public void setScreenAlwaysBright2(boolean bright) {
        // Does nothing until the global provider exists.
        if (ThinkRideApp.getGlobalProvider() == null) {
            return;
        }

        ThinkRideApp.getGlobalProvider().setScreenAlwaysBright(bright);
    }
}

/*
 * Runs ride timers on one main-looper Handler, using message codes. Code 0 samples speed every 3 s
 * and ends the ride after 30 idle minutes. Code 5 adds one second to the ride time and posts a
 * RideTimeEvent. Code 6 refreshes the average speed every 10 s, and code 7 sends the ride time to
 * the connected device every 30 s. Code 3 resets the idle clock. Each loop reschedules itself from
 * inside handleMessage, so it continues only while riding. start must be called to create the
 * handler and seed the loops, cancelTasks clears the loops and resets, and release also drops the
 * handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.go.ride.Riding;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class RidingTimerManager {

    public static Handler handler;

    public static Handler getHandler() {
        return handler;
    }

    public static void release() {
        cancelTasks();
        handler = null;
    }

    public static boolean supportsSpeedPanel(DeviceFunction deviceFunction) {
        // Unknown or missing device functions count as having no speed panel, so speed is then
        // taken from the navigation location.
        if (deviceFunction == null || deviceFunction.isUnknown()) {
            return false;
        }
        return deviceFunction.speedPanelEnabled();
    }

    public static void cancelTasks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // After every queued loop is removed, a reset is queued so the idle clock restarts
            // from now.
            handler.sendEmptyMessage(3);
        }
    }


    public static void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {

                public DeviceFunction deviceFunction;

                public boolean looping = false;

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // A reset is handled even when no ride is active.
                    if (msg.what == 3) {
                        resetTimer();
                        return;
                    }

                    Riding riding = Riding.INSTANCE;

                    // When no ride is active, messages are dropped without being rescheduled.
                    // After that, the loops stay stopped until start is called again.
                    if (!riding.inRiding()) return;

                    switch (msg.what) {

                        case 0: // 判断车辆是否静止
                            BleConnectWrapper wrapper = ConnectHelper.getInstance().getCurrentDataDevice();
                            if (wrapper != null) {
                                // The cached device function is looked up again only when the
                                // connected device's product code differs from the cached one.
                                if (deviceFunction == null || !Objects.equals(deviceFunction.getProductCode(), wrapper.getDeviceData().getUcValue())) {
                                    BleDeviceStatus deviceData = wrapper.getDeviceData();
                                    deviceFunction = DeviceFunctionManager.get(DeviceFunction.getDeviceFunctionKey(deviceData.getUcValue(), deviceData.getVeValue(), deviceData.getMoValue()));
                                }
                            }
                            // With a speed panel, the device's current speed is compared against a
                            // threshold of 0. Otherwise the navigation location speed divided by
                            // 3.6 is compared against 2.7999, and a missing location counts as
                            // speed 0.
                            if (wrapper != null && supportsSpeedPanel(deviceFunction)) {
                                PanelInfo data = DeviceDataCache.getDeviceData(ConnectHelper.getInstance().getDataAddress());
                                onSpeedSample(0f, data.getCurrentSpeed());
                            } else {
                                onSpeedSample(2.7999f, riding.getAMapNaviLocation() == null ? 0 : riding.getAMapNaviLocation().getSpeed() / 3.6f);
                            }

                            break;

                        case 1: // 车辆静止一定时间，自动结束
                            autoEnd();
                            break;

                        case 5: // 行程时长计时
                            riding.setRidingTime(riding.getRidingTime() + 1);
                            EventBus.getDefault().post(new RideTimeEvent());
                            // The ride time advances by one per tick, and the next tick is queued
                            // 1 s later.
                            getHandler().sendEmptyMessageDelayed(5, 1000);
                            break;

                    }

                    if (msg.what == 6) {
                        if (riding.getRecordId() != null && riding.inRiding()) {
                            if (riding.getRecordId() != null) {
                                riding.avgSpeed();
                            }
                        }
                        // This loop reschedules every 10 s whether or not a record exists yet.
                        getHandler().sendEmptyMessageDelayed(6, 10000);
                    }

                    if (msg.what == 7) {
                        // 车机上传
                        if (riding.getRecordId() != null && ConnectHelper.getCurrentFunction().getRideTiming()) {
                            ConnectHelper.sendToCurrent(TireRideNotifier.buildTimeFunction(4, riding.getRidingTime()));
                        }
                        getHandler().sendEmptyMessageDelayed(7, 30000);
                    }
                }

                public long lastMoveTime = System.currentTimeMillis();

                public final void onSpeedSample(float threshold, float speed) {
                    // The ride ends when the speed is at or below the threshold and more than
                    // 1,800,000 ms (30 min) have passed since the last movement. For example, a
                    // sample of 0 taken 31 minutes after the last movement triggers autoEnd. A
                    // speed exactly at the threshold within the 30 minutes leaves lastMoveTime
                    // unchanged.
                    boolean newCondition = speed <= threshold && System.currentTimeMillis() - lastMoveTime > 30 * 60 * 1000;
                    if (newCondition) {
                        autoEnd();
                    } else if (speed > threshold) {
                        lastMoveTime = System.currentTimeMillis();
                    }
                    // The handler may have been released in the meantime. In that case no further
                    // sample is scheduled.
                    if (RidingTimerManager.getHandler() == null) {
                        return;
                    }
                    RidingTimerManager.getHandler().sendEmptyMessageDelayed(0, 3000);
                }

                public void resetTimer() {
                    looping = false;
                    lastMoveTime = System.currentTimeMillis();
                }

                public void autoEnd() {
                    // Speaks the auto-end notice, ends the ride, then clears all loops and queues
                    // a reset.
                    ThinkRideApp.speakAsr(ThinkRideApp.getApplication().getString(R.string.riding_auto_end));
                    Riding.endAll();
                    RidingTimerManager.cancelTasks();
                }

            };
        }
        // Clearing first means that calling start again does not double the loops. The reset runs
        // immediately, and each loop's first run comes after its normal interval.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(3);
        handler.sendEmptyMessageDelayed(0, 3000);
        handler.sendEmptyMessageDelayed(5, 1000);
        handler.sendEmptyMessageDelayed(6, 10000);
        handler.sendEmptyMessageDelayed(7, 30000);
    }

}

/*
 * Publishes a shared bike status model and keeps it fresh by polling the device about once per
 * second. statusRunnable sends an EcuGetStatus command through the current device's
 * CommandManager. Its result feeds update, which copies each received field into bikeStatus and
 * publishes it, and the runnable is then rescheduled. Polling runs only while logged in, a device
 * is set and observers are active: a login change or onActive restarts it, and onInactive stops
 * it. Login and device changes also clear the model so old values are not shown.
 */
package com.ixvera.blesdk.model;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.pelvivo.entry.BikeStatusModel;
import com.pelvivo.enummanager.ShockState;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.LoginConnectionState;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.GpsConnectMode;
import com.ixvera.blesdk.common.value.StatusParams;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.LogUtils;

import java.util.List;

public class EcuStatus extends MediatorLiveData<BikeStatusModel> {

    /**
     * Object from BikeStatusModel.getInstance(). This class changes it in place and publishes the
     * same reference each time.
     */
    public final BikeStatusModel bikeStatus;

    /**
     * Queue for statusRunnable. Removing callbacks before each post keeps at most one poll
     * pending.
     */
    public final Handler handler;
    public final LoginConnectionState loginState;
    /**
     * Set from the currentDevice source, and read afresh by each poll and each command result.
     */
    public DeviceWrapper deviceWrapper;


    public EcuStatus(final Handler handler, final LoginConnectionState loginState,
                     final LiveData<DeviceWrapper> currentDevice) {
        this.handler = handler;
        this.loginState = loginState;
        bikeStatus = BikeStatusModel.getInstance();

        // Removing first avoids two queued polls. On logout nothing is reposted, so polling stops.
        addSource(loginState, state -> {
            LogUtils.i(TAG, "update loginState: " + state.getState());
            handler.removeCallbacks(statusRunnable);
            if (state.isLogin())
                handler.postDelayed(statusRunnable, STATUS_QUERY_INTERVAL);
            // Clears and publishes only once per change, skipping emissions when the model is
            // already empty.
            if (!bikeStatus.isCleared()) {
                bikeStatus.clear();
                setValue(bikeStatus);
            }
        });

        // Switching devices schedules no poll; the next poll that runs simply targets the new
        // wrapper.
        addSource(currentDevice, device -> {
            deviceWrapper = device;
            if (!bikeStatus.isCleared()) {
                bikeStatus.clear();
                setValue(bikeStatus);
            }
        });

    }

    @Override
    public final void onActive() {
        super.onActive();
        LogUtils.i(TAG, "onActive");
        // Restarts polling when the first observer becomes active, replacing any queued run.
        handler.removeCallbacks(statusRunnable);
        handler.postDelayed(statusRunnable, STATUS_QUERY_INTERVAL);
    }

    @Override
    public final void onInactive() {
        super.onInactive();
        LogUtils.i(TAG, "onInactive");
        // Stops polling while nobody observes; the runnable also checks hasActiveObservers as a
        // guard.
        handler.removeCallbacks(statusRunnable);
    }

    /**
     * Applies only the keys present in newValue. Fields whose keys are absent keep their previous
     * values, and keys not listed in the switch are ignored. Each value must have the type cast
     * for its field, or a ClassCastException is thrown. Primitive casts such as (int) and
     * (boolean) also throw on a null value.
     */
    public void update(StatusParams newValue) {
        for (final StatusParams.Field key : newValue.keySet()) {
            final Object value = newValue.get(key);
            switch (key) {
                case LOCK:
                    bikeStatus.isLock = (Boolean) value;
                    break;
                case ACC:
                    bikeStatus.isElectricDoorOpen = (Boolean) value;
                    break;
                case GRANTED:
                    bikeStatus.isGranted = (Boolean) value;
                    break;
                case MUTE:
                    bikeStatus.isMute = (Boolean) value;
                    break;
                case SHOCK:
                    bikeStatus.shockState = (ShockState) value;
                    break;
                case SPEED_ALARM:
                    bikeStatus.speedingAlarm = (Boolean) value;
                    break;
                case TIRE_ALARM:
                    bikeStatus.TirePressureAlarm = (Boolean) value;
                    break;
                case KEY_INDUCTION:
                    bikeStatus.keyInduction = (Boolean) value;
                    break;
                case GPS_CONNECTION:
                    bikeStatus.gpsConnection = (Boolean) value;
                    break;
                case GPS_CONNECT_MODE:
                    bikeStatus.gpsConnectMode = (GpsConnectMode) value;
                    break;
                case HELMET_CONNECTION:
                    bikeStatus.helmetConnection = (Boolean) value;
                    break;
                case VOLTAGE:
                    bikeStatus.voltageValue = (Float) value;
                    break;
                case TEMPERATURE:
                    bikeStatus.temperatureValue = (Float) value;
                    break;
                case RSSI:
                    bikeStatus.rssiValue = (Integer) value;
                    break;
                case FAULT_MOTOR:
                    bikeStatus.faultModel.isMotorfault = (Boolean) value;
                    break;
                case FAULT_ROTATION:
                    bikeStatus.faultModel.isRotationfault = (Boolean) value;
                    break;
                case FAULT_CONTROLLER:
                    bikeStatus.faultModel.isControllerfault = (Boolean) value;
                    break;
                case FAULT_MOTOR_DEFECT:
                    bikeStatus.faultModel.isMotordefectNum = (Boolean) value;
                    break;
                case FAULT_BRAKE:
                    bikeStatus.faultModel.isBrakefault = (Boolean) value;
                    break;
                case FAULT_LACK_VOLTAGE:
                    bikeStatus.faultModel.isLackvoltage = (Boolean) value;
                    break;
                case KEY_BATTERY:
                    bikeStatus.batteryValue = (Integer) value;
                    break;
                case TIRES:
                    // Needs at least four elements, read as the first to fourth tire in order; a
                    // shorter list throws IndexOutOfBoundsException.
                    List<Integer> tires = (List<Integer>) value;
                    bikeStatus.firstTireValue = tires.get(0);
                    bikeStatus.secondTireValue = tires.get(1);
                    bikeStatus.thirdTireValue = tires.get(2);
                    bikeStatus.fourthTireValue = tires.get(3);
                    break;
                case TIRE_PRESSURE_SENSOR_INFO:
                    bikeStatus.tpsInfos = (List) value;
                    break;
                case ESTIMATED_DRIVING_RANGE:
                    bikeStatus.estimatedDrivingRange = (float) value;
                    break;
                case VOLTAGE_PERCENTAGE:
                    bikeStatus.voltagePercentage = (int) value;
                    break;
                case VOLTAGE_PERCENTAGE2:
                    bikeStatus.voltagePercentage2 = (int) value;
                    break;
                case DEAD_LOCK:
                    bikeStatus.isDeadLock = (boolean) value;
                    break;
                case SEAT_SENSING:
                    bikeStatus.isSeatSensing = (boolean) value;
                    break;
                case KICKSTAND_LOCK:
                    bikeStatus.isKickstandLock = (boolean) value;
                    break;
                case HANDLEBAR_LOCK:
                    bikeStatus.isHandlebarLock = (boolean) value;
                    break;
                case LIGHT_SENSING:
                    bikeStatus.isLightSensing = (boolean) value;
                    break;
                case BATTERY_CHARGE_STATE:
                    bikeStatus.batteryChargerState = (int) value;
                    break;
                case BATTERY_CHARGE_STATE2:
                    bikeStatus.batteryChargerState2 = (int) value;
                    break;
            }
        }
        // Published once after all keys are applied, so observers see the whole batch together.
        setValue(bikeStatus);
    }

    private static final String TAG = "EcuStatus";
    /**
     * Delay in milliseconds. Each poll is scheduled after the previous response, so one cycle
     * lasts one second plus the command's round trip.
     */
    private static final int STATUS_QUERY_INTERVAL = 1000;
    /**
     * Runnable for periodically query bike status
     */
    public final Runnable statusRunnable = new Runnable() {
        @Override
        public void run() {
            // Read once so the null check and the later use see the same wrapper, even if the
            // device source changes meanwhile.
            DeviceWrapper deviceWrapper = EcuStatus.this.deviceWrapper;
            // Returns without rescheduling; polling resumes only when login changes or onActive
            // fires.
            if (deviceWrapper == null || !loginState.isLogin()) {
                LogUtils.i(TAG, "currentDevice is null or not login");
                return;
            }
            if (!hasActiveObservers()) {
                LogUtils.i(TAG, "no active observers");
                return;
            }
            final CommandManager manager = deviceWrapper.getManager();
            LogUtils.printf(Log.VERBOSE, TAG, "run getEcuBikeStatusRunnable: isReady: %b, isBusy: %b, hasActiveSection: %b",
                    manager.isReady(), manager.currentCommand != null, manager.commandListener != null);
            // The manager is busy with another command or session, so this round is skipped and
            // retried after one interval.
            if (manager.currentCommand != null || manager.commandListener != null) {
                handler.postDelayed(this, STATUS_QUERY_INTERVAL);
                return;
            }
            Command.EcuGetStatus command = new Command.EcuGetStatus() {
                @Override
                public void result(Response.Status status, ResponseData<StatusParams> responseData) {
                    DeviceWrapper deviceWrapper = EcuStatus.this.deviceWrapper;
                    // Applies data only if the device has not changed since the command was sent,
                    // so a late reply from a previous device is dropped.
                    if (deviceWrapper != null && deviceWrapper.getManager() == manager) {
                        if (status == Response.Status.Success) {
                            StatusParams params = responseData.getData();
                            update(params);
                        } else {
                            LogUtils.e(TAG, "run getEcuBikeStatusRunnable command fail: " + status);
                        }
                    }
                    // Reschedules whatever the status, so a failing device keeps being polled
                    // every interval. Removing first keeps a single pending run.
                    handler.removeCallbacks(EcuStatus.this.statusRunnable);
                    handler.postDelayed(EcuStatus.this.statusRunnable, STATUS_QUERY_INTERVAL);
                }
            };
            manager.sendCommand(command);
        }
    };
}

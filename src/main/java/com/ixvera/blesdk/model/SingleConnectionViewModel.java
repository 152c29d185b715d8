/*
 * Keeps one BLE device selected at a time and routes every device command to it. connect() builds
 * or reuses a DeviceWrapper keyed by address and stores it in currentDevice. sendCommand hands
 * each command to that wrapper's CommandManager, or fails it at once with Status.Fail when the
 * manager is not ready. Connection state is derived from currentDevice through switchMap, and it
 * feeds the login state, the legacy DeviceConnectStatus stream and EcuStatus, whose RSSI drives
 * phone sensing. Two API styles live side by side: listener methods that map Response.Status onto
 * CommandStatus or CallbackStatus, and methods that return a Response built from a LiveCommand.
 * Some of the Response methods chain follow-up commands, or open a section monitor to wait for a
 * device indication.
 */
package com.ixvera.blesdk.model;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.entry.BikeStatusModel;
import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.enummanager.CallbackStatus;
import com.pelvivo.enummanager.CommandStatus;
import com.pelvivo.enummanager.DeviceConnectStatus;
import com.pelvivo.enummanager.FingerPrintType;
import com.pelvivo.enummanager.FuncSwitchStatus;
import com.pelvivo.enummanager.GPSNetworkState;
import com.pelvivo.enummanager.GPSPositionState;
import com.pelvivo.enummanager.GPSWorkingMode;
import com.pelvivo.enummanager.GpsOpCode;
import com.pelvivo.enummanager.NFCBackStatus;
import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.enummanager.PowerOnAutoLockTime;
import com.pelvivo.enummanager.ShockState;
import com.pelvivo.enummanager.SwitchFuncType;
import com.pelvivo.enummanager.SwitchStatus;
import com.pelvivo.enummanager.TimeNum;
import com.pelvivo.manager.CommondDistribution;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandHandler;
import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.LiveCommand;
import com.ixvera.blesdk.common.LoginConnectionState;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.TransResponse;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.EmbedSoundParams;
import com.ixvera.blesdk.common.value.FuncSettings;
import com.ixvera.blesdk.common.value.GpsAuthParams;
import com.ixvera.blesdk.common.value.GpsSatelliteParams;
import com.ixvera.blesdk.common.value.GpsSetupParams;
import com.ixvera.blesdk.common.value.LedEffectSettingInfo;
import com.ixvera.blesdk.common.value.NFCResult;
import com.ixvera.blesdk.common.value.OpAccessory;
import com.ixvera.blesdk.common.value.OpAccessoryState;
import com.ixvera.blesdk.common.value.OpBlePeripheral;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.OpController;
import com.ixvera.blesdk.common.value.OpEcuBind;
import com.ixvera.blesdk.common.value.OpEcuLogin;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.common.value.OpPasswordUnlock;
import com.ixvera.blesdk.common.value.OpRemoteController;
import com.ixvera.blesdk.common.value.OpSetEmbedSound;
import com.ixvera.blesdk.common.value.OpSimpleMusic;
import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.common.value.OpSoundAdjust;
import com.ixvera.blesdk.common.value.OpTirePressureSensor;
import com.ixvera.blesdk.common.value.StatusParams;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.common.value.TirePressureSensorInfo;
import com.ixvera.blesdk.common.value.UInt16Value;
import com.ixvera.blesdk.common.value.UInt32Value;
import com.ixvera.blesdk.common.value.UInt8Value;
import com.ixvera.blesdk.profile.BleDeviceInfo;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.BleUtils;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;
import com.ixvera.command.CommandMarker;
import com.ixvera.command.SectionMonitor;
import com.ixvera.ecu.GpsManager;
import com.ixvera.ecu.GpsV11Manager;
import com.ixvera.codec.EcuManager;
import com.ixvera.license.LicenseHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.ble.callback.AfterCallback;
import no.nordicsemi.android.ble.livedata.state.ConnectionState;

public class SingleConnectionViewModel extends AndroidViewModel implements CommondDistribution, ICommandViewModel {

    private static final String TAG = "SingleConnectionViewModel";

    /**
     * Latest bike status as one shared LiveData. Status queries merge their replies into it with
     * update(). Legacy bike-status listeners, ecuRssi and the cached getters (shock state,
     * speeding alarm) all read from it.
     */
    public final EcuStatus ecuStatus;
    /**
     * Written only by getInstance. getViewModel neither reads nor writes it.
     */
    public static volatile SingleConnectionViewModel instance;
    /**
     * Filled on the first call to toCommandStatus with Response.Status keys and CommandStatus
     * values, then reused by every later call.
     */
    public static HashMap statusMap;

    /**
     * Adapts a legacy DeviceStatusListener to a LiveData observer. monitorConnectStatus keeps each
     * one in connectionObservers under the listener's hashCode, so cancleDeviceStatusListener can
     * find the same observer again and detach it.
     */
    public static class LegacyConnectionObserver implements Observer<DeviceConnectStatus> {
        public final BaseOperationListener.DeviceStatusListener listener;

        public LegacyConnectionObserver(BaseOperationListener.DeviceStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public void onChanged(DeviceConnectStatus deviceConnectStatus) {
            this.listener.status(deviceConnectStatus);
        }
    }

    /**
     * Adapts a legacy NormalCheckWriteListener to an observer of ecuStatus. It is registered by
     * getBikeBasicStatues for any TimeNum other than oneTme, and detached only by remove().
     */
    public static class LegacyBikeStatusObserver implements Observer<BikeStatusModel> {
        public final BaseOperationListener.NormalCheckWriteListener listener;

        public LegacyBikeStatusObserver(BaseOperationListener.NormalCheckWriteListener listener) {
            this.listener = listener;
        }

        @Override
        public void onChanged(BikeStatusModel bikeStatusModel) {
            this.listener.bikeStatusModel(bikeStatusModel);
        }
    }

    /**
     * Phone-sensing logic fed by ecuRssi. It is an inner class so it can reach currentDevice and
     * sendCommand. It uses two thresholds, rssi and rssi + 10, with a dead band between them in
     * which the last decision is kept. Example with rssi = 70: a reading of -85 gives r = 85 > 80
     * and sends the set-safe command. A reading of -65 gives r = 65 < 70 and sends the out-safe
     * command. A reading of -75 falls in the band and sends nothing.
     */
    public class RssiObserver implements Observer<Integer> {
        /**
         * Threshold as a positive magnitude, compared against the negated reading.
         * setPhoneSensingStatusAndRssi changes it in place on a live observer, and the new value
         * takes effect with the next reading.
         */
        public int rssi;

        /**
         * Last command sent. Null means nothing has been sent since creation or since the last
         * disconnect, so a first reading inside the dead band sends nothing.
         */
        public NomalCommand lastCommand;

        public RssiObserver(int rssi) {
            this.rssi = rssi;
            this.lastCommand = null;
        }

        @Override
        public void onChanged(Integer integer) {
            // Forgetting lastCommand while disconnected makes sure the first decision after a
            // reconnect is sent, even if it matches the one sent before the link dropped.
            if (!isConnected()) {
                lastCommand = null;
                return;
            }

            LogUtils.v(TAG, "update rssi: " + integer);
            // Negating the reading makes a larger r mean a weaker signal, which is the sense both
            // thresholds below are written in.
            int r = -integer;

            boolean gpsv11 = false;
            // Any failure here leaves gpsv11 false and selects the plain commands. That covers no
            // current device and a manager that is not com.ixvera.ecu.EcuManager (ClassCastException).
            try {
                com.ixvera.ecu.EcuManager manager = (com.ixvera.ecu.EcuManager) currentDevice.getValue().getManager();
                gpsv11 = manager.gpsSupported;
            } catch (Exception e) {
            }

            // Starting from lastCommand keeps the current state for readings where rssi <= r <=
            // rssi + 10, so a signal hovering near one edge does not flip the command back and
            // forth.
            NomalCommand newCommand = lastCommand;
            // Only a signal weaker than the threshold by more than 10 selects the set-safe
            // variant. Whether the induction or the plain variant is chosen depends only on
            // gpsv11.
            if (r > rssi + 10) {
                newCommand = gpsv11 ? NomalCommand.DeviceInductionSetSafe : NomalCommand.DeviceSetSafe;
            } else if (r < rssi) {
                newCommand = gpsv11 ? NomalCommand.DeviceInductionOutSafe : NomalCommand.DeviceOutSafe;
            }

            // if command changed, send it and remember it
            if (newCommand != lastCommand) {
                // Logs both the new and the previous decision, to show which threshold was
                // crossed.
                LogUtils.i(TAG, "setStatus by phone sensing"
                        + ", new:" + newCommand + ", last:" + lastCommand);
                 // The reply only logs failures and does not touch lastCommand.
                 sendCommand(new Command.EcuSetStatus(newCommand) {
                     @Override
                     public void result(Response.Status status, ResponseData<CommonResult> data) {
                         if (status != Response.Status.Success) {
                             LogUtils.e(TAG, status.toString());
                         }
                     }
                 });
                 // lastCommand is updated right after sending, not when success comes back. A
                 // failed command is therefore not resent until readings cross the other
                 // threshold.
                 lastCommand = newCommand;
            }
        }
    }

    /**
     * Handler on the main looper. It is passed to every CommandManager and to EcuStatus, and
     * legacy read methods use it to post their callbacks so the listener always runs on the main
     * thread.
     */
    public final Handler mainHandler;
    /**
     * Wrappers keyed by device address. Nothing in this class removes entries, so reconnecting to
     * an address reuses its earlier wrapper and manager. connect, disconnect and disconnectDevice
     * touch it inside synchronized(this).
     */
    public final HashMap<String, DeviceWrapper> deviceWrappers = new HashMap<>();
    /**
     * The device every command targets. Null means none is selected, and then isConnected is false
     * and sendCommand fails each command at once.
     */
    public final MutableLiveData<DeviceWrapper> currentDevice = new MutableLiveData<>(null);

    /**
     * Keyed by listener hashCode. A second listener with an equal hash code is treated as already
     * registered and ignored.
     */
    public final HashMap<Integer, LegacyConnectionObserver> connectionObservers = new HashMap<>();
    /**
     * Same keying as connectionObservers. remove() clears it after detaching every observer from
     * ecuStatus.
     */
    public final HashMap<Integer, LegacyBikeStatusObserver> bikeStatusObservers = new HashMap<>();

    /**
     * Non-null only while phone sensing is switched on through setPhoneSensingStatusAndRssi.
     */
    public RssiObserver rssiObserver;

    /**
     * Fallback state that connectionState shows while currentDevice is null. It starts as
     * Disconnected(-10), and remove() posts Disconnected(-11) when there is nothing to remove.
     */
    public final MutableLiveData<ConnectionState> connectionStateSource = new MutableLiveData<>(new ConnectionState.Disconnected(-10));

    /**
     * Follows the selected wrapper's manager state, or connectionStateSource when nothing is
     * selected.
     */
    public final LiveData<ConnectionState> connectionState;
    public final LoginConnectionState loginState;
    /**
     * Collapses the detailed state to DeviceConnect (READY only) or DeviceDisconnect (everything
     * else), for the legacy listeners.
     */
    public final LiveData<DeviceConnectStatus> connectStatus;

    public final LiveData<Integer> ecuRssi;

    public LiveData<Integer> getEcuRssi() {
        return ecuRssi;
    }

    public LiveData<ConnectionState> getConnectionState() {
        return connectionState;
    }

    public EcuStatus getEcuStatus() {
        return ecuStatus;
    }

    public LoginConnectionState getLoginConnectionState() {
        return loginState;
    }

    //region view model functions
    @SuppressWarnings("unchecked")
    public SingleConnectionViewModel(Application application) {
        // The final LiveData fields below depend on each other and must be built in this order.
        // connectionState comes first, then loginState and connectStatus, which wrap it. EcuStatus
        // needs loginState, and ecuRssi maps ecuStatus.
        super(application);
        mainHandler = new Handler(Looper.getMainLooper());

        // switchMap swaps the upstream source whenever currentDevice changes. Observers of
        // connectionState therefore follow a newly selected device without registering again.
        connectionState = Transformations.switchMap(currentDevice, (deviceWrapper) -> {
           if (deviceWrapper == null) {
               return connectionStateSource;
           } else {
               return deviceWrapper.getManager().state;
           }
        });

        loginState = new LoginConnectionState(connectionState);
        // distinctUntilChanged drops repeats. For example, CONNECTING then INITIALIZING both map
        // to DeviceDisconnect, and legacy listeners hear it only once.
        connectStatus = Transformations.distinctUntilChanged(
                Transformations.map(connectionState,
                        (ConnectionState cs) -> {
                            DeviceConnectStatus status = DeviceConnectStatus.DeviceDisconnect;
                            // The fallback source can emit while no device is selected, so a null
                            // current device maps straight to DeviceDisconnect.
                            if (currentDevice.getValue() == null) {
                                LogUtils.d(TAG, "currentConnectState map, device is null");
                                return status;
                            }

                            BluetoothDevice device = currentDevice.getValue().getDevice();
                            switch (cs.getState()) {
                                case CONNECTING:
                                    LogUtils.d(TAG, "currentConnectState CONNECTING: " + device);
                                    break;

                                case INITIALIZING:
                                    LogUtils.d(TAG, "currentConnectState INITIALIZING: " + device);
                                    break;

                                case READY:
                                    status = DeviceConnectStatus.DeviceConnect;
                                    LogUtils.d(TAG, "currentConnectState READY: " + device);
                                    break;

                                case DISCONNECTED:
                                    // Only the DISCONNECTED state carries a reason code, which is
                                    // read through the cast for logging.
                                    LogUtils.d(TAG, String.format("currentConnectState DISCONNECTED: %s, %d", device, ((ConnectionState.Disconnected) cs).getReason()));
                                    break;

                                case DISCONNECTING:
                                    LogUtils.d(TAG, "currentConnectState DISCONNECTING: " + device);
                                    break;

                                default:
                                    break;
                            }

                            return status;
                        }));

        // EcuStatus gets the main handler, the login state and currentDevice, so it can track the
        // selected device itself.
        ecuStatus = new EcuStatus(mainHandler, loginState, currentDevice);
        ecuRssi = Transformations.map(ecuStatus, (model) -> model.rssiValue);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
    //endregion

    public void cancelAllListener() {

    }

    /**
     * Returns the view model scoped to the owner's ViewModelStore, created by ViewModelProvider.
     */
    public static SingleConnectionViewModel getViewModel(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner).get(SingleConnectionViewModel.class);
    }

    /**
     * Double-checked locking on the volatile instance. Only the first call's application is used.
     * Later calls return the same object and ignore their argument.
     */
    public static SingleConnectionViewModel getInstance(Application application) {
        if (instance == null) {
            synchronized (SingleConnectionViewModel.class) {
                if (instance == null)
                    instance = new SingleConnectionViewModel(application);
            }
        }
        return instance;
    }

    //region new functions

    public static CommandStatus toCommandStatus(Response.Status status) {
        // Built on first use and kept in the static statusMap.
        if (statusMap == null) {
            statusMap = new HashMap();
            statusMap.put(Response.Status.Success, CommandStatus.SendSuccess);
            statusMap.put(Response.Status.Fail, CommandStatus.SendFail);
            statusMap.put(Response.Status.Timeout, CommandStatus.Timeout);
            statusMap.put(Response.Status.Busy, CommandStatus.SendFrequently);
            statusMap.put(Response.Status.Invalid, CommandStatus.InvalidCommand);
            statusMap.put(Response.Status.PermissionDeny, CommandStatus.PermissionError);
            statusMap.put(Response.Status.WrongData, CommandStatus.InvalidData);
            statusMap.put(Response.Status.Unsupported, CommandStatus.unknownCommand);
        }

        // Any status with no entry maps to unknownCommand, for example Response.Status.Cancelled.
        // A null status does too, because HashMap.get(null) returns null here.
        CommandStatus cs = (CommandStatus) statusMap.get(status);
        return cs == null ? CommandStatus.unknownCommand : cs;
    }

    @Override
    @Deprecated
    public void setEcuFuncSwitchStatus(SwitchFuncType type, FuncSwitchStatus status, BaseOperationListener.SetSwitchStausWriteListener listener) {
        // Wraps type and status in FuncSettings and hands the legacy listener to
        // SingleConnectionViewModel$25 for the reply.
        sendCommand(new SingleConnectionViewModel$25(new FuncSettings(type, status), listener));
    }

    public Response<SwitchState> opEcuFuncSwitcher(SwitchFuncType type, FuncSwitchStatus status) {
        // The reply's FuncSettings is reduced to a SwitchState: Open becomes ON, and every other
        // status becomes OFF.
        return transLiveResponse(getLiveResponse(new LiveCommand<>(Command.Tag.ECU_FUNC_SETTINGS, new FuncSettings(type, status))),
                (FuncSettings settings) -> settings.status == FuncSwitchStatus.Open ? SwitchState.ON : SwitchState.OFF);
    }

    /**
     * Passes the device reply to the handler unchanged, including a Fail with null data when
     * nothing is connected.
     */
    public void setEcuRssiDeviceDistance(int distance, CommandHandler<Integer> handler) {
        sendCommand(new Command.EcuSetRssiDeviceDistance(distance) {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                handler.result(status, data);
            }
        });
    }

    public void getEcuRssiDeviceDistance(CommandHandler<Integer> handler) {
        sendCommand(new Command.EcuGetRssiDeviceDistance() {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                handler.result(status, data);
            }
        });
    }

    @Override
    @Deprecated
    public void setDeviceShockStatus(ShockState state, BaseOperationListener.WriteOperationListener listener) {
        sendCommand(new SingleConnectionViewModel$21(state, listener));
    }

    @Deprecated
    public Response<CommonResult> setDeviceShockStatus(ShockState state) {
        // The state travels as its ordinal inside a UInt8Value. Reordering the ShockState
        // constants would change the value sent.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SHOCK_STATUS, new UInt8Value(state.ordinal())));
    }

    public Response<Integer> getEcuAutoPowerOff() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_POWER_ON_AUTO_LOCK_TIME_GET));
    }

    public Response<CommonResult> setEcuAutoPowerOff(int minute) {
        // The minute count is wrapped as a UInt16Value for the set command.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_POWER_ON_AUTO_LOCK_TIME_SET, new UInt16Value(minute)));
    }

    public Response<SwitchState> getEcuAutoLock() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_AUTO_LOCK_GET));
    }

    public Response<SwitchState> setEcuAutoLock(SwitchState state) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_AUTO_LOCK_SET, state));
    }

    public Response<Integer> getEcuAutoLockWithTime() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_AUTO_LOCK_TIME_GET));
    }

    public Response<CommonResult> setEcuAutoLockWithTime(int second) {
        // Same pattern as setEcuAutoPowerOff, but the value is in seconds and goes to the
        // auto-lock time tag.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_AUTO_LOCK_TIME_SET, new UInt16Value(second)));
    }

    public Response<BikeStatusModel> getEcuStatusOnce() {
        // Merges the reply into the shared ecuStatus first, then returns the merged model.
        // Observers of ecuStatus see the same update as this caller.
        return transLiveResponse(getLiveResponse(new LiveCommand<>(Command.Tag.ECU_GET_STATUS)), (StatusParams params) -> {
            ecuStatus.update(params);
            return ecuStatus.getValue();
        });
    }

    public Response<CommonResult> setBikeBasicStatus(NomalCommand command) {
        // The NomalCommand value itself is the payload of ECU_SET_STATUS.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SET_STATUS, command));
    }
    //endregion

    //region deprecated functions
    //region device original functions
    @Override
    @Deprecated
    public void monitorConnectStatus(BaseOperationListener.DeviceStatusListener listener) {
        // The listener's hashCode is the registry key. Registering the same listener twice only
        // logs a warning.
        int key = listener.hashCode();
        if (connectionObservers.get(key) != null) {
            LogUtils.w(TAG, "monitorConnectStatus, listener exist: "
                    + listener.getClass().getSimpleName() + " @ " + key);
            return;
        }
        LogUtils.i(TAG, "monitorConnectStatus, listener: "
                + listener.getClass().getSimpleName() + " @ " + key);
        LegacyConnectionObserver observer = new LegacyConnectionObserver(listener);
        connectionObservers.put(key, observer);
        // observeForever ties the listener to no lifecycle. It keeps receiving updates until
        // cancleDeviceStatusListener removes it.
        connectStatus.observeForever(observer);
    }

    @Deprecated
    public void cancleDeviceStatusListener(BaseOperationListener.DeviceStatusListener listener) {
        // Looks up the observer by the same hashCode key used at registration. An unknown listener
        // only logs a warning.
        int key = listener.hashCode();
        LegacyConnectionObserver observer = connectionObservers.get(key);
        if (observer == null) {
            LogUtils.w(TAG, "cancleDeviceStatusListener, listener not exist: "
                    + listener.getClass().getSimpleName() + " @ " + key);
            return;
        }
        LogUtils.i(TAG, "cancleDeviceStatusListener, listener: "
                + listener.getClass().getSimpleName() + " @ " + key);
        // The observer is detached from connectStatus before it is dropped from the map, so it
        // gets no more updates.
        connectStatus.removeObserver(observer);
        connectionObservers.remove(key);
    }

    @Override
    @Deprecated
    public void readingVehicleInformation(BaseOperationListener.WriteNeedIntValueBackListener listener) {
        // Asks for bike info and reports only the first reply byte to the listener.
        sendCommand(new Command.VehicleInformation(Command.Tag.ECU_QUERY_BIKE_INFO) {
            @Override
            public void result(Response.Status status, ResponseData<byte[]> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    // The byte widens to int with sign extension, so a first byte of 0xFF reaches
                    // the listener as -1.
                    int integer = data.getData()[0];
                    listener.data(integer);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void enterFirmwareUpgrade(BaseOperationListener.WriteSetBackListener listener) {
        // Transport failures go to SendCallBack. A reply that arrives but is not OK becomes
        // data(ConfigurationFail).
        sendCommand(new Command.EcuEnterOTAMode() {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }

    @Override
    @Deprecated
    public void querykeyVersionNumber(BaseOperationListener.WriteNeedStringValueBackListener listener) {
        // The integer key version reaches the listener as its decimal string, for example 6
        // becomes "6".
        sendCommand(new Command<Void, Integer>(Command.Tag.ECU_QUERY_KEY_VERSION) {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    listener.data(String.valueOf(data.getData()));
                }
            }
        });
    }

    @Override
    @Deprecated
    public void getDeviceSupportdata(BaseOperationListener.GetDeviceSupportWriteListener listener) {
        // SendCallBack is called first with the mapped status, success included. On success the
        // model follows through model().
        sendCommand(new Command.EcuQueryCapability() {
            @Override
            public void result(Response.Status status, ResponseData<DeviceConfigurationModel> data) {
                listener.SendCallBack(toCommandStatus(status));
                if (status != Response.Status.Success) {
                } else {
                    // If the link dropped before the reply was handled, a second
                    // SendCallBack(SendFail) follows the SendSuccess already sent, and no model is
                    // delivered.
                    if (!isConnected()) {
                        listener.SendCallBack(toCommandStatus(Response.Status.Fail));
                        return;
                    }
                    CommandManager manager = currentDevice.getValue().getManager();
                    DeviceConfigurationModel model = data.getData();
                    // Only com.ixvera.ecu.EcuManager knows whether GPS is supported, so the reply's
                    // supportGPS is overwritten just for that manager class.
                    if (manager instanceof com.ixvera.ecu.EcuManager) {
                        com.ixvera.ecu.EcuManager ecuManager = (com.ixvera.ecu.EcuManager) manager;
                        model.supportGPS = ecuManager.gpsSupported;
                    }
                    listener.model(model);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void getDeviceFirmwareRevisionString(BaseOperationListener.ReadOperationListener listener) {
        // No command is sent here. The version comes from cached device info, and every callback
        // is posted to the main thread.
        if (!isConnected()) {
            mainHandler.post(() -> listener.ReadCallBack(CommandStatus.SendFail));
            return;
        }

        // getFirmwareVersion picks the software or the firmware field depending on the manager
        // class. A null result is reported as SendFail.
        String version = getFirmwareVersion();
        LogUtils.d(TAG, "getDeviceFirmwareRevisionString: " + version);
        mainHandler.post(() -> {
            if (version == null) {
                listener.ReadCallBack(CommandStatus.SendFail);
            } else {
                listener.ReadCallBack(CommandStatus.SendSuccess);
                listener.data(version);
            }
        });
    }

    @Override
    @Deprecated
    public void getDeviceHardwareRevisionString(BaseOperationListener.ReadOperationListener listener) {
        if (!isConnected()) {
            mainHandler.post(() -> listener.ReadCallBack(CommandStatus.SendFail));
            return;
        }

        // Reads the hardware-version field from cached device info. A null value is reported as
        // SendFail.
        String version = getHardwareVersion();
        LogUtils.d(TAG, "getDeviceHardwareRevisionString: " + version);
        mainHandler.post(() -> {
            if (version == null) {
                listener.ReadCallBack(CommandStatus.SendFail);
            } else {
                listener.ReadCallBack(CommandStatus.SendSuccess);
                listener.data(version);
            }
        });
    }

    @Override
    @Deprecated
    public void startDfuUpdate(Context context, String path, String fileName, BaseOperationListener.OtaFirmVisonUpdateListener listener) {
        // Always throws, whatever the arguments.
        throw new UnsupportedOperationException("not implement");
    }
    //endregion original functions

    //region bind functions
    @Override
    public void addInductionKey(int index, String mac, BaseOperationListener.WriteSetBackListener listener) {
        // Adds a BLEKEY peripheral at the given index and MAC. Only OK and FAIL results reach the
        // listener, as ConfigurationSuccess and ConfigurationFail.
        sendCommand(new Command.EcuOpBlePeripheral(OpBlePeripheral.BleType.BLEKEY, OpCode.ADD, index, mac) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    switch (data.getResult()) {
                        case OK:
                            listener.data(CallbackStatus.ConfigurationSuccess);
                            break;

                        case FAIL:
                            listener.data(CallbackStatus.ConfigurationFail);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void deleteInductionKey(int index, String mac, BaseOperationListener.WriteSetBackListener listener) {
        // Same peripheral command with DEL. Any non-OK result counts as ConfigurationFail.
        sendCommand(new Command.EcuOpBlePeripheral(OpBlePeripheral.BleType.BLEKEY, OpCode.DEL, index, mac) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }

    @Override
    public void addBLEKey(int index, BaseOperationListener.AddBleKeyWriteListener listener) {
        // Hands the index and listener to SingleConnectionViewModel$9 together with OpCode.ADD.
        sendCommand(new SingleConnectionViewModel$9(OpCode.ADD, index, listener));
    }

    @Override
    public void deleteBLEKey(int index, BaseOperationListener.WriteSetBackListener listener) {
        // Deletes the key at the index. Transport failures and non-OK replies are reported through
        // separate listener methods.
        sendCommand(new Command.EcuOpBleKey(OpCode.DEL, index) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }

    @Override
    public void addFingerPrint(int index, FingerPrintType type, BaseOperationListener.AddFingerPrintWriteListener listener) {
        sendCommand(new SingleConnectionViewModel$11(this, type, index, listener, type));
    }

    @Override
    public void quiteFingerPrint(int index, FingerPrintType type, BaseOperationListener.WriteOperationListener listener) {
        // Reuses the add-fingerprint command with 255 in place of an index. The index argument is
        // not sent.
        sendCommand(new Command.EcuAddFingerPrint(type, 255) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                // Clears any section monitor on the current manager before reporting, whatever the
                // status.
                stopSection();
                listener.SendCallBack(toCommandStatus(status));
            }
        });
    }

    @Override
    public void deleteFingerPrint(int index, BaseOperationListener.WriteSetBackListener listener) {
        // Deletes by index. Non-OK replies become ConfigurationFail.
        sendCommand(new Command.EcuDelFingerPrint(index) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }


    public Response<CommonResult> ecuBind(List<Long> data) {
        // The bind token comes from the license checker and is sent along with the user id list.
        String networkType = LicenseHolder.checker.bindToken;
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_BIND, new OpEcuBind(data, networkType)));
    }

    public Response<CommonResult> syncUsers(List<Long> data) {
        // The id list itself is the payload.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SYNC_USERS, data));
    }
    //endregion bind functions

    //region helmet functions
    @Override
    public void addHelmet(String id, BaseOperationListener.WriteSetBackListener listener) {
        // The helmet id is expected as a hex string and is converted to bytes before sending.
        byte[] data = Utils.hexToByte(id);
        sendCommand(new Command.Helmet(Command.Tag.ECU_HELMET_ADD, data) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }

    @Override
    public void deleteHelmet(BaseOperationListener.WriteSetBackListener listener) {
        // Removes the helmet. Transport failures go to SendCallBack, and device refusals go to
        // data(ConfigurationFail).
        sendCommand(new Command.HelmetDel(Command.Tag.ECU_HELMET_DEL) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }

    //endregion

    //region parameters get/set functions
    @Override
    @Deprecated
    public void getBikeBasicStatues(TimeNum num, BaseOperationListener.NormalCheckWriteListener listener) {
        // oneTme sends a single status query. Any other TimeNum subscribes the listener to
        // ecuStatus until remove() is called.
        LogUtils.i(TAG, String.format("getBikeBasicStatues : %s, %s @ %d", num, listener.getClass().getName(), listener.hashCode()));
        if (num == TimeNum.oneTme) {
            sendCommand(new Command.EcuGetStatus() {
                @Override
                public void result(Response.Status status, ResponseData<StatusParams> data) {
                    // SendCallBack is called for every reply, success included. bikeStatusModel
                    // follows only on success.
                    listener.SendCallBack(toCommandStatus(status));
                    if (status != Response.Status.Success) {
                    } else {
                        // Merging into the shared ecuStatus also notifies any subscribed
                        // listeners, not only this one.
                        ecuStatus.update(data.getData());
                        listener.bikeStatusModel(ecuStatus.getValue());
                    }
                }
            });
            return;
        }

        // A listener already subscribed, found by hashCode, is left as it is and not subscribed
        // twice.
        if (bikeStatusObservers.get(listener.hashCode()) != null) {
            LogUtils.w(TAG, String.format("getBikeBasicStatues, listener exist: %s @ %d", listener.getClass().getName(), listener.hashCode()));
            return;
        }
        LegacyBikeStatusObserver observer = new LegacyBikeStatusObserver(listener);
        // observeForever needs no lifecycle owner. The subscription lasts until remove() detaches
        // it.
        ecuStatus.observeForever(observer);

        bikeStatusObservers.put(listener.hashCode(), observer);
    }

    @Override
    @Deprecated
    public void setBikeBasicStatues(NomalCommand command, BaseOperationListener.WriteOperationListener listener) {
        sendCommand(new SingleConnectionViewModel$3(command, listener));
    }

    @Override
    @Deprecated
    public void setDeviceAutomaticLockStatus(SwitchStatus status, BaseOperationListener.WriteNeedBooleanValueBackListener listener) {
        // Open maps to ON, and any other SwitchStatus maps to OFF. The listener gets the state the
        // device echoes back, not the requested one.
        sendCommand(new Command.EcuSetAutoLock(status == SwitchStatus.Open ? SwitchState.ON : SwitchState.OFF) {
            @Override
            public void result(Response.Status status, ResponseData<SwitchState> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    SwitchState state = data.getData();
                    listener.data(state == SwitchState.ON);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void getDeviceAutomaticLockStatus(BaseOperationListener.WriteNeedBooleanValueBackListener listener) {
        // Reports true only when the device replies ON.
        sendCommand(new Command.EcuQueryAutoLock() {
            @Override
            public void result(Response.Status status, ResponseData<SwitchState> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    SwitchState state = data.getData();
                    listener.data(state == SwitchState.ON);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void setAutoLockTime(int time, BaseOperationListener.WriteNeedIntValueBackListener listener) {
        // The requested time is sent as is.
        sendCommand(new Command.EcuAutoLockTimeSet(time) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.SendCallBack(toCommandStatus(Response.Status.Fail));
                    } else {
                        // On OK the listener gets the requested time back, not a value read from
                        // the device. A non-OK reply is reported as SendFail.
                        listener.data(time);
                    }
                }
            }
        });
    }

    @Override
    @Deprecated
    public void getAutoLockTime(BaseOperationListener.WriteNeedIntValueBackListener listener) {
        sendCommand(new Command.EcuAutoLockTimeGet() {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    int v = data.getData();
                    listener.data(v);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void setPowerOnAutoLockTime(PowerOnAutoLockTime time, BaseOperationListener.PowerOnAutoLockTimeListener listener) {
        // Converts the enum to a number by ordinal times 60. For example, ordinal 2 sends 120, and
        // getPowerOnAutoLockTime turns 120 back into ordinal 2.
        int t = time.ordinal() * 60;
        sendCommand(new Command.EcuPowerOnAutoLockTimeSet(t) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.SendCallBack(toCommandStatus(Response.Status.Fail));
                    } else {
                        listener.data(time);
                    }
                }
            }
        });
    }

    @Override
    @Deprecated
    public void getPowerOnAutoLockTime(BaseOperationListener.PowerOnAutoLockTimeListener listener) {
        sendCommand(new Command.EcuPowerOnAutoLockTimeGet() {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    // Integer division maps the reply to an ordinal, so 150 also gives index 2. A
                    // reply at or beyond values().length * 60 throws
                    // ArrayIndexOutOfBoundsException inside the callback.
                    listener.data(PowerOnAutoLockTime.values()[data.getData()/60]);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void setDeviceSensingDistanceValue(int value, BaseOperationListener.WriteNeedIntValueBackListener listener) {
        // The listener receives the distance the device echoes back.
        sendCommand(new Command.EcuSensingDistance(value) {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    listener.data(data.getData());
                }
            }
        });
    }

    @Override
    @Deprecated
    public void getDeviceSensingDistanceValue(BaseOperationListener.WriteNeedIntValueBackListener listener) {
        // Passes the device's distance through unchanged.
        sendCommand(new Command.EcuGetSensingDistance() {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    listener.data(data.getData());
                }
            }
        });
    }

    @Override
    @Deprecated
    public void getDeviceShockStatus(BaseOperationListener.GetDeviceShockStatusWriteListener listener) {
        // Reads the cached shock state from ecuStatus instead of querying the device, and posts it
        // to the main thread.
        mainHandler.post(() -> listener.shockState(ecuStatus.getValue().shockState));
    }

    @Override
    public void setDeviceSpeedingAlarmStatus(SwitchStatus status, BaseOperationListener.WriteOperationListener listener) {
        // Open becomes OpCode.OPEN, and every other status becomes OpCode.CLOSE. The listener goes
        // to SingleConnectionViewModel$14.
        sendCommand(new SingleConnectionViewModel$14(status == SwitchStatus.Open ? OpCode.OPEN : OpCode.CLOSE, listener));
    }

    @Override
    public void getDeviceSpeedingAlarmStatus(BaseOperationListener.WriteNeedBooleanValueBackListener listener) {
        // Answers from the cached speedingAlarm field in ecuStatus, posted to the main thread.
        mainHandler.post(() -> listener.data(ecuStatus.getValue().speedingAlarm));
    }

    @Override
    public void setPhoneSensingStatusAndRssi(SwitchStatus status, int rssi) {
        LogUtils.printf(Log.INFO, TAG, "setPhoneSensingStatusAndRssi, status=%s, rssi=%d", status, rssi);
        // Open installs the observer or moves the threshold of the existing one. Reusing it keeps
        // lastCommand, so only a crossing of the new thresholds sends a command.
        if (status == SwitchStatus.Open) {
            if (rssiObserver != null) {
                rssiObserver.rssi = rssi;
            } else {
                rssiObserver = new RssiObserver(rssi);
                // Subscribed forever, so sensing works without a lifecycle owner until it is
                // switched off.
                ecuRssi.observeForever(rssiObserver);
            }
        } else {
            // Any status other than Open switches sensing off. The observer is detached and
            // dropped, so a later Open starts again with lastCommand null.
            if (rssiObserver != null) {
                ecuRssi.removeObserver(rssiObserver);
                rssiObserver = null;
            }
        }
    }

    @Override
    @Deprecated
    public void getEcuSn(BaseOperationListener.WriteNeedStringValueBackListener listener) {
        sendCommand(new Command.EcuGetSN() {
            @Override
            public void result(Response.Status status, ResponseData<byte[]> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    // The serial bytes are decoded with the platform default charset, which is
                    // UTF-8 on Android.
                    listener.data(new String(data.getData()));
                }
            }
        });
    }
    //endregion parameters get/set functions

    //region gps functions
    @Override
    @Deprecated
    public void getGPSGSMSignalValue(BaseOperationListener.WriteObjectBackListenter listener) {
        // Passes the signal level through as the listener's object value.
        sendCommand(new Command.GpsQueryGsmSignalLevel() {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    listener.data(data.getData());
                }
            }
        });
    }

    @Override
    @Deprecated
    public void setGPSReset(BaseOperationListener.WriteOperationListener listener) {
        // A transport failure is mapped through toCommandStatus. A non-OK reply is reported as
        // SendFail and OK as SendSuccess, so this listener only ever gets SendCallBack.
        sendCommand(new Command.GpsReboot() {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.SendCallBack(CommandStatus.SendFail);
                    } else {
                        listener.SendCallBack(CommandStatus.SendSuccess);
                    }
                }
            }
        });
    }

    @Override
    public void addGPS(int index, String mac, BaseOperationListener.WriteSetBackListener listener) {

    }

    @Override
    public void deleteGPS(int index, String mac, BaseOperationListener.WriteSetBackListener listener) {

    }

    @Override
    @Deprecated
    public void getSatelliteDataCommend(BaseOperationListener.WriteObjectBackListenter listenter) {

    }

    @Override
    @Deprecated
    public void SetGPSWorkingMode(GPSWorkingMode mode, BaseOperationListener.WriteSetBackListener listener) {
        // STANDALONE is sent as 0, and any other mode as 1.
        sendCommand(new Command<GpsSetupParams, CommonResult>(Command.Tag.GPS_SET_STATUS,
                new GpsSetupParams(GpsOpCode.WorkMode, mode == GPSWorkingMode.STANDALONE ? 0 : 1)) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }

    @Override
    @Deprecated
    public void QueryGPSActivationStatus(GpsOpCode op, BaseOperationListener.WriteObjectBackListenter listenter) {
        // The op code selects which GPS status value the device returns. The integer goes to the
        // listener unchanged.
        sendCommand(new Command.GpsQueryStatus(op) {
            @Override
            public void result(Response.Status status, ResponseData<Integer> data) {
                if (status != Response.Status.Success) {
                    listenter.SendCallBack(toCommandStatus(status));
                } else {
                    listenter.data(data.getData());
                }
            }
        });
    }

    @Override
    @Deprecated
    public void sendSingleGPSActivationCommend(SwitchStatus status, BaseOperationListener.WriteSetBackListener listener) {
        // Close is sent as 0, and any other status as 1.
        sendCommand(new Command<GpsSetupParams, CommonResult>(Command.Tag.GPS_SET_STATUS,
                new GpsSetupParams(GpsOpCode.Activate, status == SwitchStatus.Close ? 0 : 1)) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }

    @Override
    @Deprecated
    public void connectGPSByMac(String mac, BaseOperationListener.WriteSetBackListener listener) {
        // The MAC string is hex-decoded into the address bytes.
        byte[] bytes = Utils.hexToByte(mac);
        // Works in two phases. The command reply only acknowledges the request, and the final
        // result comes later as an ECU_GPS_CONNECT indication caught by a section monitor.
        sendCommand(new Command.EcuGpsConnect(bytes) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else if (data.getResult() != CommonResult.OK) {
                    listener.data(CallbackStatus.ConfigurationFail);
                } else if (!startSection(new Indication<CommonResult>(Indication.Tag.ECU_GPS_CONNECT) {
                    @Override
                    public void result(CommonResult result) {
                        listener.data(result == CommonResult.OK ? CallbackStatus.ConfigurationSuccess
                                : CallbackStatus.ConfigurationFail);
                        // Clears the monitor once the indication has been handled, so later
                        // traffic is not routed to this listener.
                        stopSection();
                    }
                })) {
                    listener.SendCallBack(toCommandStatus(Response.Status.Fail));
                }
            }
        });
    }

    @Override
    @Deprecated
    public void sendPasswordCommend(String code, BaseOperationListener.WriteSetBackListener listener) {
        // Long.parseLong throws NumberFormatException on a code that is not all digits, before any
        // command is sent.
        long value = Long.parseLong(code);
        sendCommand(new Command.EcuLogin(value, 0) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                // The mapped status is reported first. On success the login state is updated
                // before the final data callback runs.
                listener.SendCallBack(toCommandStatus(status));
                if (status != Response.Status.Success) {
                } else {
                    CommonResult r = data.getData();
                    // Login state tracks the reply: OK marks logged in, and anything else marks
                    // not logged in.
                    loginState.updateLogin(r == CommonResult.OK);

                    listener.data(r == CommonResult.OK ? CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail);
                }
            }
        });
    }
    //endregion

    //region nfc functions
    @Override
    @Deprecated
    public void setNfcValidFactoryCard(ArrayList<Integer> validNfc, BaseOperationListener.WriteSetBackListener listener) {
        // Builds a bitmask in which entry i equal to 1 sets bit i. For example, [1, 0, 1] gives
        // 0b101 = 5. Each entry is unboxed, so a null element throws NullPointerException.
        int nfcValidBit = 0;
        for (int i = 0; i < validNfc.size(); i++) {
            if (validNfc.get(i) == 1) {
                nfcValidBit |= (1 << i);
            }
        }

        sendCommand(new Command.EcuSetNFCFactoryValid(nfcValidBit) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.data(CallbackStatus.ConfigurationFail);
                    } else {
                        listener.data(CallbackStatus.ConfigurationSuccess);
                    }
                }
            }
        });
    }

    @Override
    public void quiteNomalKeyConfiguration(BaseOperationListener.WriteOperationListener listener) {

    }

    @Override
    @Deprecated
    public void checkAllNfcValidFactoryCard(BaseOperationListener.NFCCheckListener listener) {
        // Passes the listener to SingleConnectionViewModel$32.
        sendCommand(new SingleConnectionViewModel$32(listener));
    }

    @Override
    public void deleteNomalKeyConfiguration(int index, BaseOperationListener.WriteOperationListener listener) {

    }

    @Override
    public void addNomalKeyConfiguration(int index, int key, BaseOperationListener.AddNomalKeyWriteListener listener) {

    }

    @Override
    @Deprecated
    public void checkNfcID(BaseOperationListener.WriteNeedStringValueBackListener listener) {
        // Passes the device's NFC id string through.
        sendCommand(new Command.EcuQueryNFCId() {
            @Override
            public void result(Response.Status status, ResponseData<String> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    listener.data(data.getData());
                }
            }
        });
    }

    @Override
    @Deprecated
    public void addDeviceNFC(int nfcID, BaseOperationListener.SetDeviceNFCListener listener) {
        // Works in two phases, like connectGPSByMac. The reply only acknowledges the add, and the
        // outcome arrives as an ECU_NFC_ADD indication.
        sendCommand(new Command.EcuNFCAdd(new OpNFC(OpNFC.Type.USER, nfcID)) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else if (data.getResult() != CommonResult.OK) {
                    listener.status(NFCBackStatus.FAIL);
                } else if (!startSection(new Indication<OpNFC>(Indication.Tag.ECU_NFC_ADD) {
                    @Override
                    public void result(OpNFC i) {
                        // The indication's data value is used as an ordinal of NFCBackStatus, so
                        // the device's code must match the enum order.
                        listener.status(NFCBackStatus.values()[i.data]);
                        stopSection();
                    }
                })) {
                    listener.SendCallBack(toCommandStatus(Response.Status.Fail));
                }
            }
        });
    }

    @Override
    @Deprecated
    public void deleteDeviceNFCAll(BaseOperationListener.SetDeviceNFCListener listener) {
        // Sends index 255 instead of a single card index.
        sendCommand(new Command.EcuNFCDel(new OpNFC(OpNFC.Type.USER, 255)) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.status(NFCBackStatus.FAIL);
                    } else {
                        listener.status(NFCBackStatus.SUCCESS);
                    }
                }
            }
        });
    }

    @Override
    @Deprecated
    public void deleteDeviceNFC(int nfcID, BaseOperationListener.SetDeviceNFCListener listener) {
        // Deletes one user card by id. Non-OK replies become NFCBackStatus.FAIL.
        sendCommand(new Command.EcuNFCDel(new OpNFC(OpNFC.Type.USER, nfcID)) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    listener.SendCallBack(toCommandStatus(status));
                } else {
                    if (data.getResult() != CommonResult.OK) {
                        listener.status(NFCBackStatus.FAIL);
                    } else {
                        listener.status(NFCBackStatus.SUCCESS);
                    }
                }
            }
        });
    }

    @Override
    @Deprecated
    public void checkNfcAll(BaseOperationListener.NFCCheckListener listener) {
        OpNFC.Type type = OpNFC.Type.USER;
        // Uses the same handler class as checkNfcAllFactory. The two differ only in the card type
        // sent, USER here.
        sendCommand(new SingleConnectionViewModel$31(new OpNFC(type, 0), listener));
    }

    @Override
    @Deprecated
    public void checkNfcAllFactory(BaseOperationListener.NFCCheckListener listener) {
        OpNFC.Type type = OpNFC.Type.FACTORY;
        // Same as checkNfcAll, but with the FACTORY card type.
        sendCommand(new SingleConnectionViewModel$31(new OpNFC(type, 0), listener));
    }
    //endregion nfc functions

    //region face recognition functions
    @Override
    public void addFaceRrecognition(int index, BaseOperationListener.WriteSetBackListener listener) {

    }

    @Override
    public void deleteFaceRrecognition(int index, BaseOperationListener.WriteSetBackListener listener) {

    }

    @Override
    public void deleteFaceRrecognitionAll(BaseOperationListener.WriteSetBackListener listener) {

    }

    //endregion face recognition functions

    //region check vehicle functions
    @Override
    @Deprecated
    public void checkSeatFuncSupport(BaseOperationListener.CheckSeatFuncListener listener) {
        // Passes the listener to SingleConnectionViewModel$27.
        sendCommand(new SingleConnectionViewModel$27(listener));
    }
    //endregion check vehicle functions
    //endregion deprecated functions

    //region New functions
    public LiveData<Boolean> connect(ScannedDevice device, boolean autoConnect) {
        // Logs the request before any work so that each connect attempt can be traced.
        LogUtils.printf(Log.INFO, TAG, "connect device: %s, autoConnect: %b, targetType: %s",
                device.getDevice(), autoConnect, device.getType());
        // Holding the lock across lookup and insert stops two concurrent connects to one address
        // from creating two wrappers.
        synchronized (this) {
            DeviceWrapper wrapper = deviceWrappers.get(device.getAddress());
            if (wrapper == null) {
                CommandManager manager = null;

                // The scanned type picks the manager class. A type with no case leaves manager
                // null, and isConnected then stays false for that wrapper.
                switch (device.getType()) {
                    case ECUV2:
                        // ECUV2 uses com.ixvera.codec.EcuManager, imported as EcuManager. ECUV1
                        // below uses com.ixvera.ecu.EcuManager. The two classes are different, and
                        // several methods here check for one or the other.
                        manager = new EcuManager(getApplication(), mainHandler, device);
                        break;

                    case GPSV1:
                        manager = new GpsManager(getApplication(), mainHandler, device);
                        break;

                    case GPSV1_1:
                        manager = new GpsV11Manager(getApplication(), mainHandler, device);
                        break;

                    case ECUV1:
                        manager = new com.ixvera.ecu.EcuManager(getApplication(), mainHandler, device);
                        break;
                }

                wrapper = new DeviceWrapper(manager);
                deviceWrappers.put(device.getAddress(), wrapper);
            }

            // setValue is LiveData's main-thread setter, so connect must be called on the main
            // thread. Selecting the wrapper before connecting lets connectionState follow it from
            // the first state change.
            currentDevice.setValue(wrapper);
            // The returned LiveData comes straight from the wrapper's connect.
            return wrapper.connect(autoConnect);
        }
    }

    public LiveData<Boolean> disconnect(ScannedDevice device) {
        synchronized (this) {
            DeviceWrapper wrapper = deviceWrappers.get(device.getAddress());
            // An address never connected through this model has no wrapper. The caller gets a
            // LiveData already holding false.
            if (wrapper == null) {
                MutableLiveData<Boolean> live = new MutableLiveData<>(false);
                LogUtils.e(TAG, "should not disconnect a device without connected: " + device);
                return live;
            }

            return disconnectDevice(wrapper);
        }
    }

    /**
     * Disconnects any wrapper, selected or not, and clears the selection only when it was the
     * selected one.
     */
    public final LiveData disconnectDevice(DeviceWrapper wrapper) {
        LogUtils.printf(Log.INFO, TAG, "disconnect device: %s", wrapper.getDevice());
        synchronized (this) {
            LiveData<Boolean> live = wrapper.disconnect();
            if (currentDevice.getValue() == wrapper) {
                // postValue applies later on the main thread. Until then currentDevice still
                // points at this wrapper.
                currentDevice.postValue(null);
            }

            return live;
        }
    }

    public LiveData<Boolean> remove() {
        DeviceWrapper wrapper = currentDevice.getValue();
        // With nothing selected, a fresh Disconnected state is posted to the fallback source so
        // observers still see an event.
        if (wrapper == null) {
            LogUtils.i(TAG, "try remove current but device is null");
            connectionStateSource.postValue(new ConnectionState.Disconnected(-11));
            return new MutableLiveData<>(false);
        }

        // Only the legacy bike-status observers are detached here. Connection-status listeners
        // stay registered.
        for (LegacyBikeStatusObserver obsevrer : bikeStatusObservers.values()) {
            ecuStatus.removeObserver(obsevrer);
        }
        bikeStatusObservers.clear();

        return disconnectDevice(wrapper);
    }

    /**
     * Installs a SectionMonitor as the manager's only commandListener, replacing any earlier one.
     * Returns false, with nothing installed, when not connected.
     */
    public boolean startSection(Indication<?>... indications) {
        if (!isConnected()) {
            return false;
        }

        CommandManager manager = currentDevice.getValue().getManager();
        SectionMonitor monitor = new SectionMonitor(manager, indications);
        LogUtils.v("CommandManager", "setSectionMonitor:" + monitor.toString());
        manager.commandListener = monitor;

        return true;
    }

    /**
     * Clears whatever monitor is installed, not only the one the caller opened.
     */
    public void stopSection() {
        if (!isConnected()) {
            return;
        }

        CommandManager manager = currentDevice.getValue().getManager();
        LogUtils.v("CommandManager", "clearSectionMonitor");
        manager.commandListener = null;
    }

    /**
     * When not connected, the command's result runs synchronously on the caller's thread with Fail
     * and null data. Every result handler must check the status before reading data.
     */
    @Override
    public <T, V> void sendCommand(Command<T, V> command) {
        if (isConnected()) {
            currentDevice.getValue().getManager().sendCommand(command);
        } else {
            command.result(Response.Status.Fail, null);
        }
    }

    public <T, V> Response<V> getLiveResponse(LiveCommand<T, V> command) {
        // The LiveCommand builds its own Response and sends itself through this model's
        // sendCommand.
        return command.getRsp(this);
    }

    public <I, O> Response<O> transLiveResponse(Response<I> response, Function<I, O> func) {
        // The returned Response applies func to the inner response's data.
        return new TransResponse<>(response, func);
    }

    public final Response getNfcIndexList(OpNFC param) {
        // Turns the reply's low 8 bits into a list of set bit positions. For example, data 9
        // (0b1001) gives [0, 3].
        return transLiveResponse(getLiveResponse(new LiveCommand<>(Command.Tag.ECU_NFC_GET, param)), (OpNFC param1) -> {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                if ((param1.data & (1 << i)) != 0) {
                    list.add(i);
                }
            }

            return list;
        });
    }

    public Response<ArrayList<Integer>> getUserNfcList() {
        return getNfcIndexList(new OpNFC(OpNFC.Type.USER, 0));
    }

    /**
     * Chains two queries. The first returns the mask of present factory cards, the second the mask
     * of disabled ones. Each present slot i becomes Pair(i, enabled), where enabled means its bit
     * is clear in the disable mask.
     */
    public Response<ArrayList<Pair<Integer, Boolean>>> getFactoryNfcList() {
        Response response = new Response();
        sendCommand(new Command<OpNFC, OpNFC>(Command.Tag.ECU_NFC_GET, new OpNFC(OpNFC.Type.FACTORY, 0)) {
            @Override
            public void result(Response.Status status, ResponseData<OpNFC> data) {
                if (status != Response.Status.Success) {
                    response.update(status, null);
                } else {
                    int vaildBit = data.getData().data;

                    // Checked again because the link may have dropped between the first reply and
                    // the second request.
                    if (!isConnected()) {
                        response.update(Response.Status.Fail, null);
                        return;
                    }
                    sendCommand(new Command<Void, Integer>(Command.Tag.ECU_NFC_FACTORY_VALID_GET) {
                        @Override
                        public void result(Response.Status status, ResponseData<Integer> data) {
                            if (status != Response.Status.Success) {
                                response.update(status, null);
                            } else {
                                ArrayList<Pair<Integer, Boolean>> list = new ArrayList<>();
                                int disableBit = data.getData();
                                for (int i = 0; i < 8; i++) {
                                    // valid
                                    if ((vaildBit & (1 << i)) != 0) {
                                        // enable
                                        boolean enableTag = (disableBit & (1 << i)) == 0;
                                        // For example, valid 0b0111 and disable 0b0010 give
                                        // [(0,true),(1,false),(2,true)].
                                        list.add(Pair.create(i, enableTag));
                                    }
                                }
                                response.update(Response.Status.Success, new ResponseData<>(list));
                            }
                        }
                    });
                }
            }
        });
        return response;
    }

    /**
     * ORs one bit per listed index, so duplicates are harmless. For example, [1, 3] gives 0b1010 =
     * 10, sent as a UInt8Value to the valid-set tag.
     */
    public Response<CommonResult> setFactoryNfcDisableList(List<Integer> disableList) {
        int vaildBit = 0;

        for (int index : disableList) {
            vaildBit |= (1 << index);
        }

        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_NFC_FACTORY_VALID_SET, new UInt8Value(vaildBit)));
    }

    public final Response deleteNfc(OpNFC param) {
        // CommonResult is converted to NFCResult by ordinal, so both enums must list their
        // outcomes in the same order.
        return transLiveResponse(getLiveResponse(new LiveCommand<>(Command.Tag.ECU_NFC_DEL, param)), (CommonResult r) -> NFCResult.values()[r.ordinal()]);
    }

    public Response<NFCResult> deleteUserNfc(int index) {
        return deleteNfc(new OpNFC(OpNFC.Type.USER, index));
    }

    public Response<NFCResult> deleteAllUserNfc() {
        // 0xFF is passed as the index in place of a single card.
        return deleteUserNfc(0xFF);
    }

    /**
     * Two-phase add. A non-OK acknowledgement fails at once, and otherwise the final NFCResult
     * comes from the ECU_NFC_ADD indication.
     */
    public Response<NFCResult> addUserNfc(int index) {
        OpNFC param = new OpNFC(OpNFC.Type.USER, index);
        Response<NFCResult> rsp = new Response<>();

        sendCommand(new Command<OpNFC, CommonResult>(Command.Tag.ECU_NFC_ADD, param) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                if (status != Response.Status.Success) {
                    rsp.update(status, null);
                } else if (data.getResult() != CommonResult.OK) {
                    rsp.update(Response.Status.Fail, null);
                } else if (!startSection(new Indication<OpNFC>(Indication.Tag.ECU_NFC_ADD) {
                    @Override
                    public void result(OpNFC r) {
                        // The indication's data is an ordinal into NFCResult.
                        rsp.update(Response.Status.Success, new ResponseData<> (NFCResult.values()[r.data]));
                        stopSection();
                    }
                })) {
                    rsp.update(Response.Status.Fail, null);
                }
            }
        });

        return rsp;
    }

    public Response<String> getNfcID() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_NFC_ID_GET));
    }

    public Response<String> ecuControllerVersion() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_CONTROLLER_VERSION));
    }

    public Response<OpController.Scheme> ecuControllerGetScheme() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_CONTROLLER_SCHEME));
    }

    public Response<OpController.ReadRsp> ecuControllerRead(OpController.CidEntity entity) {
        // The entity is wrapped in a ReadReq for the controller read tag.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_CONTROLLER_READ, new OpController.ReadReq(entity)));
    }

    public Response<CommonResult> ecuControllerWrite(OpController.CidEntity entity, Map<Integer, Integer> value) {
        // The map holds the values to write for the entity, and is sent together with it as a
        // WriteReq.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_CONTROLLER_WRITE, new OpController.WriteReq(entity, value)));
    }

    public Response<CommonResult> ecuHandlebarLockEnabledSet(SwitchState state) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_HANDLEBAR_LOCK_ENABLED_SET, state));
    }

    public Response<SwitchState> ecuHandlebarLockEnabledGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_HANDLEBAR_LOCK_ENABLED_GET));
    }

    public Response<CommonResult> ecuSeatSensorEnabledSet(SwitchState state) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SEAT_SENSOR_ENABLED_SET, state));
    }

    public Response<SwitchState> ecuSeatSensorEnabledGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SEAT_SENSOR_ENABLED_GET));
    }

    public Response<CommonResult> ecuLightSensorEnabledSet(SwitchState state) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LIGHT_SENSOR_ENABLED_SET, state));
    }

    public Response<SwitchState> ecuLightSensorEnabledGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LIGHT_SENSOR_ENABLED_GET));
    }

    public Response<CommonResult> ecuKickstandEnabledSet(SwitchState state) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_KICKSTAND_ENABLED_SET, state));
    }

    public Response<SwitchState> ecuKickstandEnabledGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_KICKSTAND_ENABLED_GET));
    }

    public Response<CommonResult> ecuSafeLockSet(SwitchState state) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SAFE_LOCK_SET, state));
    }

    public Response<SwitchState> ecuSafeLockGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SAFE_LOCK_GET));
    }

    public Response<CommonResult> ecuPostureDetectionSet(SwitchState state) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_POSTURE_DETECTION_SET, state));
    }

    public Response<SwitchState> ecuPostureDetectionGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_POSTURE_DETECTION_GET));
    }

    public Response<OpAccessoryState> ecuAccessoryQuery() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_ACCESSORY_QUERY));
    }

    public Response<CommonResult> ecuAccessoryBind(int id, String name) {
        Response response = new Response();

        // Two-phase bind. The reply acknowledges, and the final result arrives as an
        // ECU_ACCESSORY_BIND indication.
        sendCommand(new Command<OpAccessory, CommonResult>(Command.Tag.ECU_ACCESSORY_BIND, new OpAccessory(id, name)) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                // A missing or non-OK reply ends the request with the reply's own status and a
                // FAIL result.
                if (data == null || data.getResult() != CommonResult.OK) {
                    response.update(status, new ResponseData<> (CommonResult.FAIL));
                    return;
                }

                if (!isConnected()) {
                    response.update(Response.Status.Fail, null);
                    return;
                }

                if (!startSection(new Indication<CommonResult>(Indication.Tag.ECU_ACCESSORY_BIND) {
                    @Override
                    public void result(CommonResult result) {
                        // The section is closed before the response is updated, so a caller
                        // reacting to the update can open a new section.
                        stopSection();
                        response.update(Response.Status.Success, new ResponseData<> (result));
                    }
                })) {
                    response.update(Response.Status.Fail, null);
                }
            }
        });

        return response;
    }

    public Response<CommonResult> ecuAccessoryUnbind(int id, String name) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_ACCESSORY_UNBIND, new OpAccessory(id, name)));
    }

    public Response<CommonResult> enterOtaMode() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_ENTER_OTA_MODE));
    }

    public Response<OpHID> getHidStatus() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_HID_GET_STATUS));
    }

    /**
     * Open and OpenWithAutolock send the HID command and wait for an indication. Every other value
     * only removes the bond with the current device.
     */
    public Response<CommonResult> setHidStatus(OpHID hid) {
        LogUtils.i(TAG, "setHidStatus state:" + hid);
        Response response = new Response();

        // If the device is already bonded, the bond is removed and Cancelled is returned without
        // sending anything, so the caller must try again. Any exception in this check is logged
        // and the command is sent anyway.
        if (hid == OpHID.Open || hid == OpHID.OpenWithAutolock) {

            try {
                BluetoothDevice device = currentDevice.getValue().getDevice();
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    LogUtils.i(TAG, device + " already bonded, try to remove first");
                    boolean result = BleUtils.removeBondedDevice(device);
                    if (!result) {
                        LogUtils.w(TAG, device + " try remove bond fail");
                    }

                    // Set synchronously, so the caller finds Cancelled in the response as soon as
                    // it is returned.
                    response.update(Response.Status.Cancelled, null);
                    return response;
                }
            } catch (Exception e) {
                LogUtils.w(TAG, " try remove bond exception:" + e);
            }

            sendCommand(new Command.EcuHidSetStatus(hid) {
                @Override
                public void result(Response.Status status, ResponseData<CommonResult> data) {
                    // A missing or non-OK reply is passed through with its original status and
                    // data.
                    if (data == null || data.getResult() != CommonResult.OK) {
                        response.update(status, data);
                        return;
                    }

                    if (!isConnected()) {
                        response.update(Response.Status.Fail, null);
                        return;
                    }

                    // The cast expects the com.ixvera.codec.EcuManager class. initBond is called
                    // before the indication wait starts.
                    EcuManager manager = (EcuManager) currentDevice.getValue().getManager();
                    manager.initBond();
                    if (!startSection(new Indication<CommonResult>(Indication.Tag.ECU_HID_STATUS) {
                        @Override
                        public void result(CommonResult result) {
                            stopSection();
                            response.update(Response.Status.Success, new ResponseData<> (result));
                        }
                    })) {
                        response.update(Response.Status.Fail, null);
                    }
                }
            });
        } else {

            if (!isConnected()) {
                // Posted to the main thread, unlike the Cancelled update above, which is set
                // before returning.
                mainHandler.post(() -> {
                    response.update(Response.Status.Fail, null);
                });
                return response;
            }

            try {
                EcuManager manager = (EcuManager) currentDevice.getValue().getManager();

                // Success means the bond is gone afterwards (BOND_NONE). Any other bond state
                // still reports transport success, but with a FAIL result.
                AfterCallback callback = (device) -> {
                    int state = device.getBondState();
                    LogUtils.d(TAG, "removeHidBond callback:" + device + " state:" + state);
                    if (state == BluetoothDevice.BOND_NONE) {
                        response.update(Response.Status.Success, new ResponseData<> (CommonResult.OK));
                    } else {
                        response.update(Response.Status.Success, new ResponseData<> (CommonResult.FAIL));
                    }
                };
                manager.removeBondWithCallback(callback);
            } catch (Exception e) {
                // Any exception here is reported as Unsupported, for example a manager that is not
                // com.ixvera.codec.EcuManager.
                response.update(Response.Status.Unsupported, null);
            }
        }
        return response;
    }

    public Response<Integer> ecuVibrateSensitivityGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_VIBRATE_SENSITIVITY_GET));
    }

    public Response<CommonResult> ecuVibrateSensitivitySet(int value) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_VIBRATE_SENSITIVITY_SET, new UInt8Value(value)));
    }

    /**
     * Returns a Response instead of calling a listener. The final result comes from the
     * ECU_GPS_CONNECT indication.
     */
    public Response<CommonResult> connectGPSByMac(String mac) {
        byte[] data = Utils.hexToByte(mac);
        return getLiveResponse(new LiveCommand<byte[], CommonResult>(Command.Tag.ECU_GPS_CONNECT, data) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                // A missing or non-OK acknowledgement is published unchanged and no section is
                // opened.
                if (data == null || data.getResult() != CommonResult.OK) {
                    updateRsp(status, data);
                    return;
                }

                if (!startSection(new Indication<CommonResult>(Indication.Tag.ECU_GPS_CONNECT) {
                    @Override
                    public void result(CommonResult i) {
                        updateRsp(Response.Status.Success, new ResponseData<> (i));
                        stopSection();
                    }
                })) {
                    updateRsp(Response.Status.Fail, null);
                }
            }
        });
    }

    @Deprecated
    public Response<CommonResult> gpsAuthentication(byte[] data) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_AUTH, data));
    }

    public Response<CommonResult> gpsAuthentication(GpsAuthParams params) {
        // A null params object yields WrongData at once, with no command sent.
        if (params == null) {
            Response response = new Response();
            response.update(Response.Status.WrongData, null);
            return response;
        }

        byte[] d = params.buildCode();
        return getLiveResponse(new LiveCommand<byte[], CommonResult>(Command.Tag.GPS_AUTH, d) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                // An OK result marks the login state as logged in, but only in STANDALONE mode,
                // and this happens before super.result publishes the reply.
                if (data != null && data.getResult() == CommonResult.OK) {
                    if (params.mode == GPSWorkingMode.STANDALONE) {
                        loginState.updateLogin(true);
                    }
                }
                super.result(status, data);
            }
        });
    }

    public Response<CommonResult> setEmbedSound(int key) {
        // The voice value defaults to 0.
        return setEmbedSound(key, 0);
    }

    public Response<LedEffectSettingInfo> ecuLedEffectGetEffectSetting(int indicatorType, int index) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_GET_EFFECT_SETTING, new OpLedEffect.GetEffectSettingReq(indicatorType, index)));
    }

    /**
     * Fetches every LED effect setting of one indicator type, starting from index 0, by chaining
     * requests through EcuLedEffectGetEffectSettingAllCommand.
     */
    public Response<List<LedEffectSettingInfo>> ecuLedEffectGetEffectAllSetting(int indicatorType) {
        Response<List<LedEffectSettingInfo>> response = new Response<>();
        List<LedEffectSettingInfo> list = new ArrayList<>();

        sendCommand(new EcuLedEffectGetEffectSettingAllCommand(Command.Tag.ECU_LED_EFFECT_GET_EFFECT_SETTING,
                new OpLedEffect.GetEffectSettingReq(indicatorType, 0), response, list));
        return response;
    }

    public Response<List<OpLedEffect.EffectInfo>> ecuLedEffectListEffect(OpLedEffect.GetEffectReq req) {
        Response<List<OpLedEffect.EffectInfo>> response = new Response<>();
        ArrayList<OpLedEffect.EffectInfo> list = new ArrayList<>();

        // Each reply carries one effect; MORE_DATA replies come until the last one, answered OK.
        sendCommand(new LedEffectCollectCommand(Command.Tag.ECU_LED_EFFECT_GET_EFFECT, req, response, list));
        return response;
    }

    public Response<Void> ecuLedEffectResetEffectSetting() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_RESET_EFFECT_SETTING));
    }

    public Response<Void> ecuLedEffectPreviewEffect(int indicatorType, int effectType, OpLedEffect.EffectConfig config) {
        // Selects a built-in effect by type, so the content field of the request is null.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_PREVIEW_EFFECT, new OpLedEffect.PreviewEffectReq(indicatorType, effectType, config, null)));
    }

    public Response<Void> ecuLedEffectPreviewEffect(int indicatorType, byte[] content, OpLedEffect.EffectConfig config) {
        // Previews custom content instead, with 0 in the effect-type field.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_PREVIEW_EFFECT, new OpLedEffect.PreviewEffectReq(indicatorType, 0, config, content)));
    }

    public Response<OpLedEffect.ModuleInfo> ecuLedEffectGetModuleInfo() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_GET_MODULE_INFO));
    }

    public Response<OpLedEffect.ChannelSettingResult> ecuLedEffectSetChannel(int indicatorType, OpLedEffect.ChannelInfo info) {
        // settingType defaults to 0.
        return ecuLedEffectSetChannel(indicatorType, 0, info);
    }

    public Response<OpLedEffect.ChannelSettingResult> ecuLedEffectSetChannel(int indicatorType, int settingType, OpLedEffect.ChannelInfo info) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_SET_CHANNEL, new OpLedEffect.SetChannelReq(indicatorType, settingType, info)));
    }

    public Response<OpLedEffect.ChannelSettingResult> ecuLedEffectSetChannelEnabled(int indicatorType, boolean enabled) {
        // settingType 3, with only the third ChannelInfo field set to 1 or 0. The other fields are
        // zero.
        return ecuLedEffectSetChannel(indicatorType, 3, new OpLedEffect.ChannelInfo(0, 0, enabled ? 1 : 0, 0));
    }

    public Response<OpLedEffect.ChannelSettingResult> ecuLedEffectSetChannelBrightness(int indicatorType, int brightness) {
        // settingType 2, with the brightness in the second ChannelInfo field.
        return ecuLedEffectSetChannel(indicatorType, 2, new OpLedEffect.ChannelInfo(0, brightness, 0, 0));
    }

    public Response<OpLedEffect.ChannelSettingResult> ecuLedEffectSetChannelLedCount(int indicatorType, int ledCount) {
        // settingType 1, with the LED count in the first ChannelInfo field.
        return ecuLedEffectSetChannel(indicatorType, 1, new OpLedEffect.ChannelInfo(ledCount, 0, 0, 0));
    }

    public Response<Void> ecuLedEffectSetEffectSetting(int indicatorType, int settingType, int effect, OpLedEffect.EffectConfig config) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_SET_EFFECT_SETTING, new OpLedEffect.SetEffectSettingReq(indicatorType, settingType, effect, config)));
    }

    public Response<Void> ecuLedEffectSetEffectClose(int indicatorType, int settingType) {
        // Uses the set command with effect 0 and a null config.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_SET_EFFECT_SETTING, new OpLedEffect.SetEffectSettingReq(indicatorType, settingType, 0, null)));
    }

    public Response<Void> ecuLedEffectStopEffect(int indicatorType) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_STOP_EFFECT, new UInt8Value(indicatorType)));
    }

    public Response<Integer> ecuLedEffectInstallEffect(byte[] data) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_INSTALL_EFFECT, data));
    }

    public Response<Void> ecuLedEffectDeleteEffect(int index) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_LED_EFFECT_DELETE_EFFECT, new UInt16Value(index)));
    }

    public Response<Void> ecuLedEffectDeleteAllEffect() {
        // Sends index 0 to the delete tag.
        return ecuLedEffectDeleteEffect(0);
    }

    public Response<SwitchState> getProximityStatus() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_PROXIMITY_GET_STATUS));
    }

    public Response<CommonResult> setProximityStatus(OpCode code) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_PROXIMITY_SET_STATUS, code));
    }

    public Response<Integer> getProximityDistance() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_PROXIMITY_GET_DISTANCE));
    }

    public Response<CommonResult> setProximityDistance(int distance) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_PROXIMITY_SET_DISTANCE, new UInt8Value(distance)));
    }

    /**
     * Pages through every tire sensor starting at id 0, using EcuTireSensorQueryAllCommand. The
     * response is filled only when the last page arrives or a page fails.
     */
    public Response<List<TirePressureSensorInfo>> ecuTPSList() {
        Response<List<TirePressureSensorInfo>> response = new Response<>();
        List<TirePressureSensorInfo> list = new ArrayList<>();

        sendCommand(new EcuTireSensorQueryAllCommand(Command.Tag.ECU_TPS_INFO, new UInt8Value(0), response, list));
        return response;
    }

    public Response<TirePressureSensorInfo> ecuTPSQuery(int id) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_TPS_INFO, new UInt8Value(id)));
    }

    public Response<Void> ecuTPSAdd(int id, boolean searchMode, String mac, float pressureLow, float pressureHigh) {
        // searchMode picks ADD_SEARCH, and otherwise ADD_DIRECT. The same request also carries the
        // MAC and both pressure limits.
        OpTirePressureSensor.Code code = searchMode ? OpTirePressureSensor.Code.ADD_SEARCH : OpTirePressureSensor.Code.ADD_DIRECT;
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_TPS_MANIPULATE, new OpTirePressureSensor(id, code, mac, pressureLow, pressureHigh)));
    }

    public Response<Void> ecuTPSDelete(int id) {
        // Delete uses the manipulate tag with an empty MAC and zero pressures.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_TPS_MANIPULATE, new OpTirePressureSensor(id, OpTirePressureSensor.Code.DELETE, "", 0, 0)));
    }

    public Response<Void> ecuTPSDeleteAll() {
        // Sends id 0 to the delete request.
        return ecuTPSDelete(0);
    }

    public Response<Void> ecuTPSSetup(int id, float pressureLow, float pressureHigh) {
        // Update reuses the manipulate tag with new pressure limits for an existing id.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_TPS_MANIPULATE, new OpTirePressureSensor(id, OpTirePressureSensor.Code.UPDATE, "000000000000", pressureLow, pressureHigh)));
    }

    //endregion New functions

    //region new parameter set/get functions
    /**
     * 获取车辆配置
     */
    public Response<DeviceConfigurationModel> getEcuSupportData() {
        // When disconnected the version is "", which matches neither pattern, and the live query
        // then fails.
        String version = getFirmwareVersion();
        // Firmware matching these patterns gets a locally built model with only temperature and
        // remote-controller support set, and no query is sent.
        if (version.startsWith("X100.") || version.contains(".T001.")) {
            Response<DeviceConfigurationModel> response = new Response<>();
            DeviceConfigurationModel configurationModel = new DeviceConfigurationModel();
            configurationModel.supportTemperature = true;
            configurationModel.supportRemoteController = true;
            response.update(Response.Status.Success, new ResponseData<>(configurationModel));
            return response;
        } else {
            // The capability reply may be extended before it is published. The same model object d
            // is mutated and then passed on.
            Response<DeviceConfigurationModel> rsp = getLiveResponse(new LiveCommand<Void, DeviceConfigurationModel>(Command.Tag.ECU_QUERY_CAPABILITY) {
                @Override
                public void result(Response.Status status, ResponseData<DeviceConfigurationModel> d) {
                    if (status == Response.Status.Success) {
                        if (!isConnected()) {
                            updateRsp(Response.Status.Fail, null);
                        } else {
                            CommandManager manager = currentDevice.getValue().getManager();
                            DeviceConfigurationModel configModel = d.getData();
                            // Only the com.ixvera.ecu.EcuManager class supplies gpsSupported and
                            // numberOfWheels. Models for other managers are published as received.
                            if (manager instanceof com.ixvera.ecu.EcuManager) {
                                com.ixvera.ecu.EcuManager ecuManager = (com.ixvera.ecu.EcuManager) manager;
                                configModel.supportGPS = ecuManager.gpsSupported;
                                if (configModel.supportGPS) { // if support gps, query bike info
                                    sendCommand(new Command<Void, byte[]>(Command.Tag.ECU_QUERY_BIKE_INFO) {
                                        @Override
                                        public void result(Response.Status status, ResponseData<byte[]> data) {
                                            if (status == Response.Status.Success) {
                                                // The wheel count is 2 plus the low two bits of the
                                                // first byte. For example, 0x06 gives 6 & 3 = 2, so
                                                // 4 wheels. A failed query falls back to 2.
                                                configModel.numberOfWheels = 2 + (data.getData()[0] & 0x3);
                                            } else {
                                                configModel.numberOfWheels = 2;
                                            }
                                            // The bike-info query's status is published along with
                                            // d, so a failed follow-up query fails the whole
                                            // response even though the wheel count was defaulted.
                                            updateRsp(status, d);
                                        }
                                    });
                                } else {
                                    configModel.numberOfWheels = 2;
                                    updateRsp(status, d);
                                }
                            } else {
                                updateRsp(status, d);
                            }
                        }
                    } else {
                        updateRsp(status, d);
                    }
                }
            });
            return rsp;
        }
    }

    public Response<GPSWorkingMode> gpsWorkModeGet() {
        // The integer status is an ordinal of GPSWorkingMode.
        return transLiveResponse(gpsGetStatus(GpsOpCode.WorkMode), (Integer r) -> GPSWorkingMode.values()[r]);
    }

    public Response<CommonResult> gpsWorkModeSet(GPSWorkingMode mode) {
        // The mode is sent as its ordinal, unlike SetGPSWorkingMode, which sends 0 for STANDALONE
        // and 1 for anything else.
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_SET_STATUS, new GpsSetupParams(GpsOpCode.WorkMode, mode.ordinal())));
    }

    public Response<Boolean> gpsIsDebugMode() {
        // Any nonzero value means debug mode is on.
        return transLiveResponse(gpsGetStatus(GpsOpCode.DebugMode), i -> i != 0);
    }

    public Response<CommonResult> gpsSetDebugMode(boolean enabled) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_SET_STATUS, new GpsSetupParams(GpsOpCode.DebugMode, enabled ? 1 : 0)));
    }

    public Response<SwitchState> gpsActivateGet() {
        // The integer status is an ordinal of SwitchState.
        return transLiveResponse(gpsGetStatus(GpsOpCode.Activate), i -> SwitchState.values()[i]);
    }

    public Response<CommonResult> gpsActivateSet(SwitchState state) {
        return gpsActivateSet(state, 0);
    }

    /**
     * The state is always packed. A duration is appended only when turning ON with a nonzero
     * duration, and the packed value goes out as the Activate parameter.
     */
    public Response<CommonResult> gpsActivateSet(SwitchState state, int duration) {
        EncoderData d = new EncoderData();
        d.pushValue(state.ordinal(), 17); // 16 + 1
        if (state == SwitchState.ON) {
            if (duration != 0) {
                d.pushValue(duration, 20); // 4 + 16
            }
        }

        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_SET_STATUS, new GpsSetupParams(GpsOpCode.Activate, d.getValue())));
    }

    public Response<GPSPositionState> gpsPositionModeGet() {
        // The integer status is an ordinal of GPSPositionState.
        return transLiveResponse(gpsGetStatus(GpsOpCode.PositionState), i -> GPSPositionState.values()[i]);
    }

    public Response<Integer> gpsGetStatus(GpsOpCode code) {
        // Shared getter behind the GPS status methods. The op code picks which value the device
        // returns.
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_GET_STATUS, code));
    }

    public Response<CommonResult> gpsReboot() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_REBOOT));
    }

    public Response<CommonResult> gpsEnterOtaMode() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_ENTER_OTA_MODE));
    }

    public Response<Void> gpsCustomDataDelete() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_CUSTOM_DATA_DELETE));
    }

    public Response<Void> gpsCustomDataExist() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_CUSTOM_DATA_EXIST));
    }

    /**
     * Each successful result call appends its text to buffer and publishes the whole accumulated
     * string, so repeated replies for one request are concatenated.
     */
    public Response<String> gpsCustomDataGet(String name) {
        StringBuffer buffer = new StringBuffer();
        return getLiveResponse(new LiveCommand<String, String>(Command.Tag.GPS_CUSTOM_DATA_GET, name) {
            @Override
            public void result(Response.Status status, ResponseData<String> data) {
                if (status == Response.Status.Success && data != null && data.getData() != null) {
                    buffer.append(data.getData());
                    updateRsp(status, new ResponseData<> (buffer.toString()));
                } else {
                    updateRsp(status, data);
                }
            }
        });
    }

    public Response<Integer> gpsNetworkStrengthGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_GSM_SIGNAL_LEVEL));
    }

    public Response<GPSNetworkState> gpsNetworkStateGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_NETWORK_STATE));
    }

    public Response<GpsSatelliteParams> gpsSatelliteDataGet() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_SATELLITE));
    }
    //endregion base parameter set/get functions

    //region version functions
    public Response<GpsCapability> getGpsCapability() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_CAPABILITY));
    }

    public String getDeviceInfoField(BleDeviceInfo.Field field) {
        // Returns "" instead of null when no device is ready.
        if (!isConnected()) {
            return "";
        }
        return currentDevice.getValue().getManager().deviceInfo.getField(field);
    }

    public Response<String> gpsGetFirmwareVersion() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_FW_VERSION));
    }

    public Response<String> gpsGetHardwareVersion() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_HW_VERSION));
    }

    public Response<String> gpsGetICCID() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_ICCID));
    }

    public Response<String> gpsGetIMEI() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_IMEI));
    }

    public Response<String> gpsGetIMSI() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_IMSI));
    }

    public Response<String> gpsGetSN() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_SN));
    }

    public Response<String> gpsGetSoftwareVersion() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.GPS_QUERY_SW_VERSION));
    }

    public String getHardwareVersion() {
        if (!isConnected()) {
            return "";
        }
        CommandManager manager = currentDevice.getValue().getManager();
        return manager.deviceInfo.getField(BleDeviceInfo.Field.HARDWARE_VERSION);
    }

    /**
     * The com.ixvera.codec.EcuManager and GpsV11Manager classes report their version in the
     * SOFTWARE_VERSION field. Every other manager uses FIRMWARE_VERSION.
     */
    public String getFirmwareVersion() {
        if (!isConnected()) {
            return "";
        }
        CommandManager manager = currentDevice.getValue().getManager();
        if (manager instanceof EcuManager || manager instanceof GpsV11Manager) {
            return manager.deviceInfo.getField(BleDeviceInfo.Field.SOFTWARE_VERSION);
        }
        return manager.deviceInfo.getField(BleDeviceInfo.Field.FIRMWARE_VERSION);
    }

    public String getVIN() {
        if (!isConnected()) {
            return "";
        }
        CommandManager manager = currentDevice.getValue().getManager();
        return manager.deviceInfo.getField(BleDeviceInfo.Field.VIN);
    }

    public String getSystemId() {
        if (!isConnected()) {
            return "";
        }
        CommandManager manager = currentDevice.getValue().getManager();
        return manager.deviceInfo.getField(BleDeviceInfo.Field.SID);
    }

    public String getSerialNumber() {
        if (!isConnected()) {
            return "";
        }
        CommandManager manager = currentDevice.getValue().getManager();
        return manager.deviceInfo.getField(BleDeviceInfo.Field.SN);
    }

    public Map<String, String> getAllDeviceInfo() {
        // Returns null, not an empty map, when disconnected. Keys are the Field constants'
        // toString values.
        if (!isConnected()) {
            return null;
        }
        CommandManager manager = currentDevice.getValue().getManager();
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<BleDeviceInfo.Field, String> entry : manager.deviceInfo.getAllFields().entrySet()) {
            map.put(entry.getKey().toString(), entry.getValue());
        }
        return map;
    }

    /**
     * Works whether or not the device is connected, and returns null only when nothing is
     * selected.
     */
    public BluetoothDevice getCurrentBluetoothDevice() {
        DeviceWrapper wrapper = this.currentDevice.getValue();
        if (wrapper == null) {
            return null;
        }

        return wrapper.getManager().scannedDevice.getDevice();
    }

    /**
     * Returns "" when nothing is selected, otherwise the scanned device's identity MAC.
     */
    public String getCurrentIdentityMac() {
        DeviceWrapper wrapper = this.currentDevice.getValue();
        if (wrapper == null) {
            return "";
        }

        return wrapper.getManager().scannedDevice.getIdentityMac();
    }

    /**
     * True only when a wrapper is selected, has a manager, and that manager reports ready. Almost
     * every command path checks this.
     */
    public boolean isConnected() {
        DeviceWrapper wrapper = this.currentDevice.getValue();
        if (wrapper == null || wrapper.getManager() == null) {
            return false;
        }

        return wrapper.getManager().isReady();
    }

    public boolean isAutoConnecting() {
        DeviceWrapper wrapper = this.currentDevice.getValue();
        if (wrapper == null) {
            return false;
        }

        return wrapper.isAutoConnecting();
    }

    /**
     * A pending request counts as connecting, even before the manager reports a connection.
     */
    public boolean isConnectingOrConnected() {
        DeviceWrapper wrapper = this.currentDevice.getValue();
        if (wrapper == null) {
            return false;
        }
        return wrapper.hasPendingRequest() || wrapper.getManager().isConnected();
    }

    /**
     * Same tag as checkSeatFuncSupport, but returns the raw layout id.
     */
    public Response<Integer> queryKeyLayoutID() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_QUERY_KEY_VERSION));
    }

    /**
     * Returns null when disconnected or when the manager is not a CommandMarker.
     */
    public List<BluetoothGattCharacteristic> getExtraCharacteristics() {
        if (!isConnected()) {
            return null;
        }
        CommandManager manager = currentDevice.getValue().getManager();
        if (manager instanceof CommandMarker) {
            CommandMarker marker = (CommandMarker) manager;
            return ((EcuManager) marker).sensorList;
        }

        return null;
    }

    /**
     * Returns null in the same cases as getExtraCharacteristics. Otherwise it wraps the manager
     * and the characteristic in a new handler.
     */
    public ExtraCharacteristicHandler createExtraCharacteristicHandler(BluetoothGattCharacteristic characteristic) {
        if (!isConnected()) {
            return null;
        }
        CommandManager manager = currentDevice.getValue().getManager();
        if (manager instanceof CommandMarker) {
            CommandMarker marker = (CommandMarker) manager;
            return new ExtraCharacteristicHandler(marker, characteristic);
        }

        return null;
    }

    public Response<OpRemoteController.QueryResult> ecuRemoteControllerQuery() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_REMOTE_CONTROLLER_QUERY));
    }

    public Response<OpRemoteController.KeyInfo> ecuRemoteControllerAdd(int slot, String payload) {
        // granularity defaults to 0.
        return ecuRemoteControllerAdd(0, slot, payload);
    }

    /**
     * Accepts payloads of the form "1$" plus Base64, sent as decoded, or "2$" plus Base64, which
     * is unmasked first. Any other form, or an empty result, returns Fail with FAIL and sends
     * nothing.
     */
    public Response<OpRemoteController.KeyInfo> ecuRemoteControllerAdd(int granularity, int slot, String payload) {
        List<Integer> keys = LicenseHolder.checker.remoteKeys;

        byte[] data = null;

        if (TextUtils.isEmpty(payload) || (!payload.startsWith("1$") && !payload.startsWith("2$"))) {
            LogUtils.w(TAG, "not valid format" + payload);
        } else {
            try {
                data = Base64.decode(payload.substring(2), Base64.DEFAULT);

                if (payload.startsWith("2$")) {
                    // For "2$", the first two decoded bytes form the key and are dropped. The key
                    // is then subtracted from every remaining byte, wrapping as byte arithmetic.
                    // For example, [0x00, 0x03, 0x10, 0x20] gives key 3 and data [0x0D, 0x1D].
                    int key = (data[0] << 8) | data[1];
                    data = Arrays.copyOfRange(data, 2, data.length);
                    for (int i = 0; i < data.length; i++) {
                        data[i] -= key;
                    }

                    // A non-empty license key list must contain the key, or the payload is
                    // rejected. A null or empty list accepts any key.
                    if (keys != null && !keys.isEmpty() && !keys.contains(key)) {
                        data = null;
                    }
                }
            } catch (Exception e) {
                LogUtils.w(TAG, "cannot decode b64:" + e.getMessage());
            }
        }
        if (data == null || data.length == 0) {
            Response rsp = new Response();
            rsp.update(Response.Status.Fail, new ResponseData<>(CommonResult.FAIL, null));
            return rsp;
        } else {
            OpRemoteController.AddReq req = new OpRemoteController.AddReq(granularity, slot, data);
            return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_REMOTE_CONTROLLER_ADD, req));
        }
    }

    public Response<CommonResult> ecuRemoteControllerDel(int slot) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_REMOTE_CONTROLLER_DEL, new UInt32Value(slot)));
    }

    public Response<CommonResult> ecuRemoteControllerDelAll() {
        // 0xFFFFFFFF is sent as the slot instead of a real slot number.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_REMOTE_CONTROLLER_DEL, new UInt32Value(0xFFFFFFFF)));
    }

    public Response<CommonResult> ecuRemoteControllerConfig(int slot, int data) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_REMOTE_CONTROLLER_CONFIG, new OpRemoteController.ConfigReq(slot, data)));
    }

    //endregion

    public Response<CommonResult> ecuLogin(String password, long time) {
        // Long.parseLong throws NumberFormatException for a password that is not all digits,
        // before anything is sent.
        long p = Long.parseLong(password);

        return getLiveResponse(new LiveCommand<OpEcuLogin, CommonResult>(Command.Tag.ECU_LOGIN, new OpEcuLogin(p, time)) {
            @Override
            public void result(Response.Status status, ResponseData<CommonResult> data) {
                // The login state is set to logged in before the result is published. A failed
                // login leaves it unchanged here.
                if (data != null && data.getResult() == CommonResult.OK) {
                    loginState.updateLogin(true);
                }
                super.result(status, data);
            }
        });
    }

    public Response<CommonResult> ecuCurrentTimeSet(long milliseconds, long timezoneOffset) {
        // The offset is in milliseconds and is added before the integer division. For example,
        // 1000000 ms plus a 3600000 offset gives 4600000 / 1000 = 4600 seconds.
        long time = (milliseconds + timezoneOffset) / 1000;
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_CURRENT_TIME_SET, new UInt32Value(time)));
    }

    public Response<OpPasswordUnlock> ecuPasswordUnlockGet() {
        // Always queries with a 0 parameter.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_PASSWORD_UNLOCK_GET, new UInt8Value(0)));
    }

    public Response<CommonResult> ecuPasswordUnlockOff() {
        // Switching off sends index 0 and an empty password.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_PASSWORD_UNLOCK_SET, new OpPasswordUnlock(SwitchState.OFF, 0, 0, "")));
    }

    public Response<CommonResult> ecuPasswordUnlockOn(int index, String password) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_PASSWORD_UNLOCK_SET, new OpPasswordUnlock(SwitchState.ON, 0, index, password)));
    }

    //region identification securitys
    public Response<Boolean> checkSeatFuncSupport() {
        return transLiveResponse(getLiveResponse(new LiveCommand<>(Command.Tag.ECU_QUERY_KEY_VERSION)),
                (Integer r) -> {
                    // Only key version 2, 6 or 9 counts as supported.
                    return r == 2 || r == 6 || r == 9;
                });
    }
    //endregion

    //region smart music
    public Response<OpSmartMusic.SystemInfo> ecuSmartMusicInfo() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SMART_MUSIC_INFO));
    }

    public Response<CommonResult> ecuSmartMusicErase(int index) {
        // The single argument becomes toneId, and the index is fixed at 2.
        return ecuSmartMusicErase(index, 2);
    }

    public Response<CommonResult> ecuSmartMusicErase(int toneId, int index) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SMART_MUSIC_ERASE,
                new OpSmartMusic.MusicInfoReq(toneId, index)));
    }

    public Response<CommonResult> ecuSmartMusicPreview(int index) {
        // The single argument becomes toneId, and the index is fixed at 128.
        return ecuSmartMusicPreview(index, 128);
    }

    public Response<CommonResult> ecuSmartMusicPreview(int toneId, int index) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SMART_MUSIC_PREVIEW,
                new OpSmartMusic.MusicInfoReq(toneId, index)));
    }

    public Response<OpSmartMusic.MusicInfo> ecuSmartMusicGetFile(int index) {
        // Same mapping as the one-argument preview: the argument is toneId, with index 128.
        return ecuSmartMusicGetFile(index, 128);
    }

    public Response<OpSmartMusic.MusicInfo> ecuSmartMusicGetFile(int toneId, int index) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SMART_MUSIC_GET_FILE,
                new OpSmartMusic.MusicInfoReq(toneId, index)));
    }

    public Response<OpSmartMusic.MusicUpdateStartResult> ecuSmartMusicUpdateStart(int fileId, int fileType, int musicId, String musicName) {
        // Arguments shift by position. toneId is fixed at 2, fileType lands in fileSize, and
        // musicId lands in fileType.
        return ecuSmartMusicUpdateStart(fileId, 2, fileType, musicId, musicName);
    }

    public Response<OpSmartMusic.MusicUpdateStartResult> ecuSmartMusicUpdateStart(int fileId, int toneId, int fileSize, int fileType, String musicName) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SMART_MUSIC_UPDATE_START,
                new OpSmartMusic.MusicInfo(fileId, toneId, fileSize, fileType, musicName)));
    }

    public Response<CommonResult> ecuSmartMusicUpdateTransmit(int fileId, int offset, byte[] data) {
        // Sends one chunk of the file at the given byte offset. The caller drives the chunking.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SMART_MUSIC_UPDATE_TRANSMIT,
                new OpSmartMusic.MusicUpdateTransRequest(fileId, offset, data)));
    }

    public Response<CommonResult> ecuSmartMusicUpdateEnd(int fileId, byte[] checksum) {
        // Ends the transfer for fileId, sending the caller's checksum bytes.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SMART_MUSIC_UPDATE_END,
                new OpSmartMusic.MusicUpdateEndRequest(fileId, checksum)));
    }

    public Response<OpSmartMusic.DirInfo> ecuSmartMusicGetDir(int type) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SMART_MUSIC_GET_DIR, new UInt8Value(type)));
    }

    public Response<List<OpSoundAdjust>> ecuSoundAdjustGet(List<Integer> list) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SOUND_ADJUST_GET, list));
    }

    public Response<CommonResult> ecuSoundAdjustSet(List<OpSoundAdjust> list) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SOUND_ADJUST_SET, list));
    }

    //endregion

    //region sound adjust functions
    public Response<CommonResult> ecuSoundAdjustSet(int state, int value) {
        // Wraps the single state and value pair in a one-element list for the list-based setter.
        return ecuSoundAdjustSet(new ArrayList<OpSoundAdjust>() {{add(new OpSoundAdjust(state, value));}});
    }

    public Response<List<OpSoundAdjust>> ecuSoundAdjustGet(int state) {
        // Same one-element wrapping for the list-based getter.
        return ecuSoundAdjustGet(new ArrayList<Integer>() {{add(state);}});
    }
    //endregion

    //region simple music functions
    public Response<CommonResult> simpleMusicTransfer(int index, byte[] data) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SIMPLE_MUSIC_TRANSFER,
                new OpSimpleMusic(index, data)));
    }

    public Response<CommonResult> simpleMusicPreview(int index, byte[] data) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SIMPLE_MUSIC_PREVIEW,
                new OpSimpleMusic(index, data)));
    }

    public Response<CommonResult> simpleMusicClear(int index) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_SIMPLE_MUSIC_CLEAR,
                new OpSimpleMusic(index)));
    }
    //endregion

    //region embed sound functions
    public Response<CommonResult> setEmbedSound(int id, int voice) {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_EMBED_SOUND_SET,
                new OpSetEmbedSound(id, voice)));
    }

    public Response<EmbedSoundParams> getEmbedSound() {
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_EMBED_SOUND_GET));
    }
    //endregion

    //region gps connection functions
    public Response<CommonResult> connectGpsByUart() {
        // Sent with no payload.
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_GPS_CONNECT_LOCAL));
    }

    public Response<CommonResult> disconnectGps() {
        // Sends six zero bytes through the same ECU_GPS_CONNECT tag used to connect, and waits for
        // no indication.
        byte[] data = new byte[] {0, 0, 0, 0, 0, 0};
        return getLiveResponse(new LiveCommand<>(Command.Tag.ECU_GPS_CONNECT, data));
    }
    //endregion

    class EcuTireSensorQueryAllCommand extends Command<UInt8Value, TirePressureSensorInfo> {
        /**
         * The response and list are shared by every command in one paging chain, so the collected
         * entries survive from page to page.
         */
        private final Response response;
        private final List<TirePressureSensorInfo> list;

        public EcuTireSensorQueryAllCommand(Tag tag, UInt8Value value, Response response, List<TirePressureSensorInfo> list) {
            super(tag, value);
            this.response = response;
            this.list = list;
        }

        /**
         * Handles one reply in the chain. A seq of 0xffff ends the list and publishes it. Any
         * other entry is added and the next id, seq + 1, is requested. For example, replies 0, 1,
         * 0xffff yield two entries.
         */
        @Override
        public void result(Response.Status status, ResponseData<TirePressureSensorInfo> data) {
            if (status == Response.Status.Success) {
                TirePressureSensorInfo info = data.getData();
                // an id of 0xffff marks the end of the list
                if (info.seq == 0xffff) {
                    response.update(status, new ResponseData<> (this.list));
                } else {
                    list.add(info);
                    // Goes through the outer sendCommand, so a lost link fails the next page
                    // synchronously and ends up in the failure branch below.
                    SingleConnectionViewModel.this.sendCommand(new EcuTireSensorQueryAllCommand(Tag.ECU_TPS_INFO, new UInt8Value(info.seq + 1),
                            this.response, this.list));
                }
            } else {
                // A failed page drops everything collected so far and publishes only the failure
                // status.
                this.response.update(status, null);
            }
        }
    }

    /**
     * Pages through the LED effect settings of one channel. A reply whose tag is 0x81 ends the
     * chain, and each other reply is added and followed by a request for tag + 1 on the same
     * channel.
     */
    class EcuLedEffectGetEffectSettingAllCommand extends Command<OpLedEffect.GetEffectSettingReq, LedEffectSettingInfo> {
        private final OpLedEffect.GetEffectSettingReq req;
        private final Response response;
        private final List<LedEffectSettingInfo> list;

        public EcuLedEffectGetEffectSettingAllCommand(Tag tag, OpLedEffect.GetEffectSettingReq effectSettingReq, Response response, List<LedEffectSettingInfo> list) {
            super(tag, effectSettingReq);
            this.req = effectSettingReq;
            this.response = response;
            this.list = list;
        }

        @Override
        public void result(Response.Status status, ResponseData<LedEffectSettingInfo> data) {
            if (status == Response.Status.Success) {
                LedEffectSettingInfo info = data.getData();
                if (info.tag == 0x81) {
                    response.update(status, new ResponseData<> (list));
                } else {
                    list.add(info);
                    // The channel comes from the original request, so every page stays on it. Only
                    // the index advances.
                    SingleConnectionViewModel.this.sendCommand(new EcuLedEffectGetEffectSettingAllCommand(Tag.ECU_LED_EFFECT_GET_EFFECT_SETTING,
                            new OpLedEffect.GetEffectSettingReq(req.channel, info.tag + 1), this.response, this.list));
                }
            } else {
                // As with the tire-sensor chain, a failed page publishes only the status and
                // discards the entries collected so far.
                this.response.update(status, null);
            }
        }
    }
}

/*
 * Wraps one shared BLE connection view model behind the CommondDistribution interface. Each device
 * command is gated on a license check and, for most commands, on a live connection. The static
 * init is expected to run first: it initialises utilities, verifies the license key and registers
 * bonded-device parsers. The license result is read once, when an instance is constructed, into
 * sdkReady. When the guards pass, the instance command methods forward their arguments and
 * listener unchanged to the view model; otherwise they report CommandStatus.SendFail straight to
 * the listener on the calling thread. The accessor methods hand out the shared or owner-scoped
 * view models, or null when the license is not valid.
 */
package com.pelvivo.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CommandStatus;
import com.pelvivo.enummanager.DeviceConnectStatus;
import com.pelvivo.enummanager.FingerPrintType;
import com.pelvivo.enummanager.FuncSwitchStatus;
import com.pelvivo.enummanager.GPSWorkingMode;
import com.pelvivo.enummanager.GpsOpCode;
import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.enummanager.PowerOnAutoLockTime;
import com.pelvivo.enummanager.ShockState;
import com.pelvivo.enummanager.SwitchFuncType;
import com.pelvivo.enummanager.SwitchStatus;
import com.pelvivo.enummanager.TimeNum;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.model.HostAppRepo;
import com.ixvera.blesdk.model.OtaViewModel;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.BleUtils;
import com.ixvera.blesdk.utils.BondedDeviceParser;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;
import com.ixvera.license.LicenseChecker;
import com.ixvera.license.LicenseHolder;

import java.util.ArrayList;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

/**
 * Most listener-based commands follow one template: a guard, a forward to the view model, and an
 * immediate failure callback on the same listener when the guard fails. Any result value arrives
 * through whatever the view model later reports to that listener.
 */
public class CommandDistributionServices implements CommondDistribution {
    /**
     * Snapshot of the license checker's valid flag, taken in the constructor. Being final, it does
     * not follow later changes to the checker, so an instance built while the flag was false stays
     * locked out for its whole life.
     */
    public final boolean sdkReady;
    /**
     * The object returned by SingleConnectionViewModel.getInstance for the application. Every
     * forwarded command and getGlobalConnectionViewModel use this same object.
     */
    public final SingleConnectionViewModel connectionViewModel;

    /**
     * Reads the checker's current state rather than verifying anything itself, so init should
     * already have been called when an instance is created.
     */
    public CommandDistributionServices(Application application) {
        connectionViewModel = SingleConnectionViewModel.getInstance(application);
        LicenseChecker checker = LicenseHolder.checker;
        sdkReady = checker.valid;
        // Notification channels exist from Android O on, so the DFU notification channel is
        // created only on those versions and skipped on older ones.
        if (Utils.isOorAbove()) {
            DfuServiceInitiator.createDfuNotificationChannel(application);
        }
    }

    /**
     * Registers a caller-supplied parser alongside the ones init adds; unlike the instance
     * commands, it does not look at the license result.
     */
    public static void addBondedDeviceParser(BondedDeviceParser parser) {
        BleUtils.addBondedDeviceParser(parser);
    }

    /**
     * Returns the license verification result unchanged. On false, this method registers no
     * parsers, but Utils has still been initialised.
     */
    public static boolean init(Application application, String key) {
        // Utils is initialised before verification, whatever the outcome, so it is ready even when
        // the key is rejected.
        Utils.init(application);
        LicenseChecker checker = LicenseHolder.checker;
        boolean ok = checker.verifyLicense(application, key);
        if (ok) {
            // The default parser is registered first, then, only if a bundle prefix exists, an OEM
            // parser built from it.
            BleUtils.addBondedDeviceParser(new BondedDeviceParser.Default());
            String prefix = checker.bundlePrefix;
            // TextUtils.isEmpty treats both null and "" as empty, so either one skips the OEM
            // parser and leaves only the default.
            if (!TextUtils.isEmpty(prefix)) {
                BleUtils.addBondedDeviceParser(new BondedDeviceParser.OemCustomize(prefix));
            }
        }
        return ok;
    }

    /**
     * true maps to Log.DEBUG and false to Log.WARN. With debug off, debug and info output fall
     * below the level and only warnings and errors remain.
     */
    public static void setDebugType(boolean debug) {
        LogUtils.setLogLevel(debug ? android.util.Log.DEBUG : android.util.Log.WARN);
    }

    /**
     * Stored in the host app repository; this class never reads it back.
     */
    public static void setHostLaunchActivity(Class<? extends Activity> launchActivity) {
        HostAppRepo.getInstance().setLaunchActivity(launchActivity);
    }

    /**
     * Deprecated, yet it runs the same guard as the non-deprecated commands: connection and
     * license are both checked, and failure is reported synchronously.
     */
    @Deprecated
    @Override
    public void QueryGPSActivationStatus(GpsOpCode gpsOpCode, BaseOperationListener.WriteObjectBackListenter writeObjectBackListenter) {
        // The null check only matters if getInstance returned null, since the field is final and
        // set once. Failing any of the three conditions leads to the same SendFail, so the
        // listener cannot tell a disconnect from an invalid license.
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.QueryGPSActivationStatus(gpsOpCode, writeObjectBackListenter);
        } else {
            // The failure path calls the listener directly on the caller's thread, so the listener
            // must be non-null. The view model is never invoked on this path.
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void SetGPSWorkingMode(GPSWorkingMode gpsWorkingMode, BaseOperationListener.WriteSetBackListener writeIntValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.SetGPSWorkingMode(gpsWorkingMode, writeIntValueBackListener);
        } else {
            writeIntValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * size reaches the view model unchanged. No range or sign check happens here, so values such
     * as 0 or -1 are passed on as they are.
     */
    @Override
    public void addBLEKey(int size,  BaseOperationListener.AddBleKeyWriteListener addOperationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.addBLEKey(size, addOperationListener);
        } else {
            addOperationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Same guard as the other write commands. size is passed through without validation.
     */
    @Override
    public void addFaceRrecognition(int size,  BaseOperationListener.WriteSetBackListener writeStringValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.addFaceRrecognition(size, writeStringValueBackListener);
        } else {
            writeStringValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * finger and fingerPrintType pass through unchanged; a null fingerPrintType is not rejected at
     * this level.
     */
    @Override
    public void addFingerPrint(int finger, FingerPrintType fingerPrintType, final BaseOperationListener.AddFingerPrintWriteListener addFingerPrintWriteListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.addFingerPrint(finger, fingerPrintType, addFingerPrintWriteListener);
        } else {
            addFingerPrintWriteListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * GpsNum and GpsMac are forwarded as given, with no format, range or null check here.
     */
    @Override
    public void addGPS(int GpsNum, String GpsMac,  BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.addGPS(GpsNum, GpsMac, writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void addHelmet(String HelmetMac, BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        // HelmetMac is not validated here; an empty string still reaches the view model if the
        // guard passes.
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.addHelmet(HelmetMac, writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * KeyNum and KeyMac are handed on unchanged, mirroring addGPS.
     */
    @Override
    public void addInductionKey(int KeyNum, String KeyMac, BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.addInductionKey(KeyNum, KeyMac, writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void addNomalKeyConfiguration(int keyNum, int finger, final BaseOperationListener.AddNomalKeyWriteListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.addNomalKeyConfiguration(keyNum, finger, operationListener);
        } else {
            operationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Takes only a listener, so the guard is the only decision made here.
     */
    @Override
    public void checkAllNfcValidFactoryCard(BaseOperationListener.NFCCheckListener nfcCheckListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.checkAllNfcValidFactoryCard(nfcCheckListener);
        } else {
            nfcCheckListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void checkNfcAllFactory(BaseOperationListener.NFCCheckListener nfcCheckListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.checkNfcAllFactory(nfcCheckListener);
        } else {
            nfcCheckListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void checkSeatFuncSupport(BaseOperationListener.CheckSeatFuncListener nfcCheckListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.checkSeatFuncSupport(nfcCheckListener);
        } else {
            nfcCheckListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void connectGPSByMac(String mac, BaseOperationListener.WriteSetBackListener writeSetBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.connectGPSByMac(mac, writeSetBackListener);
        } else {
            writeSetBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Mirrors addBLEKey but reports through a WriteSetBackListener. size is again forwarded
     * without checks.
     */
    @Override
    public void deleteBLEKey(int size,  BaseOperationListener.WriteSetBackListener writeStringValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.deleteBLEKey(size, writeStringValueBackListener);
        } else {
            writeStringValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void deleteFaceRrecognition(int size,  BaseOperationListener.WriteSetBackListener writeStringValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.deleteFaceRrecognition(size, writeStringValueBackListener);
        } else {
            writeStringValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Takes no index, unlike deleteFaceRrecognition, and goes through the same three-part guard.
     */
    @Override
    public void deleteFaceRrecognitionAll( BaseOperationListener.WriteSetBackListener writeStringValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.deleteFaceRrecognitionAll(writeStringValueBackListener);
        } else {
            writeStringValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void deleteFingerPrint(int size, BaseOperationListener.WriteSetBackListener deleteFingerPrintWriteListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.deleteFingerPrint(size, deleteFingerPrintWriteListener);
        } else {
            deleteFingerPrintWriteListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Takes both the number and the MAC, as addGPS does, and forwards them unchanged.
     */
    @Override
    public void deleteGPS(int GpsNum, String GpsMac, BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.deleteGPS(GpsNum, GpsMac, writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Takes no identifier; only the listener is passed on when the guard passes.
     */
    @Override
    public void deleteHelmet(BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.deleteHelmet(writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void deleteInductionKey(int KeyNum, String KeyMac, BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.deleteInductionKey(KeyNum, KeyMac, writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Reports failure through WriteOperationListener.SendCallBack, the same status path the other
     * write-type commands use.
     */
    @Override
    public void deleteNomalKeyConfiguration(int keyNum, final BaseOperationListener.WriteOperationListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.deleteNomalKeyConfiguration(keyNum, operationListener);
        } else {
            operationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void enterFirmwareUpgrade(BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.enterFirmwareUpgrade(writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * A read of a value, yet its failure still goes through SendCallBack on a
     * WriteNeedIntValueBackListener.
     */
    @Override
    public void getAutoLockTime( BaseOperationListener.WriteNeedIntValueBackListener writeIntValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getAutoLockTime(writeIntValueBackListener);
        } else {
            writeIntValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void getBikeBasicStatues(TimeNum timeNum, final BaseOperationListener.NormalCheckWriteListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getBikeBasicStatues(timeNum, operationListener);
        } else {
            operationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * The boolean result arrives later through the listener; a failed guard gives SendFail instead
     * of any boolean.
     */
    @Override
    public void getDeviceAutomaticLockStatus(BaseOperationListener.WriteNeedBooleanValueBackListener writeBooleanValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getDeviceAutomaticLockStatus(writeBooleanValueBackListener);
        } else {
            writeBooleanValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Failure is reported through ReadCallBack rather than SendCallBack; the hardware revision
     * read below does the same.
     */
    @Deprecated
    @Override
    public void getDeviceFirmwareRevisionString(BaseOperationListener.ReadOperationListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getDeviceFirmwareRevisionString(operationListener);
        } else {
            operationListener.ReadCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void getDeviceHardwareRevisionString(BaseOperationListener.ReadOperationListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getDeviceHardwareRevisionString(operationListener);
        } else {
            operationListener.ReadCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void getDeviceSensingDistanceValue(BaseOperationListener.WriteNeedIntValueBackListener writeIntValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getDeviceSensingDistanceValue(writeIntValueBackListener);
        } else {
            writeIntValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Only the listener is forwarded; the shock state reaches the caller, if at all, through the
     * view model's use of that listener.
     */
    @Override
    public void getDeviceShockStatus(BaseOperationListener.GetDeviceShockStatusWriteListener getDeviceShockStatusWriteListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getDeviceShockStatus(getDeviceShockStatusWriteListener);
        } else {
            getDeviceShockStatusWriteListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void getDeviceSpeedingAlarmStatus(BaseOperationListener.WriteNeedBooleanValueBackListener writeBooleanValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getDeviceSpeedingAlarmStatus(writeBooleanValueBackListener);
        } else {
            writeBooleanValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void getDeviceSupportdata(BaseOperationListener.GetDeviceSupportWriteListener getDeviceSupportWriteListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getDeviceSupportdata(getDeviceSupportWriteListener);
        } else {
            getDeviceSupportWriteListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void getEcuSn(BaseOperationListener.WriteNeedStringValueBackListener stringValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getEcuSn(stringValueBackListener);
        } else {
            stringValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void getGPSGSMSignalValue(BaseOperationListener.WriteObjectBackListenter writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getGPSGSMSignalValue(writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Its result comes back through a PowerOnAutoLockTimeListener, the same listener type that
     * setPowerOnAutoLockTime uses.
     */
    @Override
    public void getPowerOnAutoLockTime(BaseOperationListener.PowerOnAutoLockTimeListener powerOnAutoLockTimeListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getPowerOnAutoLockTime(powerOnAutoLockTimeListener);
        } else {
            powerOnAutoLockTimeListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void getSatelliteDataCommend(BaseOperationListener.WriteObjectBackListenter writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.getSatelliteDataCommend(writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void querykeyVersionNumber(BaseOperationListener.WriteNeedStringValueBackListener stringValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.querykeyVersionNumber(stringValueBackListener);
        } else {
            stringValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * finger and fingerPrintType are forwarded unchanged, as in addFingerPrint.
     */
    @Override
    public void quiteFingerPrint(int finger, FingerPrintType fingerPrintType, BaseOperationListener.WriteOperationListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.quiteFingerPrint(finger, fingerPrintType, operationListener);
        } else {
            operationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Takes no arguments besides the listener; it runs the usual guard before forwarding.
     */
    @Override
    public void quiteNomalKeyConfiguration(final BaseOperationListener.WriteOperationListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.quiteNomalKeyConfiguration(operationListener);
        } else {
            operationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void readingVehicleInformation(BaseOperationListener.WriteNeedIntValueBackListener writeIntValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.readingVehicleInformation(writeIntValueBackListener);
        } else {
            writeIntValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void sendPasswordCommend(String password, BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.sendPasswordCommend(password, writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void sendSingleGPSActivationCommend(SwitchStatus switchStatus,  BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.sendSingleGPSActivationCommend(switchStatus, writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * second is forwarded without bounds checks. For example, 0 or a negative value goes to the
     * view model as is.
     */
    @Override
    public void setAutoLockTime(int second, BaseOperationListener.WriteNeedIntValueBackListener writeIntValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setAutoLockTime(second, writeIntValueBackListener);
        } else {
            writeIntValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void setBikeBasicStatues(NomalCommand nomalCommand, BaseOperationListener.WriteOperationListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setBikeBasicStatues(nomalCommand, operationListener);
        } else {
            operationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Unlike the listener-based commands, no guard runs here, so the Response comes straight from
     * the view model even when disconnected or unlicensed. Callers who need those checks must make
     * them first, for example through sdkReady and the view model's isConnected.
     */
    public Response<CommonResult> setBikeBasicStatus(NomalCommand nomalCommand) {
        return connectionViewModel.setBikeBasicStatus(nomalCommand);
    }

    @Deprecated
    @Override
    public void setDeviceAutomaticLockStatus(SwitchStatus switchStatus, BaseOperationListener.WriteNeedBooleanValueBackListener writeBooleanValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setDeviceAutomaticLockStatus(switchStatus, writeBooleanValueBackListener);
        } else {
            writeBooleanValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * setValue is passed on unchanged; any range limits are left to the view model.
     */
    @Override
    public void setDeviceSensingDistanceValue(int setValue, BaseOperationListener.WriteNeedIntValueBackListener writeIntValueBackListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setDeviceSensingDistanceValue(setValue, writeIntValueBackListener);
        } else {
            writeIntValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * shockState is forwarded as given, including null, if the guard passes.
     */
    @Override
    public void setDeviceShockStatus(ShockState shockState, BaseOperationListener.WriteOperationListener writeOperationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setDeviceShockStatus(shockState, writeOperationListener);
        } else {
            writeOperationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void setDeviceSpeedingAlarmStatus(SwitchStatus switchStatus, BaseOperationListener.WriteOperationListener operationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setDeviceSpeedingAlarmStatus(switchStatus, operationListener);
        } else {
            operationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void setEcuFuncSwitchStatus(SwitchFuncType switchFuncType, FuncSwitchStatus funcSwitchStatus, BaseOperationListener.SetSwitchStausWriteListener setSwitchStausWriteListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setEcuFuncSwitchStatus(switchFuncType, funcSwitchStatus, setSwitchStausWriteListener);
        } else {
            setSwitchStausWriteListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Override
    public void setGPSReset(BaseOperationListener.WriteOperationListener writeOperationListener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setGPSReset(writeOperationListener);
        } else {
            writeOperationListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * The same list object is handed to the view model. An empty or null list is not rejected
     * here.
     */
    @Override
    public void setNfcValidFactoryCard(ArrayList<Integer> nfcList, BaseOperationListener.WriteSetBackListener writeObjectBackListenter) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setNfcValidFactoryCard(nfcList, writeObjectBackListenter);
        } else {
            writeObjectBackListenter.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * A negative testRssi is logged as an error and dropped. For example, -60 is not forwarded,
     * while 60 goes through and so does 0.
     */
    @Override
    public void setPhoneSensingStatusAndRssi(SwitchStatus _switch, int testRssi) {
        if (testRssi < 0) {
            LogUtils.e("CommandDistributionServices", "setPhoneSensingStatusAndRssi should not < 0:" + testRssi);
            return;
        }
        // Only the license is checked, not the connection, so the setting reaches the view model
        // while disconnected too. When unlicensed the call is silently ignored, since there is no
        // listener to notify.
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.setPhoneSensingStatusAndRssi(_switch, testRssi);
        }
    }

    /**
     * Uses the standard guard; the same listener type receives either SendFail or the later
     * result.
     */
    @Override
    public void setPowerOnAutoLockTime(PowerOnAutoLockTime powerOnAutoLockTime, BaseOperationListener.PowerOnAutoLockTimeListener listener) {
        if (connectionViewModel != null && connectionViewModel.isConnected() && sdkReady) {
            connectionViewModel.setPowerOnAutoLockTime(powerOnAutoLockTime, listener);
        } else {
            listener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void addDeviceNFC(int position, BaseOperationListener.SetDeviceNFCListener listener) {
        // This and the following NFC commands skip isConnected. They are forwarded while
        // disconnected as long as the license is valid, and only an unlicensed state yields
        // SendFail.
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.addDeviceNFC(position, listener);
        } else {
            listener.SendCallBack(CommandStatus.SendFail);
        }
    }

    /**
     * Has no failure signal: when unlicensed it does nothing and returns normally.
     */
    @Deprecated
    public void cancelAllListener() {
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.cancelAllListener();
        }
    }

    /**
     * Passes the given listener to the view model for cancellation; with no valid license nothing
     * happens and the caller is not told.
     */
    @Deprecated
    public void cancleDeviceStatusListener(BaseOperationListener.DeviceStatusListener listener) {
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.cancleDeviceStatusListener(listener);
        }
    }

    @Deprecated
    @Override
    public void checkNfcAll(BaseOperationListener.NFCCheckListener nfcCheckListener) {
        // Checks only the license; a disconnected device still gets the request forwarded.
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.checkNfcAll(nfcCheckListener);
        } else {
            nfcCheckListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void checkNfcID(BaseOperationListener.WriteNeedStringValueBackListener stringValueBackListener) {
        // Failure reaches the string listener as SendFail, the same as the connection-checked
        // commands.
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.checkNfcID(stringValueBackListener);
        } else {
            stringValueBackListener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void deleteDeviceNFC(int position, BaseOperationListener.SetDeviceNFCListener listener) {
        // position is forwarded without range checks, as in addDeviceNFC.
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.deleteDeviceNFC(position, listener);
        } else {
            listener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void deleteDeviceNFCAll(BaseOperationListener.SetDeviceNFCListener listener) {
        // Takes no position; it follows the same license-only guard as the other NFC commands.
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.deleteDeviceNFCAll(listener);
        } else {
            listener.SendCallBack(CommandStatus.SendFail);
        }
    }

    @Deprecated
    @Override
    public void monitorConnectStatus(BaseOperationListener.DeviceStatusListener deviceStatusListener) {
        // Registration depends only on the license. When that check fails, no status is reported
        // and the listener is never called from here.
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.monitorConnectStatus(deviceStatusListener);
        }
    }

    /**
     * Calls the view model's remove method; with no license it returns without effect.
     */
    @Deprecated
    public void removeDevice() {
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.remove();
        }
    }

    @Deprecated
    @Override
    public void startDfuUpdate(final Context ctx, final String address, final String uri, final BaseOperationListener.OtaFirmVisonUpdateListener otaCallBack) {
        // Failure here is reported through updateFail, which carries no status, rather than
        // SendCallBack. The context, address and uri are passed through unchecked.
        if (connectionViewModel != null && sdkReady) {
            connectionViewModel.startDfuUpdate(ctx, address, uri, otaCallBack);
        } else {
            otaCallBack.updateFail();
        }
    }

    @Deprecated
    public void connect(ScannedDevice device, boolean connect, BaseOperationListener.DeviceStatusListener deviceStatusListener) {
        // When unlicensed it returns before touching the view model, so the listener is never
        // called.
        if (!sdkReady)
            return;
        // The null check on connectionViewModel used by the other methods is not repeated here.
        LiveData<Boolean> connectStatus = connectionViewModel.connect(device, connect);
        // observeForever is not bound to a lifecycle, so the observer stays attached to this
        // LiveData until it is removed, and LiveData requires the call to be made on the main
        // thread. Each call to connect adds another observer.
        connectStatus.observeForever(aBoolean -> {
            // true maps to DeviceConnect and false to DeviceDisconnect; each value the LiveData
            // emits produces one status callback.
            final DeviceConnectStatus status = aBoolean ? DeviceConnectStatus.DeviceConnect : DeviceConnectStatus.DeviceDisconnect;
            deviceStatusListener.status(status);
        });
    }

    /**
     * Obtained through getViewModel for the given owner rather than from the connectionViewModel
     * field. Returns null when unlicensed, so callers must check for it.
     */
    public SingleConnectionViewModel getCustomConnectionViewModel(ViewModelStoreOwner owner) {
        if (!sdkReady)
            return null;
        return SingleConnectionViewModel.getViewModel(owner);
    }

    /**
     * Owner-scoped like the connection accessor above; a null return means the license check
     * failed.
     */
    public OtaViewModel getOtaViewModel(ViewModelStoreOwner owner) {
        if (!sdkReady)
            return null;
        return OtaViewModel.getViewModel(owner);
    }

    /**
     * Gives the scanner view model for the owner. There is no connection check, because scanning
     * needs no connected device.
     */
    public BleScannerViewModel getScannerViewModel(ViewModelStoreOwner owner) {
        if (!sdkReady)
            return null;
        return BleScannerViewModel.getViewModel(owner);
    }

    /**
     * Returns the instance built in the constructor, which lets callers reach view model methods
     * this class does not wrap. Returns null when unlicensed.
     */
    public SingleConnectionViewModel getGlobalConnectionViewModel() {
        if (!sdkReady)
            return null;
        return connectionViewModel;
    }

    /**
     * Returns a fixed literal that is not read from build metadata or the license.
     */
    public String getVersion() {
        return "2.7.3";
    }
}

/*
 * Upgrades a device's firmware behind a dialog that the user cannot cancel, in two phases. While
 * no device is matched, startUpgrade starts a BLE scan chosen by the target's type and arms a
 * 20-second timeout. The scan observer picks a matched device and posts rescanAndStart, which
 * stops the scan and the timeout. It then calls startUpgrade again, which this time starts OTA
 * through OtaViewModel. OTA stage updates drive the progress bar and stage text. A completed,
 * aborted or failed stage dismisses the dialog and reports to the listener resolved in onAttach.
 */
package com.ixvera.blesdk.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvivo.devicelibrary.R;
import com.pelvivo.devicelibrary.databinding.FragmentOtaDialogBinding;
import com.ixvera.blesdk.model.OtaViewModel;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.LogUtils;

/**
 * 提供蓝牙扫描和与后台ota升级的过程，根据传入的设备参数进行二次确认升级过程，以确保升级过程设备可达
 *
 */
public class OtaDialogFragment extends DialogFragment {
    private static final String TAG = "OtaDialogFragment";
    private static final String PARAM_DEVICE = "param_device";
    private static final String PARAM_PATH = "param_path";
    private static final String PARAM_DIRECT_UPGRADE = "param_direct_upgrade";
    private static final String PARAM_MODULE_IDX = "param_module_idx";
    public static final int NO_MODULE_INDEX = 0;

    public FragmentOtaDialogBinding binding;
    public OnResultListener resultListener;
    public BleScannerViewModel scannerViewModel;
    /**
     * The device named by the caller; matchedDevice is the one actually upgraded and, for ECU v1,
     * need not share its MAC.
     */
    public ScannedDevice targetDevice;
    /**
     * Null until a scan match or direct upgrade sets it; while null, startUpgrade scans and OTA
     * stage updates are ignored.
     */
    public ScannedDevice matchedDevice;
    public String firmwarePath;
    public int moduleIndex;
    public OtaViewModel otaViewModel;

    /**
     * Posted on the root view by startUpgrade. When it runs, it stops any scan still in progress,
     * shows the not-found text, dismisses the dialog and reports failure.
     */
    public final Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // scan failed after 20 seconds
            if (scannerViewModel.getScannerState().isScanning()) {
                binding.getRoot().removeCallbacks(this);
                scannerViewModel.stopScan();
            }

            binding.tvStage.setText(R.string.ota_find_fail);
            // dismissAllowingStateLoss avoids the exception plain dismiss throws if the host has
            // already saved its state, which a delayed task can hit.
            dismissAllowingStateLoss();
            if (resultListener != null) {
                resultListener.onOtaResult(false);
            }
        }
    };

    /**
     * Empty public constructor lets the framework recreate the fragment; all inputs arrive through
     * the arguments bundle from getInstance.
     */
    public OtaDialogFragment() {
    }

    public static OtaDialogFragment getInstance(ScannedDevice targetDevice, String firmwarePath) {
        return getInstance(targetDevice, firmwarePath, false);
    }

    public static OtaDialogFragment getInstance(ScannedDevice targetDevice, String firmwarePath, boolean directUpgrade) {
        return getInstance(targetDevice, firmwarePath, directUpgrade, NO_MODULE_INDEX);
    }

    /**
     * Puts every parameter into the arguments bundle so it survives recreation; targetDevice must
     * be non-null because its MAC is logged here.
     */
    public static OtaDialogFragment getInstance(ScannedDevice targetDevice, String firmwarePath, boolean directUpgrade, int moduleIndex) {
        OtaDialogFragment fragment = new OtaDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_DEVICE, targetDevice);
        args.putString(PARAM_PATH, firmwarePath);
        args.putBoolean(PARAM_DIRECT_UPGRADE, directUpgrade);
        args.putInt(PARAM_MODULE_IDX, moduleIndex);
        fragment.setArguments(args);
        LogUtils.d(TAG, "create ota dialog, device:" + targetDevice.getIdentityMac() + " path:" + firmwarePath
                + " direct:" + directUpgrade + " idx:" + moduleIndex);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the host context; if neither implements
        // OnResultListener, attaching throws ClassCastException.
        if (getParentFragment() instanceof OnResultListener) {
            resultListener = (OnResultListener) getParentFragment();
        } else if (context instanceof OnResultListener) {
            resultListener = (OnResultListener) context;
        } else {
            throw new ClassCastException(context + " or " + getParentFragment() + " must implement onOtaResult");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built without getInstance's bundle.
        Bundle bundle = requireArguments();
        targetDevice = bundle.getParcelable(PARAM_DEVICE);
        firmwarePath = bundle.getString(PARAM_PATH);
        moduleIndex = bundle.getInt(PARAM_MODULE_IDX);
        // Direct upgrade pre-sets matchedDevice, so startUpgrade goes straight to OTA without
        // scanning.
        if (bundle.getBoolean(PARAM_DIRECT_UPGRADE)) {
            matchedDevice = targetDevice;
        }

        scannerViewModel = BleScannerViewModel.getViewModel(this);
        // Each non-empty scan list may set matchedDevice. ECU v1 takes the first device found, and
        // other types need an identity MAC equal to the target's.
        scannerViewModel.getDevices().observe(this, scannedDevices -> {
            if (scannedDevices == null || scannedDevices.isEmpty()) return;
            LogUtils.d(TAG, "scannedDevice:" + scannedDevices);
            if (targetDevice.getType() == ScannedDevice.Type.ECUV1) {
                matchedDevice = scannedDevices.get(0);
            } else {
                for (ScannedDevice scannedDevice : scannedDevices) {
                    if (scannedDevice.getIdentityMac().equals(targetDevice.getIdentityMac())) {
                        matchedDevice = scannedDevice;
                        break;
                    }
                }
            }
            // True whenever any match exists, including one kept from an earlier list or a direct
            // upgrade.
            if (matchedDevice != null) {
                // Posted to the view's queue, so the scan is stopped and OTA started on a later
                // main-loop pass rather than inside this observer.
                binding.getRoot().post(this::rescanAndStart);
            }
        });

        otaViewModel = OtaViewModel.getViewModel(this);
        otaViewModel.getStage().observe(this, otaStage -> {
            LogUtils.i(TAG, "ota status update:" + otaStage);
            // Stages that arrive before a device is chosen only reset the bar to indeterminate.
            if (matchedDevice == null) {
                // 如果当前没有match或者start设备, 说明ota没有连接到正确的device, ignore ota status
                LogUtils.i(TAG, "ota device not set, ignore the status update");
                binding.barProgress.setProgress(0);
                binding.barProgress.setIndeterminate(true);
                return;
            }

            binding.barProgress.setIndeterminate(false);
            binding.barProgress.setProgress(otaStage.getPercent());
            // Completion and failure are recorded as flags and acted on after the switch, so the
            // stage text is set before the dialog dismisses.
            boolean othersCompleted = false;
            boolean othersError = false;

            switch (otaStage.getState()) {
                case CONNECTING:
                    binding.tvStage.setText(R.string.ota_connecting);
                    break;
                case STARTING:
                    binding.tvStage.setText(R.string.ota_starting);
                    break;
                case PROCESSING:
                    binding.tvStage.setText(R.string.ota_processing);
                    break;
                case VALIDATING:
                    binding.tvStage.setText(R.string.ota_validating);
                    break;
                case COMPLETED:
                    binding.tvStage.setText(R.string.ota_completed);
                    othersCompleted = true;
                    break;
                case DISCONNECTING:
                    binding.tvStage.setText(R.string.ota_disconnecting);
                    break;
                case ABORT:
                    binding.tvStage.setText(R.string.ota_abort);
                    othersError = true;
                    break;
                case ERROR:
                    // ERROR shows the cancel text, the same outcome path as ABORT.
                    binding.tvStage.setText(R.string.ota_cancel);
                    othersError = true;
                    break;
                default:
                    break;
            }

            if (othersCompleted) {
                dismiss();
                if (resultListener != null) {
                    resultListener.onOtaResult(true);
                }
            }
            if (othersError) {
                dismiss();
                if (resultListener != null) {
                    resultListener.onOtaResult(false);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ota_dialog, container, false);
        binding = FragmentOtaDialogBinding.bind(view);

        // Back press and outside touches cannot close the dialog; the code itself dismisses it on
        // timeout or a terminal OTA stage.
        setCancelable(false);
        // disable window background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Posted so startUpgrade runs after onCreateView returns, with binding already set; both
        // of its branches depend on the view.
        binding.getRoot().post(this::startUpgrade);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a scan left running when the view goes away and removes the pending timeout so it
        // cannot run against the destroyed view.
        if (scannerViewModel != null && scannerViewModel.getScannerState().isScanning()) {
            // if dialog destroyed, stop scan.
            binding.getRoot().removeCallbacks(scanTimeoutTask);
            scannerViewModel.stopScan();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Keeps the screen on while this dialog is shown during the upgrade.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Branches on matchedDevice: without one it scans, with one it starts OTA. It first runs from
     * the post in onCreateView and again from rescanAndStart.
     */
    public final void startUpgrade() {
        if (matchedDevice == null) {
            // 扫描设备，在找到设备期间将正在搜索定位设备展示给用户
            binding.tvStage.setText(R.string.ota_searching);
            BleScanner.Type scanType;
            // ECU v1 and GPS v1.1 use OTA-specific scans, ECU v2 uses the OTA scan unless it is
            // legacy, and any other type uses the plain ECU scan.
            switch (targetDevice.getType()) {
                case ECUV1:
                    scanType = BleScanner.Type.ECU_V1_OTA;
                    break;
                case GPSV1_1:
                    scanType = BleScanner.Type.GPS_OTA;
                    break;
                case ECUV2:
                    scanType = targetDevice.isLegacyV2() ? BleScanner.Type.ECU : BleScanner.Type.ECU_OTA;
                    break;
                default:
                    scanType = BleScanner.Type.ECU;
                    break;
            }

            scannerViewModel.startScan(scanType);
            // scan timeout 20s.
            binding.getRoot().postDelayed(scanTimeoutTask, 20 * 1000);
        } else {
            // 如果扫描到设备，则显示升级过程，状态由otaViewModel进行展示
            // start ota
            LogUtils.i(TAG, String.format("startOta: %s, moduleIdx=%d", matchedDevice.getType(), moduleIndex));
            if (firmwarePath.startsWith("content://") || firmwarePath.startsWith("http")) {
                otaViewModel.start(requireContext(), matchedDevice, moduleIndex, Uri.parse(firmwarePath));
            } else {
                otaViewModel.start(requireContext(), matchedDevice, moduleIndex, firmwarePath);
            }
        }
    }

    /**
     * 停止扫描并开始升级
     */
    public final void rescanAndStart() {
        // stop scan
        if (scannerViewModel.getScannerState().isScanning()) {
            binding.getRoot().removeCallbacks(scanTimeoutTask);
            scannerViewModel.stopScan();
        }

        startUpgrade();
    }

    /**
     * Implemented by the parent fragment or host context; success is true on completion and false
     * on scan timeout, abort or error.
     */
    public interface OnResultListener {
        void onOtaResult(boolean success);
    }
}

/*
 * Drives a three-step device activation: connect, identity check and registration. Each step is a
 * status row in statusLayout that spins while pending and then shows a success or fail icon.
 * afterSetPresenter starts with requestConnection, onConnectResult leads to requestIdentity, and
 * onIdentityResult leads to requestActivation. onRegisterResult stores the server's TUC in
 * versionString, sends it to the device and asks the presenter to schedule a post. EventBus events
 * then carry the flow on: an ActivationEvent submits versionString, onActivateResult asks for a
 * final check, and a code-300 MessageEvent ends in showSuccess or showFailure. The activated flag,
 * set only by showSuccess, makes later callbacks return early, and step records where a retry from
 * the button resumes.
 */
package com.cytefen.thinkride.ft.unicode.activation;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.DeviceUtil;
import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.unicode.UnicodeActivity;
import com.cytefen.thinkride.manager.PreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivationEvent;
import unnamed.ActivationPresenter;
import unnamed.ApiResponse3;
import unnamed.BleConnectWrapper;
import unnamed.ConnectHelper;
import unnamed.IntValueHolder;
import unnamed.OtaManager;
import unnamed.ParamsParser;
import unnamed.TireRideNotifier;
import unnamed.TucManager;
import unnamed.ThinkRideApp;

public class ActivationFragment extends BaseFragment<ActivationPresenter> {

    public TextView tipText;
    public QMUILinearLayout statusLayout;
    public QMUIRoundButton activeButton;
    public String carVersion;
    /**
     * carVersion is the string read from the activity. versionString is the same string with the
     * server's TUC put in; onRegisterResult builds it and the later steps read it.
     */
    public String versionString;
    public ImageView connectingIcon;
    public AnimationDrawable connectingAnimation;
    public Animation rotateAnimation;
    /**
     * connectedOk and identityOk hold the last results of steps 0 and 1, and they gate
     * requestActivation and resetStatus.
     */
    public boolean connectedOk;
    public boolean identityOk;
    public Handler handler;
    public boolean activated;
    public int countdown = 3; // “完成”倒计时
    public int step;// 0 / 1 / 2 在connect / identity / register过程中

    @Override
    public void onClick(View view) {
        onActiveButtonClick(view);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_activation;
    }

    @Override
    public void bindView(View view) {
        tipText = view.findViewById(R.id.tip_tv);
        statusLayout = view.findViewById(R.id.status_ll);
        activeButton = view.findViewById(R.id.active_btn);
        connectingIcon = view.findViewById(R.id.connecting_iv);
        activeButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        carVersion = getUnicodeActivity().getCarVersion();
        // The connecting icon's drawable must be an AnimationDrawable, since it is cast here and
        // then started and stopped later.
        connectingAnimation = (AnimationDrawable) connectingIcon.getDrawable();
    }

    @Override
    public ActivationPresenter setPresenter() {
        return new ActivationPresenter();
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void afterSetPresenter() {
        beginActivation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivationEvent(ActivationEvent event) {
        LogWrapper.e(TAG, "onActivationEvent: " + event.toString());
        // Events for other devices are ignored. The mac filter comes first, so such events never
        // touch this screen's timers.
        if (!TextUtils.equals(event.getMac(), getMac())) {
            return;
        }
        // Status 100 is ignored until TucManager reports the push has timed out. After that it
        // falls through to the failure branch below, like any status other than 1 or 2.
        if (event.getStatus() == 100 && !TucManager.isPushTimeout()) {
            return;
        }
        // The pending delay is cancelled before the activated check, so it is stopped even when
        // the screen has already succeeded.
        mPresenter.disposeDelay();
        if (activated) {
            return;
        }
        if (event.getStatus() == 1 || event.getStatus() == 2) {
            mPresenter.submitActivation(ThinkRideApp.getToken3(), versionString);
        } else {
            // 激活失败
            showFailure();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkActivateStatus(MessageEvent messageEvent) {
        LogWrapper.e(TAG, "checkActivateStatus: " + messageEvent.toString());
        // Only code 300 is handled. It cancels the presenter's timeout and then checks the device
        // over Bluetooth first and WiFi second.
        if (messageEvent.getCode() != 300) {
            return;
        }
        mPresenter.disposeTimeout();
        BleConnectWrapper dataDevW = ConnectHelper.getInstance().getDataDevice(getMac());
        // 确保设备处于已ACTIVATED的状态
        if (dataDevW != null && dataDevW.isTucAllowed()) {
            if (!activated) {
                showSuccess();
            }
            return;
        }
        DeviceWrapper instance = DeviceWrapper.INSTANCE;
        if (instance.isWiFiConnected() && TextUtils.equals(getMac(), instance.getDeviceMac()) && instance.isActivate()) {
            if (!activated) {
                showSuccess();
            }
            return;
        }
        showFailure();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wifiUnConnect(IntValueHolder holder) {
        if (activated) {
            return;
        }
        // A value of 3 fails the activation only when no Bluetooth data device exists for this
        // mac. Both presenter timers are cancelled first, so neither can fire afterwards.
        if (holder.getValue() == 3
                && ConnectHelper.getInstance().getDataDevice(getMac()) == null) {
            mPresenter.disposeDelay();
            mPresenter.disposeTimeout();
            showFailure();
        }
    }

    public final String getMac() {
        return getUnicodeActivity().getMac();
    }

    public final int getType() {
        return getUnicodeActivity().getType();
    }

    public final UnicodeActivity getUnicodeActivity() {
        return (UnicodeActivity) getActivity();
    }

    public void beginActivation() {
        startConnecting();
        activeButton.setVisibility(View.GONE);
        requestConnection();
    }

    public void onActiveButtonClick(View view) {
        if (view.getId() == R.id.active_btn) {
            // Clicks are blocked straight away, so a double tap cannot start two runs.
            activeButton.setClickable(false);
            // After success the button reads complete, and a tap closes the screen.
            if (activated) {
                getActivity().finish();
            } else {
                activeButton.setVisibility(View.GONE);
                // resetStatus may set step back to 0 before the switch. When connection or
                // identity is no longer good, the retry starts from connecting; only with both
                // still good and the device connected does a failed registration retry at step 2.
                resetStatus();
                switch (step) {
                    case 0:
                        requestConnection();
                        break;
                    case 1:
                        requestIdentity();
                        break;
                    case 2:
                        requestActivation();
                        break;
                }
            }
        }
    }

    public void requestConnection() {
        showStatusItem(0, 0);
        mPresenter.refreshStatus(getMac());
    }

    public void onConnectResult(boolean isConnect) {
        if (activated) {
            return;
        }
        showStatusItem(0, isConnect ? R.drawable.success : R.drawable.fail);
        connectedOk = isConnect;
        // Identity is requested only when isDeviceReady also finds TUCs; a good connection without
        // them counts as a failure here.
        if (connectedOk && isDeviceReady()) {
            requestIdentity();
        } else {
            // On failure the later rows are hidden and step returns to 0, so the next tap starts
            // over from connecting.
            getStatusItem(1).setVisibility(View.GONE);
            getStatusItem(2).setVisibility(View.GONE);
            this.step = 0;
            showStatusItem(0, R.drawable.fail);
            resetButton();
        }
    }

    public void requestIdentity() {
        showStatusItem(1, 0).setVisibility(View.VISIBLE);
        mPresenter.refreshAfterDelay(getMac());
    }

    public void onIdentityResult(boolean isSuccess) {
        if (activated) {
            return;
        }
        showStatusItem(1, isSuccess ? R.drawable.success : R.drawable.fail);
        identityOk = isSuccess;
        if (identityOk && isDeviceReady()) {
            requestActivation();
        } else {
            // A failed identity check also marks the connection failed and clears connectedOk, so
            // the retry cannot skip the connect step.
            onConnectResult(false);
            getStatusItem(1).setVisibility(View.GONE);
            getStatusItem(2).setVisibility(View.GONE);
            this.step = 0;
            resetButton();
        }
    }

    public void onRegisterResult(ApiResponse3 apiResponse3) {
        if (activated) {
            return;
        }
        // A null response, a status other than 200, missing data or an empty TUC each fail the
        // registration step.
        if (apiResponse3 == null || apiResponse3.getStatusCode() != 200 || apiResponse3.getData() == null
                || TextUtils.isEmpty(apiResponse3.getData().getTuc())) {
            showFailure();
        } else {
            String tuc = apiResponse3.getData().getTuc();
            // For example, a version string "A_TUC=old_B" with TUC "N" becomes "A_TUC=N_B". The
            // activation submitted later uses this rewritten string.
            versionString = replaceTuc(carVersion, tuc);
            TucManager.sendTucValue(getMac(), tuc);
            mPresenter.schedulePost(getMac());
        }
    }

    public void onActivateResult(ApiResponse3 apiResponse3) {
        // The response must be non-null, as it is read before any check.
        LogWrapper.e(TAG, "onActivation: " + apiResponse3.toString());
        // 30503 也视为已激活
        boolean isActivated = apiResponse3.getStatusCode() == 200 || apiResponse3.getStatusCode() == 30503;
        if (isActivated) {
            // The car status is posted with 1 for this mac before the presenter is asked to check
            // activation.
            TucManager.postCarStatusEvent(getMac(), 1);
            mPresenter.checkActivation(getMac());
        } else {
            showError(apiResponse3.getMessage());
            showFailure();
        }
    }

    public final void showFailure() {
        // Setting step to 2 makes the next tap retry registration, unless resetStatus just below
        // finds connection or identity gone and sends step back to 0.
        step = 2;
        showStatusItem(2, R.drawable.fail);
        resetButton();
        resetStatus();
    }

    public final void showSuccess() {
        // Set first, so every callback that runs after this point returns early.
        activated = true;
        stopConnecting();
        stopRotation();
        // Shows 3 at once; countdownClose(0) then counts down and closes the screen.
        activeButton.setText(getString(R.string.complete) + "（3）");
        countdownClose(0);
        showStatusItem(0, R.drawable.success).setVisibility(View.VISIBLE);
        showStatusItem(1, R.drawable.success).setVisibility(View.VISIBLE);
        showStatusItem(2, R.drawable.success).setVisibility(View.VISIBLE);
        activeButton.setVisibility(View.VISIBLE);
        connectingIcon.getLayoutParams().height = QMUIDisplayHelper.dp2px(getActivity(), 120);
        connectingIcon.getLayoutParams().width = QMUIDisplayHelper.dp2px(getActivity(), 120);
        connectingIcon.setImageResource(R.drawable.activation_success);
        // The TUC is read back out of versionString and bound, together with versionString, to the
        // connection helper for this mac.
        String tuc = (String) ParamsParser.parseParams(versionString).get("TUC");
        String mac = getUnicodeActivity().getMac();
        ConnectHelper.getInstance().bindTuc(mac, tuc, versionString);
        int type = getType();
        // Ecological device types skip making this mac the current address and the last selected
        // device.
        if (!DeviceUtil.isEcologicalDevice(type)) {
            ConnectHelper.getInstance().setAddress(mac, false);
            PreferencesManager.setLastSelected(mac);
        }
        BleConnectWrapper dataDevW = ConnectHelper.getInstance().getDataDevice(mac);
        if (null != dataDevW && dataDevW.getDeviceData() != null) {
            dataDevW.getDeviceData().setDeviceSn(tuc);
            dataDevW.getDeviceData().setRawConfig(versionString);
            dataDevW.setOtaInProgress(false);
            // OTA checking is switched on only for type 4.
            dataDevW.checkOtaSwitch(type == 4 ? true : false);
        }
        DeviceWrapper instance = DeviceWrapper.INSTANCE;
        // The WiFi device is updated only when it is connected and has the same mac.
        if (instance.isWiFiConnected() && TextUtils.equals(instance.getDeviceMac(), mac)) {
            instance.setTuc(tuc);
            instance.setVersionString(versionString);
            OtaManager.getInstance().setStatus(0, tuc);
            instance.requestUpdateInfo(0);
        }
        EventBus.getDefault().post(new MessageEvent(455).setMessage(tuc));
        // Any exception from the combo step is printed and swallowed, so the success state set
        // above stands.
        try {
            DeviceFunction function = ConnectHelper.getCurrentFunction();
            if (function.is8762DWCombo()) {
                if (mac.equals(DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceMac())) {
                    if (ConnectHelper.getInstance().isDwCombo()) {
                        ConnectHelper.sendToCurrent(TireRideNotifier.buildExtendFunc(function.getComboStatus()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 替换第一个 TUC= 段，后续的 TUC= 段被丢弃
    public final String replaceTuc(String versionString, String tuc) {
        if (versionString == null) {
            return versionString;
        }
        // Segments are split on underscores: with tuc "N", "A_TUC=x_B_TUC=y" gives "A_TUC=N_B". A
        // string with no TUC= segment comes back without one added. Split drops trailing empty
        // segments, so "A_B_" returns as "A_B". A null input returns null.
        String[] parent = versionString.split("_");
        StringBuilder objectBuilder = new StringBuilder();
        boolean hasReplace = false;
        for (int i = 0; i < parent.length; i++) {
            String childString = parent[i];
            if (childString.startsWith("TUC=")) {
                if (hasReplace) {
                    continue;
                } else {
                    childString = "TUC=" + tuc;
                    hasReplace = true;
                }
            }
            objectBuilder.append(childString).append("_");
        }
        // Each kept segment is followed by an underscore, so the last one is removed; an empty
        // input still ends as an empty string.
        if (objectBuilder.toString().endsWith("_")) {
            objectBuilder.deleteCharAt(objectBuilder.length() - 1);
        }
        return objectBuilder.toString();
    }

    public final void resetStatus() {
        // When connection, identity and the live connection all hold, nothing changes and step
        // keeps its value. Otherwise the two failure callbacks clear both flags, mark row 0
        // failed, hide rows 1 and 2 and put step back to 0. Both callbacks return early once
        // activated is set.
        if (connectedOk && identityOk && TucManager.isDeviceConnected(getMac())) {
        } else {
            onConnectResult(false);
            onIdentityResult(false);
            getStatusItem(1).setVisibility(View.GONE);
            getStatusItem(2).setVisibility(View.GONE);
            this.step = 0;
        }
    }

    public void requestActivation() {
        showStatusItem(2, 0).setVisibility(View.VISIBLE);
        // The serial is submitted with carVersion only if connection and identity passed and the
        // device is still connected; otherwise the registration step fails at once.
        if (connectedOk && identityOk && TucManager.isDeviceConnected(getMac())) {
            mPresenter.submitSerial(ThinkRideApp.getToken3(), carVersion);
        } else {
            showFailure();
        }
    }

    /**
     * A res of 0 shows the spinning checking icon; any other value stops the rotation and sets
     * that icon. The index must be 0 to 2, as other values leave no label text. The row is
     * returned so callers can change its visibility.
     */
    public final View showStatusItem(int step, int res) {
        View view = getStatusItem(step);
        ImageView iv = view.findViewById(R.id.status_iv);
        int tipId = 0;
        switch (step) {
            case 0:
                tipId = R.string.device_connected_successfully;
                break;
            case 1:
                tipId = R.string.device_identity_authentication;
                break;
            case 2:
                tipId = R.string.register_and_activate_this_device;
                break;
            default:
                break;
        }
        ((TextView) view.findViewById(R.id.status_tv)).setText(getString(tipId));
        if (res == 0) {
            startRotation(iv);
        } else {
            stopRotation();
            iv.setImageResource(res);
        }
        return view;
    }

    public final View getStatusItem(int step) {
        // Existing rows are reused by index. A missing row is inflated and appended at the end, so
        // rows come into being in the order 0, 1, 2.
        if (step < statusLayout.getChildCount()) {
            return statusLayout.getChildAt(step);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_activation_layout, null);
        statusLayout.addView(view);
        return view;
    }

    public final void resetButton() {
        stopConnecting();
        stopRotation();
        activeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Ready means the device reports a non-null TUC list. The Bluetooth data device for the mac is
     * checked if one exists, otherwise the WiFi device with the same mac; with neither, the result
     * is false.
     */
    public final boolean isDeviceReady() {
        BleConnectWrapper dataDevW = ConnectHelper.getInstance().getDataDevice(getMac());
        if (null != dataDevW) {
            return dataDevW.getTucs() != null;
        } else {
            DeviceWrapper instance = DeviceWrapper.INSTANCE;
            if (instance.isWiFiConnected() && TextUtils.equals(getMac(), instance.getDeviceMac())) {
                instance.isActivate();
                return instance.getTucs() != null;
            }
        }
        return false;
    }

    public void startRotation(ImageView iv) {
        // The button stays disabled while a step spins; stopRotation and stopConnecting enable it
        // again.
        activeButton.setClickable(false);
        iv.setImageResource(R.drawable.cheking);
        // Each call replaces rotateAnimation, so stopRotation cancels only the most recent one.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_cheking);
        iv.startAnimation(rotateAnimation);
    }

    public void startConnecting() {
        activeButton.setClickable(false);
        if (connectingAnimation != null) {
            connectingAnimation.start();
        }
    }

    public void stopConnecting() {
        activeButton.setClickable(true);
        if (connectingAnimation != null) {
            connectingAnimation.stop();
        }
    }

    public void stopRotation() {
        activeButton.setClickable(true);
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    public final void countdownClose(int delay) {
        if (handler == null) {
            // The handler is made once on the calling thread's looper and reused by every tick.
            handler = new Handler(Looper.myLooper());
        }
        handler.postDelayed(() -> {
            // Ticks run a second apart, starting from 3. The button shows 3, 2 and 1, then 1 again
            // on the tick that finds countdown at 0 and closes the screen, about three seconds
            // after success.
            activeButton.setText(getString(R.string.complete) + "（" + (countdown == 0 ? 1 : countdown) + "）");
            if (countdown-- <= 0) {
                getActivity().finish();
            } else {
                countdownClose(1000);
            }
        }, delay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and clearing the handler stop events and the countdown from touching the
        // view or finishing the activity after the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopConnecting();
        stopRotation();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void showError(String error) {
        // Empty or null messages show no toast.
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

}

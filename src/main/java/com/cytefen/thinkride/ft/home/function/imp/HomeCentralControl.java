/*
 * Runs the home page's central-control area, which covers the signal and battery block, the
 * digital-key entry, the T-Box status entry and the T-Box warning panel. The first
 * showCentralControlView call inflates the ViewStubs and caches the views in public fields. Later
 * calls only switch visibility. The data callbacks onDataTBox, showBluetoothKeyStatus,
 * showVehicleAlarmNotReading and hideVehicleDistance skip any field that is still null, so they
 * change nothing until the matching stub has been inflated. Clicks go through onClick to the
 * ICentralControlAbility in mAbility. NormalDialog is used for the wake-up and lost-mode prompts.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.ModuleOrganizer;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.NumberUtil;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.tbox.wedigt.SignalView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.function.ability.ICentralControlAbility;
import com.cytefen.thinkride.ft.home.function.views.IHomeCentralControlView;

import unnamed.TBoxListener;

/**
 * 中控视图管理
 */
public class HomeCentralControl extends ModuleOrganizer<ICentralControlAbility> implements IHomeCentralControlView, TBoxListener, View.OnClickListener {
    /**
     * Stays null until the signal stub is inflated; onDataTBox checks this field to decide whether
     * the whole signal and battery block exists.
     */
    public SignalView signal4gView;
    public SignalView gpsSignalView;
    public TextView batteryText;
    public View batteryProgressView;
    public View batteryBgView;
    public TextView updateTimeText;
    public View bleUnlockView;
    public TextView bleKeyStatusText;
    public View tBoxStatusView;
    /**
     * Root of the inflated vs_signal stub; hideCentralControlView returns early while it is null.
     */
    public View signalStubView;
    public ImageView weakUpRefreshIcon;
    public TextView carStatusText;
    public TextView carDistanceText;
    /**
     * Becomes non-null once initTBoxWarningView has inflated the warning stub, and that guard
     * stops the stub from being inflated a second time.
     */
    public View tBoxWarningView;
    public ImageView warningPointIcon;

    public HomeCentralControl(PageBaseView pageView, ICentralControlAbility organizerAbility) {
        super(pageView, organizerAbility);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Gives the layout that initTBoxWarningView puts into the vs_t_box_warning stub; the method is
     * not final, so a subclass can return a different warning layout.
     */
    public int getTBoxWarningLayoutId() {
        return R.layout.layout_t_box_warning;
    }

    /**
     * Picks the ability action by view id, and any other id is ignored. The warning and location
     * ids are wired in initTBoxWarningView, and the refresh icon is wired in
     * showCentralControlView.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cl_ble_unlock_root) {
            mAbility.onClickToBleUnlock();
        } else if (v.getId() == R.id.cl_car_status_root) {
            mAbility.onClickToCarStatus();
        } else if (v.getId() == R.id.iv_refresh_weak_up) {
            mAbility.onClickFreshCarData();
        } else if (v.getId() == R.id.t_box_early_warning) {
            mAbility.onClickToSecurityWarning();
        } else if (v.getId() == R.id.t_box_car_location) {
            mAbility.onClickToFindCar();
        }
    }

    /**
     * Sets the static labels from locale-specific resources instead of mContext's default ones. If
     * a view is not inflated yet, findViewById returns null and setText throws. The catch only
     * prints the error, so every label after the failing one keeps its old text.
     */
    public void refreshText() {
        Resources c = LocaleUtils.getLocalizedResources(mContext);

        try {
            ((TextView) findViewById(R.id.tv_security_warning)).setText(c.getString(R.string.security_warning));
            ((TextView) findViewById(R.id.tv_t_tbox_waring_desc)).setText(c.getString(R.string.anti_theft_malfunction_alarm));
            ((TextView) findViewById(R.id.tv_car_location)).setText(c.getString(R.string.vehicle_location));
            ((TextView) findViewById(R.id.tv_start_n)).setText(c.getString(R.string.start_navi));
            ((TextView) findViewById(R.id.tv_ble_unlock_title)).setText(c.getString(R.string.unconscious_unlocking));
            ((TextView) findViewById(R.id.tv_vechicle_title)).setText(c.getString(R.string.vehicle_status));
            ((TextView) findViewById(R.id.tv_vechicle_check)).setText(c.getString(R.string.check_the_latest_status_of));
            ((TextView) findViewById(R.id.tv_sim_card_subtitle)).setText(c.getString(R.string.sim_card_used_traffic_placeholder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示强制唤醒弹窗。
     */
    @Override
    public void showForcedWakeUpReminder(final NormalDialog.OnConfirmClickListener onConfirmClickListener) {
        // Cancel gets a null listener. Confirm forwards the click to the caller's listener, which
        // must be non-null or the click throws.
        NormalDialog.Builder(mContext)
            .setMessage(getString(R.string.car_state_wakeup_dialog_msg))
            .setOnCancelClickListener(getString(R.string.car_state_wakeup_dialog_msg_negative), null)
            .setOnConfirmClickListener(getString(R.string.car_state_wakeup_dialog_msg_positive), new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirmClickListener.onClick(v);
                }
            }).build().show();
    }

    /**
     * 丢失模式提醒
     *
     * @param bondAccount            为 false 时仅提示，为 true 时弹出可关闭丢失模式的对话框
     * @param onConfirmClickListener 按键回调
     */
    @Override
    public void showModeLoseControlFailRemind(boolean bondAccount, NormalDialog.OnConfirmClickListener onConfirmClickListener) {
        // When false, only an acknowledgement dialog is shown. When true, a custom view with
        // Cancel and Turn-off buttons is shown, and only Turn-off reaches the callback.
        if (!bondAccount) {
            NormalDialog.Builder(mContext)
                .setMessage(ResourcesUtil.getString(R.string.lostmode_bondaccount_recover))
                .setOnConfirmClickListener(ResourcesUtil.getString(R.string.i_know), null)
                .build(false).show();
        } else {
            // Inflated with a null parent so that the dialog, through setCustomView, becomes the
            // view's container.
            View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mode_lose_remind, null);

            Dialog dialog = NormalDialog.Builder(mContext)
                .setMessage(ResourcesUtil.getString(R.string.lostmode_recover))
                .setCustomView(customView)
                .build();
            dialog.show();

            // The buttons are looked up in customView, not in the dialog, so wiring them after
            // show() still works: the view already exists.
            Button cancel = customView.findViewById(R.id.btn_cancel);
            cancel.setText(ResourcesUtil.getString(R.string.cancel));
            cancel.setOnClickListener(new OnClickFastListener() {
                @Override
                public void click(View v) {
                    // Cancel only closes the dialog; the caller's listener is not invoked.
                    dialog.dismiss();
                }
            });
            Button close = customView.findViewById(R.id.btn_close);
            close.setText(ResourcesUtil.getString(R.string.lostmode_turnoff));
            close.setOnClickListener(new OnClickFastListener() {
                @Override
                public void click(View v) {
                    // Dismisses first, so the dialog is already closed when the caller's action
                    // runs.
                    dialog.dismiss();
                    onConfirmClickListener.onClick(v);
                }
            });
        }
    }

    /**
     * Declared final, so every subclass inflates the warning panel the same way, once, guarded by
     * tBoxWarningView. The child lookups that follow run only after inflate(), because their ids
     * live in the layout chosen by getTBoxWarningLayoutId.
     */
    public final void initTBoxWarningView() {
        if (tBoxWarningView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_t_box_warning);
            viewStub.setLayoutResource(getTBoxWarningLayoutId());
            tBoxWarningView = viewStub.inflate();

            findViewById(R.id.t_box_early_warning).setOnClickListener(this);
            findViewById(R.id.t_box_car_location).setOnClickListener(this);
            warningPointIcon = (ImageView) findViewById(R.id.iv_warning_t_box_point);
            carDistanceText = (TextView) findViewById(R.id.tv_car_distance);
            carStatusText = (TextView) findViewById(R.id.tv_car_status);
        }
    }

    @Override
    public void hideVehicleDistance(boolean isHide) {
        // Null until the warning panel is inflated, and in that case the call has no effect.
        if (carDistanceText != null) {
            carDistanceText.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDataTBox(TBoxInfo tBoxInfo, boolean busLock, String distanceName, String distance, boolean distanceHide) {
        // Both signal views and the battery and time views are assigned together in
        // showCentralControlView, so signal4gView stands for the whole block.
        if (signal4gView != null) {
            gpsSignalView.setSignal(tBoxInfo.getGpsG());
            signal4gView.setSignal(tBoxInfo.getSimG());
            // Null or empty electricity shows "-"; otherwise "%" is appended, so "85" becomes
            // "85%".
            String powerStr = TextUtils.isEmpty(tBoxInfo.getElectricity()) ? "-" : tBoxInfo.getElectricity() + "%";
            batteryText.setText(String.format(getString(R.string.electricity_level_value), powerStr));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) batteryProgressView.getLayoutParams();
            // Bar width is the background width times percent/100. For example, a 200px background
            // and "85" give 200 × 0.85 = 170px, while empty electricity gives 0. getWidth() is 0
            // before layout, so the bar stays zero-width until the background has been measured.
            layoutParams.width = (int) (batteryBgView.getWidth() * (NumberUtil.strToDouble(TextUtils.isEmpty(tBoxInfo.getElectricity()) ? "0" : tBoxInfo.getElectricity()) / 100.0));
            batteryProgressView.setLayoutParams(layoutParams);

            // getUpdateTime is scaled by 1000L to milliseconds in long arithmetic, then formatted
            // as month/day hour:minute.
            updateTimeText.setText(String.format(getString(R.string.updated_on), TimeUtil.getFormatDate(tBoxInfo.getUpdateTime() * 1000L, "MM/dd HH:mm")));
        }

        // With busLock set, the text shows lock state (getIsUnlock 1 means unlocked, anything else
        // locked). Otherwise it shows motion (getStatus 1 means driving, anything else parking).
        if (carStatusText != null && busLock) {
            carStatusText.setText(getString(tBoxInfo.getIsUnlock() == 1 ? R.string.t_box_car_unlocked : R.string.t_box_car_locked));
        } else if (carStatusText != null) {
            carStatusText.setText(getString(tBoxInfo.getStatus() == 1 ? R.string.driving : R.string.in_parking));
        }

        if (carDistanceText != null) {
            // A null distance clears the text instead of formatting the string resource with null.
            carDistanceText.setText(distance == null ? "" : getString(R.string.distance, distance));
        }
    }

    @Override
    public void showCentralControlView(boolean isShowDigitalKey, boolean isShowTBoxInfo, boolean isShowBattery) {
        // Any exception, such as a missing view id, is printed, and every step after the failing
        // one is skipped for this call.
        try {
            // gpsSignalView marks the first call; later calls reuse the cached views.
            if (gpsSignalView == null) {
                ViewStub viewStub = (ViewStub) findViewById(R.id.vs_signal);
                // After inflation the ViewStub is removed from the hierarchy, so findViewById
                // returns null for it; that is why the result is checked.
                if (viewStub != null) {
                    signalStubView = viewStub.inflate();
                }

                gpsSignalView = (SignalView) findViewById(R.id.sv_gps);
                signal4gView = (SignalView) findViewById(R.id.sv_4g);

                batteryBgView = findViewById(R.id.v_battery_bg);
                batteryProgressView = findViewById(R.id.v_battery_progress);
                batteryText = (TextView) findViewById(R.id.tv_battery);
                updateTimeText = (TextView) findViewById(R.id.tv_t_box_update_time);

                weakUpRefreshIcon = (ImageView) findViewById(R.id.iv_refresh_weak_up);
                weakUpRefreshIcon.setOnClickListener(this);
            }
            // Runs on every call whatever the flags are, so the refresh icon and signal block are
            // always shown.
            weakUpRefreshIcon.setVisibility(View.VISIBLE);
            signalStubView.setVisibility(View.VISIBLE);

            // With the flag false, nothing is done here, so an entry that is already inflated
            // keeps its earlier visibility rather than being hidden.
            if (isShowDigitalKey) {
                if (bleUnlockView == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.vs_ble_unlock);
                    if (viewStub != null) {
                        bleUnlockView = viewStub.inflate();
                    }
                    bleUnlockView.setOnClickListener(this);

                    bleKeyStatusText = (TextView) findViewById(R.id.tv_ble_key_status);
                }

                bleUnlockView.setVisibility(View.VISIBLE);
            }
            // Follows the same rule as the digital key: inflated only on request, and not hidden
            // when the flag is false.
            if (isShowTBoxInfo) {
                if (tBoxStatusView == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.vs_t_box_status);
                    if (viewStub != null) {
                        tBoxStatusView = viewStub.inflate();
                    }
                    tBoxStatusView.setOnClickListener(this);
                }

                tBoxStatusView.setVisibility(View.VISIBLE);
            }
            // 车机电池信息
            findViewById(R.id.cl_t_box_battery).setVisibility(isShowBattery ? View.VISIBLE : View.GONE);

            // 车机警告
            initTBoxWarningView();
            // The warning panel is shown on every call, independent of the three flags.
            if (tBoxWarningView != null) {
                tBoxWarningView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVehicleAlarmNotReading(int alarmCount) {
        if (warningPointIcon != null) {
            // Any positive count shows the point icon; zero or a negative count hides it.
            warningPointIcon.setVisibility(alarmCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showBluetoothKeyStatus(boolean isSupportDigitalKey, boolean isConnected) {
        // Null until the digital-key stub has been inflated by showCentralControlView with
        // isShowDigitalKey set.
        if (bleKeyStatusText != null) {
            if (isSupportDigitalKey) {
                bleKeyStatusText.setText(getString(isConnected ? R.string.bluetooth_connected : R.string.bluetooth_disconnected));
            } else {
                bleKeyStatusText.setText(getString(R.string.centercontrol_digitalkey_not_close));
            }
        }
    }

    @Override
    public void hideCentralControlView() {
        // A null value means showCentralControlView never inflated the signal block, so the method
        // returns without touching any view.
        if (signalStubView == null) {
            return;
        }

        if (bleUnlockView != null) {
            bleUnlockView.setVisibility(View.GONE);
        }
        weakUpRefreshIcon.setVisibility(View.GONE);
        signalStubView.setVisibility(View.GONE);
        if (tBoxStatusView != null) {
            tBoxStatusView.setVisibility(View.GONE);
        }
        findViewById(R.id.cl_t_box_battery).setVisibility(View.GONE);

        if (tBoxWarningView != null) {
            tBoxWarningView.setVisibility(View.GONE);
        }
        if (warningPointIcon != null) {
            // INVISIBLE rather than GONE, so the icon keeps its layout space.
            warningPointIcon.setVisibility(View.INVISIBLE);
        }
    }
}

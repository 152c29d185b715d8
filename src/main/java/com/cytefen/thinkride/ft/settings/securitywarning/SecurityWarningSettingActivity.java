/*
 * Shows the on/off state of three theft alarms for one device and lets the user switch each one:
 * type 1 is knock, 2 is low power, 3 is no power, and ope 1 means on. onCreate reads the intent
 * extras in setup(), shows a loading indicator and asks the presenter for the current states. The
 * presenter answers through setAllAlarmsSelected, setAlarmSelected, showNetworkError or
 * onAlarmError, and each of these hides the loading indicator. A button's selected state stands
 * for the alarm being on. The presenter class is chosen by whether TBoxPioneerUtil.isPioneerTBox
 * accepts the device code.
 */
package com.cytefen.thinkride.ft.settings.securitywarning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.oem.security.http.pioneer.api.TBoxPioneerUtil;
import com.cytefen.thinkride.R;

import unnamed.ConnectHelper;
import unnamed.DefaultSecurityWarningPresenter;
import unnamed.SecurityWarningPresenter;
import unnamed.SecurityWarningSettingPresenter;

public class SecurityWarningSettingActivity extends
        BaseToolbarActivity<SecurityWarningSettingPresenter> {

    public ConstraintLayout noPowerLayout;
    public ImageButton knockAlarmButton;
    public ImageButton noPowerAlarmButton;
    public ImageButton lowPowerAlarmButton;

    public String deviceCode;
    public DeviceFunction deviceFunction;

    /**
     * Both extra keys must match what setup() and setPresenter() read: "tuc" becomes the device
     * code and "uc" is the key passed to DeviceFunctionManager.get.
     */
    public static void start(Activity activity, String tuc, String uc) {
        Intent intent = new Intent(activity, SecurityWarningSettingActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("uc", uc);
        activity.startActivity(intent);
    }

    public final void setup() {
        deviceCode = getIntent().getStringExtra("tuc");
        deviceFunction = DeviceFunctionManager.get(getIntent().getStringExtra("uc"));
        tvTitle.setText(R.string.theft_warning);

        // The no-power row is hidden when the device's functions report no outage warning, so its
        // button cannot be tapped.
        if (!deviceFunction.getOutageWarning()) {
            noPowerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setup() must run first because it fills deviceCode, which loadData needs.
        setup();
        showLoading("");
        mPresenter.loadData(deviceCode);
    }

    /**
     * With ope 1 the request goes straight to the presenter. Any other ope, such as the 0 sent by
     * onClick, first opens a confirmation dialog whose message depends on type; an unknown type
     * leaves the message empty.
     */
    public final void toggleAlarm(int type, int ope) {
        if (ope == 1) {
            showLoading("");
            mPresenter.loadDataPage(deviceCode, type, ope);
            return;
        }
        // Turning an alarm off asks for confirmation first
        String msg = "";
        switch (type) {
            case 1:
                msg = getString(R.string.alarm_knock_tip);
                break;
            case 2:
                msg = getString(R.string.alarm_low_power_tip);
                break;
            case 3:
                msg = getString(R.string.alarm_no_power_tip);
                break;
        }
        ChooseDialogDelegate.show(this, "", msg, getString(R.string.cancel), getString(R.string.alarm_close_confirm), (v) -> {
            // Only choice 1 sends the request. Any other choice leaves the alarm and its button as
            // they were.
            if (v == 1) {
                showLoading("");
                mPresenter.loadDataPage(deviceCode, type, ope);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_knock_alarm) {// 碰撞报警
            // A selected button means the alarm is on, so it sends 0 (off), while an unselected
            // one sends 1 (on). The button itself is not changed here; it changes only when the
            // presenter calls setAlarmSelected.
            toggleAlarm(1, knockAlarmButton.isSelected() ? 0 : 1);
        } else if (v.getId() == R.id.ib_low_power_alarm) {// 低电报警
            toggleAlarm(2, lowPowerAlarmButton.isSelected() ? 0 : 1);
        } else if (v.getId() == R.id.ib_no_power_alarm) {// 断电报警
            toggleAlarm(3, noPowerAlarmButton.isSelected() ? 0 : 1);
        }
    }

    @Override
    public SecurityWarningSettingPresenter setPresenter() {
        // Reads the "tuc" extra itself instead of relying on the field, so it does not depend on
        // setup() having run first.
        deviceCode = getIntent().getStringExtra("tuc");
        if (TBoxPioneerUtil.isPioneerTBox(deviceCode)) {
            // Pioneer T-Boxes use their own presenter, keyed by the T-Box serial number
            SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(deviceCode);
            return new SecurityWarningPresenter(device.getTBoxSn());
        } else {
            return new DefaultSecurityWarningPresenter();
        }
    }

    /**
     * Applies the result of one toggle. For example, setAlarmSelected(2, 0) clears the low-power
     * button. An unknown type only hides the loading indicator.
     */
    public void setAlarmSelected(int type, int ope) {
        hideLoading();
        switch (type) {
            case 1:
                knockAlarmButton.setSelected(ope == 1);
                break;
            case 2:
                lowPowerAlarmButton.setSelected(ope == 1);
                break;
            case 3:
                noPowerAlarmButton.setSelected(ope == 1);
                break;
        }
    }

    /**
     * Sets all three buttons from the initial load; each argument equal to 1 means on, and any
     * other value means off.
     */
    public void setAllAlarmsSelected(int alarm1, int alarm2, int alarm3) {
        hideLoading();
        knockAlarmButton.setSelected(alarm1 == 1);
        lowPowerAlarmButton.setSelected(alarm2 == 1);
        noPowerAlarmButton.setSelected(alarm3 == 1);
    }

    public void showNetworkError() {
        hideLoading();
        showToast(R.string.network_error);
    }

    /**
     * Only -1 and 50003 produce a toast. Any other code just hides the loading indicator, so the
     * user sees nothing.
     */
    public void onAlarmError(int errCode) {
        hideLoading();
        if (errCode == -1) {
            showToast(R.string.network_error);
        } else if (errCode == 50003) {
            showToast(R.string.car_in_fix);
        }
    }

    @Override
    public void bindView() {
        // These fields must be bound before onClick or the presenter callbacks use them.
        noPowerLayout = findViewById(R.id.cl_no_power);
        knockAlarmButton = this.findViewById(R.id.ib_knock_alarm);
        noPowerAlarmButton = this.findViewById(R.id.ib_no_power_alarm);
        lowPowerAlarmButton = this.findViewById(R.id.ib_low_power_alarm);

        this.findViewById(R.id.ib_no_power_alarm).setOnClickListener(this);
        this.findViewById(R.id.ib_low_power_alarm).setOnClickListener(this);
        this.findViewById(R.id.ib_knock_alarm).setOnClickListener(this);
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_warning_setting;
    }
}

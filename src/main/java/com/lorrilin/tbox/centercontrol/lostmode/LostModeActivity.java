/*
 * Shows and switches a device's lost mode through the alarm settings presenter, keyed by the
 * current device UUID from the center-control action. initView requests the settings, and
 * onAlarmConfig takes the reply, reports is_lose to center control and mirrors it into the switch.
 * A tap asks for confirmation before turning the mode on, but turns it off at once and sets
 * toClose, so the next onAlarmConfig shows a notice when the device is connected over BLE.
 */
package com.lorrilin.tbox.centercontrol.lostmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.lostmode.view.LostModeView;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.tbox.alarm.TBoxAlarmSetContract;
import com.lorrilin.tbox.ft.tbox.alarm.TBoxAlarmSetPresenter;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

/**
 * 遗失模式页面
 */
public class LostModeActivity extends BaseProActivity<TBoxAlarmSetPresenter> implements
    TBoxAlarmSetContract.View {

  /**
   * Last lost-mode state reported by onAlarmConfig; taps never change it, they only send its
   * inverse.
   */
  boolean isChecked = false;
  LostModeView lostModeView;

  public static void start(Context context) {
    Intent intent = new Intent(context, LostModeActivity.class);
    context.startActivity(intent);
  }


  /**
   * Set only when lost mode is switched off; read and cleared by the next onAlarmConfig, which
   * then may show the notice dialog.
   */
  private boolean toClose;

  @Override
  public IPageBaseView getPageBaseView() {
    if (lostModeView != null) {
      return lostModeView;
    }
    // Built once and cached, so every later call returns the same view.
    lostModeView = new LostModeView(this, new LostModeView.Listener() {
      @Override
      public void onModeCheck() {
        if (!isChecked) {
          NormalDialog.Builder(LostModeActivity.this)
              .setMessage(getString(R.string.lostmode_confirm))
              .setCancelText(getString(R.string.cancel))
              .setOnConfirmClickListener(getString(R.string.confirm), new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View view) {
                  // isChecked is false in this branch, so this always sends is_lose "1".
                  mPresenter.saveSetInfo(
                      TBoxComponent.getCenterControlAction().getCurrentUUID(),
                      "is_lose",
                      String.valueOf(isChecked ? 0 : 1));
                }
              }).build(true).show();
        } else {
          // Here isChecked is true, so "0" is sent with no confirmation.
          mPresenter.saveSetInfo(
              TBoxComponent.getCenterControlAction().getCurrentUUID(),
              "is_lose",
              String.valueOf(isChecked ? 0 : 1));
          toClose = true;
        }

      }
    });
    return lostModeView;
  }

  @Override
  protected TBoxAlarmSetPresenter setPresenter() {
    return new TBoxAlarmSetPresenter();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setTitle(getString(R.string.lostmode_title));
    mPresenter.requestSetInfo(TBoxComponent.getCenterControlAction().getCurrentUUID());
  }

  /**
   * 请求获取设置信息回调
   */
  @Override
  public void onAlarmConfig(AlarmSetConfig bean) {
    TBoxComponent.getCenterControlAction().modeLoseStatusNotify(
        TBoxComponent.getCenterControlAction().getCurrentUUID(), bean.getIsLose());
    hideLoading();
    // is_lose 1 means on and any other value shows the switch off. lostModeView must already exist
    // from getPageBaseView, as it is not null-checked.
    isChecked = bean.getIsLose() == 1;
    lostModeView.setLostModeCheck(isChecked);

    if (toClose) {
      toClose = false;
      if (isDeviceConnect()) {
        NormalDialog.Builder(this)
            .setMessage(ResourcesUtil.getString(R.string.alarmconfig_dialog_tip))
            .setOnConfirmClickListener(ResourcesUtil.getString(R.string.i_know), null)
            .build(false)
            .show();
      }
    }
  }

  /**
   * 设备是否连接
   */
  public boolean isDeviceConnect() {
    String deviceSn = TBoxComponent.getCenterControlAction().getCurrentUUID();
    // 通过SN获取连接信息
    IDbSqDevice sqDevice = DataComponent.getIDevice().getDbSqDevice(deviceSn);
    // A serial number with no stored device record counts as not connected.
    if (sqDevice == null) {
      return false;
    }
    return DataComponent.getIDevice().isDeviceBleConnected(sqDevice.getDeviceMac());
  }
}

/*
 * Declares the home screen's central-control view contract on top of IHomeCarInfoView: show or
 * hide the control panel, show Bluetooth key status, hide vehicle distance, and show two reminder
 * dialogs whose confirm action is supplied as a NormalDialog listener.
 */
package com.cytefen.thinkride.ft.home.function.views;

import com.pelnorex.thinkride.dialog.NormalDialog;

public interface IHomeCentralControlView extends IHomeCarInfoView {
  void showCentralControlView(boolean hasCar, boolean openCarLock, boolean addCarId);
  void hideCentralControlView();

  void showBluetoothKeyStatus(boolean bluetoothEnable, boolean currentModeIsLose);

  void showForcedWakeUpReminder(NormalDialog.OnConfirmClickListener confirmClickListener);

  void showModeLoseControlFailRemind(boolean showReminder, NormalDialog.OnConfirmClickListener confirmClickListener);

  void hideVehicleDistance(boolean hasCar);
}

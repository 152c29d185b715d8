package com.cytefen.thinkride.ft.ota.update.dialog;

/**
 * Clicks on the buttons of the OTA dialogs.
 */
public interface SQActionBtnClickedListener {
    void onConfirmBtnClicked();

    void onCancelBtnClicked();
}

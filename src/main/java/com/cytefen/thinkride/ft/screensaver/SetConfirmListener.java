/*
 * Confirms the success dialog for a built-in entry by asking the presenter to select that entry's
 * id, which it reaches through the SetButtonListener chain.
 */
package com.cytefen.thinkride.ft.screensaver;

import android.view.View;

import com.pelnorex.thinkride.dialog.NormalDialog;

public class SetConfirmListener implements NormalDialog.OnConfirmClickListener {

    public final SetButtonListener buttonListener;

    public SetConfirmListener(SetButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onClick(View v) {
        ScreenSaverSelectActivity myActivity = buttonListener.runnable.loadTarget.activity;
        ScreenSaverSelectActivity.presenterOf(myActivity).selectScreenSaver(buttonListener.runnable.loadTarget.entity.getId());
    }
}

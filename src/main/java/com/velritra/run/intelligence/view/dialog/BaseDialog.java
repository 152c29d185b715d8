package com.velritra.run.intelligence.view.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类，以 DIALOG_TAG 为标签显示
 */
public class BaseDialog extends DialogFragment {

    protected String DIALOG_TAG = "base_dialog";

    public void show(FragmentManager manager) {
        show(manager, DIALOG_TAG);
    }
}

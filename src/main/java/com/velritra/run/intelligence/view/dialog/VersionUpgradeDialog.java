/*
 * Shows the version upgrade dialog with the Theme_Ios_Dialog style, bound to a
 * VersionUpgradeViewModel. Unlike the other dialogs here, it sets no window size or gravity, so
 * the theme decides both. Neither back nor an outside tap closes it.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogVersionUpgradeBinding;

/**
 * 版本升级弹屏
 */
public class VersionUpgradeDialog extends Dialog {
    private Context context;
    private VersionUpgradeViewModel viewModel;
    private DialogVersionUpgradeBinding binding;

    public VersionUpgradeDialog(@NonNull Context context, VersionUpgradeViewModel viewModel) {
        super(context, R.style.Theme_Ios_Dialog);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent, so its root's layout params are not applied
        // to the window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_version_upgrade, null, false);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        this.setCanceledOnTouchOutside(false);
        // With both flags off, only a dismiss call from code closes the dialog.
        this.setCancelable(false);
    }
}

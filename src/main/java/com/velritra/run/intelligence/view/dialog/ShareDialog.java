/*
 * Shows a share dialog anchored to the bottom of the screen, full width, bound to a
 * ShareDialogViewModel and opened with the dialog animation style. Unlike the networking dialogs,
 * it does not replace the window background, and both back and an outside tap cancel it.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogShareBinding;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog {
    private Context context;
    private DialogShareBinding dialogBinding;
    private ShareDialogViewModel dialogViewModel;

    public ShareDialog(@NonNull Context context, ShareDialogViewModel viewModel) {
        super(context, R.style.FullScreenDialogStyle);
        this.dialogViewModel = viewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口弹出动画
        final Window dialogWindow = getWindow();
        // Together with the full-width layout below, this places the dialog along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animstyle);
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share, null, false);
        dialogBinding.setViewModel(dialogViewModel);
        setContentView(dialogBinding.getRoot());
        // This is set after setContentView so the window keeps the full width and wraps the
        // content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        // Both flags are on, so the dialog closes on back or on an outside tap.
        this.setCancelable(true);
    }
}

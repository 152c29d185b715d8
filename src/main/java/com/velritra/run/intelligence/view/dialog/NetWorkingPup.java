/*
 * Shows a full-width dialog anchored to the bottom of the screen, bound to a
 * NetWorkingPupViewModel and opened with the dialog animation style. Neither back nor an outside
 * tap closes it, so it stays until code dismisses it.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogNetWorkingPupBinding;

/**
 * 联网动画弹窗
 */
public class NetWorkingPup extends Dialog {
    private Context context;
    private NetWorkingPupViewModel viewModel;
    private DialogNetWorkingPupBinding mBinding;

    public NetWorkingPup(@NonNull Context context, NetWorkingPupViewModel viewModel) {
        super(context, R.style.FullScreenDialogStyle);
        // This runs in the constructor, before onCreate, and replaces the theme's window
        // background with colour 0, which is fully transparent in ARGB, so only the layout's own
        // background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.viewModel = viewModel;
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
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_net_working_pup, null, false);
        mBinding.setModel(viewModel);
        setContentView(mBinding.getRoot());
        // This is set after setContentView so the window keeps the full width and wraps the height
        // of the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);
        // Both are off, so only a dismiss call from code closes the dialog.
        this.setCancelable(false);
    }
}

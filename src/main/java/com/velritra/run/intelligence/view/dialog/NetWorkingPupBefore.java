/*
 * Shows a full-width dialog anchored to the bottom of the screen, bound to an
 * IntelligenceControlSearchBeforeViewModel supplied by the caller and opened with the dialog
 * animation style. The dialog holds no logic of its own, and neither back nor an outside tap
 * closes it.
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
import com.velritra.run.intelligence.databinding.DialogNetWorkingPupBeforeBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel;

/**
 * 联网授权动画前弹窗
 */
public class NetWorkingPupBefore extends Dialog {
    private Context context;
    private IntelligenceControlSearchBeforeViewModel viewModel;
    private DialogNetWorkingPupBeforeBinding mBinding;

    public NetWorkingPupBefore(@NonNull Context context, IntelligenceControlSearchBeforeViewModel viewModel) {
        super(context, R.style.FullScreenDialogStyle);
        // This runs in the constructor, before onCreate, and sets a transparent background (ARGB
        // colour 0) in place of the theme's, so only the layout's own background shows.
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
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_net_working_pup_before, null, false);
        mBinding.setViewModel(viewModel);
        setContentView(mBinding.getRoot());
        // This is set after setContentView so the window takes the full width and wraps its
        // content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);
        // With both flags off, only a dismiss call from code closes this dialog.
        this.setCancelable(false);
    }
}

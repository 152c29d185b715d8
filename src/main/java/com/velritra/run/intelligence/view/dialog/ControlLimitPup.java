package com.velritra.run.intelligence.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogControlLimitPupBinding;

/**
 * 解除限制的进度弹窗，显示 ControlLimitViewModel 的当前步骤，由页面在结束时关闭
 */
public class ControlLimitPup extends Dialog {
    private ControlLimitViewModel viewModel;
    private DialogControlLimitPupBinding mBinding;

    public ControlLimitPup(Activity activity, ControlLimitViewModel viewModel) {
        super(activity, R.style.Theme_Ios_Dialog);
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_control_limit_pup, null, false);
        mBinding.setViewModel(viewModel);
        setContentView(mBinding.getRoot());
        // Back and outside taps do not close it; the page dismisses it when the steps end.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}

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
import com.velritra.run.intelligence.databinding.DialogBottomControlGaragePaySelectBinding;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

/**
 * 流量套餐 支付方式选择弹窗
 */
public class ControlPaySelectDialog extends Dialog {
    private Context context;
    private EVBikeInfoViewModel viewModel;
    private DialogBottomControlGaragePaySelectBinding mBinding;
    private SimPackageBean.Data bean;

    /**
     * The view model is shared with the vehicle info screen, so layout actions act on that
     * screen's state.
     */
    public ControlPaySelectDialog(@NonNull Context context, EVBikeInfoViewModel viewModel, SimPackageBean.Data bean) {
        super(context, R.style.FullScreenDialogStyle);
        this.viewModel = viewModel;
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口弹出动画
        final Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animstyle);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bottom_control_garage_pay_select, null, false);
        mBinding.setViewModel(viewModel);
        mBinding.setBean(bean);
        setContentView(mBinding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }
}

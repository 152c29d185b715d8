/*
 * Shows a payment-method choice dialog anchored to the bottom of the screen and full width. Its
 * layout is bound to two variables: the renewal view model and the selected package data, both
 * handed in through the constructor. It opens with the dialog animation style, and back or an
 * outside tap cancels it.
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
import com.velritra.run.intelligence.databinding.DialogSmartServiceRenewalPaySelectBinding;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel;

/**
 * 智能服务续费 支付方式选择弹窗
 */
public class SmartServiceRenewalPaySelectDialog extends Dialog {
    private Context context;
    private SmartServiceRenewalViewModel viewModel;
    private DialogSmartServiceRenewalPaySelectBinding mBinding;
    /**
     * This is set only in the constructor and bound once in onCreate, so showing a different
     * package needs a new dialog instance.
     */
    private SimPackageBean.Data bean;

    public SmartServiceRenewalPaySelectDialog(@NonNull Context context, SmartServiceRenewalViewModel viewModel, SimPackageBean.Data bean) {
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
        // Together with the full-width layout below, this places the dialog along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animstyle);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_smart_service_renewal_pay_select, null, false);
        mBinding.setViewModel(viewModel);
        // The package data is bound beside the view model so the layout can read both the selected
        // package and the handlers.
        mBinding.setBean(bean);
        setContentView(mBinding.getRoot());
        // This is set after setContentView so the window takes the full width and wraps its
        // content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        // Both flags are on, so back or an outside tap cancels the dialog.
        this.setCancelable(true);
    }
}

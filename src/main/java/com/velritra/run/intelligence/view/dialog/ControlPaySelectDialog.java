package com.velritra.run.intelligence.view.dialog;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

/**
 * 流量套餐 支付方式选择弹窗，版式与智能服务续费的支付弹窗相同，操作交给车辆信息页的 view model
 */
public class ControlPaySelectDialog extends Dialog {
    private Context context;
    private EVBikeInfoViewModel viewModel;
    private SimPackageBean.Data bean;

    public ControlPaySelectDialog(@NonNull Context context, EVBikeInfoViewModel viewModel, SimPackageBean.Data bean) {
        super(context, R.style.FullScreenDialogStyle);
        this.context = context;
        this.viewModel = viewModel;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口弹出动画
        final Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animstyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_smart_service_renewal_pay_select, null, false);
        if (bean != null) {
            ((TextView) view.findViewById(R.id.tv_much)).setText(bean.getAmount());
        }
        view.findViewById(R.id.iv_cancel).setOnClickListener(viewModel::onClick);
        view.findViewById(R.id.tv_pay).setOnClickListener(viewModel::onClick);
        ((RadioGroup) view.findViewById(R.id.rg_pay)).setOnCheckedChangeListener(viewModel::onPayChange);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }
}

/*
 * Shows the given ChangeBatteryViewModel as a bottom-anchored, full-width dialog whose layout is
 * inflated through data binding and bound to that model. Neither an outside touch nor the back key
 * dismisses it, so code must close it.
 */
package com.velritra.run.intelligence.model.battery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogControlBatteryPupBinding;

public class ControlBatteryPup extends Dialog {

    private ChangeBatteryViewModel viewModel;
    private DialogControlBatteryPupBinding mBinding;
    private Context context;

    public ControlBatteryPup(Context context, ChangeBatteryViewModel viewModel) {
        super(context, R.style.FullScreenDialogStyle);
        // Color 0 is fully transparent, so only the inflated layout's own background shows around
        // the dialog content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//显示的位置
        dialogWindow.setWindowAnimations(R.style.dialog_animstyle);//设置显示动画

        // Inflated with no parent and not attached; setContentView below installs the root view as
        // the dialog's content.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_control_battery_pup, null, false);
        mBinding.setModel(this.viewModel);
        setContentView(mBinding.getRoot());
        // Makes the window span the screen width while its height follows the bound content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

}

/*
 * Shows a plain dialog whose layout is inflated through data binding and bound to a view model the
 * caller passes in. The dialog itself only sets up the window, and a back press or a tap outside
 * closes it.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogNearbySalesOutletsBinding;

/**
 * 附近销售网点弹屏
 */
public class NearbySalesOutletsDialog extends Dialog {
    private Context context;
    private DialogNearbySalesOutletsBinding mBinding;
    private NearbySalesOutletsDialogViewModel mViewModel;

    public NearbySalesOutletsDialog(@NonNull Context context, NearbySalesOutletsDialogViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent, so its root's own layout params are not
        // applied, and the window size is set explicitly below instead.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_nearby_sales_outlets, null, false);
        mBinding.setViewModel(mViewModel);
        setContentView(mBinding.getRoot());
        final Window dialogWindow = getWindow();
        // This must follow setContentView, which installs the window's content; the width fills
        // the screen and the height follows the content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        // Both flags are on, so either a back press or an outside tap cancels the dialog.
        this.setCancelable(true);

    }
}

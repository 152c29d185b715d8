/*
 * Shows a plain dialog for the unregistered-user case, inflated through data binding and bound to
 * a view model the caller passes in. The dialog only sets up the window, and a back press or a tap
 * outside closes it.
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
import com.velritra.run.intelligence.databinding.DialogShareDetailUnregisterBinding;

/**
 * 用户未注册弹窗
 */
public class ShareDetailUnRegisterDialog extends Dialog {
    private Context context;
    private DialogShareDetailUnregisterBinding mBinding;
    private ShareDetailUnRegisterDialogViewModel mViewModel;

    public ShareDetailUnRegisterDialog(@NonNull Context context, ShareDetailUnRegisterDialogViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent, so its root's layout params are ignored, and
        // the window size is set explicitly below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share_detail_unregister, null, false);
        mBinding.setViewModel(mViewModel);
        setContentView(mBinding.getRoot());
        final Window dialogWindow = getWindow();
        // This must follow setContentView; the width fills the screen and the height follows the
        // content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        // Both flags are on, so either a back press or an outside tap cancels the dialog.
        this.setCancelable(true);
    }
}

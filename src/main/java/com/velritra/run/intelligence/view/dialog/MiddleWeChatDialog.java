/*
 * Shows the dialog_middle_wechat layout bound to a MiddleWeChatDialogViewModel. onCreate inflates
 * and binds it, sizes the window to full width and content height, and allows cancelling by
 * outside touch or back press. No listeners are attached here, so taps reach only what the layout
 * binds.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogMiddleWechatBinding;

public class MiddleWeChatDialog extends Dialog {

    private Context context;
    private MiddleWeChatDialogViewModel viewModel;
    private DialogMiddleWechatBinding binding;

    public MiddleWeChatDialog(Context context, MiddleWeChatDialogViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before setContentView so that the root it returns is the view
        // shown.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_middle_wechat, null, false);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        //视图属性
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }
}

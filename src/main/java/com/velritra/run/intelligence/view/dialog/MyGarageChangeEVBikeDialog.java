/*
 * Shows the dialog_my_garage_change_evbike layout bound to a MyGarageChangeEVBikeDialogViewModel.
 * The dialog is sized to its content in both directions and sits on a transparent window
 * background, so only the layout's own drawing is visible. onCreate inflates and binds the layout,
 * sets it as content, then sizes and styles the window. Outside touches and back presses cancel
 * it.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogMyGarageChangeEvbikeBinding;

public class MyGarageChangeEVBikeDialog extends Dialog {

    private Context context;
    private MyGarageChangeEVBikeDialogViewModel mViewModel;
    private DialogMyGarageChangeEvbikeBinding mBinding;

    public MyGarageChangeEVBikeDialog(Context context, MyGarageChangeEVBikeDialogViewModel mViewModel) {
        super(context);
        this.mViewModel = mViewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_my_garage_change_evbike, null, false);
        mBinding.setViewModel(mViewModel);
        setContentView(mBinding.getRoot());
        //视图属性
        this.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //背景透明
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // Cancelling this way raises neither of the view model's events.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }
}

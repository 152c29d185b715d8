/*
 * Shows a content-sized dialog on a transparent window background, with the
 * dialog_my_garage_name_evbike layout bound to a MyGarageNameEVBikeDialogViewModel. onCreate binds
 * the view model before setting the content, then sizes the window to its content and clears its
 * background. Outside touches and back presses cancel it.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogMyGarageNameEvbikeBinding;

public class MyGarageNameEVBikeDialog extends Dialog {

    private Context context;
    private MyGarageNameEVBikeDialogViewModel mViewModel;
    private DialogMyGarageNameEvbikeBinding mBinding;

    public MyGarageNameEVBikeDialog(Context context, MyGarageNameEVBikeDialogViewModel mViewModel) {
        super(context);
        this.mViewModel = mViewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_my_garage_name_evbike, null, false);
        mBinding.setViewModel(mViewModel);
        setContentView(mBinding.getRoot());
        //视图属性
        this.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //背景透明
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // Cancelling by touch or back press sets neither event, so observers of confirmEvent see
        // only the confirm button.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }
}

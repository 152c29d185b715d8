/*
 * Shows a full-width, content-height dialog whose whole layout is data-bound to a
 * MiddleDialogViewModel that the caller supplies. onCreate inflates and binds the layout before
 * setContentView and attaches no click listeners of its own. Outside touches and back presses
 * cancel the dialog.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogMiddleBinding;

public class MiddleDialog extends Dialog {

    private Context context;

    private MiddleDialogViewModel middleDialogViewModel;

    private DialogMiddleBinding dialogMiddleBinding;

    public MiddleDialog(Context context, MiddleDialogViewModel middleDialogViewModel) {
        super(context);
        this.middleDialogViewModel = middleDialogViewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout parameters give way to the window size
        // set just after.
        dialogMiddleBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_middle, null, false);
        dialogMiddleBinding.setViewModel(middleDialogViewModel);
        setContentView(dialogMiddleBinding.getRoot());
        //视图属性
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }
}

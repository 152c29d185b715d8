/*
 * Shows a dialog anchored to the bottom of the screen, inflated from a data-binding layout and
 * bound to a caller-supplied BottomThreeSelectViewModel. The model handles all taps, and the
 * dialog only sets up its window.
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
import com.velritra.run.intelligence.databinding.DialogBottomThreeSelectBinding;

public class BottomThreeSelectDialog extends Dialog {
    private BottomThreeSelectViewModel bottomThreeSelectViewModel;
    private DialogBottomThreeSelectBinding dialogBottomThreeSelectBinding;
    private Context context;

    public BottomThreeSelectDialog(@NonNull Context context, BottomThreeSelectViewModel bottomThreeSelectViewModel) {
        // The context is stored but not read again in the shown code.
        super(context, R.style.FullScreenDialogStyle);
        this.bottomThreeSelectViewModel = bottomThreeSelectViewModel;
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The enter and exit motion of the window comes from this animation style.
        window.setWindowAnimations(R.style.dialog_animstyle);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        dialogBottomThreeSelectBinding = DataBindingUtil.inflate(inflater,  R.layout.dialog_bottom_three_select, null, false);
        dialogBottomThreeSelectBinding.setViewModel(bottomThreeSelectViewModel);
        setContentView(dialogBottomThreeSelectBinding.getRoot());
        // Set after setContentView, since the root was inflated with no parent: the width spans
        // the screen and the height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both a tap outside the dialog and the back key cancel it.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

}

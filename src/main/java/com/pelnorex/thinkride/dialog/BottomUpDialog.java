/*
 * Same bottom-anchored, full-width, delegate-driven dialog as BottomDialog, but it skips the root
 * font, never reads the delegate's outside-touch cancel flag and uses its own window animation.
 */
package com.pelnorex.thinkride.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnorex.thinkride.R;

/**
 * 底部弹窗
 */
public class BottomUpDialog extends Dialog{

    private DialogDelegate mDelegate;

    public BottomUpDialog(Context context, DialogDelegate delegate) {
        super(context, R.style.CenterDialog);
        mDelegate = delegate;
        setup();
    }

    private void setup() {
        View view = LayoutInflater.from(getContext()).inflate(mDelegate.getLayoutId(), null, false);
        setContentView(view);
        // setContentView has already attached the view, so its layout params exist here; only
        // their width is replaced, with the screen width in pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;

        mDelegate.fillData(this);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(mDelegate.isCancelable());
        setOnDismissListener(dialogInterface -> mDelegate.onDismiss(BottomUpDialog.this));
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }
}

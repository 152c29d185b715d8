/*
 * Builds a bottom-anchored dialog whose layout, content, cancel rules and dismiss reaction all
 * come from the DialogDelegate given to the constructor. All setup happens in the constructor:
 * inflate the delegate's layout, apply the root font, stretch it to the full screen width, let the
 * delegate fill it, then set gravity, both cancel flags and a dismiss listener that calls back
 * into the delegate.
 */
package com.pelnorex.thinkride.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnorex.thinkride.R;
import com.pelnorex.thinkride.util.UIUtil;

/**
 * 底部弹窗
 */
public class BottomDialog extends Dialog{

    private DialogDelegate mDelegate;

    public BottomDialog(Context context, DialogDelegate delegate) {
        super(context, R.style.CenterDialog);
        mDelegate = delegate;
        setup();
    }

    private void setup() {
        View view = LayoutInflater.from(getContext()).inflate(mDelegate.getLayoutId(), null, false);
        UIUtil.applyRootFont(view);
        setContentView(view);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;

        // Runs after setContentView so the delegate can reach its views through
        // dialog.findViewById.
        mDelegate.fillData(this);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(mDelegate.isCancelable());
        setCanceledOnTouchOutside(mDelegate.isCanceledOnTouchOutside());
        setOnDismissListener(dialogInterface -> mDelegate.onDismiss(BottomDialog.this));
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.CenterDialog_Animation);
    }
}

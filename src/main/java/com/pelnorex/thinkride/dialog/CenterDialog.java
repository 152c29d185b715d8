/*
 * Builds a centred dialog from a DialogDelegate in the same way as the bottom variants, but leaves
 * a horizontal margin on both sides. The constructor inflates the delegate's layout, applies the
 * root font and sizes it. It then hands the dialog to the delegate to fill and applies centre
 * gravity, both of the delegate's cancel flags and a dismiss listener that forwards to it.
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

public class CenterDialog extends Dialog {

    private DialogDelegate mDelegate;

    public CenterDialog(Context context, DialogDelegate delegate) {
        super(context, R.style.CenterDialog);
        mDelegate = delegate;
        setup();
    }

    private void setup() {
        View view = LayoutInflater.from(getContext()).inflate(mDelegate.getLayoutId(), null, false);
        UIUtil.applyRootFont(view);
        setContentView(view);
        int dialogMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin_h);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Example: a 1080-pixel screen with a 40-pixel dialog_margin_h gives 1080 − 80 = 1000
        // pixels of width.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels - dialogMargin * 2;

        mDelegate.fillData(this);

        getWindow().setGravity(Gravity.CENTER);
        setCancelable(mDelegate.isCancelable());
        setCanceledOnTouchOutside(mDelegate.isCanceledOnTouchOutside());
        setOnDismissListener(dialogInterface -> mDelegate.onDismiss(CenterDialog.this));
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.CenterDialog_Animation);
    }
}

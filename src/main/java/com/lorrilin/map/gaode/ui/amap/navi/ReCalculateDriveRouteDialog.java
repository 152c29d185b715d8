/*
 * A dialog that cannot be cancelled, sized to the screen width minus a margin on each side, whose
 * progress image spins each time it is shown. onCreate builds the layout and keeps the image view,
 * and show() starts the rotation on it.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lorrilin.map.gaode.R;

public class ReCalculateDriveRouteDialog extends Dialog {

    public ReCalculateDriveRouteDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.dialog_re_calculate_drive_route,null);
        setContentView(v);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp =  getWindow().getAttributes();
        // The width is the screen width minus the sqdp_44 dimension on both sides. On a 1080 px
        // screen where that dimension is 132 px, the dialog is 816 px wide.
        lp.width = displayMetrics.widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.sqdp_44)*2;
        getWindow().setAttributes(lp);

        // Neither the back key nor a touch outside closes it, so the calling code has to dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        imageView = (ImageView)v.findViewById(R.id.iv_progress);
    }

    private ImageView imageView;

    private void startAnimation(ImageView imageview) {
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_ble_scanning);
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out.
        LinearInterpolator lir = new LinearInterpolator();
        loadAnimation.setInterpolator(lir);
        imageview.startAnimation(loadAnimation);
    }
    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, which sets imageView, so the animation
        // has to start after it.
        super.show();
        startAnimation(imageView);
    }
}

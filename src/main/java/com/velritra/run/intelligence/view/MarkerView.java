package com.velritra.run.intelligence.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 地图中心的定位标记，地图移动后跳动一下
 */
public class MarkerView extends AppCompatImageView {

    public MarkerView(Context context) {
        super(context);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void transactionAnimWithMarker() {
        float lift = -20 * getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0f, lift, 0f);
        animator.setDuration(500);
        animator.start();
    }
}

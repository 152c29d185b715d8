/*
 * Plays one of five preset animations on targetView when a dialog returns an animation type, then
 * puts the moved property back. Both fields must be set before onResult runs. Types 0 and 1 slide
 * horizontally between plus and minus the display width, in opposite directions. Types 2 and 3 do
 * the same vertically with the activity's default size, type 4 blinks the alpha, and any other
 * value does nothing.
 */
package com.lorrilin.flexiblescreen.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.util.AnimationUtil;

class GrafCreateActivity$7 implements DialogCallback<Integer> {
    public View targetView;
    public GrafCreateActivity activity;

    @Override
    public void onResult(final Integer animType) {
        LogWrapper.e(GrafCreateActivity.tagOf(activity), "动画类型::" + animType);

        AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                LogWrapper.e(GrafCreateActivity.tagOf(activity), "动画开始::");
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                LogWrapper.e(GrafCreateActivity.tagOf(activity), "动画结束::");

                // The end handler resets only the property that the chosen type animated, so the
                // view is left in place and fully opaque for the next run.
                if (animType == 0 || animType == 1) {
                    targetView.setTranslationX(0);
                } else if (animType == 2 || animType == 3) {
                    targetView.setTranslationY(0);
                } else if (animType == 4) {
                    targetView.setAlpha(1F);
                }
            }
        };

        switch (animType) {
            case 0:
                AnimationUtil.translationX(targetView, activity.getScreenWidth(), -activity.getScreenWidth(), listenerAdapter);
                break;
            case 1:
                AnimationUtil.translationX(targetView, -activity.getScreenWidth(), activity.getScreenWidth(), listenerAdapter);
                break;
            case 2:
                AnimationUtil.translationY(targetView, activity.getDefaultSize(), -activity.getDefaultSize(), listenerAdapter);
                break;
            case 3:
                AnimationUtil.translationY(targetView, -activity.getDefaultSize(), activity.getDefaultSize(), listenerAdapter);
                break;
            case 4:
                // The keyframes 1, 0, 1, 0, 1 fade the view out and back in twice, and it ends
                // opaque.
                AnimationUtil.alpha(targetView, new float[] { 1F, 0F, 1F, 0F, 1F }, listenerAdapter);
                break;
            default:
                break;
        }
    }
}

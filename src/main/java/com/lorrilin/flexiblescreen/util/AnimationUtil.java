package com.lorrilin.flexiblescreen.util;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 涂鸦预览动画
 */
public class AnimationUtil {

    public static final long DURATION = 1500L;

    public static void translationX(View view, float from, float to, AnimatorListenerAdapter listener) {
        start(ObjectAnimator.ofFloat(view, "translationX", from, to), listener);
    }

    public static void translationY(View view, float from, float to, AnimatorListenerAdapter listener) {
        start(ObjectAnimator.ofFloat(view, "translationY", from, to), listener);
    }

    public static void alpha(View view, float[] values, AnimatorListenerAdapter listener) {
        start(ObjectAnimator.ofFloat(view, "alpha", values), listener);
    }

    private static void start(ObjectAnimator animator, AnimatorListenerAdapter listener) {
        animator.setDuration(DURATION);
        animator.addListener(listener);
        animator.start();
    }
}

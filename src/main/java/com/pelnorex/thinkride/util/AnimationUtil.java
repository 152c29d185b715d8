/*
 * Static helpers that start an animation resource on a view with a linear interpolator, or stop
 * it.
 */
package com.pelnorex.thinkride.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

public class AnimationUtil {

    public static void startAnimation(View targetView, int id) {
        // Clearing first replaces any animation already running on the view.
        targetView.clearAnimation();
        Animation mRotateAnim = AnimationUtils.loadAnimation(targetView.getContext(), id);
        // Overrides whatever interpolator the resource declares, so the animation runs at constant
        // speed.
        mRotateAnim.setInterpolator(new LinearInterpolator());
        targetView.startAnimation(mRotateAnim);
    }

    public static void stopAnimation(View targetView) {
        targetView.clearAnimation();
    }
}

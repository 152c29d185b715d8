// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by any registry.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations.
 */
public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInSine = input -> -(float) Math.cos(input * (Math.PI / 2f)) + 1f;
}

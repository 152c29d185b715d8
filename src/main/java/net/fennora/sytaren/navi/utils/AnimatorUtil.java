package net.fennora.sytaren.navi.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Slide animations of the map pages' panels. */
public final class AnimatorUtil {
    public static final long DURATION = 300L;

    /** Hears a slide start and end. */
    public interface OnAnimatorChangedListener {
        void onAnimationStart(Animator animator);

        void onAnimationEnd(Animator animator);
    }

    private AnimatorUtil() {
    }

    /** Slides the view from (fromX, fromY) to (toX, toY) after the delay; the runnable runs at the end. */
    public static Animator getTranslationAnimator(float fromX, float toX, float fromY, float toY, long delay, View view, Runnable onEnd) {
        return getTranslationAnimator(fromX, toX, fromY, toY, delay, view, new OnAnimatorChangedListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (onEnd != null) onEnd.run();
            }
        });
    }

    public static Animator getTranslationAnimator(float fromX, float toX, float fromY, float toY, long delay, View view, OnAnimatorChangedListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromX, toX),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY));
        set.setDuration(DURATION);
        set.setStartDelay(delay);
        if (listener != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(animation);
                }
            });
        }
        return set;
    }
}

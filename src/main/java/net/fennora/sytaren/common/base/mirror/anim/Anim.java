package net.fennora.sytaren.common.base.mirror.anim;

import android.animation.Animator;
import android.view.View;

/**
 * The animation with which a map driver's view enters or leaves the car's screen.
 */
public interface Anim {
    Animator create(View target);
}

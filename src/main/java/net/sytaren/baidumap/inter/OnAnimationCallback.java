package net.sytaren.baidumap.inter;

/** Told when a panel's switching animation ended, with what it shows now (child, animation or state). */
public interface OnAnimationCallback {

    void onAnimationEnd(int state);
}

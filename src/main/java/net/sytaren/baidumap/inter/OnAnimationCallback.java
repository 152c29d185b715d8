package net.sytaren.baidumap.inter;

public interface OnAnimationCallback {

    void onAnimationEnd(int displayedChild);

    void onAnimationEnd(int inAnimation);

    void onAnimationEnd(int showState);

}

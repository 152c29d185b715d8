package net.sytaren.baidumap.inter;

public interface OnBackPressedListener {

    boolean onBackPressed();
}

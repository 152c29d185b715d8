package net.fennora.sytaren.common.view;

public interface OnTouchClickListener {
}

package net.fennora.sytaren.system.inter;

public interface OnItemSwipeListener {
}

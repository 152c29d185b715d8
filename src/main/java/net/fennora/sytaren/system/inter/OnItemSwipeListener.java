package net.fennora.sytaren.system.inter;

/**
 * Told each step of a row dragged from one position to another.
 */
public interface OnItemSwipeListener {
    void onItemMove(int fromPosition, int toPosition);
}

/*
 * Receives drag positions, as adapter indices, from MoveCallBack.
 */
package com.lorrilin.map.gaode.ui.amap.collection;

public interface MoveListener {
    void itemMove(int currentPosition, int destinationPosition);
}

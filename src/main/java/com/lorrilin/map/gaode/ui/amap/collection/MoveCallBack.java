/*
 * ItemTouchHelper callback that allows dragging in all four directions, disables swiping, and
 * forwards the adapter positions of each drag step to a MoveListener without moving any data
 * itself.
 */
package com.lorrilin.map.gaode.ui.amap.collection;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.util.LogWrapper;

public class MoveCallBack extends ItemTouchHelper.Callback {

    private MoveListener listener;

    public MoveCallBack(MoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT;
        // With swipe flags of 0, swiping stays off and onSwiped only logs.
        int swipeFlags = 0;
        int flag = makeMovementFlags(dragFlags, swipeFlags);
        LogWrapper.e("getMovementFlags", "" + flag);
        return flag;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
        RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition(); //得到item原来的position
        int toPosition = target.getAdapterPosition(); //得到目标position
        // The listener is null once the activity's onDestroy has cleared it.
        if (listener != null) {
            listener.itemMove(fromPosition, toPosition);
        }
        // Returning true makes ItemTouchHelper treat each step as accepted.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        LogWrapper.e("位置拖动", "onSwiped");
    }

    public MoveListener getListener() {
        return listener;
    }

    public void setListener(MoveListener listener) {
        this.listener = listener;
    }
}

/*
 * Connects ItemTouchHelper gestures to an AnimFrameAdapter so frames can be reordered by dragging
 * in four directions while edit mode is on. Swiping is disabled, and outside edit mode no movement
 * is allowed. Each drag step calls itemMove, which reorders the data and animates the move. The
 * remaining overrides defer to the base callback.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    public AnimFrameAdapter adapter;

    public ItemDragCallback(AnimFrameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Reads edit mode from the adapter attached to the RecyclerView, which must be an
        // AnimFrameAdapter or the cast throws ClassCastException. Returning 0 blocks any drag.
        if (!((AnimFrameAdapter) recyclerView.getAdapter()).isEditing()) {
            return 0;
        }

        int dragFlags;
        int swipeFlags;
        // All four directions are allowed, so frames can be reordered whether they are laid out in
        // a grid or in a horizontal or vertical strip.
        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPos = source.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        // Returning true tells ItemTouchHelper that the move was applied, so it keeps tracking the
        // dragged view at its new position.
        adapter.itemMove(fromPos, toPos);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }
}

/*
 * Drives drag-to-reorder for a vertical list. Items can only be dragged up or down, and only after
 * resetMove(true); swipe flags are always 0, so swiping never starts. onMove hands the source and
 * target positions to OnItemSwipeListener. onChildDraw clamps the vertical offset to the list
 * bounds, and on its first call after resetMove it highlights the row and plays haptic feedback.
 * clearView restores the normal background once the drag ends.
 */
package net.fennora.sytaren.system.adapter;

import android.graphics.Canvas;
import android.view.HapticFeedbackConstants;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.system.inter.OnItemSwipeListener;
import net.fennora.sytaren.utils.L;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private static final String TAG = "SimpleItemTouchHelperCallback";
    private OnItemSwipeListener onItemSwipeListener;
    /**
     * Drag stays disabled until resetMove enables it.
     */
    private boolean canMove = false;
    /**
     * List size fixed at construction, used to decide which edge rows may only move one way.
     */
    private int maxSize;
    /**
     * False means the next onChildDraw must do the highlight and haptic feedback once; resetMove
     * clears it.
     */
    private boolean shake = true;

    public SimpleItemTouchHelperCallback(OnItemSwipeListener onItemSwipeListener, int size) {
        this.onItemSwipeListener = onItemSwipeListener;
        this.maxSize = size;
    }

    @Override
    public float getMoveThreshold(RecyclerView.@NotNull ViewHolder viewHolder) {
        return super.getMoveThreshold(viewHolder);
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        int upAndDown = 0;
        final int position = viewHolder.getAdapterPosition();
        L.d(TAG, "getMovementFlags , position = " + position);
        // With maxSize 5, position 0 may only go down, position 4 only up, and 1 to 3 either way;
        // positions past maxSize - 1 get no direction at all.
        if (canMove) {
            if (position == 0) {
                upAndDown = ItemTouchHelper.DOWN;
            } else if (position == maxSize - 1) {
                upAndDown = ItemTouchHelper.UP;
            } else if (position < maxSize - 1) {
                upAndDown = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
        }
        L.d(TAG, "getMovementFlags , position = " + viewHolder.getAdapterPosition());
        return makeMovementFlags(upAndDown, 0);
    }


    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder srcViewHolder, @NotNull RecyclerView.ViewHolder targetViewHolder) {
        // Returning true tells ItemTouchHelper the move was accepted, so the listener receives
        // every step of a drag as a pair of adjacent positions.
        onItemSwipeListener.onItemMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
        L.d(TAG, "onMove , position = " + srcViewHolder.getAdapterPosition() + " ,target = " + targetViewHolder.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.@NotNull ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the highlight colour set in onChildDraw once the drag or its settle animation
        // finishes.
        viewHolder.itemView.setBackgroundColor(MainApplication.getInstance().getResources()
                .getColor(R.color.all_layout_bg));
    }

    @Override
    public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Only dY is clamped; dX passes through unchanged, and vertical-only flags keep it at 0
        // anyway.
        super.onChildDraw(c, recyclerView, viewHolder, dX, getMaxMove(recyclerView, viewHolder, dY), actionState, isCurrentlyActive);
        if (!shake) {
            // Setting the flag first makes the highlight and haptic feedback run once per
            // resetMove, not on every frame.
            shake = true;
            viewHolder.itemView.setBackgroundColor(MainApplication.getInstance().getResources()
                    .getColor(R.color.color_151828));
            viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * 得到真正可以移动的y
     */
    private float getMaxMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dY) {
        // Assumes all rows share this row's height. Example: height 100, position 2, adapter count
        // 6 gives a range from -200 to 300, so dY -250 returns -200 and dY 400 returns 300.
        int itemHeight = viewHolder.itemView.getHeight();
        int position = viewHolder.getAdapterPosition();
        int currentSize = recyclerView.getAdapter().getItemCount() - 1;
        float temp;
        temp = -1 * position * itemHeight;
        if (temp > dY) {
            return temp;
        }
        temp = (currentSize - position) * itemHeight;
        if (dY > temp) {
            return temp;
        }
        return dY;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Besides enabling or disabling drag, this arms the one-time highlight for the next drawn
     * drag.
     */
    void resetMove(boolean canMove) {
        this.canMove = canMove;
        shake = false;
    }
}

/*
 * Adds a fixed gap on both sides of each item along the list direction, except at the two ends of
 * the list. Two neighbours each contribute space, so the visible gap between them is twice space.
 */
package com.lorrilin.flexiblescreen.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int space;//间隔大小
    private int orientation;//间隔方向

    public DividerItemDecoration(int orientation, int space) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前项在adapter的位置
        int position = parent.getChildAdapterPosition(view);
        // count comes from the state, so the last-item check follows the adapter's item count, not
        // the visible children.
        int count = state.getItemCount();
        // Any orientation value other than HORIZONTAL takes the vertical branch.
        if (orientation == RecyclerView.HORIZONTAL) {//横向布局
            outRect.top = 0;
            outRect.bottom = 0;
            // Example with space 8 and three items: item 0 gets 0/8, item 1 gets 8/8 and item 2
            // gets 8/0. A single item matches both end checks and gets 0/0.
            outRect.left = outRect.right = space;//为每一项设置距左右有一定空间

            //最开始的项设置起始值为0
            if (position == 0)
                outRect.left = 0;

            //最后的项设置距右侧空间为0
            if (position == count - 1)
                outRect.right = 0;
        } else {//竖直布局
            outRect.left = 0;
            outRect.right = 0;
            // Same rule on the vertical axis: with space 8, the gap between two rows is 16 and the
            // outer edges get 0.
            outRect.top = outRect.bottom = space;//为每一项设置距上下有一定空间

            //最开始的项设置起始值为0
            if (position == 0)
                outRect.top = 0;

            //最后的项设置距下侧空间为0
            if (position == count - 1)
                outRect.bottom = 0;
        }
    }
}

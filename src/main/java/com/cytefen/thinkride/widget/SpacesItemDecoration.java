/*
 * Adds spacing between items of a RecyclerView that uses a GridLayoutManager, based on each item's
 * adapter position. The column is position modulo spanCount. Column 0 gets a full left gap and
 * half a right gap, and column 1 gets half a left gap. Every item after the first row gets a top
 * gap.
 */
package com.cytefen.thinkride.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recyclerview设置网格布局时的间距
 */

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    public int spanCount;

    public SpacesItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With any other layout manager, no offsets are added.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // NO_POSITION (-1) gives column -1, so no side offsets are set and the row check fails
            // as well.
            int position = parent.getChildAdapterPosition(view);
            // For example, with spanCount 2 and space 20, position 3 is column 1, so left is 10,
            // right is 0 and top is 20.
            int column = position % spanCount;
            if (column == 0) {
                //最左边
                outRect.left = space;
                outRect.right = space / 2;
            } else if (column == 1) {
                //第二列
                outRect.left = space / 2;
                // Columns past index 1 fall through both branches and get no horizontal offsets.
                outRect.right = 0;
            }
            // The first spanCount positions form the top row and get no top gap.
            if (position >= spanCount) {
                //除第一行以外均设置顶部间距
                outRect.top = space;
            }
        }
    }

}

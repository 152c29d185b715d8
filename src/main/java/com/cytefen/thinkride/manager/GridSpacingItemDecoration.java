/*
 * Gives each grid cell offsets so that every gap between columns is exactly spacing pixels wide.
 * With includeEdge the outer edges also get spacing. Without it, only rows after the first get top
 * spacing.
 */
package com.cytefen.thinkride.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格View item之间的间隙
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // spanCount must be positive. For example, with spanCount 3, spacing 30 and includeEdge
        // set, the left/right offsets are 30/10, 20/20 and 10/30, so each inner gap is 10+20=30.
        // Without includeEdge they are 0/20, 10/10 and 20/0.
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}

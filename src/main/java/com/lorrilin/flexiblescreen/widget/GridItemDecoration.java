/*
 * Spaces grid cells from the adapter position alone, taking the row and column by dividing by
 * spanCount. Every row gets space below, and every row after the first gets space above. Inner
 * side edges get half of space, so neighbouring columns are separated by two halves.
 */
package com.lorrilin.flexiblescreen.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;//每行items的个数
    public int space;//Item间距

    public GridItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前项在adapter的位置，实现隔行处理，计算方法
        int position = parent.getChildAdapterPosition(view);
        // spanCount must be nonzero or this division throws.
        int row = position / spanCount;//当前行数
        // Example: spanCount 3, space 10, position 4 gives row 1, column 1, so top 10, bottom 10,
        // left 5, right 5.
        int cloum = position % spanCount;//当前列数
        outRect.top = space;
        outRect.bottom = space;

        if (row == 0) {
            //第一行项的上侧间距设置为0
            outRect.top = 0;
        }
        //处理左侧间距，一行中第一个项特殊处理
        outRect.left = outRect.right = space / 2;//左右间距相等
        if (cloum == 0) {//每行最左侧的项，距离左侧无间距
            outRect.left = 0;
        }
        //处理右侧间距，一行最后一个项特殊处理
        if (cloum == spanCount - 1) {//每行最后一个项，距离右侧无间距
            // With spanCount 1, the single column is both first and last, so both side offsets end
            // at 0.
            outRect.right = 0;
        }
    }
}

/*
 * Draws the divider drawable over the content, below each visible RecyclerView child, inset 100
 * pixels inside the padding on both sides.
 */
package com.cytefen.thinkride.ft.dialog;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: 自定义间隔绘制(添加两边间隔)
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be assigned before the first draw, because onDrawOver dereferences it for every child.
     */
    public Drawable divider;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + 100;
        int right = parent.getWidth() - parent.getPaddingRight() - 100;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A child ending at 300 with a bottom margin of 10 and a 2-pixel drawable gets a
            // divider from 310 to 312.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}

/*
 * Draws a divider drawable under each visible RecyclerView child, inset by the same fixed margin
 * from the left padding and from the right edge. The drawable is loaded once in the constructor,
 * and its bounds are reset for each child before it is drawn.
 */
package com.cytefen.thinkride.ft.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.R;

public class QuickDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public QuickDividerItemDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.line_quick_list);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + parent.getContext().getResources().getDimensionPixelOffset(R.dimen.sqdp_20);
        int right = parent.getWidth() - parent.getContext().getResources().getDimensionPixelOffset(R.dimen.sqdp_20);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            // Index 0 is the first child now on screen, not adapter position 0. Its bottom bound
            // is 0, so whenever that child's bottom is positive, top exceeds bottom and the
            // divider gets no height.
            divider.setBounds(left, top, right, i == 0 ? 0 : bottom);
            divider.draw(c);
        }
    }
}

package com.pelnorex.thinkride.widget;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 标签之间的间距：每个标签右侧和下方各留 8dp
 */
public class TagItemDecoration extends RecyclerView.ItemDecoration {

    private static final float SPACE_DP = 8f;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPACE_DP,
                view.getResources().getDisplayMetrics());
        outRect.set(0, 0, space, space);
    }
}

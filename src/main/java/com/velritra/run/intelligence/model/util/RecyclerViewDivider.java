/*
 * Supplies a RecyclerView item decoration that reserves a strip after every item and paints into
 * it: below each item for a vertical list, or to the right of each item for a horizontal one.
 * Every constructor first loads the theme's listDivider drawable. A constructor may then swap in a
 * drawable resource, or add a solid Paint with its own thickness. getItemOffsets reserves space
 * using mDividerHeight, and onDraw paints strips of that thickness through drawVertical or
 * drawHorizontal. Both must therefore agree on the same thickness and orientation.
 */
package com.velritra.run.intelligence.model.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * describe：分割线
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    //0为横向布局，1为竖向布局
    private int mOrientation;
    private static final int[] ATTRS = new int[]{ android.R.attr.listDivider};
    //分割线资源
    private Drawable mDivider;
    //分割线粗细，默认为2像素
    private int mDividerHeight = 2;
    //使用Paint实现分割线
    private Paint mPaint;

    /**
     * 系统默认
     */
    public RecyclerViewDivider(Context context, int orientation) {
        // Only LinearLayoutManager's two orientation constants pass; any other int throws before
        // any drawable is loaded or any field is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Index 0 matches the single entry in ATTRS. The drawable is null if the theme defines no
        // listDivider, which is why both draw loops check mDivider before using it.
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled after reading so the framework can reuse it; the
        // drawable read from it stays valid.
        a.recycle();
    }

    /**
     * 自定义Drawable资源
     */
    public RecyclerViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // The strip thickness follows the drawable's intrinsic height, so a 4px-tall shape gives a
        // 4px gap in place of the default 2.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * 自定义分割线颜色
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // The chained constructor has already set mDivider from the theme. So with a Paint both
        // are drawn over the same bounds, and the colored rectangle comes last, on top.
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    //为item divider 设置padding，top，left，bottom，right数据
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets mDividerHeight of extra space below it. For
            // example, a height of 2 turns a 100px-tall row into a 102px slot.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            // Any orientation that is not VERTICAL reserves the gap on the right side of each item
            // instead.
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    //绘制divider
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the item views draw, so the strips sit beneath the
        // children.
        super.onDraw(canvas, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }


    //绘制竖直方向Item之间的divider
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        //需要绘制的区域的左右边界
        int left = parent.getPaddingLeft();
        // Each line spans the parent's measured width inside its left and right padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        //getItemOffsets给每个Item的底部留出一块区域，这里通过ItemView的getLayoutParams得到Item的LayoutParams。
        final int childSize = parent.getChildCount();
        // Only children currently attached to the RecyclerView are walked, so items outside the
        // laid-out range get no strip.
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //top和bottom
            final int top = child.getBottom() + layoutParams.bottomMargin;
            // Example: a child whose bottom is at 100, with bottomMargin 8 and a thickness of 2,
            // gets a strip from y 108 to y 110.
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    //绘制水平方向Item之间的divider
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        //需要绘制的区域的上下边界
        int top = parent.getPaddingTop();
        // Each strip's vertical extent is the parent's measured height inside its top and bottom
        // padding.
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //left和right
            final int left = child.getRight() + layoutParams.rightMargin;
            // Example: a child whose right edge is at 200, with rightMargin 0 and a thickness of
            // 2, gets a strip from x 200 to x 202.
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}

/*
 * Arranges the views an Adapter produces in a grid of columnCount by rowCount cells, with every
 * visible child measured to the same exact cell size carved from this view's size after padding
 * and spacing. Layout fills rows left to right and starts a new row after every columnCount
 * children, stacking further rows below with no limit. Children are rebuilt from the adapter when
 * it reports a change, on attach, on setAdapter and on setParams, and the data observer is
 * registered only while attached.
 */
package net.fennora.sytaren.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.fennora.sytaren.utils.L;

public class GridPageView extends ViewGroup {

    private static final String TAG = "GridPageView";
    private Adapter adapter;
    /**
     * Defaults to 3 by 3; both counts are divisors in onMeasure, so they must be positive.
     */
    private int columnCount = 3;
    private int rowCount = 3;
    /**
     * Spacings are raw pixels and also sit before the first and after the last cell of each row
     * and column.
     */
    private int horizontalSpacing = 8;
    private int verticalSpacing = 8;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int curXOffset = getPaddingLeft();
        int curYOffset = getPaddingTop();
        curXOffset = curXOffset + horizontalSpacing;
        curYOffset = curYOffset + verticalSpacing;

        // rowIndex counts rows from 1, and a row has room while childIndex is at most columnCount
        // * rowIndex - 1; with 3 columns children 0 to 2 fill row 1, child 3 fails the test, the
        // else branch moves down a row, and the retried child passes 3 <= 5.
        int rowIndex = 1;
        int childIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no cell.
            if (child != null && child.getVisibility() != GONE) {
                int childHeight = child.getMeasuredHeight();
                int childWidth = child.getMeasuredWidth();
                if (childIndex <= columnCount * rowIndex - 1) {
                    child.layout(curXOffset, curYOffset, curXOffset + childWidth, curYOffset + childHeight);
                    L.v(TAG, String.format("onLayout()-> child %s :[%s, %s, %s, %s]", childIndex, child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
                    childIndex += 1;
                    curXOffset = curXOffset + childWidth + horizontalSpacing;
                } else {
                    // row is full: move to the next row and lay out this child again
                    rowIndex += 1;
                    i -= 1;
                    curXOffset = getPaddingLeft() + horizontalSpacing;
                    // The row step uses the retried child's height, which matches the row above
                    // because onMeasure gives every child the same height.
                    curYOffset += childHeight + verticalSpacing;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a provisional size that setMeasuredDimension replaces below; the spec sizes
        // are used whatever their mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        int validWidth = width - getPaddingLeft() - getPaddingRight();
        int validHeight = height - getPaddingTop() - getPaddingBottom();

        // Every cell gets an equal share after spacing around each cell; e.g. width 320, no
        // padding, spacing 8 and 3 columns gives (320 - 32) / 3 = 96. Integer division drops any
        // remainder.
        int childWidth = (validWidth - horizontalSpacing * (columnCount + 1)) / columnCount;
        int childHeight = (validHeight - verticalSpacing * (rowCount + 1)) / rowCount;

        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                if (child != null && child.getVisibility() != GONE) {
                    // EXACTLY overrides the WRAP_CONTENT params the children were added with.
                    child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                }
            }
        }

        L.v(TAG, String.format("measureGrid()-> width:%s height:%s validWidth:%s validHeight:%s colCount:%s rowCount:%s mHorizontalSpacing:%s mVerticalSpacing:%s childWidth:%s childHeight:%s",
                width, height, validWidth, validHeight, columnCount, rowCount, horizontalSpacing, verticalSpacing, childWidth, childHeight));

        setMeasuredDimension(width, height);
    }

    public GridPageView(Context context) {
        super(context);
    }

    public GridPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void refreshViews() {
        if (adapter != null) {
            removeAllViewsInLayout();
            // Every position gets a fresh view, since no convertView is passed.
            for (int i = 0; i < adapter.getCount(); ++i) {
                addViewInLayout(adapter.getView(i, null, this), i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            requestLayout();
        }
    }

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshViews();
        }

        @Override
        public void onInvalidated() {
            refreshViews();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Children are rebuilt on attach because detaching removes them all. The adapter observer
        // is registered only while attached.
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Calls the observer directly to rebuild; with no adapter refreshViews does nothing.
        dataSetObserver.onChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        // Children are dropped on detach and rebuilt in onAttachedToWindow.
        removeAllViews();
    }

    public void setAdapter(Adapter adapter) {
        // The old observer, registered only while attached, is unregistered before the swap, so the old adapter no longer triggers
        // rebuilds. While detached, old children stay until onAttachedToWindow rebuilds from the
        // new adapter.
        if (this.adapter != null) {
            if (isAttachedToWindow()) {
                this.adapter.unregisterDataSetObserver(dataSetObserver);
                removeAllViewsInLayout();
            }
        }

        this.adapter = adapter;
        if (this.adapter != null) {
            if (isAttachedToWindow()) {
                this.adapter.registerDataSetObserver(dataSetObserver);
            }
            // Views for the new adapter are added at once, whether or not the view is attached.
            for (int i = 0; i < this.adapter.getCount(); ++i) {
                addViewInLayout(this.adapter.getView(i, null, this), i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            requestLayout();
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {

    }

    public static final int MODE_LIST = 0;
    public static final int MODE_GRID = 1;

    public void setParams(int colCount, int rowCount) {
        this.columnCount = colCount;
        this.rowCount = rowCount;
        // Also rebuilds and requests layout; with no adapter nothing is redone, so the new counts
        // wait for the next layout pass.
        refreshViews();
    }

    public void setParams(int colCount, int rowCount, int horizontalSpacing, int verticalSpacing) {
        this.columnCount = colCount;
        this.rowCount = rowCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        refreshViews();
    }
}

package com.pelnorex.thinkride.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可左滑露出菜单的列表，同一时间只展开一项。宽度与结果通过 {@link SlideListener} 交互。
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final SparseIntArray slideWidths = new SparseIntArray();
    private SlideListener slideListener;

    private View touchedItem;
    private int touchedPosition = NO_POSITION;
    private View openedItem;
    private float downX;
    private float downY;
    private int startScrollX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * 收起已展开的菜单
     */
    public void closeMenu() {
        if (openedItem == null) {
            return;
        }
        View item = openedItem;
        openedItem = null;
        item.scrollTo(0, 0);
        if (slideListener != null) {
            slideListener.onFillingViewCancel(childAt(item, 0), childAt(item, 1));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                sliding = false;
                touchedItem = findChildViewUnder(downX, downY);
                touchedPosition = touchedItem == null ? NO_POSITION : getChildAdapterPosition(touchedItem);
                if (openedItem != null && openedItem != touchedItem) {
                    closeMenu();
                }
                startScrollX = touchedItem == null ? 0 : touchedItem.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                if (touchedItem != null && slideListener != null && touchedPosition != NO_POSITION
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || touchedItem == null) {
            return super.onTouchEvent(e);
        }
        int width = slideWidth(touchedPosition);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int x = startScrollX + (int) (downX - e.getX());
                touchedItem.scrollTo(Math.max(0, Math.min(width, x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                View item = touchedItem;
                View content = childAt(item, 0);
                View menu = childAt(item, 1);
                if (item.getScrollX() > width / 2) {
                    item.scrollTo(width, 0);
                    openedItem = item;
                    slideListener.onViewSlideConfirm(touchedPosition, item, content, menu);
                } else {
                    item.scrollTo(0, 0);
                    if (openedItem == item) {
                        openedItem = null;
                    }
                    slideListener.onViewSlideCancel(touchedPosition, item, content, menu);
                }
                return true;
            default:
                return true;
        }
    }

    private int slideWidth(int position) {
        int index = slideWidths.indexOfKey(position);
        if (index < 0 || slideListener.needReSetSlideWidth(position)) {
            slideWidths.put(position, slideListener.getSliceWidth(position));
        }
        return slideWidths.get(position);
    }

    private static View childAt(View item, int index) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > index) {
            return ((ViewGroup) item).getChildAt(index);
        }
        return null;
    }
}

/*
 * Stand-in for QMUI arch (com.qmuiteam.qmui.arch, artifact com.qmuiteam:arch), which no registry
 * serves (QMUI itself is served). An AppCompatActivity whose back press goes through
 * doOnBackPressed and which, finishing as the last activity of its task, opens the page that
 * onLastActivityFinish names. Swipe-back gestures are not reproduced.
 */
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    protected int backViewInitOffset(Context context, int dragDirection, int moveEdge) {
        return 0;
    }

    protected int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction viewMoveAction,
                                   float downX, float downY, float dx, float dy, float slop) {
        return SwipeBackLayout.DRAG_DIRECTION_NONE;
    }

    /**
     * The direction a swipe takes to go back. Swipe-back is not reproduced, so nothing reads it.
     */
    protected int dragBackDirection() {
        return SwipeBackLayout.DRAG_DIRECTION_NONE;
    }

    /**
     * Whether a swipe may go back. Swipe-back is not reproduced, so nothing reads it.
     */
    protected boolean canDragBack(Context context, int dragDirection, int moveEdge) {
        return true;
    }

    /**
     * Whether a swipe-back is under way. Swipe-back is not reproduced, so it never is.
     */
    protected boolean isInSwipeBack() {
        return false;
    }

    public Intent onLastActivityFinish() {
        return null;
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        if (isTaskRoot()) {
            Intent intent = onLastActivityFinish();
            if (intent != null) {
                startActivity(intent);
            }
        }
        super.finish();
    }
}

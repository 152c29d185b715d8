/*
 * Stand-in for QMUI arch (com.qmuiteam.qmui.arch, artifact com.qmuiteam:arch), which no registry
 * serves (QMUI itself is served). Swipe-back gestures are not reproduced: this only carries the
 * types that the drag-direction hook names.
 */
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int DRAG_DIRECTION_NONE = 0;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public interface ViewMoveAction {
    }
}

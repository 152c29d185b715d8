package net.sytaren.baidumap.view;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtils {

    /**
     * Runs the task once the view has been laid out: at once when it already is, else after its
     * next layout pass.
     */
    public static void ensureViewLayoutComplete(View view, Runnable task) {
        if (view.isLaidOut()) {
            task.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                task.run();
            }
        });
    }
}

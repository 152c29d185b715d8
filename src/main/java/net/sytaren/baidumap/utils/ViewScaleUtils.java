package net.sytaren.baidumap.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Scales the map's views on the car's screen, whose density differs from the phone's.
 */
public class ViewScaleUtils {
    /** The scale the car's screen asks of the mirrored content; 1 when it asks none. */
    public static Float mirrorCustomScale = 1F;

    /**
     * Lays the view out at 1/scale of its parent's size and draws it scaled by scale from its
     * top left corner, so it still fills its parent and its content looks as on the phone.
     */
    public static void autoSizeScale(View view, float scale) {
        view.post(() -> {
            View parent = view.getParent() instanceof View ? (View) view.getParent() : view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && scale > 0) {
                params.width = (int) (parent.getWidth() / scale);
                params.height = (int) (parent.getHeight() / scale);
                view.setLayoutParams(params);
            }
            view.setPivotX(0);
            view.setPivotY(0);
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
    }

    /** Draws the view scaled by scale towards its top right corner. */
    public static void scaleViewForRight(View view, float scale) {
        view.post(() -> {
            view.setPivotX(view.getWidth());
            view.setPivotY(0);
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
    }
}

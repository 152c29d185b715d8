package net.fennora.sytaren.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rectangle with round corners.
 */
public class OutlineProvider {

    public static void clipRoundRect(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * The radius given as a dimension resource.
     */
    public static void clipRoundRect(View view, int radiusRes) {
        clipRoundRect(view, view.getResources().getDimension(radiusRes));
    }
}

package net.sytaren.baidumap.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The lanes of the next junction in a row, one picture a lane, left to right.
 */
public class DriverWayView extends LinearLayout {

    private int width;

    public DriverWayView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * The width the whole row takes; the lanes share it equally. 0 lets each lane take its
     * picture's width.
     */
    public void setWidth(int width) {
        this.width = width;
        setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDriverWay(List<Drawable> lanes) {
        removeAllViews();
        for (Drawable lane : lanes) {
            ImageView laneView = new ImageView(getContext());
            laneView.setImageDrawable(lane);
            laneView.setAdjustViewBounds(true);
            LayoutParams params = width > 0
                    ? new LayoutParams(width / lanes.size(), LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(laneView, params);
        }
    }
}

package com.lorrilin.map.gaode.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.navi.model.AMapLaneInfo;

/**
 * 车道信息：每条车道一张图，推荐车道高亮
 */
public class DriveWayLinear extends LinearLayout {

    /**
     * 前景车道为此值时表示该车道不推荐
     */
    private static final int NO_RECOMMEND = 255;

    private int IMG_WIDTH = 16;//dp

    private int IMG_HEIGHT = 22;//dp

    public DriveWayLinear(Context context) {
        this(context, null);
    }

    public DriveWayLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setImgWH(Context context, int width, int height) {
        IMG_WIDTH = width;
        IMG_HEIGHT = height;
    }

    public int getIMG_WIDTH() {
        return IMG_WIDTH;
    }

    public int getIMG_HEIGHT() {
        return IMG_HEIGHT;
    }

    public void buildDriveWay(AMapLaneInfo laneInfo) {
        removeAllViews();
        if (laneInfo == null || laneInfo.backgroundLane == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int count = Math.min(laneInfo.laneCount, laneInfo.backgroundLane.length);
        for (int i = 0; i < count; i++) {
            boolean recommend = laneInfo.frontLane != null && i < laneInfo.frontLane.length
                    && laneInfo.frontLane[i] != NO_RECOMMEND;
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(new ColorDrawable(recommend ? Color.parseColor("#2E7DFF") : Color.parseColor("#8A8A8A")));
            LayoutParams params = new LayoutParams((int) (IMG_WIDTH * density), (int) (IMG_HEIGHT * density));
            params.leftMargin = (int) density;
            params.rightMargin = (int) density;
            addView(imageView, params);
        }
    }

    public void hide() {
        removeAllViews();
    }
}

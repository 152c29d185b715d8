package net.fennora.sytaren.view;

import android.content.Context;

import net.fennora.sytaren.baidumap.view.BaiduMapView;

/**
 * The Baidu map page on the car's virtual map screen (its context is the screen's, so the page
 * runs in mirror mode).
 */
public class VirtualMapBaiduView extends BaiduMapView {

    public VirtualMapBaiduView(Context context) {
        super(context);
    }
}

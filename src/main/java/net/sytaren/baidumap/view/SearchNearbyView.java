package net.sytaren.baidumap.view;

import android.content.Context;
import android.util.AttributeSet;

import net.sytaren.baidumap.base.BaseFloatChildView;

/**
 * A floating view of the places found around a point; the map's controls stay shown under it.
 */
public abstract class SearchNearbyView extends BaseFloatChildView {

    public SearchNearbyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

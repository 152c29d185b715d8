package net.sytaren.baidumap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The place suggestions of a search, shown or hidden by its presenter.
 */
public class SearchTipsView extends LinearLayout {

    public SearchTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

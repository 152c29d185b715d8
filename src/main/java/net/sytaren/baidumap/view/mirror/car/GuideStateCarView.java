package net.sytaren.baidumap.view.mirror.car;

import android.content.Context;
import android.util.AttributeSet;

import net.sytaren.baidumap.view.mirror.guide.GuidePanelInfoState;

/**
 * The car panel's state view: nothing, the lanes or the enlarged junction, as the guide panel's.
 */
public class GuideStateCarView extends GuidePanelInfoState {

    public GuideStateCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package net.sytaren.baidumap.view.mirror.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.utils.BdNaviDataManager;

/**
 * The panel's enlarged-junction view that reads the junction from the navigation data as last
 * reported.
 */
public class PanelInfoView extends net.sytaren.baidumap.view.mirror.PanelInfoView {

    /** The enlarge actions of the panel: 2 leaves the enlarged junction, any other shows it. */
    private static final int ENLARGE_SHOW = 1;
    private static final int ENLARGE_LEAVE = 2;
    private static final int CHILD_ENLARGE = 2;

    public PanelInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadEnlarge() {
        BMapBridge.EnlargeMapInfo info = BdNaviDataManager.get().getNavigationInfo().getEnlargeMapInfo();
        if (info == null || info.getTurnIcon() == null) {
            loadEnlarge(ENLARGE_LEAVE, null, null, 0, null, null);
            return;
        }
        ImageView picture = new ImageView(getContext());
        picture.setImageDrawable(info.getTurnIcon());
        loadEnlarge(ENLARGE_SHOW, picture, null, 0, null, null);
    }

    public boolean isShowEnlarge() {
        return ((ViewAnimator) findViewById(R.id.view_animator_container)).getDisplayedChild() == CHILD_ENLARGE;
    }

    public void release() {
        setOnAnimationCallback(null);
    }
}

package net.sytaren.baidumap.view.mirror.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.model.NavigationInfo;
import net.sytaren.baidumap.utils.BdNaviDataManager;

/**
 * The guide panel's state view that reads what it shows from the navigation as last reported:
 * the enlarged junction from the navigation data, the lanes from the navigation info.
 */
public class GuidePanelInfoState extends net.sytaren.baidumap.view.mirror.GuidePanelInfoState {

    /** The enlarge actions of the panel: 2 leaves the enlarged junction, any other shows it. */
    private static final int ENLARGE_SHOW = 1;
    private static final int ENLARGE_LEAVE = 2;
    private static final int CHILD_LANE_INFO = 1;
    private static final int CHILD_ENLARGE = 2;

    public GuidePanelInfoState(Context context, AttributeSet attrs) {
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

    public void loadLaneInfo() {
        NavigationInfo navigationInfo = NavigationInfo.getNaviGationInfo();
        loadLaneInfo(navigationInfo.getLaneInfoUpdate_action(), navigationInfo.getbNavLineItems());
    }

    public int getDisplayedChild() {
        return ((ViewAnimator) findViewById(R.id.view_animator_container)).getDisplayedChild();
    }

    public boolean isShowNavLine() {
        return getDisplayedChild() == CHILD_LANE_INFO;
    }

    public boolean isShowEnlarge() {
        return getDisplayedChild() == CHILD_ENLARGE;
    }

    /**
     * The enlarged junction is scaled down to fit this height.
     */
    public void setEnlargeMaxHeight(int maxHeight) {
        ImageView enlarge = findViewById(R.id.guide_enlarge);
        enlarge.setAdjustViewBounds(true);
        enlarge.setMaxHeight(maxHeight);
    }

    public void release() {
        setOnAnimationCallback(null);
    }
}

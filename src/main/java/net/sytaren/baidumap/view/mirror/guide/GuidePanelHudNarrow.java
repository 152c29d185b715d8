/*
 * Fills a narrow heads-up guidance panel with the next-turn distance, unit, turn icon and road
 * name from enlarged-map updates. The layout is chosen once, at construction, by the mirror
 * orientation. On attach the view paints from BdNaviDataManager's current NavigationInfo and then
 * registers its listener, and it unregisters on detach. Updates therefore reach it only while it
 * is attached.
 */
package net.sytaren.baidumap.view.mirror.guide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;

public class GuidePanelHudNarrow extends FrameLayout {
    private final static String TAG = "GuidePanelHudNarrow";

    private final IViewFinder mViewFinder;
    /**
     * Only onEnlargeMapUpdate is overridden; other callbacks of this interface are not handled by
     * this panel.
     */
    private final BMapBridge.NaviDataInterface naviDataInterface = new BMapBridge.NaviDataInterface() {
        @Override
        public void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo) {
            // Returns without touching any view when the info or its spannable text is null, so
            // the panel keeps its last values. The spannable is not otherwise read here.
            if (enlargeMapInfo == null || enlargeMapInfo.getSpannableStringBuilder() == null) {
                return;
            }
            String remainDistance = enlargeMapInfo.getRemainDistance();
            if (!TextUtils.isEmpty(remainDistance)) {
                mViewFinder.setText(R.id.tv_next_cross_distance_enlarge_n, remainDistance);
            }else{
                // An empty distance shows a fixed text in place of a number.
                mViewFinder.setText(R.id.tv_next_cross_distance_enlarge_n, "现在");
            }

            String remainUnit = enlargeMapInfo.getRemainUnit();
            if (!TextUtils.isEmpty(remainUnit)) {
                mViewFinder.setText(R.id.tv_next_cross_span_n, remainUnit);
            }else{
                // An empty unit clears the field, so no stale unit remains beside a new distance.
                mViewFinder.setText(R.id.tv_next_cross_span_n, "");
            }

            // The turn icon is set even when null, unlike the text fields, which fall back to
            // fixed texts.
            mViewFinder.setImageDrawable(R.id.iv_next_cross_enlarge_n, enlargeMapInfo.getTurnIcon());
            String roadName = enlargeMapInfo.getRoadName();
            if (!TextUtils.isEmpty(roadName)) {
                mViewFinder.setText(R.id.tv_next_road_name_enlarge_n, roadName);
            }else{
                mViewFinder.setText(R.id.tv_next_road_name_enlarge_n, "当前道路");
            }
        }
    };

    public GuidePanelHudNarrow(@NonNull Context context) {
        this(context, null);
    }

    public GuidePanelHudNarrow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidePanelHudNarrow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuidePanelHudNarrow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), EngineBaiduBridge.getImpl().isMirrorLand() ? R.layout.navi_guide_hud_narrow_land : R.layout.navi_guide_hud_narrow_port, this);
        mViewFinder = ViewFinder.create(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Painting before registering shows the stored state at once instead of waiting for the
        // next update. getNavigationInfo must return non-null here, since the result is used
        // without a check.
        BMapBridge.NavigationInfo navigationInfo = BdNaviDataManager.get().getNavigationInfo();
        naviDataInterface.onEnlargeMapUpdate(navigationInfo.getEnlargeMapInfo());
        BdNaviDataManager.get().registerNaviDataCallBack(naviDataInterface);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same listener instance that was registered on attach, so no further updates
        // reach the detached view.
        BdNaviDataManager.get().unregisterNaviDataCallBack(naviDataInterface);
    }
}

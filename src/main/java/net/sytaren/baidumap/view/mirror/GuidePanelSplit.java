/*
 * Builds a split-screen guidance panel whose layout is picked once, at creation, from the mirror
 * orientation. Engine callbacks then update the next-turn distance, turn icon, road names, speed
 * and limit, lane guidance and theme colours. Every update goes through mViewFinder or child views
 * cached in createRootView, so that method must run first. The lane view starts hidden and is
 * shown only when loaded lane data gives a non-zero displayed child. View-mode changes turn the
 * panel's measured height into a vertical target offset for the listener.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.inter.OnGuidePanelUpdateListener;
import net.sytaren.baidumap.utils.BdMapUtils;
import net.sytaren.baidumap.utils.GuideUtils;
import net.sytaren.baidumap.view.mirror.car.SplitHudView;
import net.sytaren.baidumap.view.mirror.guide.GuideLineView;
import net.sytaren.baidumap.view.mirror.guide.GuideSpeedView;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.DimenUtil;
import net.fennora.sytaren.utils.L;

public class GuidePanelSplit implements IGuidePanel {

    private static final String TAG = "GuidePanelSplit";
    private IViewFinder mViewFinder;
    private View view;
    private SplitHudView splitHudView;
    private OnGuidePanelUpdateListener mListener;
    private ConstraintLayout layout_guide_line;
    private GuideLineView guideLineView;
    private GuideSpeedView mGuidePanelSpeed; // 当前速度更新

    /**
     * Returns null-safe results only after createRootView has set mViewFinder; earlier calls throw
     * a NullPointerException.
     */
    public Context getContext() {
        return mViewFinder.getConvertView().getContext();
    }

    @Override
    public View createRootView(Context context) {
        // Orientation is read only here, so a later change does not switch the inflated layout.
        boolean isLand = EngineBaiduBridge.getImpl().isMirrorLand();
        View convertView = LayoutInflater.from(context).inflate(isLand ? R.layout.navi_guide_split_land : R.layout.navi_guide_split_port, null);
        view = convertView;
        mViewFinder = ViewFinder.create(convertView);

        layout_guide_line = mViewFinder.getView(R.id.layout_guide_line);
        guideLineView = mViewFinder.getView(R.id.iv_guide_line);
        splitHudView = mViewFinder.getView(R.id.iv_guide_hud);

        // The lane view and its container stay hidden until onLaneInfoUpdate has something to
        // display.
        guideLineView.setVisibility(View.GONE);
        layout_guide_line.setVisibility(View.GONE);
        mGuidePanelSpeed = mViewFinder.getView(R.id.iv_guide_speed);
        return convertView;
    }

    @Override
    public void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo info) {
        int distance = info.getDistance();
        String crossDistance = BdMapUtils.getFormatNaviDistance(getContext(), distance);
        String nextCrossText = GuideUtils.getSpannable(crossDistance,true);
        String spanUnitText = GuideUtils.getSpannable(crossDistance,false);
        Bitmap turnIcon = info.getTurnIcon();
        String roadName = info.getRoadName();
        // 单独处理距离的格式化
        int twentyDp = DimenUtil.getDimensionPixelSize(getContext(),R.dimen.t_10);
        int color = getContext().getResources().getColor(R.color.c_t1);
        int sixDP = DimenUtil.getDimensionPixelSize(getContext(),R.dimen.t_1);
        SpannableStringBuilder formatDistanceEnlarge = BdMapUtils.buildCrossDistance(crossDistance, twentyDp,
                color, sixDP, color, " 进入", sixDP,getContext().getResources().getColor(R.color.c_t6));

        L.d(TAG,"onGuideInfoUpdate crossDistance="+crossDistance+" , nextCrossText="+nextCrossText+" , spanUnitText="+spanUnitText+" ,distance="+distance+" ,turnIcon="+turnIcon+" ,formatDistanceEnlarge="+formatDistanceEnlarge);
        // At zero distance one fixed string replaces the styled text.
        if (distance == 0) {
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, "现在 进入");
        } else if (!TextUtils.isEmpty(nextCrossText) && !TextUtils.isEmpty(spanUnitText)) {
            // The styled text is set only when both split strings are non-empty, although those
            // strings are not displayed themselves; otherwise the last text stays.
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, formatDistanceEnlarge);
        }

        // A null icon or an empty road name keeps the previous values, and both view variants get
        // the same content.
        if (turnIcon != null) {
            mViewFinder.setImageResource(R.id.iv_next_cross_enlarge, turnIcon);
            mViewFinder.setImageResource(R.id.iv_next_cross_enlarge_n, turnIcon);
        }
        if (!TextUtils.isEmpty(roadName)) {
            mViewFinder.setText(R.id.tv_next_road_name_enlarge, roadName);
            mViewFinder.setText(R.id.tv_next_road_name_enlarge_n, roadName);
        }
    }

    @Override
    public void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo) {
    }

    @Override
    public void onSpeedUpdate(int currentSpeed, int speedLimit) {
        // The speed view is always updated, but the limit label appears only for a positive limit:
        // 60 shows "60", while 0 or a negative value hides it.
        mGuidePanelSpeed.setSpeed(currentSpeed,speedLimit);
        if (speedLimit > 0) {
            mViewFinder.setVisibility(R.id.tv_speed_limit, View.VISIBLE);
            mViewFinder.setText(R.id.tv_speed_limit, String.valueOf(speedLimit));
        } else {
            mViewFinder.setVisibility(R.id.tv_speed_limit, View.GONE);
        }
    }

    @Override
    public void onSignalLevelChanged(boolean isStrongSignal, boolean isDefault) {
    }

    @Override
    public void onRoadNameUpdate(String curRoadName) {
        // Set as given, with no empty check, unlike the next-road name in onGuideInfoUpdate.
        mViewFinder.setText(R.id.tv_current_road_name, curRoadName);
    }

    @Override
    public void onLaneInfoUpdate(int type, List<BNavLineInfo> pBNavLineInfo) {
        if (guideLineView != null) {
            guideLineView.loadLaneInfo(type, pBNavLineInfo);
            // A displayed child id of 0 means nothing to show, so the lane view is hidden, and the
            // container copies its visibility.
            guideLineView.setVisibility(guideLineView.getDisplayedChildId() == 0 ? View.GONE : View.VISIBLE);
            layout_guide_line.setVisibility(guideLineView.getVisibility());
            if (layout_guide_line != null) {
                // Posted so the container width is read after layout and passed to the lane view
                // to size its lane drawing.
                layout_guide_line.post(() -> {
                    guideLineView.setDriverWayViewWidth(layout_guide_line.getWidth());
                    L.d(TAG,"onGuideInfoUpdate guideLineView.getWidth()="+layout_guide_line.getWidth());
                });
            }
        }
    }

    @Override
    public void onRemainInfoUpdate(int remainDistance, int remainTime) {
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (splitHudView != null) {
            // The HUD view always gets the forced dark theme, while the road-info background and
            // text colour follow the theme passed in.
            splitHudView.onThemeChanged(ThemeManager.get().forceGetDarkTheme());
        }

        mViewFinder.setBackground(R.id.ll_current_road_info, theme.drawable(getContext(), R.drawable.bg_mirror_navi_info_text_bg));
        mViewFinder.setTextColor(R.id.tv_current_road_name, theme.color(R.color.c_t1));
    }

    @Override
    public void onGuideViewModeChanged(int mode) {
        if (view == null) {
            return;
        }
        view.post(() -> {
            if (mListener != null) {
                // Orientation here comes from the context through isLand, not from isMirrorLand as
                // in createRootView.
                boolean isLand = EngineBaiduBridge.getImpl().isLand(getContext());
                float ratio = isLand ? 0.66f : 0.75f;
                // mode 2: overview, keep the car centred
                if (mode == 2) {
                    ratio = 0.5f;
                }
                // y = (0.5 - ratio) * height, truncated toward zero: a 1000 px landscape panel
                // gives about -160, portrait gives -250, and mode 2 gives 0.
                long y = (long) ((0.5f - ratio)*view.getMeasuredHeight());
                mListener.setTargetScreen(0, y);

            }
        });
    }

    @Override
    public void setOnGuidePanelUpdateListener(OnGuidePanelUpdateListener listener) {
        mListener = listener;
    }

    @Override
    public void release() {

    }
}

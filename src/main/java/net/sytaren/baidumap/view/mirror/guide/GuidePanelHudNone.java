/*
 * Drives a heads-up guidance panel for bike navigation or for other vehicles, choosing the
 * landscape or portrait layout once by mirror orientation. On attach it checks the vehicle type
 * through BMapBridge, paints the current state from BdNaviDataManager, and registers only the
 * matching listener: bike data or navigation data. Both listeners ignore their arguments and read
 * the latest state back from BdNaviDataManager, which is why replaying them with nulls works for
 * the first paint. Detach unregisters both listeners, so whichever one was registered is removed
 * even if the vehicle type changed meanwhile.
 */
package net.sytaren.baidumap.view.mirror.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.utils.BdMapUtils;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.sytaren.baidumap.utils.GuideUtils;
import net.sytaren.baidumap.utils.TextViewUtils;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.utils.L;

public class GuidePanelHudNone extends FrameLayout {
    private final static String TAG = "GuidePanelHudNone";
    private final IViewFinder mViewFinder;
    /**
     * Bike-mode listener. The default text is hidden as soon as either guide line has text, and
     * this class never shows it again.
     */
    private final BMapBridge.BikeDataInterface bikeDataInterface = new BMapBridge.BikeDataInterface() {
        @Override
        public void onRoadGuideTextUpdate(CharSequence charSequence, CharSequence charSequence1) {
            // Both parameters are ignored. The guide lines come from the manager's BikeNaviInfo,
            // which must be non-null here.
            BMapBridge.BikeNaviInfo bikeNaviInfo=BdNaviDataManager.get().getBikeNaviInfo();
            String guideOne=bikeNaviInfo.getGuideOne();
            String guideTwo=bikeNaviInfo.getGuideTwo();
            boolean oneEmpty=TextUtils.isEmpty(guideOne);
            boolean twoEmpty=TextUtils.isEmpty(guideTwo);
            // Each guide line is handled on its own. An empty line is hidden, and a non-empty one
            // is shown with its numbers enlarged and bolded at size 32. For example, one filled
            // line and one empty line leave only the first visible.
            if(oneEmpty){
                mViewFinder.setVisibility(R.id.tv_guide_one, GONE);
            }else{
                mViewFinder.setVisibility(R.id.tv_show_default_text, GONE);
                mViewFinder.setVisibility(R.id.tv_guide_one, VISIBLE);
                mViewFinder.setText(R.id.tv_guide_one,guideOne);
                TextViewUtils.enlargeAndBoldNumbersInTextView((TextView) mViewFinder.getView(R.id.tv_guide_one),32);
            }
            // When both lines are empty, the default text keeps whatever visibility it had.
            if(twoEmpty){
                mViewFinder.setVisibility(R.id.tv_guide_two, GONE);
            }else{
                mViewFinder.setVisibility(R.id.tv_show_default_text, GONE);
                mViewFinder.setVisibility(R.id.tv_guide_two, VISIBLE);
                mViewFinder.setText(R.id.tv_guide_two,guideTwo);
                TextViewUtils.enlargeAndBoldNumbersInTextView((TextView) mViewFinder.getView(R.id.tv_guide_two),32);
            }
        }

        @Override
        public void onRouteGuideIconInfoUpdate(BMapBridge.IBikeRouteIconInfo iBikeRouteIconInfo) {
            // The argument is ignored in favour of the manager's current icon info. A null info or
            // a null drawable leaves the last icon in place.
            BMapBridge.IBikeRouteIconInfo icon= BdNaviDataManager.get().getBikeNaviInfo().getRouteIconInfo();
            if(icon==null)return ;
            if (icon.getIconDrawable() != null) {
                mViewFinder.setImageDrawable(R.id.iv_next_cross_enlarge,icon.getIconDrawable());
            }

        }
    };
    private final BMapBridge.NaviDataInterface naviDataInterface = new BMapBridge.NaviDataInterface() {
        @Override
        public void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo bNaviInfo) {
            // Overwrites the parameter with the manager's current guide info, so a stale or null
            // argument has no effect.
            bNaviInfo = BdNaviDataManager.get().getNavigationInfo().getNaviGuideInfo();
            if (bNaviInfo == null) {
                L.e(TAG, "onGuideInfoUpdate bNaviInfo is null");
                return;
            }
            int distance = bNaviInfo.getDistance();
            String crossDistance = BdMapUtils.getFormatNaviDistance(getContext(), distance);
            // The formatted distance string goes to GuideUtils.getSpannable twice, once with true
            // and once with false, and the two results are joined into the first line.
            String nextCrossText = GuideUtils.getSpannable(crossDistance, true);
            String spanUnitText = GuideUtils.getSpannable(crossDistance, false);
            Bitmap turnIcon = bNaviInfo.getTurnIcon();
            String roadName = bNaviInfo.getRoadName();

            L.d(TAG, "onGuideInfoUpdate crossDistance=" + crossDistance + " , nextCrossText=" + nextCrossText +
                    " , spanUnitText=" + spanUnitText + " ,distance=" + distance + " ,turnIcon=" + turnIcon);
            // A distance of exactly zero shows a fixed text. For a nonzero distance where either
            // part is empty, the first line keeps its previous text.
            if (distance == 0) {
                mViewFinder.setText(R.id.tv_guide_one, "现在 进入");
            } else if (!TextUtils.isEmpty(nextCrossText) && !TextUtils.isEmpty(spanUnitText)) {
                mViewFinder.setText(R.id.tv_guide_one, nextCrossText+spanUnitText);
            }
            if (turnIcon != null) {
                mViewFinder.setImageResource(R.id.iv_next_cross_enlarge,turnIcon);
            }
            // An empty road name falls back to a fixed text, so the second line is always set.
            if (!TextUtils.isEmpty(roadName)) {
                mViewFinder.setText(R.id.tv_guide_two,roadName);
            }else{
                mViewFinder.setText(R.id.tv_guide_two,"当前道路");
            }
            // Unlike the bike listener, this path never changes the visibility of the two guide
            // lines. It hides the default text and restyles both lines, fallback texts included.
            mViewFinder.setVisibility(R.id.tv_show_default_text, GONE);
            TextViewUtils.enlargeAndBoldNumbersInTextView((TextView) mViewFinder.getView(R.id.tv_guide_one),32);
            TextViewUtils.enlargeAndBoldNumbersInTextView((TextView) mViewFinder.getView(R.id.tv_guide_two),32);
        }
    };

    public GuidePanelHudNone(@NonNull Context context) {
        this(context, null);
    }

    public GuidePanelHudNone(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidePanelHudNone(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuidePanelHudNone(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), EngineBaiduBridge.getImpl().isMirrorLand() ? R.layout.navi_guide_hud_none_land : R.layout.navi_guide_hud_none_port, this);
        mViewFinder = ViewFinder.create(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first paint runs before registering, so the panel shows stored data without waiting
        // for the next callback.
        callBackNaviInfo();
        if (isVehicleBike()) {
            BdNaviDataManager.get().registerBikeDataCallBack(bikeDataInterface);
        }else{
            BdNaviDataManager.get().registerNaviDataCallBack(naviDataInterface);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BdNaviDataManager.get().unregisterNaviDataCallBack(naviDataInterface);
        BdNaviDataManager.get().unregisterBikeDataCallBack(bikeDataInterface);
    }

    private void callBackNaviInfo() {
        if (isVehicleBike()) {
            // Nulls are harmless here because both bike callbacks read from the manager instead of
            // their arguments.
            bikeDataInterface.onRoadGuideTextUpdate(null,null);
            bikeDataInterface.onRouteGuideIconInfoUpdate(null);
        } else {
            BMapBridge.NavigationInfo navigationInfo = BdNaviDataManager.get().getNavigationInfo();
            // Without guide info, nothing is painted in non-bike mode until the first update
            // arrives. getNavigationInfo must return non-null here.
            if (navigationInfo.getNaviGuideInfo() != null) {
                naviDataInterface.onGuideInfoUpdate(navigationInfo.getNaviGuideInfo());
            }
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the time row.
     */
    public void setStateTimeVisibility(int visibility){
        mViewFinder.setVisibility(R.id.rl_time, visibility);
    }

    /**
     * The vehicle type is read on each call, so onAttachedToWindow and callBackNaviInfo each query
     * it separately.
     */
    private boolean isVehicleBike() {
        return BMapBridge.get().getVehicleType() == BMapBridge.Vehicle.BIKE;
    }

}

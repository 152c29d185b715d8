/*
 * Drives the navigation guide panel on the mirrored screen. createRootView inflates one of three
 * layouts by orientation and layout type and binds its child views, after which the IGuidePanel
 * callbacks push road name, remaining distance and time, lane, enlarged-map and highway updates
 * into them. In the landscape type-2 layout a PanelInfoView with a GuideLineView carries the guide
 * content; otherwise a GuidePanelInfoState does. The matching animation callback swaps backgrounds
 * and HUD areas when that view's display state changes. The last remaining distance and time are
 * kept so a theme change can redraw them, and map target offsets go to the registered listener.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.inter.OnAnimationCallback;
import net.sytaren.baidumap.inter.OnGuidePanelUpdateListener;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.sytaren.baidumap.utils.BdMapUtils;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.sytaren.baidumap.view.BatteryView;
import net.sytaren.baidumap.view.mirror.guide.GuideHighwayView;
import net.sytaren.baidumap.view.mirror.guide.GuideLineView;
import net.sytaren.baidumap.view.mirror.guide.GuidePanelInfoState;
import net.sytaren.baidumap.view.mirror.guide.PanelInfoView;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.DisplayUtil;
import net.fennora.sytaren.utils.L;

public class GuidePanelMoto implements IGuidePanel {
    private static final String TAG = "GuidePanelMoto";
    private IViewFinder mViewFinder;
    private View mView;
    private GuidePanelInfoState mGuidePanelInfoState;
    private PanelInfoView panelInfoView;
    private GuideLineView guideLineView;
    private BatteryView vBatteryView;
    private OnGuidePanelUpdateListener mListener;
    /**
     * Orientation is captured once in createRootView, but several methods ask
     * EngineBaiduBridge.isMirrorLand() again at call time.
     */
    private boolean isLand;
    private GuideHighwayView mGuideHighwayView;
    /***
     * 横屏车镜上下两个布局之间的空间を画面的大小
     */
    private Rect mFullViewMarginSize= new Rect();
    /**
     * True when the engine reports layout type 2; it only changes the inflated layout and the
     * bound views when isLand is also true.
     */
    boolean isLayout2;
    private boolean isSignalGood;
    /**
     * Last values from onRemainInfoUpdate, kept so onThemeChanged can rebuild the text. Both start
     * at 0, which updateDistanceAndTime treats as nothing to show.
     */
    private int remainDistance;
    private int remainTime;

    /**
     * Reads the context from the inflated root, so this and every method using it work only after
     * createRootView has run.
     */
    public Context getContext(){
        return mView.getContext();
    }

    @Override
    public View createRootView(Context context) {
        isLayout2 = EngineBaiduBridge.getImpl().getBaiduLayoutType() == 2;
        isLand    = EngineBaiduBridge.getImpl().isMirrorLand();
        // Landscape with type 2 uses navi_guide_land2, other landscape uses navi_guide_land, and
        // portrait always uses navi_guide_port whatever the layout type.
        mView     = LayoutInflater.from(context).inflate(isLand ? isLayout2 ? R.layout.navi_guide_land2 : R.layout.navi_guide_land : R.layout.navi_guide_port, null);
        // mView must be assigned before initLayout, because initLayout reaches the context through
        // getContext().
        mViewFinder = ViewFinder.create(mView);
        initLayout();
        return mView;
    }

    /**
     * Releases whichever guide view initLayout bound and nulls it, so later updates skip it
     * through their null checks.
     */
    @Override
    public void release() {
        if (mGuidePanelInfoState!=null){
            mGuidePanelInfoState.release();
            mGuidePanelInfoState=null;
        }
        if (panelInfoView!=null){
            panelInfoView.release();
            panelInfoView=null;
        }
    }

    /**
     * The branch below decides the rest of the class: afterwards only one of mGuidePanelInfoState
     * and panelInfoView is assigned, and guideLineView is assigned only together with
     * panelInfoView.
     */
    private void initLayout(){
        Theme mapTheme = ThemeManager.get().getMapTheme();
        isSignalGood = BdLocationManager.get().ifSignalIsGood();
        mViewFinder.setImageDrawable(R.id.iv_satellite, mapTheme.drawable(getContext(), isSignalGood ? net.fennora.sytaren.module.theme.dark.R.drawable.baidu_button_ic_sat_norm_day : net.fennora.sytaren.module.theme.dark.R.drawable.baidu_button_ic_sat_weak));
        vBatteryView= (BatteryView) mViewFinder.getView(R.id.iv_battery);
        mGuideHighwayView = (GuideHighwayView) mViewFinder.getView(R.id.iv_guide_highway);
        if(isLand && isLayout2) {
            this.guideLineView = (GuideLineView) mViewFinder.getView(R.id.iv_guide_line);
            this.panelInfoView = (PanelInfoView) mViewFinder.getView(R.id.iv_guide_panel);
            // Both callback fields are initialised when the object is constructed, so they already
            // exist when handed over here.
            this.panelInfoView.setOnAnimationCallback(onGuidePanelInfoCallbackForPanel);
            mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_info_top_moto);
        } else {
            this.mGuidePanelInfoState = (GuidePanelInfoState) mViewFinder.getView(R.id.iv_guide_state);
            this.mGuidePanelInfoState.setOnAnimationCallback(onGuidePanelInfoCallback);
        }
    }



    /**
     * Only show is used; it replaces the stored signal flag before the icon is redrawn from the
     * current map theme.
     */
    @Override
    public void onSignalLevelChanged(boolean show, boolean isMirror) {
        isSignalGood = show;
        setSateLite(ThemeManager.get().getMapTheme());
    }

    /**
     * Picks the normal or the weak satellite drawable from the given theme according to the stored
     * flag.
     */
    private void setSateLite(Theme theme) {
        if (isSignalGood){
            mViewFinder.setImageResource(R.id.iv_satellite, theme.drawable(getContext(), net.fennora.sytaren.module.theme.dark.R.drawable.baidu_button_ic_sat_norm_day));
        } else{
            mViewFinder.setImageResource(R.id.iv_satellite, theme.drawable(getContext(), net.fennora.sytaren.module.theme.dark.R.drawable.baidu_button_ic_sat_weak));
        }
    }

    @Override
    public void onRoadNameUpdate(String roadName){
        mViewFinder.setText(R.id.tv_current_road_name,roadName);
    }

    @Override
    public void onRemainInfoUpdate(int retainDistance, int retainTime) {
        this.remainDistance = retainDistance;
        this.remainTime = retainTime;
        updateDistanceAndTime(this.remainDistance, this.remainTime);

    }

    /**
     * Builds the remaining-info line: the distance span comes first, and the time is appended as
     * one or two more spans.
     */
    private void updateDistanceAndTime(int retainDistance, int retainTime) {
        // Both zero means no data yet, as before the first onRemainInfoUpdate; the text is then
        // left unchanged.
        if (retainDistance == 0 && retainTime == 0) return;
        String tmpDistance;
        String tmpTime;
        // For BIKE the preformatted strings of the bike navigation info are shown, and the passed
        // numbers matter only for the zero check above.
        if (BMapBridge.get().getVehicleType()== BMapBridge.Vehicle.BIKE) {
            final BMapBridge.BikeNaviInfo bikeNaviInfo = BdNaviDataManager.get().getBikeNaviInfo();
            tmpDistance= bikeNaviInfo.getRemainDistanceStr();
            tmpTime = bikeNaviInfo.getRemainTimeStr();
        }else {
            tmpDistance= BdMapUtils.getFormatNaviDistance(getContext(), retainDistance);
            tmpTime = BdMapUtils.getCarNaviFormatTime(getContext(),retainTime,true);
        }
        L.d(TAG, "updateDistanceAndTime retainDistance=" + tmpDistance + " retainTime=" + tmpTime);
        Theme mapTheme = ThemeManager.get().getMapTheme();
        // Every span gets the same numeric and color arguments, with c_t1 taken from the current
        // map theme. Only the last flag differs: true for the distance, false for the time pieces.
        SpannableStringBuilder builder= GuidePanelNavi.createCrossDistanceString(getContext(),tmpDistance,20,mapTheme.color(R.color.c_t1),20,mapTheme.color(R.color.c_t1),true,true);
        if (!TextUtils.isEmpty(tmpTime) && builder!=null){
            // A time with exactly one dash, such as "a-b", becomes the two spans "a" and "b" and
            // the dash is dropped. No dash, or three or more pieces, appends the whole string as
            // one span. split removes trailing empty pieces, so "a-" is appended whole.
            String[] split = tmpTime.split("-");
            if (split.length == 2){
                builder.append(GuidePanelNavi.createCrossDistanceString(getContext(), split[0],20,mapTheme.color(R.color.c_t1),20,mapTheme.color(R.color.c_t1),true,false));
                builder.append(GuidePanelNavi.createCrossDistanceString(getContext(), split[1],20,mapTheme.color(R.color.c_t1),20,mapTheme.color(R.color.c_t1),true,false));
            }else {
                builder.append(GuidePanelNavi.createCrossDistanceString(getContext(),tmpTime,20,mapTheme.color(R.color.c_t1),20,mapTheme.color(R.color.c_t1),true,false));
            }
        }
        // Bikes get plain text with three spaces between distance and time, so the spannable built
        // above is not shown for them.
        if (BMapBridge.get().getVehicleType()==BMapBridge.Vehicle.BIKE){
            mViewFinder.setText(R.id.tv_surplus_distance_time,  tmpDistance+"   " + tmpTime);
        }else {
            if (builder!=null) {
                mViewFinder.setText(R.id.tv_surplus_distance_time, builder);
            }
        }
    }

    /**
     * The enlargement info is not read; whichever guide view is bound loads the enlarged map
     * itself.
     */
    @Override
    public void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo) {
        if (mGuidePanelInfoState !=null){
            mGuidePanelInfoState.loadEnlarge();
        }
        if (panelInfoView !=null){
            panelInfoView.loadEnlarge();
        }
    }

    /**
     * The state view loads lane info on its own, while the line view receives the background value
     * and the lane list.
     */
    @Override
    public void onLaneInfoUpdate(int backgroundV, List<BNavLineInfo> navLineInfoList) {
        if (mGuidePanelInfoState !=null){
            mGuidePanelInfoState.loadLaneInfo();

        }
        if (guideLineView !=null){
            guideLineView.loadLaneInfo(backgroundV,navLineInfoList);
        }
        // 调整高速界面的位置
        int padding=mGuidePanelInfoState!=null&&mGuidePanelInfoState.isShowNavLine() ? 1 : 0;
        // Portrait only: the highway view's top margin becomes 56dp while the state view shows its
        // lane line and 12dp otherwise. The padding above is just a 0/1 flag for that choice.
        if (mGuideHighwayView!=null&&!EngineBaiduBridge.getImpl().isMirrorLand()){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mGuideHighwayView.getLayoutParams();
            int tmpPadding= padding!=0 ? DisplayUtil.dp2Px(getContext(), 56) : DisplayUtil.dp2Px(getContext(), 12);
            // Layout params are reapplied only when the margin actually changes, since
            // setLayoutParams requests a new layout pass.
            if (layoutParams.topMargin!=tmpPadding){
                layoutParams.topMargin = (tmpPadding);
                mGuideHighwayView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Both arguments are unused; what is shown comes from the navigation info held by
     * BdNaviDataManager, which must be non-null here.
     */
    @Override
    public void onHighWayInfoUpdate(int action, BMapBridge.HighwayPanelModel panelModel) {
        // 是否显示前方道路信息
        BMapBridge.NavigationInfo navigationInfo = BdNaviDataManager.get().getNavigationInfo();
        final BMapBridge.HighwayPanelModel highwayPanelModel = navigationInfo.getHighwayPanelModel();
        final BMapBridge.Action hideAction = navigationInfo.getHighwayAction();
        // 一起显示大图
        boolean showEnlarge =(mGuidePanelInfoState !=null && mGuidePanelInfoState.isShowEnlarge())|| (panelInfoView!=null&&panelInfoView.isShowEnlarge());
        if (mGuideHighwayView!=null) {
            // The highway card is cleared while either guide view shows an enlarged map, when the
            // highway action is HIDE, or when there is no panel model. Otherwise the top panel
            // wins, and the bottom panel is the fallback.
            if (showEnlarge||BMapBridge.Action.HIDE == hideAction || highwayPanelModel==null){
                mGuideHighwayView.setHighwayPanelInfo(null);
            }else {
                final BMapBridge.HighwayPanelInfo topPanel = highwayPanelModel.getTopPanel();
                final BMapBridge.HighwayPanelInfo bottomPanel = highwayPanelModel.getBottomPanel();
                if (topPanel != null) {
                    mGuideHighwayView.setHighwayPanelInfo(topPanel);
                } else if (bottomPanel != null) {
                    mGuideHighwayView.setHighwayPanelInfo(bottomPanel);
                } else {
                    mGuideHighwayView.setHighwayPanelInfo(null);
                }
            }
        }
    }

    /**
     * Computes where the map's target point should sit. Mode 2 keeps the vertical offset at 0, and
     * any other mode shifts it up by a fraction of the panel height.
     */
    @Override
    public void onGuideViewModeChanged(int mode) {
        if (mView==null) return;
        // Posted so it runs after the pending layout pass, when measured sizes and view edges are
        // set.
        mView.post(()-> {
            int GuideViewWith = mView.getMeasuredWidth();
            final View vDriverWay = mViewFinder.getView(R.id.lv_driver_way);
            int vDriverWayTop = vDriverWay.getTop();
            int currentWidth=0;
            if (EngineBaiduBridge.getImpl().isMirrorLand()){
                // 横屏的情况
                View vMarginParent = mViewFinder.getView(R.id.rl_hud_none);
                currentWidth = vMarginParent.getRight();
            }
            if (mListener!=null){
                if (EngineBaiduBridge.getImpl().isMirrorLand()){
                    // Moves the target from the view's center to the center of the space right of
                    // rl_hud_none: with width 1000 and edge 400, 600/2 + 400 - 500 = 200. Integer
                    // division happens before the result is widened to long.
                    long targetX = (GuideViewWith - currentWidth) / 2 + currentWidth - GuideViewWith / 2;
                    double v = 0.15000000000000002;
                    // About 15% of the height upwards in landscape, so a measured height of 800
                    // gives -120; portrait uses 20% and gives -160.
                    long targetY = -(long) (mView.getMeasuredHeight() * v);
                    long tmpTargetY = (mode== 2? 0 : targetY);
                    mListener.setTargetScreen(targetX, tmpTargetY);
                }else{
                    double v = 0.2;
                    // 坚屏的情况下
                    long offMapY =  -(long) (mView.getMeasuredHeight() * v);
                    long tmpTargetY = 2 == mode ?  0 : offMapY;
                    mListener.setTargetScreen(0, tmpTargetY);
                }
            }
        });
    }

    /**
     * Recomputed from the current view edges on each call and written into the same Rect field, so
     * a Rect returned earlier changes too. Before layout, those edges read 0.
     */
    @Override
    public Rect getFullViewMarginSize() {
        int padding = DisplayUtil.dp2Px(getContext(),24);
        int marginLeft = padding;
        int marginTop = 0;
        int marginRight = padding;
        int marginBottom = 0;
        if (EngineBaiduBridge.getImpl().isMirrorLand()) {
            View vMarginParent = mViewFinder.getView(R.id.rl_background_layout);
            // Landscape: left clears rl_background_layout plus 24dp, top clears rl_time plus 24dp,
            // bottom is 50dp plus 24dp, and right is just 24dp.
            marginLeft = vMarginParent.getRight() + padding;
            marginTop = mViewFinder.getView(R.id.rl_time).getBottom() + padding;
            marginBottom = DisplayUtil.dp2Px(getContext(),50) + padding;
        } else {
            // Portrait: left and right stay 24dp, top sits below rl_background_layout plus 24dp,
            // and bottom is 110dp plus 24dp.
            marginTop = mViewFinder.getView(R.id.rl_background_layout).getBottom() + padding;
            marginBottom = DisplayUtil.dp2Px(getContext(),110) + padding;
        }
        mFullViewMarginSize.left = marginLeft;
        mFullViewMarginSize.top = marginTop;
        mFullViewMarginSize.right = marginRight;
        mFullViewMarginSize.bottom = marginBottom;
        return mFullViewMarginSize;
    }


    /**
     * Landscape recolors the battery, time and distance text and refreshes their backgrounds and
     * the satellite icon, with layout type 2 giving the distance text its bottom background.
     * Portrait only swaps the distance background, and the road name is restyled in both.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        if (isLand) {
            if (vBatteryView!=null) {
                vBatteryView.setBatteryColor(theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t1));
            }
            mViewFinder.setTextColor(R.id.tv_current_time,theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t1));
            mViewFinder.setTextColor(R.id.tv_surplus_distance_time, theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t1));
            mViewFinder.setBackground(R.id.rl_time, theme.drawable(getContext(), net.fennora.sytaren.module.theme.dark.R.drawable.bg_mirror_navi_info_text_bg));
            if (isLayout2) {
                mViewFinder.setBackground(R.id.tv_surplus_distance_time, theme.drawable(getContext(), net.fennora.sytaren.module.theme.dark.R.drawable.bg_mirror_navi_distance_bottom));
            } else {
                mViewFinder.setBackground(R.id.tv_surplus_distance_time, theme.drawable(getContext(), net.fennora.sytaren.module.theme.dark.R.drawable.bg_mirror_navi_info_text_bg));
            }
            setSateLite(theme);
        } else {
            mViewFinder.setBackground(R.id.tv_surplus_distance_time, theme.drawable(getContext(),net.fennora.sytaren.module.theme.dark.R.drawable.bg_mirror_navi_distance_all));
        }
        mViewFinder.setBackground(R.id.tv_current_road_name, theme.drawable(getContext(), net.fennora.sytaren.module.theme.dark.R.drawable.bg_mirror_navi_info_text_bg));
        mViewFinder.setTextColor(R.id.tv_current_road_name, theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t1));
        // Rebuilds the distance and time text because its span colors were fixed when it was
        // built. The colors come from ThemeManager's map theme, not from the theme argument.
        updateDistanceAndTime(remainDistance, remainTime);
    }


    @Override
    public void setOnGuidePanelUpdateListener(OnGuidePanelUpdateListener listener) {
        // Read inside the runnable posted by onGuideViewModeChanged; while it is null, no target
        // offsets are sent.
        this.mListener = listener;
    }

    /**
     * 导航箭头的动画监听事件
     */
    private final OnAnimationCallback onGuidePanelInfoCallback = new OnAnimationCallback() {
        @Override
        public void onAnimationEnd(int showState) {
            L.d(TAG, "onGuidePanelInfoCallback onAnimationEnd displayedChild=" + showState);
            // Used for the GuidePanelInfoState layouts: state 0 gets the guide background, and any
            // other state gets the top background.
            if (showState == 0) {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_guide);
            } else {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_info_top_moto);
            }
            // 处理相关跟屏数相关高速
            // 第三屏
            if (showState == 2) {
                // State 2 switches to the narrow HUD; in landscape it also re-evaluates the
                // highway card and hides the distance and time text. Every other state reverses
                // this.
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.VISIBLE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.GONE);

                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    onHighWayInfoUpdate(BMapBridge.Action.HIDE.value, BdNaviDataManager.get().getNavigationInfo().getHighwayPanelModel());
                    mViewFinder.setVisibility(R.id.tv_surplus_distance_time,View.GONE);
                }
            } else {
                // 第1,2屏
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.GONE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.VISIBLE);
                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    onHighWayInfoUpdate(BMapBridge.Action.SHOW.value, BdNaviDataManager.get().getNavigationInfo().getHighwayPanelModel());
                    mViewFinder.setVisibility(R.id.tv_surplus_distance_time,View.VISIBLE);
                }
            }
        }
    };


    /**
     * 导航箭头的动画监听事件
     */
    private final OnAnimationCallback onGuidePanelInfoCallbackForPanel = new OnAnimationCallback() {
        @Override
        public void onAnimationEnd(int showState) {
            L.d(TAG, "onGuidePanelInfoCallback onAnimationEnd displayedChild=" + showState);
            // Used only with the landscape type-2 layout; both branches set the same background,
            // so the state never changes it.
            if (showState == 0) {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_guide_top);
            } else {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_guide_top);
            }
            // 第二屏
            if (showState == 1) {
                // State 1 switches to the narrow HUD and hides the time block, plus the distance
                // and time text in landscape. Other states restore them.
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.VISIBLE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.GONE);

                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    mViewFinder.setVisibility(R.id.tv_surplus_distance_time,View.GONE);
                }
                mViewFinder.setVisibility(R.id.rl_time, View.GONE);
            } else {
                // 其他屏
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.GONE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.VISIBLE);
                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    mViewFinder.setVisibility(R.id.tv_surplus_distance_time,View.VISIBLE);
                }
                mViewFinder.setVisibility(R.id.rl_time, View.VISIBLE);
            }
        }
    };
}

/*
 * Adapts navigation updates to a mirror guide panel. createRootView inflates one of three layouts
 * depending on landscape mode and layout type, and later update calls write text, images and
 * visibility through an IViewFinder over that root. In the landscape type-2 layout, lane and
 * enlarge updates go to a GuideLineView and a PanelInfoView; in the other layouts both go to a
 * GuidePanelInfoState. When a panel switches child, a callback swaps backgrounds and the narrow or
 * wide header group, then recomputes the map area, which is reported to the
 * OnGuidePanelUpdateListener. createRootView has to run before the update methods, since they use
 * mView and mViewFinder.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.inter.OnAnimationCallback;
import net.sytaren.baidumap.inter.OnGuidePanelUpdateListener;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.sytaren.baidumap.model.BNaviGuideInfo;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.sytaren.baidumap.utils.BdMapUtils;
import net.fennora.sytaren.utils.DisplayUtil;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.DimenUtil;
import net.fennora.sytaren.utils.L;

public class GuidePanelNavi implements IGuidePanel {

    private static final String TAG = "GuidePanelNavi";

    private View mView;
    private IViewFinder mViewFinder;

    private GuidePanelInfoState mGuidePanelInfoState;
    private GuideLineView guideLineView;
    private PanelInfoView panelInfoView;

    private OnGuidePanelUpdateListener mListener;

    /**
     * Right edges of the wide and narrow header groups, cached once measured. A value of 0 means
     * not measured yet, so the edge is read again on later passes until it is nonzero.
     */
    private int xOffSetNone = 0;
    private int xOffSetEnlarge = 0;

    /**
     * Both flags are fixed when createRootView runs. They pick the layout and decide which child
     * views initLayout binds.
     */
    boolean isLayout2;

    private boolean isLand;

    /**
     * Callback for GuidePanelInfoState, whose child 0 is the empty panel, 1 the lane row and 2 the
     * enlarged image. Any child other than 0 gets the info background. Only child 2 shows the
     * narrow header and hides the time row (and, in landscape, the remaining distance/time text).
     * The map area is then recomputed with the enlarged flag.
     */
    private final OnAnimationCallback onGuidePanelInfoCallback = new OnAnimationCallback() {
        @Override
        public void onAnimationEnd(int inAnimation) {
            L.d(TAG, "onGuidePanelInfoCallback onAnimationEnd displayedChild=" + inAnimation);
            if (inAnimation == 0) {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_guide);//panel
                mViewFinder.setBackgroundResource(R.id.rl_background_n, R.drawable.bg_mirror_navi_guide);//panel_n
            } else {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_info_top_moto);//panel
                mViewFinder.setBackgroundResource(R.id.rl_background_n, R.drawable.bg_mirror_navi_info_top_moto);//panel_n
            }
            if (inAnimation == 2) {
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.VISIBLE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.GONE);

                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    mViewFinder.setVisibility(R.id.tv_surplus_distance_time, View.GONE);
                }
                mViewFinder.setVisibility(R.id.rl_time, View.GONE);
            } else {
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.GONE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.VISIBLE);

                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    mViewFinder.setVisibility(R.id.tv_surplus_distance_time, View.VISIBLE);
                }

                mViewFinder.setVisibility(R.id.rl_time, View.VISIBLE);
            }
            onSetMapBounds(inAnimation == 2);
        }
    };

    /**
     * Callback for PanelInfoView in the landscape type-2 layout. Here rl_background gets the same
     * drawable for every child and only rl_background_n changes. Child 1, rather than 2, is the
     * one that switches to the narrow header and marks the map area as enlarged.
     */
    private final OnAnimationCallback onGuidePanelInfoCallbackForPanel = new OnAnimationCallback() {
        @Override
        public void onAnimationEnd(int inAnimation) {
            L.d(TAG, "onGuidePanelInfoCallback onAnimationEnd displayedChild=" + inAnimation);
            if (inAnimation == 0) {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_guide_top);//panel
                mViewFinder.setBackgroundResource(R.id.rl_background_n, R.drawable.bg_mirror_navi_guide);//panel_n
            } else {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_guide_top);//panel
                mViewFinder.setBackgroundResource(R.id.rl_background_n, R.drawable.bg_mirror_navi_info_top_moto);//panel_n
            }
            if (inAnimation == 1) {
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.VISIBLE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.GONE);

                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    mViewFinder.setVisibility(R.id.tv_surplus_distance_time, View.GONE);
                }
                mViewFinder.setVisibility(R.id.rl_time, View.GONE);
            } else {
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.GONE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.VISIBLE);

                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    mViewFinder.setVisibility(R.id.tv_surplus_distance_time, View.VISIBLE);
                }

                mViewFinder.setVisibility(R.id.rl_time, View.VISIBLE);
            }
            onSetMapBounds(inAnimation == 1);
        }
    };

    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public View createRootView(Context context) {
        // Landscape with type 2 gives navi_guide_land2, other landscape gives navi_guide_land, and
        // portrait always gives navi_guide_port regardless of type.
        isLayout2 = EngineBaiduBridge.getImpl().getBaiduLayoutType() == 2;
        isLand = EngineBaiduBridge.getImpl().isMirrorLand();
        mView = LayoutInflater.from(context).inflate(isLand ? (isLayout2 ? R.layout.navi_guide_land2 : R.layout.navi_guide_land) : R.layout.navi_guide_port, null);
        mViewFinder = ViewFinder.create(mView);
        initLayout();
        return mView;
    }

    /**
     * The first satellite icon reflects only the location manager's signal state;
     * onSignalLevelChanged later also picks the day or night variant.
     */
    private void initLayout() {
        //卫星图标
        mViewFinder.setImageResource(R.id.iv_satellite, BdLocationManager.get().ifSignalIsGood() ? R.drawable.baidu_button_ic_sat_norm_day : R.drawable.baidu_button_ic_sat_weak);

        // Only the views for the chosen layout are bound, and the others stay null; that is how
        // onEnlargeMapUpdate and onLaneInfoUpdate decide where to forward. In this branch only the
        // PanelInfoView gets a callback.
        if (isLand && isLayout2) {
            guideLineView = (GuideLineView) mViewFinder.getView(R.id.iv_guide_line);
            panelInfoView = (PanelInfoView) mViewFinder.getView(R.id.iv_guide_panel);
            panelInfoView.setOnAnimationCallback(onGuidePanelInfoCallbackForPanel);
        } else {
            mGuidePanelInfoState = (GuidePanelInfoState) mViewFinder.getView(R.id.iv_guide_state);
            mGuidePanelInfoState.setOnAnimationCallback(onGuidePanelInfoCallback);
        }

        // The listener removes itself on the first layout pass, so the initial, non-enlarged map
        // bounds are sent once, after the views have sizes.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onSetMapBounds(false);
            }
        });
    }

    /**
     * 设置地图显示区域
     */
    private void onSetMapBounds(boolean isEnlarge) {
        // Posted so the measurements are read after the pending layout pass, when tops and right
        // edges reflect the child just shown.
        mView.post(() -> {
            int panelHeight = -1;
            int leftOffset = 0;
            int width = mView.getMeasuredWidth();

            // The map area ends where the lane row begins.
            panelHeight = mViewFinder.getView(R.id.lv_driver_way).getTop();
            if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                // Each state's offset is measured the first time that state is seen with a nonzero
                // right edge, then reused. In landscape the listener gets left = that offset, top
                // 0, right = root width and bottom = panelHeight, plus the root size.
                if (!isEnlarge && xOffSetNone == 0) {
                    xOffSetNone = mViewFinder.getView(R.id.rl_hud_none).getRight();
                } else if (isEnlarge && xOffSetEnlarge == 0) {
                    xOffSetEnlarge = mViewFinder.getView(R.id.rl_hud_narrow).getRight();
                }
                leftOffset = isEnlarge ? xOffSetEnlarge : xOffSetNone;

            }

            if (mListener != null) {
                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    mListener.onSetMapBounds(
                            leftOffset,
                            0,
                            width,
                            panelHeight,
                            mView.getMeasuredWidth(),
                            mView.getMeasuredHeight());
                } else {
                    // Portrait shifts the map target up by 20% of the root height minus 48dp. For
                    // example, for a 1000px root where 48dp converts to 96px: (1000 - 96) * 0.2 =
                    // 180.8, cast to 180, so setTargetScreen(0, -180) is called.
                    float y = 0.2f;//没找到底部的，都按20%距离
                    int height = mView.getMeasuredHeight() / 2;
                    int dp2Px = DisplayUtil.dp2Px(getContext(), 60);
                    int offset = (int) ((mView.getMeasuredHeight() - DisplayUtil.dp2Px(getContext(), 12 * 4)) * y);
                    mListener.setTargetScreen(0, -offset);
                }
            }
        });
    }

    @Override
    public void onSignalLevelChanged(boolean isGPSReady, boolean isSunMode) {
        if (isGPSReady) {
            mViewFinder.setImageResource(R.id.iv_satellite, isSunMode ? R.drawable.baidu_button_ic_sat_norm_day : R.drawable.baidu_button_ic_sat_norm_night);
        } else {
            mViewFinder.setImageResource(R.id.iv_satellite, R.drawable.baidu_button_ic_sat_weak);
        }
    }

    @Override
    public void onRoadNameUpdate(String roadName) {
        //当前路名
        mViewFinder.setText(R.id.tv_current_road_name, roadName);
    }

    /**
     * Builds distance and then time as one styled string. createCrossDistanceString returns null
     * for text without a slash, so when the distance has none, the time is skipped and the view
     * keeps its old text. A time that splits into exactly two pieces at dashes is styled piece by
     * piece; any other time is styled whole.
     */
    @Override
    public void onRemainInfoUpdate(int remainDis, int remainTime) {
        //剩余公里
        String distance = BdMapUtils.getFormatNaviDistance(getContext(), remainDis);
        String time = BdMapUtils.getCarNaviFormatTime(getContext(), remainTime, true);

        // Only the distance piece is built with trailing spaces, which separate it from the time
        // that follows.
        SpannableStringBuilder spannableString = createCrossDistanceString(getContext(), distance, 20, getContext().getResources().getColor(R.color.black), 20, getContext().getResources().getColor(R.color.black), true, true);
        if (!TextUtils.isEmpty(time) && spannableString != null) {
            String[] split = time.split("-");
            if (split.length == 2) {
                spannableString.append(createCrossDistanceString(getContext(), split[0], 20, getContext().getResources().getColor(R.color.black), 20, getContext().getResources().getColor(R.color.black), true, false));
                spannableString.append(createCrossDistanceString(getContext(), split[1], 20, getContext().getResources().getColor(R.color.black), 20, getContext().getResources().getColor(R.color.black), true, false));
            } else {
                spannableString.append(createCrossDistanceString(getContext(), time, 20, getContext().getResources().getColor(R.color.black), 20, getContext().getResources().getColor(R.color.black), true, false));
            }
        }
        if (spannableString != null) {
            mViewFinder.setText(R.id.tv_surplus_distance_time, spannableString);
        }
    }

    /**
     * Each text and image is written to both the plain view and its _n twin. A distance of 0 shows
     * fixed words. Otherwise the formatted distance is split at its slash into number and unit,
     * and both parts must be non-empty to be written.
     */
    @Override
    public void onGuideInfoUpdate(BNaviGuideInfo naviGuideInfo) {
        int distance = naviGuideInfo.getDistance();
        String crossDistance = BdMapUtils.getFormatNaviDistance(getContext(), distance);

        String spanText = getSpannable(crossDistance, true);
        String spanUnitText = getSpannable(crossDistance, false);

        // The drawable turn icon takes precedence over the bitmap one. With neither, the previous
        // icon stays, as does the previous road name when the new one is empty.
        Drawable drawable = naviGuideInfo.getTurnIcon();
        Bitmap turnIconMu = naviGuideInfo.getTurnIconMu();

        String roadName = naviGuideInfo.getRoadName();

        L.d(TAG, "onGuideInfoUpdate crossDistance=" + crossDistance + " , nextCrossText=" + spanText + " , spanUnitText=" + spanUnitText + " ,distance=" + distance + " ,drawable=" + drawable + " ,turnIconMu=" + turnIconMu);

        if (distance == 0) {
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, "现在");
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge_n, "现在");
            //下个路口文字更新----单位
            mViewFinder.setText(R.id.tv_next_cross_span, "进入");
            mViewFinder.setText(R.id.tv_next_cross_span_n, "进入");
        } else if (!TextUtils.isEmpty(spanText) && !TextUtils.isEmpty(spanUnitText)) {
            //下个路口文字更新---数字
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, spanText);
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge_n, spanText);
            //下个路口文字更新----单位
            mViewFinder.setText(R.id.tv_next_cross_span, spanUnitText);
            mViewFinder.setText(R.id.tv_next_cross_span_n, spanUnitText);
        }

        //转向
        if (drawable != null) {
            mViewFinder.setImageResource(R.id.iv_next_cross_enlarge, drawable);
            mViewFinder.setImageResource(R.id.iv_next_cross_enlarge_n, drawable);
        } else {
            if (turnIconMu != null) {
                mViewFinder.setImageResource(R.id.iv_next_cross_enlarge, turnIconMu);
                mViewFinder.setImageResource(R.id.iv_next_cross_enlarge_n, turnIconMu);
            }
        }

        //下个路口路名
        if (!TextUtils.isEmpty(roadName)) {
            mViewFinder.setText(R.id.tv_next_road_name_enlarge, roadName);
            mViewFinder.setText(R.id.tv_next_road_name_enlarge_n, roadName);
        }
    }

    /**
     * For a given layout, initLayout binds only one of the two targets, so each update reaches a
     * single panel.
     */
    @Override
    public void onEnlargeMapUpdate(int action, View simpleImageView, String key, int width, String host, Bitmap placeHolder) {
        if (mGuidePanelInfoState != null) {
            mGuidePanelInfoState.loadEnlarge(action, simpleImageView, key, width, host, placeHolder);
        }

        if (panelInfoView != null) {
            panelInfoView.loadEnlarge(action, simpleImageView, key, width, host, placeHolder);
        }
    }

    @Override
    public void onLaneInfoUpdate(int action, List<BNavLineInfo> bNavLineInfos) {
        if (mGuidePanelInfoState != null) {
            mGuidePanelInfoState.loadLaneInfo(action, bNavLineInfos);
        }

        if (guideLineView != null) {
            guideLineView.loadLaneInfo(action, bNavLineInfos);
        }
    }

    /**
     * Returns the part before the first slash for the number, or the part after it for the unit.
     * Text with no slash falls back to the same fixed words used for a zero distance. For example,
     * "1.2/km" gives "1.2" and "km".
     */
    private String getSpannable(String content, boolean isCrossDistance) {
        if (content.contains("/")) {
            String[] split = content.split("/");
            if (isCrossDistance) {
                return split[0];
            } else {
                return split[1];
            }
        }

        if (isCrossDistance) {
            return "现在";
        } else {
            return "进入";
        }
    }

    /**
     * Turns "number/unit" into a bold number and a normal-weight unit, each sized in dp converted
     * to pixels and coloured separately, optionally followed by three spaces. It returns null when
     * the text has no slash. For example, "800/m" with sizes 20 and 20 gives a bold "800" followed
     * by a plain "m".
     */
    public static SpannableStringBuilder createCrossDistanceString(Context context, String content, int firstFontSize, int firstColor, int secondFontSize, int secondColor, boolean isEnlarge, boolean isShowSpace) {
        if (content.contains("/")) {
            String[] split = content.split("/");
            SpannableStringBuilder spannableString = new SpannableStringBuilder();

            //设置字体大小和颜色
            SpannableString crossDistance = new SpannableString(split[0]);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, DimenUtil.dp2PixelSize(context, firstFontSize), ColorStateList.valueOf(firstColor), null);
            crossDistance.setSpan(textAppearanceSpan, 0, crossDistance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(crossDistance);

            String unit = split[1];
            SpannableString unitString = new SpannableString(unit);
            TextAppearanceSpan unitAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, DimenUtil.dp2PixelSize(context, secondFontSize), ColorStateList.valueOf(secondColor), null);
            unitString.setSpan(unitAppearanceSpan, 0, unitString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(unitString);
            if (isShowSpace) {
                spannableString.append("   ");
            }

            return spannableString;
        }
        return null;
    }

    @Override
    public void setOnGuidePanelUpdateListener(OnGuidePanelUpdateListener listener) {
        this.mListener = listener;
    }
}

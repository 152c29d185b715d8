/*
 * Drives the guidance panel for a circular screen. createRootView inflates the layout, wraps it in
 * a view finder and positions the top HUD, its content and the junction-enlarge container from the
 * safe area configuration. The update callbacks then write the remaining time and distance, the
 * turn distance, the icon and the road name into that tree, and onEnlargeMapUpdate toggles between
 * the enlarge container and the top HUD. createRootView must run before any other method, because
 * the view finder and getContext both depend on the root it creates. The lane and road-name
 * callbacks do nothing here.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.TextViewCompat;

import java.util.List;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.sytaren.baidumap.model.BNaviGuideInfo;
import net.sytaren.baidumap.model.SafeAreaConfig;
import net.sytaren.baidumap.utils.BdMapUtils;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.DimenUtil;
import net.fennora.sytaren.utils.L;

public class GuidePanelCircle implements IGuidePanel {
    private IViewFinder mViewFinder;
    private static final String TAG = "GuidePanelCircle";
    private View mView;

    @Override
    public View createRootView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.mirror_navi_guide_circle, null);
        mViewFinder = ViewFinder.create(mView);
        initLayout();
        return mView;
    }

    private void initLayout() {
        setLayoutParams();
    }

    /**
     * Without a safe area config, the layout keeps its inflated positions and only a log line is
     * written.
     */
    private void setLayoutParams() {
        SafeAreaConfig config = EngineBaiduBridge.getImpl().getSafeAreaConfig();
        if (config == null) {
            L.d(TAG, "setLayoutParams safeAreaConfig is NULL");
            return;
        }
        int mWidth = config.getWidth();
        int mMargin = config.getMargin();
        int mPaddingTop = config.getPaddingTop();
        int mPaddingLeft = config.getPaddingLeft();
        // The right and bottom margins are the space left outside the safe area. With display
        // width 1000, left padding 100 and width 800, the right margin is 1000 - 100 - 800 = 100,
        // so the enlarge container covers exactly the safe rectangle.
        int mPaddingRight = config.getDisPlayWidth() - config.getPaddingLeft() - config.getWidth();
        int mPaddingBottom = config.getDisPlayHeight() - config.getPaddingTop() - config.getHeight();
        L.d(TAG, "setLayoutParams width =" + mWidth + " ,margin=" + mMargin);
        //top_hud居中并设置上边距
        ViewGroup mTopLayout = (ViewGroup) mViewFinder.getView(R.id.cv_top_hud);
        ConstraintLayout.LayoutParams topLayout = new ConstraintLayout.LayoutParams(mTopLayout.getLayoutParams());
        topLayout.startToStart = ConstraintSet.PARENT_ID;
        topLayout.endToEnd = ConstraintSet.PARENT_ID;
        topLayout.topToTop = ConstraintSet.PARENT_ID;
        topLayout.topMargin = mMargin;
        mTopLayout.setLayoutParams(topLayout);
        //内容
        ViewGroup mView = (ViewGroup) mViewFinder.getView(R.id.v_top_content);
        FrameLayout.LayoutParams mViewLayout = new FrameLayout.LayoutParams(mView.getLayoutParams());
        mViewLayout.width = mWidth;
        mView.setLayoutParams(mViewLayout);

        //路口放大图布局
        RelativeLayout rlCenterLayout = (RelativeLayout) mViewFinder.getView(R.id.iv_cross_enlarge);
        // These params are mutated in place, so setLayoutParams and requestLayout are what make
        // the new margins take effect.
        ConstraintLayout.LayoutParams rlCenterLayoutParams = (ConstraintLayout.LayoutParams) rlCenterLayout.getLayoutParams();
        rlCenterLayoutParams.topMargin = mPaddingTop;
        rlCenterLayoutParams.leftMargin = mPaddingLeft;
        rlCenterLayoutParams.rightMargin = mPaddingRight;
        rlCenterLayoutParams.bottomMargin = mPaddingBottom;

        rlCenterLayout.setLayoutParams(rlCenterLayoutParams);
        rlCenterLayout.requestLayout();


    }




    @Override
    public void onRemainInfoUpdate(int distance, int remainTime) {
        String remainingTime = BdMapUtils.getFormatArriveTime(remainTime);
        String naviDistance = BdMapUtils.getNaviFormatDistanceByCycle(getContext(), distance);
        TextView vCrossDistanceRemain = (TextView) mViewFinder.getView(R.id.tv_cross_distance_remain);
        // The arrival indicator is made visible on every update rather than once at creation.
        mViewFinder.setVisibility(R.id.tv_arr, View.VISIBLE);
        mViewFinder.setText(R.id.tv_cross_time_remain, remainingTime);
        mViewFinder.setText(R.id.tv_cross_distance_remain, naviDistance);


        // Autosize is reconfigured on every update, from 12 to 24 dp in 1 dp steps. The dp values
        // are converted to pixels first, hence COMPLEX_UNIT_PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vCrossDistanceRemain, DimenUtil.dp2PixelSize(getContext(),12), DimenUtil.dp2PixelSize(getContext(),24),
                DimenUtil.dp2PixelSize(getContext(),1), TypedValue.COMPLEX_UNIT_PX);
    }


    @Override
    public void onGuideInfoUpdate(BNaviGuideInfo info) {
        int mShowCurSegmentDistance = info.getDistance();
        Drawable mGuideDrawable = info.getTurnIcon();
        Bitmap turnIconMu = info.getTurnIconMu();
        String mRoadName = info.getRoadName();
        String distance = BdMapUtils.getFormatNaviDistanceByCycle(getContext(), mShowCurSegmentDistance);
        // The number and unit parts are styled at sizes 36 and 24, both white; a null result
        // leaves the previous distance text untouched.
        SpannableStringBuilder stringBuilder = GuidePanelNavi.createCrossDistanceString(getContext(), distance, 36, getContext().getResources().getColor(R.color.white),
                24, getContext().getResources().getColor(R.color.white), true, false);

        if (stringBuilder != null) {
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, stringBuilder);
        }
        // The drawable icon wins over the bitmap, and when both are null the previous icon stays.
        // The road name is written on every call.
        if (mGuideDrawable != null) {
            mViewFinder.setImageResource(R.id.iv_next_cross_enlarge, mGuideDrawable);
        } else if (turnIconMu != null) {
            mViewFinder.setImageResource(R.id.iv_next_cross_enlarge, turnIconMu);
        }
        mViewFinder.setText(R.id.tv_next_road_name_enlarge, mRoadName);


    }



    @Override
    public void onEnlargeMapUpdate(int state, View view, String name, int remain, String remainUnit, Bitmap bitmap) {
        RelativeLayout vCrossEnlargeContainer = (RelativeLayout) mViewFinder.getView(R.id.iv_cross_enlarge);
        // State 2 hides the enlarge container with INVISIBLE, so it keeps its space, and brings
        // back the top HUD; every other state tries to show the supplied view.
        if (state == 2) {
            vCrossEnlargeContainer.setVisibility(View.INVISIBLE);
            mViewFinder.setVisibility(R.id.cv_top_hud, View.VISIBLE);
        } else {
            // Only an ImageView whose drawable has a positive intrinsic size is shown. A missing
            // drawable leaves both sizes at -1 and a non-image view is ignored, so in those cases
            // neither visibility changes.
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                Drawable drawable = imageView.getDrawable();
                int intrinsicWidth = -1;
                int intrinsicHeight = -1;
                if (drawable != null) {
                    intrinsicWidth = drawable.getIntrinsicWidth();
                    intrinsicHeight = drawable.getIntrinsicHeight();
                }
                L.d(TAG, "loadEnlarge width=" + intrinsicWidth + " ,height=" + intrinsicHeight);
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    // CENTER_CROP fills the safe-area container, cropping the image edges rather
                    // than letterboxing.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    vCrossEnlargeContainer.removeAllViews();
                    vCrossEnlargeContainer.addView(view);
                    vCrossEnlargeContainer.setVisibility(View.VISIBLE);
                    mViewFinder.setVisibility(R.id.cv_top_hud, View.INVISIBLE);
                }
            }
        }
    }





    @Override
    public void onLaneInfoUpdate(int action, List<BNavLineInfo> laneInfoList) {

    }


    @Override
    public void onRoadNameUpdate(String RoadName) {

    }

    /**
     * Resolves the context from the inflated root, so it only works after createRootView.
     */
    public Context getContext(){
        return mView.getContext();
    }
}

/*
 * Builds a landscape guidance panel from a layout and fills its next-turn distance, turn icon and
 * road name from each guide update. On a view-mode change it asks the listener to move the map's
 * target point. createRootView must run first, because getContext, the view finder and the posted
 * runnables all use the inflated root. The panel also watches its own distance text and hides a
 * default placeholder once that text becomes non-empty.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.inter.OnGuidePanelUpdateListener;
import net.sytaren.baidumap.utils.BdMapUtils;
import net.sytaren.baidumap.utils.GuideUtils;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.L;

public class GuidePanelMotoAdvance implements IGuidePanel, TextWatcher {
    private static final String TAG = "GuidePanelMoto";
    private View mView;
    private IViewFinder mViewFinder;
    private OnGuidePanelUpdateListener mListener;
    
    /**
     * Reads the context from the inflated root, so calling it before createRootView throws a
     * NullPointerException; onGuideInfoUpdate needs it to format the distance.
     */
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public View createRootView(Context context) {
        // Inflated with a null parent, so the root carries no parent layout params until the
        // caller attaches it.
        View convertView = LayoutInflater.from(context).inflate(R.layout.navi_guide_land_advance, null);
        mView = convertView;
        mViewFinder = ViewFinder.create(convertView);
        initLayout();
        return convertView;
    }

    private void initLayout() {
        // Registers this panel as the distance view's TextWatcher, so every setText on that view
        // in onGuideInfoUpdate ends in afterTextChanged.
        mViewFinder.addTextChangedListener(R.id.tv_next_cross_distance_enlarge,this);
    }


    @Override
    public void onThemeChanged(Theme theme) {
    }

    @Override
    public void onGuideViewModeChanged(int viewMode) {
        if (mView == null) return;
        // Posted so the measured height is known after layout; mListener is checked when the
        // runnable runs, not when it is posted.
        mView.post(() -> {
            if (mListener != null) {
                // mode 2: overview, keep the car centred
                if (viewMode == 2)
                    mListener.setTargetScreen(0, 0);
                else {
                    // Outside mode 2 the target moves up by a quarter of the panel height, using
                    // integer division: a height of 801 gives -801 / 4 = -200.
                    mListener.setTargetScreen(0, -mView.getMeasuredHeight() / 4);
                }
            }
        });
    }

    @Override
    public void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo info) {
        int distance = info.getDistance();
        String crossDistance = BdMapUtils.getFormatNaviDistance(getContext(), distance);
        String nextCrossText = GuideUtils.getSpannable(crossDistance,true);
        String spanUnitText = GuideUtils.getSpannable(crossDistance,false);
        Bitmap turnIcon = info.getTurnIcon();
        String roadName = info.getRoadName();
        L.d(TAG,"onGuideInfoUpdate crossDistance="+crossDistance+" , nextCrossText="+nextCrossText+" , spanUnitText="+spanUnitText+" ,distance="+distance+" ,turnIcon="+turnIcon);
        // Zero distance shows fixed wording in the distance view and in both unit views, whatever
        // the formatter returned.
        if (distance == 0) {
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, "现在");
            mViewFinder.setText(R.id.tv_next_cross_span, "进入");
            mViewFinder.setText(R.id.tv_next_cross_span_n, "进入");
        } else if (!TextUtils.isEmpty(nextCrossText) && !TextUtils.isEmpty(spanUnitText)) {
            // Written only when both the number part and the unit part are non-empty; otherwise
            // the previously shown text stays.
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, nextCrossText);
            mViewFinder.setText(R.id.tv_next_cross_span, spanUnitText);
            mViewFinder.setText(R.id.tv_next_cross_span_n, spanUnitText);
        }

        // A null icon or an empty road name keeps the last shown value; the plain view and its _n
        // twin always get the same content.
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
    public void setOnGuidePanelUpdateListener(OnGuidePanelUpdateListener listener) {
        mListener = listener;
    }

    @Override
    public void release() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only ever hides the placeholder; it is not shown again here if the text later becomes
        // empty.
        if (!TextUtils.isEmpty(s.toString())) {
            mViewFinder.setVisibility(R.id.tv_show_default_text,View.GONE);
        }
    }
}

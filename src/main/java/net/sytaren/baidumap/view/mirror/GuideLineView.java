/*
 * Shows lane guidance inside a ViewAnimator. loadLaneInfo collects the non-null drawables from the
 * lane list and renders them in a new DriverWayView. It then swaps that view into the lane
 * container, flips the animator to the lane child and reports the child index to an optional
 * callback. A static flag shared by every instance suppresses lane updates while it is set. Both
 * views are looked up in the constructor, after navi_guide is inflated into this layout, and again
 * in onFinishInflate.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sytaren.baidumap.inter.OnAnimationCallback;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.sytaren.baidumap.view.DriverWayView;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.L;

public class GuideLineView extends ConstraintLayout {
    private static final String TAG = "GuidePanelState";
    private ViewAnimator viewAnimator;
    /**
     * Static, so one flag covers every instance; while it is true, loadLaneInfo returns before
     * building anything.
     */
    private static final AtomicBoolean isEnlarge = new AtomicBoolean(false);
    private static final int NAVI_NONE = 0;
    /**
     * Child index of the lane container inside the ViewAnimator, passed to displayedChild.
     */
    private static final int NAVI_LANE_INFO = 1;//车道线
    private OnAnimationCallback onAnimationCallback;


    public GuideLineView(@NonNull Context context) {
        this(context,null);
    }

    public GuideLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GuideLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public GuideLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.navi_guide, this);
        viewAnimator = findViewById(R.id.view_animator_container);
        vDriveWayContainer = findViewById(R.id.guide_lane_info);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewAnimator = findViewById(R.id.view_animator_container);
        // The views are looked up here, after inflation, as well as in the constructor.
        vDriveWayContainer = findViewById(R.id.guide_lane_info);
    }

    /**
     * Switches the animator and then calls the callback synchronously with the same index, so a
     * listener sees the new child already selected.
     */
    private void displayedChild(int child) {
        viewAnimator.setDisplayedChild(child);
        if(onAnimationCallback != null) onAnimationCallback.onAnimationEnd(child);
    }
    private LinearLayout vDriveWayContainer;
    public void loadLaneInfo(int action, List<BNavLineInfo> laneInfoList) {
        L.d(TAG, "loadLaneInfo action=" + action);
        if (isEnlarge.get()) return;
        DriverWayView driverWay = new DriverWayView(getContext());
        List<Drawable> imageList = getLaneInfoItems(laneInfoList);
        driverWay.setDriverWay(imageList);
        L.d(TAG, "This vDriveWayContainer size=" + driverWay.getChildCount());
        // When the new view has no children, the old lane view and the displayed child stay as
        // they were.
        if (driverWay.getChildCount() != 0) {
            vDriveWayContainer.removeAllViews();
            vDriveWayContainer.addView(driverWay);
            displayedChild(NAVI_LANE_INFO);
        }
    }

    public List<Drawable> getLaneInfoItems(List<BNavLineInfo> laneInfoList) {
        List<Drawable> imageList = new ArrayList<>();
        // Null or empty input yields an empty list, never null. Entries whose drawable is null are
        // skipped, so three lanes with one missing drawable give two images.
        if (laneInfoList != null && laneInfoList.size() != 0) {
            for (BNavLineInfo info : laneInfoList) {
                if (info.getDrawable() != null) imageList.add(info.getDrawable());
            }
        }
        return imageList;
    }


    public void setOnAnimationCallback(OnAnimationCallback callback) {
        this.onAnimationCallback = callback;
    }

}

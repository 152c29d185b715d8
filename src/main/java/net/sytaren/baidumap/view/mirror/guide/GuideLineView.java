/*
 * Switches a ViewAnimator between an empty state and a lane-guidance state. loadLaneInfo turns a
 * list of BNavLineInfo into drawables and builds a fresh DriverWayView from them. When that view
 * has children, it replaces whatever the lane container held and the lane child is shown. Every
 * switch goes through displayedChild, which also reports the shown index to an optional
 * OnAnimationCallback. The width and the callback must be set before loadLaneInfo to affect that
 * load.
 */
package net.sytaren.baidumap.view.mirror.guide;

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

import net.sytaren.baidumap.inter.OnAnimationCallback;
import net.sytaren.baidumap.view.DriverWayView;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.fennora.sytaren.utils.L;

public class GuideLineView extends ConstraintLayout {
    private static final String TAG = "GuideLineView";
    /**
     * Child indexes of the ViewAnimator. They are passed straight to setDisplayedChild, so they
     * must match the child order in the layout.
     */
    public final static int NAVI_NONE = 0;
    public final static int NAVI_LANE_INFO = 1;

    private ViewAnimator viewAnimator;
    private LinearLayout vDriveWayContainer;
    private OnAnimationCallback onAnimationCallback;
    /**
     * Zero means no width was set, and the DriverWayView keeps its own default width.
     */
    private int driverWayViewWidth = 0;

    public GuideLineView(@NonNull Context context) {
        this(context, null);
    }

    public GuideLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuideLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.navi_guide_line, this);
        viewAnimator = findViewById(R.id.view_animator_container);
        vDriveWayContainer = findViewById(R.id.guide_lane_info);
    }

    /**
     * Runs only when this view is inflated from XML. If it is built in code, the constructor has
     * already looked up viewAnimator and vDriveWayContainer.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewAnimator = findViewById(R.id.view_animator_container);
        vDriveWayContainer = findViewById(R.id.guide_lane_info);
    }

    /**
     * The callback fires right after setDisplayedChild, not when a transition ends. It also fires
     * when the same index is shown again.
     */
    private void displayedChild(int event) {
        viewAnimator.setDisplayedChild(event);
        if (onAnimationCallback != null) {
            onAnimationCallback.onAnimationEnd(event);
        }
    }

    @SuppressWarnings("unused")
    public int getDisplayedChildId() {
        return viewAnimator.getDisplayedChild();
    }

    public void loadLaneInfo(int action, List<BNavLineInfo> navLineInfoList) {
        L.d(TAG, "loadLaneInfo action=" + action);
        // Action 2, a null list or an empty list all show the empty child. The previous
        // DriverWayView stays in the container but is hidden.
        if (action == 2 || navLineInfoList == null || navLineInfoList.size() == 0) {
            displayedChild(NAVI_NONE);
            return;
        }
        // A new DriverWayView is built on every call rather than reused.
        DriverWayView driverWayView = new DriverWayView(getContext());
        if (driverWayViewWidth != 0) {
            driverWayView.setWidth(driverWayViewWidth);
        }
        driverWayView.setDriverWay(getLaneInfoItems(navLineInfoList));
        L.d(TAG, "This vDriveWayContainer size=" + driverWayView.getChildCount());
        // If the new view has no children, nothing changes: the previous child and container
        // contents stay on screen and no callback fires.
        if (driverWayView.getChildCount() != 0) {
            vDriveWayContainer.removeAllViews();
            vDriveWayContainer.addView(driverWayView);
            displayedChild(NAVI_LANE_INFO);
        }
    }

    /**
     * Keeps list order and skips entries whose drawable is null. For example, three entries with
     * one null drawable give a list of two. Never returns null.
     */
    public List<Drawable> getLaneInfoItems(List<BNavLineInfo> navLineInfoList) {
        List<Drawable> lineIcons = new ArrayList<>();
        if (navLineInfoList == null || navLineInfoList.size() == 0) {
            return lineIcons;
        }
        for (BNavLineInfo naviLineInfo : navLineInfoList) {
            if (naviLineInfo.getDrawable() != null) {
                lineIcons.add(naviLineInfo.getDrawable());
            }
        }
        return lineIcons;
    }

    public void setDriverWayViewWidth(int width) {
        this.driverWayViewWidth = width;
    }

    public void setOnAnimationCallback(OnAnimationCallback callback) {
        this.onAnimationCallback = callback;
    }
}

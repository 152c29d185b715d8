/*
 * Shows one of three panels in a ViewAnimator: nothing, a row of lane icons, or an enlarged
 * crossing image with a small lane row beside it. Each switch is reported to the registered
 * OnAnimationCallback with the child index. loadLaneInfo and loadEnlarge are the entry points, and
 * both end in displayedChild. loadEnlarge records in the static isEnlarge flag whether the
 * crossing image is showing, and lane updates are ignored until a later loadEnlarge call clears
 * it. Because the flag is static, every instance in the process shares it.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sytaren.baidumap.inter.OnAnimationCallback;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.sytaren.baidumap.model.NavigationInfo;
import net.sytaren.baidumap.view.DriverWayView;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.L;

public class GuidePanelInfoState extends ConstraintLayout {

    private static final String TAG = "GuidePanelState";

    /**
     * Child indices of the ViewAnimator in the inflated layout. The same numbers are passed to the
     * callback, so what the callback does for 0, 1 and 2 depends on this ordering.
     */
    private static final int NAVI_NONE = 0;
    private static final int NAVI_LANE_INFO = 1;
    private static final int NAVI_ENLARGE = 2;

    private static final AtomicBoolean isEnlarge = new AtomicBoolean(false);

    private ViewAnimator viewAnimator;
    private LinearLayout vDriveWayContainer;

    private LinearLayout vDriveSmallContainer;
    private ImageView vCrossEnlarge;
    private ImageView vCrossEnlargeBj;

    private RelativeLayout vRelativeLayout;
    private OnAnimationCallback onAnimationCallback;

    public GuidePanelInfoState(Context context) {
        this(context, null);
    }

    public GuidePanelInfoState(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidePanelInfoState(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuidePanelInfoState(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Children are inflated into this view and the fields bound here, so a view built in code
        // has them too; onFinishInflate binds them again when this view comes from XML.
        View.inflate(getContext(), R.layout.navi_guide_info_state, this);
        viewAnimator = (ViewAnimator) findViewById(R.id.view_animator_container);
        vDriveWayContainer = (LinearLayout) findViewById(R.id.guide_lane_info);
        vCrossEnlarge = (ImageView) findViewById(R.id.guide_enlarge);
        vCrossEnlargeBj = (ImageView) findViewById(R.id.guide_enlarge_bj);
        vDriveSmallContainer = (LinearLayout) findViewById(R.id.iv_drive_small_layout);
        vRelativeLayout = (RelativeLayout) findViewById(R.id.guide_enlarge_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewAnimator = (ViewAnimator) findViewById(R.id.view_animator_container);
        vDriveWayContainer = (LinearLayout) findViewById(R.id.guide_lane_info);
        vCrossEnlarge = (ImageView) findViewById(R.id.guide_enlarge);
        vCrossEnlargeBj = (ImageView) findViewById(R.id.guide_enlarge_bj);
        vDriveSmallContainer = (LinearLayout) findViewById(R.id.iv_drive_small_layout);
        vRelativeLayout = (RelativeLayout) findViewById(R.id.guide_enlarge_layout);
    }

    /**
     * Switches the animator first and then notifies, so the callback sees the new child already
     * displayed. With no callback set, only the switch happens.
     */
    private void displayedChild(int toChild) {
        viewAnimator.setDisplayedChild(toChild);
        if (onAnimationCallback != null) {
            onAnimationCallback.onAnimationEnd(toChild);
        }
    }

    public void loadNaviNone() {
        L.d(TAG, "loadNaviNone");
        displayedChild(NAVI_NONE);
    }

    /**
     * Lane updates are dropped while the enlarged image is up. An action of NAVI_ENLARGE, a null
     * list or an empty list falls back to the empty panel. Otherwise a fresh DriverWayView is
     * built from the drawables; if it ends up with no children, the container and the displayed
     * child are left as they were.
     */
    public void loadLaneInfo(int type, List<BNavLineInfo> list) {
        L.d(TAG, "loadLaneInfo action=" + type);
        if (isEnlarge.get()) {
            return;
        }
        DriverWayView driverWayView;
        if (type == NAVI_ENLARGE || list == null || list.size() == 0) {
            loadNaviNone();
        } else {
            driverWayView = new DriverWayView(getContext());
            driverWayView.setDriverWay(getLaneInfoItems(list));
            L.d(TAG, "This vDriveWayContainer size=" + driverWayView.getChildCount());
            if (driverWayView.getChildCount() != 0) {
                vDriveWayContainer.removeAllViews();
                vDriveWayContainer.addView(driverWayView);
                displayedChild(NAVI_LANE_INFO);
            }

        }
    }

    /**
     * Keeps the input order and skips items whose drawable is null. A null or empty list yields an
     * empty list, never null.
     */
    public List<Drawable> getLaneInfoItems(List<BNavLineInfo> infoList) {
        List<Drawable> items = new ArrayList<>();
        if (infoList != null && infoList.size() != 0) {
            for (BNavLineInfo item : infoList) {
                if (item.getDrawable() != null) {
                    items.add(item.getDrawable());
                }
            }
        }
        return items;
    }

    /**
     * An action equal to NAVI_ENLARGE hides the panel and clears the flag. Otherwise the image is
     * shown only if the passed view is an ImageView whose drawable has positive intrinsic width
     * and height. Any other input just clears the flag and leaves the displayed child unchanged.
     */
    public void loadEnlarge(
            int type,
            View image,
            String cacheKey,
            int reqWidth,
            String reqHeight,
            Bitmap defImage) {
        L.d(TAG, "loadEnlarge action=" + type);
        if (type == NAVI_ENLARGE) {
            isEnlarge.set(false);
            loadNaviNone();
            return;
        }
        if (image instanceof ImageView) {
            addRoundRect();
            ImageView showImage = (ImageView) image;
            Drawable mDrawable = showImage.getDrawable();
            int mDrawableWidth = -1;
            int mDrawableHeight = -1;
            Drawable mBackground = showImage.getBackground();
            if (mDrawable != null) {
                mDrawableWidth = mDrawable.getIntrinsicWidth();
                mDrawableHeight = mDrawable.getIntrinsicHeight();
            }
            L.d(TAG, "loadEnlarge width=" + mDrawableWidth + " ,height=" + mDrawableHeight);
            if (mDrawableWidth > 0 && mDrawableHeight > 0) {
                // newDrawable gives this view its own Drawable built from the source's constant
                // state, instead of sharing the instance the source ImageView holds. The
                // background goes into the second ImageView, which is cleared when the source has
                // none.
                vCrossEnlarge.setImageDrawable(mDrawable.getConstantState().newDrawable());
                if (mBackground != null) {
                    vCrossEnlargeBj.setImageDrawable(mBackground.getConstantState().newDrawable());
                } else {
                    vCrossEnlargeBj.setImageDrawable(null);
                }
                // The small lane row is filled before the child switch, so it is in place when the
                // enlarge panel appears and the callback runs.
                showEnlargeMapLine();
                displayedChild(NAVI_ENLARGE);
                isEnlarge.set(true);
                return;
            }
        }
        isEnlarge.set(false);
    }

    /**
     * Reads lane items from the NavigationInfo singleton rather than from a parameter. When they
     * produce no children, the small container keeps its previous content.
     */
    private void showEnlargeMapLine() {
        DriverWayView driverWayView;
        driverWayView = new DriverWayView(getContext());
        driverWayView.setDriverWay(getLaneInfoItems(NavigationInfo.getNaviGationInfo().getbNavLineItems()));
        L.d(TAG, "showEnlargeMapLine driverWayView size=" + driverWayView.getChildCount());
        if (driverWayView.getChildCount() != 0) {
            vDriveSmallContainer.removeAllViews();
            vDriveSmallContainer.addView(driverWayView);
        }
    }

    private void addRoundRect() {
        final float roundRect = 8;
        float[] outerR = new float[]{roundRect, roundRect, roundRect, roundRect, 0, 0, 0, 0};
        Path path = new Path();
        RectF rectF = new RectF(0, 0, vRelativeLayout.getWidth(), vRelativeLayout.getHeight());
        path.addRoundRect(rectF, outerR, Path.Direction.CW);
    }

    public void setOnAnimationCallback(OnAnimationCallback onAnimationCallback) {
        this.onAnimationCallback = onAnimationCallback;
    }
}

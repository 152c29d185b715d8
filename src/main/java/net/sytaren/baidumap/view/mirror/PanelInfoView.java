/*
 * Switches a navigation info panel between its normal child and an enlarged junction image inside
 * a ViewAnimator. loadEnlarge copies the image and background from a given ImageView and shows the
 * enlarged child only when that image has a positive intrinsic size. Action 2, or loadNaviNone,
 * goes back to the normal child. Each switch goes through displayedChild, which tells any
 * registered OnAnimationCallback which child index is now shown.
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
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sytaren.baidumap.inter.OnAnimationCallback;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.L;

public class PanelInfoView extends ConstraintLayout {
    private static final String TAG = "PanelInfoView";

    /**
     * These values are ViewAnimator child indexes, so the layout's children must keep this order.
     */
    private static final int NAVI_NONE = 0X0;//正常显示模式
    private static final int NAVI_ENLARGE = 0X1;//路口放大
    /**
     * Static, so one flag is shared by all PanelInfoView instances instead of one per panel.
     */
    private static final AtomicBoolean isEnlarge = new AtomicBoolean(false);

    private ViewAnimator viewAnimator;
    private ImageView vCrossEnlarge;
    private ImageView vCrossEnlargeBj;
    private RelativeLayout vRelativeLayout;

    private OnAnimationCallback onAnimationCallback;

    public PanelInfoView(Context context) {
        this(context, null);
    }

    public PanelInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PanelInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The panel inflates its own layout into itself, so the child views exist as soon as
        // construction ends.
        inflate(getContext(), net.fennora.sytaren.baidumap.R.layout.navi_info_state, this);
        viewAnimator = findViewById(R.id.view_animator_container);
        vCrossEnlarge = findViewById(R.id.guide_enlarge);
        vCrossEnlargeBj = findViewById(R.id.guide_enlarge_bj);
        vRelativeLayout = findViewById(R.id.guide_enlarge_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewAnimator = findViewById(R.id.view_animator_container);

        vCrossEnlarge = findViewById(R.id.guide_enlarge);
        vCrossEnlargeBj = findViewById(R.id.guide_enlarge_bj);
        vRelativeLayout = findViewById(R.id.guide_enlarge_layout);
    }

    /**
     * The callback gets the child index as soon as setDisplayedChild returns, without waiting for
     * any transition to finish.
     */
    private void displayedChild(int child) {
        viewAnimator.setDisplayedChild(child);
        if (onAnimationCallback != null) {
            onAnimationCallback.onAnimationEnd(child);
        }
    }

    /**
     * 无引导
     */
    public void loadNaviNone() {
        L.d(TAG, "loadNaviNone");
        displayedChild(NAVI_NONE);
    }

    /**
     * Returns lane drawables in input order and skips entries with no drawable; null or empty
     * input gives an empty list, never null.
     */
    public List<Drawable> getLaneInfoItems(List<BNavLineInfo> use) {
        List<Drawable> lineInfo = new ArrayList<>();
        if (use == null || use.size() == 0) {
            return lineInfo;
        }
        for (BNavLineInfo bNavLineInfo : use) {
            if (bNavLineInfo.getDrawable() != null) {
                lineInfo.add(bNavLineInfo.getDrawable());
            }
        }
        return lineInfo;
    }

    public void loadEnlarge(int action, View remainDist, String navCurrentRoad, int navCurrentProgress,
                            String routeRestInfo, Bitmap bitmapMap) {
        L.d(TAG, "loadEnlarge action=" + action);

        // Action 2 closes the junction view and goes back to the normal child whatever else was
        // passed.
        if (action == 2) {
            isEnlarge.set(false);
            loadNaviNone();
            return;
        }

        if (remainDist instanceof ImageView) {
            addRoundRect();

            ImageView vCross = (ImageView) remainDist;
            Drawable drawable = vCross.getDrawable();
            Drawable bjDrawable = vCross.getBackground();
            // -1 marks a missing drawable, so the size check below fails and the enlarged child is
            // not shown.
            int width = -1;
            int height = -1;
            if (drawable != null) {
                width = drawable.getIntrinsicWidth();
                height = drawable.getIntrinsicHeight();
            }
            L.d(TAG, "loadEnlarge2 width=" + width + " ,height=" + height);
            if (width > 0 && height > 0) {
                // newDrawable from the constant state gives this panel its own Drawable instance,
                // sharing the image state, rather than the same object the source view holds.
                vCrossEnlarge.setImageDrawable(drawable.getConstantState().newDrawable());
                if(bjDrawable!=null){
                    vCrossEnlargeBj.setImageDrawable(bjDrawable.getConstantState().newDrawable());
                }else{
                    vCrossEnlargeBj.setImageDrawable(null);
                }
                displayedChild(NAVI_ENLARGE);
                isEnlarge.set(true);
                return;
            }
        }
        // Reached when the source is not an ImageView or has no usable image; the flag is cleared
        // but the shown child does not change.
        isEnlarge.set(false);
    }

    private void addRoundRect(){
        Path mPath = new Path();//绘图路径
        // Uses the layout's current size, which is 0 by 0 before it has been laid out.
        RectF mRect = new RectF(0, 0, vRelativeLayout.getWidth(), vRelativeLayout.getHeight());//绘图区域
        // Radii go in x/y pairs clockwise from the top left: top corners are rounded by 8, bottom
        // corners are square.
        float[] radiusValue=new float[]{
                8,8,8,8,0,0,0,0
        };
        mPath.addRoundRect(mRect, radiusValue, Path.Direction.CW);
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops the reports.
     */
    public void setOnAnimationCallback(OnAnimationCallback onAnimationCallback) {
        this.onAnimationCallback = onAnimationCallback;
    }
}

package net.fennora.sytaren.navi.virtual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.navi.model.AMapNaviCameraInfo;

import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.theme.Theme;

/**
 * The guide of a round car screen: the next manoeuvre in a band at the top, the junction picture
 * over the upper part of the circle while one shows, and the speed with the camera limit in a
 * band at the bottom. The map's centre sits just above the bottom band.
 */
public class VirtualCircleNaviView extends FrameLayout {
    private static final float DEFAULT_CENTER_RATIO = 0.84f;
    private final TextView stepText;
    private final ImageView crossView;
    private final LinearLayout bottomBand;
    private final TextView speedText;
    private final TextView limitText;

    public VirtualCircleNaviView(Context context) {
        this(context, null);
    }

    public VirtualCircleNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stepText = new TextView(context);
        stepText.setGravity(Gravity.CENTER);
        stepText.setTextSize(18);
        addView(stepText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        crossView = new ImageView(context);
        crossView.setVisibility(GONE);
        addView(crossView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottomBand = new LinearLayout(context);
        bottomBand.setGravity(Gravity.CENTER);
        speedText = new TextView(context);
        limitText = new TextView(context);
        bottomBand.addView(speedText);
        bottomBand.addView(limitText);
        addView(bottomBand, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setVisibility(INVISIBLE);
    }

    /**
     * The upper part of the circle, from below the step band to its middle.
     */
    public Rect getCrossArea() {
        return new Rect(0, stepText.getBottom(), getWidth(), getHeight() / 2);
    }

    /**
     * The height fraction where the map centres the car: just above the bottom band.
     */
    public float getMapCenterPointHeightRatio() {
        int height = getHeight();
        if (height == 0 || bottomBand.getHeight() == 0) {
            return DEFAULT_CENTER_RATIO;
        }
        return (height - bottomBand.getHeight() * 1.5f) / height;
    }

    public void onUpdateNaviInfo(NavigationInfo info) {
        if (info != null) {
            stepText.setText(MapUtil.getNaviFormatDistance(getContext(), info.getCurStepRetainDistance()) + " " + info.getNextRoadName());
        }
    }

    public void onUpdateSpeed(float speed) {
        speedText.setText(Math.round(speed) + "km/h ");
    }

    public void updateSpeedCamera(AMapNaviCameraInfo[] cameraInfos) {
        int limit = 0;
        if (cameraInfos != null) {
            for (AMapNaviCameraInfo info : cameraInfos) {
                if (info != null && info.getCameraSpeed() > 0) {
                    limit = info.getCameraSpeed();
                    break;
                }
            }
        }
        limitText.setText(limit > 0 ? "限速" + limit : "");
    }

    public void onShowCross(Bitmap bitmap) {
        crossView.setImageBitmap(bitmap);
        crossView.setVisibility(VISIBLE);
    }

    public void onShowModelCross() {
        crossView.setVisibility(VISIBLE);
    }

    public void onHideCross() {
        crossView.setImageDrawable(null);
        crossView.setVisibility(GONE);
    }

    public void onThemeChanged(Theme theme) {
        int color = theme.isMapNight() ? Color.WHITE : Color.BLACK;
        stepText.setTextColor(color);
        speedText.setTextColor(color);
        limitText.setTextColor(color);
    }

    public void onResume() {
        requestLayout();
    }

    public void onDestroy() {
        onHideCross();
    }
}

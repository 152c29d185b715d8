package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.navi.model.AMapNaviCameraInfo;

/**
 * The navigation page's speed: the car's speed, the limit of the next speed camera or of the
 * average-speed section being driven, and a weak-GPS note while no satellite is seen.
 */
public class SpeedView extends LinearLayout {
    private final TextView speedText;
    private final TextView limitText;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        speedText = new TextView(context);
        speedText.setTextSize(20);
        limitText = new TextView(context);
        limitText.setTextSize(14);
        addView(speedText);
        addView(limitText);
        updateSpeed(0);
    }

    /**
     * speed in km/h.
     */
    public void updateSpeed(float speed) {
        speedText.setText(Math.round(speed) + "km/h");
    }

    public void updateSatellites(int satellites) {
        if (satellites <= 0) {
            limitText.setText("GPS信号弱");
        } else if ("GPS信号弱".contentEquals(limitText.getText())) {
            limitText.setText("");
        }
    }

    /**
     * Shows the limit of the nearest camera that has one; none clears it.
     */
    public void updateSpeedCamera(AMapNaviCameraInfo[] cameraInfos) {
        if (cameraInfos != null) {
            for (AMapNaviCameraInfo info : cameraInfos) {
                if (info != null && info.getCameraSpeed() > 0) {
                    limitText.setText("限速" + info.getCameraSpeed());
                    return;
                }
            }
        }
        limitText.setText("");
    }

    /**
     * In an average-speed section: its limit and the average driven so far.
     */
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int averageSpeed) {
        int limit = start != null ? start.getCameraSpeed() : end != null ? end.getCameraSpeed() : 0;
        limitText.setText("区间限速" + limit + " 平均" + averageSpeed);
    }
}

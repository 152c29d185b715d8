package net.sytaren.baidumap.view.mirror.guide;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The current speed in km/h; shown in red while it is above a known speed limit.
 */
public class GuideSpeedView extends AppCompatTextView {

    private final int normalColor;

    public GuideSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        normalColor = getCurrentTextColor();
    }

    /**
     * @param speedLimit the limit of the road, 0 or less when it is unknown
     */
    public void setSpeed(int currentSpeed, int speedLimit) {
        setText(String.valueOf(currentSpeed));
        setTextColor(speedLimit > 0 && currentSpeed > speedLimit ? Color.RED : normalColor);
    }
}

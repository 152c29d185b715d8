package net.fennora.sytaren.navi.driver.view.child;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.navi.utils.MapUtil;

/**
 * The next manoeuvre on the navigation page: its distance and the road after it, with a note
 * while the GPS is lost. While a junction picture shows, the road line gives way to it.
 */
public class NavigationInfoView extends LinearLayout {
    private final TextView distanceText;
    private final TextView roadText;
    private final TextView gpsText;

    public NavigationInfoView(Context context) {
        this(context, null);
    }

    public NavigationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        distanceText = new TextView(context);
        distanceText.setTextSize(24);
        roadText = new TextView(context);
        roadText.setTextSize(16);
        gpsText = new TextView(context);
        gpsText.setText("GPS信号弱");
        gpsText.setVisibility(GONE);
        addView(distanceText);
        addView(roadText);
        addView(gpsText);
    }

    public void onUpdateNaviInfo(NavigationInfo info) {
        if (info == null) {
            return;
        }
        distanceText.setText(MapUtil.getNaviFormatDistance(getContext(), info.getCurStepRetainDistance()));
        roadText.setText("进入 " + info.getNextRoadName());
    }

    public void onUpdateSatellites(int satellites) {
        gpsText.setVisibility(satellites > 0 ? GONE : VISIBLE);
    }

    public void onGpsClose() {
        gpsText.setVisibility(VISIBLE);
    }

    public void onShowCross() {
        roadText.setVisibility(GONE);
    }

    public void onHideCross() {
        roadText.setVisibility(VISIBLE);
    }

    public void onRemove() {
        distanceText.setText("");
        roadText.setText("");
        gpsText.setVisibility(GONE);
    }
}

/*
 * A small navigation panel with a preview button and a traffic status bar. Preview taps go to an
 * optional OnActionListener, traffic data is passed straight to the bar, and the preview icon
 * follows the current theme.
 */
package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.List;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.layer.view.TrafficStatusBar;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;

public class ConciseControlView extends RelativeLayout implements OnThemeChangedListener {

    private OnActionListener actionListener;
    private ImageView previewView;
    private TrafficStatusBar trafficStatusBar;

    public ConciseControlView(Context context) {
        this(context, null);
    }

    public ConciseControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConciseControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ConciseControlView.inflate(context, R.layout.view_concise_control, this);
        trafficStatusBar = findViewById(R.id.navigation_road_status_view);
        previewView = findViewById(R.id.iv_preview_view);
        // A tap is ignored if no listener has been set yet.
        previewView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(actionListener != null) {
                    actionListener.onPreviewClick();
                }
            }
        });
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void showPreview() {
        previewView.setVisibility(VISIBLE);
    }

    public void hidePreview() {
        // INVISIBLE keeps the button's space in the layout, so the traffic bar does not move.
        previewView.setVisibility(INVISIBLE);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        previewView.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_navi_preview));
    }

    /**
     * Forwards the route length, current position index and per-segment statuses to the bar
     * without checking them.
     */
    public void onUpdateTraffic(int sumLength, int currentIdx, List<AMapTrafficStatus> status) {
        trafficStatusBar.update(sumLength, currentIdx, status);
    }

    public interface OnActionListener {
        void onPreviewClick();
    }
}

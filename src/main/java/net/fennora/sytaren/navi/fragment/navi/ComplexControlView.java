/*
 * A map control panel that inflates the portrait control layout and turns taps on its back-home,
 * traffic, car-mode, replan and zoom buttons into calls on one OnActionListener. Callers push
 * state in: orientation changes reweight a spacer, and onUpdateCarMode and onTrafficEnabled
 * refresh the car-mode and traffic buttons. Replan visibility is toggled directly. onThemeChanged
 * reskins every button. The car-mode icon alone is drawn from the map theme in ThemeManager, and
 * it is redrawn from the carMode field so that both update paths agree.
 */
package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.driver.view.common.MapTrafficView;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class ComplexControlView extends RelativeLayout implements OnThemeChangedListener{

    private ImageView backHomeView;
    private MapTrafficView trafficView;
    private View spaceView;
    private ImageView carModeView;
    private ImageView replanView;
    private ImageView zoomInView;
    private ImageView zoomOutView;
    private OnActionListener actionListener;
    /**
     * true shows the head-up icon and false shows the north-up icon. It is kept so that a theme
     * change can redraw the right icon.
     */
    private boolean carMode;

    public ComplexControlView(Context context) {
        this(context, null);
    }

    public ComplexControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComplexControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The same portrait layout is inflated whatever the orientation, and onOrientationChanged
        // then adapts it.
        ComplexControlView.inflate(context, R.layout.view_complex_control_port, this);
        backHomeView = findViewById(R.id.iv_back_home);
        spaceView = findViewById(R.id.v_space);
        trafficView = findViewById(R.id.traffic_view);
        carModeView = findViewById(R.id.iv_car_mode);
        replanView = findViewById(R.id.iv_replan_view);
        zoomInView = findViewById(R.id.iv_zoom_in);
        zoomOutView = findViewById(R.id.iv_zoom_out);
        // Each button forwards through OnSingleClickListener and checks the listener at tap time,
        // so a tap made before setActionListener is simply dropped.
        backHomeView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(actionListener != null) {
                    actionListener.onBackHomeClick();
                }
            }
        });
        // The traffic view reports its own save flag, and that flag is passed on to the listener
        // unchanged.
        trafficView.setActionListener(new MapTrafficView.OnActionListener() {
            @Override
            public void onTrafficClick(boolean save) {
                if(actionListener != null) {
                    actionListener.onTrafficClick(save);
                }
            }
        });
        carModeView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(actionListener != null) {
                    actionListener.onCarModeClick();
                }
            }
        });
        replanView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(actionListener != null) {
                    actionListener.onReplanClick();
                }
            }
        });
        zoomInView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(actionListener != null) {
                    actionListener.onZoominClick();
                }
            }
        });
        zoomOutView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(actionListener != null) {
                    actionListener.onZoomoutClick();
                }
            }
        });
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The spacer must sit in a LinearLayout, or the cast fails. Landscape gives it weight 1 so it
     * takes the free space, and portrait gives 0 so it takes none. Any other orientation value
     * leaves the weight as it was.
     */
    public void onOrientationChanged(int orientation) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spaceView.getLayoutParams();
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                layoutParams.weight = 1f;
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT:
                layoutParams.weight = 0f;
                break;
        }
    }

    public void showReplanView() {
        replanView.setVisibility(View.VISIBLE);
    }

    public void hideReplanView() {
        // INVISIBLE rather than GONE keeps the button's space, so the buttons around it do not
        // shift when replan is hidden.
        replanView.setVisibility(View.INVISIBLE);
    }
    public void onUpdateCarMode(boolean carMode) {
        this.carMode = carMode;
        updateCarModeIcon();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // Icons are re-fetched from the new theme for each button, and the traffic view reskins
        // itself.
        backHomeView.setBackground(theme.drawable(getContext(), R.drawable.theme_ic_navi_back_home));
        trafficView.onThemeChanged(theme);
        replanView.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_navi_replan));
        zoomInView.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_navi_zoom_in));
        zoomOutView.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_navi_zoom_out));
        updateCarModeIcon();
    }

    private void updateCarModeIcon() {
        // Uses the map theme from ThemeManager, not the theme passed to onThemeChanged. This way
        // the car-mode icon follows the map's day or night mode.
        Theme mapTheme = ThemeManager.get().getMapTheme();
        if (carMode) {
            carModeView.setImageDrawable(mapTheme.drawable(getContext(), R.drawable.theme_ic_map_head_up));
        } else {
            carModeView.setImageDrawable(mapTheme.drawable(getContext(), R.drawable.theme_ic_map_north_up));
        }
    }

    public void onTrafficEnabled(boolean enabled) {
        trafficView.setTrafficEnabled(enabled);
    }

    public interface OnActionListener {
        void onBackHomeClick();
        void onTrafficClick(boolean save);
        void onCarModeClick();
        void onReplanClick();
        void onZoominClick();
        void onZoomoutClick();
    }
}

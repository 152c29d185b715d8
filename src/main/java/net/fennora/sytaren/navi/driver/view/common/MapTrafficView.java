/*
 * Image toggle for a traffic on/off flag. The flag picks the open or closed icon from a theme, and
 * a tap flips it, updates the icon, then reports the new value to an optional listener.
 * setTrafficEnabled uses the theme manager's current map theme, while onThemeChanged uses the
 * theme it receives.
 */
package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class MapTrafficView extends AppCompatImageView implements OnThemeChangedListener {
    /**
     * Starts false, but no icon is set until setTrafficEnabled or onThemeChanged runs.
     */
    private boolean trafficEnabled;
    private OnActionListener actionListener;
    public MapTrafficView(Context context) {
        this(context, null);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        updateIcon(theme);
    }

    public MapTrafficView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only a tap notifies the listener; calling this directly does not.
     */
    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
        updateIcon(ThemeManager.get().getMapTheme());
    }

    public MapTrafficView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnSingleClickListener(0) {
            @Override
            public void onSingleClick(View v) {
                // The flag is flipped and the icon redrawn before the listener is called, so the
                // listener gets the new value: a tap while disabled reports true.
                setTrafficEnabled(!trafficEnabled);
                if (actionListener != null) {
                    actionListener.onTrafficClick(trafficEnabled);
                }
            }
        });
    }

    private void updateIcon(Theme theme) {
        if (trafficEnabled) {
            setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_map_traffic_open));
        } else {
            setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_map_traffic_close));
        }
    }

    public void setActionListener(OnActionListener l) {
        this.actionListener = l;
    }

    public interface OnActionListener {
        void onTrafficClick(boolean trafficEnabled);
    }
}

/*
 * Image button that passes each single click to an optional OnActionListener as onLocationClick,
 * and takes its icon from the theme given to onThemeChanged.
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

public class MapSingleLocationView extends AppCompatImageView implements OnThemeChangedListener {
    private OnActionListener actionListener;
    public MapSingleLocationView(Context context) {
        this(context, null);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // This class sets its image only here, from the theme passed in; it does not register
        // itself for theme changes.
        setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_map_location));
    }

    public MapSingleLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapSingleLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no listener set, a click does nothing.
                if (actionListener != null) {
                    actionListener.onLocationClick();
                }
            }
        });
    }

    public void setActionListener(OnActionListener l) {
        this.actionListener = l;
    }

    public interface OnActionListener {
        void onLocationClick();
    }
}

/*
 * Image button that shows the map's car-follow mode, with icons taken from the current map theme
 * on each call, and reports single-clicks to a listener.
 */
package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class CarModeImageView extends AppCompatImageView {
    private OnActionListener actionListener;

    public interface OnActionListener {
        void onCarModeClick();
    }


    public CarModeImageView(Context context) {
        this(context, null);
    }

    /**
     * Covers only the follow mode: isHeading true gives the head-up icon, false gives the north-up
     * icon.
     */
    public void onCarLock(boolean isHeading) {
        Theme mapTheme = ThemeManager.get().getMapTheme();

        if (isHeading) {
            setImageDrawable(mapTheme.drawable(getContext(), R.drawable.theme_ic_map_head_up));
        } else {
            setImageDrawable(mapTheme.drawable(getContext(), R.drawable.theme_ic_map_north_up));
        }
    }

    public void onCarUnLock() {
        setImageDrawable(ThemeManager.get().getMapTheme().drawable(getContext(), R.drawable.theme_ic_map_location));
    }

    /**
     * Example: (true, true) shows head-up, (true, false) shows north-up, and (false, either) shows
     * the location icon, because isHeading is ignored when the map is not followed.
     */
    public void onUpdateCarMode(boolean moveWithMap, boolean isHeading) {
        if (moveWithMap) {
            onCarLock(isHeading);
        } else {
            onCarUnLock();
        }
    }

    public CarModeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Clicks are ignored until a listener is set. No icon is set here, so the view shows none
     * until one of the update methods runs.
     */
    public CarModeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null != actionListener) {
                    actionListener.onCarModeClick();
                }
            }
        });
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }
}

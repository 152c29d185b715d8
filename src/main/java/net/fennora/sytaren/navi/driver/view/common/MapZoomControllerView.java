package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;

/**
 * The map's zoom buttons, "+" over "-"; a click goes to the action listener.
 */
public class MapZoomControllerView extends LinearLayout implements OnThemeChangedListener {
    private final TextView zoomInView;
    private final TextView zoomOutView;
    private OnActionListener actionListener;

    public MapZoomControllerView(Context context) {
        this(context, null);
    }

    public MapZoomControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapZoomControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        zoomInView = addButton(context, "+");
        zoomOutView = addButton(context, "-");
        zoomInView.setOnClickListener(new OnSingleClickListener(0) {
            @Override
            public void onSingleClick(View v) {
                if (actionListener != null) {
                    actionListener.onZoomInClick();
                }
            }
        });
        zoomOutView.setOnClickListener(new OnSingleClickListener(0) {
            @Override
            public void onSingleClick(View v) {
                if (actionListener != null) {
                    actionListener.onZoomOutClick();
                }
            }
        });
    }

    private TextView addButton(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(22);
        view.setGravity(Gravity.CENTER);
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size));
        return view;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        int background = theme.isMapNight() ? Color.rgb(0x2b, 0x33, 0x40) : Color.WHITE;
        int text = theme.isMapNight() ? Color.WHITE : Color.BLACK;
        zoomInView.setBackgroundColor(background);
        zoomOutView.setBackgroundColor(background);
        zoomInView.setTextColor(text);
        zoomOutView.setTextColor(text);
    }

    public void setActionListener(OnActionListener l) {
        this.actionListener = l;
    }

    public interface OnActionListener {
        void onZoomInClick();

        void onZoomOutClick();
    }
}

/*
 * Portrait counterpart of the route row: it shows one RouteData's strategy, time and distance, and
 * colors them from the current map theme rather than fixed colors. setChecked stores the flag and
 * then repaints through onThemeChanged, so one method serves both selection changes and theme
 * switches. Binding data takes the checked state from the route's recommend flag. A single-click
 * reports the bound route to the listener without changing the checked state itself.
 */
package net.fennora.sytaren.navi.driver.view.child;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.driver.bean.RouteData;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class RouteSelectPortItemView extends LinearLayout implements Checkable, OnThemeChangedListener {
    private View stateView;
    private CheckedTextView strategyView;
    private CheckedTextView timeView;
    private CheckedTextView distanceView;
    private boolean checked;
    private RouteData data;
    private OnActionListener actionListener;

    public interface OnActionListener {
        void onCheckedChange(RouteData route);
    }

    /**
     * The field must be written before repainting, because onThemeChanged reads it rather than
     * taking the state as a parameter.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        onThemeChanged(ThemeManager.get().getMapTheme());
    }

    /**
     * Any tag passed here must be a non-null RouteData, or the cast or setData's data access
     * throws.
     */
    @Override
    public void setTag(Object o) {
        super.setTag(o);
        setData((RouteData) o);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public RouteSelectPortItemView(Context context) {
        this(context, null);
    }

    public RouteSelectPortItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so the layout is inflated and the child views are looked
     * up once, before setData or setChecked can run.
     */
    public RouteSelectPortItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.inflate(context, R.layout.driver_route_select_child_port_item, this);
        stateView = findViewById(R.id.view_state);
        strategyView = (CheckedTextView) findViewById(R.id.tv_strategy);
        timeView = (CheckedTextView) findViewById(R.id.tv_time);
        distanceView = (CheckedTextView) findViewById(R.id.tv_distance);

        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionListener != null) {
                    actionListener.onCheckedChange(data);
                }
            }
        });
    }

    public void setData(RouteData data) {
        this.data = data;
        setChecked(data.isRecommend());
        strategyView.setText(data.getStrategyText());
        timeView.setText(data.getFormatTime());
        distanceView.setText(data.getFormatDistance());
    }

    public RouteData getData() {
        return data;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // Checked views all take the focus color. Unchecked, the state bar turns transparent, the
        // time text takes the main color, and strategy and distance take the secondary one.
        int focus = theme.color(R.color.C_Text_Focus);
        int main = theme.color(R.color.C_SysmodeText_Main);
        int scend = theme.color(R.color.C_SysmodeText_Scend);

        stateView.setBackgroundColor(checked ? focus : Color.TRANSPARENT);
        strategyView.setTextColor(checked ? focus : scend);
        timeView.setTextColor(checked ? focus : main);
        distanceView.setTextColor(checked ? focus : scend);
    }
}

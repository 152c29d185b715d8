/*
 * Row view for one route choice in the landscape route-select list. It inflates a state bar and
 * three text views, fills them from a RouteData, and paints them in a checked or unchecked scheme
 * of fixed hex colors. The route's recommend flag sets the checked state each time data is bound.
 * A single-click anywhere on the row reports the held RouteData to the listener; the checked state
 * is left for the caller to change.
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

public class RouteSelectLandItemView extends LinearLayout implements Checkable {
    private View stateView;
    private CheckedTextView strategyView;
    private CheckedTextView timeView;
    private CheckedTextView distanceView;
    private boolean checked;
    private RouteData data;
    private RouteSelectPortItemView.OnActionListener actionListener;

    public interface OnActionListener {
        void onCheckedChange(RouteData route);
    }

    /**
     * Colors come from the argument, so the field can be stored last. When checked, all four views
     * share one color. When unchecked, the bar turns white and the time text takes a darker gray
     * than the strategy and distance text.
     */
    @Override
    public void setChecked(boolean checked) {
        stateView.setBackgroundColor(checked ? Color.parseColor("#0B78E4") : Color.WHITE);
        strategyView.setTextColor(checked ? Color.parseColor("#0B78E4") : Color.parseColor("#8F8F8F"));
        timeView.setTextColor(checked ? Color.parseColor("#0B78E4") : Color.parseColor("#4B4B4B"));
        distanceView.setTextColor(checked ? Color.parseColor("#0B78E4") : Color.parseColor("#8F8F8F"));
        this.checked = checked;
    }

    /**
     * Binding through setTag routes the tag into setData, so any tag set here must be a non-null
     * RouteData, or the cast or the data access throws.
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

    public RouteSelectLandItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Does nothing until a listener is set, and passes null if no route was bound yet.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                actionListener.onCheckedChange(data);
            }
        }
    };

    private void init(Context context) {
        LinearLayout.inflate(context, R.layout.driver_route_select_child_land_item, this);
        stateView = findViewById(R.id.view_state);
        strategyView = (CheckedTextView) findViewById(R.id.tv_strategy);
        timeView = (CheckedTextView) findViewById(R.id.tv_time);
        distanceView = (CheckedTextView) findViewById(R.id.tv_distance);

        setOnClickListener(clickListener);
    }

    /**
     * Requires non-null data. Each call resets the checked state to the route's recommend flag,
     * overwriting any earlier setChecked.
     */
    public void setData(RouteData data) {
        this.data = data;
        setChecked(data.isRecommend());
        strategyView.setText(data.getStrategyText());
        timeView.setText(data.getFormatTime());
        distanceView.setText(data.getFormatDistance());
    }

    public RouteSelectLandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RouteSelectLandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RouteData getData() {
        return data;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setActionListener(RouteSelectPortItemView.OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

}

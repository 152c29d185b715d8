/*
 * Shows a battery level as up to five stacked icons inside a LinearLayout. The icons are looked up
 * after inflation, and setBatteryLevel first hides all five, then shows the first N in order.
 */
package com.lorrilin.flexiblescreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrilin.flexiblescreen.R;

public class BatteryView extends LinearLayout {

    /**
     * Null until onFinishInflate runs findIconViews, so hideAllIcons and setBatteryLevel need an
     * inflated layout that contains all five ids.
     */
    public ImageView batteryIcon1, batteryIcon2, batteryIcon3, batteryIcon4, batteryIcon5;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void hideAllIcons() {
        batteryIcon1.setVisibility(View.INVISIBLE);
        batteryIcon2.setVisibility(View.INVISIBLE);
        batteryIcon3.setVisibility(View.INVISIBLE);
        batteryIcon4.setVisibility(View.INVISIBLE);
        batteryIcon5.setVisibility(View.INVISIBLE);
    }

    /**
     * The layout XML must provide iv_battery_1 to iv_battery_5 as descendants of this view.
     */
    public final void findIconViews() {
        batteryIcon1 = (ImageView) findViewById(R.id.iv_battery_1);
        batteryIcon2 = (ImageView) findViewById(R.id.iv_battery_2);
        batteryIcon3 = (ImageView) findViewById(R.id.iv_battery_3);
        batteryIcon4 = (ImageView) findViewById(R.id.iv_battery_4);
        batteryIcon5 = (ImageView) findViewById(R.id.iv_battery_5);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findIconViews();
    }

    public void setBatteryLevel(int level) {
        // Each icon stands for 20 percent, rounded to the nearest icon. For example, level 50
        // gives 2.5, which rounds to 3 icons, and level 9 gives 0.45, which rounds to 0 icons.
        int div = Math.round((float) level / 20);
        // Hiding first means lower levels never leave extra icons showing from an earlier call.
        hideAllIcons();
        // A result of 0, a negative result, or one above 5 (level 110 or more) matches no case and
        // leaves all icons hidden.
        switch (div) {
            case 1:
                batteryIcon1.setVisibility(View.VISIBLE);
                break;
            case 2:
                batteryIcon1.setVisibility(View.VISIBLE);
                batteryIcon2.setVisibility(View.VISIBLE);
                break;
            case 3:
                batteryIcon1.setVisibility(View.VISIBLE);
                batteryIcon2.setVisibility(View.VISIBLE);
                batteryIcon3.setVisibility(View.VISIBLE);
                break;
            case 4:
                batteryIcon1.setVisibility(View.VISIBLE);
                batteryIcon2.setVisibility(View.VISIBLE);
                batteryIcon3.setVisibility(View.VISIBLE);
                batteryIcon4.setVisibility(View.VISIBLE);
                break;
            case 5:
                batteryIcon1.setVisibility(View.VISIBLE);
                batteryIcon2.setVisibility(View.VISIBLE);
                batteryIcon3.setVisibility(View.VISIBLE);
                batteryIcon4.setVisibility(View.VISIBLE);
                batteryIcon5.setVisibility(View.VISIBLE);
                break;
        }
    }

}

package com.velritra.run.intelligence.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

/**
 * 只选年月的日期选择器：隐藏日的滚轮
 */
public class MonthPicker extends DatePicker {

    public MonthPicker(Context context) {
        this(context, null);
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = dayId == 0 ? null : findViewById(dayId);
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }
}

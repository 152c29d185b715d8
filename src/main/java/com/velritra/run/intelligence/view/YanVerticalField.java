package com.velritra.run.intelligence.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 上下两行的信息项：上为名称（取布局的 android:text），下为值
 */
public class YanVerticalField extends LinearLayout {

    private final TextView titleView;
    private final TextView valueView;

    public YanVerticalField(Context context) {
        this(context, null);
    }

    public YanVerticalField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        valueView = new TextView(context);
        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            titleView.setText(textRes != 0 ? context.getString(textRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
        addView(titleView);
        addView(valueView);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}

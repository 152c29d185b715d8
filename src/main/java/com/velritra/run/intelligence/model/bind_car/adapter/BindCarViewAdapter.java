/*
 * Static helpers that fill TextViews with car-binding details, substituting fallback text.
 */
package com.velritra.run.intelligence.model.bind_car.adapter;

import android.widget.TextView;

import com.velritra.run.intelligence.model.util.StringUtils;

public class BindCarViewAdapter {
    /**
     * Falls back to defaultStr, then to the fixed placeholder when both are empty.
     */
    public static void setBindCarDetailVi(TextView view, String string, String defaultStr) {
        if (StringUtils.isNotEmptyString(string)) {
            view.setText(string);
        } else {
            view.setText(StringUtils.isNotEmptyString(defaultStr) ? defaultStr : "暂无");
        }
    }

    /**
     * Only emptiness of type matters; any non-empty value picks the first label.
     */
    public static void setBindCarDetailViTitleSerial(TextView view, String type) {
        if (StringUtils.isNotEmptyString(type)) {
            view.setText("序列号");
        } else {
            view.setText("车架号");
        }
    }
}

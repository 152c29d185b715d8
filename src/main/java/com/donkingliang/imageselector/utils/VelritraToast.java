/*
 * Shows a toast whose view is inflated from R.layout.dialog_toast, with the given text put into
 * its tv_toast view and the toast placed at the screen center, shifted by 12 and 20 pixels on the
 * X and Y axes. Both static overloads run the same steps; one takes the duration from the caller
 * and the other always uses 0.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.donkingliang.imageselector.R;

public class VelritraToast {

    /**
     * 显示自定义样式的Toast，可指定显示时长
     * @param activity
     * @param content
     * @param duration
     */
    public static void show(Activity activity, String content, int duration) {
        // A new Toast and a new inflated view are made on every call, so nothing is shared or kept
        // between calls.
        android.widget.Toast toast = new android.widget.Toast(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_toast,null);

        TextView tv_toast = view.findViewById(R.id.tv_toast);
        tv_toast.setText(content);

        //toast显示的位置，Gravity.CENTER 表示在页面的中部，剩下两个数字表示的是在X轴和Y轴的偏移量。
        toast.setGravity(Gravity.CENTER, 12, 20);
        //显示的时长
        toast.setDuration(duration);
        // The custom view replaces the default toast layout, so the text set above is what
        // appears.
        toast.setView(view);
        //内容显示toast显示
        toast.show();
    }

    /**
     * 显示自定义样式的Toast，使用短时长
     * @param activity
     * @param content
     */
    public static void show(Activity activity, String content) {
        // Same steps as the overload above; only the fixed duration differs.
        android.widget.Toast toast = new android.widget.Toast(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_toast,null);

        TextView tv_toast = view.findViewById(R.id.tv_toast);
        tv_toast.setText(content);

        //toast显示的位置，Gravity.CENTER 表示在页面的中部，剩下两个数字表示的是在X轴和Y轴的偏移量。
        toast.setGravity(Gravity.CENTER, 12, 20);
        //0 即 Toast.LENGTH_SHORT，表示显示的时长
        toast.setDuration(0);
        toast.setView(view);
        //内容显示toast显示
        toast.show();
    }
}

/*
 * Shows messages in custom toast layouts. Each method inflates a layout from the activity, puts
 * the text into its tv_toast view, and sets gravity, duration and view before show. The methods
 * differ only in layout, duration and position.
 */
package com.velritra.run.intelligence.model.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velritra.run.intelligence.R;

/**
 * @describe Toast封装
 */

public class VelritraToast {
    /**
     * showTime goes straight to setDuration, so callers pass Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void show(Activity activity, String content,int showTime) {
        Toast toast = new Toast(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_toast, null);
        TextView textView = view.findViewById(R.id.tv_toast);

        textView.setText(content);
        // The 12 and 20 pixel offsets apply relative to the centred position.
        toast.setGravity(Gravity.CENTER,12,20);
        toast.setDuration(showTime);
        toast.setView(view);
        toast.show();
    }


    public static void show(Activity activity, String content) {
        Toast toast = new Toast(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_toast, null);
        TextView textView = view.findViewById(R.id.tv_toast);

        textView.setText(content);
        toast.setGravity(Gravity.CENTER,12,20);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
    /**
     * Same as the short show but with the success layout, which must also contain tv_toast.
     */
    public static void commitSuccShow(Activity activity, String content) {
        Toast toast = new Toast(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_toast_succ, null);
        TextView textView = view.findViewById(R.id.tv_toast);

        textView.setText(content);
        toast.setGravity(Gravity.CENTER,12,20);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


    public static void qgjAddKeyExceedShow(Activity activity, String content) {
        Toast toast = new Toast(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_exceed_toast_succ, null);
        TextView textView = view.findViewById(R.id.tv_toast);

        textView.setText(content);
        // Anchored to the top edge and pushed 480 pixels down, unlike the centred toasts.
        toast.setGravity(Gravity.TOP,0,480);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

}

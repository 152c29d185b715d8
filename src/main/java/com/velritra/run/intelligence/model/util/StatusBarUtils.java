package com.velritra.run.intelligence.model.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.renlatec.util.StatusBarUtil;

/**
 * 状态栏：透明、字体深浅，标题栏让出状态栏的高度
 */
public class StatusBarUtils {

    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public static void setStatusTransparent(Activity activity) {
        StatusBarUtil.setStatusTransparent(activity);
    }

    public static void setStatusFont(Activity activity, boolean dark) {
        StatusBarUtil.setStatusFont(activity, dark);
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 标题栏高度设为 heightDp 加状态栏高度，内容下移状态栏高度
     */
    public StatusBarUtils setTitleBarHeight(View titleBar, float heightDp) {
        int statusBarHeight = getStatusBarHeight(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params != null) {
            params.height = (int) (heightDp * density + 0.5f) + statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), statusBarHeight, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        return this;
    }
}

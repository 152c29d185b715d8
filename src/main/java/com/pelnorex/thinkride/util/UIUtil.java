package com.pelnorex.thinkride.util;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 界面字体工具
 */
public class UIUtil {

    /**
     * 对弹窗等根布局统一字体
     */
    public static void applyRootFont(View root) {
        doApplyFont(root);
    }

    /**
     * 遍历 view 树，文字控件统一使用应用字体，保留各自的粗体/斜体样式
     */
    public static void doApplyFont(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            int style = current == null ? Typeface.NORMAL : current.getStyle();
            textView.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                doApplyFont(group.getChildAt(i));
            }
        }
    }
}

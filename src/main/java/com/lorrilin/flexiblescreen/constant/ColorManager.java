/*
 * Holds a fixed palette of fourteen ARGB colors and a white default, and hands them out either as
 * a new list or as one random pick.
 */
package com.lorrilin.flexiblescreen.constant;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColorManager {

    public static final int DEF_FLEX_COLOR = 0xFFFFFFFF;

    /**
     * Color.parseColor runs while the class loads, so a badly formed hex string here would make
     * class initialisation fail.
     */
    public static final int[] COLORS = new int[]{0xFFFFFFFF, Color.parseColor("#CCFF00"), Color.parseColor("#00FFFF"),
            Color.GREEN, Color.parseColor("#99FFFF"), Color.parseColor("#FF6699"), Color.BLUE,
            Color.YELLOW, Color.parseColor("#990000"), Color.parseColor("#CC00FF"),
            Color.parseColor("#CC0000"), Color.MAGENTA, Color.RED, Color.parseColor("#FF6600")};

    /**
     * Builds a new ArrayList on each call, so callers can change it without touching COLORS.
     */
    public static final List<Integer> getColorList() {
        List<Integer> list = new ArrayList<>();
        for (int color : COLORS) {
            list.add(color);
        }
        return list;
    }

    /**
     * 获取随机色
     */
    public static final int getRandomColor() {
        int max = COLORS.length;
        // nextInt(14) returns 0 to 13, which covers every index of COLORS.
        return COLORS[new Random().nextInt(max)];
    }


}

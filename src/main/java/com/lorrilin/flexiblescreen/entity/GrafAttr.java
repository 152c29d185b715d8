/*
 * Holds the brush settings for the doodle feature: a stroke level and a colour. clone returns an
 * independent copy.
 */
package com.lorrilin.flexiblescreen.entity;

import android.graphics.Color;

/**
 * 涂鸦功能,画笔的实体类
 */

public class GrafAttr implements Cloneable {

    /**
     * Defaults to level 1 with a white brush when the no-argument constructor is used.
     */
    public int brushLevel = 1;

    public int brushColor = Color.WHITE;

    @Override
    public String toString() {
        return "GrafAttr{" +
                "brushPoint=" + brushLevel +
                ", brushColor=" + brushColor +
                '}';
    }

    public GrafAttr() {
    }

    public GrafAttr(int brushLevel, int brushColor) {
        this.brushLevel = brushLevel;
        this.brushColor = brushColor;
    }

    /**
     * Both fields are ints, so this copy shares no state with the original.
     */
    @Override
    public GrafAttr clone() {
        return new GrafAttr(brushLevel, brushColor);
    }

    public int getBrushColor() {
        return brushColor;
    }

    public int getBrushLevel() {
        return brushLevel;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public void setBrushLevel(int brushLevel) {
        this.brushLevel = brushLevel;
    }
}

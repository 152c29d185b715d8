/*
 * Parses a width*height string into integer width and height fields.
 */
package com.lorrilin.flexiblescreen.entity;

public class ScreenSize {
    public int height;
    public int width;

    /**
     * @param screenSize 形如 "宽*高" 的字符串
     */
    public ScreenSize(String screenSize) {
        // The star is escaped because split takes a regex. "320*172" gives width 320 and height
        // 172. Any other number of parts leaves both at 0, and non-numeric parts make parseInt
        // throw.
        String[] size = screenSize.split("\\*");
        if (size.length == 2) {
            width = Integer.parseInt(size[0]);
            height = Integer.parseInt(size[1]);
        }
    }

    @Override
    public String toString() {
        return "ScreenSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

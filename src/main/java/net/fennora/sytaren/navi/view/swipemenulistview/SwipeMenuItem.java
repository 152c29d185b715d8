package net.fennora.sytaren.navi.view.swipemenulistview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One action of a SwipeMenu: its cell's width and background, and its icon and/or title.
 */
public class SwipeMenuItem {
    private Drawable background;
    private Drawable icon;
    private String title;
    private int titleColor = Color.WHITE;
    private int titleSize = 16;
    private int width;

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

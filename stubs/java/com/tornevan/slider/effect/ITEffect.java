/*
 * Stand-in for the NiftySlider library's icon effect (renamed com.tornevan.slider.effect): an icon
 * drawn at the start of the slider, with its size and the gap after it.
 */
package com.tornevan.slider.effect;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.tornevan.slider.NiftySlider;

public class ITEffect {

    private final NiftySlider slider;
    private Drawable startIcon;
    private int startIconSize;
    private int startPadding;

    public ITEffect(NiftySlider slider) {
        this.slider = slider;
    }

    public Drawable getStartIcon() {
        return startIcon;
    }

    public void setStartIcon(Drawable startIcon) {
        this.startIcon = startIcon;
        slider.invalidate();
    }

    public int getStartIconSize() {
        return startIconSize;
    }

    public void setStartIconSize(int startIconSize) {
        this.startIconSize = startIconSize;
        slider.invalidate();
    }

    public int getStartPadding() {
        return startPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
        slider.invalidate();
    }

    public int getStartOffset() {
        return startIcon == null ? 0 : startIconSize + startPadding;
    }

    public void drawStart(Canvas canvas, int left, int height) {
        if (startIcon == null) {
            return;
        }
        int top = (height - startIconSize) / 2;
        startIcon.setBounds(left, top, left + startIconSize, top + startIconSize);
        startIcon.draw(canvas);
    }
}

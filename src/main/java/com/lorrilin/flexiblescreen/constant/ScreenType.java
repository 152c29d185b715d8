/*
 * Lists the supported screen sizes with their text limits, bold and battery flags, a delay and a
 * font height. Enum constants are single shared instances, so the setters change the values seen
 * by every user of that constant for the rest of the process. getMaxTextLength picks the English
 * or the other limit from the locale of the running activity.
 */
package com.lorrilin.flexiblescreen.constant;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;

public enum ScreenType {

    /**
     * Arguments in order: width, height, animMax, bold, battery, delay, fontHeight, animMaxEn.
     * animMaxEn is 90 for every size.
     */
    SCREEN32x16(32,16,20,true,true,1,16,90),
    SCREEN64x64(64,64,25,false,false,20,48,90),
    SCREEN156x32(156,32,15,false,false,20,32,90),
    SCREEN64x32(64,32,25,false,false,20,32,90);

    ScreenType(int width, int height, int animMax, boolean bold, boolean battery, int delay, int fontHeight,
               int animMaxEn){
        this.width = width;
        this.height = height;
        this.animMax = animMax;
        this.bold = bold;
        this.battery = battery;
        this.delay = delay;
        this.fontHeight = fontHeight;
        this.animMaxEn = animMaxEn;
    }

    private int width;
    private int height;
    private int animMax;
    private boolean bold;
    private boolean battery;
    private int delay;
    private int fontHeight;
    private int animMaxEn;

 /**
  * Needs FlexScreenComponent.getPageAction() to supply a running activity, and reads its locale on
  * each call; for example, SCREEN64x64 gives 90 in English and 25 otherwise.
  */
 public  int getMaxTextLength() {
        if (LocaleUtils.isEnglishLocale(FlexScreenComponent.getPageAction().getRunningActivity())) {
            return animMaxEn;
        } else {
            return animMax;
        }
    }

    /**
     * Joins width and height with an asterisk, for example 156*32.
     */
    public String getSize() {
        return width + "*" + height;
    }

    public int getAnimMax() {
        return animMax;
    }

    public int getAnimMaxEn() {
        return animMaxEn;
    }

    public int getDelay() {
        return delay;
    }

    public int getFontHeight() {
        return fontHeight;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isBattery() {
        return battery;
    }

    public boolean isBold() {
        return bold;
    }

    /**
     * Changes the shared constant itself, not a copy.
     */
    public void setAnimMax(int max) {
        this.animMax = max;
    }

    public void setAnimMaxEn(int maxEn) {
        this.animMaxEn = maxEn;
    }

    public void setBattery(boolean b) {
        this.battery = b;
    }

    public void setBold(boolean b) {
        this.bold = b;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setFontHeight(int height) {
        this.fontHeight = height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}

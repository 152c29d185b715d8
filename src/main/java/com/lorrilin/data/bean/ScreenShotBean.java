/*
 * Pairs a bitmap with the latitude and longitude of its center. The bitmap is set only in the
 * constructor and has no setter, while both coordinates can be changed later.
 */
package com.lorrilin.data.bean;

import android.graphics.Bitmap;

public class ScreenShotBean {
    private Bitmap bitmap;
    private double centerLat;
    private double centerLng;

    public ScreenShotBean(Bitmap bitmap,double centerLat,double centerLng){
        this.bitmap = bitmap;
        this.centerLat = centerLat;
        this.centerLng = centerLng;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public void setCenterLng(double centerLng) {
        this.centerLng = centerLng;
    }
}

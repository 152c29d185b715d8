/*
 * Carries one event as a type code, a path, a Bitmap and a spacewarn value. The constructor fills
 * every field, and setters can replace them later. Nothing here checks the values, so any int and
 * a null path or Bitmap are kept as given.
 */
package com.renmelor.tailingdvrsdk.bean;

import android.graphics.Bitmap;

public class MessageEvent {
    private int type;
    private String path;
    private Bitmap bitmap;
    private int spacewarn;


    public MessageEvent(String path, int type, Bitmap bitmap,int spacewarn) {
        this.path = path;
        this.type = type;
        this.bitmap = bitmap;
        this.spacewarn = spacewarn;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }

    public int getSpacewarn() {
        return spacewarn;
    }

    public int getType() {
        return type;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSpacewarn(int spacewarn) {
        this.spacewarn = spacewarn;
    }

    public void setType(int type) {
        this.type = type;
    }
}

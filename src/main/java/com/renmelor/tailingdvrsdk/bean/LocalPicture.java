/*
 * Holds a picture stored on the device: its name, path, size and an already decoded Bitmap, all
 * set through setters. Unlike Picture it keeps a Bitmap and is not Serializable, so it can't be
 * passed where a Serializable is required.
 */
package com.renmelor.tailingdvrsdk.bean;

import android.graphics.Bitmap;

public class LocalPicture {
    private String pictureName;
    private Bitmap bitmap;
    private String picturePath;
    private long pictureLength;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getPictureLength() {
        return pictureLength;
    }

    public String getPictureName() {
        return pictureName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPictureLength(long pictureLength) {
        this.pictureLength = pictureLength;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}

/*
 * Serializable record of a picture's name and length, filled through setters; with no constructor
 * arguments, both start as null and 0.
 */
package com.renmelor.tailingdvrsdk.bean;

import java.io.Serializable;

public class Picture implements Serializable {
    private String pictureName;
    private long pictureLength;

    public long getPictureLength() {
        return pictureLength;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureLength(long pictureLength) {
        this.pictureLength = pictureLength;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }
}

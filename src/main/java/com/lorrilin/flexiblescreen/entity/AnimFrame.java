/*
 * Represents one animation frame as either an image path or a text-rendered bitmap, with an
 * optional high-definition bitmap. isValid checks whichever field the type says is meaningful.
 * clone makes a new frame that shares the same Bitmap objects.
 */
package com.lorrilin.flexiblescreen.entity;

import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * 单帧动画
 */
public class AnimFrame implements Cloneable {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_TEXT = 1;

    //类型
    public int type;

    //图片路径
    public String path;

    public Bitmap bitmap;

    public Bitmap hdBitmap;

    /**
     * Builds a TYPE_TEXT frame with an empty path, so isValid depends only on bitmap being
     * non-null.
     */
    public AnimFrame(Bitmap bitmap, Bitmap hdBitmap) {
        this(TYPE_TEXT, "", bitmap, hdBitmap);
    }

    @Override
    public String toString() {
        return "AnimFrame{" +
                "type=" + type +
                ", path='" + path + '\'' +
                ", bitmap=" + bitmap +
                ", hdbitmap=" + hdBitmap +
                '}';
    }

    public AnimFrame(int type, String path, Bitmap bitmap, Bitmap hdBitmap) {
        this.type = type;
        this.path = path;
        this.bitmap = bitmap;
        this.hdBitmap = hdBitmap;
    }

    /**
     * The copy is shallow. Both frames point to the same Bitmap instances, so recycling one
     * frame's bitmap affects the other.
     */
    @Override
    public AnimFrame clone() {
        return new AnimFrame(type, path, bitmap, hdBitmap);
    }

    /**
     * 检测内容是否有效
     */
    public boolean isValid() {
        // For an image frame only a non-empty path counts, and the bitmaps are ignored. For a text
        // frame only bitmap counts, and hdBitmap is not checked. Any other type value is invalid.
        if (type == TYPE_IMAGE) {
            return !TextUtils.isEmpty(path);
        } else if (type == TYPE_TEXT) {
            return bitmap != null;
        }
        return false;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getHdBitmap() {
        return hdBitmap;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setHdBitmap(Bitmap hdBitmap) {
        this.hdBitmap = hdBitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}

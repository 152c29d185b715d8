/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * One lane of the lane guidance: its picture and the picture's resource name.
 */
package com.baidu.navisdk.adapter.struct;

import android.graphics.drawable.Drawable;

public class BNavLineItem {

    private final String resName;
    private final Drawable drawable;

    public BNavLineItem(String resName, Drawable drawable) {
        this.resName = resName;
        this.drawable = drawable;
    }

    public String getResName() {
        return resName;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}

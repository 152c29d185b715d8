/*
 * Holds a copy of one lane item from the navigation SDK: its resource name and its drawable, both
 * replaceable later through setters.
 */
package net.sytaren.baidumap.model;

import android.graphics.drawable.Drawable;

import com.baidu.navisdk.adapter.struct.BNavLineItem;

public class BNavLineInfo {

    private Drawable drawable;
    private String resName;

    public BNavLineInfo(BNavLineItem iteam) {
        this.resName = iteam.getResName();
        // Makes a new drawable from the SDK drawable's constant state, so this object owns its own
        // instance; a null item, drawable or state throws a NullPointerException.
        this.drawable = iteam.getDrawable().getConstantState().newDrawable();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getResName() {
        return resName;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }
}

/*
 * Subclass of the SDK's NextTurnTipView whose recycleResource clears the displayed image and
 * resets the parent's private last-icon-type field through reflection.
 */
package com.lorrilin.map.gaode.ui.projection.view;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.navi.view.NextTurnTipView;

import java.lang.reflect.Field;

/**
 * 回收资源时清空图片并重置上次的转向图标类型
 */
public class FixNextTurnTipView extends NextTurnTipView {


    public FixNextTurnTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FixNextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixNextTurnTipView(Context context) {
        super(context);
    }


    @Override
    public void recycleResource() {

        setImageBitmap(null);

        //通过反射重置父类私有字段
        try {
            // The field is looked up on NextTurnTipView, because getDeclaredField called on the
            // subclass does not see inherited private fields. If the lookup fails, the error is
            // only printed and the image stays cleared.
            Field field = NextTurnTipView.class.getDeclaredField("mLastIconType");
            field.setAccessible(true);
            try {
                field.set(this, -1L);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }
}

/*
 * ViewPager whose height, when the SDK config enables adaptive height, is set to that of the
 * tallest child currently attached; otherwise measuring is left to the parent class.
 */
package com.cytefen.thinkride.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import unnamed.SqSdkImpl;

public class CustomViewPager extends QMUIViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度跟随已加载页面中最高的内容
        if (SqSdkImpl.getSdkConfig().isAdaptiveHeight()) {
            // Each child is measured at the pager's width spec with unbounded height, and the
            // maximum becomes an exact height; with no children the height is 0.
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

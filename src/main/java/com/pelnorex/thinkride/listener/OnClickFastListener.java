/*
 * Click listener that forwards a click to click() only when at least 1000 ms have passed since the
 * last forwarded click on this same instance.
 */
package com.pelnorex.thinkride.listener;

import android.view.View;

/**
 * Description: 防抖动按钮，1s内防止多次点击
 */
public abstract class OnClickFastListener implements View.OnClickListener {

    private long click = 0;

    @Override
    public final void onClick(View v) {
        if (System.currentTimeMillis() - click < 1000) {
            return;
        }
        // Only forwarded clicks reset the timer. For taps at 0, 900 and 1800 ms, the first is
        // forwarded, 900 is dropped (900 < 1000), and 1800 is forwarded (1800 - 0 >= 1000).
        click = System.currentTimeMillis();
        click(v);

    }

    public abstract void click(View view);
}

/*
 * Draws its text range without an underline by clearing the paint's underline flag instead of
 * setting it.
 */
package com.velritra.run.intelligence.model.login.activity;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * SpannableString 设置去掉下划线
 *
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}

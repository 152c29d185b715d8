/*
 * TextWatcher adapter that, on every text change, reports the whole current text and whether it is
 * empty; the before and after callbacks do nothing.
 */
package com.pelnorex.thinkride.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * @desc: 文本框是否为空
 */
public abstract class TextEmptyListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null CharSequence stays null. TextUtils.isEmpty treats null and "" alike, so
        // subclasses get isEmpty true while text may be null.
        String input = null;
        if (s != null) {
            input = s.toString();
        }
        onInputTextChanged(TextUtils.isEmpty(input), input);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public abstract void onInputTextChanged(boolean isEmpty, String text);
}

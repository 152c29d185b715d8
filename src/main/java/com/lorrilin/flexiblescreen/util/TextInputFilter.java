/*
 * Edit-text input filter that accepts letters, digits and spaces outright. It otherwise accepts
 * text only when every character is a CJK ideograph, none is in the excluded set, and each has
 * glyph data in FontParser. It follows the InputFilter contract: null keeps the proposed text and
 * "" drops it.
 */
package com.lorrilin.flexiblescreen.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.pelnorex.thinkride.util.LogWrapper;

public class TextInputFilter implements InputFilter {
    /**
     * Each character of this string is banned on its own, since containsExcludedChar checks
     * one-character substrings against it.
     */
    public String excludedChars = "";
    public FontParser fontParser;

    public TextInputFilter(Context context, String excludedChars) {
        fontParser = new FontParser(context);
        this.excludedChars = excludedChars;
        LogWrapper.e("TextInputFilter", "=====>>> " + excludedChars.length() + " - " + excludedChars);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        String c = source.toString();
        LogWrapper.e("TextInputFilter", "输入内容::" + c);
        // An empty source passes isLetterOrDigit, so deletions always go through.
        if (PatternUtil.isLetterOrDigit(c)) {
            LogWrapper.e("TextInputFilter", "isAscii==>>::" + c);
            return null;
        }
        boolean isExcludedChars = containsExcludedChar(c);
        boolean isGB2312Chinese = PatternUtil.isGB2312Chinese(c);
        LogWrapper.e("TextInputFilter", "isGB2312Chinese==>>::" + isExcludedChars + " - " +
                isGB2312Chinese);
        if (!isExcludedChars) {//不包含屏蔽字符
            if (isGB2312Chinese) {
                if (allCharsInFont(c)) {//字库包含字符
                    return null;
                }
            }
        }
        // Rejects by replacing the inserted text with nothing. Mixed input such as "a中" is dropped
        // whole, because it fails both the letter check and the ideograph check.
        return "";
    }

    public final boolean containsExcludedChar(String s) {
        for (int i = 0; i < s.length(); i++) {
            String tmp = s.substring(i, i + 1);
            if (excludedChars.contains(tmp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first character without font data.
     */
    public final boolean allCharsInFont(String s) {
        for (int i = 0; i < s.length(); i++) {
            String tmp = s.substring(i, i + 1);
            if (!fontParser.hasTextData(tmp)) {
                return false;
            }
        }
        return true;
    }

}

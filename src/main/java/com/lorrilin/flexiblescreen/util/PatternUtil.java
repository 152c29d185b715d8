/*
 * Validates text by character class: printable ASCII, CJK ideographs, letters, digits, spaces, a
 * fixed punctuation set, and CJK-related Unicode blocks. Each method is a stateless static check
 * that walks the string one UTF-16 index at a time and usually stops at the first character that
 * fails. The empty string gives true for the ASCII, ASCII-or-Chinese and letter checks, but false
 * for isGB2312Chinese and isTraditionalChinese.
 */
package com.lorrilin.flexiblescreen.util;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Pattern;

public class PatternUtil {

    public static boolean isAscii(String s) {
        // n is always reset to 1, so the loop moves one char at a time. A surrogate pair is
        // therefore read as a full code point and then as its low surrogate, and both fall outside
        // 32..126.
        for (int i = 0, n = 0; i < s.length(); i += n) {
            n = 1;
            int cp = s.codePointAt(i);
            // Space (32) through tilde (126) pass. For example, a tab (9) or DEL (127) returns
            // false.
            if (cp < 32 || cp > 126) {
                return false;
            }
        }
        return true;
    }

    //ASCII表中可以看到很多不可见字符  范围（0-32，127），33-126位可显示字符
    public static boolean isAsciiOrChinese(String ch) {
        for (int i = 0; i < ch.length(); i++) {
            int cr = ch.codePointAt(i);
            LogWrapper.e("PatternUtil", "ch=====>>> " + ch + " - " + cr + " - " + ch.charAt(i));
            boolean isAscii = cr >= 32 && cr <= 126;
            // 19968..40959 is 0x4E00..0x9FFF, the basic CJK unified ideograph range.
            boolean isChinese = cr >= 19968 && cr <= 40959;
            if (!(isAscii || isChinese)) return false;
        }
        return true;
    }

    /**
     * 判断是否是汉字，不包含汉字标点符号
     *
     * @param str ch
     * @return 是汉字返回true
     */
    public static boolean isGB2312Chinese(String str) {

        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            LogWrapper.e("PatternUtil", "=========>>> " + ch + " - " + str.codePointAt(i));
            // A character must pass both tests. It must sit in the CJK Unified Ideographs block
            // and also in 0x4E00..0x9FA5, so ideographs in that block above 0x9FA5 are rejected.
            if (!(UnicodeBlock.of(ch) == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)) {
                return false;
            }
            if (ch < 0x4E00 || ch > 0x9FA5) {
                return false;
            }
        }
        return true;
    }

    /**
     * 只能输入字母、数字和空格
     *
     * @param str ch
     */
    public static boolean isLetterOrDigit(String str) {
        // Each one-character substring is matched on its own. The + quantifier therefore only ever
        // sees one character, and a space is let through by the second pattern.
        String regex = "^[a-zA-Z0-9]+$";
        String regex1 = " ";
        String s;
        for (int i = 0; i < str.length(); i++) {
            s = str.substring(i, i + 1);
            if (!Pattern.matches(regex, s)) {
                if (!Pattern.matches(regex1, s)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 只能输入字母及空格
     *
     * @param str ch
     */
    public static boolean isMatchLetter(String str) {
        if (str == null) {
            return false;
        } else {
            // Spaces are removed before checking. An all-space string becomes empty, skips the
            // loop and returns true.
            str = str.replace(" ", "");
        }
        String regex = "^[a-zA-Z]+$";
        String s;
        for (int i = 0; i < str.length(); i++) {
            s = str.substring(i, i + 1);
            if (!Pattern.matches(regex, s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否是标点符号
     *
     * @param str ch
     */
    public static boolean isPunctuation(String str) {
        String regex = "[=,.?!@#$%^&*()_+:\"<>/\\[\\]\\`~——，。、《》？；’：“【】、{}|·！￥…（）-]";
        // Pattern.matches needs the whole input to match, and the class has no quantifier. So only
        // a single character from the set matches, and "!!" returns false.
        return Pattern.matches(regex, str);
    }

    /**
     * 判断是否是繁体字
     *
     * @param str ch
     * @return true表示是繁体字
     */
    public static boolean isTraditionalChinese(String str) {
        // Returns true as soon as any one character falls in one of the listed CJK blocks,
        // including symbols and radicals. The other characters are never checked.
        for (int i = 0; i < str.length(); i++) {
            UnicodeBlock ub = UnicodeBlock.of(str.charAt(i));

            if(ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub ==
                    UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                    || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.CJK_RADICALS_SUPPLEMENT ||
                    ub == UnicodeBlock.KANGXI_RADICALS || ub == UnicodeBlock.IDEOGRAPHIC_DESCRIPTION_CHARACTERS){
                return true;
            }
        }
        return false;
    }
}

/*
 * Android InputFilter that keeps only characters from enabled categories and caps the total
 * length. flags selects categories by bit: 1 for CJK and punctuation blocks, 2 for ASCII letters,
 * 4 for ASCII digits, 8 for printable ASCII and 0x10 for the extraFilters matchers. A character is
 * kept if any enabled test accepts it. filter rejects everything when the untouched text already
 * fills maxLength; otherwise it collects the accepted characters and trims them to fit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.List;

public class CharCategoryInputFilter implements InputFilter {
    /**
     * Default 0xff sets all five category bits, so every category is tested, including
     * extraFilters when it is set.
     */
    public int flags = 0xff;
    /**
     * Zero or below disables the length cap.
     */
    public int maxLength = -1;
    public List<CharMatcher> extraFilters;
    /**
     * 是否为中日韩文字或标点
     */
    public static boolean isCjk(char ch) {
        // The block test is per char, so a supplementary character arrives as two surrogate
        // halves; those lie in surrogate blocks and are not matched.
        if (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }
    /**
     * 是否为可打印ASCII字符（不含空格）
     */
    public static boolean isPrintableAscii(char c) {
        // Starting at 0x21 excludes the space (0x20), and ending at 0x7e excludes DEL.
        final int asciiFirst = 0x21;
        final int asciiLast = 0x7e;  // included
        return (asciiFirst <= c && c <= asciiLast);
    }
    /**
     * 是否为字母（大小写）
     */
    public static boolean isLetter(char c) {
        return ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z');
    }
    /**
     * 是否为数字
     */
    public static boolean isDigit(char c) {
        final int digitFirst = 0x30;
        final int digitLast = 0x39;  // included
        return (digitFirst <= c && c <= digitLast);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Length dest will have once the replaced range dstart..dend is removed; e.g. length 10
        // replacing 2 characters gives 8.
        int destLengthAfterDelete = dest.length() - (dend - dstart);
        if (maxLength > 0 && destLengthAfterDelete >= maxLength) {
            // 不让输入
            return "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = start; i < end; i++) {
            char type = source.charAt(i);
            boolean isInput = false;
            if ((flags & 1) == 1) isInput = isCjk(type);
            if ((flags & 2) == 2) isInput = isLetter(type) || isInput;
            if ((flags & 4) == 4) isInput = isDigit(type) || isInput;
            if ((flags & 8) == 8) isInput = isPrintableAscii(type) || isInput;
            if (extraFilters != null && (flags & 0x10) == 0x10) {
                for (CharMatcher matcher : extraFilters) {
                    // The matcher is called before the OR, so every matcher runs for each
                    // character even after one has accepted it.
                    isInput = matcher.matches(source, type, i, dest, dstart, dend) || isInput;
                }
            }
            if (isInput) {
                builder.append(type);
            }
        }
        // Trims the kept characters so the result fits; with maxLength 10, 8 remaining and 5 kept,
        // everything from index 2 is deleted, leaving 2.
        if (maxLength > 0 && (builder.length() + destLengthAfterDelete > maxLength)) {
            builder.delete(maxLength - destLengthAfterDelete, builder.length());
        }
        // This is always a new builder filled with plain chars, even when every character passed,
        // so spans on source are not carried into the edit.
        return builder;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public interface CharMatcher {
        boolean matches(CharSequence source, char type, int start, Spanned dest, int dstart, int dend);
    }
}

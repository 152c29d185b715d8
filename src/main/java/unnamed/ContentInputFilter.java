/*
 * Android InputFilter that keeps typed text when PatternUtil classes it as letters or digits,
 * punctuation or GB2312 Chinese, or when it holds any character from allowedChars, and drops it
 * otherwise.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.util.PatternUtil;

public class ContentInputFilter implements InputFilter {
    public static final String TAG = "h8";
    public String allowedChars;

    public ContentInputFilter(String chars) {
        this.allowedChars = chars;
    }

    /**
     * Returns true at the first single-character substring of str found in allowedChars, and false
     * for an empty str.
     */
    public final boolean containsAllowedChar(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (allowedChars.contains(str.substring(i, i + 1))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String content = source.toString();
        LogWrapper.e(TAG, "输入内容::" + content);
        if (PatternUtil.isLetterOrDigit(content) || PatternUtil.isPunctuation(content)) {
            LogWrapper.e(TAG, "isAscii==>>::" + content);
            // Per the InputFilter contract, returning null keeps the inserted source as typed.
            return null;
        } else {
            boolean checked = containsAllowedChar(content);
            boolean isGB2312Chinese = PatternUtil.isGB2312Chinese(content);
            LogWrapper.e(TAG, "isGB2312Chinese==>>::" + isGB2312Chinese);
            if (isGB2312Chinese || checked) {
                return null;
            } else {//非法
                // Returning the empty string replaces the inserted source with nothing.
                return "";
            }
        }
    }
}

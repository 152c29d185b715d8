package net.fennora.sytaren.common.utils;

/**
 * Text made ready to be spoken: digit runs that are numbers to read one by one (phone numbers,
 * plates) get the Chinese reading of each digit, and "1" is read "幺" in them.
 */
public final class SpeechTextUtils {
    private static final char[] DIGITS = {'零', '幺', '二', '三', '四', '五', '六', '七', '八', '九'};

    private SpeechTextUtils() {
    }

    /** Spells out digit runs of five or more (read one by one); shorter numbers are left to the voice. */
    public static String replaceSpecialOtherNumber(String text) {
        if (text == null || text.isEmpty()) return text;
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                int j = i;
                while (j < text.length() && Character.isDigit(text.charAt(j)) && text.charAt(j) <= '9') j++;
                if (j - i >= 5) {
                    for (int k = i; k < j; k++) out.append(DIGITS[text.charAt(k) - '0']);
                } else {
                    out.append(text, i, j);
                }
                i = j;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }
}

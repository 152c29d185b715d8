package net.fennora.sytaren;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.concurrent.ConcurrentHashMap;

/** Pinyin of Chinese text, for sorting names and matching spoken words to names. */
public class ChinesePinYinUtils {

    /** The readings of single characters, each looked up once. */
    public static class PinyinUtil {
        private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
        private static final String[] NONE = new String[0];
        private static final ConcurrentHashMap<Character, String[]> CACHE = new ConcurrentHashMap<>();

        static {
            FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        }

        /** The readings of c without tones ("zhong"), empty when c is no Chinese character. */
        public static String[] toHanyuPinyinStringArrayFromCache(char c) {
            return CACHE.computeIfAbsent(c, key -> {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(key, FORMAT);
                    return readings == null ? NONE : readings;
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    return NONE;
                }
            });
        }
    }

    /** A text with its pinyin (each Chinese character's first reading, other characters as they are, lower case). */
    public static class PinyinMatchUnit {
        public final String text;
        public final String pinyin;

        public PinyinMatchUnit(String text) {
            this.text = text == null ? "" : text;
            StringBuilder builder = new StringBuilder();
            for (char c : this.text.toCharArray()) {
                String[] readings = PinyinUtil.toHanyuPinyinStringArrayFromCache(c);
                builder.append(readings.length > 0 ? readings[0] : String.valueOf(Character.toLowerCase(c)));
            }
            this.pinyin = builder.toString();
        }
    }
}

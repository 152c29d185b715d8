package unnamed;

import com.cytefen.thinkride.jpinyin.PinyinException;
import com.cytefen.thinkride.jpinyin.PinyinFormat;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Chinese to pinyin for contact search, and the syllables a speech engine may confuse with a
 * given one.
 */
public class PinyinConverter {

    /**
     * Initials and finals that sound alike: each pair may stand for the other.
     */
    public static final String[][] FUZZY_INITIALS = {{"zh", "z"}, {"ch", "c"}, {"sh", "s"}, {"n", "l"}, {"h", "f"}, {"r", "l"}};
    public static final String[][] FUZZY_FINALS = {{"iang", "ian"}, {"uang", "uan"}, {"ang", "an"}, {"eng", "en"}, {"ing", "in"}};

    /**
     * Each Chinese character becomes its first reading, e.g. "中国" with WITH_TONE_NUMBER and ""
     * gives "zhong1guo2". Other characters are kept as they are; separator goes between
     * syllables.
     */
    public static String convertToPinyin(String str, String separator, PinyinFormat format) throws PinyinException {
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        outputFormat.setToneType(format == PinyinFormat.WITH_TONE_NUMBER
                ? HanyuPinyinToneType.WITH_TONE_NUMBER : HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        boolean lastWasPinyin = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, outputFormat);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new PinyinException(e.getMessage());
            }
            if (readings != null && readings.length > 0) {
                if (lastWasPinyin) {
                    builder.append(separator);
                }
                builder.append(readings[0]);
                lastWasPinyin = true;
            } else {
                builder.append(c);
                lastWasPinyin = false;
            }
        }
        return builder.toString();
    }

    /**
     * The syllable itself first, then every spelling reached by swapping a fuzzy initial and/or a
     * fuzzy final: "zhang" gives zhang, zhan, zang, zan.
     */
    public static List<String> getPinyinVariants(String syllable) {
        List<String> initials = new ArrayList<>();
        String rest = syllable;
        String[] initialPair = findInitial(syllable);
        if (initialPair == null) {
            initials.add("");
        } else {
            initials.add(initialPair[0]);
            initials.add(initialPair[1]);
            rest = syllable.substring(initialPair[0].length());
        }
        List<String> finals = new ArrayList<>();
        finals.add(rest);
        for (String[] pair : FUZZY_FINALS) {
            if (rest.endsWith(pair[0])) {
                finals.add(rest.substring(0, rest.length() - pair[0].length()) + pair[1]);
                break;
            }
            if (rest.endsWith(pair[1])) {
                finals.add(rest.substring(0, rest.length() - pair[1].length()) + pair[0]);
                break;
            }
        }
        List<String> variants = new ArrayList<>();
        for (String initial : initials) {
            for (String fin : finals) {
                String variant = initial + fin;
                if (!variants.contains(variant)) {
                    variants.add(variant);
                }
            }
        }
        return variants;
    }

    /**
     * The syllable's fuzzy initial and the one it may stand for, or null. "zh" is never read as
     * "z".
     */
    private static String[] findInitial(String syllable) {
        for (String[] pair : FUZZY_INITIALS) {
            if (syllable.startsWith(pair[0])) {
                return new String[]{pair[0], pair[1]};
            }
            if (syllable.startsWith(pair[1]) && !syllable.startsWith(pair[1] + "h")) {
                return new String[]{pair[1], pair[0]};
            }
        }
        return null;
    }
}

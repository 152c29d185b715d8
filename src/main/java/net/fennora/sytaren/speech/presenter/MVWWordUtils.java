/*
 * Builds wake-word lists by stripping and re-adding a prefix read from the string resource
 * speech_custom_keywords_head. buildWVMNames strips one prefix or suffix and expands the name into
 * variants. getMVWShowName turns a name into one display form. getMvwWords merges the variants of
 * a custom keyword with those of a default keyword. The SharedPreferences flag custom_keywords_cb,
 * true by default, decides whether names are expanded or used as given.
 */
package net.fennora.sytaren.speech.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.speech.R;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

public class MVWWordUtils {

    public static final String XF35_DEFAULT_MVW_WORD = "小亿";

    /**
     * With prefix "PP", the input "PPAB" is cut to "AB" and gives {"PPAB", "ABPP"}, while "ABCD"
     * gives {"ABCD", "PPABCD", "ABCDPP"}, so a name under four characters is never returned bare.
     */
    public static String[] buildWVMNames(Context context, String text) {
        String customPreKeywords = context.getString(R.string.speech_custom_keywords_head);
        // The prefix is checked first, so at most one of prefix or suffix is removed, and inputs
        // of two or fewer characters are left whole.
        if (text != null && text.length() > 2) {
            if (text.startsWith(customPreKeywords)) {
                text = text.substring(2);
            } else if (text.endsWith(customPreKeywords)) {
                text = text.substring(0, text.length() - 2);
            }
        }
        if (text == null || text.length() == 0) {
            text = XF35_DEFAULT_MVW_WORD;
        }

        String[] mvwWords;
        if (text.length() < 4) {
            mvwWords = new String[]{customPreKeywords + text, text + customPreKeywords};
        } else {
            mvwWords = new String[]{text,
                    customPreKeywords + text,
                    text + customPreKeywords};
        }
        return mvwWords;
    }

    /**
     * When custom_keywords_cb is set, a prefix or suffix is removed and names under four
     * characters get the prefix in front, so "ABPP" becomes "PPAB"; otherwise carName is returned
     * unchanged.
     */
    public static String getMVWShowName(Context context, String carName) {
        String sytaRenName = carName;
        boolean hasCustomKeywords = SpUtil.getBoolean(context, "custom_keywords_cb", true);
        if (hasCustomKeywords) {
            String customPreKeywords = context.getString(R.string.speech_custom_keywords_head);
            if (sytaRenName.length() > 2) {
                if (sytaRenName.startsWith(customPreKeywords)) {
                    sytaRenName = sytaRenName.substring(2);
                } else if (sytaRenName.endsWith(customPreKeywords)) {
                    sytaRenName = sytaRenName.substring(0, sytaRenName.length() - 2);
                }
            }
            if (sytaRenName.length() < 4) {
                sytaRenName = customPreKeywords + sytaRenName;
            }
        }
        return sytaRenName;
    }

    /**
     * cusKeyword becomes the default keyword, and the car wake keywords stored in SettingsDao
     * become the custom one.
     */
    public static List<String> getMvwWords(String cusKeyword) {
        return getMvwWords(
                cusKeyword,
                SettingsDao.getInstance(MainApplication.getInstance()).getCarMvwKeywords()
        );
    }

    /**
     * Custom variants come first, then default ones; an empty keyword, or one whose expansion
     * throws, adds nothing, so the result can be empty.
     */
    public static List<String> getMvwWords(String defaultKeyword, String custumKeyword) {
        List<String> mMvwWords = new ArrayList<>();
        boolean hasCustomKeywords = SpUtil.getBoolean(MainApplication.getInstance(), "custom_keywords_cb", true);
        String[] defaultWords = null;
        if (!TextUtils.isEmpty(defaultKeyword)) {
            try {
                boolean hasMvwKeywords = !TextUtils.isEmpty(SpUtil.getString(MainApplication.getInstance(), "key_mwv_keywords", ""));
                // A single literal default word is used only when custom keywords are off and a
                // key_mwv_keywords value is saved; otherwise the default is expanded.
                if (hasCustomKeywords || !hasMvwKeywords) {
                    defaultWords = MVWWordUtils.buildWVMNames(MainApplication.getInstance(), defaultKeyword);
                } else {
                    defaultWords = new String[]{defaultKeyword};
                }
            } catch (Exception ex) {
                L.e("MVWWordUtils", ex);
            }
        }
        String[] customWords = null;
        if (!TextUtils.isEmpty(custumKeyword)) {
            try {
                if (hasCustomKeywords) {
                    customWords = MVWWordUtils.buildWVMNames(MainApplication.getInstance(), custumKeyword);
                } else {
                    customWords = new String[]{custumKeyword};
                }
            } catch (Exception ex) {
                L.e("MVWWordUtils", ex);
            }
        }
        if (customWords != null && customWords.length > 0) {
            mMvwWords.addAll(Arrays.asList(customWords));
        }
        if (defaultWords != null) {
            mMvwWords.addAll(Arrays.asList(defaultWords));
        }
        return mMvwWords;
    }
}

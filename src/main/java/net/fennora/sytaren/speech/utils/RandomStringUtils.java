package net.fennora.sytaren.speech.utils;

import android.content.Context;

import java.util.Random;

/**
 * Varies the module's spoken answers: one of the texts of a string array, with "%s" replaced.
 */
public class RandomStringUtils {
    private static final Random RANDOM = new Random();

    public static String getRandomReplace(Context context, int arrayId, String replace) {
        String[] texts = context.getResources().getStringArray(arrayId);
        if (texts.length == 0) {
            return "";
        }
        String text = texts[RANDOM.nextInt(texts.length)];
        return text.contains("%s") ? String.format(text, replace) : text;
    }
}

package net.fennora.sytaren.speech.inter;

import java.util.regex.Pattern;

import net.fennora.sytaren.speech.mvw.MVWListener;

/**
 * A page the voice controls: its wake-up words (MVWListener) and the engine's domains it takes.
 */
public interface IVoiceController extends MVWListener {

    /** "Back" and its variants. */
    Pattern BACK = Pattern.compile("^(返回|后退|回到上一页|上一页|退出)$");

    String[] getBizTypes();
}

package net.fennora.sytaren.speech.inter;

import net.fennora.sytaren.speech.presenter.VoiceSlaver;

/**
 * A skill that also answers wake-up words (said without starting a voice session).
 */
public interface MvwForSlaverListener {

    VoiceSlaver.ProcessResult dispatchMvw(String rawText);

    /**
     * How the word conflicts with the engine's own commands (0: not at all).
     */
    int isConflictWord(boolean isAsrSupport, String rawText);
}

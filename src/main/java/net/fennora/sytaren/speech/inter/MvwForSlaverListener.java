package net.fennora.sytaren.speech.inter;

import net.fennora.sytaren.speech.model.SRData;

public interface MvwForSlaverListener {

    ProcessResult dispatchMvw(String rawText);

    String getStatFriendlyName();

    int isConflictWord(boolean isAsrSupport, String rawText);

    ProcessResult process(SRData srData, boolean isContinuously);

}

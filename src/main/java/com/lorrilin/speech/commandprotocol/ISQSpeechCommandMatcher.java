/*
 * Maps recognized text, with a Context, to a command result.
 */
package com.lorrilin.speech.commandprotocol;

import android.content.Context;

public interface ISQSpeechCommandMatcher {
    ISQSpeechCommandResult match(Context context, String rawCommand);
}

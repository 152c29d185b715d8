/*
 * Read-only view of a matched command: code, extra data, spoken text.
 */
package com.lorrilin.speech.commandprotocol;

public interface ISQSpeechCommandResult {
    int getCommand();

    String getExtra();

    String getSpeech();
}

/*
 * Value holder for a matched speech command: the constructor sets the spoken text, command code
 * and extra string once, and each getter returns its field unchanged.
 */
package com.lorrilin.speech.command;

import com.lorrilin.speech.commandprotocol.ISQSpeechCommandResult;

public class SQSpeechCommandResult implements ISQSpeechCommandResult {

    private String mSpeech;
    private int mCommand;
    private String mExtra;

    public SQSpeechCommandResult(String rawCommand, int command, String extra) {
        // The raw recognized text is kept as the speech value.
        this.mSpeech = rawCommand;
        this.mCommand = command;
        this.mExtra = extra;
    }

    @Override
    public int getCommand() {
        return mCommand;
    }

    @Override
    public String getExtra() {
        return mExtra;
    }

    @Override
    public String getSpeech() {
        return mSpeech;
    }
}

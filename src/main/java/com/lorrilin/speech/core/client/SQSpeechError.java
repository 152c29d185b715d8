package com.lorrilin.speech.core.client;

/**
 * An error reported by a recognizer, synthesizer or wakeup engine: one of the {@link SQErrorCode}
 * codes, or the engine's own code, with its description.
 */
public class SQSpeechError {

    private final int code;
    private final String description;

    public SQSpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "SQSpeechError{" +
                "code=" + code +
                ", description='" + description + '\'' +
                '}';
    }
}

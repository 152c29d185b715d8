/*
 * Three int constants for audio states: mute, resume and mute-to-resume.
 */
package com.lorrilin.speech.core.client;

public @interface AudioState {
    int MUTE = 1;
    int RESUME = 2;
    int MUTE_TO_RESUME = 3;
}

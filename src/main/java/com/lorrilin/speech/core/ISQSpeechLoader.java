/*
 * Sets up speech services from a Context and configuration, reporting the outcome through the
 * callback.
 */
package com.lorrilin.speech.core;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ISQSpeechLoader {
    void initialize(@NonNull Context context, @NonNull SQSpeechConfigure configure, ISQSpeechCallback callback);
}

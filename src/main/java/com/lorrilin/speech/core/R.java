package com.lorrilin.speech.core;

public final class R {
    private R () {

    }
}

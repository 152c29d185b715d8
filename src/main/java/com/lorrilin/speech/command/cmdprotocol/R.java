package com.lorrilin.speech.command.cmdprotocol;

public final class R {
    private R () {

    }
}

package com.lorrilin.push;

public final class R {
    private R() {
    }
}

package com.lorrilin.eventtracking;

public final class R {

    private R(){
    }
}

/*
 * Pair of callbacks with no arguments, marking when voice output starts and when it completes.
 */
package com.lorrilin.map.common.listener;

public interface VoiceListener {

    void onStart();

    void onComplete();

}

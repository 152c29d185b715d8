/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts.client), a vendor jar that no registry serves.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}

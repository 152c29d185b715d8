package net.fennora.sytaren.speech.mvw;

public interface MVWListener {
}

package net.fennora.sytaren.common.inter;

public interface SpeechChoiceActionListener {
}

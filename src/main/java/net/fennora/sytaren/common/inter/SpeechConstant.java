package net.fennora.sytaren.common.inter;

public class SpeechConstant {
}

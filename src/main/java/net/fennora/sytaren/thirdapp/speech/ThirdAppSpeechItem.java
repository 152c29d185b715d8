package net.fennora.sytaren.thirdapp.speech;

public class ThirdAppSpeechItem {
}

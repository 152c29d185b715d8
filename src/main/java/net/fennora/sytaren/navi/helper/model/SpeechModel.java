package net.fennora.sytaren.navi.helper.model;

public class SpeechModel {
}

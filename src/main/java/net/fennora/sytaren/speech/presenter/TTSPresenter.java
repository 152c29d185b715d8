package net.fennora.sytaren.speech.presenter;

public class TTSPresenter {
}

package net.fennora.sytaren.speech.inter;

public interface IMVWPresenter {
}

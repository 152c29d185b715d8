package net.fennora.sytaren.music.qq;

public interface QQMusicApi {

    void onAuthError();

    void onReceive(boolean b, String s);

    void onSuccess();

}

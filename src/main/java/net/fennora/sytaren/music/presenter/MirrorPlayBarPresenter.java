package net.fennora.sytaren.music.presenter;

public class MirrorPlayBarPresenter {
}

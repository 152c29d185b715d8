package net.fennora.sytaren.music.model;

public class QQMusicHomeModel {
}

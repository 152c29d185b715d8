package net.fennora.sytaren.music.xmly.model;

public class AlbumBean {
}

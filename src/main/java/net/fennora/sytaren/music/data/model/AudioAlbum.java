package net.fennora.sytaren.music.data.model;

public interface AudioAlbum {
}

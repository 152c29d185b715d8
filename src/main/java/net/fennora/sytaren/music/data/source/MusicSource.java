package net.fennora.sytaren.music.data.source;

public class MusicSource {
}

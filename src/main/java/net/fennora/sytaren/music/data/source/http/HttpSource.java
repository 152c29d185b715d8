package net.fennora.sytaren.music.data.source.http;

public class HttpSource {
}

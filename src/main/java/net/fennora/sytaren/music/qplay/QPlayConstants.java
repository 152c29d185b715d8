package net.fennora.sytaren.music.qplay;

public class QPlayConstants {
}

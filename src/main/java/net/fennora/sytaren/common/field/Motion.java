package net.fennora.sytaren.common.field;

/** The functions the usage statistics name. */
public enum Motion {
    MAP_NAVIGATION,
    MUSIC,
    VOICE,
    MIRROR
}

package net.fennora.sytaren.common.utils;

public interface SpMusicUtil {
}

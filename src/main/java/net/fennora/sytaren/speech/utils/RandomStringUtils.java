package net.fennora.sytaren.speech.utils;

public class RandomStringUtils {
}

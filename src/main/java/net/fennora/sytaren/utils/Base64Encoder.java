package net.fennora.sytaren.utils;

public class Base64Encoder {
}

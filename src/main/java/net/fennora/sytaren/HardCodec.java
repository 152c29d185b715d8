package net.fennora.sytaren;

public class HardCodec {
}

package net.fennora.sytaren.common.field;

public class Motion {
}

package net.fennora.sytaren.ec;

public class ReflectUtil {
}

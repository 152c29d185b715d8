package net.fennora.sytaren.layer;

public class PhoneMirrorAppManagerLayer {
}

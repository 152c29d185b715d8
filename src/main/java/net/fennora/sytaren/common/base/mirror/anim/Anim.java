package net.fennora.sytaren.common.base.mirror.anim;

public class Anim {
}

package net.fennora.sytaren.navi.glide;

public class ImCircleImageViewTarget {
}

package net.fennora.sytaren.common.orientation;

public class ChangeOrientationHandle {
}

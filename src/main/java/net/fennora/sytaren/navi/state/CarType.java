package net.fennora.sytaren.navi.state;

/** The vehicle the route is planned for. */
public enum CarType {
    CAR,
    MOTORCYCLE,
    BICYCLE
}

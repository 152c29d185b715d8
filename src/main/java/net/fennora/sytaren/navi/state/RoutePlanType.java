package net.fennora.sytaren.navi.state;

/** A route planned on request, or planned again after the car left the route. */
public enum RoutePlanType {
    NORMAL,
    YAW
}

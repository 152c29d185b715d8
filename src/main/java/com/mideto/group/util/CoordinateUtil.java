package com.mideto.group.util;

public class CoordinateUtil {

    /**
     * A latitude within ±90 and a longitude within ±180 degrees; NaN is no coordinate.
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }
}

/*
 * Formats a LatLng as "latitude,longitude" with no space, using default double-to-string
 * conversion; a null argument throws NullPointerException.
 */
package unnamed;

import com.lorrilin.map.common.info.LatLng;

public class LatLngFormatter {
    public static String format(LatLng lng) {
        return lng.getLatitude() + "," + lng.getLongitude();
    }
}

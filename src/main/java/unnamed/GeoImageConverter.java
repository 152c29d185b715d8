package unnamed;

/**
 * Maps a coordinate to a pixel of a square map image of the given size, centred on the given
 * coordinate, at the given number of metres per image pixel (Web Mercator).
 */
public class GeoImageConverter {

    public static final double EARTH_RADIUS = 6378137.0;

    public final double centerX;
    public final double centerY;
    public final double metersPerPixel;
    public final int size;

    public GeoImageConverter(double centerLat, double centerLng, double scale, int size) {
        // Mercator metres are stretched by 1 / cos(lat) against ground metres at the centre.
        this.metersPerPixel = scale / Math.cos(Math.toRadians(centerLat));
        this.centerX = mercatorX(centerLng);
        this.centerY = mercatorY(centerLat);
        this.size = size;
    }

    public int[] toPixelXY(double latitude, double longitude) {
        double dx = (mercatorX(longitude) - centerX) / metersPerPixel;
        double dy = (mercatorY(latitude) - centerY) / metersPerPixel;
        // Image y grows downwards while latitude grows northwards.
        int x = (int) Math.round(size / 2.0 + dx);
        int y = (int) Math.round(size / 2.0 - dy);
        return new int[]{x, y};
    }

    public static double mercatorX(double longitude) {
        return EARTH_RADIUS * Math.toRadians(longitude);
    }

    public static double mercatorY(double latitude) {
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}

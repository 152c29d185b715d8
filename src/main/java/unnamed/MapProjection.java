/*
 * Projects latitude and longitude onto pixel positions in a square map centred on a fixed point.
 * It uses a flat approximation of 111320 metres per degree of latitude, scaled by cos(latitude)
 * for longitude.
 */
package unnamed;

public class MapProjection {
    public double centerLat;
    public double centerLng;
    public double metersPerDegreeLat;
    public double metersPerDegreeLng;
    public double metersPerPixel;
    public int mapSize = 283;

    public MapProjection(double centerLat, double centerLng, double metersPerPixel, int mapSizePixels) {
        this.metersPerPixel = metersPerPixel;
        this.mapSize = mapSizePixels;
        this.centerLat = centerLat;
        this.centerLng = centerLng;
        this.metersPerDegreeLat = 111320.0d;
        this.metersPerDegreeLng = Math.cos(Math.toRadians(centerLat)) * 111320.0d;
    }

    public int[] toPixelXY(double lat, double lng) {
        int[] result = new int[2];
        double deltaX = (lng - this.centerLng) * this.metersPerDegreeLng;
        double deltaY = (this.centerLat - lat) * this.metersPerDegreeLat;
        // Integer division puts the centre at half the size (283 gives 141), and y grows
        // southward. Example: a point 0.001 degrees north at 1 m per pixel gives deltaY -111.32,
        // so y = (int)29.68 = 29.
        double stageLength = (double) (this.mapSize / 2);
        result[0] = (int) ((deltaX / this.metersPerPixel) + stageLength);
        result[1] = (int) ((deltaY / this.metersPerPixel) + stageLength);
        return result;
    }
}

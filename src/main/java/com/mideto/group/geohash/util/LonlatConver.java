package com.mideto.group.geohash.util;

/**
 * Converts positions between the coordinate types of the map engines: WGS84 (GPS), GCJ02 (the
 * offset grid Chinese maps use inside China; outside China it equals WGS84) and BD09 (Baidu's,
 * offset again from GCJ02). GCJ02 to WGS84 is the usual one-step inverse, good to a few metres.
 */
public class LonlatConver {

    public static final int WGS84 = 1;
    public static final int GCJ02 = 2;
    public static final int BD09 = 3;

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Returns {longitude, latitude} in outType; an unknown type counts as WGS84.
     */
    public static double[] conver(double longitude, double latitude, int inType, int outType) {
        if (inType == outType) {
            return new double[]{longitude, latitude};
        }
        double[] gcj;
        if (inType == GCJ02) {
            gcj = new double[]{longitude, latitude};
        } else if (inType == BD09) {
            gcj = bd09ToGcj02(longitude, latitude);
        } else {
            gcj = wgs84ToGcj02(longitude, latitude);
        }
        if (outType == GCJ02) {
            return gcj;
        } else if (outType == BD09) {
            return gcj02ToBd09(gcj[0], gcj[1]);
        }
        double[] back = wgs84ToGcj02(gcj[0], gcj[1]);
        return new double[]{gcj[0] * 2 - back[0], gcj[1] * 2 - back[1]};
    }

    private static boolean outOfChina(double lon, double lat) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] wgs84ToGcj02(double lon, double lat) {
        if (outOfChina(lon, lat)) {
            return new double[]{lon, lat};
        }
        double x = lon - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + wave(x) + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + wave(x) + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lon + dLon, lat + dLat};
    }

    private static double wave(double x) {
        return (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
    }

    private static double[] gcj02ToBd09(double lon, double lat) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    private static double[] bd09ToGcj02(double lon, double lat) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}

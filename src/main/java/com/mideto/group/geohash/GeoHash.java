package com.mideto.group.geohash;

/**
 * A geohash cell, on the served geohash library. The group sends positions as base32 geohashes of
 * PRECISION characters (about 4 cm); a received hash reads back as the centre of its cell.
 */
public class GeoHash implements Comparable<GeoHash> {

    public static final int PRECISION = 12;

    private final ch.hsr.geohash.GeoHash hash;

    /**
     * A cell from its base32 text; an empty text or a character outside the geohash alphabet
     * throws IllegalArgumentException.
     */
    public GeoHash(String geohash) {
        this(parse(geohash));
    }

    private GeoHash(ch.hsr.geohash.GeoHash hash) {
        this.hash = hash;
    }

    private static ch.hsr.geohash.GeoHash parse(String geohash) {
        if (geohash == null || geohash.isEmpty()) {
            throw new IllegalArgumentException("empty geohash");
        }
        try {
            return ch.hsr.geohash.GeoHash.fromGeohashString(geohash);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("not a geohash: " + geohash, e);
        }
    }

    public static String getGeoHash(double latitude, double longitude) {
        return ch.hsr.geohash.GeoHash.geoHashStringWithCharacterPrecision(latitude, longitude, PRECISION);
    }

    /**
     * The centre of the cell, or null when the text is no geohash.
     */
    public static WGS84Point getCoordinate(String geohash) {
        try {
            return new GeoHash(geohash).getPoint();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Cells from one to the other along the hash order; both must have the same precision.
     */
    public static long stepsBetween(GeoHash one, GeoHash two) {
        return ch.hsr.geohash.GeoHash.stepsBetween(one.hash, two.hash);
    }

    public GeoHash next() {
        return new GeoHash(hash.next());
    }

    public GeoHash next(int step) {
        return new GeoHash(hash.next(step));
    }

    public WGS84Point getPoint() {
        ch.hsr.geohash.WGS84Point center = hash.getBoundingBoxCenter();
        return new WGS84Point(center.getLatitude(), center.getLongitude());
    }


    @Override
    public int compareTo(GeoHash other) {
        return hash.compareTo(other.hash);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoHash && hash.equals(((GeoHash) o).hash);
    }

    @Override
    public int hashCode() {
        return hash.hashCode();
    }

    @Override
    public String toString() {
        return hash.toBase32();
    }
}

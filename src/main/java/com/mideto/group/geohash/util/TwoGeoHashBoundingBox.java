package com.mideto.group.geohash.util;

import ch.hsr.geohash.BoundingBox;

import com.mideto.group.geohash.GeoHash;

/**
 * The box between two cells of one precision: from the bottom-left cell's south-west corner to
 * the top-right cell's north-east corner.
 */
public class TwoGeoHashBoundingBox {
  private final GeoHash bottomLeft;
  private final GeoHash topRight;
  private final BoundingBox boundingBox;

  public TwoGeoHashBoundingBox(GeoHash bottomLeft, GeoHash topRight) {
    this.bottomLeft = bottomLeft;
    this.topRight = topRight;
    this.boundingBox = new ch.hsr.geohash.util.TwoGeoHashBoundingBox(hash(bottomLeft), hash(topRight)).getBoundingBox();
  }

  private static ch.hsr.geohash.GeoHash hash(GeoHash cell) {
    return ch.hsr.geohash.GeoHash.fromGeohashString(cell.toString());
  }

  public GeoHash getBottomLeft() {
    return bottomLeft;
  }

  public GeoHash getTopRight() {
    return topRight;
  }

  public BoundingBox getBoundingBox() {
    return boundingBox;
  }
}

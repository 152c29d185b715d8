/*
 * Iterates over the geohashes from the box's bottom-left hash up to its top-right hash in GeoHash
 * order, stepping with next() and skipping hashes whose point lies outside the box; iteration
 * stops once the current hash orders after the top-right one.
 */
package com.mideto.group.geohash.util;

import com.mideto.group.geohash.GeoHash;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class BoundingBoxGeoHashIterator implements Iterator<GeoHash> {
  private TwoGeoHashBoundingBox boundingBox;
  private GeoHash current;

  public BoundingBoxGeoHashIterator(TwoGeoHashBoundingBox boundingBox) {
    this.boundingBox = boundingBox;
    current = boundingBox.getBottomLeft();
  }

  public boolean hasNext() {
    return current.compareTo(boundingBox.getTopRight()) <= 0;
  }

  public GeoHash next() {
    GeoHash hash = current;
    // The hash to return is captured first; current then advances past hashes outside the box,
    // stopping early if the range end is passed.
    if (!hasNext()) throw new NoSuchElementException();
    current = current.next();
    while (hasNext() && !boundingBox.getBoundingBox().contains(current.getPoint())) {
      current = current.next();
    }
    return hash;
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }

  public TwoGeoHashBoundingBox getBoundingBox() {
    return boundingBox;
  }
}

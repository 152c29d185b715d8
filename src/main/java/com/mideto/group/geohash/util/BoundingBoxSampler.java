/*
 * Draws random geohashes from a box without repeats: each draw picks an unused offset from the
 * bottom-left hash, steps that many hashes forward, and draws again when the resulting point lies
 * outside the box. Offsets used so far are kept in a shared set, and null signals that every
 * offset has been drawn.
 */
package com.mideto.group.geohash.util;

import com.mideto.group.geohash.GeoHash;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class BoundingBoxSampler {
  private Set<Integer> alreadyUsed = new HashSet<Integer>();
  private Random rand = new Random();
  private TwoGeoHashBoundingBox boundingBox;
  private int maxSamples;

  public BoundingBoxSampler(TwoGeoHashBoundingBox boundingBox) {
    this.boundingBox = boundingBox;
    long steps = GeoHash.stepsBetween(boundingBox.getBottomLeft(), boundingBox.getTopRight());
    // Offsets are drawn with Random.nextInt, so a step count beyond int range is rejected; a box
    // of 3 steps gives offsets 0 to 3, four draws in all.
    if (steps <= Integer.MAX_VALUE) maxSamples = (int)steps;
    else throw new IllegalArgumentException("This bounding box is too big too sample using this algorithm");
  }

  public BoundingBoxSampler(TwoGeoHashBoundingBox boundingBox, long randomSeed) {
    this(boundingBox);
    // Replaces the unseeded Random set by the field initializer, so the same seed gives the same
    // order of draws.
    rand = new Random(randomSeed);
  }

  public GeoHash next() {
    // Offsets run from 0 to maxSamples: all drawn once the set holds maxSamples + 1 of them.
    if (alreadyUsed.size() == maxSamples + 1) return null;
    int next = rand.nextInt(maxSamples + 1);
    while (alreadyUsed.contains(next)) next = rand.nextInt(maxSamples + 1);
    alreadyUsed.add(next);
    GeoHash hash = boundingBox.getBottomLeft().next(next);
    // An offset whose hash falls outside the box stays marked as used, so the recursive call draws
    // a different offset or returns null once all are gone.
    if (!boundingBox.getBoundingBox().contains(hash.getPoint())) return this.next();
    else return hash;
  }

  public TwoGeoHashBoundingBox getBoundingBox() {
    return boundingBox;
  }
}

package com.mideto.group.geohash.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mideto.group.geohash.GeoHash;
import com.mideto.group.geohash.WGS84Point;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GeoHashSamplingTest {

    /** Two cells of five characters around a few kilometres of Hangzhou. */
    private static TwoGeoHashBoundingBox box() {
        return new TwoGeoHashBoundingBox(new GeoHash("wtmk4"), new GeoHash("wtmkg"));
    }

    @Test
    public void iteratorWalksOnlyTheCellsInsideTheBoxInHashOrder() {
        TwoGeoHashBoundingBox box = box();
        BoundingBoxGeoHashIterator it = new BoundingBoxGeoHashIterator(box);
        List<GeoHash> cells = new ArrayList<>();
        while (it.hasNext()) {
            cells.add(it.next());
        }
        for (int i = 0; i < cells.size(); i++) {
            assertTrue(cells.get(i) + " lies outside", box.getBoundingBox().contains(cells.get(i).getPoint()));
        }
        // The hash order runs from wtmk4 to wtmkg in 11 steps; wtmk8, 9, b and c lie outside the box's columns.
        assertEquals(11, GeoHash.stepsBetween(box.getBottomLeft(), box.getTopRight()));
        assertEquals("[wtmk4, wtmk5, wtmk6, wtmk7, wtmkd, wtmke, wtmkf, wtmkg]", cells.toString());
    }

    @Test
    public void samplerDrawsEachCellOfTheBoxOnceThenNothing() {
        TwoGeoHashBoundingBox box = box();
        Set<GeoHash> walked = new HashSet<>();
        for (BoundingBoxGeoHashIterator it = new BoundingBoxGeoHashIterator(box); it.hasNext(); ) {
            walked.add(it.next());
        }
        BoundingBoxSampler sampler = new BoundingBoxSampler(box, 7);
        Set<GeoHash> drawn = new HashSet<>();
        for (GeoHash cell = sampler.next(); cell != null; cell = sampler.next()) {
            assertTrue("drawn twice: " + cell, drawn.add(cell));
        }
        assertEquals(walked, drawn);
        assertNull(sampler.next());
    }

    @Test
    public void geohashTextDecodesToTheCentreOfItsCell() {
        String hash = GeoHash.getGeoHash(30.2741, 120.1551);
        assertEquals(GeoHash.PRECISION, hash.length());
        WGS84Point point = GeoHash.getCoordinate(hash);
        assertEquals(30.2741, point.getLatitude(), 1e-6);
        assertEquals(120.1551, point.getLongitude(), 1e-6);
        assertNull(GeoHash.getCoordinate("wtm!"));
        assertNull(GeoHash.getCoordinate(""));
        assertFalse(box().getBoundingBox().contains(GeoHash.getCoordinate("s0000")));
    }
}

package com.velritra.run.intelligence.model.mine_historical_track.trackUtil;

/**
 * Playback progress posted with tag 888: the index of the track segment just driven and the
 * distance covered from the start, in kilometres.
 */
public class PostDate {
    private final int index;
    private final double distance;

    public PostDate(int index, double distance) {
        this.index = index;
        this.distance = distance;
    }

    public int getIndex() {
        return index;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "PostDate{index=" + index + ", distance=" + distance + '}';
    }
}

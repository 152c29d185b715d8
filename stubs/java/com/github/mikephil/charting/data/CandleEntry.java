// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by any registry.
package com.github.mikephil.charting.data;

/**
 * An entry with a high value, as candle charts give it.
 */
public class CandleEntry extends Entry {

    private float high;

    public float getHigh() {
        return high;
    }
}

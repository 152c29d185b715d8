/*
 * Reports whether a GPS fix exists, plus the visible satellites, each with an ID and a
 * signal-to-noise ratio.
 */
package com.ixvera.blesdk.common.value;

import java.util.List;

public class GpsSatelliteParams {
    public boolean isFix;
    public List<Satellite> satellites;

    public static class Satellite {
        public int id;
        public int snr; // snr >= 30 为强信号，一般snr >= 20 才有可能定位成功。

        public Satellite(int id, int snr) {
            this.id = id;
            this.snr = snr;
        }
    }

    /**
     * The satellite list is stored as given.
     */
    public GpsSatelliteParams(boolean isFix, List<Satellite> s) {
        this.isFix = isFix;
        this.satellites = s;
    }
}

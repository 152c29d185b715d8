/*
 * Bundles the chart entries for a ride's speed plot with the ride record and its location points.
 * All three are set once in the constructor and read back through getters.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;

import java.util.ArrayList;
import java.util.List;

public class SpeedChartData {
    public ArrayList<Entry> entries;

    public RideRecordEntity record;
    public List<RidingRecordLocationEntity> locations;

    /**
     * Stores the given references as they are, without copying the lists.
     */
    public SpeedChartData(ArrayList<Entry> entries, RideRecordEntity record,List<RidingRecordLocationEntity> ls){
        this.entries = entries;
        this.record = record;
        this.locations = ls;
    }

    public List<RidingRecordLocationEntity> getLocations() {
        return locations;
    }

    public RideRecordEntity getRecord() {
        return record;
    }

    public ArrayList<Entry> getEntries() {
        return entries;
    }
}

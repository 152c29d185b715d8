/*
 * Bundles a ride's chart entries, its record and its location list so they travel as one value.
 * The constructor stores the three references as passed, and the getters return those same
 * references.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;

import java.util.ArrayList;
import java.util.List;

public class RideChartData {
    public ArrayList<Entry> chartEntries;
    public RideRecordEntity rideRecord;
    public List<RidingRecordLocationEntity> locations;

    public RideChartData(ArrayList<Entry> chartEntries, RideRecordEntity rideRecord, List<RidingRecordLocationEntity> locations) {
        this.chartEntries = chartEntries;
        this.rideRecord = rideRecord;
        this.locations = locations;
    }

    public List<RidingRecordLocationEntity> getLocations() {
        return locations;
    }

    public RideRecordEntity getRideRecord() {
        return rideRecord;
    }

    public ArrayList<Entry> getChartEntries() {
        return chartEntries;
    }
}

/*
 * Chart axis formatter that turns a point index into a distance label by spreading the ride's
 * total distance evenly over the recorded points.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;

import java.util.List;

public class DistanceValueFormatter extends ValueFormatter {

    public List<RidingRecordLocationEntity> points;
    public RideRecordEntity rideRecord;
    public double metersPerPoint;

    public DistanceValueFormatter(List<RidingRecordLocationEntity> points, RideRecordEntity rideRecord) {
        this.points = points;
        this.rideRecord = rideRecord;
        // Average distance per point; e.g. 1000 over 400 points gives 2.5.
        this.metersPerPoint = rideRecord.getDistance() / points.size();
    }


    @Override
    public String getFormattedValue(float value) {
        // With 2.5 per point, value 3 gives 7.5, which is rounded up to 8 before formatting and
        // the "m" suffix.
        double v = metersPerPoint * value;
        double ceil = Math.ceil(v);
        String formatFixed = NumberFormatUtil.formatFixed(0, ceil);
        return formatFixed + "m";
    }
}

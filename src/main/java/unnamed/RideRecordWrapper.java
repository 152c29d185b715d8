/*
 * Adapts a stored ride record for a list. It carries display state (selection, position, and
 * whether the row heads a month group with that month's total) and turns the entity's times,
 * duration, distance and speeds into display values. Most getters return a fallback when no entity
 * is wrapped, but the address getters and formatTimeRange read the entity directly.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.entity.RideRecordEntity;
import com.cytefen.thinkride.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class RideRecordWrapper {

    public final RideRecordEntity entity;
    /**
     * -1 means no month total yet. setMonthTotalMiles sets the value and marks the row as a month
     * head, while addMonthMiles adds to the current value, so adding 500 before any set gives 499.
     */
    public float monthTotalMiles = -1;
    public boolean headEntity = false;
    public boolean selected = false;
    public int index = 0;
    /**
     * All three formats use the default locale as it was when the wrapper was built.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy MM.dd HH:mm", Locale.getDefault());
    public SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public RideRecordWrapper(RideRecordEntity entity) {
        this.entity = entity;
    }

    public void addMonthMiles(float miles) {
        this.monthTotalMiles += miles;
    }

    public RideRecordEntity getEntity() {
        return entity;
    }

    public float getMonthTotalMiles() {
        return monthTotalMiles;
    }

    public int getIndex() {
        return index;
    }

    public boolean isHeadEntity() {
        return headEntity;
    }

    public boolean isSelected() {
        return selected;
    }

    public Long getId() {
        if (entity == null || entity.getId() == null) {
            return -1L;
        }
        return entity.getId();
    }

    public Long getStartTime() {
        if (entity == null) {
            return -1L;
        }
        return entity.getStartTime().longValue();
    }

    public String getTimeRangeText() {
        if (entity == null) {
            return null;
        }
        return formatTimeRange();
    }

    public String getDistanceText(Context context) {
        // The total is divided by 1000 before formatting, so 12500 is passed to distance_format as
        // 12.5.
        return context.getString(R.string.distance_format, getMonthTotalMiles() / 1000);
    }

    public String getDurationText(Context context) {
        if (entity == null) {
            return null;
        }
        if (!TextUtils.isEmpty(entity.getTotalDurationStr())) {
            return entity.getTotalDurationStr();
        }
        // Without a stored duration string, the millisecond count is formatted as a clock time.
        // Subtracting the zone's raw offset cancels the shift that SimpleDateFormat applies, so
        // 5,400,000 ms prints 01:30:00. Durations of 24 hours or more wrap around.
        return timeFormat.format(entity.getTotalDuration() - TimeZone.getDefault().getRawOffset());
    }

    public Float getAvgSpeed() {
        return entity == null ? 0.0F : ((float)entity.getAvgSpeed());
    }

    public Float getMaxSpeed() {
        return entity == null ? 0.0F : ((float) entity.getMaxSpeed());
    }

    public Float getMaxSpeedKmh() {
        Float maxSpeed = getMaxSpeed();
        // Multiplying by 3.6 turns metres per second into km/h, so 10 becomes 36.
        return maxSpeed == null ? null : maxSpeed * 3.6f;
    }

    public String getStartLoc() {
        return entity == null ? "" : entity.getStartLoc();
    }

    public String getEndLoc() {
        return entity == null ? "" : entity.getEndLoc();
    }

    public String getMonthLabel() {
        try {
            Objects.equals(
                    ThinkRideApp.getApplication().getResources().getConfiguration().locale.getCountry(),
                            "CN");
            Locale desiredLocale = Locale.CHINESE;
            String desiredFormat = ThinkRideApp.getApplication().getString(R.string.ride_month_format);

            // The label uses the ride_month_format resource with the Chinese locale whatever the
            // device language, and any exception, such as from a missing entity, gives an empty
            // string.
            return TimeUtil.getDateToString(entity.getStartTime(), desiredFormat, desiredLocale);
        } catch (Exception e) {
            return "";
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMonthTotalMiles(float monthTotalMiles) {
        this.monthTotalMiles = monthTotalMiles;
        this.headEntity = true;
    }

    @Override
    public String toString() {
        return "RideRecordEntityWrapper{" +
                "monthTotalMiles=" + monthTotalMiles +
                ", isHeadEntity=" + headEntity +
                ", entity=" + entity +
                '}';
    }

    public double getDistance() {
        return entity == null ? -1D : entity.getDistance();
    }

    public String getStartAddress() {
        return entity.getStartAddress();
    }

    public String getEndAddress() {
        return entity.getEndAddress();
    }

    public final String formatTimeRange() {
        // Gives text of the form yyyy MM.dd HH:mm-HH:mm, with only the time shown for the end; the
        // entity must not be null here.
        return dateTimeFormat.format(entity.getStartTime()) + "-"
                + timeOnlyFormat.format(entity.getEndTime());
    }
}

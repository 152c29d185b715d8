package unnamed;

/**
 * Riding totals reported by the device.
 */
public class RidingStatisticsEvent {
    public int totalTime;
    public int totalMileage;
    public int totalNumber;
    public String topAvgSpeedTime;
    public String topBendDistanceTime;

    public RidingStatisticsEvent(int totalTime, int totalMileage, int totalNumber, String topAvgSpeedTime, String topBendDistanceTime) {
        this.totalTime = totalTime;
        this.totalMileage = totalMileage;
        this.totalNumber = totalNumber;
        this.topAvgSpeedTime = topAvgSpeedTime;
        this.topBendDistanceTime = topBendDistanceTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getTotalMileage() {
        return totalMileage;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public String getTopAvgSpeedTime() {
        return topAvgSpeedTime;
    }

    public String getTopBendDistanceTime() {
        return topBendDistanceTime;
    }
}

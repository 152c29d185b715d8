/*
 * Turns one JSON page of ride history into ride records. Each per-ride field arrives as one string
 * of semicolon-separated values, so the i-th value of every string belongs to the i-th ride, and
 * pageSize says how many rides to read. Page counters are copied as plain ints.
 */
package unnamed;

import com.lorrilin.data.entity.RideRecordEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RidingPage {

    public int currentPage;
    public int pageSize;
    public int hasData;
    public int serialNumber;

    public List<RideRecordEntity> records;
    public int totalCount;

    /**
     * mac is written onto every record as its bluetooth device id.
     */
    public static RidingPage parsePage(JSONObject data, String mac) {
        RidingPage ridingPageData = new RidingPage();
        // Read in its own block so totalCount is kept even if the parsing below fails.
        try {
            ridingPageData.totalCount = data.optInt("totalCount");
        } catch (Exception e) {
        }
        try {
            ridingPageData.currentPage = data.optInt("currentPage");
            ridingPageData.pageSize = data.optInt("pageSize");
            ridingPageData.hasData = data.optInt("hasData");
            ridingPageData.serialNumber = data.optInt("sn");
            String[] trail = data.optString("trail").split(";");
            String[] startTimes = data.optString("start_time").split(";");
            String[] endTimes = data.optString("end_time").split(";");
            String[] startlat = data.optString("startlat").split(";");
            String[] startlong = data.optString("startlong").split(";");
            String[] endlat = data.optString("endlat").split(";");
            String[] endlong = data.optString("endlong").split(";");

            // 骑行数据信息
            String[] mileage = data.optString("mileage").split(";");
            String[] avgspeed = data.optString("avgspeed").split(";");
            String[] maxspeed = data.optString("maxspeed").split(";");
            String[] maxaltitude = data.optString("maxaltitude").split(";");
            String[] minaltitude = data.optString("minaltitude").split(";");
            String[] totalClimbong = data.optString("totalClimbong").split(";");
            String[] filesize = data.optString("filesize").split(";");

            List<RideRecordEntity> list = new ArrayList<>();

            // pageSize drives the loop, so every split array needs at least pageSize entries; a
            // shorter array, a missing key (which splits to one empty string) or an unparsable
            // number throws, the catch below swallows it, and records stays null while the
            // counters already read remain set. A pageSize of 0 gives an empty list.
            for (int i = 0; i < ridingPageData.pageSize; i++) {
                String shadowTrail = trail[i];
                long startTime = Long.parseLong(startTimes[i]);
                long endTime = Long.parseLong(endTimes[i]);

                String startLatitude = startlat[i];
                String startLongitude = startlong[i];
                String endLatitude = endlat[i];
                String endLongitude = endlong[i];

                double mile = Double.parseDouble(mileage[i]);
                double avUmile = Double.parseDouble(avgspeed[i]);
                double masUmile = Double.parseDouble(maxspeed[i]);
                double maAltitude = Double.parseDouble(maxaltitude[i]);
                double miAltitude = Double.parseDouble(minaltitude[i]);
                double totalDistance = Double.parseDouble(totalClimbong[i]);
                int fileSize = Integer.parseInt(filesize[i]);

                RideRecordEntity rideRecord = new RideRecordEntity();
                rideRecord.setBlueDeviceId(mac);
                rideRecord.setStartTime(startTime);
                rideRecord.setEndTime(endTime);
                // Duration is end minus start in the same units, e.g. start_time "100;250" and
                // end_time "160;400" give 60 and 150.
                rideRecord.setTotalDuration(endTime - startTime);
                // Locations become "lat,long" text, e.g. startlat "22.5" and startlong "113.9"
                // give "22.5,113.9".
                rideRecord.setStartLoc(String.format("%s,%s", startLatitude, startLongitude));
                rideRecord.setEndLoc(String.format("%s,%s", endLatitude, endLongitude));
                rideRecord.setMaxSpeed(masUmile);
                rideRecord.setAvgSpeed(avUmile);
                rideRecord.setMaxAltitude((float) maAltitude);
                rideRecord.setMinAltitude((float) miAltitude);
                rideRecord.setTotalClimbing((float) totalDistance);
                rideRecord.setDistance(mile);
                rideRecord.setTrail(shadowTrail);
                rideRecord.setFileSize(fileSize);
                // Fields the page does not carry get fixed values: empty weather and addresses,
                // zero calorie, status and drop, user id "1", and the start time reused as base
                // and create time.
                rideRecord.setWeather("");
                rideRecord.setCalorie(0);
                rideRecord.setBaseTime(startTime);
                rideRecord.setStatus(0);
                rideRecord.setTotalDrop(0);
                rideRecord.setCreateTime(startTime);
                rideRecord.setStartAddress("");
                rideRecord.setEndAddress("");
                rideRecord.setUserId("1");
                list.add(rideRecord);
            }
            // Assigned only after every row parsed, so a half-built list is never exposed.
            ridingPageData.records = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ridingPageData;
    }

    @Override
    public String toString() {
        // Labels serialNumber as sn and records as data; records prints as null when parsing
        // failed.
        return "RidingPageData{" +
                "currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", hasData=" + hasData +
                ", sn=" + serialNumber +
                ", data=" + records +
                '}';
    }
}

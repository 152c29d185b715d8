/*
 * Converts between location types and a text form. A point is written as "lat,lng", a full fix as
 * "lat,lng,provider,time,speed,bearing", and a path joins records with ";". The parse methods read
 * what the convert and path-string methods write, while the list converters turn location fixes
 * into trace points or plain coordinates.
 */
package com.lorrilin.map.gaode.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

public class LatLngUtil {

    /**
     * A null list gives an empty list. Each fix is copied field by field into a new TraceLocation,
     * keeping order, and a null element throws NullPointerException.
     */
    public static List<TraceLocation> parseTraceLocationList(List<AMapLocation> locationList) {
        List<TraceLocation> tmpPathLineList = new ArrayList<TraceLocation>();
        if (locationList == null) {
            return tmpPathLineList;
        }
        int size = locationList.size();
        for (int i = 0; i < size; i++) {
            TraceLocation location = new TraceLocation();
            AMapLocation aMapLocation = locationList.get(i);
            location.setBearing(aMapLocation.getBearing());
            location.setLatitude(aMapLocation.getLatitude());
            location.setLongitude(aMapLocation.getLongitude());
            location.setSpeed(aMapLocation.getSpeed());
            location.setTime(aMapLocation.getTime());
            tmpPathLineList.add(location);
        }

        return tmpPathLineList;
    }

    /**
     * Copies the same five fields for a single fix; a null argument throws NullPointerException.
     */
    public static com.amap.api.trace.TraceLocation parseTraceLocation(AMapLocation aMapLocation) {
        com.amap.api.trace.TraceLocation location = new com.amap.api.trace.TraceLocation();
        location.setBearing(aMapLocation.getBearing());
        location.setLatitude(aMapLocation.getLatitude());
        location.setLongitude(aMapLocation.getLongitude());
        location.setSpeed(aMapLocation.getSpeed());
        location.setTime(aMapLocation.getTime());
        return location;
    }

    /**
     * Keeps only the latitude and longitude of each fix, in order; a null list gives an empty
     * list.
     */
    public static List<LatLng> parseLatLngList(List<AMapLocation> locationList) {
        List<LatLng> tmpPathLineList = new ArrayList<LatLng>();
        if (locationList == null) {
            return tmpPathLineList;
        }
        int size = locationList.size();
        for (int i = 0; i < size; i++) {
            AMapLocation aMapLocation = locationList.get(i);
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            tmpPathLineList.add(latLng);
        }

        return tmpPathLineList;
    }

    /**
     * 将经纬度文本转换为Location
     */
    public static AMapLocation parseLocation(String locationStr) {
        AMapLocation location = null;
        // A null, empty or "[]" input gives null.
        if (locationStr == null || locationStr.equals("") || locationStr.equals("[]")) {
            return null;
        }
        // String.split drops trailing empty fields, so "30.5,114.3," counts as two fields. Any
        // count other than 6 or 2 gives null, and a non-numeric field throws
        // NumberFormatException.
        String[] split = locationStr.split(",");
        if (split.length == 6) {
            //纬度,经度,location类（获取方式）,时间,速度,方向角
            location = new AMapLocation(split[2]);
            location.setProvider(split[2]);
            location.setLatitude(Double.parseDouble(split[0]));
            location.setLongitude(Double.parseDouble(split[1]));
            location.setTime(Long.parseLong(split[3]));
            location.setSpeed(Float.parseFloat(split[4]));
            location.setBearing(Float.parseFloat(split[5]));
        } else if (split.length == 2) {
            // Two fields give only a position, with provider "gps" and the other fields left at
            // their defaults.
            location = new AMapLocation("gps");
            location.setLatitude(Double.parseDouble(split[0]));
            location.setLongitude(Double.parseDouble(split[1]));
        }

        return location;
    }

    public static LatLng parseLatLngLocation(String locationStr) {
        LatLng location = null;
        if (locationStr == null || locationStr.equals("") || locationStr.equals("[]")) {
            return null;
        }
        String[] split = locationStr.split(",");
        // Only exactly two fields give a point: "30.5,114.3" gives latitude 30.5 and longitude
        // 114.3, and any other count gives null.
        if (split.length == 2) {
            location = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }
        return location;
    }

    public static ArrayList<LatLng> parseLatLngLocations(String locationStr) {
        ArrayList<LatLng> list = new ArrayList<>();
        // A null string throws NullPointerException. Segments that parse to null, such as the
        // empty middle one in "30.5,114.3;;30.6,114.4", are skipped rather than failing the whole
        // string.
        String[] split = locationStr.split(";");
        for (String string : split) {
            LatLng location = parseLatLngLocation(string);
            if (location != null) {
                list.add(location);
            }
        }
        return list;
    }

    public static ArrayList<AMapLocation> parseLocations(String locationStr) {
        ArrayList<AMapLocation> list = new ArrayList<>();
        // Splits full fixes the same way: a segment with the wrong field count is dropped, but a
        // bad number still throws.
        String[] split = locationStr.split(";");
        for (String string : split) {
            AMapLocation location = parseLocation(string);
            if (location != null) {
                list.add(location);
            }
        }
        return list;
    }

    /**
     * 将Location转换为文本
     */
    public static String convertLocationToString(com.lorrilin.map.common.info.LatLng location) {
        StringBuilder builder = new StringBuilder()
                .append(location.getLatitude())
                .append(",").append(location.getLongitude());
        return builder.toString();
    }

    public static String convertLocationToString(LatLng location) {
        StringBuilder builder = new StringBuilder()
                .append(location.latitude)
                .append(",").append(location.longitude);
        return builder.toString();
    }

    /**
     * Writes the six fields in the order parseLocation expects.
     */
    public static String convertLocationToString(AMapLocation location) {
        //纬度,经度,location类（获取方式）,时间,速度,方向角
        StringBuilder builder = new StringBuilder()
                .append(location.getLatitude())
                .append(",")
                .append(location.getLongitude())
                .append(",")
                .append(location.getProvider())
                .append(",")
                .append(location.getTime())
                .append(",")
                .append(location.getSpeed())
                .append(",")
                .append(location.getBearing());
        return builder.toString();
    }

    /**
     * 获取轨迹数据
     */
    public static String getLatLngPathLineString(List<LatLng> path) {
        // A null or empty path gives an empty string. Otherwise each point is followed by ";" and
        // the final separator is cut off, so two points give "30.5,114.3;30.6,114.4".
        if (path == null || path.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < path.size(); i++) {
            LatLng location = path.get(i);
            String locationStr = convertLocationToString(location);
            builder.append(locationStr).append(";");
        }
        String tmp = builder.toString();
        return tmp.substring(0, tmp.length() - 1);//去掉最后一个;
    }

    /**
     * Joins full fixes the same way, in the form parseLocations reads.
     */
    public static String getPathLineString(List<AMapLocation> path) {
        if (path == null || path.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < path.size(); i++) {
            AMapLocation location = path.get(i);
            String locationStr = convertLocationToString(location);
            builder.append(locationStr).append(";");
        }
        String tmp = builder.toString();
        return tmp.substring(0, tmp.length() - 1);//去掉最后一个;
    }
}

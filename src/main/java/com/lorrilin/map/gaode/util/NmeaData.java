/*
 * Parses pairs of NMEA sentences from a gyroscope pass-through feed into one position record and
 * converts its WGS84 point to AMap's GCJ-02 coordinates. parseFromNmeaString splits the text at
 * the first newline and hands each part to a single static NmeaParser. The parser checks the frame
 * and its checksum, reads the talker-prefixed sentence type, then lets the GGA or RMC handler
 * write into the same NmeaData. The parser's UTC calendar is shared by all calls: each parsed time
 * moves it, and a GGA sentence borrows its date from it.
 */
package com.lorrilin.map.gaode.util;

import android.content.Context;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * NMEA 协议数据模型
 * <p>
 * 【坐标转换】
 * NMEA数据内的经纬度为WGS84
 * 而高德地图应用采用的是gcj02坐标系
 * 二者具有较大偏移
 * 需要进行转换后方可用于高德地图
 * <p>
 * 【支持的方式】
 * 支持GGA和RMC两种语句
 */
public class NmeaData {
    /**
     * 数据，时间戳
     */
    public long timestamp;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 高度
     */
    public double altitude;

    /**
     * 速度
     */
    public float speed;

    /**
     * GPS有效位
     */
    public boolean valid = false;

    /**
     * 航向
     */
    public float bearing;


    /**
     * 解析-陀螺仪透传NMEA坐标数据
     * 取出2条语句中的高德地图需要的数据
     * 返回NMEA模型
     */
    public static NmeaData parseFromNmeaString(String data) throws ParseException {
        if (data == null || data.isEmpty()) {
            return null;
        }
        // Splitting just after the first '\n' lets the head keep its terminator; each part must
        // itself end in '*', two hex digits, '\r' and '\n', because validateChecksum checks those
        // exact positions.
        int start = data.indexOf("\n");
        // A newline at index 0 or no newline at all yields null rather than a partial record.
        if (start <= 0 || start >= data.length()) {
            return null;
        }
        NmeaData result = new NmeaData();
        String head = data.substring(0, start + 1);
        String tail = data.substring(start + 1);
        // Both sentences write into the same result, and both set valid, so the fix status of
        // whichever sentence comes second wins; an empty or under-five-byte tail makes
        // processMessageFrame throw ParseException.
        parser.processMessageFrame(head.getBytes(), result);
        parser.processMessageFrame(tail.getBytes(), result);
        return result;
    }

    @Override
    public String toString() {
        return "NmeaData{" +
                "timestamp=" + timestamp +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", speed=" + speed +
                ", valid=" + valid +
                ", bearing=" + bearing +
                '}';
    }

    /**
     * 转换成高德地图gcj02坐标
     */
    public DPoint getGCJ02LatLng(Context context) {
        CoordinateConverter c = new CoordinateConverter(context);
        // GPS here means the source is WGS84, the datum NMEA reports in; convert() then returns
        // the GCJ-02 point.
        c.from(CoordinateConverter.CoordType.GPS);
        try {
            DPoint srcPoint = new DPoint(latitude, longitude);
            // A failure while setting the source point is only printed, and convert() is still
            // attempted.
            c.coord(srcPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Any exception from convert() returns null, so callers must handle a null point.
            return c.convert();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One parser instance serves every call, so its timestamp calendar carries the last parsed
     * date from one call to the next.
     */
    private static final NmeaParser parser = new NmeaParser();

    /**
     * NMEA协议解析器
     * 工具类
     */
    private static class NmeaParser {

        private static final String DELIMITER = ",";        //定义NMEA帧中字段间分隔符
        private static final byte FRAME_START = '$';        //定义NMEA数据帧开始字节
        private static final byte CHECKSUM_START = '*';    //定义NMEA帧中校验位起始字节
        private static final byte FRAME_END = '\n';         //定义NMEA数据帧结束字节
        private static final float KPH = .277778f;          //定义千米/小时转换因子:每千米/小时转换为米/秒
        /**
         * For example, 10 knots times 0.514444 gives about 5.144 m/s.
         */
        private static final float KNOTS = .514444f;        //定义1节/小时 转换为米/秒的换算系数
        private static final int GGA = 1;                   //定义定位数据类型,这里的GPGGA表示
        private static final int RMC = 2;                   //定义定位数据类型,这里的GPRMC表示

        /**
         * Parses the six date digits (ddMMyy) followed by the six time digits (HHmmss) as one UTC
         * string, e.g. "250323" + "163827".
         */
        private static final SimpleDateFormat FORMAT = new SimpleDateFormat("ddMMyyHHmmss", Locale.US);
        /**
         * Starts at the construction time and is reset to every parsed timestamp; GGA sentences
         * take their date from it.
         */
        private final Calendar mTimestampCalendar;
        private static final Map<String, Integer> typeMap = new HashMap<>();          //定义映射表,key为字段名,value为一个常量(GGA或RMC)
        static {
            typeMap.put("GGA", GGA);
            typeMap.put("RMC", RMC);
            FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public NmeaParser() {
            mTimestampCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        }

        /**
         * 处理数据帧，将数据帧转换为NMEA消息
         */
        public void processMessageFrame(byte[] messageFrame, NmeaData nmeaData) throws ParseException {
            // A frame shorter than five bytes cannot even hold the "*hh\r\n" tail that the
            // checksum check expects.
            if (messageFrame == null || messageFrame.length < 5) {
                throw new ParseException("Invalid message frame", 0);
            }
            // The returned index is the position of '*', so the fields below exclude the checksum
            // and line ending; lowercase hex digits make getHexDigit throw
            // IllegalArgumentException instead.
            int validIndex = validateChecksum(messageFrame);   //定义校验位索引号
            if (validIndex < 0) {
                throw new ParseException("Checksum error", 0);
            }

            //根据逗号分割字符串,保留空串
            String fields[] = new String(messageFrame, 0, validIndex).split(DELIMITER, -1);

            // For example, "$GPGGA" is six characters; a longer or shorter sentence id is skipped
            // without error.
            if (fields[0].length() != 6) {  //消息字段长度必须为六,$+五位字母
                return;
            }
            if (!fields[0].startsWith("$GN") && !fields[0].startsWith("$GP") && !fields[0].startsWith("$BD") && !fields[0].startsWith("$GL")) {
                return;
            }
            // Dropping the three-character talker prefix maps "$GNRMC" and "$GPRMC" alike to
            // "RMC".
            Integer validType = typeMap.get(fields[0].substring(3));
            if (validType == null) {    //不支持的语句类型
                return;
            }
            switch (validType) {
                case GGA:
                    handleFixInformation(fields, nmeaData);
                    break;
                case RMC:
                    handleRecommendedMinimum(fields, nmeaData);
                    break;
            }
        }

        /**
         * 解析GPGGA语句(Global Positioning System Fix Data，即定位数据)
         * <p>
         * $GPGGA,163827.129,3357.5464,N,10630.6242,E,1,4,14.51,924.3,M,-26.0,M,,*6F
         */
        private void handleFixInformation(String[] fields, NmeaData nmeaData) throws ParseException {
            if (fields.length < 13) {
                throw new ParseException("Invalid GGA Message", fields.length);
            }
            // Field 6 is the fix quality, where 0 means no fix; an empty field throws
            // NumberFormatException out of the parser.
            int quality = Integer.parseInt(fields[6]);
            if (quality < 1) {
                nmeaData.valid = false;
            } else {
                nmeaData.valid = true;
            }
            // GGA carries no date, so a null date makes getUpdatedTimestamp reuse the calendar's
            // current day.
            long timestamp = getUpdatedTimestamp(fields[1], null);
            // With the sample "3357.5464","N" this gives 33 + 57.5464/60 ≈ 33.95911.
            double latitude = parseCoordinate(fields[2], fields[3]);
            double longitude = parseCoordinate(fields[4], fields[5]);
            double altitude = parseDistance(fields[9], fields[10]);
            double altitudeCorrection = parseDistance(fields[11], fields[12]);


            nmeaData.timestamp = timestamp;
            nmeaData.latitude = latitude;
            nmeaData.longitude = longitude;
            // Subtracts the geoid separation: with the sample 924.3 M and -26.0 M the result is
            // 950.3; if either field is empty parseDistance gives -1, which enters the subtraction
            // as is.
            nmeaData.altitude = altitude - altitudeCorrection;
        }

        /**
         * 解析GPRMC语句(Recommended-Minimum Sentence C推荐定位信息)
         */
        private void handleRecommendedMinimum(String[] fields, NmeaData nmeaData) throws ParseException {
            if (fields.length < 11) {
                throw new ParseException("Invalid RMC Message", fields.length);
            }
            // Status 'A' or anything else without 'V' counts as a valid fix.
            if (fields[2].contains("V")) {
                nmeaData.valid = false;
            } else {
                nmeaData.valid = true;
            }
            // Field 9 is the ddMMyy date; this call also moves the shared calendar, so a following
            // GGA uses this date.
            long timestamp = getUpdatedTimestamp(fields[1], fields[9]);
            double latitude = parseCoordinate(fields[3], fields[4]);
            double longitude = parseCoordinate(fields[5], fields[6]);
            // RMC reports speed in knots, hence the fixed "N" scale; from this sentence only
            // valid, speed and bearing are written to nmeaData.
            float speed = parseSpeed(fields[7], "N");
            float bearing = parseTrackAngle(fields[8]);
            nmeaData.speed = speed;
            nmeaData.bearing = bearing;
        }

        /**
         * 更新并获取时间戳
         */
        private long getUpdatedTimestamp(String time, String date) {
            // Fewer than six time digits (hhmmss), or a date shorter than six characters, returns
            // -1.
            if(time.length() < 6){
                return -1;
            }
            if(date != null && date.length() < 6){
                return -1;
            }

            try {
                // Without a date, the first six characters of the formatted calendar time give its
                // ddMMyy part.
                String rDate = date != null ? date : FORMAT.format(mTimestampCalendar.getTime()).substring(0, 6);
                int position = time.indexOf('.');
                // Fractional seconds are cut, so "163827.129" becomes "163827" and the result has
                // whole-second precision.
                String rTime = position != -1 ? time.substring(0, position) : time;
                Date timestamp = FORMAT.parse(rDate + rTime);
                mTimestampCalendar.setTime(timestamp);
                return mTimestampCalendar.getTimeInMillis();
            } catch (ParseException e) {
                // Unparseable digits fall back to the device clock rather than failing the frame.
                return System.currentTimeMillis();
            }
        }

        /**
         * 解析坐标信息
         */
        private double parseCoordinate(String data, String direction) {
            if (data.isEmpty() || direction.isEmpty()) {
                return -1;
            }
            // Minutes always take the two digits before the point, so the degrees are whatever
            // precedes them: for "10630.6242" the point is at 5 and decimal is 3, giving 106 +
            // 30.6242/60 ≈ 106.51040.
            int decimal = data.indexOf('.') - 2;
            if (decimal < 0) {
                return -1;
            }
            try {
                double result = Double.parseDouble(data.substring(0, decimal))
                        + Double.parseDouble(data.substring(decimal)) / 60;
                // South latitudes and west longitudes become negative; -1 marks an empty or
                // unreadable field.
                if (direction.contains("W") || direction.contains("S")) {
                    result *= -1;
                }
                return result;
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        /**
         * 解析航向角
         * 以地北线为基准
         * 顺时针0-360
         */
        private float parseTrackAngle(String angle) {
            if (angle.isEmpty()) {
                return -1;
            }
            try {
                return Float.parseFloat(angle);
            } catch (NumberFormatException ex) {
                return -1;
            }
        }

        /**
         * 解析米粒GPGGA高度数据
         */
        private double parseDistance(String data, String scale) {
            if (data.isEmpty() || scale.isEmpty()) {
                return -1;
            }
            try {
                double result = Double.parseDouble(data);
                // "M" is taken as metres and "K" as kilometres (x1000); any other unit, e.g. feet,
                // gives -1.
                if ("M".equalsIgnoreCase(scale)) {
                    return result;
                } else if ("K".equalsIgnoreCase(scale)) {
                    return result * 1000;
                }
            } catch (NumberFormatException ignored) {

            }
            return -1;
        }

        /**
         * 解析速度
         */
        private float parseSpeed(String data, String scale) {
            if (data.isEmpty() || scale.isEmpty()) {
                return -1;
            }
            try {
                float result = Float.parseFloat(data);
                // "N" converts knots and "K" converts km/h to metres per second; any other scale
                // returns -1.
                if ("N".equalsIgnoreCase(scale)) {
                    result *= KNOTS;
                } else if ("K".equalsIgnoreCase(scale)) {
                    result *= KPH;
                } else {
                    return -1;
                }
                return result;
            } catch (NumberFormatException e) {
                return -1;
            }
        }


        /**
         * 将两个十六进制ASCII字符转换成int类型
         */
        private int convertAsciiByte(byte h, byte l) {
            // For example, '6' and 'F' give (6 << 4) | 15 = 111, which is 0x6F.
            return (getHexDigit(h) << 4) | getHexDigit(l);
        }

        //ASCII转换成字节
        private byte getHexDigit(byte digit) {
            if (digit >= '0' && digit <= '9') {    //0-9
                digit -= '0';
            } else if (digit >= 'A' && digit <= 'F') {     //A-F
                // 'A' - 10 is 55, so 'A' (65) becomes 10 and 'F' (70) becomes 15.
                digit -= 'A' - 10;
            } else {    //未定义的ASCII码
                throw new IllegalArgumentException("Invalid ASCII hex byte");
            }
            return digit;
        }

        //校验数据帧是否合法,并返回合法数据帧中的校验位的字节索引
        private int validateChecksum(byte[] messageFrame) throws ParseException {
            // The '*' must sit five bytes from the end, leaving two hex digits, '\r' and '\n'
            // after it.
            if (messageFrame[0] != FRAME_START ||         //检查第一个字节是否为$
                    messageFrame[messageFrame.length - 5] != CHECKSUM_START ||   //检查校验值
                    messageFrame[messageFrame.length - 1] != FRAME_END) {    //检查最后一个字节是否为\n换行符
                return -1;
            }
            // The XOR covers every byte after '$' up to, but not including, the first '*'.
            int checksum = messageFrame[1];  //定义第二个字节的ASCII码为CheckSum初始值
            int index = 2;
            for (; index < messageFrame.length; ++index) {    //从第三个字节开始到*结束,将所有字节的ASCII码与校验和进行异或,得到新的校验和
                if (messageFrame[index] == CHECKSUM_START) {
                    break;
                }
                checksum ^= messageFrame[index];
            }
            // Raised when '*' leaves fewer than two bytes after it to hold the hex checksum.
            if (index >= messageFrame.length - 2) {  //*之后缺少校验值,抛出异常
                throw new ParseException("Checksum missing from incoming message", index);
            }
            //将*之后的两个字节转换为校验值,这里index为*的位置
            int payloadChecksum = convertAsciiByte(messageFrame[index + 1], messageFrame[index + 2]);
            // A mismatch throws instead of returning -1, so the caller sees the computed and
            // expected values in the message.
            if (checksum != payloadChecksum) {    //若计算出的校验和与帧中的不一致,则是非法的
                throw new ParseException("Invalid checksum (" + checksum + "), expected " + payloadChecksum, index);   //抛出异常,类型是非法的校验值
            }
            return index;
        }
    }
}

/*
 * Pulls display times out of DVR file names and shows short toasts. It also holds shared constants
 * for intent extras, preferences and file extensions. The video and picture parsers all match
 * DATE_TIME_REGEX. When there is no match, the video versions fall back to the text before the
 * first hyphen, and the picture versions return an empty string. extractTimeFromPhotoTime reads
 * epoch seconds instead of a dated name.
 */
package com.renmelor.tailingdvrsdk.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    private static final String TAG = "StringUtil";
    public static String targetAddress = "";

    public static final String HISTORY_ADDRESS_KEY = "historyAddress";
    public static final String SP_NAME = "history_address_info";
    public static final String POINT_MP4 = ".mp4";
    public static final String POINT_JPG = ".jpg";
    /**
     * Group 1 is the date with its trailing hyphen, group 2 the time: in
     * "x1234-56-78-12-34-56.mp4" they are "1234-56-78-" and "12-34-56".
     */
    private static final String DATE_TIME_REGEX = "(\\d{4}-\\d{2}-\\d{2}-)(\\d{2}-\\d{2}-\\d{2})";
    private static final String UNDERLINE_DATE_TIME_REGEX = "(\\d{4}_\\d{2}_\\d{2}_)(\\d{2}_\\d{2}_\\d{2})";
    public static final String DIRECTION_REAR = "rear";
    public static final String DIRECTION_FRONT = "front";

    public static final String INTENT_KEY_DIRECTION = "direction";
    public static final String INTENT_KEY_VIDEO_INFO = "videoInfo";
    public static final String INTENT_KEY_POSITION = "position";

    public static final String INTENT_KEY_PICTURE = "picture";
    public static final String INTENT_KEY_PICTURE_NAME = "pictureName";
    public static final String INTENT_KEY_TIMESTAMP = "timeStamp";
    public static final String INTENT_KEY_PICTURE_PATH = "picturePath";
    public static final String INTENT_KEY_PICTURE_INDEX = "pictureIndex";


    /**
     * 从视频名称中提取时间
     *
     * @param videoName 视频名称
     * @return 提取到的时间
     */
    public static String extractTimeFromVideoName(String videoName) {
        Pattern pattern = Pattern.compile(DATE_TIME_REGEX);
        Matcher matcher = pattern.matcher(videoName);

        // groupCount is fixed at 2 for this pattern, so only find decides the branch. The example
        // name gives "12:34:56".
        if (matcher.find() && matcher.groupCount() == 2) {
            Log.d(TAG, "extractTimeFromVideoName: string: " + matcher.group());
            String time = matcher.group(2);

            // A successful find always fills group 2 because the group is not optional, so this
            // fallback is not reached after a match.
            if (time == null) {
                return videoName.substring(0, videoName.indexOf("-"));
            } else {
                return Objects.requireNonNull(time).replace("-", ":");
            }

        } else {
            // With no hyphen in the name, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            return videoName.substring(0, videoName.indexOf("-"));
        }

    }

    public static String extractDateTimeFromVideName(String videoName) {
        Pattern pattern = Pattern.compile(DATE_TIME_REGEX);
        Matcher matcher = pattern.matcher(videoName);

        if (matcher.find() && matcher.groupCount() == 2) {
            Log.d(TAG, "extractDateTimeFromVideName: string: " + matcher.group());
            String date = matcher.group(1);
            String time = matcher.group(2);
            Log.d(TAG, "extractDateTimeFromVideName: date: " + date);
            Log.d(TAG, "extractDateTimeFromVideName: time: " + time);

            if (date == null || time == null) {
                return videoName.substring(0, videoName.indexOf("-"));
            } else {
                // Drops the trailing hyphen and then turns the remaining hyphens into slashes, so
                // "1234-56-78-" and "12-34-56" become "1234/56/78 12:34:56".
                date = date.substring(0, date.lastIndexOf("-"));
                return date.replace("-", "/") + " " + time.replace("-", ":");
            }
        } else {
            return videoName.substring(0, videoName.indexOf("-"));
        }
    }

    /**
     * 从照片名称的前端提取时间
     * @param photoTime 照片名称的前端
     * @return 提取的时间
     */
    public static String extractTimeFromPhotoTime(String photoTime) {
        // The text before the first underscore must be epoch seconds; no underscore throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String timeStamp = photoTime.substring(0, photoTime.indexOf("_"));
        Calendar calendar = Calendar.getInstance();
        // Seconds times 1000 gives milliseconds, computed in long arithmetic; "3661_a" gives
        // 3,661,000 ms.
        calendar.setTimeInMillis(Long.parseLong(timeStamp) * 1000);
        Date time = calendar.getTime();
        // Formats in the device's default time zone, so "3661_a" prints "01:01:01" only when that
        // zone is UTC.
        return new SimpleDateFormat("HH:mm:ss").format(time);
    }

    // 从图片名称提取时间
    public static String extractTimeFromPictureName(String pictureName) {
        Pattern pattern = Pattern.compile(DATE_TIME_REGEX);
        Matcher matcher = pattern.matcher(pictureName);

        // Same parsing as extractTimeFromVideoName, but returns an empty string on no match, so
        // names without hyphens cannot throw.
        if (matcher.find() && matcher.groupCount() == 2) {
            Log.d(TAG, "extractTimeFromPictureName: string: " + matcher.group());
            String time = matcher.group(2);

            if (time == null) {
                return "";
            } else {
                return Objects.requireNonNull(time).replace("-", ":");
            }

        } else {
            return "";
        }
    }

    public static String extractDateTimeFromPictureName(String pictureName) {
        Pattern pattern = Pattern.compile(DATE_TIME_REGEX);
        Matcher matcher = pattern.matcher(pictureName);

        if (matcher.find() && matcher.groupCount() == 2) {
            Log.d(TAG, "extractDateTimeFromPictureName: string: " + matcher.group());
            String date = matcher.group(1);
            String time = matcher.group(2);
            Log.d(TAG, "extractDateTimeFromPictureName: date: " + date);
            Log.d(TAG, "extractDateTimeFromPictureName: time: " + time);

            if (date == null || time == null) {
                return "";
            } else {
                // Same date and time join as extractDateTimeFromVideName, giving "1234/56/78
                // 12:34:56" for the example name.
                date = date.substring(0, date.lastIndexOf("-"));
                return date.replace("-", "/") + " " + time.replace("-", ":");
            }
        } else {
            return "";
        }
    }

    /**
     * 短吐司
     *
     * @param context 上下文
     * @param stringId 字符串资源id
     */
    public static void showToastInfo(Context context, int stringId) {
        // stringId must be a string resource id; Toast.makeText needs a thread with a Looper,
        // normally the main thread.
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastInfo(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

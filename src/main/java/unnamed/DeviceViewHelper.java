/*
 * Holds static view and device helpers: tire-warning checks on SqDevice flags, a fire-and-forget
 * upload of the phone brand for a device MAC, and formatting of ride statistics into TextViews.
 * The brand upload records only its last outcome in the shared reportSucceeded flag. The two text
 * helpers shrink the unit or decimal part of a number with AbsoluteSizeSpan in dip units.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceViewHelper {
    /**
     * A null device counts as having no warning.
     */
    public static boolean hasTireWarning(SqDevice device) {
        if (device == null)
            return false;
        // When ex_tire is 1 the result is true. Otherwise the result is true only if the internal
        // or external tire-pressure flag equals 1.
        if (device.getEx_tire() != 1) {
            return device.getInternalTirePressure() == 1
                    || device.getExternalTirePressure() == 1;
        } else {
            return device.getEx_tire() == 1;
        }
    }

    public static void reportDeviceBrand(String deviceMac) {
        // An empty or null MAC sends nothing and leaves reportSucceeded unchanged.
        if (TextUtils.isEmpty(deviceMac)) return;

        Call<ApiResponse3> apiResponseCall = ApiClient.getInstance()
                .createDefaultApi()
                .bindPhone(ThinkRideApp.getToken3(), deviceMac, "android", Build.BRAND);

        // enqueue returns at once and the callbacks run later. Retrofit calls onResponse for any
        // HTTP reply, including error status codes, so the flag becomes true whenever the server
        // answered at all.
        apiResponseCall.enqueue(new Callback<ApiResponse3>() {
            @Override
            public void onFailure(Call<ApiResponse3> call, Throwable t) {
                reportSucceeded = false;
            }

            @Override
            public void onResponse(Call<ApiResponse3> call, Response<ApiResponse3> response) {
                reportSucceeded = true;
            }
        });
    }

    /**
     * This flag is shared by every call. It holds the outcome of whichever request finished last,
     * and it keeps its old value until a pending request completes.
     */
    public static boolean reportSucceeded = false;

    public static boolean hasExTireById(String deviceMac) {
        ConnectHelper deviceManager = ConnectHelper.getInstance();
        // The device is looked up by MAC in the database, so a MAC with no stored device returns
        // false.
        SqDevice device = deviceManager.getDeviceFromDbByMac(deviceMac);
        if (device == null)
            return false;
        return device.getEx_tire() == 1;
    }

    /**
     * 绑定行程状态
     */
    public static void bindTripStats(TextView tvRideDuration, TextView tvTotalDistance, TextView tvTotalRideCount, TextView updateTimeText, String pId, String sn) {
        //骑行总耗时
        tvRideDuration.setText(RideRecordManager.getInstance().getTotalDurationText(2, sn, pId));

        //累计里程
        String distanceText = RideRecordManager.getInstance().getDistanceText(1, sn, pId);
        // The distance is drawn at 70 dip, so its decimal part is drawn at 35 dip by
        // setDecimalText.
        DeviceViewHelper.setDecimalText(tvTotalDistance, distanceText, 70);

        //累计骑行次数
        tvTotalRideCount.setText(RideRecordManager.getInstance().getRecordCount(sn, pId));

        // The first three views must be non-null; only the update-time view is optional, and
        // passing null skips the start-date line.
        if (updateTimeText == null){
            return;
        }
        String startDate = RideRecordManager.getInstance()
                .formatStartDate("yyyy/MM/dd HH:mm", sn, pId);
        // The update_time string is used as a format pattern, and the formatted start date fills
        // its placeholder.
        updateTimeText.setText(String.format(
                LocaleUtils.getString(updateTimeText.getContext(), R.string.update_time), startDate));
    }

    /**
     * 设置骑行里程详情
     */
    public static void setDistanceText(TextView tv, String distance, int fontSize) {
        // An empty or null distance clears the view instead of showing "km" alone.
        if (TextUtils.isEmpty(distance)){
            tv.setText("");
            return;
        }
        // For "12.5" the text becomes "12.5km". Characters 0 to 4 get fontSize, and characters 4
        // to 6 ("km") are fixed at 19 dip.
        SpannableString spannableString = new SpannableString(distance + "km");
        spannableString.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, distance.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(19, true), distance.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * 设置骑行里程详情
     */
    public static void setDecimalText(TextView tv, String s, int fontSize) {
        if (TextUtils.isEmpty(s)) {
            tv.setText("");
            return;
        }

        // The value is first passed through truncateDecimal, and the result is then split on the
        // literal dot, which needs escaping as a regex.
        s = NumberFormatUtil.truncateDecimal(s);
        final String[] split = s.split("\\.");
        // For "123.45" with fontSize 70, "123" is drawn at 70 dip and ".45" at 35 dip. fontSize /
        // 2 is integer division, so an odd size rounds down.
        if (split.length > 1) {
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, split[0].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(fontSize / 2, true), split[0].length(), s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } else {
            // Without a dot the text is shown plain, at the view's own size.
            tv.setText(split[0]);
        }
    }
}

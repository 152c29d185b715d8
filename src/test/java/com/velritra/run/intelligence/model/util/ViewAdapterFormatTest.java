package com.velritra.run.intelligence.model.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The binding helpers that turn the backend's raw values into text: distances in m or km, speeds,
 * durations, prices, data volumes, percentages and the "--" shown for a missing value.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewAdapterFormatTest {

    private final TextView tv = new TextView(RuntimeEnvironment.getApplication());

    private String text() {
        return tv.getText().toString();
    }

    @Test
    public void rawValuesAreFormattedAsTheScreensShowThem() {
        ViewAdapter.setJointText(tv, "13812345678");
        assertEquals("验证码已发送至138 1234 5678", text());
        ViewAdapter.setJointText(tv, "1381234");
        assertEquals("当前手机号1381234格式错误", text());

        ViewAdapter.setMountMilage(tv, "12345.6");
        assertEquals("总里程：12.34km", text());
        ViewAdapter.setMountMilage(tv, "999.9");
        assertEquals("总里程：999m", text());
        ViewAdapter.setMilage(tv, "1500.9");
        assertEquals("1.50KM", text());
        ViewAdapter.setMilage(tv, "");
        assertEquals("--", text());
        ViewAdapter.setTextViewSetMilageValue(tv, "999");
        assertEquals("0.99", text());
        ViewAdapter.setHisListItemMilage(tv, "1234");
        assertEquals("1.23km", text());
        ViewAdapter.setTrackPlayMilage(tv, "500");
        assertEquals("0.50", text());
        ViewAdapter.setTextViewRideCountMileage(tv, "", "1999", "", "weeks");
        assertEquals("1.99", text());

        ViewAdapter.setAverageSpeed(tv, "12.35");
        assertEquals("12.4km/h", text());
        ViewAdapter.setHisListItemSpeed(tv, "12.35");
        assertEquals("速度 12.4km/h", text());
        ViewAdapter.setDuration(tv, "0", "05", "09");
        assertEquals("05′09″", text());
        ViewAdapter.setHisListItemDuration(tv, "1", "5", "9");
        assertEquals("时长 01时05分09秒", text());
        ViewAdapter.settravelDuration(tv, "0", "3", "4");
        assertEquals("03:04", text());

        ViewAdapter.setAmount(tv, "75", "100");
        assertEquals("7.5折", text());
        ViewAdapter.setEVBikeRechargeAmount(tv, "12.50");
        assertEquals("12.5", text());
        ViewAdapter.setEVBikeRechargeTotalFlow(tv, "2.0");
        assertEquals("2MB", text());
        ViewAdapter.setBatteryVoltage(tv, "12.345");
        assertEquals("12.35", text());
        ViewAdapter.setBmsBatteryAverage(tv, "87.9");
        assertEquals("87", text());
        ViewAdapter.setTextViewSetValueScore(tv, "87.9");
        assertEquals("87", text());
        ViewAdapter.setTextViewSimUsedFlow(tv, "0.5");
        assertEquals("0.50MB", text());
        ViewAdapter.setTVLeftToMonth(tv, "3.999");
        assertEquals("3.99", text());
        ViewAdapter.setTemperature(tv, null);
        assertEquals("--℃", text());

        ViewAdapter.setTVMGItemEleQ(tv, 8, 0, "50");
        assertEquals("--", text());
        ViewAdapter.setTVMGItemEleQ(tv, 8, 1, "50");
        assertEquals("50%", text());
        ViewAdapter.setTVMGItemMileage(tv, 1, null, "12");
        assertEquals("12km", text());
        ViewAdapter.setBatteryStaute(tv, "4");
        assertEquals("充电中", text());
        assertEquals(Color.parseColor("#00893F"), tv.getCurrentTextColor());
        ViewAdapter.setBatteryStaute(tv, "0");
        assertEquals("未充电", text());
        assertEquals(Color.parseColor("#1F1F1F"), tv.getCurrentTextColor());
    }
}

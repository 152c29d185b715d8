package com.lorrilin.tbox.ft.tbox.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.db.IDevice;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.TBoxTestHost;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class TBoxAlarmSetActivityTest {

    private TBoxTestHost host;

    @Before
    public void setUp() throws Exception {
        host = new TBoxTestHost("TUC-1", false);
        IDbSqDevice device = (IDbSqDevice) Proxy.newProxyInstance(IDbSqDevice.class.getClassLoader(), new Class<?>[]{IDbSqDevice.class},
                (proxy, method, args) -> method.getName().equals("getDeviceUc") ? "UC-1" : zero(method.getReturnType()));
        host.setDevice((IDevice) Proxy.newProxyInstance(IDevice.class.getClassLoader(), new Class<?>[]{IDevice.class},
                (proxy, method, args) -> method.getName().equals("getDbSqDevice") && "TUC-1".equals(args[0]) ? device : zero(method.getReturnType())));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        return null;
    }

    /**
     * The settings row whose title is {@code title}.
     */
    private static QMUICommonListItemView row(View view, String title) {
        if (view instanceof QMUICommonListItemView && title.contentEquals(((QMUICommonListItemView) view).getText())) {
            return (QMUICommonListItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QMUICommonListItemView found = row(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the page on the stored config and waits until it is shown.
     */
    private TBoxAlarmSetActivity open() throws Exception {
        host.answer("api/car/alarmConfigInfo", "{\"status_code\":200,\"data\":{\"is_alarm\":1,\"alarm_type\":1,"
                + "\"alarm_start_time\":\"22:00\",\"alarm_end_time\":\"06:30\",\"over_speed_alarm\":1,\"over_speed_km\":60,"
                + "\"low_power_alarm\":0,\"knock_alarm\":1}}");
        // A TBox of the maker's own, which has every alarm row.
        DeviceFunction function = DeviceFunction.defaultFunction();
        function.setProductCode("TBOX-ALARM");
        function.settBoxType(2);
        DeviceFunctionManager.cacheFunction(function);
        Intent intent = new Intent().putExtra("tuc", "TUC-1").putExtra("function_key", "TBOX-ALARM");
        TBoxAlarmSetActivity activity = Robolectric.buildActivity(TBoxAlarmSetActivity.class, intent).setup().get();
        QMUICommonListItemView period = row(activity.getWindow().getDecorView(), "报警提醒时段");
        TBoxTestHost.await(() -> !"全天提醒".contentEquals(period.getDetailText()));
        return activity;
    }

    @Test
    public void storedConfigFillsTheAlarmRows() throws Exception {
        TBoxAlarmSetActivity activity = open();
        View root = activity.getWindow().getDecorView();
        QMUICommonListItemView period = row(root, "报警提醒时段");

        assertEquals("TUC-1", host.form("api/car/alarmConfigInfo").get("uuid"));
        // The reminder window runs past midnight.
        assertEquals("22:00~次日06:30", period.getDetailText().toString());
        assertEquals("超过 60 km/h 后报警", row(root, "超速报警设置").getDetailText().toString());
        assertTrue(row(root, "超速报警").getSwitch().isChecked());
        assertTrue(row(root, "碰撞防盗报警").getSwitch().isChecked());
        assertFalse(row(root, "电池低电量报警").getSwitch().isChecked());
    }

    @Test
    public void refusedSaveTurnsTheSwitchBack() throws Exception {
        QMUICommonListItemView lowPower = row(open().getWindow().getDecorView(), "电池低电量报警");
        host.answer("api/car/alarmConfigSave", "{\"status_code\":500,\"message\":\"busy\"}");
        lowPower.getSwitch().setChecked(true);
        TBoxTestHost.await(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("1", host.form("api/car/alarmConfigSave").get("low_power_alarm"));
        assertFalse(lowPower.getSwitch().isChecked());
    }

    @Test
    public void unreadableSaveReplyShowsNetworkError() throws Exception {
        TBoxAlarmSetActivity activity = open();
        host.answer("api/car/alarmConfigSave", "<html>busy</html>");
        row(activity.getWindow().getDecorView(), "电池低电量报警").getSwitch().setChecked(true);
        String networkError = activity.getString(R.string.network_error);
        TBoxTestHost.await(() -> networkError.equals(ShadowToast.getTextOfLatestToast()));
    }
}

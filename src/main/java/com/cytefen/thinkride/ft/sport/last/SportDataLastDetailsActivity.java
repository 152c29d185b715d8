/*
 * Shows the most recent finished ride of one device, that device's trip totals, and a link on to
 * its yearly records. onCreate reads a device id from the Intent, looks the device up and closes
 * at once if none is found. Only then does it inflate the layout, bind views, set the title, fill
 * the figures and attach listeners, in that order, because each later step uses views bound by
 * findViews. An optional form extra changes only the wording of the more-data link.
 */
package com.cytefen.thinkride.ft.sport.last;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.TimeUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.sport.year.SportYearRecordActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ConnectHelper;
import unnamed.DeviceViewHelper;
import unnamed.NumberFormatUtil;
import unnamed.RideRecordManager;

public class SportDataLastDetailsActivity extends BaseActivity {

    /**
     * Set once in onCreate before any view work; every later method assumes it is non-null.
     */
    public SqDevice device;
    public QMUITopBarLayout topBar;
    public TextView calorieText;
    public TextView mileageText;
    public TextView timeText;
    public TextView avgSpeedText;
    public TextView climbingText;
    public TextView dropText;
    public TextView monthKmText;
    public TextView monthHourText;
    public TextView monthUptimeText;
    public TextView monthTimeText;
    public TextView moreDataText;
    public LinearLayout recordLayout;
    public TextView startTimeText;

    /**
     * Static accessor the record-row click listener uses.
     */
    public static SqDevice getDevice(SportDataLastDetailsActivity activity) {
        return activity.device;
    }

    public final void setListeners() {
        QMUIAlphaImageButton backButton = topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SportDataLastDetailsActivity activity = SportDataLastDetailsActivity.this;
                // Opens the yearly record screen for the same device, unboxing its Long id.
                SportYearRecordActivity.start(activity, getDevice(activity).getId().longValue());
            }
        });
    }

    public final void fillRecordData() {
        // tuc and mac together are the key for both the latest-record lookup and the trip
        // statistics below.
        String tuc = device.getTuc();
        String mac = device.getMac();
        RideRecordEntity record = RideRecordManager.getInstance().getLatestFinishedRecord(tuc, mac);
        // With no finished ride, every ride view keeps its layout default and the trip statistics
        // are not bound either.
        if (record == null) return;
        startTimeText.setText(TimeUtil.getDateToString(record.getStartTime(), "MM-dd HH:mm:ss"));
        // Distance divided by 1000 for kilometres, shown to one decimal.
        mileageText.setText(NumberFormatUtil.formatFixed(1, record.getDistance() / 1000));
        SimpleDateFormat TimeSdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // SimpleDateFormat formats in the default zone, so subtracting that zone's raw offset
        // makes the duration read as a clock time from midnight. For example, 3,723,000 ms in a
        // +8h zone becomes 3,723,000 − 28,800,000 and formats as 01:02:03. A day or more wraps
        // past 24 hours.
        String format = TimeSdf.format(record.getTotalDuration() - TimeZone.getDefault().getRawOffset());
        timeText.setText(format);
        // The multiplier 3.6 turns metres per second into km/h, as on the chart screen.
        avgSpeedText.setText(NumberFormatUtil.formatFixed(1, record.getAvgSpeed() * 3.6));
        calorieText.setText(record.getCalorie() + "");
        climbingText.setText(NumberFormatUtil.formatFixed(0,record.getTotalClimbing()));
        dropText.setText(NumberFormatUtil.formatFixed(0,record.getTotalDrop()));

        String address = mac;
        // bindTripStats fills the four trip views, then the next line overwrites monthUptimeText,
        // so the record-date text is what stays shown.
        DeviceViewHelper.bindTripStats(monthHourText, monthKmText, monthTimeText, monthUptimeText, mac, tuc);
        // The record date is looked up by mac alone, with null as the first argument, and the
        // this-device suffix is appended.
        monthUptimeText.setText(RideRecordManager.getInstance().getRecordDateText(null, address) + getString(R.string.update_this_device));
    }

    public final void setupTitle() {
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        topBar.setBorderColor(getResources().getColor(R.color.white));
    }

    /**
     * 生成一个自定义样式的 title view
     */
    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.intelligent_interactive_riding_instrument));
        // The size is given in pixels because getDimensionPixelSize has already converted the
        // dimension, so it is not scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when no id is passed; the lookup then decides whether the screen stays
        // open.
        long id = getIntent().getLongExtra("device_id", 0);
        device = ConnectHelper.getInstance().getDeviceById(id);
        if (device == null) {
            // Returning right after finish keeps the rest of onCreate from using a null device.
            finish();
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_sport_last_detail, null);
        setContentView(contentView);
        findViews();
        setupTitle();
        fillRecordData();
        setListeners();

        // form 5 labels the link as riding data; any other value, including the default 1, labels
        // it as motion data.
        int form = getIntent().getIntExtra("form", 1);
        if (form == 5){
            moreDataText.setText(R.string.more_riding_data);
        }else {
            moreDataText.setText(R.string.more_motion_data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public final void findViews() {
        topBar = findViewById(R.id.topbar);
        avgSpeedText = findViewById(R.id.sport_last_avgspeed);
        calorieText = findViewById(R.id.sport_last_calorie);
        timeText = findViewById(R.id.sport_last_time);
        moreDataText = findViewById(R.id.tv_more_data);
        climbingText = findViewById(R.id.sport_total_climbing);
        dropText = findViewById(R.id.sport_total_drop);
        recordLayout = findViewById(R.id.sport_last_record_ll);
        mileageText = findViewById(R.id.sport_last_mileage);
        monthHourText = findViewById(R.id.sport_last_month_hour);
        monthKmText = findViewById(R.id.sport_last_month_km);
        monthUptimeText = findViewById(R.id.sport_last_month_uptime);
        monthTimeText = findViewById(R.id.sport_last_month_time);
        startTimeText = findViewById(R.id.sport_last_month_starttime);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }
}

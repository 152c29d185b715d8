/*
 * Shows one device's latest finished ride and its summary figures on a single screen. onCreate
 * resolves the device from the "device_id" extra through ConnectHelper and closes the screen when
 * none matches. It then inflates the layout and runs findViews, initTitle, updateStats and
 * initListeners in that order, because the later three read the view fields that findViews
 * assigns. updateStats takes every figure from RideRecordManager using the device's tuc and mac,
 * and tapping the record layout opens SportYearRecordActivity for the same device id.
 */
package com.cytefen.thinkride.ft.sport.wisdom;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.TimeUtil;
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
import unnamed.NumberFormatUtil;
import unnamed.RideRecordManager;

/**
 * <pre>
 *     desc   : 智能大屏数据页面
 * </pre>
 */
@Deprecated
public class WisdomScreenActivity extends BaseActivity{

    /**
     * View references assigned by findViews; they stay null until onCreate has called it.
     */
    public QMUITopBarLayout topBarLayout;
    public TextView lastTimeView, totalDropView, mileageView, startTimeView;
    public TextView monthKmView, avgSpeedView, totalClimbingView, maxSpeedView;
    public TextView monthUptimeView, monthTimeView, monthHourView ;

    public LinearLayout recordLayout ;
    /**
     * Resolved in onCreate; updateStats and the click listeners read it without a null check,
     * which holds only because onCreate finishes early when it is null.
     */
    public SqDevice mDevice ;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, which is looked up like any other id; if no device comes back
        // the activity finishes before any view is set up.
        long deviceId = getIntent().getLongExtra("device_id", 0L);
        mDevice = ConnectHelper.getInstance().getDeviceById(deviceId) ;
        if(mDevice == null){
            finish();
            return ;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.activity_wisdom_screen, null);
        setContentView(rootView);

        findViews();
        initTitle();
        updateStats();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public final void findViews(){
        topBarLayout = findViewById(R.id.topbar) ;
        lastTimeView = findViewById(R.id.sport_last_time) ;
        totalDropView = findViewById(R.id.sport_total_drop) ;
        mileageView = findViewById(R.id.sport_last_mileage) ;
        startTimeView = findViewById(R.id.sport_last_month_starttime) ;
        recordLayout = findViewById(R.id.sport_last_record_ll) ;
        monthKmView = findViewById(R.id.sport_last_month_km) ;
        avgSpeedView = findViewById(R.id.sport_last_avgspeed) ;
        totalClimbingView = findViewById(R.id.sport_total_climbing) ;
        maxSpeedView = findViewById(R.id.sport_last_max_speed) ;
        monthUptimeView = findViewById(R.id.sport_last_month_uptime) ;
        monthTimeView = findViewById(R.id.sport_last_month_time) ;
        monthHourView = findViewById(R.id.sport_last_month_hour) ;
    }

    public final void initListeners() {
        topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the device id rather than the device, so the year screen resolves it
                // again from its own extra.
                SportYearRecordActivity.start(WisdomScreenActivity.this, mDevice.getId());
            }
        });
    }

    /**
     * 更新设备骑行统计信息
     */
    public final void updateStats(){
        String tuc = mDevice.getTuc();
        String mac = mDevice.getMac();
        RideRecordEntity entity = RideRecordManager.getInstance().getLatestFinishedRecord(tuc, mac);
        // With no finished record the method returns before touching any view, so the monthly
        // figures further down also stay at their layout defaults.
        if(entity == null){
            return ;
        }

        startTimeView.setText(TimeUtil.getDateToString(entity.getStartTime(), "MM-dd HH:mm:ss"));
        double distance  = entity.getDistance() ;
        // Distance is divided by 1000 for kilometres, e.g. 12345 becomes 12.345 before formatFixed
        // receives it with 1 as its first argument.
        mileageView.setText(NumberFormatUtil.formatFixed(1, distance / 1000.0));

        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // SimpleDateFormat renders millis as a wall-clock time in the default zone, so the raw
        // offset is subtracted first to make a duration read as HH:mm:ss; e.g. 5400000 ms in a +8
        // h zone becomes -23400000, which formats as 01:30:00.
        long rideDuration = entity.getTotalDuration() - TimeZone.getDefault().getRawOffset() ;
        lastTimeView.setText(df.format(rideDuration));

        // The factor 3.6 converts metres per second to kilometres per hour, e.g. 5.0 becomes 18.0.
        avgSpeedView.setText(NumberFormatUtil.formatFixed(1, entity.getAvgSpeed()*3.6));
        maxSpeedView.setText(NumberFormatUtil.formatFixed(1, entity.getMaxSpeed()*3.6));
        totalClimbingView.setText(NumberFormatUtil.formatFixed(0, entity.getTotalClimbing()));
        totalDropView.setText(NumberFormatUtil.formatFixed(0, entity.getTotalDrop()));

        // The leading arguments 2 and 1 are passed to RideRecordManager as given; unit strings are
        // appended here, after the returned text.
        monthHourView.setText(RideRecordManager.getInstance().getTotalDurationText(2, tuc, mac) + getString(R.string.hour));
        monthKmView.setText(RideRecordManager.getInstance().getDistanceText(1, tuc, mac) + getString(R.string.kilometre_unit));
        monthTimeView.setText(RideRecordManager.getInstance().getRecordCount(tuc, mac)
                + getString(R.string.wisdom_riding_current_month_count_unit));
        monthUptimeView.setText(RideRecordManager.getInstance().getRecordDateText(tuc, mac));
    }

    /**
     * 初始化标题
     */
    public final void initTitle(){
        TextView titleView = getTitleView();
        topBarLayout.setCenterView(titleView);
        topBarLayout.setBorderColor(getResources().getColor(R.color.white));
    }

    public final TextView getTitleView(){
        TextView titleView = new TextView(this);
        titleView.setText(R.string.riding_wisdom_screen);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

}

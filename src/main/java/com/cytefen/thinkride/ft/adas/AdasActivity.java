/*
 * Shows ADAS warning statistics for one device month by month: raw counts for the front, back,
 * left-rear and right-rear directions plus each direction's share of the total. start passes the
 * device code under the device_tuc extra. onCreate reads it, sets the current month and runs
 * setup, which sets the title and queries the presenter. The previous and next buttons shift
 * monthStart and query again, and showStats takes the result, hides the loading view and redraws
 * the numbers.
 */
package com.cytefen.thinkride.ft.adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.cytefen.thinkride.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AdasData;
import unnamed.AdasPresenter;

/**
 * adas预警
 */
public class AdasActivity extends BaseToolbarActivity<AdasPresenter> {

    public TextView directFrontText;
    public TextView directBehindText;
    public TextView directLeftBehindText;
    public TextView directRightBehindText;
    public TextView frontText;
    public TextView backText;
    public TextView leftRearText;
    public TextView rightRearText;
    public TextView monthText;
    public ImageButton prevMonthButton;
    public ImageButton nextMonthButton;

    /**
     * Device code from the launching intent, sent with every query.
     */
    public String deviceCode;
    /**
     * First set from TimeUtil.getMonthStart of the current date, then moved by the button offsets.
     */
    public Date monthStart;
    public Date nextMonthStart;
    public AdasData stats;
    public SimpleDateFormat monthFormat;
    public SimpleDateFormat queryFormat;

    public static void start(Context context, String deviceCode) {
        Intent intent = new Intent(context, AdasActivity.class);
        intent.putExtra("device_tuc", deviceCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adas;
    }

    @Override
    public AdasPresenter setPresenter() {
        return new AdasPresenter();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void bindView() {
        directFrontText = (TextView) findViewById(R.id.tv_direct_front);
        directBehindText = (TextView) findViewById(R.id.tv_direct_behind);
        directLeftBehindText = (TextView) findViewById(R.id.tv_direct_left_behind);
        directRightBehindText = (TextView) findViewById(R.id.tv_direct_right_behind);

        frontText = (TextView) findViewById(R.id.tv_front);
        backText = (TextView) findViewById(R.id.tv_back);
        leftRearText = (TextView) findViewById(R.id.tv_leftrear);
        rightRearText = (TextView) findViewById(R.id.tv_rightrear);
        monthText = (TextView) findViewById(R.id.tv_month);
        prevMonthButton = (ImageButton) findViewById(R.id.ib_month_pre);
        nextMonthButton = (ImageButton) findViewById(R.id.ib_month_next);

        prevMonthButton.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ib_month_pre || v.getId() == R.id.ib_month_next) {
            // Next moves forward one step and previous moves back one; the query runs after the
            // change so it uses the new monthStart.
            int offset = v.getId() == R.id.ib_month_next ? 1 : -1;
            changeMonth(offset);
            queryData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceCode = getIntent().getStringExtra("device_tuc");
        // Offset 0 initialises monthStart, both formats and the month label without moving the
        // month.
        changeMonth(0);
        setup();
    }

    public final void setup() {
        tvTitle.setText(R.string.adas_early_warning);
        queryData();
    }

    public final void changeMonth(int offset) {
        if (monthStart == null) {
            monthStart = TimeUtil.getMonthStart(new Date());
        }
        if (monthFormat == null) {
            // The formats are created lazily here, so changeMonth must run before queryData, which
            // relies on queryFormat.
            monthFormat = new SimpleDateFormat(getString(R.string.ride_month_format));
        }
        if (queryFormat == null) {
            queryFormat = new SimpleDateFormat("yyyy-MM");
        }
        // Shifted by offset through TimeUtil.getDate; the same call with 1 below gives the start
        // of the following period.
        monthStart = TimeUtil.getDate(monthStart, offset);
        String text = monthFormat.format(monthStart);
        monthText.setText(text);
        nextMonthStart = TimeUtil.getDate(monthStart, 1);
        // Next is enabled only when the following period has already started, so the user cannot
        // step past the current time.
        nextMonthButton.setEnabled(nextMonthStart.getTime() <= System.currentTimeMillis());
    }

    public final void queryData() {
        showLoading("");
        // The server query uses the year-month pattern, not the localised label format.
        String query = queryFormat.format(monthStart);
        LogWrapper.e("AdasActivity", "查询月份---->>> " + deviceCode + " - " + query);
        mPresenter.loadAdasData(deviceCode, query);
    }

    public void showStats(AdasData stats) {
        hideLoading();
        this.stats = stats;
        updateStatsView();
    }

    public final void updateStatsView() {
        // Nothing is redrawn until a result has been stored.
        if (stats == null) {
            return;
        }
        int front = stats.getFront();
        int back = stats.getBack();
        int leftrear = stats.getLeftRear();
        int rightrear = stats.getRightRear();
        int total = stats.getTotal();

        String info = getString(R.string.times);
        frontText.setText(front + info);
        backText.setText(back + info);
        leftRearText.setText(leftrear + info);
        rightRearText.setText(rightrear + info);
        // A zero total would make the float division yield NaN or infinity, so all four shares
        // show 0 instead.
        if (total == 0) {
            directFrontText.setText("0");
            directBehindText.setText("0");
            directLeftBehindText.setText("0");
            directRightBehindText.setText("0");
        } else {
           // 直接前向告警次数/总告警次数;
           // 直接后向告警次数/总告警次数;
           // 直接左向后告警次数/总告警次数;
           // 直接右向后告警次数/总告警次数
            directFrontText.setText(String.format("%.2f", front * 100f / total));
            directBehindText.setText(String.format("%.2f", back * 100f / total));
            directLeftBehindText.setText(String.format("%.2f", leftrear * 100f / total));
            directRightBehindText.setText(String.format("%.2f", rightrear * 100f / total));
        }
    }

}

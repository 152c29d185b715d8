/*
 * Transparent host that immediately shows a year-and-month wheel picker. The range and the initial
 * selection come from intent extras. Confirming stores a result holding the echoed type and the
 * chosen time in milliseconds. Any dismissal finishes the activity, so the caller then receives
 * onActivityResult.
 */
package com.lorrilin.tbox.centercontrol.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.lorrilin.tbox.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerActivity extends BaseActivity {

    /**
     * Extra keys shared by the request intent and the result intent. The caller reads TYPE and
     * TIME back.
     */
    public static final String INTENT_DATA_TYPE = "INTENT_DATA_TYPE";
    public static final String INTENT_DATA_TIME = "INTENT_DATA_TIME";
    public static final String INTENT_DATA_TIME_START = "INTENT_DATA_TIME_START";
    public static final String INTENT_DATA_TIME_END = "INTENT_DATA_TIME_END";
    /**
     * The caller matches this code in onActivityResult before reading the result.
     */
    public static final int REQUEST_CODE = 15;

    /**
     * Takes an Activity rather than a Context because startActivityForResult needs one.
     */
    public static void startActivity(Activity context, int type, long time, long startTime, long endTime) {
        Intent intent = new Intent(context, TimePickerActivity.class);
        intent.putExtra(INTENT_DATA_TYPE, type);
        intent.putExtra(INTENT_DATA_TIME, time);
        intent.putExtra(INTENT_DATA_TIME_START, startTime);
        intent.putExtra(INTENT_DATA_TIME_END, endTime);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    private TimePickerView mTimePickerView;
    /**
     * Stored only so it can be returned unchanged in the result.
     */
    private int timeType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        timeType = getIntent().getIntExtra(INTENT_DATA_TYPE, 0);
        // The picker must be built here before show() is called on it.
        initCustomTimePicker();
        mTimePickerView.show();
    }

    private void initCustomTimePicker() {
         // Earliest selectable month defaults to 2024-01-01 (UTC+8)
         Calendar startDate = Calendar.getInstance();
         // The default is used only when the extra is absent. The shown launcher always puts all
         // four extras.
         startDate.setTime(new Date(getIntent().getLongExtra(INTENT_DATA_TIME_START, 1704038400000L)));


        Calendar endDate = Calendar.getInstance();
         // Without an end extra, the latest selectable month is the current one.
         endDate.setTime(new Date(getIntent().getLongExtra(INTENT_DATA_TIME_END, System.currentTimeMillis())));



        Calendar selectedDate = Calendar.getInstance();
        // The wheel opens on the caller's current month so the user starts from it.
        selectedDate.setTime(new Date(getIntent().getLongExtra(INTENT_DATA_TIME, System.currentTimeMillis())));



        //时间选择器
        mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // This only records the result. The activity closes through the dismiss
                        // listener below.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(INTENT_DATA_TYPE, timeType);
                        resultIntent.putExtra(INTENT_DATA_TIME, date.getTime());
                        // Result code 0 is the value BatteryChartActivity checks for.
                        setResult(0, resultIntent);
                    }
                })
                .setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))//非Dialog非替换原有activity显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month), "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText(getString(R.string.battery_chart_select_month))//标题文字
                .setTitleBgColor(getResources().getColor(R.color.qmui_config_color_white))//标题背景颜色
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.textAssistColor))//取消按钮文字颜色
                .setSubmitText(getString(R.string.ok))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.textColor))//确定按钮文字颜色
                .setContentTextSize(getResources().getInteger(R.integer.pick_text_size))//滚轮文字大小
                .setTextColorCenter(0xFF3976FF)//设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)//行间距
                .setDividerColor(getResources().getColor(R.color.divider_color))//设置分割线的颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .setDate(selectedDate)
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();

        // Outside taps are not cancelable, so this listener fires after confirm or cancel and ends
        // the transparent activity.
        mTimePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                finish();
            }
        });
    }

    @Override
    protected IBasePresenter setPresenter() {
        // The picker needs no presenter.
        return null;
    }

}

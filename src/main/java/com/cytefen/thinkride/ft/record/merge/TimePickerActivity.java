/*
 * Shows a year-and-month picker over a transparent screen and sends the picked time back to the
 * activity that started it. start passes a pick type and an initial time as extras under request
 * code 15. onCreate reads them, builds the picker and shows it at once. A submit stores result
 * code 0 with the same type and the picked milliseconds, and dismissing the picker finishes the
 * activity, which delivers that result.
 */
package com.cytefen.thinkride.ft.record.merge;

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
import com.pelnorex.thinkride.util.DateTimeHelper;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.cytefen.thinkride.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerActivity extends BaseActivity {

    public TimePickerView pickerView;
    /**
     * 0 or 1, as the caller passed it. It is echoed back unchanged so the caller knows which bound
     * was picked.
     */
    public int pickType = 0;

    @Override
    public IBasePresenter setPresenter() {
        // Returns null, since this screen loads nothing.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        pickType = getIntent().getIntExtra("INTENT_DATA_TYPE", 0);
        initPicker();
        pickerView.show();
    }

    public final void initPicker() {
        Calendar startDate = Calendar.getInstance();
        // If parsing fails, the start of the range stays at the current time.
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("2020-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The range ends at the current moment, so no future month can be picked.
        Calendar endDate = Calendar.getInstance();

        Calendar selectedDate = Calendar.getInstance();
        // The wheels start at the time the caller passed, or at now if none was passed.
        long selectedTime = getIntent().getLongExtra("INTENT_DATA_TIME", System.currentTimeMillis());
        selectedDate.setTime(new Date(selectedTime));

        // setType shows only the year and month wheels, and the labels are left blank.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Intent data = new Intent();
                data.putExtra("INTENT_DATA_TYPE", pickType);
                data.putExtra("INTENT_DATA_TIME", date.getTime());
                // The result is only stored here. Finishing is left to the dismiss listener.
                setResult(0, data);
            }
        }).setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setTitleBgColor(getResources().getColor(R.color.qmui_config_color_white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.textAssistColor))
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(getResources().getColor(R.color.textColor))
                .setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
                .setTextColorCenter(getResources().getColor(R.color.textColor)) // 设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setRangDate(startDate, endDate) // 起始终止年月日设定
                .isDialog(false) // 是否显示为对话框样式
                .setDate(selectedDate)
                .setOutSideCancelable(false) // 点击外部dismiss default true
                .build();
        // Dismissing the picker finishes the activity. If no submit happened first, no result data
        // has been set.
        pickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        finish();
                    }
                });
    }

    public static void start(Activity activity, int pickType, long time) {
        Intent intent = new Intent(activity, TimePickerActivity.class);
        intent.putExtra("INTENT_DATA_TYPE", pickType);
        intent.putExtra("INTENT_DATA_TIME", time);
        activity.startActivityForResult(intent, 15);
    }
}

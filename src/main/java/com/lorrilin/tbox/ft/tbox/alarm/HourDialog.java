/*
 * Shows a dialog with two non-cyclic wheels, hours "00"–"23" and minutes "00"–"59", built from
 * AlarmTimeAdapter and preset from an "HH:mm" string. Subclasses implement onSelect, which
 * receives the chosen two-digit strings when OK is tapped. The constructor builds the whole dialog
 * and show() only displays it. The wheel listeners keep the hour and minute fields in step with
 * the wheels, and okClicked passes those fields on. The activity is held weakly; if it is gone
 * when the dialog is built, show() does nothing.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.tbox.adapter.AlarmTimeAdapter;

import java.lang.ref.WeakReference;

public abstract class HourDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * Weak so the dialog object does not keep the activity alive; it is read only once, while
     * building the view.
     */
    private WeakReference<Activity> activityWeakReference;
    private AlarmTimeAdapter hourAdapter;
    private WheelView minuteWheel;
    private WheelView hourWheel;
    private AlarmTimeAdapter minuteAdapter;
    /**
     * Current picks as two-digit strings: first parsed from selectTime, then taken from the
     * adapters and updated by the wheel listeners.
     */
    private String hour;
    private String minute;
    private String selectTime;

    /**
     * The third argument is the preset time as "HH:mm"; setWheels parses it during construction.
     */
    public HourDialog(Activity activity,String message, String selectHour) {
        activityWeakReference = new WeakReference<>(activity);
        this.selectTime = selectHour;
        initContentView(message);
    }

    private void initContentView(String msg) {
        Activity activity = activityWeakReference.get();
        if(activity != null) {
            View contentView = View.inflate(activity, R.layout.layout_dialog_select_hour, null);
            TextView tv_msg = contentView.findViewById(R.id.tv_message);
            tv_msg.setText(msg);
            minuteWheel = contentView.findViewById(R.id.wheel_miute);
            hourWheel = contentView.findViewById(R.id.wheel_hour);
            setWheels();
            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
            TextView tv_ok = contentView.findViewById(R.id.tv_ok);
            tv_cancel.setOnClickListener(this);
            tv_ok.setOnClickListener(this);
            dialog = new Dialog(activity, com.pelnorex.thinkride.R.style.style_dialog);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Full width and wrap-content height, with a vertical offset equal to the display
            // height; onWindowAttributesChanged applies the edited attributes.
            Window window = dialog.getWindow();
            window.setDimAmount(0.7f);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(lp);
            // Touching outside closes the dialog the same way Cancel does, without calling
            // onSelect.
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    private void setWheels() {
        // A non-empty value must contain ':' or reading times[1] fails; e.g. "08:00" gives hour
        // "08" and minute "00".
        if(!TextUtils.isEmpty(selectTime)) {
            String[] times = selectTime.split(":");
            hour = times[0];
            minute = times[1];
        }
        minuteWheel.setCyclic(false);
        hourWheel.setCyclic(false);
        hourWheel.setTextSize(16f);
        hourWheel.setLineSpacingMultiplier(3f);
        hourWheel.setTextColorCenter(Color.parseColor("#3976FF"));
        hourWheel.setTextColorOut(Color.parseColor("#9D9D9D"));
        hourWheel.setDividerColor(Color.parseColor("#EBEBEB"));
        hourWheel.setDividerWidth(1);
        hourWheel.setItemsVisibleCount(3);
        minuteWheel.setTextSize(16f);
        minuteWheel.setLineSpacingMultiplier(3f);
        minuteWheel.setTextColorCenter(Color.parseColor("#3976FF"));
        minuteWheel.setTextColorOut(Color.parseColor("#9D9D9D"));
        minuteWheel.setDividerColor(Color.parseColor("#EBEBEB"));
        minuteWheel.setDividerWidth(1);
        minuteWheel.setItemsVisibleCount(3);
        hourWheel.setOnItemSelectedListener(hourListener);
        minuteWheel.setOnItemSelectedListener(minuteListener);
        hourAdapter = new AlarmTimeAdapter(true);
        hourWheel.setAdapter(hourAdapter);
        int hourIndex = 0;
        // With no preset the middle item is chosen: 24 / 2 = 12 gives "12", and for minutes 60 / 2
        // = 30 gives "30".
        if(TextUtils.isEmpty(hour)) {
            hourIndex = hourAdapter.getItemsCount() / 2;
        } else {
            // indexOf matches the exact string, so the preset parts must be zero-padded like the
            // adapter items, "08" rather than "8".
            hourIndex = hourAdapter.indexOf(hour);
        }
        hourWheel.setCurrentItem(hourIndex);
        // Re-read from the adapter so the field holds the shown item even if the user taps OK
        // without scrolling.
        hour = hourAdapter.getItem(hourIndex);

        minuteAdapter = new AlarmTimeAdapter(false);
        int minuteIndex = 0;
        if(TextUtils.isEmpty(minute)) {
            minuteIndex = minuteAdapter.getItemsCount() / 2;
        } else {
            minuteIndex = minuteAdapter.indexOf(minute);
        }
        minuteWheel.setAdapter(minuteAdapter);
        minuteWheel.setCurrentItem(minuteIndex);
        minute = minuteAdapter.getItem(minuteIndex);

    }

    public void show() {
        if(dialog != null) {
            dialog.show();
        }
    }

    private OnItemSelectedListener minuteListener = new OnItemSelectedListener() {
       @Override
       public void onItemSelected(int index) {
          minute = minuteAdapter.getItem(index);
          LogWrapper.e("时间选择", "时" + hour);
       }
    };

    private OnItemSelectedListener hourListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            hour = hourAdapter.getItem(index);
            LogWrapper.e("时间选择", "时" + hour);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_cancel) {
            dialog.dismiss();
        } else if(id == R.id.tv_ok) {
            okClicked();
        }
    }

    /**
     * onSelect runs before dismiss, so the subclass gets the values while the dialog is still
     * open.
     */
    private void okClicked() {
        onSelect(hour, minute);
        dialog.dismiss();
    }

    public abstract void onSelect(String hour, String minute);

    /**
     * Plain holder of year, month, day, hour, status and an enable flag, reached only through its
     * getters and setters.
     */
    private class DefaultSelect {

        private int year;
        private int month;
        private int day;
        private int hour;
        private int status;
        private boolean enable;

        public int getDay() {
            return day;
        }

        public int getHour() {
            return hour;
        }

        public int getMonth() {
            return month;
        }

        public int getStatus() {
            return status;
        }

        public int getYear() {
            return year;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}

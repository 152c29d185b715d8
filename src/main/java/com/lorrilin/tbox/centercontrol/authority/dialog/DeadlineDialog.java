/*
 * A bottom dialog that lets the user pick a deadline in one of two modes: a status from a single
 * wheel, or a time from cascading year, month, day and hour wheels. The constructor inflates the
 * views, applies the starting mode from action[0], and then restores the wheel positions from the
 * rest of the action array. The year, month and day listeners rebuild the wheel below them and
 * call the next listener directly, so one change flows down to the hour. OK reports the result
 * through Listener together with an int array in the same layout the constructor accepts, which
 * lets a caller reopen the dialog at its last choice.
 */
package com.lorrilin.tbox.centercontrol.authority.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.tbox.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择对话框
 */
public class DeadlineDialog implements View.OnClickListener {
    private List<TimeData.Year> years;
    private List<String> statusList = new ArrayList<>();

    private WheelView statusWheel;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;

    private YearAdapter yearAdapter;
    private MonthAdapter monthAdapter;
    private DayAdapter dayAdapter;
    private HourAdapter hourAdapter;
    private ArrayWheelAdapter<String> statusAdapter;

    /**
     * These hold the labels of the current selection and are kept up to date by the wheel
     * listeners; okClicked builds the custom time string from them.
     */
    private String year, month, day, hour;

    TextView tvByStatus;
    TextView tvByTime;
    private LinearLayout llTimeView;
    private WeakReference<Activity> activityWeakReference;
    private Dialog dialog;

    /**
     * When a year is picked, the month wheel gets that year's months and is centred; the month
     * listener is called directly so the day and hour wheels follow.
     */
    private OnItemSelectedListener yearListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            year = yearAdapter.getItemData(index).getYear();
            LogWrapper.e("时间选择", "年" + year);
            monthAdapter = new MonthAdapter(yearAdapter.getItemData(index).getList());
            monthWheel.setAdapter(monthAdapter);
            // The middle item is chosen by integer division: 12 months give index 6, and 1 month
            // gives index 0.
            monthWheel.setCurrentItem(monthAdapter.getItemsCount() / 2);
            monthListener.onItemSelected(monthAdapter.getItemsCount() / 2);
        }
    };

    private OnItemSelectedListener monthListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            month = monthAdapter.getItemData(index).getMonth();
            LogWrapper.e("时间选择", "月" + month);
            dayAdapter = new DayAdapter(monthAdapter.getItemData(index).getList());
            dayWheel.setAdapter(dayAdapter);
            dayWheel.setCurrentItem(dayAdapter.getItemsCount() / 2);
            dayListener.onItemSelected(dayAdapter.getItemsCount() / 2);
        }
    };

    private OnItemSelectedListener dayListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            day = dayAdapter.getItemData(index).getDay();
            LogWrapper.e("时间选择", "日" + day);
            hourAdapter = new HourAdapter(dayAdapter.getItemData(index).getList());
            hourWheel.setAdapter(hourAdapter);
            // The hour wheel is centred with getDataCount, which here returns the same value as
            // getItemsCount.
            hourWheel.setCurrentItem(hourAdapter.getDataCount() / 2);
            hourListener.onItemSelected(hourAdapter.getDataCount() / 2);
        }
    };
    private Listener listener;

    /**
     * The last step in the cascade only records the hour label, because no wheel sits below it.
     */
    private OnItemSelectedListener hourListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            hour = hourAdapter.getItemData(index).getHour();
            LogWrapper.e("时间选择", "时" + hour);
        }
    };
    /**
     * The two modes: ACTION_SHORTCUT picks by status and ACTION_CUSTOM picks by time; action holds
     * whichever one is current.
     */
    public static final int ACTION_SHORTCUT = 1;
    public static final int ACTION_CUSTOM = 2;
    private int action;

    /**
     * The action array is read as {mode} followed by either one status index (length 2) or the
     * year, month, day and hour indices (length 5); with any other length every wheel starts at
     * index 0.
     */
    public DeadlineDialog(final Activity context, int[] action, List<TimeData.Year> list, List<String> statusList, Listener listener) {
        // 设置activity 的弱引用
        activityWeakReference = new WeakReference<Activity>(context);
        years = list;
        this.statusList = statusList;
        this.listener = listener;
        initContentView();
        // The mode must be set after initContentView, because setAction does nothing until the
        // layout and the status wheel exist.
        setAction(action[0]);
        setWheels(action);
    }
    public interface Listener {
        void onShortcut(int index, int[] action);
        void onCustomSelect(String time, int[] action);
    }

    /**
     * The activity is held through a WeakReference; if it has already been collected, no views or
     * dialog are created, and show() then does nothing.
     */
    private void initContentView() {
        Activity context = activityWeakReference.get();
        if (context != null) {
            View contentView = View.inflate(context, R.layout.layout_dialog_deadline, null);
            llTimeView = contentView.findViewById(R.id.ll_time);
            statusWheel = contentView.findViewById(R.id.wheel_status);
            yearWheel = contentView.findViewById(R.id.wheel_year);
            monthWheel = contentView.findViewById(R.id.wheel_month);
            dayWheel = contentView.findViewById(R.id.wheel_day);
            hourWheel = contentView.findViewById(R.id.wheel_hour);
            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
            TextView tvOk = contentView.findViewById(R.id.tv_ok);
            tvByStatus = contentView.findViewById(R.id.tv_search_by_status);
            tvByTime = contentView.findViewById(R.id.tv_search_by_time);


            tvCancel.setOnClickListener(this);
            tvOk.setOnClickListener(this);
            tvByStatus.setOnClickListener(this);
            tvByTime.setOnClickListener(this);

            dialog = new Dialog(context, R.style.style_dialog);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            // Dims the content behind the dialog to 70%, and tapping outside the dialog cancels
            // it.
            window.setDimAmount(0.7f);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // The window is set to full width, with a vertical offset equal to the display height.
            wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(wl);
            dialog.setCanceledOnTouchOutside(true);

        }
    }


    /**
     * All five wheels get the same non-cyclic style with three visible rows; after that, listeners
     * are attached and the starting positions are restored.
     */
    private void setWheels(int[] action) {
        statusWheel.setCyclic(false);
        yearWheel.setCyclic(false);
        monthWheel.setCyclic(false);
        dayWheel.setCyclic(false);
        hourWheel.setCyclic(false);

        statusWheel.setTextSize(15f);
        statusWheel.setLineSpacingMultiplier(3.0f);
        statusWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        statusWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        statusWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        statusWheel.setDividerWidth(1);
        statusWheel.setItemsVisibleCount(3);

        yearWheel.setTextSize(15f);
        yearWheel.setLineSpacingMultiplier(3.0f);
        yearWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        yearWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        yearWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        yearWheel.setDividerWidth(1);
        yearWheel.setItemsVisibleCount(3);
        monthWheel.setTextSize(15f);
        monthWheel.setLineSpacingMultiplier(3.0f);
        monthWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        monthWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        monthWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        monthWheel.setDividerWidth(1);
        monthWheel.setItemsVisibleCount(3);
        dayWheel.setTextSize(15f);
        dayWheel.setLineSpacingMultiplier(3.0f);
        dayWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        dayWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        dayWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        dayWheel.setDividerWidth(1);
        dayWheel.setItemsVisibleCount(3);
        hourWheel.setTextSize(15f);
        hourWheel.setLineSpacingMultiplier(3.0f);
        hourWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        hourWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        hourWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        hourWheel.setDividerWidth(1);
        hourWheel.setItemsVisibleCount(3);


        statusWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //状态变化不影响视图
            }
        });
        // With no year data the four time wheels are disabled and get no listeners, so only the
        // status mode can produce a result.
        if (years == null) {
            yearWheel.setEnabled(false);
            monthWheel.setEnabled(false);
            dayWheel.setEnabled(false);
            hourWheel.setEnabled(false);
        } else {
            yearWheel.setOnItemSelectedListener(yearListener);
            monthWheel.setOnItemSelectedListener(monthListener);
            dayWheel.setOnItemSelectedListener(dayListener);
            hourWheel.setOnItemSelectedListener(hourListener);
        }

        int propStatus = 0, propYear = 0, propMonth = 0, propDay = 0, propHour = 0;

        if (action.length == 2) {
            propStatus = action[1];
        } else if (action.length == 5) {
            propYear = action[1];
            propMonth = action[2];
            propDay = action[3];
            propHour = action[4];
        }

        try {
            statusAdapter = new ArrayWheelAdapter<String>(statusList);
            statusWheel.setAdapter(statusAdapter);
            // Without a saved status index, the status wheel starts on its second entry (index 1).
            statusWheel.setCurrentItem(action.length == 2 ? propStatus : 1);

            yearAdapter = new YearAdapter(years);
            yearWheel.setAdapter(yearAdapter);// 设置"年"的显示数据
            yearWheel.setCurrentItem(propYear);
            // Each list below is taken from the item the wheel above it currently shows; a null
            // list at one level gives null lists below it, and those adapters then show nothing.
            List<TimeData.Month> monthList = years == null ? null : years.get(yearWheel.getCurrentItem()).getList();

            monthAdapter = new MonthAdapter(monthList);
            monthWheel.setAdapter(monthAdapter);
            monthWheel.setCurrentItem(propMonth);

            List<TimeData.Day> dayList = monthList == null ? null : monthAdapter.getItemData(monthWheel.getCurrentItem()).getList();
            dayAdapter = new DayAdapter(dayList);
            dayWheel.setAdapter(dayAdapter);
            dayWheel.setCurrentItem(propDay);

            List<TimeData.Hour> hourList = dayList == null ? null : dayAdapter.getItemData(dayWheel.getCurrentItem()).getList();
            hourAdapter = new HourAdapter(hourList);
            hourWheel.setAdapter(hourAdapter);
            hourWheel.setCurrentItem(propHour);

            // The fields are filled from the restored indices, so OK works without any scrolling.
            // A null year list leaves the hour label empty, which okClicked rejects.
            year = yearAdapter.getItemData(propYear).getYear();
            month = monthAdapter.getItemData(propMonth).getMonth();
            day = dayAdapter.getItemData(propDay).getDay();
            hour = hourAdapter.getItemData(propHour).getHour();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Cancel closes the dialog with no callback, while the two mode buttons only switch which
     * wheels are visible.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (id == R.id.tv_ok) {
            okClicked();
        } else if (id == R.id.tv_search_by_status) {
            setAction(ACTION_SHORTCUT);
        } else if (id == R.id.tv_search_by_time) {
            setAction(ACTION_CUSTOM);
        }
    }

    /**
     * 确定按钮
     */
    private void okClicked() {
        // In custom mode an empty or null label at any level makes OK return early, and the dialog
        // stays open.
        if (action == ACTION_CUSTOM) {
            if (TextUtils.isEmpty(year)) return;
            if (TextUtils.isEmpty(month)) return;
            if (TextUtils.isEmpty(day)) return;
            if (TextUtils.isEmpty(hour)) return;

            // The time is formatted as year/month/day hour:00, so labels 5, 12 and 9 for month,
            // day and hour give ".../5/12 9:00". The array holds the current index of every wheel,
            // in the layout the constructor reads back.
            listener.onCustomSelect(year + "/" + month + "/" + day + " " + hour + ":00",
                    new int[]{ACTION_CUSTOM, yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem(), hourWheel.getCurrentItem()}
            );
        } else if (action == ACTION_SHORTCUT) {
            // The status mode reports the status index twice: once as the argument and once in the
            // restore array.
            listener.onShortcut(statusWheel.getCurrentItem(),
                    new int[]{ACTION_SHORTCUT, statusWheel.getCurrentItem()});
        }
        dialog.dismiss();
    }

    /**
     * Switches which picker is visible and styles the two mode buttons so that the active one
     * shows the selected background with white text.
     */
    private void setAction(int action) {
        if (llTimeView == null || statusWheel == null) {
            return;
        }
        this.action = action;
        llTimeView.setVisibility(action == ACTION_CUSTOM ? View.VISIBLE : View.GONE);
        statusWheel.setVisibility(action == ACTION_SHORTCUT ? View.VISIBLE : View.GONE);

        tvByTime.setBackgroundResource(action == ACTION_CUSTOM ? R.drawable.shape_round_deadline_type_select : R.drawable.shape_round_deadline_type_unselect);
        tvByStatus.setBackgroundResource(action == ACTION_SHORTCUT ? R.drawable.shape_round_deadline_type_select : R.drawable.shape_round_deadline_type_unselect);

        tvByTime.setTextColor(Color.parseColor(action == ACTION_CUSTOM ? "#FFFFFF" : "#0090FF"));
        tvByStatus.setTextColor(Color.parseColor(action == ACTION_SHORTCUT ? "#FFFFFF" : "#0090FF"));
    }
}

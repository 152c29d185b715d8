/*
 * Builds a dialog for searching recorded media either by status, picked on one wheel, or by time,
 * picked on linked year, month, day and hour wheels fed from a TimeData tree. The constructor
 * calls initDialog, which inflates the layout, fills the status items and calls setupWheels.
 * setupWheels uses buildSelection to restore the previous search from lastType and selectTime,
 * then picks each wheel's starting item. The four time listeners form a chain in which each level
 * rebuilds the adapter below it and keeps the year, month, day and hour strings current. On OK,
 * submit posts a DvrSearchEvent on the default EventBus and dismisses.
 */
package unnamed;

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
import com.google.gson.Gson;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.DayAdapter;
import com.cytefen.thinkride.ft.dvr.home.bean.HourAdapter;
import com.cytefen.thinkride.ft.dvr.home.bean.MonthAdapter;
import com.cytefen.thinkride.ft.dvr.home.bean.TimeData;
import com.cytefen.thinkride.ft.dvr.home.bean.YearAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own click listener for cancel, OK and the two search-mode tabs; the Dialog it
 * creates stays null if the activity was already gone at construction.
 */
public class DvrSearchDialog implements View.OnClickListener {

    //标题(参考对话框类型)
    public int type;
    //搜索类型
    public int searchType;

    /**
     * Status code of the previous search: 4 means a time search and, for videos, 3 means locked
     * videos; it decides which mode opens and which wheel positions buildSelection restores.
     */
    public int lastType;

    public LinearLayout timeLayout;

    public TextView searchByStatusView;

    public TextView searchByTimeView;

    /**
     * Time key of the previous search, read by buildSelection as four year, two month and two day
     * characters, one separator, then two hour characters.
     */
    public String selectTime;

    public WheelView statusWheel;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;

    public List<String> statusItems = new ArrayList<>();

    public ArrayWheelAdapter<String> statusAdapter;

    /**
     * Tree of selectable times: each year holds months, each month days, each day hours; null
     * disables the four time wheels.
     */
    public List<TimeData.Year> years;

    public YearAdapter yearAdapter;

    public MonthAdapter monthAdapter;

    public DayAdapter dayAdapter;

    public HourAdapter hourAdapter;

    /**
     * When true, the video status wheel lacks the locked entry and holds a single item.
     */
    public boolean hideLocked;

    //选中状态
    public int selectedStatus;

    /**
     * Strings of the current time choice, kept in step by the wheel listeners and read by submit;
     * a null or empty one blocks a time search.
     */
    public String year;
    public String month;
    public String day;
    public String hour;

    //窗口
    public Dialog dialog;
    //Activity弱引用
    public WeakReference<Activity> activityRef;

    /**
     * 构造方法
     *
     * @param activity 上下文
     */
    public DvrSearchDialog(Activity activity, int type, int lastType, String selectTime, List<TimeData.Year> years, boolean hideLocked) {
        LogWrapper.e("默认信息", "lastType：" + lastType + " selectTime：" + selectTime);
        // Only a weak reference is held; initDialog returns early if the activity is no longer
        // reachable, leaving dialog null.
        this.activityRef = new WeakReference<>(activity);
        this.type = type;
        this.lastType = lastType;
        this.selectTime = selectTime;
        this.years = years;
        this.hideLocked = hideLocked;
        // The listener fields are instance initializers, which Java runs before this constructor
        // body, so setupWheels can attach them here.
        initDialog();
    }

    /**
     * 初始化窗口
     */
    public final void initDialog() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        //创建View
        View view = View.inflate(activity, R.layout.layout_dialog_search_dvr_list, null);

        timeLayout = view.findViewById(R.id.ll_time);

        statusWheel = view.findViewById(R.id.wheel_status);
        yearWheel = view.findViewById(R.id.wheel_year);
        monthWheel = view.findViewById(R.id.wheel_month);
        dayWheel = view.findViewById(R.id.wheel_day);
        hourWheel = view.findViewById(R.id.wheel_hour);

        // Item order matters: index 0 is all items and index 1, when present, is the locked entry
        // that the status listener maps to status 3.
        if (type == 1) {
            statusItems.add("所有视频");
            if (!hideLocked) {
                statusItems.add("锁定视频");
            }
        } else if (type == 2) {
            statusItems.add("所有图片");
        }
        // Must run after statusItems is filled, since setupWheels builds the status adapter from
        // it.
        setupWheels();

        //提示消息
        TextView tvMessage = view.findViewById(R.id.tv_message);
        if (type == 1) {
            tvMessage.setText("查找视频");
        } else if (type == 2) {
            tvMessage.setText("查找图片");
        }

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        // Both tab views must be assigned before setSearchType runs below, since it restyles them.
        searchByStatusView = view.findViewById(R.id.tv_search_by_status);
        searchByTimeView = view.findViewById(R.id.tv_search_by_time);

        // 上次按时间搜索(4)时默认显示时间选择
        setSearchType(lastType == 4 ? 2 : 1);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        searchByStatusView.setOnClickListener(this);
        searchByTimeView.setOnClickListener(this);

        //创建窗口
        dialog = new Dialog(activity, R.style.style_dialog);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);

        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // The vertical offset is the full display height; the width and height use the same
        // constants as above.
        params.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        params.width = -1;
        params.height = -2;
        // Pushes the edited attributes to the dialog's window.
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置状态、时间滚轮相关进行初始化
     */
    public final void setupWheels() {
        // buildSelection runs first so the restored indices are known before any adapter is set;
        // the JSON is only logged.
        TimeSelection selection = buildSelection();

        Gson gson = new Gson();
        String info = gson.toJson(selection);

        LogWrapper.e("默认信息", info);

        statusWheel.setCyclic(false);
        yearWheel.setCyclic(false);
        monthWheel.setCyclic(false);
        dayWheel.setCyclic(false);
        hourWheel.setCyclic(false);

        statusWheel.setTextSize(15f);
        statusWheel.setLineSpacingMultiplier(3f);
        statusWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        statusWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        statusWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        statusWheel.setDividerWidth(1);
        statusWheel.setItemsVisibleCount(3);

        yearWheel.setTextSize(15f);
        yearWheel.setLineSpacingMultiplier(3f);
        yearWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        yearWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        yearWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        yearWheel.setDividerWidth(1);
        yearWheel.setItemsVisibleCount(3);

        monthWheel.setTextSize(15f);
        monthWheel.setLineSpacingMultiplier(3f);
        monthWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        monthWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        monthWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        monthWheel.setDividerWidth(1);
        monthWheel.setItemsVisibleCount(3);

        dayWheel.setTextSize(15f);
        dayWheel.setLineSpacingMultiplier(3f);
        dayWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        dayWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        dayWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        dayWheel.setDividerWidth(1);
        dayWheel.setItemsVisibleCount(3);

        hourWheel.setTextSize(15f);
        hourWheel.setLineSpacingMultiplier(3f);
        hourWheel.setTextColorCenter(Color.parseColor("#0C0C0C"));
        hourWheel.setTextColorOut(Color.parseColor("#B5B6BB"));
        hourWheel.setDividerColor(Color.parseColor("#E7E7E7"));
        hourWheel.setDividerWidth(1);
        hourWheel.setItemsVisibleCount(3);

        // Videos map wheel index 0 to status 1 and any other index to 3; pictures use the index
        // itself as the status.
        statusWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (type == 1) {
                    selectedStatus = index != 0 ? 3 : 1;
                } else if (type == 2) {
                    selectedStatus = index;
                }
            }
        });

        // Without time data the time wheels are disabled and get no listeners, though adapters are
        // still attached below.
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

        statusAdapter = new ArrayWheelAdapter<>(statusItems);
        statusWheel.setAdapter(statusAdapter);

        // buildSelection marks every non-time selection valid, so the first branch runs whenever
        // lastType is not 4 and the else branch exactly when it is 4. Example: videos with the
        // locked entry shown and lastType 3 restore index 1 and status 3.
        if (selection.isValid() && lastType != 4) {
            statusWheel.setCurrentItem(selection.getStatusIndex());
            if (type == 1) {
                selectedStatus = selection.getStatusIndex() != 0 ? 3 : 1;
            } else if (type == 2) {
                selectedStatus = selection.getStatusIndex();
            }
        } else {
            // Falls back to the middle item: with two video items that is index 1 and status 3,
            // with one it is index 0 and status 1.
            statusWheel.setCurrentItem(statusItems.size() / 2);
            if (type == 1) {
                selectedStatus = statusItems.size() / 2 != 0 ? 3 : 1;
            } else if (type == 2) {
                selectedStatus = 0;
            }
        }

        yearAdapter = new YearAdapter(years);
        yearWheel.setAdapter(yearAdapter);

        // Saved indices are restored only for a valid time selection; otherwise the middle item is
        // used, e.g. index 2 of 5 years, and a null item leaves year null.
        if (selection.isValid() && lastType == 4) {
            yearWheel.setCurrentItem(selection.getYearIndex());
            year = yearAdapter.getItemData(selection.getYearIndex()).getYear();
        } else {
            yearWheel.setCurrentItem(yearAdapter.getItemsCount() / 2);
            TimeData.Year data = yearAdapter.getItemData(yearAdapter.getItemsCount() / 2);
            year = data == null ? null : data.getYear();
        }

        // Months come from the year the wheel now shows, so the year wheel's current item must be
        // set first; null or empty years give null month data.
        List<TimeData.Month> monthData = years == null || years.isEmpty() ? null : years.get(yearWheel.getCurrentItem()).getList();
        monthAdapter = new MonthAdapter(monthData);
        monthWheel.setAdapter(monthAdapter);

        if (selection.isValid() && lastType == 4) {
            monthWheel.setCurrentItem(selection.getMonthIndex());
            month = monthAdapter.getItemData(selection.getMonthIndex()).getMonth();
        } else {
            monthWheel.setCurrentItem(monthAdapter.getItemsCount() / 2);
            TimeData.Month data = monthAdapter.getItemData(monthAdapter.getItemsCount() / 2);
            month = data == null ? null : data.getMonth();
        }

        // Same step one level down: days come from the month now on the wheel and are null
        // whenever months were.
        List<TimeData.Day> dayData = monthData == null ? null : monthAdapter.getItemData(monthWheel.getCurrentItem()).getList();
        dayAdapter = new DayAdapter(dayData);
        dayWheel.setAdapter(dayAdapter);

        if (selection.isValid() && lastType == 4) {
            dayWheel.setCurrentItem(selection.getDayIndex());
            day = dayAdapter.getItemData(selection.getDayIndex()).getDay();
        } else {
            dayWheel.setCurrentItem(dayAdapter.getItemsCount() / 2);
            TimeData.Day data = dayAdapter.getItemData(dayAdapter.getItemsCount() / 2);
            day = data == null ? null : data.getDay();
        }

        // Hours come from the day now on the wheel and are null whenever days were.
        List<TimeData.Hour> hourData = dayData == null ? null : dayAdapter.getItemData(dayWheel.getCurrentItem()).getList();
        hourAdapter = new HourAdapter(hourData);
        hourWheel.setAdapter(hourAdapter);

        if (selection.isValid() && lastType == 4) {
            hourWheel.setCurrentItem(selection.getHourIndex());
            // A null item at the restored index becomes "全部", matching the past-the-end index
            // buildSelection stores when the saved hour was "全部".
            hour = hourAdapter.getItemData(selection.getHourIndex()) == null ? "全部"
                    : (hourAdapter.getItemData(selection.getHourIndex()) == null ? null : hourAdapter.getItemData(selection.getHourIndex()).getHour());
        } else {
            // Unlike the other wheels, hours center on getDataCount, the count the hour listener
            // compares against; null hour data skips the item lookup.
            hourWheel.setCurrentItem(hourAdapter.getDataCount() / 2);
            TimeData.Hour data = hourData == null ? null : hourAdapter.getItemData(hourAdapter.getDataCount() / 2);
            hour = data == null ? null : data.getHour();
        }
    }


    /**
     * Picking a year rebuilds the month adapter from that year, centers it and calls the month
     * listener directly, which in turn refreshes days and hours, so the four strings always
     * describe one path through the tree.
     */
    public OnItemSelectedListener yearListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int i) {
            year = yearAdapter.getItemData(i).getYear();
            LogWrapper.e("时间选择", "年" + year);
            monthAdapter = new MonthAdapter(yearAdapter.getItemData(i).getList());
            monthWheel.setAdapter(monthAdapter);
            monthWheel.setCurrentItem(monthAdapter.getItemsCount() / 2);
            monthListener.onItemSelected(monthAdapter.getItemsCount() / 2);
        }
    };
    /**
     * Rebuilds days from the chosen month, centers them and passes the middle index on to the day
     * listener.
     */
    public OnItemSelectedListener monthListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int i) {
            month = monthAdapter.getItemData(i).getMonth();
            LogWrapper.e("时间选择", "月" + month);
            dayAdapter = new DayAdapter(monthAdapter.getItemData(i).getList());
            dayWheel.setAdapter(dayAdapter);
            dayWheel.setCurrentItem(dayAdapter.getItemsCount() / 2);
            dayListener.onItemSelected(dayAdapter.getItemsCount() / 2);
        }
    };
    /**
     * Rebuilds hours from the chosen day and centers on getDataCount / 2, e.g. index 6 of 12
     * hours.
     */
    public OnItemSelectedListener dayListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int i) {
            day = dayAdapter.getItemData(i).getDay();
            LogWrapper.e("时间选择", "日" + day);
            hourAdapter = new HourAdapter(dayAdapter.getItemData(i).getList());
            hourWheel.setAdapter(hourAdapter);
            hourWheel.setCurrentItem(hourAdapter.getDataCount() / 2);
            hourListener.onItemSelected(hourAdapter.getDataCount() / 2);
        }
    };
    /**
     * Any index at or past getDataCount means the whole day and is stored as "全部"; buildSelection
     * turns that back into the past-the-end index.
     */
    public OnItemSelectedListener hourListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int i) {
            hour = i >= hourAdapter.getDataCount() ? "全部" : hourAdapter.getItemData(i).getHour();
            LogWrapper.e("时间选择", "时" + hour);
        }
    };

    /**
     * Does nothing when the activity was gone at construction and no dialog was made.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The tabs only switch the visible mode; nothing is posted until OK.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dialog.dismiss();

        } else if (id == R.id.tv_ok) {
            submit();

        } else if (id == R.id.tv_search_by_status) {
            setSearchType(1);

        } else if (id == R.id.tv_search_by_time) {
            setSearchType(2);

        }
    }

    /**
     * A time search with any of the four strings missing returns without posting or dismissing, so
     * the dialog stays open.
     */
    public final void submit() {
        if (searchType == 2) {
            if (TextUtils.isEmpty(year)) {
                return;
            }
            if (TextUtils.isEmpty(month)) {
                return;
            }
            if (TextUtils.isEmpty(day)) {
                return;
            }
            if (TextUtils.isEmpty(hour)) {
                return;
            }
            // Time searches always post status 4 with a key such as "2024"+"03"+"15"+"_"+"08" =
            // "20240315_08", the layout buildSelection parses from selectTime.
            EventBus.getDefault().post(new DvrSearchEvent(type, searchType, 4,
                    year + month + day + "_" + hour));

        } else if (searchType == 1) {
            // Status searches post the mapped status code with an empty key.
            EventBus.getDefault().post(new DvrSearchEvent(type, searchType, selectedStatus, ""));

        }
        dialog.dismiss();
    }

    /**
     * The parameter shadows the field type: here 1 means status mode and 2 time mode. The null
     * check makes calls before the views exist do nothing.
     */
    public final void setSearchType(int type) {
        if (timeLayout == null || statusWheel == null) {
            return;
        }
        // Shows one of the time layout and the status wheel, and styles both tabs from the same
        // value.
        searchType = type;
        timeLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        statusWheel.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        searchByTimeView.setBackgroundResource(type == 2 ?
                R.drawable.shape_round_dvr_search_type_select : R.drawable.shape_round_dvr_search_type_unselect);
        searchByStatusView.setBackgroundResource(type == 1 ?
                R.drawable.shape_round_dvr_search_type_select : R.drawable.shape_round_dvr_search_type_unselect);

        searchByTimeView.setTextColor(Color.parseColor(type == 2 ? "#FFFFFF" : "#0090FF"));
        searchByStatusView.setTextColor(Color.parseColor(type == 1 ? "#FFFFFF" : "#0090FF"));
    }

    /**
     * Wheel indices to restore from the previous search; Gson serializes it only for logging.
     */
    public class TimeSelection {
        public boolean valid;
        public int yearIndex;
        public int monthIndex;
        public int dayIndex;
        public int hourIndex;
        public int statusIndex;

        public int getDayIndex() {
            return dayIndex;
        }

        public void setDayIndex(int dayIndex) {
            this.dayIndex = dayIndex;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public int getHourIndex() {
            return hourIndex;
        }

        public void setHourIndex(int hourIndex) {
            this.hourIndex = hourIndex;
        }

        public int getMonthIndex() {
            return monthIndex;
        }

        public void setMonthIndex(int monthIndex) {
            this.monthIndex = monthIndex;
        }

        public int getStatusIndex() {
            return statusIndex;
        }

        public void setStatusIndex(int statusIndex) {
            this.statusIndex = statusIndex;
        }

        public int getYearIndex() {
            return yearIndex;
        }

        public void setYearIndex(int yearIndex) {
            this.yearIndex = yearIndex;
        }
    }

    /**
     * For a status search, the index is 1 for locked videos (lastType 3), 0 for other videos, and
     * lastType for pictures. For a time search, selectTime must hold at least 11 characters, with
     * a separator at position 8, or the substring calls throw. An empty selectTime or missing
     * time data returns with valid still false.
     */
    public TimeSelection buildSelection() {
        TimeSelection selection = new TimeSelection();
        if (lastType != 4) {
            selection.setValid(true);
            if (type == 1) {
                selection.setStatusIndex(lastType == 3 ? 1 : 0);
            } else {
                selection.setStatusIndex(lastType);
            }
            return selection;
        }

        // No saved key or no time data leaves valid false, so setupWheels falls back to the middle
        // items.
        if (TextUtils.isEmpty(selectTime) || years == null || years.isEmpty()) {
            LogWrapper.e("默认信息", "selectTime：" + selectTime);
            return selection;
        }

        String year = selectTime.substring(0, 4);

        // A match records the index and stops; reaching the last entry without a match returns
        // with valid false. Example: years 2023 and 2024 with key "20240315_08" match at index 1.
        for (int i = 0; i < years.size(); i++) {
            if (year.equals(years.get(i).getYear())) {
                LogWrapper.e("默认信息", "年通过：" + year);
                selection.setYearIndex(i);
                break;
            } else {
                if (i == years.size() - 1) {
                    return selection;
                }
            }
        }

        String month = selectTime.substring(4, 6);

        // Each level searches only inside the entry matched one level up.
        List<TimeData.Month> monthList = years.get(selection.getYearIndex()).getList();
        for (int i = 0; i < monthList.size(); i++) {
            if (month.equals(monthList.get(i).getMonth())) {
                LogWrapper.e("默认信息", "月通过：" + month);
                selection.setMonthIndex(i);
                break;
            } else {
                if (i == monthList.size() - 1) {
                    return selection;
                }
            }
        }

        String day = selectTime.substring(6, 8);

        List<TimeData.Day> dayList = monthList.get(selection.getMonthIndex()).getList();
        for (int i = 0; i < dayList.size(); i++) {
            if (day.equals(dayList.get(i).getDay())) {
                LogWrapper.e("默认信息", "日通过：" + day);
                selection.setDayIndex(i);
                break;
            } else {
                if (i == dayList.size() - 1) {
                    return selection;
                }
            }
        }

        // Position 8 is skipped as the separator; the hour is the two characters after it.
        String hour = selectTime.substring(9, 11);

        List<TimeData.Hour> hourList = dayList.get(selection.getDayIndex()).getList();

        // The whole-day choice stores hourList.size(), one past the last real hour, which
        // setupWheels maps back to "全部".
        if (hour.equals("全部")) {
            selection.setHourIndex(hourList.size());
            selection.setValid(true);
            return selection;
        }

        // Only a matching hour sets valid; an unmatched hour returns with valid false.
        for (int i = 0; i < hourList.size(); i++) {
            if (hour.equals(hourList.get(i).getHour())) {
                LogWrapper.e("默认信息", "时通过：" + hour);
                selection.setHourIndex(i);
                selection.setValid(true);
                return selection;
            } else {
                if (i == hourList.size() - 1) {
                    return selection;
                }
            }
        }
        return selection;
    }

}

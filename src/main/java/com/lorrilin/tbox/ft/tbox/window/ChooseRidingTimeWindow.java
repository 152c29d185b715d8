/*
 * Shows a popup with year, month, day and hour wheels for picking a start time and an end time
 * between two millisecond instants, then hands the chosen pair to a subclass. The constructor
 * walks the range hour by hour to build separate start and end label lists, then builds the popup.
 * Two tabs switch all four wheels between those two list sets: showData rebinds the adapters and
 * restores each tab's saved indices. Wheel listeners store the picked label and index for
 * whichever tab is showing. The confirm button parses those labels back into milliseconds, checks
 * their order and calls onSelect, whose result decides whether the popup stays open.
 */
package com.lorrilin.tbox.ft.tbox.window;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.tbox.adapter.AlarmTimeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Subclasses supply onSelect. The instance itself listens to the confirm button, and show must be
 * called after construction to display the popup.
 */
public abstract class ChooseRidingTimeWindow implements View.OnClickListener {
    /**
     * Read only in initContentView, which runs from the constructor. If the activity is gone by
     * then, no popup is built and show does nothing.
     */
    private WeakReference<Activity> activityWeakReference;
    private PopupWindow popupWindow;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;

    private AlarmTimeAdapter yearAdapter;
    private AlarmTimeAdapter monthAdapter;
    private AlarmTimeAdapter dayAdapter;
    private AlarmTimeAdapter hourAdapter;
    /**
     * Start-time labels. Each list holds distinct values in the order first met, and the four
     * lists fill independently, so a position in one wheel is not tied to a position in another. A
     * range crossing from day 31 into the next month gives the day list 31日, 1日.
     */
    private List<String> mListYear=new ArrayList<>();
    private List<String> mListMonth=new ArrayList<>();
    private List<String> mListDay=new ArrayList<>();
    private List<String> mListHour=new ArrayList<>();
    /**
     * End-time labels, built from the instant one hour after each start slot, with minutes always
     * shown as 00.
     */
    private List<String> mListEndYear=new ArrayList<>();
    private List<String> mListEndMonth=new ArrayList<>();
    private List<String> mListEndDay=new ArrayList<>();
    private List<String> mListEndHour=new ArrayList<>();
    /**
     * Wheel positions saved per tab, so showData can put each wheel back where the user left it
     * when tabs switch. All start at 0, the first label.
     */
    private int mIndexStartYear=0,mIndexStartMonth=0,mIndexStartDay=0,mIndexStartHour=0;
    private int mIndexEndYear=0,mIndexEndtMonth=0,mIndexEndDay=0,mIndexEndHour=0;
    /**
     * Currently picked labels such as 2024年 or 9:37, parsed back into numbers on confirm. They are
     * first set in setWheels and then updated by the wheel listeners.
     */
    private String mYearStart,mMonthStart,mDayStart,mHourStart,mMonthEnd,mDayEnd,mHourEnd,mYearEnd;
    private boolean mCurrStartTab=true;//当前是否显示开始时间

    public ChooseRidingTimeWindow(Activity context,long time,long endDate) {
        activityWeakReference=new WeakReference<>(context);
        Calendar calendar= Calendar.getInstance();
        // Each pass covers one hour slot: it records the start labels, steps one hour, records the
        // end labels, then drops minutes and seconds so later slots fall on the hour. Example:
        // time 9:37 gives start 9:37 and end 10:00, and the next slot starts at 10:00. If time is
        // not before endDate every list stays empty, while setWheels reads element 0 of the end
        // lists, so callers need time earlier than endDate.
        calendar.setTimeInMillis(time);
        while(calendar.getTimeInMillis()<endDate){
            String sYear=String.valueOf(calendar.get(Calendar.YEAR));
            String sMonth=String.valueOf(calendar.get(Calendar.MONTH)+1);
            String sDay=String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            String sHour=String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            // Minutes below 10 get a leading zero, so 5 becomes 05 and 37 stays 37. Only the first
            // slot can have non-zero minutes.
            int min = calendar.get(Calendar.MINUTE);
            String sMin = String.valueOf(min<10?"0"+min:min);
            if(!mListYear.contains(sYear+"年"))mListYear.add(sYear+"年");
            if(!mListMonth.contains(sMonth+"月"))mListMonth.add(sMonth+"月");
            if(!mListDay.contains(sDay+"日"))mListDay.add(sDay+"日");
            if(!mListHour.contains(sHour+":"+sMin))mListHour.add(sHour+":"+sMin);
            calendar.add(Calendar.HOUR,1);

            String sYearE=String.valueOf(calendar.get(Calendar.YEAR));
            String sMonthE=String.valueOf(calendar.get(Calendar.MONTH)+1);
            String sDayE=String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            String sHourE=String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            if(!mListEndYear.contains(sYearE+"年"))mListEndYear.add(sYearE+"年");
            if(!mListEndMonth.contains(sMonthE+"月"))mListEndMonth.add(sMonthE+"月");
            if(!mListEndDay.contains(sDayE+"日"))mListEndDay.add(sDayE+"日");
            if(!mListEndHour.contains(sHourE+":"+"00"))mListEndHour.add(sHourE+":"+"00");
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
        }
        // Runs after the lists are filled because setWheels binds adapters from them.
        initContentView();
    }

    private void initContentView(){
        final Activity context=activityWeakReference.get();
        if(context!=null){
            View contentView = View.inflate(context, R.layout.tbox_layout_ring_choose, null);
            TextView tvStart = contentView.findViewById(R.id.tv_start);
            final TextView tvEnd = contentView.findViewById(R.id.tv_end);
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Highlights this tab, clears the other one and rebinds every wheel to the
                    // start lists. The end selection is kept in its own fields.
                    view.setBackgroundResource(R.drawable.bg_ring_choose_time_selected);
                    tvEnd.setBackground(null);
                    tvStart.setTextColor(view.getContext().getResources().getColor(com.lorrilin.demins.R.color.white));
                    tvEnd.setTextColor(view.getContext().getResources().getColor(R.color.tbox_choose_tab));
                    mCurrStartTab=true;
                    showData();
                }
            });
            tvEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the start tab: switches the wheels to the end lists and their
                    // saved indices.
                    view.setBackgroundResource(R.drawable.bg_ring_choose_time_selected);
                    tvStart.setBackground(null);
                    tvEnd.setTextColor(view.getContext().getResources().getColor(com.lorrilin.demins.R.color.white));
                    tvStart.setTextColor(view.getContext().getResources().getColor(R.color.tbox_choose_tab));
                    mCurrStartTab=false;
                    showData();
                }
            });

            hourWheel=contentView.findViewById(R.id.wheel_hour);
            yearWheel=contentView.findViewById(R.id.wheel_year);
            monthWheel=contentView.findViewById(R.id.wheel_month);
            dayWheel=contentView.findViewById(R.id.wheel_day);
            setWheels();

            contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
            if(popupWindow!=null){
                popupWindow.dismiss();
            }
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }
    }

    /**
     * Does nothing when no popup was built; otherwise anchors the popup just below the given view.
     */
    public void show(View view){
        if(popupWindow!=null){
            popupWindow.showAsDropDown(view);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is registered with this listener. Any other view routed here
        // skips to the dismiss at the end.
        if(view.getId()==R.id.btn_confirm){
            // Labels carry a 年, 月 or 日 suffix that is stripped before parsing. Hour labels are
            // split at the colon, so 9:37 gives hour 9 and minute 37.
            int yearStart=Integer.parseInt(mYearStart.replace("年",""));
            int monthStart=Integer.parseInt(mMonthStart.replace("月",""));
            int dayStart=Integer.parseInt(mDayStart.replace("日",""));
            String[] mHourStartArr=mHourStart.split(":");
            int hourStart=Integer.parseInt(mHourStartArr[0]);
            int minuteStart=Integer.parseInt(mHourStartArr[1]);

            int yearEnd=Integer.parseInt(mYearEnd.replace("年",""));
            int monthEnd=Integer.parseInt(mMonthEnd.replace("月",""));
            int dayEnd=Integer.parseInt(mDayEnd.replace("日",""));
            String[] mHourEndArr=mHourEnd.split(":");
            int hourEnd=Integer.parseInt(mHourEndArr[0]);
            int minuteEnd=Integer.parseInt(mHourEndArr[1]);

            long dateStart = toMilliSecond(yearStart,monthStart,dayStart,hourStart,minuteStart);
            long dateEnd = toMilliSecond(yearEnd,monthEnd,dayEnd,hourEnd,minuteEnd);
            // Both branches test the same order (start later than end) and differ only in which
            // message is shown, chosen by the tab in view. Equal instants pass.
            if(mCurrStartTab){
                if(dateStart>dateEnd){
                    Toasty.show(view.getContext(),view.getContext().getString(R.string.the_start_time_cannot_be));
                    return;
                }
            }else{
                if(dateEnd<dateStart){
                    Toasty.show(view.getContext(),view.getContext().getString(R.string.the_end_time_cannot_be));
                    return;
                }
            }
            // Labels are passed as year.month.day plus the hour label, for example 2024.3.5 9:37.
            // A true return keeps the popup open; false falls through to dismiss.
            if(onSelect(dateStart,dateEnd,yearStart+"."+monthStart+"."+dayStart+" "+mHourStart,yearEnd+"."+monthEnd+"."+dayEnd+" "+mHourEnd)){
                return;
            }
        }
        popupWindow.dismiss();
    }

    /**
     * 转换成毫秒
     */
    private long toMilliSecond(int year, int month, int day, int hourOfDay, int minute) {
        // Starts from the current time and overwrites every field from year down to millisecond,
        // so nothing of now remains. The month is reduced by one because Calendar months count
        // from 0. Calendar is lenient by default, so a wheel combination such as month 2 day 31
        // rolls forward into March instead of failing.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * Writes the picked year to the start or end fields, depending on which tab is showing. It
     * reads from yearAdapter, which showData last bound to that same tab's list.
     */
    private OnItemSelectedListener yearListener=new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            if(mCurrStartTab){
                mYearStart=yearAdapter.getItem(index);
                mIndexStartYear=index;
            }else{
                mYearEnd=yearAdapter.getItem(index);
                mIndexEndYear=index;
            }
        }
    };

    /**
     * Same pattern as yearListener, for the month wheel and its per-tab index.
     */
    private OnItemSelectedListener monthListener=new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            if(mCurrStartTab){
                mMonthStart=monthAdapter.getItem(index);
                mIndexStartMonth=index;
            }else{
                mMonthEnd=monthAdapter.getItem(index);
                mIndexEndtMonth=index;
            }
        }
    };

    /**
     * Same pattern as yearListener, for the day wheel.
     */
    private OnItemSelectedListener dayListener=new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            if(mCurrStartTab){
                mDayStart=dayAdapter.getItem(index);
                mIndexStartDay=index;
            }else{
                mDayEnd=dayAdapter.getItem(index);
                mIndexEndDay=index;
            }
        }
    };

    /**
     * Same pattern for the hour wheel; the stored label keeps its minutes, such as 9:37, for
     * parsing on confirm.
     */
    private OnItemSelectedListener hourListener=new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            if(mCurrStartTab) {
                mHourStart = hourAdapter.getItem(index);
                mIndexStartHour=index;
            }else{
                mHourEnd=hourAdapter.getItem(index);
                mIndexEndHour=index;
            }
        }
    };

    private void setWheels(){
        hourWheel.setCyclic(false);
        yearWheel.setCyclic(false);
        monthWheel.setCyclic(false);
        dayWheel.setCyclic(false);

        hourWheel.setTextSize(16f);
        hourWheel.setLineSpacingMultiplier(3f);
        hourWheel.setTextColorCenter(Color.parseColor("#3976FF"));
        hourWheel.setTextColorOut(Color.parseColor("#9D9D9D"));
        hourWheel.setDividerColor(Color.parseColor("#EBEBEB"));
        hourWheel.setDividerWidth(1);
        hourWheel.setItemsVisibleCount(3);
        hourWheel.setCyclic(false);
        hourWheel.setOnItemSelectedListener(hourListener);

        yearWheel.setTextSize(16f);
        yearWheel.setLineSpacingMultiplier(3f);
        yearWheel.setTextColorCenter(Color.parseColor("#3976FF"));
        yearWheel.setTextColorOut(Color.parseColor("#9D9D9D"));
        yearWheel.setDividerColor(Color.parseColor("#EBEBEB"));
        yearWheel.setDividerWidth(1);
        yearWheel.setItemsVisibleCount(3);
        yearWheel.setOnItemSelectedListener(yearListener);

        monthWheel.setTextSize(16f);
        monthWheel.setLineSpacingMultiplier(3f);
        monthWheel.setTextColorCenter(Color.parseColor("#3976FF"));
        monthWheel.setTextColorOut(Color.parseColor("#9D9D9D"));
        monthWheel.setDividerColor(Color.parseColor("#EBEBEB"));
        monthWheel.setDividerWidth(1);
        monthWheel.setItemsVisibleCount(3);
        monthWheel.setOnItemSelectedListener(monthListener);

        dayWheel.setTextSize(16f);
        dayWheel.setLineSpacingMultiplier(3f);
        dayWheel.setTextColorCenter(Color.parseColor("#3976FF"));
        dayWheel.setTextColorOut(Color.parseColor("#9D9D9D"));
        dayWheel.setDividerColor(Color.parseColor("#EBEBEB"));
        dayWheel.setDividerWidth(1);
        dayWheel.setItemsVisibleCount(3);
        dayWheel.setOnItemSelectedListener(dayListener);

        // These later calls replace the count of 3 set above, so the last call decides each
        // wheel's visible count.
        yearWheel.setItemsVisibleCount(0);
        monthWheel.setItemsVisibleCount(0);
        dayWheel.setItemsVisibleCount(0);

        hourWheel.setItemsVisibleCount(2);

        // Binds the start lists, since mCurrStartTab starts true.
        showData();

        // Seeds the picked labels at index 0 so that confirming without scrolling any wheel still
        // has values to parse. The end values come straight from the end lists because the
        // adapters now hold the start lists.
        mYearStart=yearAdapter.getItem(mIndexStartYear);
        mMonthStart=monthAdapter.getItem(mIndexStartMonth);
        mDayStart=dayAdapter.getItem(mIndexStartDay);
        mHourStart=hourAdapter.getItem(mIndexStartHour);
        mYearEnd=mListEndYear.get(0);
        mMonthEnd=mListEndMonth.get(0);
        mDayEnd=mListEndDay.get(0);
        mHourEnd=mListEndHour.get(0);
    }

    /**
     * Creates fresh adapters over the lists of the tab in view and restores that tab's saved index
     * on each wheel. The listeners rely on these adapter fields matching the visible tab.
     */
    private void showData(){
        yearAdapter=new AlarmTimeAdapter(mCurrStartTab?mListYear:mListEndYear);
        int yearIndex=mCurrStartTab?mIndexStartYear:mIndexEndYear;
        yearWheel.setAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearIndex);

        monthAdapter=new AlarmTimeAdapter(mCurrStartTab?mListMonth:mListEndMonth);
        int monthIndex=mCurrStartTab?mIndexStartMonth:mIndexEndtMonth;
        monthWheel.setAdapter(monthAdapter);
        monthWheel.setCurrentItem(monthIndex);

        dayAdapter=new AlarmTimeAdapter(mCurrStartTab?mListDay:mListEndDay);
        int dayIndex=mCurrStartTab?mIndexStartDay:mIndexEndDay;
        dayWheel.setAdapter(dayAdapter);
        dayWheel.setCurrentItem(dayIndex);

        hourAdapter=new AlarmTimeAdapter(mCurrStartTab?mListHour:mListEndHour);
        hourWheel.setAdapter(hourAdapter);
        int hourIndex=mCurrStartTab?mIndexStartHour:mIndexEndHour;
        hourWheel.setCurrentItem(hourIndex);
    }

    /**
     * Receives both instants in milliseconds and their display strings. Return true to keep the
     * popup open, or false to let it close.
     */
    public abstract boolean onSelect(long startDate,long endDate,String startDateStr,String endDateStr);
}

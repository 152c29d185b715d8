/*
 * Builds the month picker data for the sport record screen. Recent months requested from
 * RideRecordManager with a count of 6 become display labels, a year list and per-year month lists,
 * and a calendar range runs from five months back to the current month. load() fills these first,
 * then clears the model and asks the view to load the current month.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.sport.month.SportMonthRecordActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SportMonthRecordPresenter extends BasePresenter<SportMonthRecordActivity, SportMonthModel> {
    public Object lock = new Object();

    public List<String> recentMonths = new ArrayList<>();
    public List<String> displayItems = new ArrayList<>();

    public List<String> years = new ArrayList<>();
    public List<List<String>> monthsByYear = new ArrayList<>();

    public Calendar startCalendar, endCalendar;

    @Override
    public SportMonthModel bindModel() {
        return new SportMonthModel();
    }

    public void load(String tuc, String mac) {
        // Does nothing while no view is attached.
        if (!isAttached()) return;
        loadRecentMonths(tuc, mac);
        mModel.clear();
        mView.loadCurrentMonth();
    }

    /**
     * 加载最近6个月的数据
     */
    public final void loadRecentMonths(String tuc, String mac) {
        recentMonths = RideRecordManager.getInstance().getRecentMonths(6, tuc, mac);
        String yearStr, monthStr;
        for (int i = 0; i < recentMonths.size(); i++) {
            // Each entry is split on '-', with the year taken from the first part and the month
            // from the second.
            String[] s = recentMonths.get(i).split("-");
            yearStr = s[0] + "年";
            monthStr = s[1] + "月";
            displayItems.add(yearStr + "   " + monthStr);

            // Months go into the list of the last year added, so the grouping holds only when the
            // months of one year arrive together. None of these lists is cleared here, so each
            // call adds to what earlier calls left.
            if (!years.contains(yearStr)) {
                years.add(yearStr);
                monthsByYear.add(new ArrayList<>());
            }
            monthsByYear.get(monthsByYear.size() - 1).add(monthStr);
        }

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        int year = startCalendar.get(Calendar.YEAR);
        int month = startCalendar.get(Calendar.MONTH);

        //日历最早可选：包含当月在内的最近6个月
        if (month > 4)
            startCalendar.set(year, month - 5, 1);
        else
            startCalendar.set(year - 1, month + 7, 1);
        //最大的月份不能超过当前
        endCalendar.set(year, month, 1);
    }
}

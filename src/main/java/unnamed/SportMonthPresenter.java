/*
 * Lists ride records by month for the monthly record screen. The constructor fills monthKeys with
 * six year-month keys ending at the current month, with matching labels in monthLabels, and
 * setMonthKeys can later replace both. loadMonthRecords fetches what the view receives as years,
 * and loadMonth fetches the records for one key. Each of them reports an empty list to the view on
 * failure.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.sport.month.AISportMonthRecordActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SportMonthPresenter extends BasePresenter<AISportMonthRecordActivity, SportMonthModel> {

    /**
     * Keys and labels are parallel lists built in the same order, newest month first.
     */
    public List<String> monthKeys = new ArrayList<>();
    public List<String> monthLabels = new ArrayList<>();
    public Object lock = new Object();

    public SportMonthPresenter() {
        buildMonthKeys();
    }

    @Override
    public SportMonthModel bindModel() {
        return new SportMonthModel();
    }

    public void loadMonthRecords(String address) {
        if (!isAttached()) {
            return;
        }
        mModel.fetchSettings(ThinkRideApp.getToken3(), address)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new RideRecordConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.onYearsLoaded(result);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onYearsLoaded(new ArrayList<>());
                    }
                });
    }

    /**
     * Fixes the paging arguments at 1, 0 and 10, and passes index through as the month key.
     */
    public void loadMonth(String address, String index) {
        requestSportMonth(address, index, 1, 0, 10);
    }

    public void requestSportMonth(final String address, String monthCache, int monthIndex, int pageRange, int sectorSize) {
        if (!isAttached()) {
            return;
        }
        LogWrapper.e("SportMonthPresent", "请求月份数据------>>> " + monthCache + " - " + address);
        mModel.fetchLogList(ThinkRideApp.getToken3(), address, monthCache, monthIndex, pageRange, sectorSize)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new RideRecordListConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    RideRecordListResponse data = result;
                    // A null response and a null list both reach the view as an empty list, so
                    // onRecordsLoaded never gets null from here.
                    if (data == null || data.getList() == null) {
                        mView.onRecordsLoaded(new ArrayList<>());
                    } else {
                        mView.onRecordsLoaded(data.getList());
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) return;
                        mView.onRecordsLoaded(new ArrayList<>());
                    }
                });
    }

    /**
     * monthKeys takes the caller's list itself, while monthLabels is rebuilt. A key that does not
     * split into exactly two parts on "-" gets no label, so the two lists can then differ in
     * length. For example, a key with no dash gives one part and is skipped.
     */
    public void setMonthKeys(List<String> keys) {
        this.monthKeys = keys;
        monthLabels.clear();
        for (String it : keys) {
            String[] data = it.split("-");
            if (data.length != 2) {
                continue;
            }
            monthLabels.add(String.format("%s年 %s月", data[0], data[1]));
        }
    }

    /**
     * Appends to both lists without clearing them, so it relies on being called once on empty
     * lists, as the constructor does.
     */
    public final void buildMonthKeys() {
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");//获取年份
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");//获取月份
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (i != 0) {
                // Stepping back with Calendar handles the change of year: one month before January
                // is December of the previous year. The MM format keeps the leading zero.
                cal.add(Calendar.MONTH, -1);
            }
            cal.getTimeInMillis();
            String year = yearFormat.format(cal.getTime());
            String month = monthFormat.format(cal.getTime());
            String monthCache = String.format("%s-%s", year, month);
            String monthTips = String.format("%s年 %s月", year, month);
            monthKeys.add(monthCache);
            monthLabels.add(monthTips);
        }
    }
}

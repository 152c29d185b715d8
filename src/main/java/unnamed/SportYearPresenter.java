/*
 * Loads ride records for a time range, reverses their order and turns each record's total duration
 * into a chart point, with the list position as x and hours as y, then tells the attached view the
 * data is ready.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.github.mikephil.charting.data.Entry;
import com.lorrilin.data.entity.RideRecordEntity;
import com.cytefen.thinkride.ft.sport.year.SportYearRecordActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportYearPresenter extends BasePresenter<SportYearRecordActivity, PlainBaseModel> {
    public List<RideRecordEntity> records;

    public ArrayList<Entry> entries;

    @Override
    public PlainBaseModel bindModel() {
        return new PlainBaseModel();
    }

    public final void loadRecords(String startTime, String endTime) {
        records = RideRecordManager.getInstance().getRecentRecords(6, startTime, endTime);
        Collections.reverse(records);

        entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            RideRecordEntity record = records.get(i);
            // 毫秒换算为小时
            float duration = record.getTotalDuration().longValue() / 3.6E06F;
            entries.add(new Entry(i, duration));
        }
        // A single record gets zero points at x -1 and 1, giving three points around it at x 0.
        if (records.size() == 1) {
            entries.add(0, new Entry(-1, 0));
            entries.add(new Entry(1, 0));
        }
    }

    public void refreshData(String startTime, String endTime) {
        // Skipped when no view is attached, since onDataCreated goes to mView.
        if (!isAttached()) {
            return;
        }
        loadRecords(startTime, endTime);
        mView.onDataCreated();
    }
}

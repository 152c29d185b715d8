/*
 * Shows one device's ride records month by month. The device comes from the "device_id" intent
 * extra, the presenter supplies the month keys, and choosing a month loads that month's records
 * into a list. Control passes back and forth between this activity and SportMonthPresenter:
 * loadYears asks for the months, onYearsLoaded stores them and builds the month wheel,
 * loadRecordsForMonth asks for one month, and onRecordsLoaded fills the list. The wheel, the
 * default selection and the header label all read the presenter's monthKeys and monthLabels at the
 * same position, so those two lists must stay aligned index by index.
 */
package com.cytefen.thinkride.ft.sport.month;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.sport.SportAdapter;
import com.cytefen.thinkride.ft.sport.details.SportDataDetailsActivity;

import java.util.List;

import unnamed.DeviceNameUtil;
import unnamed.ResultCallback;
import unnamed.SportMonthPresenter;
import unnamed.RideRecordManager;
import unnamed.ConnectHelper;

/**
 * Implements the adapter's click listener so that a tapped row opens the details of its record.
 */
public class AISportMonthRecordActivity extends BaseActivity<SportMonthPresenter> implements SportAdapter.OnItemClickListener, ResultCallback<RideRecordEntity> {

    private QMUITopBarLayout topBarLayout;
    private TextView noResultText;
    private ImageView noResultImage;
    private ImageView spinner;
    private TextView currMonthView;
    private TextView timesMonthView;
    private RecyclerView recyclerView;
    private LinearLayout timePicker;

    private SqDevice device;
    private List<RideRecordEntity> records;
    private SportAdapter adapter = null;
    private OptionsPickerView picker = null;
    /**
     * Position in monthKeys and monthLabels of the month on screen. It starts at 0 and changes
     * when onYearsLoaded picks the default month and on each wheel selection.
     */
    private int selectedIndex;

    private DeviceFunction deviceFunction;

    @Override
    public SportMonthPresenter setPresenter() {
        return new SportMonthPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0. If no device matches the id, the activity finishes before
        // inflating a layout, and the rest of setup is skipped.
        long deviceId = getIntent().getLongExtra("device_id", 0);
        this.device = ConnectHelper.getInstance().getDeviceById(deviceId);
        if (device == null) {
            finish();
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_sport_month_record, null);
        setContentView(contentView);
        initViews();
        // deviceFunction must be resolved before setupRecyclerView runs, because both the top-bar
        // title and the adapter read it.
        deviceFunction = DeviceFunctionManager.get(device.getDeviceFunctionKey());
        setupRecyclerView();
        loadYears();
    }

    private void setupRecyclerView() {
        setupTopBar();
        // records has not been assigned yet. The list arrives later through onRecordsLoaded, which
        // hands it to the adapter with setRecords.
        adapter = new SportAdapter(this, R.layout.item_sport_year_recycler, records, false, deviceFunction);
        adapter.setItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private TextView getTitleView() {
        String title = getString(R.string.sport_data);
        Resources resources = getResources();
        // Devices whose function set enables monthly analysis get the monthly-cycling title
        // instead of the generic sport-data title.
        if (deviceFunction.getMonthAnalysis()) {
           title = getString(R.string.sp_monthly_cyqicling_data);
        }
        TextView textView = new TextView(this);
        textView.setText(title);
        // The dimension is read in pixels, so it is applied with COMPLEX_UNIT_PX to keep the size
        // from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(resources.getColor(R.color.textColor));
        return textView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void launch(Context context, long deviceId) {
        Intent intent = new Intent(context, AISportMonthRecordActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    private void setNoResultVisible(boolean shown) {
        // Passing true hides the empty-state image and text, and passing false shows them. Callers
        // pass true when there are records.
        noResultImage.setVisibility(shown ? View.GONE : View.VISIBLE);
        noResultText.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    private void setupTopBar() {
        TextView textView = getTitleView();
        topBarLayout.setCenterView(textView);

        QMUIAlphaImageButton backBtn = topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
        backBtn.setOnClickListener(view -> finish());
    }

    private void loadYears() {
        // Both loaders show the loading indicator. onYearsLoaded and onRecordsLoaded each hide it
        // when their result comes back.
        showLoading("");
        mPresenter.loadMonthRecords(device.getTuc());
    }

    private void loadRecordsForMonth(String selectedTime) {
        showLoading("");
        mPresenter.loadMonth(device.getTuc(), selectedTime);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes records, the same list last given to the adapter, so the opened record
        // matches the tapped row.
        SportDataDetailsActivity.launchWithType(this, records.get(position), 1,
                device.getDeviceFunctionKey(), DeviceNameUtil.getDeviceDisplayName(device));
    }

    private void initViews() {
        topBarLayout = (QMUITopBarLayout) findViewById(R.id.topbar);
        currMonthView = findViewById(R.id.sport_curr_month);
        timesMonthView = findViewById(R.id.sport_times_month);
        noResultText = findViewById(R.id.no_result_tv);
        noResultImage = findViewById(R.id.no_result_iv);
        spinner = findViewById(R.id.sport_spinner);
        timePicker = findViewById(R.id.sport_time_picker);
        recyclerView = (RecyclerView) findViewById(R.id.activity_sport_month_recycler);
    }

    public void onRecordsLoaded(List<RideRecordEntity> list) {
        hideLoading();
        records = list;
       // The count line uses the riding wording when the record manager reports this device's MAC
       // as rideable. For example, five records put "5" into whichever string is chosen.
       String timesMotionsTitle = RideRecordManager.getInstance().isDeviceRideable(device.getMac()) ?
               getString(R.string.sport_motions_for_times_ride, "" + records.size()) :
               getString(R.string.sport_motions_for_times, "" + records.size());
        timesMonthView.setText(timesMotionsTitle);
        LogWrapper.e(TAG, "得到请求数据---->>> " + records.size());
        adapter.setRecords(records);
        // An empty month hides the list and the count and shows the empty-state views in their
        // place.
        if (records.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            timesMonthView.setVisibility(View.VISIBLE);
            setNoResultVisible(true);
        } else {
            recyclerView.setVisibility(View.GONE);
            timesMonthView.setVisibility(View.GONE);
            setNoResultVisible(false);
        }
    }

    @Override
    public void onResult(List<RideRecordEntity> list) {
    }

    public void onYearsLoaded(List<String> list) {
        hideLoading();
        if (list != null) {
            // The keys go to the presenter first, because the picker built next and the default
            // label below both read the presenter's month lists.
            mPresenter.setMonthKeys(list);
            setupYearPicker();

            if (list.size() > 0) {
                // 默认展示data数据中最新的一条数据
                String month = list.get(list.size() - 1);
                // The newest month is taken to be the last key. With three keys, selectedIndex
                // becomes 2, key 2 is loaded, and the last entry of monthLabels becomes the
                // header, so both lists need the same length.
                selectedIndex = list.size() - 1;
                loadRecordsForMonth(month);
                spinner.setVisibility(View.VISIBLE);
                currMonthView.setText(mPresenter.monthLabels.get(mPresenter.monthLabels.size() - 1));
            }
        }
    }

    private void setupYearPicker() {
        timePicker.setVisibility(View.VISIBLE);
        // Each call builds a new picker and replaces the selector's click listener. The builder's
        // initial selection uses whatever selectedIndex held before onYearsLoaded updates it.
        picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // monthKeys.get(options1) = 日期（包含年份和月份）
                // monthLabels(日期对应的标签)
                String txtDate = mPresenter.monthKeys.get(options1);
                // Only the first wheel level is used, because setPicker below receives a single
                // list. The same index picks both the key to load and the label to display.
                String title = mPresenter.monthLabels.get(options1);
                loadRecordsForMonth(txtDate);
                selectedIndex = options1;
                spinner.setVisibility(View.VISIBLE);
                currMonthView.setText(title);
            }
        }).setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
            .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
            .setSubmitColor(Color.parseColor("#0C0C0C"))
            .setCancelColor(Color.parseColor("#B5B6BB"))
            .setDividerColor(getResources().getColor(R.color.location_et_txt_color))
            .setSelectOptions(selectedIndex)
            .build();
        picker.setPicker(mPresenter.monthLabels);

        timePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no labels the wheel has nothing to show, so the click is ignored.
                if (mPresenter.monthLabels.size() > 0) {
                    // The selection is reset before every show, so the wheel opens on the month on
                    // screen even if it was scrolled and cancelled earlier.
                    picker.setSelectOptions(selectedIndex);
                    picker.show();
                }
            }
        });
    }
}

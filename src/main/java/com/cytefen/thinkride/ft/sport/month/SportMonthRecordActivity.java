/*
 * Shows one device's ride records for a single month and lets the user switch month through a
 * two-level wheel of years and months. onCreate gets the device from the "device_id" extra and an
 * optional month from the "extra" extra. It then calls the presenter's load with the device's
 * identifiers and builds the back button and the wheel from the presenter's years, monthsByYear
 * and recentMonths lists. Records do not come through a callback: loadMonth reads them directly
 * from RideRecordManager for a "year-month" key and refreshes the label, count, list and empty
 * state in one pass.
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
import com.pelnorex.thinkride.util.TimeUtil;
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
import unnamed.RideRecordManager;
import unnamed.SportMonthRecordPresenter;
import unnamed.ConnectHelper;

public class SportMonthRecordActivity extends BaseActivity<SportMonthRecordPresenter> {

    private QMUITopBarLayout topBarLayout;
    private TextView noResultText;
    private ImageView noResultImage;
    private TextView currMonthView;
    private TextView timesMonthView;
    private RecyclerView recyclerView;
    private LinearLayout timePicker;
    private SqDevice device;
    private String mac;

    private List<RideRecordEntity> records;
    private SportAdapter adapter = null;
    private OptionsPickerView picker = null;
    private int selectedIndex;
    private DeviceFunction deviceFunction;
    /**
     * The month key to open, taken from the "extra" intent extra. launch passes an empty string,
     * and loadCurrentMonth replaces a null or empty value with the current month.
     */
    private String monthExtra;

    @Override
    public SportMonthRecordPresenter setPresenter() {
        return new SportMonthRecordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long deviceId = getIntent().getLongExtra("device_id", 0);
        device = ConnectHelper.getInstance().getDeviceById(deviceId);
        if (device == null) {
            finish();
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_sport_month_record, null);
        setContentView(contentView);
        initViews();
        // The MAC is cached here for the rideable check that loadMonth runs on every month change.
        mac = device.getMac();
        deviceFunction = DeviceFunctionManager.get(device.getDeviceFunctionKey());
        monthExtra = getIntent().getStringExtra("extra");
        setupTopBar();
        // setupPickers binds years only if they are non-empty when it runs, so the wheel
        // depends on what this call has filled by then.
        mPresenter.load(device.getTuc(), device.getMac());
        setupPickers();
    }

    private void updateTimePickerVisibility() {
        // recentMonths, not years, decides whether the month selector is visible. This runs at the
        // end of every loadMonth and once after the wheel is built.
        if (mPresenter.recentMonths.size() == 0) {
            timePicker.setVisibility(View.GONE);
        } else {
            timePicker.setVisibility(View.VISIBLE);
        }
    }

    private TextView getTitleView() {
        String title = getString(R.string.sport_data);
        Resources resources = getResources();
        // The monthly-cycling title is used only when the device has a riding-data entrance and
        // its home ride-record setting is not 1. Otherwise the generic sport-data title stays.
        if (deviceFunction.hasRidingDataEntrance() && deviceFunction.getHomeShowRideRecord() != 1) {
            title = getString(R.string.sp_monthly_cyqicling_data);
        }
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(resources.getColor(R.color.textColor));
        return textView;
    }

    public static void launch(Context context, long deviceId) {
        // An empty month makes loadCurrentMonth fall back to the current month.
        launchWithMonth(context, "", deviceId);
    }

    public static void launchWithMonth(Context context, String txtMonth, long deviceId) {
        Intent intent = new Intent(context, SportMonthRecordActivity.class);
        intent.putExtra("extra", txtMonth);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    private void setNoResultVisible(boolean shown) {
        // true hides the empty-state views, and false shows them.
        noResultImage.setVisibility(shown ? View.GONE : View.VISIBLE);
        noResultText.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    private void setupTopBar() {
        TextView textView = getTitleView();
        topBarLayout.setCenterView(textView);
    }

    public void loadCurrentMonth() {
        // A missing month becomes the current year and month, with the month written as two
        // digits. The unpadded form is computed first and then overwritten below 10, so month 3
        // becomes 03 and month 11 stays 11.
        if (monthExtra == null || monthExtra.equals("")) {
            monthExtra = TimeUtil.getYear() + "-" + TimeUtil.getMonth();
            if (TimeUtil.getMonth() < 10) {
                monthExtra = TimeUtil.getYear() + "-0" + TimeUtil.getMonth();
            }
        }
        loadMonth(this, monthExtra);
    }

    private void loadMonth(Context context, String txtMonth) {
        if (txtMonth.contains("-")) {
            // A key containing a dash is turned into a display label by TimeUtil.transMonthH. Any
            // other text is shown exactly as given.
            currMonthView.setText(TimeUtil.transMonthH(this, txtMonth));
        } else {
            currMonthView.setText(txtMonth);
        }

        // Records are read synchronously for the month together with device.getTuc() and the MAC,
        // so the screen updates within this call and no loading state is shown.
        records = RideRecordManager.getInstance().getRecordsByMonth(txtMonth, device.getTuc(), device.getMac());
        for (RideRecordEntity entity : records) {
            LogWrapper.e(TAG, "entity---->>> " +entity);
        }
        String timesMotionsTitle = RideRecordManager.getInstance().isDeviceRideable(mac) ?
                getString(R.string.sport_motions_for_times_ride, "" + records.size()) :
                getString(R.string.sport_motions_for_times, "" + records.size());
        timesMonthView.setText(timesMotionsTitle);

        // The adapter is created on the first month with records and reused afterwards through
        // setRecords. An empty month leaves the adapter holding the previous list and only hides
        // the list view.
        if (records.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            timesMonthView.setVisibility(View.VISIBLE);
            setNoResultVisible(true);
            if (adapter != null) {
                adapter.setRecords(records);
            } else {
                adapter = new SportAdapter(this, R.layout.item_sport_year_recycler, records, false, deviceFunction);
                // The context argument is used only for this layout manager.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
            }
            // updateTimePickerVisibility below decides again from recentMonths and overrides this.
            timePicker.setVisibility(View.VISIBLE);

            // The listener is set again on every month with records. It reads the records field
            // when clicked, so a tap always indexes the list currently shown.
            adapter.setItemClickListener(new SportAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    SportDataDetailsActivity.launch(SportMonthRecordActivity.this, records.get(position), device.getDeviceFunctionKey(),
                            DeviceNameUtil.getDeviceDisplayName(device));
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            timesMonthView.setVisibility(View.GONE);
            setNoResultVisible(false);
        }
        updateTimePickerVisibility();
    }

    private void initViews() {
        topBarLayout = (QMUITopBarLayout) findViewById(R.id.topbar);
        currMonthView = findViewById(R.id.sport_curr_month);
        timesMonthView = findViewById(R.id.sport_times_month);
        noResultText = findViewById(R.id.no_result_tv);
        noResultImage = findViewById(R.id.no_result_iv);
        timePicker = findViewById(R.id.sport_time_picker);
        recyclerView = (RecyclerView) findViewById(R.id.activity_sport_month_recycler);
    }

    private void setupPickers() {
        // This method also adds the back button, so the top bar's left button exists only once
        // onCreate reaches setupPickers.
        QMUIAlphaImageButton backBtn = topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // strip the year and month suffixes to build a "year-month" key
                String year = mPresenter.years.get(options1).replace("年", "");
                // options1 indexes years and monthsByYear together, and options2 picks a month
                // within that year. For a month label "07月", the key becomes the year plus "-07",
                // and loadMonth recognises that form by its dash.
                String month = mPresenter.monthsByYear.get(options1).get(options2).replace("月", "");
                // Only the year position is kept. The builder reads selectedIndex only when the
                // picker is built, and the click handler shows the wheel without resetting it.
                selectedIndex = options1;
                loadMonth(getContext(), year + "-" + month);
            }
        }).setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setSubmitColor(Color.parseColor("#0C0C0C"))
                .setCancelColor(Color.parseColor("#B5B6BB"))
                .setDividerColor(getResources().getColor(R.color.location_et_txt_color))
                .setSelectOptions(selectedIndex)
                .build();

        // Without years the wheel stays unbound. The click guard on recentMonths then keeps
        // it from opening.
        if (mPresenter.years.size() > 0) {
            // monthsByYear must hold one month list per entry of years, in the same order. The
            // third level is passed as null and unused.
            picker.setPicker(mPresenter.years, mPresenter.monthsByYear, null);
        }

        timePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel opens only when recentMonths has entries, which matches the visibility
                // rule in updateTimePickerVisibility.
                if (mPresenter.recentMonths.size() > 0) {
                    picker.show();
                }
            }
        });
        // Visibility is settled once here at startup, and loadMonth settles it again on every
        // month change.
        updateTimePickerVisibility();
    }
}

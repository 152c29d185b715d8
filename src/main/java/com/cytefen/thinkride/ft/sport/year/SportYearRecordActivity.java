/*
 * Shows a device's ride history as a filled line chart above a list of records, with an
 * average-duration summary line. onCreate resolves the device from the "device_id" extra, asks
 * SportYearPresenter to refresh data for the device's tuc and mac, and then builds the top bar,
 * chart and list, all of which read mPresenter.entries and mPresenter.records. Selecting a chart
 * point draws one dashed vertical limit line at that x, and tapping a list item opens
 * SportMonthRecordActivity for the month of that record's start time. The static start method
 * builds the intent this screen expects.
 */
package com.cytefen.thinkride.ft.sport.year;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.sport.SportAdapter;
import com.cytefen.thinkride.ft.sport.month.SportMonthRecordActivity;
import com.cytefen.thinkride.widget.CustomMPLineChartMarkerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConnectHelper;
import unnamed.DateAxisFormatter;
import unnamed.NumberFormatUtil;
import unnamed.RideRecordManager;
import unnamed.SportYearPresenter;

public class SportYearRecordActivity extends BaseActivity<SportYearPresenter> implements
        OnChartValueSelectedListener {
    public static final String TAG = "SportYearRecordActivity";
    public QMUITopBarLayout topBarLayout;
    public TextView noResultText, averageHourView, titleView;
    public ImageView noResultIcon ;
    public LineChart chart ;
    public RecyclerView recyclerView;
    /**
     * Copied from the device in onCreate; getTitleView reads it to pick ride or sport wording, so
     * it must be set before initTopBar runs.
     */
    public String mac ;

    public XAxis xAxis;
    public YAxis leftAxis ;
    /**
     * The limit line currently drawn for a selected point; highlightValue removes it before adding
     * a replacement.
     */
    public LimitLine limitLine ;

    /**
     * Stays null until initRecycler runs, which is why setAdapterListener checks it.
     */
    public SportAdapter adapter = null;

    public CustomMPLineChartMarkerView markerView;
    public SqDevice mDevice ;

    @Override
    public SportYearPresenter setPresenter() {
        return new SportYearPresenter();
    }

    public void onDataCreated() {
        LogWrapper.e(TAG, System.currentTimeMillis()+" 数据创建成功");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        long deviceId = getIntent().getLongExtra("device_id", 0L);
        mDevice = ConnectHelper.getInstance().getDeviceById(deviceId) ;
        // Without a device nothing below can run, since the presenter call, title and adapter all
        // read mDevice.
        if(mDevice == null){
            finish();
            return ;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.activity_sport_year_record, null);
        setContentView(rootView);

        // findViews must come first because getTitleView also writes the inflated titleView field.
        findViews();
        mac = mDevice.getMac() ;
        // Called before the chart and list are built because initChart, refreshChart and
        // initRecycler read the presenter's entries and records straight away; they use whatever
        // those lists hold at that moment.
        mPresenter.refreshData(mDevice.getTuc(), mDevice.getMac());

        initTopBar();
        initChart() ;
        refreshChart();
        initRecycler();
        setAdapterListener();
    }

    public final void findViews() {
        topBarLayout = findViewById(R.id.topbar) ;
        noResultText = findViewById(R.id.no_result_tv) ;
        noResultIcon = findViewById(R.id.no_result_iv) ;
        averageHourView = findViewById(R.id.sport_average_hour) ;
        titleView = findViewById(R.id.activity_sport_year_title) ;
        chart = findViewById(R.id.activity_sport_year_line_chart) ;
        recyclerView = findViewById(R.id.activity_sport_year_recycler) ;
    }

    public final void initChart() {
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.getLegend().setEnabled(false);

        chart.setExtraBottomOffset(10f);

        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);

        // The marker is given the entry count and whether there is exactly one record, both read
        // at this moment.
        markerView = new CustomMPLineChartMarkerView(this, mPresenter.entries.size(), mPresenter.records.size() == 1);
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(true);
        chart.setPinchZoom(true);

        //2. x axis
        xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labelled x values at least 1 apart, so zooming in does not add
        // labels between whole steps.
        xAxis.setGranularity(1f);
        // Axis labels come from the same entries and records lists that the chart data is built
        // from.
        xAxis.setValueFormatter(new DateAxisFormatter(mPresenter.entries, mPresenter.records));
        xAxis.setTextColor(Color.parseColor("#B5B6BB"));

        //3. y axis
        leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is kept, with its line, grid and labels hidden, so the chart shows
        // shape without y values.
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
    }

    public final void refreshChart() {
        List<RideRecordEntity> records = mPresenter.records;
        String recordsCount = "" + records.size();
        // With no records the chart is hidden in favour of the no-result icon and text, and the
        // method returns, leaving the average text and chart data as they were.
        if (records.size() == 0) {
            setResultVisible(false);
            return;
        } else {
            double totalDuration = 0;
            for (int i = 0; i < records.size(); ++i) {
                totalDuration += records.get(i).getTotalDuration();
            }
            // Durations are summed in milliseconds and divided by count times 3600000 to get mean
            // hours, e.g. three records totalling 9000000 ms give 0.8333, passed to formatFixed
            // with 2 as its first argument.
            String averageDuration = NumberFormatUtil.formatFixed(2, totalDuration / (records.size() * 60 * 60 * 1000));
            averageHourView.setText(getString(R.string.past_month_ave_hour, recordsCount, averageDuration));
        }

        setResultVisible(true);
        // When a data set already exists only its values are replaced and the chart notified, so
        // repeated calls keep the styling applied in the else branch.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(mPresenter.entries);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            LineDataSet set1 = new LineDataSet(mPresenter.entries, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);

            set1.setColor(Color.parseColor("#FFFFFF"));
            // Alpha 00 makes the library's own highlight line invisible; selection is shown by the
            // limit line from highlightValue instead.
            set1.setHighLightColor(Color.parseColor("#00FFFFFF"));
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Filling down to the left axis minimum makes the shaded area reach the bottom
                    // of the plot whatever range the axis ends up with.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sport_chart_fill);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(R.drawable.sport_chart_fill);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            ArrayList<Entry> list = new ArrayList<Entry>();

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }

        // Runs on both branches, so every refresh with data replays a 1000 ms left-to-right
        // ease-in animation.
        chart.animateX(1000, Easing.EaseInSine);
    }

    public final void initTopBar(){
        TextView titleView = getTitleView();
        topBarLayout.setCenterView(titleView);
        topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final TextView getTitleView(){
        TextView titleView = new TextView(this);
        // The new top bar view and the inflated page heading both switch wording on whether
        // RideRecordManager reports the device rideable by mac, so this method also updates the
        // heading as a side effect.
        titleView.setText(getString(RideRecordManager.getInstance().isDeviceRideable(mac) ? R.string.riding_year_data : R.string.sport_year_data));
        this.titleView.setText(getString(RideRecordManager.getInstance().isDeviceRideable(mac) ? R.string.historical_ride_movement_statistics : R.string.historical_movement_statistics));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    public final void initRecycler() {
        // 从得到的mPresenter.records数据进行反转对象数组
        List<RideRecordEntity> temp = new ArrayList<>() ;
        // Working on a copy leaves mPresenter.records in its original order for the chart and the
        // axis formatter, which were given that list.
        temp.addAll(mPresenter.records) ;
        Collections.reverse(temp);
        // The trailing true and the function set looked up by the device's function key are passed
        // to SportAdapter as given.
        adapter = new SportAdapter(this, R.layout.item_sport_year_recycler, temp, true, DeviceFunctionManager.get(mDevice.getDeviceFunctionKey()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void setAdapterListener() {
        if (adapter != null) {
            adapter.setItemClickListener(new SportAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // position indexes the adapter's own record list, and only the year and month
                    // of that record's start time, as a yyyy-MM string, are passed on with the
                    // device id.
                    SportMonthRecordActivity.launchWithMonth(SportYearRecordActivity.this,
                            TimeUtil.getDateToString(adapter.getRecords().get(position).getStartTime(), "yyyy-MM"),mDevice.getId());
                }
            });
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LogWrapper.e("onValueSelected ", h + "");
        Entry entry = e;
        // Only the picked entry's x and y are used; the Highlight argument is just logged.
        highlightValue(entry.getX(), entry.getY());
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Opens the yearly record screen for the given device.
     */
    public static void start(Context context, long deviceId) {
        Intent intent = new Intent(context, SportYearRecordActivity.class);
        // The key matches what onCreate reads; the new screen resolves the device by this id and
        // finishes itself if none matches.
        intent.putExtra("device_id", deviceId) ;
        context.startActivity(intent);
    }

    public final void highlightValue(float x, float y) {
        // Removing the previous line first keeps at most one selection line on the axis; on the
        // first selection limitLine is still null.
        xAxis.removeLimitLine(limitLine);
        limitLine = new LimitLine(x);
        // The entry's y value is used as the vertical offset of the line's label.
        limitLine.setYOffset(y);
        limitLine.enableDashedLine(2f, 8f, 3f);
        limitLine.setLineColor(Color.parseColor("#ffd24d4b"));
        limitLine.setLineWidth(1f);
        limitLine.setTextColor(Color.parseColor("#ffd24d4b"));
        xAxis.addLimitLine(limitLine);
    }

    /**
     * The two states are exact opposites: true shows only the chart, false shows only the
     * no-result icon and text.
     */
    public final void setResultVisible(boolean isHaveData) {
        noResultIcon.setVisibility((isHaveData ? View.GONE : View.VISIBLE));
        noResultText.setVisibility((isHaveData ? View.GONE : View.VISIBLE));
        chart.setVisibility((isHaveData ? View.VISIBLE : View.GONE));
    }
}

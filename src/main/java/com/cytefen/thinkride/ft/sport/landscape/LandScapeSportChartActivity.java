/*
 * Shows one ride's speed or altitude curve full screen as a filled line chart, with summary
 * figures above it. The chart data does not come through the launching Intent. A caller posts a
 * RideChartData (altitude) or SpeedChartData (speed) as a sticky EventBus event, and registering
 * in onCreate hands it at once, on the same thread, to a handler that fills entries, rideRecord,
 * locations and the two mode flags. initChart and refreshStats read those fields only afterwards,
 * so registration has to stay ahead of them. The sticky events are dropped only when the screen
 * finishes for good.
 */
package com.cytefen.thinkride.ft.sport.landscape;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.widget.CustomMPLineChartMarkerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DistanceValueFormatter;
import unnamed.NumberFormatUtil;
import unnamed.RideChartData;
import unnamed.SpeedChartData;

public class LandScapeSportChartActivity extends BaseActivity {
    public LineChart lineChart;
    public QMUITopBarLayout topBar;
    public TextView titleText;
    public TextView firstValueText;
    public TextView secondValueText;
    public TextView thirdValueText;
    public CustomMPLineChartMarkerView markerView;
    /**
     * True after a SpeedChartData event and false after a RideChartData one; it picks which labels
     * and figures refreshStats writes.
     */
    public boolean showSpeed;
    /**
     * Picks the marker unit and whether the average line is drawn; each handler sets it together
     * with showSpeed, so after either handler runs the two flags agree.
     */
    public boolean useKmhUnit = true;

    /**
     * Points of the single plotted line; initChart and the marker both read it, so an event must
     * have set it before initChart runs.
     */
    public ArrayList<Entry> entries = null;
    public RideRecordEntity rideRecord = null;
    public List<RidingRecordLocationEntity> locations = null;

    /**
     * Static accessor the fill formatter uses to reach this screen's chart.
     */
    public static LineChart getLineChart(LandScapeSportChartActivity landScapeChartActivity){
        return landScapeChartActivity.lineChart;
    }

    public final void initTopBar(){
        QMUIAlphaImageButton backButton = topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void findViews(){
        lineChart = findViewById(R.id.activity_land_scape_line_chart);
        topBar = findViewById(R.id.topbar);
        titleText = findViewById(R.id.landscape_sport_title);
        firstValueText = findViewById(R.id.landscape_sport_text1);
        secondValueText = findViewById(R.id.landscape_sport_text2);
        thirdValueText = findViewById(R.id.landscape_sport_text3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  // Always call the superclass method first
        setContentView(R.layout.activity_landscape_sport);

        // EventBus throws if the same subscriber registers twice, hence the check. Registering
        // also replays the latest sticky RideChartData or SpeedChartData into the handlers below
        // before any view is touched.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Views must be bound before initChart and refreshStats, since both write to them.
        findViews();
        initTopBar();
        initChart();
        refreshStats();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this screen's chart data is cleared, and only when it closes for good: a screen
        // rebuilt after a rotation reads the same data again.
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(RideChartData.class);
            EventBus.getDefault().removeStickyEvent(SpeedChartData.class);
        }
        // Unregisters on every destroy, rotations included, so a dead instance gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the screen with an empty Intent, so the matching sticky event has to be posted before
     * this call for the fields to be set.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LandScapeSportChartActivity.class);
        context.startActivity(starter);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    /**
     * Altitude mode: metres in the marker and no average line. With POSTING, a sticky event
     * replayed during register runs on onCreate's own thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onAltitudeStickyEvent(RideChartData event){
        useKmhUnit = false;
        entries = event.getChartEntries();
        rideRecord = event.getRideRecord();
        locations = event.getLocations();
        showSpeed = false;

    }

    /**
     * Speed mode, the mirror of the altitude handler, with km/h and the average line on. If both
     * sticky events exist, whichever handler runs last decides the mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onSpeedStickyEvent(SpeedChartData event) {
        useKmhUnit = true;
        entries = event.getEntries();
        rideRecord = event.getRecord();
        locations = event.getLocations();
        showSpeed = true;
    }

    public final void refreshStats() {

        // The multiplier 3.6 turns metres per second into km/h, e.g. 5.0 m/s gives 18.0, formatted
        // to one decimal.
        if(showSpeed){
            titleText.setText(getString(R.string.sport_speed_km));

            firstValueText.setText(getString(R.string.sport_average) + " " + NumberFormatUtil.formatFixed(1,rideRecord.getAvgSpeed() * 3.6));
            secondValueText.setText(getString(R.string.sport_max) + " " + NumberFormatUtil.formatFixed(1,rideRecord.getMaxSpeed() * 3.6));
            // Speed mode has only two figures, so the third line is hidden.
            thirdValueText.setVisibility(View.GONE);
        }else{
            // Altitude mode shows minimum, maximum and total drop, each to one decimal.
            titleText.setText(getString(R.string.sport_altitude_m));

            firstValueText.setText(getString(R.string.minimum) + " " + NumberFormatUtil.formatFixed(1,rideRecord.getMinAltitude()));
            secondValueText.setText(getString(R.string.maximum) + " " + NumberFormatUtil.formatFixed(1, rideRecord.getMaxAltitude()));
            thirdValueText.setText(getString(R.string.sport_total_rise_and_fall) + " " + NumberFormatUtil.formatFixed(1, rideRecord.getTotalDrop()));
        }
    }

    /**
     * Builds a horizontal line at the given y value. The caller passes the average already in
     * km/h, while the label recomputes the same figure from rideRecord, so both places must use
     * the same conversion.
     */
    public final LimitLine createAverageLimitLine(float speed) {
        //添加自定义的限制线
        LimitLine limitLineY = new LimitLine(speed);
        limitLineY.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLineY.setLabel(getString(R.string.sport_average_velocity) + NumberFormatUtil.formatFixed(1,rideRecord.getAvgSpeed() * 3.6));
        limitLineY.setTextColor(Color.parseColor("#FFFB823C"));
        limitLineY.setLineWidth(1f);
        limitLineY.setEnabled(true);
        limitLineY.setLineColor(Color.parseColor("#FF0047E7"));
        // A dash length of 10 with a gap of 0 draws as a continuous line.
        limitLineY.enableDashedLine(10, 0, 0);
        limitLineY.setTextSize(10f);
        return limitLineY;
    }

    public final void initChart() {

        lineChart.setBackgroundColor(Color.WHITE);
        Description des = lineChart.getDescription();
        des.setEnabled(false);
        lineChart.setDrawBorders(false);//是否显示边框
        Legend mLegend = lineChart.getLegend();
        mLegend.setEnabled(false);//隐藏默认的图例
        lineChart.setExtraBottomOffset(10f);

        lineChart.setTouchEnabled(true);

        lineChart.setDrawGridBackground(false);
        //自定义MarkerView也就是当你点击坐标的时候出现的提示弹框
        if (useKmhUnit) {
            // The marker gets the unit and the point count; entries must already be non-null here,
            // which is why the sticky event has to arrive before initChart.
            markerView = new CustomMPLineChartMarkerView(this, "km/h", entries.size());
        }else{
            markerView = new CustomMPLineChartMarkerView(this, "m", entries.size());
        }
        markerView.setChartView(lineChart); // For bounds control
        lineChart.setMarker(markerView); // Set the marker to the chart

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(true);
        // Zoom works along x only, so the y range keeps its full height while the user pinches
        // along the distance axis.
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);//是否显示竖网格
        xAxis.setDrawAxisLine(false);//是否显示x轴线
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的显示位置
        // X labels come from the ride's locations and record, not from the raw x values of the
        // entries.
        xAxis.setValueFormatter(new DistanceValueFormatter(locations, rideRecord));
        xAxis.setTextColor(Color.parseColor("#B5B6BB"));

        YAxis leftAxis = lineChart.getAxisLeft();

        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is kept; the fill formatter and the limit line both refer to it.
        rightAxis.setEnabled(false);

        leftAxis.setDrawAxisLine(false);

        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.parseColor("#B5B6BB"));


        // Data the chart already holds is reused in place, keeping its styling; otherwise one
        // styled data set is built.
        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            set1.setValues(entries);
            set1.notifyDataSetChanged();
            ((LineData) lineChart.getData()).notifyDataChanged();
            // The chart must be told after the data so it recalculates its ranges before drawing.
            lineChart.notifyDataSetChanged();
        } else{
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(entries, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setColor(Color.parseColor("#FFFFFF"));
            set1.setHighLightColor(Color.parseColor("#FB823C"));
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            // The fill runs down to the left axis's current minimum, so the shaded area reaches
            // the bottom of the plot rather than stopping at y = 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return getLineChart(LandScapeSportChartActivity.this).getAxisLeft().getAxisMinimum();
                }
            });
            // The gradient drawable fill is used from API 18 on.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sport_chart_fill);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(R.drawable.sport_chart_fill);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            lineChart.setData(data);
        }
        lineChart.setGridBackgroundColor(Color.parseColor("#B5B6BB"));

        // add new limit line
        if(useKmhUnit) {
            // The average line is drawn only in speed mode, with the average converted to km/h to
            // match the marker's unit.
            LimitLine limitLine = createAverageLimitLine((float) (rideRecord.getAvgSpeed() * 3.6));
            lineChart.getAxisLeft().addLimitLine(limitLine);
        }
        //执行动画
        lineChart.animateY(1200);
    }
}

/*
 * Shows the details of one recorded ride or sport session: summary figures, a map route, and speed
 * and altitude line charts. It also lets the user share a screenshot or open a chart in landscape.
 * The record arrives as a parcelable intent extra and is handed to SportDataPresenter, whose
 * fields (locations, speedEntries, altitudeEntries, avgSpeed, maxSpeed, rideRecord) then feed the
 * route, the charts and the text fields. onCreate fixes the order: read extras, bind views, load
 * the record into the presenter, draw the route, build the charts, fill the texts, then attach
 * listeners. Sharing sets the isSharing flag, and onResume reads it to hide the share-only views
 * once the share screen returns.
 */
package com.cytefen.thinkride.ft.sport.details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.http.OkHttpUtil;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.TimeUtil;
import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWrapContentScrollView;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.sport.landscape.LandScapeSportChartActivity;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import unnamed.BitmapUtils;
import unnamed.DistanceValueFormatter;
import unnamed.FeatureSwitch;
import unnamed.NumberFormatUtil;
import unnamed.RideChartData;
import unnamed.SpeedChartData;
import unnamed.SportDataPresenter;
import unnamed.ThinkRideApp;

public class SportDataDetailsActivity extends BaseActivity<SportDataPresenter> {
    /**
     * Intent extra key for the sport type. launchWithType writes it, and onCreate reads it with a
     * default of 0.
     */
    public static String typeKey = "key_type";

    public QMUITopBarLayout topBar;
    public IMapFragment mapFragment = null;
    public RideRecordEntity rideRecord;
    public QMUIRadiusImageView userHeadImage;
    /**
     * With 0 the route is drawn straight from mPresenter.locations. With 1 it comes from the
     * record's trail data or a download. loadRouteData draws nothing for any other value.
     */
    public int sportType;
    /**
     * Set by shareMapScreenshot and cleared in onResume, so the resume that follows a share hides
     * the QR, logo and map snapshot again.
     */
    public boolean isSharing = false;

    /**
     * bindRecordData fills chartAvgAltitudeText with the record's minimum altitude and
     * chartTotalAltitudeText with its total drop.
     */
    public TextView userNameText, createTimeText, distanceText, durationText, avgSpeedText, calorieText,
            totalClimbingText, totalDropText, avgAltitudeText, chartAvgSpeedText,
            chartMaxSpeedText, chartAvgAltitudeText, chartMaxAltitudeText,
            chartTotalAltitudeText;
    public RelativeLayout shareLogoLayout;
    public LinearLayout shareQrLayout;
    public QMUIAlphaRelativeLayout mapFragmentLayout;
    public ImageView mapImageView;
    public TextView deviceNameText, calorieUnitText, codeContentText;
    public LineChart speedChart;
    public LineChart altitudeChart;
    public final int unitFlag = 1;
    /**
     * Device capabilities looked up from the "uc" extra. They decide which altitude views show,
     * the title text, and whether calories or max speed fill the calorie slot.
     */
    public DeviceFunction deviceFunction;
    /**
     * Created with the activity on the main thread, so its posts run on the main thread.
     * downloadTrail uses it to get back from the download callback before touching the map.
     */
    public Handler handler = new Handler();

    @Override
    public SportDataPresenter setPresenter() {
        return new SportDataPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View inflate = inflater.inflate(R.layout.activity_sport_data_detail, null);
        // The type and device capabilities are read before bindViews because bindViews already
        // queries deviceFunction for altitude visibility.
        sportType = getIntent().getIntExtra(typeKey, 0);
        deviceFunction = DeviceFunctionManager.get(getIntent().getStringExtra("uc"));
        setContentView(inflate);
        bindViews();
        // Paired with setSportFragment(false) in onDestroy, so the flag stays true for the
        // lifetime of this screen.
        Riding.INSTANCE.setSportFragment(true);
        // This also assigns rideRecord from the intent, which must happen before the presenter
        // loads it on the next line.
        setupTitleAndAvatar();
        // The second argument is true only for sport type 0. The steps below read the presenter's
        // locations, entries and speeds, so they run after this call.
        mPresenter.loadRecord(rideRecord, sportType == 0);
        loadRouteData();
        setupCharts();
        bindRecordData();
        setupClickListeners();
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        userNameText = findViewById(R.id.sport_user);
        userHeadImage = findViewById(R.id.sport_ico_head);
        // When the feature switch turns user info off, the avatar view is removed from layout, but
        // an image is still loaded into it later.
        userHeadImage.setVisibility(FeatureSwitch.isUserInfoVisible() ? View.VISIBLE : View.GONE);
        durationText = findViewById(R.id.sport_time);
        shareLogoLayout = findViewById(R.id.sport_share_logo);
        calorieText = findViewById(R.id.sport_Calorie);
        shareQrLayout = findViewById(R.id.share_qr_layout);
        avgSpeedText = findViewById(R.id.sport_avgspeed);
        distanceText = findViewById(R.id.sport_distance);
        totalDropText = findViewById(R.id.sport_total_drop);
        createTimeText = findViewById(R.id.sport_createTime);
        mapImageView = findViewById(R.id.display_mapview);
        deviceNameText = findViewById(R.id.sport_device_name);
        calorieUnitText = findViewById(R.id.sport_calorie_unit);
        codeContentText = findViewById(R.id.sport_code_content);
        avgAltitudeText = findViewById(R.id.sport_avg_altitude);
        totalClimbingText = findViewById(R.id.sport_total_climbing);
        chartMaxSpeedText = findViewById(R.id.sport_chart_max_speed);
        chartAvgSpeedText = findViewById(R.id.sport_chart_avg_speed);
        chartMaxAltitudeText = findViewById(R.id.sport_chart_max_altitude);
        chartAvgAltitudeText = findViewById(R.id.sport_chart_avg_altitude);
        mapFragmentLayout = findViewById(R.id.sport_data_map_fragment_layout);
        speedChart = findViewById(R.id.activity_sport_data_speed_chart);
        chartTotalAltitudeText = findViewById(R.id.sport_chart_total_altitude);
        altitudeChart = findViewById(R.id.activity_sport_data_altitude_chart);

        // One flag, isShowAltitude, drives three views: the device name, the altitude summary
        // block and the altitude chart block.
        deviceNameText.setVisibility(deviceFunction.isShowAltitude() ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_sport_data_altitude).setVisibility(deviceFunction.isShowAltitude() ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_sport_data_altitude_chart).setVisibility(deviceFunction.isShowAltitude() ?
                View.VISIBLE : View.GONE);
    }

    public final void setupTitleAndAvatar() {
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);

        // A missing extra leaves rideRecord null, and the presenter receives whatever is here.
        rideRecord = getIntent().getParcelableExtra("ride_model");
        ImageLoader.displayImage(getContext(), ThinkRideApp.getAccount().getAvatar(), userHeadImage);
    }

    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        // Shows riding_data only when the device has a riding-data entrance and its home-show
        // value is not 1; every other case shows sport_data. bindRecordData tests the same two
        // values with == 1 to choose calories.
        textView.setText(getString(deviceFunction.hasRidingDataEntrance()
                && deviceFunction.getHomeShowRideRecord() != 1 ? R.string.riding_data
                : R.string.sport_data));
        // The size is given in raw pixels because getDimensionPixelSize has already converted the
        // dimen to pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    public final void loadRouteData() {
        // Looked up by tag in the framework fragment manager. drawRoute and shareMapScreenshot
        // both call through this reference.
        mapFragment = (IMapFragment) getFragmentManager().findFragmentByTag("tag_ride_record_map");

        if (sportType == 0) {
            // Type 0 draws the presenter's location list as it stands after loadRecord.
            drawRoute(mPresenter.locations, null);
        } else if (sportType == 1) {
            // Type 1 prefers trail data already embedded in the record. It downloads the trail
            // file only when that string is null or empty.
            if (!TextUtils.isEmpty(rideRecord.getTrailData())) {
                List<RidingRecordLocationEntity> locations = rideRecord.prepareLocations();
                mPresenter.setLocations(locations);
                drawRoute(mPresenter.locations, null);
            } else {
                downloadTrail();
            }
        }
    }

    public final void downloadTrail() {

        // Downloads the record's trail URL; the callback receives a local file path.
        OkHttpUtil.download(this, rideRecord.getTrail(), path -> {
            // An empty path means there is no file, so the route simply stays undrawn.
            if (TextUtils.isEmpty(path)) return;
            // The file is read and parsed inside the callback, before the hop to the main thread.
            // The JSON is stored back on the record so prepareLocations can build the location
            // list from it.
            String json = FileUtil.readRideData(path);
            rideRecord.setTrailData(json);
            List<RidingRecordLocationEntity> locations = rideRecord.prepareLocations();

            // Only the presenter update and the map drawing go through the handler, so they run on
            // the main thread whichever thread delivered the callback.
            handler.post(() -> {
                mPresenter.setLocations(locations);
                drawRoute(mPresenter.locations, null);
            });
        });
    }

    public final void bindRecordData() {
        // Without a presenter record, nothing is filled and the layout's default texts remain.
        if (mPresenter.rideRecord != null) {
            deviceNameText.setText(getIntent().getStringExtra("dName"));
            RideRecordEntity record = mPresenter.rideRecord;

            // The user id is shown through displayPhone rather than raw.
            userNameText.setText(ValidCheckingUtil.displayPhone(record.getUserId()));

            createTimeText.setText(TimeUtil.getDateTime(record.getCreateTime()));
            // Distance is divided by 1000 before formatting; for example, 12345 becomes 12.345 and
            // is then passed to formatFixed with 1.
            distanceText.setText(NumberFormatUtil.formatFixed((1), record.getDistance() / 1000.0));

            SimpleDateFormat durationFormatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // SimpleDateFormat treats the number as an instant in the local zone, so the raw
            // offset is taken off first. Example: a duration of 3,723,000 ms in a +8 h zone
            // becomes 3,723,000 − 28,800,000. Formatting adds the 8 hours back and prints
            // 01:02:03. The HH field runs from 00 to 23.
            durationText.setText(durationFormatter.format(record.getTotalDuration() - TimeZone.getDefault().getRawOffset()));

            avgSpeedText.setText(NumberFormatUtil.formatFixed((1), mPresenter.avgSpeed));

            // This local shadows the unitFlag field. It is true only with a riding-data entrance
            // and a home-show value of 1, and it picks value, unit label and slogan together so
            // the three match.
            boolean unitFlag = deviceFunction.hasRidingDataEntrance()
                    && deviceFunction.getHomeShowRideRecord() == 1;
            // With the flag true, a calorie of 350 shows under the kcal unit. With it false, the
            // slot shows the presenter's max speed under the max-speed label.
            calorieText.setText(NumberFormatUtil.formatFixed((1), unitFlag ?
                    record.getCalorie() : mPresenter.maxSpeed));

            calorieUnitText.setText(getString(unitFlag ? R.string.sport_consume_kcal : R.string.maximum_speed_km));

            codeContentText.setText(getString(unitFlag ? R.string.ride_healthy_with_me : R.string.make_riding_smarter));

            totalClimbingText.setText(NumberFormatUtil.formatFixed((1), record.getTotalClimbing()));

            totalDropText.setText(NumberFormatUtil.formatFixed((1), record.getTotalDrop()));

            avgAltitudeText.setText(NumberFormatUtil.formatFixed((1), record.getAvgAltitude()));

            // Chart headers mix the presenter's computed speeds with the record's stored
            // altitudes. Each label is a string resource, a space, then the formatted number.
            chartMaxSpeedText.setText(getString(R.string.sport_max) + " " + NumberFormatUtil.formatFixed((1), mPresenter.maxSpeed));

            chartAvgAltitudeText.setText(getString(R.string.minimum) + " " + NumberFormatUtil.formatFixed((1), record.getMinAltitude()));

            chartMaxAltitudeText.setText(getString(R.string.maximum) + " " + NumberFormatUtil.formatFixed((1), record.getMaxAltitude()));

            // The total rise-and-fall header is filled from getTotalDrop, the same value as
            // totalDropText.
            chartTotalAltitudeText.setText(getString(R.string.sport_total_rise_and_fall) + " " + NumberFormatUtil.formatFixed((1), record.getTotalDrop()));
        }
    }

    public final void setupCharts() {
        setupSpeedChart();
        setupAltitudeChart();
    }

    public final void setupSpeedChart() {
        // Unlike the summary fields, the average here is concatenated as the raw double, without
        // formatFixed.
        chartAvgSpeedText.setText(getString(R.string.sport_average) + " " + mPresenter.avgSpeed);
        speedChart.setBackgroundColor(Color.WHITE);

        speedChart.getDescription().setEnabled(false);

        speedChart.setDrawBorders(false);

        speedChart.getLegend().setEnabled(false);

        speedChart.setExtraBottomOffset(10);

        // enable touch gestures
        speedChart.setTouchEnabled(true);

        // Drag and every scale mode are off, so the chart cannot be panned or zoomed. Taps are
        // handled by the click listener set in setupClickListeners.
        speedChart.setDrawGridBackground(false);
        speedChart.setDragEnabled(false);
        speedChart.setScaleEnabled(false);
        speedChart.setScaleXEnabled(false);
        speedChart.setScaleYEnabled(false);

        speedChart.setPinchZoom(true);

        XAxis xAxis = speedChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x-axis labels come from DistanceValueFormatter, built from the presenter's locations
        // and record as they are at this moment.
        xAxis.setValueFormatter(new DistanceValueFormatter(mPresenter.locations, mPresenter.rideRecord));
        xAxis.setTextColor(Color.parseColor("#B5B6BB"));


        YAxis leftAxis = speedChart.getAxisLeft();
        //设置为隐藏右边y轴
        speedChart.getAxisRight().setEnabled(false);
        //控制左边y轴不显示轴线
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.parseColor("#B5B6BB"));

        // The update branch serves reruns through refreshCharts. Values are replaced in place and
        // the chart is told to recompute, instead of building a new data set.
        if (speedChart.getData() != null &&
                speedChart.getData().getDataSetCount() > 0) {
            // 如果已存在数据集合，则更新数据
            LineDataSet set1 = (LineDataSet) speedChart.getData().getDataSetByIndex(0);
            set1.setValues(mPresenter.speedEntries);
            set1.notifyDataSetChanged();
            speedChart.getData().notifyDataChanged();
            speedChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(mPresenter.speedEntries, "DataSet 1");

            set1.setDrawIcons(false);

            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setColor(Color.parseColor("#FFFFFF"));
            set1.setHighLightColor(Color.parseColor("#00FFFFFF"));

            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);

            set1.setDrawFilled(true);
            // The fill is drawn down to the current left-axis minimum, so the shaded area reaches
            // the bottom of the plotted range rather than a fixed value.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return speedChart.getAxisLeft().getAxisMinimum();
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
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            speedChart.setData(data);
        }

        speedChart.setGridBackgroundColor(Color.parseColor("#B5B6BB"));

        // Old limit lines are removed first, so repeated setup calls leave exactly one average
        // line.
        speedChart.getAxisLeft().removeAllLimitLines();
        speedChart.getAxisLeft().addLimitLine(createAverageLimitLine((float) mPresenter.avgSpeed));

        // The data animates along y over 1200 milliseconds each time setup runs.
        speedChart.animateY(1200);
    }

    /**
     * Reruns both chart setups. Because data is already present, both take the in-place update
     * branch.
     */
    public void refreshCharts() {
        setupCharts();
    }

    /**
     * Mirrors setupSpeedChart with the presenter's altitude entries, but adds no average limit
     * line.
     */
    public final void setupAltitudeChart() {
        altitudeChart.setBackgroundColor(Color.WHITE);

        altitudeChart.getDescription().setEnabled(false);

        altitudeChart.setDrawBorders(false);

        altitudeChart.getLegend().setEnabled(false);

        altitudeChart.setExtraBottomOffset(10);

        // enable touch gestures
        altitudeChart.setTouchEnabled(true);

        altitudeChart.setDrawGridBackground(false);
        altitudeChart.setDragEnabled(false);
        altitudeChart.setScaleEnabled(false);
        altitudeChart.setScaleXEnabled(false);
        altitudeChart.setScaleYEnabled(false);

        altitudeChart.setPinchZoom(true);

        XAxis xAxis = altitudeChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new DistanceValueFormatter(mPresenter.locations, mPresenter.rideRecord));
        xAxis.setTextColor(Color.parseColor("#B5B6BB"));


        YAxis leftAxis = altitudeChart.getAxisLeft();
        //设置为隐藏右边y轴
        altitudeChart.getAxisRight().setEnabled(false);
        //控制左边y轴不显示轴线
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.parseColor("#B5B6BB"));

        if (altitudeChart.getData() != null &&
                altitudeChart.getData().getDataSetCount() > 0) {
            // 如果已存在数据集合，则更新数据
            LineDataSet set1 = (LineDataSet) altitudeChart.getData().getDataSetByIndex(0);
            set1.setValues(mPresenter.altitudeEntries);
            set1.notifyDataSetChanged();
            altitudeChart.getData().notifyDataChanged();
            altitudeChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(mPresenter.altitudeEntries, "DataSet 1");

            set1.setDrawIcons(false);

            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setColor(Color.parseColor("#FFFFFF"));
            set1.setHighLightColor(Color.parseColor("#00FFFFFF"));

            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);

            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return altitudeChart.getAxisLeft().getAxisMinimum();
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
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            altitudeChart.setData(data);
        }

        altitudeChart.setGridBackgroundColor(Color.parseColor("#B5B6BB"));
        altitudeChart.animateY(1200);
    }

    public final void setupClickListeners() {
        // The back button only finishes. The share button is given R.id.topbar as its view id.
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        topBar.addRightImageButton(R.drawable.right_share_img, R.id.topbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing proceeds only when every requested storage permission is granted; a
                // partial grant does nothing.
                PermissionHelper.requestStoragePermission(SportDataDetailsActivity.this, new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted, boolean isAll) {
                        if (isAll) {
                            shareMapScreenshot();
                        }
                    }
                });
            }
        });


        speedChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted sticky, so the landscape screen still receives it when it
                // registers after starting. Speed is sent as SpeedChartData and altitude as
                // RideChartData.
                LandScapeSportChartActivity.start(SportDataDetailsActivity.this);
                EventBus.getDefault().postSticky(new SpeedChartData(mPresenter.speedEntries, mPresenter.rideRecord, mPresenter.locations));
            }
        });

        altitudeChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sticky hand-off as the speed chart, but the altitude entries are wrapped in
                // RideChartData.
                LandScapeSportChartActivity.start(SportDataDetailsActivity.this);
                EventBus.getDefault().postSticky(new RideChartData(mPresenter.altitudeEntries, mPresenter.rideRecord, mPresenter.locations));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a share, the resume hides the QR, logo and map snapshot and clears the flag. Any
        // other resume makes the snapshot view visible.
        if (isSharing) {
            shareQrLayout.setVisibility(View.GONE);
            shareLogoLayout.setVisibility(View.GONE);
            mapImageView.setVisibility(View.GONE);
            isSharing = false;
        } else {
            mapImageView.setVisibility(View.VISIBLE);
            isSharing = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void shareMapScreenshot() {
        // The flag is set before the screenshot so the next onResume knows a share took place.
        isSharing = true;
        // The QR and logo are shown only when the business switch allows it, so they appear in the
        // captured image.
        if (BusinessUtil.rideShareLogoEnabled()) {
            shareQrLayout.setVisibility(View.VISIBLE);
            shareLogoLayout.setVisibility(View.VISIBLE);
        }

        // The map hands back its own bitmap. Placing it in mapImageView lets the scroll-view
        // capture include the route along with the text and charts.
        mapFragment.getMapScreenShot(new TaskResult<Bitmap>() {
            @Override
            public void result(Bitmap bitmap) {
                mapImageView.setVisibility(View.VISIBLE);
                mapImageView.setImageBitmap(bitmap);
                QMUIWrapContentScrollView mScrollView = findViewById(R.id.text_share_scrollview);
                Bitmap scrollBitmap = BitmapUtils.captureScrollView(mScrollView);
                // The captured bitmap goes to the share helper with an empty string as the third
                // argument.
                AppUtil.shareBitmapPic(SportDataDetailsActivity.this, scrollBitmap, "");

            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate.
        Riding.INSTANCE.setSportFragment(false);
        // Releases the snapshot bitmap left from a share. The drawable is detached from the view
        // before recycle, so the view never draws a recycled bitmap.
        if (mapImageView != null && mapImageView.getDrawable() != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) mapImageView.getDrawable();
            mapImageView.setImageDrawable(null);
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Both lists are forwarded to the map, and each caller here passes null for the gcj list. Map
     * gestures are enabled after drawing.
     */
    public final void drawRoute(List<RidingRecordLocationEntity> wgsLocations, List<LatLng> gcjLocations){
        mapFragment.drawPolylineList(wgsLocations, gcjLocations, true);
        mapFragment.setAllGesturesEnabled(true);
    }

    /**
     * Shortcut for sport type 0.
     */
    public static void launch(Context context, RideRecordEntity record, String userCode, String deviceName) {
        launchWithType(context, record, 0, userCode, deviceName);
    }

    /**
     * Each extra written here is read back: ride_model in setupTitleAndAvatar, the type and uc in
     * onCreate, and dName in bindRecordData.
     */
    public static void launchWithType(Context context, RideRecordEntity record, int type, String userCode, String deviceName) {
        Intent intent = new Intent(context, SportDataDetailsActivity.class);
        intent.putExtra("ride_model", record);
        intent.putExtra(typeKey, type);
        intent.putExtra("dName", deviceName);
        intent.putExtra("uc", userCode);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建平均速度的限制线
     */
    public final LimitLine createAverageLimitLine(float avgSpeed) {
        // The line sits at the given value, with its label at the upper right: the
        // sport_average_velocity text followed by the presenter's raw avgSpeed.
        LimitLine avgSpeedLimitLine = new LimitLine(avgSpeed);
        avgSpeedLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        avgSpeedLimitLine.setLabel(getString(R.string.sport_average_velocity) + mPresenter.avgSpeed);
        avgSpeedLimitLine.setTextColor(Color.parseColor("#FFFB823C"));
        avgSpeedLimitLine.setLineWidth(1f);
        avgSpeedLimitLine.setEnabled(true);
        avgSpeedLimitLine.setLineColor(Color.parseColor("#FF0047E7"));
        // Dash length 10 with space length 0 and phase 0, so the dashes join end to end.
        avgSpeedLimitLine.enableDashedLine(10, 0, 0);
        avgSpeedLimitLine.setTextSize(10);

        return avgSpeedLimitLine;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is a second route into sharing, next to the permission callback
        // registered in setupClickListeners.
        if (requestCode == 1) {
            if (allPermissionsGranted(grantResults)) {
                shareMapScreenshot();
            }
        }
    }

    /**
     * Returns false at the first entry that is not PERMISSION_GRANTED. An empty array has no such
     * entry and returns true.
     */
    public final boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

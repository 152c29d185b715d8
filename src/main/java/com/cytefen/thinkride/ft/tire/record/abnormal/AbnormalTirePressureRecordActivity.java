/*
 * Shows the abnormal tire pressure records of one device, with a running count and a clear action.
 * start passes a data source, a mac and a setting type, and onCreate turns them into a
 * comma-joined device key, builds the top bar and the list, and hands the key to the presenter's
 * next call. Records arrive through showRecords and are appended to the adapter. The clear button
 * opens a confirmation dialog whose confirm sends the same key to queryTirePressureStatus, and
 * onClearDone empties the list. Both callbacks act only when their status is 1; any other status
 * leaves the screen as it is.
 */
package com.cytefen.thinkride.ft.tire.record.abnormal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AbnormalTirePressurePresenter;
import unnamed.AppStateManager;
import unnamed.ClearTirePressureDialog;
import unnamed.DeviceDataCache;
import unnamed.TirePressureData;
import unnamed.TirePressureState;

/**
 * 胎压异常记录列表
 */
public class AbnormalTirePressureRecordActivity extends BaseActivity<AbnormalTirePressurePresenter> {

    public TextView countView;
    public RecyclerView recyclerView;
    public QMUITopBarLayout topBar;
    public AbnormalTirePressureAdapter adapter;
    public int dataSource;
    public String mac, deviceKey;
    public int settingType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_tire_pressure_record);
        // Missing extras fall back to 1 for both the data source and the setting type.
        dataSource = getIntent().getIntExtra("data_source", 1);
        mac = getIntent().getStringExtra("mac");
        settingType = getIntent().getIntExtra("setting_type", 1);
        // Order matters here. deviceKey must be resolved before the records are loaded, and bindViews must
        // run before initTopBar and initList because they use topBar and recyclerView.
        resolveDeviceKey();
        bindViews();
        initTopBar();
        initList();
        mPresenter.next(deviceKey);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_clear_record) confirmClear();
    }

    @Override
    public AbnormalTirePressurePresenter setPresenter() {
        return new AbnormalTirePressurePresenter();
    }

    public void onClearDone(int status) {
        if (status == 1) {
            // Clears the adapter's own list in place and drops the footer, so the count returns to
            // the same 0 that bindViews shows at start.
            adapter.getData().clear();
            adapter.removeAllFooterView();
            adapter.notifyDataSetChanged();
            countView.setText(getResources().getString(R.string.format_tire_warning_record_num, 0));
        }
    }

    public void showRecords(int status, List<TirePressureData> data) {
        if (status == 1 && data != null && data.size() > 0) {
            // Appends rather than replaces, and each non-empty result adds one more footer. The
            // count is the adapter's total after appending, so 3 records followed by 2 more show
            // 5. Empty or null data changes nothing.
            adapter.getData().addAll(data);
            View footView = LayoutInflater.from(new WeakReference<>(this).get()).inflate(R.layout.foot_abnormal_pressure, null);
            adapter.addFooterView(footView);
            adapter.notifyDataSetChanged();
            countView.setText(getResources().getString(R.string.format_tire_warning_record_num, adapter.getData().size()));
        }
    }

    /**
     * 初始化title
     */
    public void initTopBar() {
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        QMUIAlphaImageButton backImageButton = topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final TextView getTitleView() {
        TextView titleView = new TextView(this);
        titleView.setText(getString(R.string.tire_abnormal_record));
        // The dimension is already in pixels, so the size is set in pixel units to keep it from
        // being scaled a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    /**
     * 初始化警告信息
     */

    public void initList() {
        // The session name becomes the primary (front) unit and the config name the secondary
        // (back) unit. The adapter starts with an empty list that showRecords later fills through
        // getData.
        String unit1 = AppStateManager.getSessionNameAt(settingType);
        String unit2 = AppStateManager.getConfigNameAt(settingType);
        adapter = new AbnormalTirePressureAdapter(R.layout.item_abnormal_tire_pressure, new ArrayList<>(), unit1, unit2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void confirmClear() {
        new ClearTirePressureDialog(this, new ClearTirePressureDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Runs only after the user confirms; dismissing the dialog leaves the records
                // untouched.
                mPresenter.queryTirePressureStatus(deviceKey);
            }
        }).show();
    }

    public void resolveDeviceKey() {
        String frontKey = "";
        String backKey = "";
        // Source 2 reads the front and back names from the cached device state for mac, and source
        // 1 uses the app's device id and account name. Any other source, or a missing pressure
        // state, leaves both keys empty.
        if (dataSource == 2) {
            TirePressureState pressure = DeviceDataCache.getDeviceData(mac).getTirePressureState();
            if (pressure != null) {
                frontKey = pressure.getFrontName();
                backKey = pressure.getBackName();
            }
        } else if (dataSource == 1) {
            frontKey = AppStateManager.getDeviceId();
            backKey = AppStateManager.getAccountName();
        }
        // Empty parts are skipped, and the comma appears only between two non-empty parts: "F1"
        // and "B1" give "F1,B1", an empty front with "B1" gives "B1", and two empty parts give an
        // empty key.
        String result = "";
        if (!TextUtils.isEmpty(frontKey)) result += frontKey;
        if (!TextUtils.isEmpty(backKey)) {
            if (!TextUtils.isEmpty(result)) result += ",";
            result += backKey;
        }
        deviceKey = result;
    }

    /**
     * The type argument becomes the data_source extra that resolveDeviceKey switches on.
     */
    public static void start(Context context, String mac, int type, int settingType) {
        Intent intent = new Intent(context, AbnormalTirePressureRecordActivity.class);
        intent.putExtra("data_source", type);
        intent.putExtra("mac", mac);
        intent.putExtra("setting_type", settingType);
        context.startActivity(intent);
    }

    public void bindViews() {
        topBar = findViewById(R.id.top_bar);
        countView = findViewById(R.id.tv_record_num);
        countView.setText(getResources().getString(R.string.format_tire_warning_record_num, 0));
        recyclerView = findViewById(R.id.rv_warning_record);
        // The activity itself is the click listener, and onClick routes this view to confirmClear.
        findViewById(R.id.tv_clear_record).setOnClickListener(this);
    }

}

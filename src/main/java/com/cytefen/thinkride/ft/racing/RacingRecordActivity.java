/*
 * Shows the drag-racing records of one device, with a segmented switch between low-speed and
 * high-speed mode. The device uuid, name and rank arrive as intent extras written by start(). The
 * list for each mode is requested once through the presenter, which answers through
 * onRecordsLoaded, and is then cached so switching tabs shows it again without a request. The
 * share menu item opens RacingShareActivity when a rank was passed.
 */
package com.cytefen.thinkride.ft.racing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.R;

import java.util.List;

import unnamed.RacingRecordPresenter;

public class RacingRecordActivity extends BaseToolbarActivity<RacingRecordPresenter> implements OnItemClickListener<RacingRecord> {
    public RadioGroup speedGroup;
    public TextView tipView;
    public RecyclerView recyclerView;
    public RacingRecordAdapter adapter;
    /**
     * Per-mode caches. A null or empty list counts as not loaded, so an empty result is requested
     * again each time its tab is picked.
     */
    public List<RacingRecord> lowSpeedRecords;
    public List<RacingRecord> highSpeedRecords;
    public String deviceName;
    public String deviceUuid;
    public RacingRecordRank rank;
    public int speedMode = 1; //1:普通模式,2:高速模式

    @Override
    public void bindView() {
        tipView = findViewById(R.id.tv_tip);
        speedGroup = findViewById(R.id.rg_segment);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public RacingRecordPresenter setPresenter() {
        return new RacingRecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_racing_record;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match the ones written by start().
        deviceName = getIntent().getStringExtra("device_name");
        deviceUuid = getIntent().getStringExtra("device_uuid");
        rank = getIntent().getParcelableExtra("device_rank");
        LogWrapper.e("RacingRecordActivity","竞速---->>> "+rank);
        setup();
    }

    /**
     * Wires the toolbar menu, the tab switch and the list, then loads low-speed records as the
     * default.
     */
    public final void setup() {
        tvTitle.setText(R.string.drag_racing_record);
        toolbar.inflateMenu(R.menu.menu_share);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_share) {
                    // Share does nothing when no rank extra was supplied.
                    if(rank!=null){
                        RacingShareActivity.open(RacingRecordActivity.this, deviceName, rank);
                    }
                }
                return true;
            }
        });

        // speedMode is set before loading, so both the request and the adapter use the newly
        // chosen mode.
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_speed_low) {
                speedMode = 1;
                loadLowSpeedRecords();
            } else if (checkedId == R.id.rb_speed_high) {
                speedMode = 2;
                loadHighSpeedRecords();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.warning_divider));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new RacingRecordAdapter(recyclerView, this);
        recyclerView.setAdapter(adapter);

        //默认为普通模式
        loadLowSpeedRecords();
    }

    public final void loadLowSpeedRecords() {
        // A cached list is shown at once; otherwise a spinner is shown and the current mode is
        // requested.
        if (lowSpeedRecords != null && lowSpeedRecords.size() > 0) {
            adapter.setRecords(lowSpeedRecords, speedMode);
        } else {
            showLoading("");
            mPresenter.loadRecords(deviceUuid, speedMode);
        }
    }

    public final void loadHighSpeedRecords() {
        if (highSpeedRecords != null && highSpeedRecords.size() > 0) {
            adapter.setRecords(highSpeedRecords, speedMode);
        } else {
            showLoading("");
            mPresenter.loadRecords(deviceUuid, speedMode);
        }
    }

    /**
     * type picks the cache: 1 fills the low-speed list and any other value fills the high-speed
     * list. The adapter receives the activity's current speedMode, not type.
     */
    public void onRecordsLoaded(int type, List<RacingRecord> records) { // 1：低速模式 2：高速模式
        hideLoading();
        if (type == 1) {
            lowSpeedRecords = records;
            adapter.setRecords(lowSpeedRecords, speedMode);
        } else {
            highSpeedRecords = records;
            adapter.setRecords(highSpeedRecords, speedMode);
        }
    }

    @Override
    public void onItemClick(RacingRecord racingRecord, int position) {

    }

    /**
     * Puts uuid, name and rank under the keys that onCreate reads; the rank must be Parcelable to
     * go into the intent.
     */
    public static void start(Context from, String deviceUUID, String deviceName, RacingRecordRank rank) {
        Intent intent = new Intent(from, RacingRecordActivity.class);
        intent.putExtra("device_uuid", deviceUUID);
        intent.putExtra("device_name", deviceName);
        intent.putExtra("device_rank", rank);
        from.startActivity(intent);
    }
}

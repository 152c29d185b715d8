/*
 * Shows the firmware updates available for one device, identified by the MAC address passed to
 * start, and hands the chosen update to the Bluetooth update screen. initView reads the MAC and
 * any update list from the intent, then calls queryOtaInfo. onDeviceLoaded stores the device and
 * draws the list, fetching entries through the presenter when none were passed and the ecology
 * type is not 0. The download button needs a loaded device, a non-empty list and the agreement
 * toggle. onOtaTaskReady then takes the task, copies car data into it and opens BleOtaActivity.
 */
package com.cytefen.thinkride.ft.ota.hc.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.hc.update.BleOtaActivity;
import com.cytefen.thinkride.ota.bean.RtkOtaTask;

import java.util.ArrayList;

import unnamed.BleDisconnectDialog;
import unnamed.ConnectHelper;
import unnamed.BleConnectWrapper;
import unnamed.GuideUrls;
import unnamed.OtaInfoPresenter;
import unnamed.OtaManager;
import unnamed.BleOtaManager;
import unnamed.ThinkRideApp;

/**
 * OTA 固件升级详情
 */
public class OtaInfoActivity extends BaseProActivity<OtaInfoPresenter> {

    public static void start(Context context, String mac, ArrayList<OtaInfo> otaInfos) {
        // Does nothing while the update screen is already open, so a second entry cannot start.
        if (ThinkRideApp.getInstance().isActivityOpen(BleOtaActivity.class)) {
            return;
        }
        Intent intent = new Intent(context, OtaInfoActivity.class);
        intent.putExtra("mac", mac);
        // The list may be null; showOtaList then fills it.
        intent.putParcelableArrayListExtra("ota_info", otaInfos);
        context.startActivity(intent);
    }

    public RecyclerView recyclerView;
    public TextView importantTipView;
    public TextView agreeCheckView;
    public TextView downloadButton;
    public String macAddress;
    public ArrayList<OtaInfo> otaInfos;
    public RtkOtaTask otaTask;
    public SqDevice device;

    @Override
    public OtaInfoPresenter setPresenter() {
        return new OtaInfoPresenter();
    }

    @Override
    public boolean needTitleBar() {
        return true;
    }

    @Override
    public boolean needLeftBar() {
        return true;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ota_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.check_update));
        macAddress = getIntent().getStringExtra("mac");
        otaInfos = getIntent().getParcelableArrayListExtra("ota_info");
        initViews();
        mPresenter.queryOtaInfo(macAddress);
    }

    public void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        importantTipView = findViewById(R.id.tv_important_tip);
        agreeCheckView = findViewById(R.id.tv_read);
        agreeCheckView.setOnClickListener(this::onClick);
        findViewById(R.id.tv_ota_protocol).setOnClickListener(this::onClick);
        downloadButton = findViewById(R.id.tv_download_and_install);
        downloadButton.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ota_protocol) {
            ThinkRideApp.toProtocol(getContext(), 21, GuideUrls.getOtaPolicyUrl(this), false, null);
        } else if (id == R.id.tv_download_and_install) {
            // The guards return in order: no device yet, no update entries, then agreement not
            // ticked, and only the last shows a toast.
            if (device == null) {
                return;
            }
            if (otaInfos == null || otaInfos.isEmpty()) {
                return;
            }
            if (!agreeCheckView.isSelected()) {
                Toasty.show(this, R.string.please_check_the_relevant_statement);
                return;
            }
            mPresenter.requestOtaInfo(device);
        } else if (id == R.id.tv_read) {
            // The selected state of this text view is the agreement flag the download button
            // checks; the icon and button colours only mirror it.
            agreeCheckView.setSelected(!agreeCheckView.isSelected());
            agreeCheckView.setCompoundDrawablesWithIntrinsicBounds(agreeCheckView.isSelected() ? R.drawable.check_ok : R.drawable.check_false, 0, 0, 0);
            //升级按钮的颜色
            if (agreeCheckView.isSelected()) {
                downloadButton.setBackgroundResource(R.drawable.btn_large_primary_bg);
                downloadButton.setTextColor(ContextCompat.getColor(this, R.color.text_c_white));
            } else {
                downloadButton.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
                downloadButton.setBackgroundResource(R.drawable.bg_btn_disable);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onError(int code, String msg) {
        // Code 6 shows the generic network message in place of msg.
        if (code == 6) {
            Toasty.show(this, getString(R.string.network_error));
            return;
        }
        Toasty.show(this, msg);
    }

    public void onDeviceLoaded(SqDevice device) {
        this.device = device;
        // The notice text stays as laid out when the device has none.
        if (!TextUtils.isEmpty(device.getUpdateImportantNotice())) {
            importantTipView.setText(device.getUpdateImportantNotice());
        }
        showOtaList();
    }

    public final void showOtaList() {
        if (device == null) {
            return;
        }
        if (otaInfos == null || otaInfos.isEmpty()) {
            // With no entries, a device whose ecology type is not 0 asks the presenter and returns
            // without drawing; type 0 builds a single type-0 entry from the device's own update
            // fields.
            if (device.getEcologyType() != 0) {
                mPresenter.loadOtaInfo(device);
                return;
            } else {
                otaInfos = new ArrayList<>();
                otaInfos.add(new OtaInfo(0, device.getUpdateMessage(), device.getEndVersion(), device.getEndVersionFileSize(),
                        device.getUpdateImportantNotice(), device.getUpdateEstimatedTime()));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_light));
        recyclerView.addItemDecoration(itemDecoration);
        // The ecology type becomes the adapter's deviceType, which decides how version labels
        // read.
        OtaInfoAdapter adapter = new OtaInfoAdapter(R.layout.adapter_ota_info, device.getEcologyType(), otaInfos);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the list and redraws through showOtaList.
     */
    public void setOtaInfos(ArrayList<OtaInfo> otaInfos) {
        this.otaInfos = otaInfos;
        showOtaList();
    }

    public void onOtaTaskReady(RtkOtaTask task) {
        BleConnectWrapper connection = ConnectHelper.getInstance().getDataDevice(macAddress);
        // Without a live connection for this MAC, a disconnect dialog opens and is handed finish
        // as its action.
        if (connection == null || connection.getDeviceData() == null) {
            new BleDisconnectDialog(this, null, null, this::finish).show();
            return;
        }
        this.otaTask = task;
        // The device name goes in as the car update file and the OTA switch as its status.
        startUpdate(connection.getDeviceData().getDeviceName(), connection.getDeviceData().getOtaSwitch());
    }

    /**
     * Uses the same guard as start. The car file and status are copied into the task before it
     * goes into BleOtaManager and the update screen opens.
     */
    public final void startUpdate(String carUpdateFile, int carUpdateStatus) {
        if (ThinkRideApp.getInstance().isActivityOpen(BleOtaActivity.class)) {
            return;
        }
        otaTask.setCarUpdateFile(carUpdateFile);
        otaTask.setCarUpdateStatus(carUpdateStatus);
        // The task is placed in the BleOtaManager singleton before BleOtaActivity starts, so it is
        // set before that screen opens.
        BleOtaManager.getInstance().setOtaTask(otaTask);
        BleOtaActivity.start(this, macAddress);
    }


    @Override
    public void onDestroy() {
        if (device != null) {
            // Sets OtaManager status back to 0 for this device's tuc value as the screen closes.
            OtaManager.getInstance().setStatus(0, device.getTuc());
        }
        super.onDestroy();
    }
}

/*
 * Shows the outcome of a failed OTA update for the device whose tuc, failure reason and download
 * flag arrive as Intent extras. onCreate binds the views, reads the extras and fills the top bar
 * and the download- or send-failure texts. Retry posts OtaEvent(1, reason) on EventBus and closes,
 * but a send failure with a disconnected device only shows a toast. Exit resets OtaManager's
 * status, posts OtaEvent(2, reason), and, when the device is still reachable, may clear its stored
 * task and posts an IndexedDevice event. checkDeviceState, which looks up the device in
 * ConnectHelper and checks the link state, drives both decisions. doOnBackPressed does nothing
 * here.
 */
package com.cytefen.thinkride.ft.ota.update.fail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.util.BleUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import unnamed.IndexedDevice;
import unnamed.OtaEvent;
import unnamed.OtaManager;
import unnamed.UpdateFailedPresenter;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

public class UpdateFailedActivity extends BaseActivity<UpdateFailedPresenter> {
    public QMUITopBarLayout topBar;
    public TextView exitButton;
    public TextView retryButton;
    public TextView contentText;
    public TextView attentionText;
    public LinearLayout downloadButtons;

    public String deviceTuc;
    public int reason;
    public boolean downloadStatus;

    /**
     * The extra keys must match the ones onCreate reads.
     */
    public static void start(Context ctx, String tuc, int reason, boolean downloadStatus) {
        Intent intent = new Intent(ctx, UpdateFailedActivity.class);
        intent.putExtra("reason", reason);
        intent.putExtra("tuc", tuc);
        intent.putExtra("download_status", downloadStatus);
        ctx.startActivity(intent);
    }

    /**
     * 检测给定的设备是否处于数据网络连接或OTA网络连接
     *
     * @return 0:DISCONNECTED，1：DATA，2：OTA
     */
    public int checkDeviceState() {
        // A tuc not found in ConnectHelper's list counts as disconnected.
        SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(deviceTuc);
        if (device != null) {
            // The OTA state requires an OTA link to this same tuc and a ready transport; it is
            // tested first, so it wins over a data connection.
            if (DeviceWrapper.INSTANCE.isOtaConnected() && Objects.equals(deviceTuc, DeviceWrapper.INSTANCE.getTuc())
                    && OtaManager.getInstance().isTransportReady()) {
                return 2;
            } else if (BleUtil.isBluetoothEnabled() && ConnectHelper.getInstance().isDataConnected(device.getMac())) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public void retry() {
        int state = checkDeviceState();
        // Per the inline note, reason 2 is a send error; only that case with no connection is
        // blocked, so a download failure (reason 1) retries even when disconnected.
        if (reason == 2 && state == 0) { // 发送错误
            Toasty.show(this, getString(R.string.device_disconnected));
        } else {
            EventBus.getDefault().post(new OtaEvent(1, reason));
            finish();
        }
    }

    @Override
    public UpdateFailedPresenter setPresenter() {
        return new UpdateFailedPresenter();
    }

    public void refreshMessages() {
        // Reason 1 selects the download texts; any other value, such as 2, selects the send texts.
        contentText.setText(getString(reason == 1 ? R.string.download_failed : R.string.send_failed));
        attentionText.setText(getString(reason == 1 ? R.string.download_failed_attention : R.string.send_failed_attention));
    }

    public TextView getTitleView() {
        TextView tv = new TextView(this);
        tv.setText(getString(R.string.about_equipment));
        // Uses the dimension resource's pixel value with a pixel unit, so no second scaling is
        // applied.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        tv.setTextColor(getResources().getColor(R.color.textColor));
        return tv;
    }

    public void initTopBar() {
        topBar.setBottomDividerAlpha(0);
        topBar.updateBottomSeparatorColor(Color.WHITE);
        TextView tv = getTitleView();
        topBar.setCenterView(tv);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_exit) { // 退出
            // Resets the OTA status before the events go out, so listeners see the cleared state.
            OtaManager.getInstance().setStatus(0, null);
            EventBus.getDefault().post(new OtaEvent(2, reason));
            int state = checkDeviceState();
            // With the device gone, nothing is persisted and no IndexedDevice event is posted.
            if (state == 0) {
                finish();
                return;
            }
            SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(deviceTuc);
            if (downloadStatus) {
                // Clears the device's task and saves it through the DAO so the stored record
                // matches.
                device.setTask(null);
                ThinkRideApp.getDaoSession().getSqDeviceDao().update(device);
            }
            // Sends 1 when downloadStatus is set, otherwise the reason; for example,
            // downloadStatus false with reason 2 sends 2.
            EventBus.getDefault().post(new IndexedDevice(downloadStatus ? 1 : reason, device));
            finish();
        } else if (id == R.id.tv_retry) { // 重试
            retry();
        }
    }

    @Override
    public void doOnBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_update_failed, null));
        // Must run before refreshMessages and initTopBar, which use the bound fields.
        bindViews();
        deviceTuc = getIntent().getStringExtra("tuc");
        // A missing extra defaults to 1, which shows the download-failure texts.
        reason = getIntent().getIntExtra("reason", 1);
        downloadStatus = getIntent().getBooleanExtra("download_status", false);
        initTopBar();
        refreshMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void bindViews() {
        topBar = (QMUITopBarLayout) findViewById(R.id.topbar);
        exitButton = (TextView) findViewById(R.id.tv_exit);
        retryButton = (TextView) findViewById(R.id.tv_retry);
        contentText = (TextView) findViewById(R.id.tv_content);
        attentionText = (TextView) findViewById(R.id.tv_attention);
        downloadButtons = (LinearLayout) findViewById(R.id.buttons_download);

        // Both buttons route to this activity's onClick.
        findViewById(R.id.tv_retry).setOnClickListener(this);
        findViewById(R.id.tv_exit).setOnClickListener(this);

    }
}

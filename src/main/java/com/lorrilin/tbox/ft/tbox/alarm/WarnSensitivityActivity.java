/*
 * Lets the user pick the collision/burglar alarm sensitivity from four options. The rows run from
 * high to low, while stored values run the other way. It reuses OverSpeedAdapter and the
 * over-speed layout, with the tip hidden. Unlike the over-speed screen, the check mark moves only
 * after the server confirms the save. newSelect holds the pending row until then. A successful
 * reply's knockAlarmRate becomes the activity result.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

import java.util.Arrays;

public class WarnSensitivityActivity extends BaseProActivity {

    private RecyclerView mRvList;
    private OverSpeedAdapter mAdapter;
    private String mTuc;
    private int mValueIndex;
    private String[] mData = null;
    private int mDataLen = 0;
    /**
     * The tapped row waiting for confirmation. The adapter's select holds the confirmed row.
     */
    private int newSelect = 0;

    public static void start(Activity activity, String tuc, int index) {
        Intent intent = new Intent(activity, WarnSensitivityActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("alarm_sensitivity", index);
        activity.startActivityForResult(intent, 4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_over_speed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String[] alarmSensitivity = {
                getString(R.string.tbox_high_sensitivity), //高感度
                getString(R.string.tbox_sensitivity_medium), //中感度
                getString(R.string.tbox_low_sensitivity), //低感度
                getString(R.string.tbox_close_sensitivity), //关闭
        };
        mData = alarmSensitivity;
        // Holds the last index (3), not the count. It converts a row into a stored value and back.
        mDataLen = mData.length - 1;
        setContainerBackgroundColor(com.lorrilin.demins.R.color.white);
        setTitle(R.string.collision_burglar_alarm_sensitivity);
        findViewById(R.id.tv_tip).setVisibility(View.INVISIBLE);
        mTuc = getExtraString("tuc");
        mValueIndex = getExtraInt("alarm_sensitivity");
        mAdapter = new OverSpeedAdapter();
        mRvList = findViewById(R.id.rv_list);
        mRvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        // Example: a stored value of 0 checks row 3, and a stored value of 3 checks row 0.
        mAdapter.setSelect(mDataLen - mValueIndex);
        mAdapter.setNewInstance(Arrays.asList(mData));
        // A tap changes only newSelect. The check mark waits for a successful reply.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            newSelect = position;
            commit();
        });
    }

    private RequestCallback requestCallback;

    /**
     * Shows the loading dialog and sends the value for newSelect, for example row 1 sends "2".
     * Since the callback reads the field, a second tap before the reply arrives changes which row
     * gets checked.
     */
    private void commit() {
        showLoadingDialog();
        if (requestCallback == null) {
            requestCallback = new RequestCallback<BaseBean<AlarmSetConfig>>() {
                @Override
                public void onResponse(BaseBean<AlarmSetConfig> response) {
                    if (isDestroyed() || isFinishing()) return;
                    hideLoadingDialog();
                    // Handled as a network failure; the check mark stays on the old row.
                    if (response.getStatusCode() == -123456) {
                        showToast(R.string.network_error);
                        return;
                    }
                    if (response.isSuccess()) {
                        // Only at this point does the check move, and both the old and new rows
                        // are redrawn.
                        int oldSelected = mAdapter.getSelect();
                        mAdapter.setSelect(newSelect);
                        mAdapter.notifyItemChanged(oldSelected);
                        mAdapter.notifyItemChanged(newSelect);
                        onResult(response.getData().getKnockAlarmRate());
                        return;
                    }
                    Toasty.show(WarnSensitivityActivity.this.getContext(), response.getMsg());
                }
            };
        }
        //列表从高到低排列，取反得到要保存的值
        TBoxHelper.saveTBoxSet(mTuc, "knock_alarm_rate", Math.abs(newSelect - mDataLen) + "", requestCallback);
    }

    /**
     * Returns the server's knockAlarmRate, which is a stored value rather than a row index,
     * without finishing the activity.
     */
    private void onResult(int knockAlarmRate) {
        Intent intent = new Intent();
        intent.putExtra("alarm_sensitivity", knockAlarmRate);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onDestroy() {
        requestCallback = null;
        super.onDestroy();
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}

/*
 * Shows a fixed list of over-speed alarm thresholds, checks the one passed in, and saves each
 * tapped choice at once. A row's position indexes into kms. The adapter's select index is the only
 * record of the current choice. commit reads kms at that index and sends it as over_speed_km. A
 * successful reply's overSpeedKm is returned to the caller under speed_km.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

import java.util.ArrayList;
import java.util.List;

public class OverSpeedActivity extends BaseProActivity {

    private RecyclerView mRvList;
    private OverSpeedAdapter mAdapter;
    private String mTuc;
    /**
     * Threshold received from the caller. In the kms table, 0 means no limit.
     */
    private int mKm;
    //0 表示不限速
    private int[] kms = {0, 150, 140, 130, 120, 110, 100, 90, 80};

    public static void start(Activity activity, String tuc, int km) {
        Intent intent = new Intent(activity, OverSpeedActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("speed_km", km);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_over_speed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(com.lorrilin.demins.R.color.white);
        setTitle(R.string.overspeed_alarm_setting);
        mTuc = getExtraString("tuc");
        mKm = getExtraInt("speed_km");
        mAdapter = new OverSpeedAdapter();
        mRvList = findViewById(R.id.rv_list);
        mRvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);

        List<String> data = new ArrayList<>();
        //英文环境只显示速度
        boolean isEn = LocaleUtils.isEnglishLocale(this);
        int select = 0;
        // kms fixes both the row order and the value each row sends, so row 3 sends 130. If mKm
        // matches no entry, select stays 0 and the no-limit row is checked.
        for (int i = 0; i < kms.length; i++) {
            int km = kms[i];
            if (km == mKm) {
                select = i;
            }
            if (km == 0) {
                data.add(getString(R.string.no_limit));
            } else if (isEn) {
                // The English locale shows only the speed. Other locales use the Chinese sentence
                // below.
                data.add(km + "km/h");
            } else {
                data.add("超过" + km + "km/h 后报警");
            }
        }
        mAdapter.setSelect(select);
        mAdapter.setNewInstance(data);
        // The check mark moves, and only the old and new rows are rebound, before the request is
        // sent. The list therefore shows the tap even if the save fails. Tapping the row that is
        // already checked still sends a request.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int oldSelected = mAdapter.getSelect();
            mAdapter.setSelect(position);
            mAdapter.notifyItemChanged(oldSelected);
            mAdapter.notifyItemChanged(position);
            commit();
        });
    }

    private RequestCallback requestCallback;

    private void commit() {
        if (requestCallback == null) {
            // Built once and reused. This screen shows no loading dialog, so the callback only
            // reports errors or records the result.
            requestCallback = new RequestCallback<BaseBean<AlarmSetConfig>>() {
                @Override
                public void onResponse(BaseBean<AlarmSetConfig> response) {
                    if (isDestroyed() || isFinishing()) return;
                    if (response.getStatusCode() == -123456) {
                        showToast(R.string.network_error);
                        return;
                    }
                    if (response.isSuccess()) {
                        onResult(response.getData().getOverSpeedKm());
                        return;
                    }
                    Toasty.show(OverSpeedActivity.this.getContext(), response.getMsg());
                }
            };
        }
        // The value sent is the kms entry at the checked row, not the row position: row 0 sends
        // "0" and row 1 sends "150".
        TBoxHelper.saveTBoxSet(mTuc, "over_speed_km", kms[mAdapter.getSelect()] + "", requestCallback);
    }

    /**
     * Sets RESULT_OK with the server's value but leaves the activity open.
     */
    private void onResult(int km) {
        Intent intent = new Intent();
        intent.putExtra("speed_km", km);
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

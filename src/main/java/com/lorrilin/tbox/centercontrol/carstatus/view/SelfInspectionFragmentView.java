/*
 * Shows a vehicle self-inspection list and plays the results back one item at a time. setDataList
 * installs the items and resets the status line. setSelfInspectionResult then either starts a
 * timed pass or fills in every result at once. In a timed pass, a Handler message re-runs
 * updateItem every three seconds, with updateIndex, entities and stateMap shared between the
 * calls. The pass ends by writing an abnormal-count summary, resetting updateIndex and re-enabling
 * the recheck button, and destroy drops any pending step.
 */
package com.lorrilin.tbox.centercontrol.carstatus.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.carstatus.IItemSelfInspectionView;
import com.lorrilin.tbox.centercontrol.carstatus.ISelfInspectionFragmentView;
import com.lorrilin.tbox.centercontrol.entity.CarStatusItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SelfInspectionFragmentView extends PageBaseView<SelfInspectionFragmentView.Listener> implements ISelfInspectionFragmentView {

    /**
     * Callback to the hosting page; onBtRecheck fires when the recheck button is tapped.
     */
    public interface Listener extends IPageActionListener {

        void onBtRecheck();

    }

    RecyclerView recyclerView;

    SQBaseAdapter<CarStatusItemEntity, ItemSelfInspectionView.ViewHolder> adapter;
    TextView btRecheck;
    TextView tvCheckState;
    TextView footerView;

    public static final int MSG_UPDATE_ITEM = 0x0f;
    /**
     * Delay in milliseconds between two steps of a timed pass.
     */
    public static final int MSG_UPDATE_ITEM_DELAY = 3000;
    /**
     * Position of the item whose result is shown next in a timed pass. It is reset to 0 when a
     * pass finishes, and setSelfInspectionResult reads it to pick where a new pass starts.
     */
    private int updateIndex = 0;
    private List<CarStatusItemEntity> entities = new ArrayList<>();
    /**
     * Result codes keyed by item alias, as given to setSelfInspectionResult. A value of 0 shows as
     * normal and any other value as abnormal, while only 1 is counted in summaries. While this is
     * null, updateItem does nothing.
     */
    private Map<String, Integer> stateMap;

    public SelfInspectionFragmentView(BaseProActivity mActivity, Listener mListener) {
        super(mActivity, mListener);
    }

    IItemSelfInspectionView iItemSelfInspectionView = new ItemSelfInspectionView();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_self_inspection;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mainView) {
        recyclerView = mainView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = new SQBaseAdapter<>(iItemSelfInspectionView);
        recyclerView.setAdapter(adapter);

        // Footer inflated without a parent; setSelfInspectionResult writes the last update time
        // into it.
        footerView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.footer_car_status, null);

        adapter.setFooterView(footerView);
        tvCheckState = mainView.findViewById(R.id.tv_check_status);

        btRecheck = mainView.findViewById(R.id.bt_recheck);
        btRecheck.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == btRecheck.getId()) {
            mListener.onBtRecheck();
        }
    }

    /**
     * Bound to the looper of the thread that builds this view; each MSG_UPDATE_ITEM advances the
     * timed pass by one item.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_ITEM) {
                updateItem();
            }
            return false;
        }

    });

    /**
     * Shows the result for the item at updateIndex, marks the next item as in progress, then
     * either schedules the next step or writes the summary. Example with three items starting at
     * 0: the start shows 1 of 3. Later steps leave updateIndex at 1 and 2, showing 2 of 3 and 3 of
     * 3. The third step reaches the summary about nine seconds after the pass began.
     */
    private void updateItem() {
        if (stateMap == null) {
            return;
        }

        CarStatusItemEntity entity = entities.get(updateIndex);
        // Items whose alias is absent from the map keep whatever status they had.
        if (stateMap.containsKey(entity.getAlias())) {
            entity.setStatus(getString(stateMap.get(entity.getAlias()) == 0 ? R.string.car_state_state_normal : R.string.car_state_state_abnormal));
        }

        if (updateIndex < entities.size()) {
            // On the last item there is no next entry, so the lookup throws; it is caught here so
            // the step still reaches the summary.
            try {
                entity = entities.get(updateIndex + 1);
                entity.setStatus(getString(R.string.car_state_self_inspection_ing));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
        updateIndex++;
        if (updateIndex >= entities.size()) {
            String content = getString(R.string.car_state_state_normal_count);

            int abnormalCount = 0;
            // Counts every map entry equal to 1, including keys with no matching item in the list.
            for (Map.Entry<String, Integer> entry : stateMap.entrySet()){
                if (entry.getValue() == 1){
                    abnormalCount = abnormalCount + 1;
                }
            }

            if (abnormalCount > 0){
                content = getString(R.string.car_state_state_abnormal_count, "" + abnormalCount);
                tvCheckState.setTextColor(-47264);
            }else {
                tvCheckState.setTextColor(-10695825);
            }
            tvCheckState.setText(content);

            // Resetting the index and clearing queued steps lets the next online result start a
            // fresh pass from the first item.
            updateIndex = 0;
            mHandler.removeMessages(MSG_UPDATE_ITEM);
            setCheckButtonState(true);
        } else {
            tvCheckState.setTextColor(-13011201);
            tvCheckState.setText(getString(R.string.car_state_self_inspection_subject_ing, "" + (updateIndex + 1), (entities.size())));
            // Queues the next step; only one message is pending at a time because each step posts
            // exactly one more.
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_ITEM, MSG_UPDATE_ITEM_DELAY);
        }
    }


    @Override
    public void setSelfInspectionResult(int progress, Map<String, Integer> stateMap, long time, boolean isOnlineChecking) {
        this.stateMap = stateMap;

        // time is read as epoch milliseconds and formatted in the device's default time zone.
        footerView.setText(getString(R.string.car_state_update_time, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(time))));

        if (isOnlineChecking) {
            tvCheckState.setTextColor(-13011201);
            tvCheckState.setText(getString(R.string.car_state_self_inspection_subject_ing, "" + (updateIndex + 1), (entities.size())));
            entities.get(updateIndex).setStatus(getString(R.string.car_state_self_inspection_ing));
            adapter.notifyDataSetChanged();
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_ITEM, MSG_UPDATE_ITEM_DELAY);
        } else {
            // Without a result map the statuses, status line and button are left as they are.
            if (stateMap == null) return;

            String content = getString(R.string.car_state_state_normal_count);

            int abnormalCount = 0;
            for (CarStatusItemEntity entity : entities) {
                if (stateMap.containsKey(entity.getAlias())) {
                    entity.setStatus(getString(stateMap.get(entity.getAlias()) == 0 ? R.string.car_state_state_normal : R.string.car_state_state_abnormal));
                    if (stateMap.get(entity.getAlias()) == 1){
                        abnormalCount = abnormalCount + 1;
                    }
                }
            }

            if (abnormalCount > 0){
                content = getString(R.string.car_state_state_abnormal_count, "" + abnormalCount);
                tvCheckState.setTextColor(-47264);
            }else {
                tvCheckState.setTextColor(-10695825);
            }
            tvCheckState.setText(content);

            updateIndex = 0;
            mHandler.removeMessages(MSG_UPDATE_ITEM);
            setCheckButtonState(true);
        }
    }

    @Override
    public void setDataList(List<CarStatusItemEntity> dataList) {
        entities = dataList;
        adapter.setNewInstance(entities);
        String content = getString(R.string.car_state_self_inspection_subject_ing, "0", "" + (entities.size()));
        tvCheckState.setText(content);
        tvCheckState.setTextColor(-13011201);
    }


    @Override
    public void setCheckButtonState(boolean enabled) {
        btRecheck.setEnabled(enabled);
    }

    @Override
    public void destroy() {
        mHandler.removeMessages(MSG_UPDATE_ITEM);
    }
}

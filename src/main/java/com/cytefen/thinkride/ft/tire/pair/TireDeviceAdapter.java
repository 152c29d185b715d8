/*
 * Backs the scanned-sensor list. The adapter's own data holds MAC strings for display, while the
 * parallel devices list holds the matching TireStatus at the same index. addOrUpdateDevice keeps
 * the two lists aligned, convert draws each row and handles taps, and getSelectedDevice maps the
 * selected MAC back to its TireStatus. Selection is tracked only through selectedMac, and a tap on
 * a new row notifies the registered listener.
 */
package com.cytefen.thinkride.ft.tire.pair;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TireStatus;

public class TireDeviceAdapter extends BaseQuickAdapter<String, TireDeviceAdapter.TireDeviceViewHolder> {

    public interface OnTireDeviceSelectListener {
        void onDeviceSelected(TireStatus tireStatus);
    }

    public String selectedMac;
    /**
     * Parallel to getData(): index i here is the status for MAC i there, and every lookup relies
     * on both lists being added to together.
     */
    public List<TireStatus> devices = new ArrayList<>();
    public OnTireDeviceSelectListener listener;

    public boolean containsDevice(String mac) {
        if (getData() == null) return false;
        return getData().contains(mac);
    }

    // 已存在则更新并返回-1，否则添加并返回数量
    public int addOrUpdateDevice(TireStatus tireStatus) {
        if (containsDevice(tireStatus.getMac())) {
            // Only the status is replaced; the MAC list is unchanged, so no redraw is requested.
            int index = getData().indexOf(tireStatus.getMac());
            devices.set(index, tireStatus);
            return -1;
        } else {
            getData().add(tireStatus.getMac());
            devices.add(tireStatus);
            notifyDataSetChanged();
            // Example: the first add returns 1, the second returns 2, and repeats of either MAC
            // return -1.
            return getData().size();
        }
    }

    public TireDeviceAdapter(int layoutResId, @Nullable List<String> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(@NonNull TireDeviceViewHolder holder, String mac) {
        boolean isSelected = mac.equals(selectedMac);
        holder.macText.setText(mac);
        holder.selectIcon.setImageResource(isSelected ? R.drawable.icon_tire_device_list_select : R.drawable.icon_tire_device_list_unselect);
        holder.itemLayout.setBackgroundResource(isSelected ? R.drawable.bg_white_board_b5b6bb_8dp : R.drawable.bg_f6f6f6_8dp);
        holder.rootView.setOnClickListener(v -> {
            // isSelected was captured when the row was bound, so tapping the row that is already
            // selected does nothing.
            if (isSelected) return;
            setSelectedMac(mac);
            // Redraws every row so the previous selection loses its highlight.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onDeviceSelected(devices.get(getData().indexOf(mac)));
            }
        });
    }

    public void setOnTireDeviceSelectListener(OnTireDeviceSelectListener l) {
        this.listener = l;
    }

    public TireStatus getSelectedDevice() {
        // No selection yields null, which submitPair treats as nothing to send.
        if (TextUtils.isEmpty(selectedMac)) {
            return null;
        }
        int index = getData().indexOf(selectedMac);
        return devices.get(index);
    }

    public String setSelectedMac(String mac) {
        selectedMac = mac;
        return selectedMac;
    }

    public OnTireDeviceSelectListener clearListener() {
        listener = null;
        return listener;
    }

    public class TireDeviceViewHolder extends BaseViewHolder {

        public View rootView;
        public TextView macText;
        public ImageView selectIcon;
        public RelativeLayout itemLayout;

        public TireDeviceViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
            macText = view.findViewById(R.id.tv_mac);
            selectIcon = view.findViewById(R.id.iv_select);
            itemLayout = view.findViewById(R.id.rl_item);
        }
    }
}

/*
 * Lists DeviceBean entries in data-bound rows. A row tap writes the bean into the view model's
 * deviceSelect and then fires deviceSelectEvent, so the view model carries the choice back to the
 * screen. addBeans swaps in a whole new list and redraws every row.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchScanBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class AltGpsSearchScanAdapter extends RecyclerView.Adapter<AltGpsSearchScanAdapter.CommonHolder>{
    private Context mContext;
    private List<DeviceBean> mBeans = new ArrayList<>();
    /**
     * Shared with the screen, and used only as the target for row selections.
     */
    private AltGpsSearchScanViewModel viewModel;

    public AltGpsSearchScanAdapter(Context context,AltGpsSearchScanViewModel v) {
        this.mContext = context;
        this.viewModel = v;
    }
    /**
     * The old list is cleared and then replaced by the caller's list reference. The adapter shows
     * that list directly, and a null list shows zero rows.
     */
    public void addBeans(List<DeviceBean> beans){
        if(null != mBeans){
            mBeans.clear();
        }
       this.mBeans = beans;
       notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        ItemBeuozbGpsSearchScanBinding binding = ItemBeuozbGpsSearchScanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder( CommonHolder holder, int position) {
        ((ItemBeuozbGpsSearchScanBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemBeuozbGpsSearchScanBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The selection is set before the event, so whatever reacts to deviceSelectEvent
                // reads the tapped bean.
                viewModel.deviceSelect.set(mBeans.get(position));
                viewModel.deviceSelectEvent.set(new Event<>(""));

            }
        });
        // Applies the binding at once, so the row shows its data during this bind pass instead of
        // on a later frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return mBeans == null ?0:mBeans.size();
    }
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder( ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}

/*
 * Binds a list of DeviceBean rows to the row layout and turns a tap on a row's content area into a
 * selection on AltGpsSearchBeforeViewModel. The tap stores the bean in deviceSelect first and then
 * sets a new deviceSelectEvent. addBeans swaps in a new list and refreshes every row at once.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchBeforeBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class AltGpsSearchBeforeAdapter  extends RecyclerView.Adapter<AltGpsSearchBeforeAdapter.CommonHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before the first addBeans.
     */
    private List<DeviceBean> mBeans = new ArrayList<>();
    private AltGpsSearchBeforeViewModel viewModel;

    public AltGpsSearchBeforeAdapter(Context context, AltGpsSearchBeforeViewModel xViewModel) {
        mContext = context;
        viewModel = xViewModel;
    }

    /**
     * Takes the caller's list object as is, with no copy, so later changes to it show up here.
     * Handing in the list already held clears it first and leaves the adapter empty; null gives a
     * count of 0.
     */
    public void addBeans(List<DeviceBean> beans) {
        if (null != mBeans)
            mBeans.clear();
        mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemBeuozbGpsSearchBeforeBinding binding = ItemBeuozbGpsSearchBeforeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        ((ItemBeuozbGpsSearchBeforeBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBeuozbGpsSearchBeforeBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Uses the position from when the row was bound. The selection is stored before
                // the event is raised, so a listener on the event sees the tapped bean.
                viewModel.deviceSelect.set(mBeans.get(position));
                viewModel.deviceSelectEvent.set(new Event(""));
            }
        });

        // Pushes the new data into the views right away, so a reused row does not show its old
        // device for a frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Guards against mBeans having been set to null by addBeans.
        return null == mBeans ? 0 : mBeans.size();
    }

    /**
     * Stores the binding as ViewDataBinding, which onBindViewHolder casts to the row binding to
     * set data and reach clContent.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}

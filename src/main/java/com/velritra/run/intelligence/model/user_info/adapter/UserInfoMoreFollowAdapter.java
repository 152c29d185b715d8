/*
 * Lists DictBean items, each with a cbFollow check box. It keeps one set of checked row positions
 * for all rows. Every check change adds or removes the row's position, then passes the set to the
 * followSelect field of the UserPerfectInfoMoreViewModel. setBeans only stores the list and calls
 * no notify method. So the list has to be set before the adapter is displayed, or a redraw has to
 * be triggered elsewhere.
 */
package com.velritra.run.intelligence.model.user_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemUserInfoMoreFollowBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoMoreViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserInfoMoreFollowAdapter extends RecyclerView.Adapter<UserInfoMoreFollowAdapter.CommonHolder> {

    protected List<DictBean> mBeans;
    protected Context mContext;
    protected UserPerfectInfoMoreViewModel viewModel;
    /**
     * Holds row positions, not beans. Checking rows 0, 1 and 4 and then unchecking 1 leaves {0,
     * 4}, and repeated adds of one position keep a single entry.
     */
    private Set<Integer> set = new HashSet<>();

    public UserInfoMoreFollowAdapter(Context context, UserPerfectInfoMoreViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUserInfoMoreFollowBinding binding = ItemUserInfoMoreFollowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemUserInfoMoreFollowBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemUserInfoMoreFollowBinding) holder.mBinding).cbFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    set.add(position);
                } else {
                    set.remove(position);
                }
                // Called after both additions and removals, so the view model receives the set on
                // every check change.
                viewModel.followSelect.set(set);
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    public void setBeans(List<DictBean> mBeans) {
        // Stores the list only; no rows are refreshed.
        this.mBeans = mBeans;
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}

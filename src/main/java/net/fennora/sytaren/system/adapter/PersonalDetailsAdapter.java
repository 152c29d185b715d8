/*
 * Shows a fixed-length list of personal-detail rows. The last row is a logout button, the one
 * before it is a destroy-account button, and every other row is a custom item view. getItemCount
 * recomputes the row count from the virtual-map connection state and the Ford and motorcycle
 * config flags, and stores it in mItemCount, which getItemViewType then reads to place the two
 * button rows. Item clicks map the shown position back to its index in the full list, skipping
 * hidden rows, and every click is reported through IPersonalDetailsView.onClickListViewItem.
 */
package net.fennora.sytaren.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.system.holder.FragmentSystemPersonalDetailsItemHolder;
import net.fennora.sytaren.system.view.sub_inter.IPersonalDetailsView;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.Config;

public class PersonalDetailsAdapter extends RecyclerView.Adapter<PersonalDetailsAdapter.ViewHolder> {
    private Context mContext;
    private int TYPE_ITEM = 1;
    private int TYPE_FOOT = 2;
    private int TYPE_DESTROY = 3;
    /**
     * Cached row count written by getItemCount; getItemViewType relies on it, so view types are
     * only correct after getItemCount has run for the current config.
     */
    private int mItemCount = 10;
    private IPersonalDetailsView view;

    public PersonalDetailsAdapter(Context context, IPersonalDetailsView view) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public int getItemCount() {
        // 未连接虚拟映射模式时为8个item，否则为10个
        if (((BaseActivity) mContext).notVirtualMapModeConnected()) {
            mItemCount = 8;
        } else {
            mItemCount = 10;
        }
        // 如果当前模式是福特，就要剔除2条数据
        if (Config.isFord()) {
            mItemCount = mItemCount - 2;
        }

        // 如果当前模式是摩托车，就要剔除3条数据
        if (Config.isMotoOrEasyRide()) {
            mItemCount = mItemCount - 3;
        }

        // Worked example: connected with Ford gives 10 - 2 = 8 rows; not connected with motorcycle
        // gives 8 - 3 = 5 rows.
        return mItemCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // Item rows use a view built in code rather than an inflated layout, so the rows get no
        // layout params from the parent.
        if (TYPE_ITEM == viewType) {
            FragmentSystemPersonalDetailsItemHolder view = new FragmentSystemPersonalDetailsItemHolder(mContext);
            viewHolder = new ViewHolder(view);
        } else if (TYPE_FOOT == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.system_logout, parent, false);
            viewHolder = new ViewHolder(view);
        } else if (TYPE_DESTROY == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.system_destroy_account, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = new View(mContext);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Theme theme = ThemeManager.get().getPhoneTheme();
        if (getItemViewType(position) == TYPE_ITEM) {
            if (holder.itemView instanceof FragmentSystemPersonalDetailsItemHolder) {
                ((FragmentSystemPersonalDetailsItemHolder) holder.itemView).setPosition(position);
                ((FragmentSystemPersonalDetailsItemHolder) holder.itemView).setTheme(theme);
            }
        } else if (getItemViewType(position) == TYPE_FOOT) {
            // The listener is set again on every bind so that a recycled footer row always has
            // one.
            holder.itemView.findViewById(R.id.btn_login_out).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Logout always reports the fixed code 9, whatever the displayed position.
                    view.onClickListViewItem(9);
                }
            });
            // clItem is only used for the two button rows, whose layouts are expected to contain
            // cl_item.
            holder.clItem.setBackgroundColor(theme.color(R.color.C_Main_BG));
        } else if (getItemViewType(position) == TYPE_DESTROY) {
            holder.itemView.findViewById(R.id.btn_destroy_account).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Destroy-account always reports the fixed code 8.
                    view.onClickListViewItem(8);
                }
            });
            holder.clItem.setBackgroundColor(theme.color(R.color.C_Main_BG));
        }

        // The adapter position is stored as the tag, and the click listener from initListener
        // reads it back. It is refreshed on every bind so that a recycled holder reports its
        // current position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, a full bind runs; otherwise only item rows get a partial update, using
        // the remapped full-list position.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            if (getItemViewType(position) == TYPE_ITEM && holder.itemView instanceof FragmentSystemPersonalDetailsItemHolder) {
                // 按福特和摩托车模式把显示位置换算成完整列表中的位置
                int tempMotorCycleAndFordPosition = position;
                // Ford hides two rows after index 2, so displayed position 3 becomes 5; positions
                // 0 to 2 are unchanged.
                if (Config.isFord() && position > 2) {
                    tempMotorCycleAndFordPosition = position + 2;
                }
                // This test uses the already-shifted value, so Ford plus motorcycle takes position
                // 3 to 5 and then to 8.
                if (Config.isMotoOrEasyRide() && tempMotorCycleAndFordPosition > 2) {
                    tempMotorCycleAndFordPosition = tempMotorCycleAndFordPosition + 3;
                }
                ((FragmentSystemPersonalDetailsItemHolder) holder.itemView).setChangePosition(tempMotorCycleAndFordPosition, payloads);
            }
            holder.itemView.setTag(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every holder gets the whole-row click listener, including the footer rows, but it
            // only acts for item rows.
            initListener(this);
            clItem = itemView.findViewById(R.id.cl_item);
        }
    }

    private void initListener(ViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        viewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int position = (int) viewHolder.itemView.getTag();
                // Button rows are skipped here because their buttons carry their own listeners set
                // in onBindViewHolder.
                if (getItemViewType(position) == TYPE_ITEM) {
                    int tempMotorCycleAndFordPosition = position;
                    if (Config.isFord() && position > 2) {
                        tempMotorCycleAndFordPosition = position + 2;
                    }
                    if (Config.isMotoOrEasyRide() && tempMotorCycleAndFordPosition > 2) {
                        tempMotorCycleAndFordPosition = tempMotorCycleAndFordPosition + 3;
                    }
                    view.onClickListViewItem(tempMotorCycleAndFordPosition);
                }
            }
        });
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // With mItemCount 8, position 7 is the logout footer, 6 is destroy-account, and 0 to 5 are
        // items.
        if (position == mItemCount - 1) {
            return TYPE_FOOT;
        } else if (position == (mItemCount - 2)) {
            return TYPE_DESTROY;
        }
        return TYPE_ITEM;
    }
}

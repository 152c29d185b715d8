package unnamed;

import com.cytefen.thinkride.ft.insidenavi.groupadapter.AbsGroupAdapter;
import com.cytefen.thinkride.ft.insidenavi.groupadapter.GroupViewHolder;

/**
 * Lets a caller customize each group item view as the adapter binds it.
 */
public interface GroupViewBinder {

    /**
     * 对ViewHolder进行自定义可以在这个方法中
     * @param adapter 当前适配器
     * @param holder 当前视图持有者
     * @param groupPosition 分组位置
     * @param position 位置
     */
    void onBindGroupViewHolder(AbsGroupAdapter adapter, GroupViewHolder holder, int groupPosition, int position);
}

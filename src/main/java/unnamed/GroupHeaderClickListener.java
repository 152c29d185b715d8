/*
 * Callback handed the group adapter, the group's view holder and its position when a group header
 * is bound.
 */
package unnamed;

import com.cytefen.thinkride.ft.insidenavi.groupadapter.AbsGroupAdapter;
import com.cytefen.thinkride.ft.insidenavi.groupadapter.GroupViewHolder;

public interface GroupHeaderClickListener {

    void onBindGroup(AbsGroupAdapter expandableAdapter, GroupViewHolder groupViewHolder, int groupPosition);
}

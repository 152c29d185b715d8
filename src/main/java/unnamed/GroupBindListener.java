/*
 * Callback invoked when a group adapter binds a holder at a given position.
 */
package unnamed;

import com.cytefen.thinkride.ft.insidenavi.groupadapter.AbsGroupAdapter;
import com.cytefen.thinkride.ft.insidenavi.groupadapter.GroupViewHolder;

public interface GroupBindListener {

    void onGroupBind(AbsGroupAdapter adapter, GroupViewHolder holder, int position);
}

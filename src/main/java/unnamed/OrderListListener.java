package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.pelnorex.thinkride.base.IPageActionListener;

/**
 * What the order list page asks its host for: the tab titles, the number of pages and the tab
 * selection listener.
 */
public interface OrderListListener extends IPageActionListener {
    String[] getTitles();

    int getPageCount();

    TabLayout.OnTabSelectedListener getTabSelectedListener();
}

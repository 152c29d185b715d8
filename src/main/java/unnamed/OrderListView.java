/*
 * Order list page made of a tab row above a ViewPager. The OrderListListener supplies the titles,
 * the page count and the tab-selection handling. Tabs and pager are not linked here, so callers
 * keep them in step through addOnPageChangeListener, showPage and selectTab. initView must run
 * first, because every other method uses the views it finds.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.PageBaseView;
import com.google.android.material.tabs.TabLayout;
import com.cytefen.thinkride.R;

public class OrderListView extends PageBaseView<OrderListListener> implements HomePagerView {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public OrderListView(BaseProActivity activity, OrderListListener listener) {
        super(activity, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View parentView) {
        tabLayout = parentView.findViewById(R.id.tab_layout);
        // Pads top and bottom equally and leaves the sides unpadded.
        tabLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.sqdp_6), 0, getResources().getDimensionPixelSize(R.dimen.sqdp_6));
        viewPager = parentView.findViewById(R.id.view_pager);
        // The limit equals the page count, so once a page is created it stays alive.
        viewPager.setOffscreenPageLimit(mListener.getPageCount());

        String[] titles = mListener.getTitles();
        // One custom tab per title, added in array order, so tab index i shows title i.
        for (String title : titles) {
            TabLayout.Tab tab = createTab(title);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(mListener.getTabSelectedListener());

    }

    public final TabLayout.Tab createTab(String title) {
        View tabView = LayoutInflater.from(mActivity).inflate(R.layout.layout_tab_text, null);
        TextView tvTab = tabView.findViewById(R.id.tv_tab);
        tvTab.setText(title);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(tabView);
        return tab;
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void showPage(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void selectTab(int position) {
        // position must be a valid tab index, because getTabAt returns null otherwise and select
        // would then throw.
        tabLayout.getTabAt(position).select();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }
}

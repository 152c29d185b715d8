/*
 * Hosts the user's order list as three tabbed pages: all, service and physical goods, each a
 * ServiceOrderFragment created with the matching GoodsType value. getPageBaseView builds the pager
 * view and gives it the tab titles, the page count and this activity as tab listener. initView
 * then creates the fragments and attaches a FragmentPagerAdapter. Swiping a page selects its tab,
 * selecting a tab shows its page, and tab selection also recolors custom tab text views.
 */
package com.cytefen.thinkride.ft.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.google.android.material.tabs.TabLayout;
import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomePagerView;
import unnamed.OrderListListener;
import unnamed.OrderListView;

/**
 * 我的订单列表
 */
public class OrderListActivity extends BaseProActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Page shown first when the pager is set up; 0 is the all-orders tab.
     */
    public int currentTab = 0;
    public List<Fragment> fragments;

    /**
     * 获取tab标题
     */
    public String[] getTabTitles() {
        // Order must match createFragments: index 0 all, 1 service, 2 physical goods.
        return new String[]{getString(R.string.tab_order_all), getString(R.string.tab_order_service), getString(R.string.tab_order_goods)};
    }

    /**
     * 共几个tab
     */
    public int getTabCount() {
        // Fixed at 3 to match the titles and fragments; it also sizes the list in createFragments.
        return 3;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public HomePagerView pagerController;

    /**
     * Stores the pager view in pagerController, which setupViewPager dereferences, so this has to
     * run before initView.
     */
    @Override
    public IPageBaseView getPageBaseView() {
        pagerController = new OrderListView(this, new OrderListListener() {
            @Override
            public String[] getTitles() {
                return getTabTitles();
            }

            @Override
            public int getPageCount() {
                return getTabCount();
            }

            @Override
            public TabLayout.OnTabSelectedListener getTabSelectedListener() {
                return OrderListActivity.this;
            }
        });
        return pagerController;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initOrderPages();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    public final void initOrderPages() {
        setTitle(R.string.my_order);
        // Must come before setupViewPager, since the adapter's getCount and getItem read this
        // list.
        fragments = createFragments();
        setupViewPager();
    }

    public final void setupViewPager() {
        // The adapter reads the fragments field on each call rather than copying it, so the pages
        // follow whatever list the field holds.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        pagerController.setAdapter(adapter);
        pagerController.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                pagerController.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the page given by currentTab once the adapter and the page listener are in place.
        pagerController.showPage(currentTab);
    }

    public List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>(getTabCount());
        list.add(ServiceOrderFragment.newInstance(GoodsType.ALL.getType()));
        list.add(ServiceOrderFragment.newInstance(GoodsType.SERVICE.getType()));
        list.add(ServiceOrderFragment.newInstance(GoodsType.PHYSICAL.getType()));
        return list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Selecting a tab moves the pager to the same index, the reverse of onPageSelected above.
        pagerController.showPage(tab.getPosition());
        updateTabColor(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabColor(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Only recolors a tab whose custom view is a TextView; a tab with no custom view, or with
     * another view type, is left unchanged.
     */
    public final void updateTabColor(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();

        if (view == null) return;
        if (view instanceof TextView) {
            TextView tabView = (TextView) view;
            if (selected) {
                tabView.setTextColor(getResources().getColor(R.color.textColor));
            } else {
                tabView.setTextColor(getResources().getColor(R.color.textMinorColor));
            }
        }
    }

}

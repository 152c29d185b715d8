/*
 * Builds the car status page: a tab row above a pager that does not swipe. A state tab is always
 * added, and a self-inspection tab only when the center control reports support. Tab taps move the
 * pager and page changes select the matching tab, which keeps the two in step, and every page
 * event is also forwarded to the listener given to the constructor. Each tab shows a custom text
 * view whose colour and weight mark the selected tab. The adapter and listener are attached in
 * initView, which must run before the tabLayout and viewPager getters return non-null values.
 */
package com.lorrilin.tbox.centercontrol.carstatus.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.widget.NoSwipeViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.carstatus.ICarStatusActivityView;
import com.lorrilin.tbox.component.TBoxComponent;

public class CarStatusActivityView extends PageBaseView<IPageActionListener> implements ICarStatusActivityView {

    private FragmentPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private TabLayout tabLayout;
    private NoSwipeViewPager viewPager;

    public CarStatusActivityView(BaseProActivity mActivity, FragmentPagerAdapter pagerAdapter, ViewPager.OnPageChangeListener pageChangeListener) {
        super(mActivity, null);
        this.pagerAdapter = pagerAdapter;
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_status;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (NoSwipeViewPager) findViewById(R.id.view_pager);
        tabLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.sqdp_4), 0, getResources().getDimensionPixelSize(R.dimen.sqdp_4));
        // getTabView calls tabLayout.newTab, so it only works after tabLayout has been found
        // above.
        TabLayout.Tab tab1 = getTabView(getString(R.string.car_state_state));
        tabLayout.addTab(tab1);

        if(TBoxComponent.getCenterControlAction().isSupportSelfInspection()){
            TabLayout.Tab tab2 = getTabView(getString(R.string.car_state_self_inspection));
            tabLayout.addTab(tab2);
        }

        // The listener is set after the tabs are added, so the automatic selection of the first
        // added tab fires no callback; that is why the first tab is styled by hand at the end.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager fires onPageSelected, which calls select on this already
                // selected tab; TabLayout reports that as a reselect, whose handler is empty, so
                // the two listeners do not loop.
                viewPager.setCurrentItem(tab.getPosition());
                setTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // getTabAt returns null when the pager has more pages than there are tabs, e.g.
                // page 1 when the self-inspection tab was not added.
                if (tab != null) {
                    tab.select();
                }
                pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pageChangeListener.onPageScrollStateChanged(state);

            }
        });

        setTabStyle(tabLayout.getTabAt(0), true);
        // Opens on the first page without a scroll animation.
        viewPager.setCurrentItem(0,false);

    }

    private void setTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Styling applies only when the tab's custom view is itself a TextView; a null tab, a tab
        // with no custom view or any other view type is left unchanged.
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;
            if (isSelected) {
                textView.setTextColor(getResources().getColor(R.color.textColor));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(getResources().getColor(R.color.textMinorColor));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 获取tabView
     */
    private TabLayout.Tab getTabView(String title) {
        // The layout is inflated with no parent, so its root layout parameters are not applied,
        // and the tab holds the whole inflated view as its custom view.
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_tab_theme_text, null);
        TextView tvTab = view.findViewById(R.id.tv_tab);
        tvTab.setText(title);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(view);
        return tab;
    }

    @Override
    public TabLayout tabLayout() {
        return tabLayout;
    }

    @Override
    public NoSwipeViewPager viewPager() {
        return viewPager;
    }
}

/*
 * Hosts the collection screen: a tab bar above a NoSwipeViewPager whose page 0 is
 * MyCollectRoadFragment and page 1 is MyCollectGoodsFragment. Selecting a tab moves the pager, and
 * selecting a page selects the matching tab, so the two stay in step in both directions. styleTab
 * switches text colour and weight as selection changes. The goods tab is only added when
 * PackageChecker.isSdkOrWeb() returns true, while the pager always reports two pages.
 */
package com.cytefen.thinkride.ft.home.mine.collect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.widget.NoSwipeViewPager;
import com.google.android.material.tabs.TabLayout;
import com.cytefen.thinkride.R;

import unnamed.MyCollectPresenter;
import unnamed.PackageChecker;

public class MyCollectActivity extends BaseToolbarActivity {
    public TabLayout tabLayout;
    public NoSwipeViewPager viewPager;

    /**
     * Starts the screen with a bare Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MyCollectPresenter setPresenter() {
        return new MyCollectPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void bindView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setPadding(
                0,
                getResources().getDimensionPixelSize(R.dimen.sqdp_4),
                0,
                getResources().getDimensionPixelSize(R.dimen.sqdp_4)
        );
        // Both tabs are built up front, but the second is attached only when isSdkOrWeb() is true;
        // otherwise the bar holds a single tab.
        TabLayout.Tab tab1 = createTab("路线");
        TabLayout.Tab tab2 = createTab("商品");
        // Tabs are added before the listener is set. TabLayout selects the first tab added, and
        // with the listener already attached that would call viewPager while the field is still
        // null.
        tabLayout.addTab(tab1);
        if (PackageChecker.isSdkOrWeb()) tabLayout.addTab(tab2);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager = findViewById(R.id.view_pager);
        // getItem is called only for a position that has no fragment in the manager yet, and it
        // creates a fresh instance. getCount stays at 2 whatever the number of tabs, and positions
        // other than 0 and 1 give null.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) return new MyCollectRoadFragment();
                if (position == 1) return new MyCollectGoodsFragment();
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position with no tab, such as page 1 when the goods
                // tab was not added, and the check skips it.
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first tab's automatic selection happened before the listener existed, so its
        // selected style is applied by hand here. Passing false to setCurrentItem jumps to page 0
        // without animating.
        styleTab(tabLayout.getTabAt(0), true);
        viewPager.setCurrentItem(0, false);
    }

    public final TabLayout.Tab createTab(String title) {
        // Inflated with a null parent, so the root's XML layout params are dropped before the view
        // becomes the tab's custom view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_theme_text, null);
        TextView tv = view.findViewById(R.id.tv_tab);
        tv.setText(title);

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(view);

        return tab;
    }

    public final void styleTab(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        View customView = tab.getCustomView();
        if (customView == null) return;
        // Styling applies only when the custom view itself is a TextView. Any other custom view
        // type is left unchanged, as are null tabs and tabs without a custom view.
        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;
            if (selected) {
                textView.setTextColor(getResources().getColor(R.color.textColor));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(getResources().getColor(R.color.textMinorColor));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}

/*
 * Screen that shows wallpaper lists in two tabs, each backed by its own WallpaperListFragment.
 * initView() calls initData(), which reads the theme version and theme from the launch intent,
 * builds the two fragments and connects them to the tab pager. The pager is the TabPageView
 * created once in getPageBaseView(), and this activity is its tab listener. Tab selection and page
 * swipes drive each other: selecting a tab moves the pager and recolors the tab text, and swiping
 * a page selects the matching tab.
 */
package com.cytefen.thinkride.ft.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.google.android.material.tabs.TabLayout;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.wallpaper.mvp.WallpaperPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabPageView;
import unnamed.TabPager;
import unnamed.ConnectHelper;

public class WallpaperListActivity extends BaseProActivity<WallpaperPresenter>
        implements TabLayout.OnTabSelectedListener {

    /**
     * The tab page view created in getPageBaseView(). It is both the page's base view and the
     * ViewPager driven by setupViewPager().
     */
    public TabPager pager;
    /**
     * Has exactly two entries, which line up with the two titles from getTabTitles().
     */
    public List<Fragment> fragments;
    public String themeVersion;
    public DeviceTheme theme;

    public static void launch(Context context, String themeVersion, DeviceTheme theme) {
        Intent intent = new Intent(context, WallpaperListActivity.class);
        intent.putExtra("theme_version", themeVersion);
        intent.putExtra("theme_extra", theme);
        context.startActivity(intent);
    }

    @Override
    public WallpaperPresenter setPresenter() {
        return new WallpaperPresenter();
    }

    public final void initData() {
        setTitle(ResourcesUtil.getString(R.string.sq_pick_new_wallpaper));

        // The extras are read before createFragments() because each fragment receives themeVersion
        // and theme in its arguments.
        themeVersion = getExtraString("theme_version");
        theme = getIntent().getParcelableExtra("theme_extra");
        fragments = createFragments();
        setupViewPager();
    }

    public final void setupViewPager() {
        // The adapter reads the fragments list directly, so fragments must be built before the
        // adapter is set on the pager.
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
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                pager.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Always opens on the first tab, the static wallpaper list.
        pager.setCurrentItem(0);
    }

    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WallpaperListFragment.newInstance("static", themeVersion, theme));
        String type;
        // On a small system the second tab gets type "none". That fragment skips every load and
        // shows only its empty view, while the tab title still reads as the dynamic wallpaper
        // title.
        if (ConnectHelper.getCurrentFunction().isSmallSystem()) {
            type = "none";
        } else {
            type = "dynamic";
        }
        fragments.add(WallpaperListFragment.newInstance(type, themeVersion, theme));
        return fragments;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
        // Together with onTabUnselected this gives the selected tab the primary text color and the
        // others the minor color.
        updateTabColor(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabColor(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // Created lazily and cached in pager; later calls return the same view.
        if (pager != null) {
            return pager;
        }

        return pager = new TabPageView(this, new TabPageView.TabCallback() {
            @Override
            public String[] getTitles() {
                return getTabTitles();
            }

            @Override
            public TabLayout.OnTabSelectedListener getOnTabSelectedListener() {
                return WallpaperListActivity.this;
            }
        });
    }

    public final void updateTabColor(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Tabs without a custom view, or whose custom view is not a TextView, are left unchanged.
        if (view == null) {
            return;
        }

        if (view instanceof TextView) {
            TextView tv = ((TextView) view);
            if (selected) {
                tv.setTextColor(getResources().getColor(R.color.textColor));
            } else {
                tv.setTextColor(getResources().getColor(R.color.textMinorColor));
            }
        }
    }

    /**
     * The order must match createFragments(): index 0 is static and index 1 is the second list.
     */
    public String[] getTabTitles() {
        return new String[]{
                ResourcesUtil.getString(R.string.sq_static_wallpaper),
                ResourcesUtil.getString(R.string.sq_dynamic_wallpaper)};
    }

}

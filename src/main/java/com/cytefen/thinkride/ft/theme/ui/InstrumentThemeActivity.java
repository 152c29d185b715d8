/*
 * Shows a three-column grid of instrument themes and pages them in from ThemeMallPresenter ten at
 * a time. initView reads the intent extras, builds the grid, adapter and footer, then calls
 * loadThemes(false) for the first page. Scrolling to the bottom calls loadThemes(true) while
 * hasMoreData holds. The presenter answers through onThemesLoaded, which appends to the themes
 * list given to the adapter, records the page and total, and clears the loading flag so the next
 * request can go out. Tapping a default theme opens the wallpaper list; any other theme opens its
 * detail screen.
 */
package com.cytefen.thinkride.ft.theme.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.theme.mvp.ThemeMallPresenter;
import com.cytefen.thinkride.ft.theme.ui.adapter.InstrumentThemeAdapter;
import com.cytefen.thinkride.ft.wallpaper.WallpaperListActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeMallView;

public class InstrumentThemeActivity extends BaseProActivity<ThemeMallPresenter> implements ThemeMallView {

    public RecyclerView recyclerView;
    public InstrumentThemeAdapter adapter;
    public List<DeviceTheme> themes = new ArrayList<>();

    /**
     * Column count shared by the layout manager, the item decoration and the adapter's cell-width
     * calculation, so all three stay in step.
     */
    public final int spanCount = 3;

    /**
     * Passed on to ThemeDetailActivity when a non-default theme is tapped.
     */
    public String tucValue;

    /**
     * Sent with every page request to the presenter.
     */
    public String appVersion;

    /**
     * Handed to the adapter, which checks each theme's installed state against it.
     */
    public String themeVersion;

    /**
     * Last page confirmed by onThemesLoaded, starting at 1; totalCount stays -1 until the first
     * response, which keeps hasMoreData false before then.
     */
    public int currentPage = 1;
    public int totalCount = -1;

    /**
     * True while a request is in flight; loadThemes returns early while it is set, so repeated
     * bottom-of-list scroll events send only one request.
     */
    public boolean loading = false;

    @Override
    public ThemeMallPresenter setPresenter() {
        return new ThemeMallPresenter();
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sq_activity_instrument_theme;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(ResourcesUtil.getString(R.string.instrument_theme));

        tucValue = getExtraString("tuc");
        appVersion = getExtraString("version");
        themeVersion = getExtraString("theme_version");
        LogWrapper.e(TAG, "----------------->> " + tucValue +  " - " + appVersion);

        recyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        GridItemDecoration decoration = new GridItemDecoration(spanCount, getResources().
                getDimensionPixelSize(R.dimen.flex_grid_space));
        recyclerView.addItemDecoration(decoration);

        recyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                // hasMoreData stops requests past the server total; the loading check inside
                // loadThemes stops duplicates while a request is out.
                if (hasMoreData()) {
                    loadThemes(true);
                }
            }
        });

        adapter = new InstrumentThemeAdapter(R.layout.layout_instrument_theme, spanCount, themeVersion, themes, new OnItemClickListener<DeviceTheme>() {
            @Override
            public void onItemClick(DeviceTheme theme, int position) {
                // A default theme goes to the wallpaper list with its pack theme version; other
                // themes go to the detail screen with tucValue.
                if (theme.isDefaultTheme()) {
                    WallpaperListActivity.launch(InstrumentThemeActivity.this, theme.getPackThemeVersion(), theme);
                } else {
                    ThemeDetailActivity.launchWithTheme(InstrumentThemeActivity.this, tucValue, theme);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_theme_load_more, null);
        footerView.findViewById(R.id.view_placeholder).setVisibility(View.VISIBLE);

        adapter.attachFooter(footerView);

        // The first load clears the list and requests currentPage as it stands, which is 1 at
        // start.
        loadThemes(false);
    }

    public final void loadThemes(boolean loadMore) {
        // A call made while a request is outstanding is dropped, not queued.
        if (loading) {
            return;
        }

        if (!loadMore) {
            // 清空数据
            LogWrapper.e(TAG, "请求-------------------》》》 清除数据");
            // A refresh clears the list but leaves currentPage as it is, so it requests the last
            // confirmed page again.
            themes.clear();
        }

        // Shows the footer with its spinner and loading text while the request runs.
        adapter.updateFooter(true, true, hasFullPage());
        loading = true;

        // Example: after page 2 has loaded, a scroll-triggered call asks for page 3, while a
        // refresh asks for page 2.
        int loadPage = loadMore ? currentPage + 1 : currentPage;
        // The page size of 10 here is the one hasMoreData and hasFullPage assume.
        mPresenter.loadThemes(appVersion, loadPage, 10, "comprehensive");
    }

    @Override
    public void onDeviceThemes(List<DeviceTheme> deviceThemes) {
    }

    @Override
    public void onThemesLoaded(List<DeviceTheme> themeList, int page, int total) {
        LogWrapper.e(TAG, "获取主题列表:" + themeList);
        // Cleared before the null check, so a null result still unblocks the next loadThemes call.
        loading = false;

        // On null, the list, page and total keep their previous values, but the adapter and footer
        // are still refreshed.
        if (themeList != null) {
            this.themes.addAll(themeList);
            this.currentPage = page;
            this.totalCount = total;
        }
        LogWrapper.e(TAG, "当前主题数据:: " + themes.size());
        adapter.notifyDataSetChanged();
        // Per updateFooter, the footer stays visible with the no-more-data text only when no
        // further page exists and the total fills at least one page.
        adapter.updateFooter(false, hasMoreData(), hasFullPage());
    }

    @Override
    public void onThemeListResult(boolean success, List<DeviceTheme> themeList, int count) {

    }

    // Pages are requested 10 items at a time
    public final boolean hasMoreData() {
        // Example: with page 2 loaded and a total of 25, 20 < 25, so another page exists; with a
        // total of 20 it does not. With the initial total of -1 this is false for any positive
        // page.
        return currentPage * 10 < totalCount;
    }

    public final boolean hasFullPage() {
        // True when the server total fills at least one 10-item page; the footer uses it to decide
        // whether the end-of-list text is shown at all.
        return totalCount >= 10;
    }
}

/*
 * Shows a theme mall for one device, identified by the "tuc" and "version" intent extras. The
 * screen holds a device header (name, online status, cover), a banner of themes and a paged
 * two-column grid of recommended themes. setup wires the views, calls the presenter's loadThemes,
 * requests the first recommended page and fills the device header. Results arrive through the
 * public showBanners and showThemes. Paging state (pageIndex, totalCount and the loading flag) is
 * shared by loadThemes, showThemes and the scroll listener, and a MessageEvent with code 407
 * reloads from page 1.
 */
package com.cytefen.thinkride.ft.theme.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.lorrilin.data.entity.mall.IBannerItem;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.theme.ui.adapter.ThemeRecommendAdapter;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DeviceNameUtil;
import unnamed.MallDelegateHolder;
import unnamed.ThemeMallPresenter;
import unnamed.ConnectHelper;

/**
 * Theme mall
 */
public class ThemeMallActivity extends BaseToolbarActivity<ThemeMallPresenter> implements OnItemClickListener<DeviceTheme> {

    private ImageView coverImage;
    /**
     * device title
     */
    private TextView titleText;
    /**
     * status
     */
    private TextView statusText;
    /**
     * Device status icon
     */
    private ImageView statusImage;
    /**
     * Themes banners
     */
    private BannerViewPager<IBannerItem> bannerView;
    /**
     * Banner indicator
     */
    private DrawableIndicator indicator;
    /**
     * Gridview for the recommended theme list
     */
    private RecyclerView recommendRecycler;
    /**
     * Adapter for the recommended theme
     */
    private ThemeRecommendAdapter recommendAdapter;
    /**
     * data set for recommended theme
     */
    private List<DeviceTheme> recommendList;
    /**
     * 当前页码
     */
    private int pageIndex;
    /**
     * 总条数
     */
    private int totalCount;
    /**
     * 是否正在加载
     */
    private boolean loading;
    /**
     * 设备id
     */
    private String deviceId;
    /**
     * Device version
     */
    private String version;
    /**
     * Banner data
     */
    private ArrayList<DeviceTheme> banners;

    /**
     * 进入
     *
     * @param context
     * @param deviceId
     */
    public static void start(Context context, String deviceId, String version) {
        // setup reads these two keys back.
        Intent intent = new Intent(context, ThemeMallActivity.class);
        intent.putExtra("tuc", deviceId);
        intent.putExtra("version", version);
        context.startActivity(intent);
    }

    /**
     * A totalCount of -1 means no page has arrived yet. It makes both hasMorePages and
     * shouldShowLoadMore false until the first showThemes.
     */
    public ThemeMallActivity() {
        banners = new ArrayList<>();
        recommendList = new ArrayList<>();
        pageIndex = 1;
        totalCount = -1;
        loading = false;
    }

    @Override
    public ThemeMallPresenter setPresenter() {
        return new ThemeMallPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_mall;
    }

    @Override
    public void bindView() {
        coverImage = findViewById(R.id.iv_cover);
        titleText = findViewById(R.id.tv_device_title);
        statusText = findViewById(R.id.tv_device_status);
        statusImage = findViewById(R.id.iv_status);
        bannerView = findViewById(R.id.banner_view);
        indicator = findViewById(R.id.indicator_view);
        //recommend列表
        recommendRecycler = findViewById(R.id.recycler_view_recommend);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置Toolbar
        setup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int code = event.getCode();
        // Reloads from page 1, unless a request is already in flight, in which case loadThemes
        // drops it.
        if (code == 407) {
            LogWrapper.e("ThemeMallActivity", "刷新数据:::");
            loadThemes(false);
        }
    }

    /**
     * 设置Toolbar等
     */
    private void setup() {
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("tuc");
        version = intent.getStringExtra("version");
        //Toolbar 设置
        tvTitle.setText(R.string.theme);
        //初始化 banner
        MallDelegateHolder.getDelegate().setupBanner(this, bannerView, indicator, null,
                (v, pos) -> {
                    // pos indexes banners, whose order matches the copy handed to refreshData in
                    // showBanners.
                    DeviceTheme theme = banners.get(pos);
                    ThemeDetailActivity.launchWithTheme(this, deviceId, theme);
                });

        //初始化推荐主题
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recommendRecycler.setLayoutManager(manager);
        recommendRecycler.addItemDecoration(new GridItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.theme_grid_space)));
        //列表适配器
        recommendAdapter = new ThemeRecommendAdapter(R.layout.adapter_theme_recommend, recommendList, this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_theme_load_more, null);
        // The footer stays attached to the grid, and its look is driven by setLoadingFooterState
        // in loadThemes and showThemes.
        recommendAdapter.showFooter(view);

        recommendRecycler.setAdapter(recommendAdapter);
        //监听滚动底部
        recommendRecycler.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();
                // The next page is requested only while more remain. loadThemes itself also
                // ignores the call while a request is in flight.
                if (hasMorePages()) {
                    loadThemes(true);
                }
            }
        });
        //加载主题
        mPresenter.loadThemes(version);
        //加载推荐
        loadThemes(false);
        //刷新设备信息
        refreshDeviceInfo();
    }


    /**
     * 刷新设备信息
     */
    private void refreshDeviceInfo() {
        // The device is looked up by the tuc id. If it is not in the list, the header views are
        // left untouched.
        SqDevice current = ConnectHelper.getInstance().getDeviceByTucInList(deviceId);
        if (current == null) {
            return;
        }
        titleText.setText(DeviceNameUtil.getDeviceDisplayName(current));
        //判断在线状态
        boolean isActive = ConnectHelper.isDeviceActive(current);
        if (isActive) {
            statusImage.setImageResource(R.drawable.shape_device_status);
            statusText.setText(R.string.on_line);
        } else {
            statusImage.setImageResource(R.drawable.shape_device_offline);
            statusText.setText(R.string.off_line);
        }
        //封面图
        ImageLoader.displayImage(this, current.getCover(), coverImage);
    }


    /**
     * 加载recommend主题
     */
    private void loadThemes(boolean isLoadMore) {
        // At most one page request runs at a time, and showThemes clears the flag when results
        // arrive.
        if (loading) {
            return;
        }
        // A refresh drops the current rows at once, but the adapter is not notified until
        // showThemes.
        if (!isLoadMore) {
            recommendList.clear();
        }
        loading = true;
        recommendAdapter.setLoadingFooterState(true, true, shouldShowLoadMore());
        // A refresh asks for page 1, and load-more asks for the next one, so after page 2 it
        // requests 3. The page size of 10 must match the 10 used by hasMorePages.
        int targetIndex = isLoadMore ? (pageIndex + 1) : 1;
        mPresenter.loadThemePage(version, targetIndex, 10);
    }

    /**
     * 刷新banner数据
     *
     * @param list
     */
    public void showBanners(List<DeviceTheme> list) {
        // The banner view receives a separate copy, so later changes to banners do not alter its
        // data until the next refreshData.
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        LogWrapper.e("ThemeMallActivity", "推荐主题数据:: " + banners.size());
        bannerView.refreshData(new ArrayList<>(banners));
    }

    /**
     * 展示当前主题数据
     *
     * @param list
     */
    public void showThemes(List<DeviceTheme> list, int pageCurrent, int totalCount) {
        // loading is cleared even for a null list. In that case pageIndex and totalCount stay
        // unchanged, so the next load-more asks for the same page again.
        loading = false;
        if (list != null) {
            recommendList.addAll(list);
            this.pageIndex = pageCurrent;
            this.totalCount = totalCount;
        }
        LogWrapper.e("ThemeMallActivity", "当前主题数据:: " + recommendList.size());
        recommendAdapter.notifyDataSetChanged();
        recommendAdapter.setLoadingFooterState(false, hasMorePages(), shouldShowLoadMore());
    }

    @Override
    public void onItemClick(DeviceTheme item, int position) {
        ThemeDetailActivity.launchWithTheme(this, deviceId, item);
    }


    private boolean hasMorePages() {
        // With pages of 10: pageIndex 2 and totalCount 25 give 20 < 25, so true. pageIndex 3 gives
        // 30 < 25, so false.
        return pageIndex * 10 < totalCount;
    }

    private boolean shouldShowLoadMore() {
        // A total of at least 10 shows the load-more footer, so a total of 8 hides it.
        return totalCount >= 10;
    }
}

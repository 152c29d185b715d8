/*
 * Shows a paged two-column grid of wallpapers of one type and starts preview or purchase when an
 * item is tapped. Arguments from newInstance() set the type, theme version and theme, and
 * onCreate() captures the current device. loadPage() asks the presenter for pages of 15, and the
 * presenter answers through onDataLoaded(), which updates page, totalCount and the adapter's list.
 * Scrolling to the last item loads the next page while more remain. A "notPurchased" item goes
 * through the presenter to requestPurchase() and the SDK payment flow. Event 461, posted after a
 * successful payment here or on the preview screen, reloads from page 1.
 */
package com.cytefen.thinkride.ft.wallpaper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.util.AntiShakeUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.theme.ui.adapter.WallpaperListAdapter;
import com.cytefen.thinkride.ft.wallpaper.mvp.WallpaperPresenter;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.data.SQWallpaperOrder;
import com.cytefen.thinkride.sdk.imp.theme.SQRequestPurchaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;
import unnamed.LayoutResolver;
import unnamed.TransferCallback;
import unnamed.ConnectHelper;
import unnamed.ThinkRideApp;

public class WallpaperListFragment extends BaseFragment<WallpaperPresenter>
        implements TransferCallback {

    public RecyclerView recyclerView;
    public WallpaperListAdapter adapter;

    /**
     * Accumulated items across pages. Page 1 replaces the list and later pages are appended.
     */
    public List<WallpaperInfo> items = new ArrayList<>();
    public String type = "static";
    /**
     * Last page number confirmed by onDataLoaded(), not the one currently being requested.
     */
    public int page = 1;
    /**
     * Starts at -1, so the scroll check page * 15 < totalCount is false until the first response
     * arrives.
     */
    public int totalCount = -1;
    public String themeVersion;
    public DeviceTheme theme;
    public SqDevice device;
    /**
     * True from the moment a request is sent until onDataLoaded() runs, so only one page request
     * is outstanding at a time.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    public static WallpaperListFragment newInstance(String type, String themeVersion, DeviceTheme theme) {
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("theme_version", themeVersion);
        args.putParcelable("theme_extra", theme);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WallpaperPresenter setPresenter() {
        return new WallpaperPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.sq_fragment_wallpaper_list;
    }

    @Override
    public void bindView(View v) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public void afterSetPresenter() {
    }

    @Override
    public boolean eventbusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        // The item preview layout depends on whether the wallpaper is vertical for this build.
        String previewLayout = LayoutResolver.resolve(ThinkRideApp.getDiffBusiness().isWallpaperVertical());
        adapter = new WallpaperListAdapter(R.layout.sq_fragment_wallpaper_item, previewLayout);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.sq_adapter_empty_view, null, false);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WallpaperInfo item = WallpaperListFragment.this.adapter.getData().get(position);
                LogWrapper.e("WallpaperListFragment", "壁纸信息::" + item);
                // When the customized entry is supported, every tap opens the SDK preview page,
                // whatever the purchase status.
                if (PreferencesManager.isSupportCustomizeWallpaperEntry()) {
                    SQSdk.getSQPagesOperator().toWallpaperPreviewPage(getActivity(), item.getWallpaperCode(), themeVersion);
                } else {
                    String buyStatus = item.getBuyStatus();
                    switch (buyStatus) {
                        case "purchased":
                            WallpaperPreviewActivity.launch(getActivity(), item.getWallpaperCode(), themeVersion, theme);
                            break;
                        case "notPurchased":
                            // Debounces repeated taps on the same view id, so a double tap does
                            // not create two orders.
                            if (!AntiShakeUtil.clickable(view.getId())) {
                                return;
                            }
                            // The order request goes through the presenter, and the result comes
                            // back in requestPurchase(). Statuses not listed in the cases are
                            // ignored.
                            mPresenter.loadCategory(item.getWallpaperCode(), getChipType3(), getDeviceVersion(), themeVersionChecked());
                            break;
                        case "cannotBuy":
                            LogWrapper.e("WallpaperListFragment", "壁纸不能购买");
                            break;
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the end is reached and more items remain
                if (isLastItemVisible(recyclerView)) {
                    // With 15 items per page: page 2 and totalCount 40 gives 30 < 40, so page 3 is
                    // requested. At page 3, 45 is not below 40, so loading stops.
                    if (page * 15 < totalCount) {
                        loadPage(true);
                    }
                }
            }
        });

        loadPage(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getString("type");
            themeVersion = getArguments().getString("theme_version");
            theme = getArguments().getParcelable("theme_extra");
        }

        // The device is captured once at creation; later device changes are not picked up by this
        // fragment.
        device = ConnectHelper.getInstance().getCurrentDevice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 461) {
            // Reloads from page 1 so that purchase status changes show up in the list.
            loadPage(false);
        }
    }

    @Override
    public void onDataLoaded(int page, int totalCount, List<WallpaperInfo> list, boolean success) {
        // Cleared before the null check, so a null list still allows the next load.
        loading.set(false);
        if (list == null) {
            return;
        }

        // The page the presenter reports becomes the base for the next load-more request.
        this.page = page;
        this.totalCount = totalCount;
        if (page == 1) {
            items.clear();
        }
        items.addAll(list);
        // Passes the same list instance each time, with the full accumulated contents.
        adapter.setList(items);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void requestPurchase(String code, String msg) {
        // An empty order code means order creation failed. The failure is only logged and no
        // payment starts.
        if (TextUtils.isEmpty(code)) {
            LogWrapper.e("WallpaperListFragment", "订单创建失败::" + msg);
            return;
        }

        SQWallpaperOrder order = new SQWallpaperOrder(code);
        SQSdk.getSQWallpaperOperator().getSQWallpaperAuthentication().onRequestPurchase(getActivity(), order, new SQRequestPurchaseCallback() {
            @Override
            public void onPaymentFail(String msg) {
                LogWrapper.e("WallpaperListFragment", "壁纸支付失败::" + msg);
                showToast("壁纸支付失败::" + msg);
            }

            @Override
            public void onPaymentSuccess(String cardSecret, String deadline) {
                LogWrapper.e("WallpaperListFragment", "壁纸支付成功::" + cardSecret + " - " + deadline);
                // The list is not changed here; this fragment and other listeners reload when the
                // event arrives.
                EventBus.getDefault().post(new MessageEvent(461));
            }
        });
    }

    public final void loadPage(boolean loadMore) {
        // Type "none" (the second tab on small systems) never loads, so only the empty view
        // appears.
        if (TextUtils.equals(type, "none")) {
            return;
        }

        // Drops the call while a request is running, including a refresh, so an event arriving
        // mid-load is ignored.
        if (loading.get()) {
            return;
        }

        if (!loadMore) {
            // A refresh resets page to 1 before the request. A load-more asks for page + 1 and
            // leaves page unchanged until onDataLoaded() confirms it.
            page = 1;
        }
        loading.set(true);
        int page = loadMore ? this.page + 1 : this.page;
        // Requests 15 items per page, which must match the 15 used in the scroll check.
        mPresenter.loadCustomPages(getDeviceVersion(), type, getChipType3(), themeVersion, page, 15, "comprehensive");
    }

    public final String themeVersionChecked() {
        if (isSmallSystem2()) {
            // Small systems always send theme version "F", the same rule the custom preview screen
            // uses.
            return "F";
        }
        return themeVersion;
    }

    /**
     * Returns an empty string when no device was captured, and also in getDeviceVersion().
     */
    public final String getChipType3() {
        if (device == null) {
            return "";
        }
        return ConnectHelper.getDeviceFunction(device.getMac()).getChipType();
    }

    public final String getDeviceVersion() {
        if (device == null) {
            return "";
        }
        return device.getVersion();
    }

    public final boolean isSmallSystem2() {
        return ConnectHelper.getCurrentFunction().isSmallSystem();
    }

    public final boolean isLastItemVisible(RecyclerView recyclerView) {
        // The cast succeeds because GridLayoutManager is a subclass of LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();

        // True only when the list has visible children, the last adapter item is visible and
        // scrolling has stopped. An empty list never triggers load-more.
        return visibleItemCount > 0 && last == (totalItemCount - 1) && state == RecyclerView.SCROLL_STATE_IDLE;
    }

}

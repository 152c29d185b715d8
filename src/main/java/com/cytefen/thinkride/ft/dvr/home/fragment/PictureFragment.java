/*
 * Shows the pictures reported by a connected DVR as a paged list or two-column grid with date
 * header rows, and lets the user filter, select, delete and download them. requestList asks
 * DvrHelper for a page, guarded by DvrDownloadManager's fetching flag. Results come in through
 * addItems, which appends the same beans to items (everything loaded) and to the adapter's data
 * (what is shown). Filters 1 and 2 rebuild the shown data from items on a worker thread, while 0
 * and 4 reload from the device. Device and dialog results arrive as main-thread EventBus events
 * once registerEventBus has been called, and selected pictures download one after another through
 * MediaFileDownloader.pendingUrls.
 */
package com.cytefen.thinkride.ft.dvr.home.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.entity.DvrUseCache;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.DvrHomeActivity;
import com.cytefen.thinkride.ft.dvr.home.adapter.PictureAdapter;
import com.cytefen.thinkride.ft.dvr.home.bean.ListSelectTimeTreeBean;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoOneDayBean;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.util.DvrUtils;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DeleteImageEvent;
import unnamed.DownloadFinishedEvent;
import unnamed.MediaFileDownloader;
import unnamed.DownloadProgressEvent;
import unnamed.DvrDownloadManager;
import unnamed.DvrHelper;
import unnamed.DvrPictureSelectEvent;
import unnamed.DvrSearchDialog;
import unnamed.DvrUseCacheManager;
import unnamed.ExitEditModeEvent;
import unnamed.FileInfo;
import unnamed.FlagHolder;
import unnamed.IntBox;
import unnamed.NameHolder;
import unnamed.DvrImageDeleteEndEvent;
import unnamed.TabConfig;
import unnamed.TextHolder;
import unnamed.DvrSearchEvent;
import unnamed.TokenHolder;

/**
 * Header rows have type 1 and span the whole grid width; every other row is a picture.
 */
public class PictureFragment extends BaseFragment {

    public PictureAdapter adapter;
    public LinearLayoutManager linearManager;
    public GridLayoutManager gridManager;
    /**
     * True while the choose button has put the adapter into select mode; flipped only by the
     * choose/cancel click and cleared by resetChooseButton.
     */
    public boolean isEditing = false;
    /**
     * Selected picture rows, never headers. It stays null until the first selection or edit
     * toggle, and isAllDownloaded answers false while it is null.
     */
    public HashSet<VideoWrapperBean> selectedSet;
    public List<VideoOneDayBean> oneDayList = null;
    /**
     * toggleSelectAll writes this value to every row and then flips it, so the choose click resets
     * it to false first to make that call clear every row.
     */
    public boolean allSelected = false;
    /**
     * Date filter value: it is sent to requestRecordFile for filter 4, and the filter label splits
     * its first eight characters as 4+2+2 joined with slashes.
     */
    public String picDate;
    /**
     * Master list of every loaded row. It holds the same bean objects as the adapter data, so a
     * flag set through one list shows in the other.
     */
    public List<VideoWrapperBean> items = new ArrayList<>();
    /**
     * Active filter: 0 all, 1 downloaded, 2 not downloaded, 4 by date. Values 1, 2 and 4 turn off
     * scroll paging.
     */
    public int selectType = 0;
    public long lastLoadTime = 0L;
    /**
     * Passed on to the adapter and to the search dialog.
     */
    public boolean showMode;

    public LinearLayout menuLayout;
    public TextView downText;
    public ImageView typeImage;
    public TextView typeText;
    public QMUIRelativeLayout wifiConnectLayout;
    public QMUITopBarLayout topBar;
    public RecyclerView recyclerView;

    /**
     * The mode is stored before the view exists, so setupRecyclerView can pass it to the adapter
     * it creates.
     */
    public static PictureFragment newInstance(boolean isShowSearch) {
        PictureFragment fragment = new PictureFragment();
        fragment.setShowMode(isShowSearch);
        return fragment;
    }

    public void setShowMode(boolean showMode) {
        this.showMode = showMode;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dvr_picture;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void beforeInitView() {

    }

    /**
     * All four clickable views share this fragment as listener, and onClick sends them to
     * onViewClick by id.
     */
    @Override
    public void bindView(View view) {
        topBar = view.findViewById(R.id.topbar);
        menuLayout = view.findViewById(R.id.dvr_pic_menu);
        typeImage = view.findViewById(R.id.dvr_pic_type);
        typeText = view.findViewById(R.id.dvr_pic_type_tv);
        downText = view.findViewById(R.id.dvr_pic_down_tx);
        wifiConnectLayout = view.findViewById(R.id.dvr_connect_wifi_rl);
        recyclerView = view.findViewById(R.id.dvr_recyclerView);

        view.findViewById(R.id.dvr_connect_wifi).setOnClickListener(this);
        view.findViewById(R.id.dvr_pic_type_tv).setOnClickListener(this);
        view.findViewById(R.id.dvr_pic_type).setOnClickListener(this);
        view.findViewById(R.id.dvr_pic_down_tx).setOnClickListener(this);
    }

    /**
     * 初始化 RecyclerView
     */
    public final void setupRecyclerView() {
        // Empties the master list so that it starts in step with the new, empty adapter.
        items.clear();
        linearManager = new LinearLayoutManager(getActivity());
        // Two columns. The lookup below makes headers and the footer fill a whole row.
        gridManager = new GridLayoutManager(getActivity(), 2);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Guards against the lookup being asked for a size before the adapter field is
                // assigned.
                if (adapter == null) {
                    return 1;
                }
                // Positions past the data belong to the footer view.
                if (position >= adapter.getData().size()) //foot item 不在数据中
                    return 2;              //foot的spanSize

                // For data header, pic, pic, header, this yields spans 2, 1, 1, 2: a header row,
                // two pictures side by side, then another header row.
                return (adapter.getData().get(position).getType() == 1 ? 2 : 1);
            }
        });
        //1.adapter
        View nonDefaultTxt = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_dvr_foot, null);
        // Starts with an empty list; the inflated foot layout is handed to the adapter as its
        // footer view.
        adapter = new PictureAdapter(R.layout.layout_view_video, new ArrayList<>(), nonDefaultTxt,true, showMode);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_dvr_no_res, null));

        // The first layout follows the cached show-list flag: true gives the linear manager, false
        // the grid.
        DvrUseCache cache = DvrUseCacheManager.getInstance().getCache();
        adapter.setListMode(cache.getVideoShowList());
        recyclerView.setLayoutManager(cache.getVideoShowList() ? linearManager : gridManager);

        recyclerView.setAdapter(adapter);
        // The icon tracks the mode; toggleGridMode updates it the same way.
        typeImage.setImageResource(adapter.isListMode() ? R.drawable.dvr_grid_ico : R.drawable.dvr_grid);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Paging stops when the end footer is showing, when nothing is loaded, or when a
                // local (1, 2) or date (4) filter is active.
                if (adapter.isFooterShown())
                    return;

                if (adapter.getData().size() == 0) {
                    return;
                }

                if (selectType == 2 || selectType == 1)
                    return;
                if (selectType == 4) {
                    return;
                }

                int lastVisibleItem = 0;
                if (adapter.isListMode()) {
                    lastVisibleItem = linearManager.findLastVisibleItemPosition();
                } else {
                    lastVisibleItem = gridManager.findLastVisibleItemPosition();
                }
                // Loads the next page once the last data row is visible, using the last row's name
                // as the page token. With 20 rows, seeing position 19 sends the name at index 19.
                // requestList drops repeats while a fetch is running.
                if (lastVisibleItem >= adapter.getData().size() - 1) {
                    requestList(adapter.getData().get(adapter.getData().size() - 1).getName());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public void initView() {
        // The connect prompt covers the list while the host activity reports no device connection.
        if (getActivity() instanceof DvrHomeActivity) {
            setWifiLayoutVisible(!((DvrHomeActivity) getActivity()).isDeviceConnected());
        }
        // Setting even a null listener makes the overlay clickable, so touches on it are consumed
        // instead of reaching the list below.
        wifiConnectLayout.setOnClickListener(null);
        setupRecyclerView();
        // A null token means a full reload from the first page.
        requestList((String) null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Both helpers check registration first, so calling either one twice does no harm.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSelect(DvrPictureSelectEvent event) {
        int position = event.getPosition();
        if (position == -1) {
            return;
        }

        VideoWrapperBean item = adapter.getData().get(position);
        if (item == null)
            return;
        //1.修改布尔值
        item.setSelect(!item.isSelect());

        //2.保存点击的文件item
        if (selectedSet == null) {
            // Created on demand because a select event can arrive before the choose button has
            // ever been pressed.
            selectedSet = new HashSet<>();
        }

        //3.保存点击item
        if (item.getType() == 1) {
            //顶部 TIME_TITLE
            VideoToVideoWrapper.getInstance().setDefaultPicSelect(item.isSelect());
            //2).同一天的图片跟随标题选择
            for (int i = position + 1; i < adapter.getData().size(); i++) {
                //condition 不超过 header
                if (adapter.getData().get(i).getType() == 1) {
                    //next day
                    VideoToVideoWrapper.getInstance().setDefaultPicSelect(false);
                    // Another header ends this day's block. The default picture-select flag set
                    // for this header is cleared before stopping.
                    break;
                }
                //否则设置为被选择
                adapter.getData().get(i).setSelect(item.isSelect());
                // The header's new state is copied to each following picture, which is added to or
                // removed from selectedSet to match. Toggling on header H1 in [H1, P1, P2, H2, P3]
                // selects P1 and P2 only.
                if (item.isSelect()) {
                    if (!selectedSet.contains(adapter.getData().get(i))) {
                        selectedSet.add(adapter.getData().get(i));
                    }
                } else {
                    if (selectedSet.contains(adapter.getData().get(i)))
                        selectedSet.remove(adapter.getData().get(i));
                }
            }
        } else {
            // A single picture joins or leaves the set according to its new flag.
            if (item.isSelect()) {
                if (!selectedSet.contains(item)) {
                    selectedSet.add(item);
                }
            } else {
                if (selectedSet.contains(item)) {
                    selectedSet.remove(item);
                }
            }
        }

        // A full refresh, because a header toggle can change many rows at once.
        adapter.notifyDataSetChanged();
        boolean isHaveNotLoaded = false;
        //判断是否有未下载的已选图片
        if (selectedSet.size() != 0) {
            for (VideoWrapperBean itemBean : selectedSet) {
                if (!itemBean.isDownloaded()) {
                    isHaveNotLoaded = true;
                    break;
                }
            }
        } else {
            isHaveNotLoaded = false;
        }
        boolean isAllSelect = selectedSet.size() != 0;
        EventBus.getDefault().post(new TabConfig(5, isHaveNotLoaded, isAllSelect));
    }

    /**
     * 全选/取消全选
     */
    public void toggleSelectAll() {
        // selectedSet is left unchanged here; only the row flags and allSelected change.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(allSelected);
        }
        allSelected = !allSelected;
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void localImgDel(FileInfo fileInfo) {
        String fileName = fileInfo.getFileName();
        if (TextUtils.isEmpty(fileName)) return;
        List<VideoWrapperBean> data = adapter.getData();
        if (data == null) return;

        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getName(), fileName)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFinish(DeleteImageEvent event) {
        List<VideoWrapperBean> items = this.items;
        if (event.getType() == 1) {
            //需要判断上一个是title而且后面是title或者后面为null
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getName().equals(event.getName())) {
                    boolean needRemoveTitle = false;
                    // A header is dropped when it comes right before the picture and is followed
                    // by another header or the list end. In [H1, P1, H2, P2], deleting P1 leaves
                    // [H2, P2].
                    if (i > 0 && items.get(i - 1).getType() == 1) {
                        //仅剩一条
                        if (i + 1 == items.size() || items.get(i + 1).getType() == 1) {
                            needRemoveTitle = true;
                        }
                    }
                    // The picture goes first, so index i-1 still points at its header for the
                    // second removal.
                    items.remove(i);
                    if (needRemoveTitle) {
                        items.remove(i - 1);
                    }
                }
            }

            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getName().equals(event.getName())) {

                    boolean needRemoveTitle = false;
                    // Same header rule applied to the shown list. This loop stops after the first
                    // match.
                    if (i > 0 && adapter.getData().get(i - 1).getType() == 1) {
                        //仅剩一条
                        if (i + 1 == adapter.getData().size() || adapter.getData().get(i + 1).getType() == 1) {
                            needRemoveTitle = true;
                        }
                    }
                    adapter.getData().remove(i);

                    if (needRemoveTitle) {
                        adapter.getData().remove(i - 1);
                    }
                    // A full refresh, since one or two rows may have gone.
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            // Other delete types are only forwarded as DvrImageDeleteEndEvent.
            EventBus.getDefault().post(new DvrImageDeleteEndEvent(event.getName()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalPictureDeleted(TokenHolder event) {
        List<VideoWrapperBean> dataList = items;
        //timeline
        for (VideoWrapperBean wrapper : dataList) {
            if (wrapper == null) {
                continue;
            }
            LogWrapper.e("列表图片对比", wrapper.getName());
            if (event.getToken().equals(wrapper.getName())) {
                wrapper.setDownloaded(false);
                break;
            }
        }

        //latest
        for (VideoWrapperBean wrapper : adapter.getData()) {
            if (wrapper == null) {
                continue;
            }

            if (event.getToken().equals(wrapper.getName())) {
                wrapper.setDownloaded(false);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicDownload(NameHolder event) {
        if (!TextUtils.isEmpty(event.getName())) {
            Toasty.normal(getActivity(), event.getName(), Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeTreeReceived(ListSelectTimeTreeBean bean) {
        if (bean.getList_type() != 2)
            return;
        new DvrSearchDialog(getActivity(), 2, selectType, picDate, bean.getList(), showMode).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(TextHolder event) {
        if (TextUtils.isEmpty(event.getText())) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equals(event.getText())) {
                items.get(i).setDownloaded(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /* 已选图片中是否有未下载的 */
    public boolean isAllDownloaded() {
        if (selectedSet == null)
            return false;
        int downloadCount = 0;
        for (VideoWrapperBean item : selectedSet) {
            if (item.isDownloaded()) {
                downloadCount++;
            }
        }

        return downloadCount < selectedSet.size();
    }

    /**
     * Null-safe, because this can be called before bindView has found the layout.
     */
    public void setWifiLayoutVisible(boolean isVisible) {
        if (wifiConnectLayout != null)
            wifiConnectLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.dvr_connect_wifi) {
            // Confirming posts FlagHolder(true); cancelling only closes the dialog.
            ShowDialogUtil.showConnectWiFiDialog(getActivity(), new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagHolder(true));
                }
            }, new NormalDialog.OnCancelClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, getString(R.string.dvr_wifi_dialog_connect));
            return;
        }

        // The filter label asks the device for picture records, leaves edit mode and clears the
        // bottom-tab selection state.
        if (id == R.id.dvr_pic_type_tv) {//标题
            DvrHelper.getInstance().requestRecord((byte) 2);
            exitEditMode();
            EventBus.getDefault().post(new TabConfig(5, false, false));
            return;
        }

        if (id == R.id.dvr_pic_type) {//网格 - 列表
            toggleGridMode();
            return;
        }

        // The choose/cancel button flips select mode. Each press starts a fresh empty selection,
        // resets the tab state, clears every row flag through toggleSelectAll, and leaves
        // allSelected true afterwards.
        if (id == R.id.dvr_pic_down_tx) {//选择 / 取消
            if (adapter == null) return;
            allSelected = false;
            //1.reset all select
            selectedSet = new HashSet<>();
            EventBus.getDefault().post(new TabConfig(5, false, false));
            //2.handleFoot
            EventBus.getDefault().post(new TabConfig(2));
            if (!isEditing) {
                adapter.setSelectMode(true);
                downText.setText(getResources().getString(R.string.bottom_cancel));
            } else {
                adapter.setSelectMode(false);
                downText.setText(getResources().getString(R.string.choose));
            }
            // Flipped after the text is set, so the branch above reads the state from before the
            // click.
            isEditing = !isEditing;
            //3.reset all selected
            toggleSelectAll();
        }
    }

    /**
     * 触发导航栏的筛选类型选择事件
     *
     * @param timeControl .
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEvent(DvrSearchEvent timeControl) {
        //2.判断是否为图片列表触发的
        if (timeControl.getType() != 2) {
            // Search events from other list types end here.
            LogWrapper.e("时间选择", "筛选图片回调");
            return;
        }

        LogWrapper.e("时间选择", "筛选图片回调");
        // Only search type 2 changes the date; other events keep the previous picDate.
        if (timeControl.getSearchType() == 2) {
            //2.1判断图片的筛选文本
            LogWrapper.e("时间选择", "筛选图片回调");
            picDate = timeControl.getTime();
        }
        //2.2获取图片列表
        if (timeControl.getStatus() == 0) {
            typeText.setText(getString(R.string.dvr_home_all_pic));
        } else if (timeControl.getStatus() == 1) {
            typeText.setText(getString(R.string.dvr_downloaded) + getString(R.string.dvr_picture));
        } else if (timeControl.getStatus() == 2) {
            typeText.setText(getString(R.string.dvr_not_downloaded) + getString(R.string.dvr_picture));
        } else if (timeControl.getStatus() == 4) {
            // Needs picDate to hold at least eight characters, or substring throws; the label
            // takes characters 0-3, 4-5 and 6-7.
            String date = picDate.substring(0, 4) + "/" + picDate.substring(4, 6) + "/" + picDate.substring(6, 8);
            typeText.setText(date);
        }
        LogWrapper.e("时间选择", "筛选图片回调");
        // Runs after the label update; filters 0 and 4 clear and reload the list, 1 and 2 rebuild
        // it locally.
        filterByType(timeControl.getStatus());
        LogWrapper.e("时间选择", "筛选图片回调");
    }

    /**
     * 0 all
     * 1 downloaded
     * 2 not downloaded
     * 4 by date
     *
     * @param filterType
     */
    public final void filterByType(int filterType) {
        // Set first, so requestList and the scroll listener already see the new filter.
        selectType = filterType;
        //0 获取列表的筛选类型
        if (filterType == 2 || filterType == 1) {
            // Filters 1 and 2 work only on rows already loaded and never ask the device for more.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    List<VideoWrapperBean> filterList = new ArrayList<>();
                    //筛选下载

                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        VideoWrapperBean dataBean = items.get(i);
                        // A header replaces the previous entry when that entry is also a header,
                        // meaning nothing passed between them. Filter 2 on [H1, P1 downloaded, H2,
                        // P2 not] gives H1, then H2 replaces H1, then P2: [H2, P2].
                        if (dataBean.getType() == 1) {
                            filterList.add(dataBean);
                            if (filterList.size() > 1 && filterList.get(filterList.size() - 2).getType() == 1) {
                                filterList.remove(filterList.size() - 2);
                            }
                        } else {
                            if (2 == filterType && !dataBean.isDownloaded()) {
                                filterList.add(dataBean);
                            }
                            if (1 == filterType && dataBean.isDownloaded()) {
                                filterList.add(dataBean);
                            }
                        }
                    }
                    // Drops a trailing header with no pictures after it. Filter 1 on the same
                    // input builds [H1, P1, H2] and ends with [H1, P1].
                    if (filterList.size() > 0 && filterList.get(filterList.size() - 1).getType() == 1) {
                        filterList.remove(filterList.size() - 1);
                    }
                    //加载完成
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.getData().clear();
                            adapter.getData().addAll(filterList);
                            adapter.notifyDataSetChanged();
                            adapter.setFooterShown(true);
                        }
                    });
                }
            }).start();
            return;
        }
        //筛选全部
        if (filterType == 0) {
            requestList((String) null);
            return;
        }
        if (filterType == 4) {
            requestList((String) null);
        }
    }

    /**
     * Clears only the shown rows; items keeps its contents.
     */
    public void clearList() {
        if (adapter != null) {
            VideoToVideoWrapper.getInstance().resetVideoPicSize(false, true);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 列表 / 网格切换
     */
    public final void toggleGridMode() {
        // The new mode is !isListMode(), so it is saved to the cache before the adapter flag is
        // flipped.
        if (adapter == null) {
            return;
        }
        DvrUseCacheManager.getInstance().getCache().setPicShowList(!adapter.isListMode());
        DvrUseCacheManager.getInstance().updateVideoShow(!adapter.isListMode());
        adapter.setListMode(!adapter.isListMode());
        // Switches between the two managers made in setupRecyclerView, so setupRecyclerView must
        // have run first.
        recyclerView.setLayoutManager(adapter.isListMode() ? linearManager : gridManager);
        adapter.notifyDataSetChanged();
        typeImage.setImageResource(adapter.isListMode() ? R.drawable.dvr_grid_ico : R.drawable.dvr_grid);
    }

    /**
     * @param token :分页token，为空时重新加载
     */
    public void requestList(String token) {
        LogWrapper.e("请求列表", "执行到这里");
        // The host must be a DvrHomeActivity, because the cast is unchecked. Nothing is requested
        // while it reports no connection.
        if (!((DvrHomeActivity) getActivity()).isDeviceConnected()) {
            LogWrapper.e("请求列表", "Socket还未连接，返回");
            return;
        }

        //0.筛选不使用接口
        if (selectType == 2 || selectType == 1) {
            LogWrapper.e("请求列表", "执行到这里");
            return;
        }

        //1.正在请求中
        if (DvrDownloadManager.getInstance().isFetching()) {
            LogWrapper.e("请求列表", "执行到这里");
            return;
        }

        // An empty token resets items, the shown rows, the footer and the last picture date. This
        // runs before the footer check, so a reload is not blocked by an earlier end of list.
        if (TextUtils.isEmpty(token)) {
            LogWrapper.e("请求列表", "执行到这里");
            items.clear();
            adapter.setFooterShown(false);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            VideoToVideoWrapper.getInstance().setLastPicDate(null);
        }

        //2.图片已到底部
        if (adapter.isFooterShown()) {
            LogWrapper.e("请求列表", "执行到这里");
            return;
        }

        //3.进入请求
        DvrDownloadManager.getInstance().setFetching(true);
        if (selectType == 4) {
            DvrHelper.getInstance().requestRecordFile((byte) 2, picDate);
        } else if (selectType == 0) {
            DvrHelper.getInstance().requestImageList(token, 10, 2);
        }
    }

    public void addItems(List<VideoWrapperBean> data) {
        if (adapter == null) {
            return;
        }
        // Clears the fetching flag for every response, including empty ones, so the next request
        // is not blocked.
        DvrDownloadManager.getInstance().setFetching(false);
        // A null or empty page means the end: the footer is shown and paging stops.
        if (data == null || data.size() == 0) {
            LogWrapper.e("请求列表", "执行到这里");
            adapter.setFooterShown(true);
            return;
        }

        // The same beans go into both lists, so later flag changes on items show in the adapter.
        items.addAll(data);
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();

        // A date query comes back in one response, so paging ends after it.
        if (selectType == 4) {
            adapter.setFooterShown(true);
        }

        //2.记录已选中的图片
        for (VideoWrapperBean bean : data) {
            // Pictures that arrive already selected are added to selectedSet. Each one that is not
            // downloaded posts TabConfig(5, true, true).
            if (bean.getType() != 1 && bean.isSelect()) {
                if (selectedSet == null) {
                    selectedSet = new HashSet<>();
                }
                selectedSet.add(bean);
                if (!bean.isDownloaded()) {
                    EventBus.getDefault().post(new TabConfig(5, true, true));
                }
            }
        }
    }

    /**
     * Returns the choose button to its idle text and state.
     */
    public void resetChooseButton() {
        isEditing = false;
        downText.setText(getResources().getString(R.string.choose));
    }

    /**
     * 退出图片编辑模式
     */
    public void exitEditMode() {
        // Leaves isEditing and the button text as they are; resetChooseButton handles those.
        if (adapter != null) {
            adapter.setSelectMode(false);
        }
        EventBus.getDefault().post(new ExitEditModeEvent());
    }

    /**
     * Before setupRecyclerView has run, callers get a new empty list.
     */
    public List<VideoWrapperBean> getVideoList() {
        if (adapter != null) {
            return adapter.getData();
        }
        return new ArrayList<>();
    }

    /**
     * 删除图片弹出框
     */
    public void showDeleteDialog(){
        // On confirm, the selected names, filtered by DvrDownloadManager with type 0, are queued
        // with the first name as the current one. Both buttons leave edit mode.
        ShowDialogUtil.showDeleteDvrPicDialog(getContext(), new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is queued when no selection was ever made.
                if (selectedSet != null) {
                    List<String> urls = DvrDownloadManager.getInstance().filterNamesByType(selectedSet, 0);
                    if (urls.size() > 0)
                        //列表加入删除缓存
                        DvrDownloadManager.getInstance().updateQueue(urls, urls.get(0), 5);
                }
                exitEditMode();
            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View v) {
                //退出编辑删除框
                exitEditMode();
            }
        }, getActivity().getString(R.string.delete_picture_reminder_content));
    }

    /**
     * 编辑模式下载
     */
    public void downloadSelected(){
        // Selected names filtered with type 1 are added to the shared pendingUrls, so earlier
        // entries still waiting keep their place. The total counts the whole queue.
        List<String> urls = DvrDownloadManager.getInstance().filterNamesByType(selectedSet, 1);
        List<String> pendingList = MediaFileDownloader.getInstance().pendingUrls;
        pendingList.addAll(urls);
        final int pendingSize = pendingList.size();
        // With an empty queue the total is reset to 0 and no download starts.
        if (pendingSize == 0) {
            exitEditMode();
            DvrDownloadManager.getInstance().setTotal(0);
            return;
        }

        //2.获取第一个url
        String first = pendingList.get(0);
        DvrDownloadManager.getInstance().setTotal(pendingSize);
        String url = null;
        // The path comes from the shown row with that name. If none matches, the method returns
        // after leaving edit mode and starts nothing.
        for (VideoWrapperBean bean : adapter.getData()) {
            if (Objects.equals(bean.getName(), first)) {
                url = DvrUtils.getFilePath(bean.getName(), bean.isLock(), false);
                break;
            }
        }
        exitEditMode();
        if (TextUtils.isEmpty(url))
            return;
        // The callback keeps the shown data list so it can resolve the paths of later queued
        // names.
        PictureDownloadCallback callback = new PictureDownloadCallback(adapter.getData(),
                getContext(), new DownloadSuccessListener() {
            @Override
            public void onDownloaded(String name) {
                // Marks the master-list row as downloaded. Under the not-downloaded filter, the
                // row is also taken out of the shown data and a NameHolder is posted to refresh
                // the list.
                LogWrapper.e("下载图片成功", "从未下载列表中移除");
                LogWrapper.e("下载图片成功", "当前selectType：" + selectType);
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getName().equals(name)) {
                        items.get(i).setDownloaded(true);
                    }
                }
                if (selectType == 2) {
                    int pos = -1;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getName().equals(name)) {
                            pos = i;
                            break;
                        }
                    }
                    LogWrapper.e("下载图片成功", "pos：" + pos);

                    if (pos != -1) {
                        adapter.getData().remove(pos);
                        EventBus.getDefault().post(new NameHolder());
                    }
                }

            }
        });
        //3.加入下载缓存
        MediaFileDownloader.getInstance().downloadToCache(url, callback);
    }

    /**
     * Told the name of each picture that finishes downloading.
     */
    public interface DownloadSuccessListener {
        void onDownloaded(String name);
    }

    /**
     * Treats pendingUrls[0] as the file in flight. On success it reports that name, removes it and
     * starts the next queued name it can find in items, so [A, B] downloads A and then B with this
     * same callback.
     */
    public static class PictureDownloadCallback implements MediaFileDownloader.FileDownloadCallback {
        public List<VideoWrapperBean> items;
        public Context context;
        public DownloadSuccessListener successListener;

        public PictureDownloadCallback(List<VideoWrapperBean> items, Context context, DownloadSuccessListener listener) {
            this.items = items;
            this.context = context;
            successListener = listener;
        }

        @Override
        public void onDownloadSuccess(String msg) {
            // Moves the download manager's progress on by one.
            DvrDownloadManager.getInstance().advance();
            LogWrapper.i("注意", "下载成功");
            List<String> pendingList = MediaFileDownloader.getInstance().pendingUrls;
            if (successListener != null)
                successListener.onDownloaded(pendingList.get(0));

            EventBus.getDefault().post(new NameHolder());
            LogWrapper.e("下载成功", "移除完成");
            //从待下载列表中移除
            MediaFileDownloader.getInstance().pendingUrls.remove(0);

            String next = null;
            //1.在列表中查找下一个待下载的图片
            if (pendingList.size() > 0) {
                for (VideoWrapperBean bean : items) {
                    if (bean.getName().equals(pendingList.get(0))) {
                        //2.获取地址
                        next = DvrUtils.getFilePath(bean.getName(), bean.isLock(), false);
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(next))
                MediaFileDownloader.getInstance().downloadToCache(next, this);

            // When hasMore() is true, it posts the success toast text and the finished event, then
            // resets the progress counts.
            if (DvrDownloadManager.getInstance().hasMore()) {
                EventBus.getDefault().post(new NameHolder("下载成功"));

                EventBus.getDefault().post(new DownloadFinishedEvent());
                //reset count
                DvrDownloadManager.getInstance().resetProgress();
            }
        }

        @Override
        public void onDownloadFailed() {
            // Failure only posts an IntBox; the queue head stays and no next download starts.
            EventBus.getDefault().post(new IntBox());
            LogWrapper.i("注意", "下载失败");
        }

        @Override
        public void onDownloading(int progress) {
            // Progress is forwarded only while MediaFileDownloader reports an active download.
            if (!MediaFileDownloader.getInstance().isDownloading())
                return;

            LogWrapper.i("注意", progress + "%");

            // Progress is reported as a DownloadProgressEvent.
            EventBus.getDefault().post(new DownloadProgressEvent(progress, 0));
        }

        @Override
        public void onDownloadCanceled() {
            LogWrapper.e("注意", "下载已取消");
            // A cancel posts the same IntBox as a failure and also leaves the queue unchanged.
            EventBus.getDefault().post(new IntBox());
        }
    }

}

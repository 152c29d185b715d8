/*
 * Shows the video list of a connected DVR in a RecyclerView that switches between a linear list
 * and a two-column grid, where header rows (type 1) span the full width. Pages arrive through
 * appendVideos and are kept twice: videoList holds everything received since the last first-page
 * request, while the adapter data may be a filtered view (mode 2, undownloaded only). Scrolling to
 * the end asks DvrHelper for the next page, keyed by the last item's name. Selection mode collects
 * beans in selectedSet, and delete, unlock and download hand their names to DvrDownloadManager and
 * MediaFileDownloader. Results come back as EventBus events handled on the main thread, so the
 * fragment registers in initView and unregisters in onDestroy.
 */
package com.cytefen.thinkride.ft.dvr.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorrilin.data.entity.DvrUseCache;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.DvrHomeActivity;
import com.cytefen.thinkride.ft.dvr.home.adapter.VideoAdapter;
import com.cytefen.thinkride.ft.dvr.home.bean.ListSelectTimeTreeBean;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoOneDayBean;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.util.DvrUtils;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DebugLog;
import unnamed.DownloadFinishedEvent;
import unnamed.ExitEditModeEvent;
import unnamed.MediaFileDownloader;
import unnamed.DownloadProgressEvent;
import unnamed.DvrVideoUpdateEvent;
import unnamed.DvrDownloadManager;
import unnamed.DvrHelper;
import unnamed.DvrSearchDialog;
import unnamed.DvrUseCacheManager;
import unnamed.DvrVideoSelectEvent;
import unnamed.FlagHolder;
import unnamed.IntBox;
import unnamed.RefreshListEvent;
import unnamed.RefreshMenuEvent;
import unnamed.SelectCountEvent;
import unnamed.StringHolder;
import unnamed.TabConfig;
import unnamed.ThinkRideApp;
import unnamed.DvrSearchEvent;

public class VideoFragment extends BaseFragment {
    public QMUIRoundButton connectWifiButton;
    public TextView downText;
    public ImageView typeImage;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public TextView typeText;
    /**
     * True while selection mode is on after the choose/cancel button; handleClick flips it and
     * refreshMenu resets it to false.
     */
    public boolean editing = false;
    public List<VideoOneDayBean> oneDayList = null;
    public QMUIRelativeLayout connectWifiLayout;
    /**
     * In modes other than 2 its indices match the adapter data one for one, which onUpdataVideo
     * relies on when it writes state into both lists by the same position.
     */
    public List<VideoWrapperBean> videoList = new ArrayList<>();
    public QMUITopBarLayout topBar;
    public LinearLayout menuLayout;
    public TextView footerTitle;
    /**
     * The value toggleSelectAll writes into every item before flipping it. handleClick resets it
     * to false, so the toggle that follows clears all item flags.
     */
    public boolean selectAll = false;
    /**
     * Non-header beans currently selected. It is created lazily where needed and replaced with an
     * empty set each time selection mode is toggled.
     */
    public HashSet<VideoWrapperBean> selectedSet;
    public int selectType = 0;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    /**
     * Set by a DvrSearchEvent with search type 2. selectEvent slices it into parts of 4, 2 and 2
     * characters, and requestVideoList sends it for the timeline request.
     */
    public String selectedDate;
    /**
     * Number of delete requests still outstanding; onPageLoaded counts it down and acts only when
     * it reaches zero.
     */
    public int loadingCount;
    public boolean autoLoad = false;
    /**
     * Spread between the first and last visible positions, captured when a delete is confirmed;
     * onPageLoaded compares the remaining last index against it.
     */
    public int selectedSize;
    /**
     * Current list filter: 1 all videos, 2 undownloaded (filtered locally from videoList), 3
     * locked, 4 timeline for selectedDate.
     */
    public int videoChoose = 1;

    public static VideoFragment newInstance(boolean autoLoad) {
        VideoFragment fragment = new VideoFragment();
        fragment.setAutoLoad(autoLoad);
        return fragment;
    }

    @Override
    public void bindView(View contentView) {
        topBar = contentView.findViewById(R.id.topbar);
        menuLayout = contentView.findViewById(R.id.dvr_video_menu);
        connectWifiButton = contentView.findViewById(R.id.dvr_connect_wifi);
        typeImage = contentView.findViewById(R.id.dvr_video_type);
        typeText = contentView.findViewById(R.id.dvr_home_type_tv);
        downText = contentView.findViewById(R.id.dvr_video_down_tx);
        connectWifiLayout = contentView.findViewById(R.id.dvr_connect_wifi_rl);
        recyclerView = contentView.findViewById(R.id.dvr_recyclerView);
        // Each listener is the fragment itself, so every click goes through onClick to
        // handleClick, which branches on the view id.
        contentView.findViewById(R.id.dvr_home_type_tv).setOnClickListener(this);
        contentView.findViewById(R.id.dvr_connect_wifi).setOnClickListener(this);
        contentView.findViewById(R.id.dvr_video_type).setOnClickListener(this);
        contentView.findViewById(R.id.dvr_video_down_tx).setOnClickListener(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void afterSetPresenter() {
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (getActivity() instanceof DvrHomeActivity) {
            // The connect-WiFi prompt is shown only while the host activity reports no device
            // connection.
            setBottomVisible(!((DvrHomeActivity)getActivity()).isDeviceConnected());
        }
        connectWifiLayout.setOnClickListener(null);
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        initRecyclerView();
        // Both flags are cleared so a request left in flight earlier cannot block the first
        // request below; requestVideoList returns early while isRequestVideo is true.
        DvrDownloadManager.getInstance().setRequestVideo(false);
        DvrDownloadManager.getInstance().setFetching(false);
        videoList.clear();
        // A null name makes requestVideoList treat this as the first page and reset both lists.
        requestVideoList(null); //从设备请求
    }

    public final void initRecyclerView() {
        videoList.clear();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Header rows (type 1) and the footer take both grid columns; videos take one. The footer
        // sits right after the data, so position equal to the data size is the footer: with 5
        // items, position 5 gets span 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Guards the window before the adapter is built a few lines below.
                if (adapter == null) {
                    return 1;
                }
                if(adapter.getData() != null && adapter.getData().size() ==  position) {
                    return 2;
                }
                return adapter.getData().get(position).getType() == 1 ? 2 : 1;
            }
        });
        // The footer's title shows the loading text that requestVideoList sets before each
        // request.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_dvr_foot, null);
        footerTitle = view.findViewById(R.id.tv_foot_title);
        adapter = new VideoAdapter(R.layout.layout_view_video, new ArrayList<VideoWrapperBean>(), view, true);
        adapter.addFooterView(view);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_dvr_no_res,null));
        DvrUseCache dvrUseCache = DvrUseCacheManager.getInstance().getCache();
        // List or grid mode is restored from the cached user setting, and the matching layout
        // manager is installed next.
        adapter.setListMode(dvrUseCache.getVideoShowList());
        recyclerView.setLayoutManager(dvrUseCache.getVideoShowList() ? linearLayoutManager :gridLayoutManager );
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No more pages are fetched once the footer is shown, because appendVideos shows
                // it after an empty page, or in mode 4 after its single response.
                if (adapter.isFooterShown()) {
                    return;
                }
                if (adapter.getData().size() == 0) {
                    return;
                }
                // Mode 2 is built only from videoList in memory, so there is nothing to page.
                if (videoChoose == 2) { //未下载视频列表不加载更多
                    return;
                }
                if (videoChoose == 4) { //时间轴列表不加载更多
                    return;
                }
                // When the last visible position reaches the last data item, the next page is
                // requested after that item's name. With 10 items, seeing position 9 asks for
                // items after item 9. The in-flight flag in requestVideoList drops repeats while
                // the scroll state keeps changing.
                int position = adapter.isListMode() ? linearLayoutManager.findLastVisibleItemPosition() : gridLayoutManager.findLastVisibleItemPosition();
                if(position >= adapter.getData().size() - 1) {
                    requestVideoList(adapter.getData().get(adapter.getData().size() - 1).getName());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The icon is picked from the adapter's current mode; toggleGridMode updates it the same
        // way.
        typeImage.setImageResource(adapter.isListMode() ? R.drawable.dvr_grid_ico : R.drawable.dvr_grid);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dvr_video;
    }

    /**
     * 退出视频编辑模式
     */
    public void exitEditMode() {
        // The adapter may not exist yet if the view was never set up.
        if (adapter != null) {
            adapter.setSelectMode(false);
        }
        // Other screens listen for ExitEditModeEvent to leave their own edit state.
        EventBus.getDefault().post(new ExitEditModeEvent());
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    /**
     * <pre>
     *     desc  : 点击删除列表里的某些视频
     * </pre>
     */
    public void deleteSelected() {
        // A null or empty selection, or any locked item in it, shows the cannot-delete dialog
        // instead of asking for confirmation.
        if (!canDeleteSelected()) {
            showCantDeleteDialog();
            return;
        }
        ShowDialogUtil.showDeleteVideoDialog(getContext(), new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedSet != null) {
                    // Names are filtered from the selection with type code 0, and the count
                    // becomes loadingCount so onPageLoaded can tell when the last delete has
                    // finished.
                    List<String> names = DvrDownloadManager.getInstance().filterNamesByType(selectedSet, 0);
                    loadingCount = names.size();
                    if (names.size() > 0) {
                        showLoading("");
                        // The whole name list goes to the queue along with its first entry and
                        // code 3; nothing is queued and no loading is shown when the filter
                        // returns no names.
                        DvrDownloadManager.getInstance().updateQueue(names, names.get(0), 3);
                    }
                    // Both layouts measure the same spread of visible positions; for example,
                    // first 3 and last 9 give selectedSize 6.
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        //获取最后一个可见view的位置
                        int lastItemPosition = llm.findLastVisibleItemPosition();
                        //获取第一个可见view的位置
                        int firstItemPosition = llm.findFirstVisibleItemPosition();
                        selectedSize = lastItemPosition - firstItemPosition;
                    } else if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager llm = (GridLayoutManager) layoutManager;
                        //获取最后一个可见view的位置
                        int lastItemPosition = llm.findLastVisibleItemPosition();
                        //获取第一个可见view的位置
                        int firstItemPosition =llm.findFirstVisibleItemPosition();
                        selectedSize = lastItemPosition - firstItemPosition;
                    }
                }
                // Selection mode ends and menus refresh whether or not anything was queued.
                refreshMenuFooter();
            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, getActivity().getString(R.string.delete_video_reminder_content_tachograph));
    }

    /**
     * <pre>
     *     desc  : 判断是否能删除
     * </pre>
     */
    public final boolean canDeleteSelected() {
        // Deletion needs a non-empty selection with no locked bean; the first locked bean ends the
        // scan.
        if (selectedSet == null || selectedSet.size() == 0) {
            return false;
        }
        Iterator<VideoWrapperBean> iterator = selectedSet.iterator();
        while (iterator.hasNext()) {
            VideoWrapperBean bean = iterator.next();
            if (bean.isLock()) {
                return false;
            }
        }
        return true;
    }

    /**
     * <pre>
     *     desc  : 显示被锁定视频不能删除的警告dialog
     * </pre>
     */
    public final void showCantDeleteDialog() {
        // The confirm listener is empty; the dialog only informs.
        ShowDialogUtil.showCantDelDialog(getActivity(), new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, getString(R.string.cant_delete_content));
    }

    /**
     * <pre>
     *     desc  : 下载
     * </pre>
     */
    public void downloadVideos() {
        // Downloads run one at a time: the selected names are appended to the downloader's shared
        // pendingUrls list, the head entry is started here, and VideoDownloadCallback starts each
        // next one after a success.
        LogWrapper.e(TAG, "downVideoMovies ---->>> " + selectedSet);
        if (selectedSet != null) {
            LogWrapper.e(TAG, "downVideoMovies ---->>> " + selectedSet.size());
            // Type code 1 picks which selected names are downloaded.
            List<String> names = DvrDownloadManager.getInstance().filterNamesByType(selectedSet, 1);
            List<String> existUrls = MediaFileDownloader.getInstance().pendingUrls;
            // pendingUrls is the downloader's own list, not a copy taken here, so the names
            // appended now stay queued for the callback.
            existUrls.addAll(names);

            // Pending names with no matching bean in the adapter data are removed, and the loop
            // stops after starting one download or when the list is empty.
            while (existUrls.size() > 0) {
                String url = null;
                String md5Path = null;
                // The total is reset to the current pending count on each pass.
                DvrDownloadManager.getInstance().setTotal(existUrls.size());
                for (VideoWrapperBean bean : adapter.getData()) {
                    if (bean.getName().equals(existUrls.get(0))) {
                        url = DvrUtils.getFilePath(bean.getName(), bean.isLock(), true);
                        // The record path swaps the extension, for example clip.mp4 becomes
                        // clip.png.
                        md5Path = url.replace(".mp4", ".png");
                        break;
                    }
                }
                if (url == null) {
                    //列表中没有该视频，跳过
                    existUrls.remove(0);
                    continue;
                }
                if (!TextUtils.isEmpty(url)) {
                    DvrDownloadManager.getInstance().saveDownloadRecord(existUrls.get(0), "MD5", md5Path);
                    LogWrapper.e(TAG, "download---->>>" + android.os.Process.myPid() + url);
                    DebugLog.log("下载视频::" + url);
                    // The callback keeps the list returned by getData() so later names can be
                    // resolved to file paths.
                    MediaFileDownloader.getInstance().downloadToCache(url, new VideoDownloadCallback(adapter.getData()));
                }
                break;
            }
        }
        // Selection mode ends and menus refresh even when nothing was started.
        refreshMenuFooter();
    }

    /**
     * <pre>
     *     desc  : 显示解锁dialog
     * </pre>
     */
    public void showUnlockDialog() {
        // On confirm, names with type code 3 are taken from the selection, a SelectCountEvent with
        // 100 and the count is posted, and the queue is given the names with code 2.
        ShowDialogUtil.showUnlockVideoDialog(getContext(), new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedSet != null) {
                    List<String> names = DvrDownloadManager.getInstance().filterNamesByType(selectedSet, 3);
                    if (names.size() > 0) {
                        EventBus.getDefault().post(new SelectCountEvent(100, names.size()));
                        DvrDownloadManager.getInstance().updateQueue(names, names.get(0), 2);
                    }
                }
                refreshMenuFooter();
            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, getActivity().getString(R.string.unlock_video_content));
    }

    /**
     * Only the flag and the button label are reset; the adapter's select mode is left as it is.
     */
    public void refreshMenu() {
        editing = false;
        downText.setText(getResources().getString(R.string.choose));
    }

    /**
     * <pre>
     *     desc  : 全选或取消全选
     * </pre>
     */
    public void toggleSelectAll() {
        // Every row, headers included, gets the current selectAll value, and the flag is then
        // flipped. selectedSet is left untouched, so callers must keep it consistent.
        for (int index = 0; index < adapter.getData().size(); index++) {
            for (int index2 = 0; index2 < adapter.getData().size(); index2++) {
                adapter.getData().get(index2).setSelect(selectAll);
            }
        }
        selectAll = !selectAll;
        adapter.notifyDataSetChanged();
    }

    /**
     * <pre>
     *     desc  : 按钮的点击事件
     * </pre>
     */
    public void handleClick(View v) {
        int id = v.getId();
        // On confirm, response code 8 goes to the device and a FlagHolder(true) is posted for
        // other subscribers.
        if (id == R.id.dvr_connect_wifi) {  //点击提示连接wifi
            ShowDialogUtil.showConnectWiFiDialog(getActivity(), new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View view) {
                    DvrHelper.getInstance().sendResponseCode(8);
                    FlagHolder holder = new FlagHolder(true);
                    EventBus.getDefault().post(holder);

                }
            }, new NormalDialog.OnCancelClickListener() {

                @Override
                public void onClick(View view) {

                }
            }, getString(R.string.dvr_wifi_dialog_connect));

        } else if (id == R.id.dvr_home_type_tv) {//点击选择类型
            // The record request with byte 1 is sent before the in-flight check, so it goes out
            // even when only the toast follows.
            DvrHelper.getInstance().requestRecord((byte) 1);
            // While a list request is pending, only a toast is shown; otherwise selection ends and
            // TabConfig(4, false, false, false) resets the bottom menu.
            if (DvrDownloadManager.getInstance().isRequestVideo()) {
                Toasty.show(getActivity(), R.string.waiting_for_list_request_end);
            } else {
                refreshMenuFooter();
                EventBus.getDefault().post(new TabConfig(4, false, false, false));
            }

        } else if (id == R.id.dvr_video_type) {//点击显示 列表/网格
            toggleGridMode();
        } else if (id == R.id.dvr_video_down_tx) {//点击 选择/取消
            if (adapter == null) {
                return;
            }
            // Entering or leaving selection always starts from an empty set and a cleared menu.
            // The toggleSelectAll below runs with selectAll false, so it clears every item flag
            // and leaves selectAll true.
            selectAll = false;
            selectedSet = new HashSet<>();
            EventBus.getDefault().post(new TabConfig(4, false, false, false));
            EventBus.getDefault().post(new TabConfig(1));
            if (!editing) {
                adapter.setSelectMode(true);
                downText.setText(getResources().getString(R.string.bottom_cancel));
            } else {
                adapter.setSelectMode(false);
                downText.setText(getResources().getString(R.string.choose));
            }
            editing = !editing;
            toggleSelectAll();
        }
    }

    /**
     * <pre>
     *     desc  :是否显示底部连接wifi的布局
     * </pre>
     */
    public void setBottomVisible(boolean visible) {
        // Visible means no device connection: hiding the prompt clears the cached keys, and
        // showing it hides any loading dialog.
        if (connectWifiLayout != null) {
            connectWifiLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (!visible) {
            DvrUseCacheManager.clearKeys();
        }
        if (visible) {
            hideLoading();
        }
    }

    /**
     * <pre>
     *     desc  :退出选择模式并通知刷新菜单
     * </pre>
     */
    public void refreshMenuFooter() {
        // Used after delete, unlock, download and type clicks to leave selection mode and tell
        // menus to redraw.
        if (adapter != null) {
            adapter.setSelectMode(false);
        }
        EventBus.getDefault().post(new RefreshMenuEvent());
    }

    /**
     * <pre>
     *     desc  : 刷新选中的状态
     * </pre>
     */
    public final void updateSelectionState() {
        // Posts TabConfig(4, any selected bean not downloaded, any selected bean locked, selection
        // not empty). The scan stops once both flags are found. For example, a locked downloaded
        // bean plus an unlocked undownloaded one gives (4, true, true, true).
        if (selectedSet == null) {
            selectedSet = new HashSet<>();
        }
        int downloadedAmount = 0;
        boolean hasLock = false;
        if(selectedSet.size() != 0) {
            Iterator<VideoWrapperBean> iterator = selectedSet.iterator();
            while (iterator.hasNext()) {
                VideoWrapperBean bean = iterator.next();
                if (bean.isLock()) {
                    hasLock = true;
                }
                if (!bean.isDownloaded()) {
                    downloadedAmount++;
                }
                if (downloadedAmount > 0 && hasLock) {
                    break;
                }
            }
        }
        LogWrapper.e(" 一条选择数据 ", selectedSet.toString());
        EventBus.getDefault().post(
                new TabConfig(
                        4,
                        downloadedAmount > 0,
                        hasLock,
                        selectedSet.size() == 0 ? false : true
                )
        );
    }

    /**
     * <pre>
     *     desc  : 获取列表项的数量
     * </pre>
     */
    public int getItemCount() {
        // Returns -1 before the adapter exists, so callers can tell it apart from an empty list
        // (0).
        if (adapter == null) {
            return -1;
        }
        return adapter.getData().size();
    }

    /**
     * <pre>
     *     desc  :判断是否有选定的要下载的项
     * </pre>
     */
    public boolean hasDownloadedItems() {
        // True when at least one selected bean is not yet downloaded: 3 selected with 2 downloaded
        // gives 2 < 3, true. An empty set gives 0 < 0, false.
        if (selectedSet == null) {
            return false;
        }
        int downloadedCount = 0;
        Iterator<VideoWrapperBean> iterator = selectedSet.iterator();
        while (iterator.hasNext()) {
            VideoWrapperBean videoWrapper = iterator.next();
            if (videoWrapper.isDownloaded()) {
                downloadedCount++;
            }
        }
        return downloadedCount < selectedSet.size();
    }

    /**
     * <pre>
     *     desc  :清空adapter
     * </pre>
     */
    public void clearList() {
        // Clears the adapter data and videoList together so their indices stay aligned.
        if (adapter == null) {
            return;
        }
        adapter.getData().clear();
        videoList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes itself again to downloadToCache for the next pending name, so one instance drives the
     * whole queue in order, resolving names against the list given at construction.
     */
    public static class VideoDownloadCallback implements MediaFileDownloader.FileDownloadCallback {
        public List<VideoWrapperBean> videos;

        public VideoDownloadCallback(List<VideoWrapperBean> videos ) {
            this.videos = videos;
        }

        @Override
        public void onDownloadSuccess(String url) {
            // Both counts are read before advance() below, so the equality check sees the progress
            // as it stood before this file was counted.
            int files = DvrDownloadManager.getInstance().getTotal();  //总文件数
            int nowFiles = DvrDownloadManager.getInstance().getCurrent(); //目前完成的文件数

            // Keeps only the last path segment for the toast; a path ending in /clip.mp4 shows
            // clip.mp4.
            String[] ns = url.split(File.separator);
            int len = ns.length;
            if (len > 0) {
                url = ns[len - 1];
            }
            StringHolder holder = new StringHolder(url+"下载完成");
            // StringHolder events are shown as toasts by msg on the main thread.
            EventBus.getDefault().post(holder);
            if(files == nowFiles) {
                // The final message is posted from a background thread after a 1.5-second pause,
                // so it follows the last per-file toast.
                new Thread(()-> {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    StringHolder holder2 = new StringHolder(ThinkRideApp.getApplication().getString(R.string.download_complete_local));
                    EventBus.getDefault().post(holder2);
                }).start();
            }
            DvrDownloadManager.getInstance().advance();
            LogWrapper.i("注意", "下载成功");
            List<String> existUrls = MediaFileDownloader.getInstance().pendingUrls;

            // The head of pendingUrls is the file that just finished; existUrls is the same list
            // object, so removing here also shortens existUrls.
            DvrDownloadManager.getInstance().markDownloadComplete(existUrls.get(0));
            MediaFileDownloader.getInstance().pendingUrls.remove(0);
            // Same walk as in downloadVideos: skip names not in the list, start the first one
            // found, then stop.
            while (existUrls.size() > 0) {
                String url2 = null;
                String md5Path = null;
                for (VideoWrapperBean bean : videos) {
                    if (bean.getName().equals(existUrls.get(0))) {
                        url2 = DvrUtils.getFilePath(bean.getName(), bean.isLock(), true);
                        md5Path = url2.replace(".mp4", ".png");
                        break;
                    }
                }
                if (url2 == null) {
                    //列表中没有该视频，跳过
                    existUrls.remove(0);
                    continue;
                }
                if (!TextUtils.isEmpty(url2)) {

                    DvrDownloadManager.getInstance().saveDownloadRecord(existUrls.get(0), "MD5", md5Path);
                    MediaFileDownloader.getInstance().downloadToCache(url2, this);
                }
                break;
            }
            // When hasMore() reports true, a DownloadFinishedEvent is posted and the progress
            // counters are reset.
            if (DvrDownloadManager.getInstance().hasMore()) {
                EventBus.getDefault().post(new DownloadFinishedEvent());
                DvrDownloadManager.getInstance().resetProgress();
            }
        }

        @Override
        public void onDownloading(int progress) {
            // Progress that arrives while MediaFileDownloader is not downloading is dropped.
            if (!MediaFileDownloader.getInstance().isDownloading()) {
                return;
            }
            LogWrapper.i("注意", progress+"%");
            // Status 0 marks this as download progress, the same value onUpdataVideo re-posts.
            EventBus.getDefault().post(new DownloadProgressEvent(progress, 0));
        }

        @Override
        public void onDownloadFailed() {
            LogWrapper.i("注意",  "下载失败");
            // Failure and cancel post the same IntBox event and do not advance or trim
            // pendingUrls.
            EventBus.getDefault().post(new IntBox());
        }

        @Override
        public void onDownloadCanceled() {
            LogWrapper.e("注意",  "下载已取消");
            EventBus.getDefault().post(new IntBox());
        }
    }

    /**
     * <pre>
     *     desc  : 返回时把对应的视频标记为未锁定
     * </pre>
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned name clears the lock on the first bean with that name; an empty name, an
        // empty list or no match changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String videoName = data.getStringExtra("bundle_key_video_name");
            if (TextUtils.isEmpty(videoName)) {
                return;
            }
            if (adapter == null || adapter.getData().size() == 0) {
                return;
            }
            int size = adapter.getData().size();
            for (int index = 0; index < size; index++) {
                VideoWrapperBean bean = adapter.getData().get(index);
                if (TextUtils.equals(bean.getName(), videoName)) {
                    bean.setLock(false);
                    adapter.notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    /**
     * <pre>
     *     desc  : 消息的弹窗
     * </pre>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msg(StringHolder holder) {
        Toasty.show(getActivity(), holder.getText());
    }

    /**
     * <pre>
     *     desc  : 更新解锁、删除、下载的结果
     * </pre>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataVideo(DvrVideoUpdateEvent event) {
        // The event is matched to the first row with the same name; names not in the adapter data
        // are ignored.
        int size = adapter.getData().size();
        LogWrapper.e("解锁完成", "当前sevent.getName() = " + event.getVideoName());
        int pos = -1;
        for (int i = 0; i < size; i++) {
            LogWrapper.e("解锁完成", "当前videoAdapter.getData().get(i).getName() = " + adapter.getData().get(i).getName());
            if (adapter.getData().get(i).getName().equals(event.getVideoName())) {
                pos = i;
                break;
            }
        }
        if (pos == -1) {
            LogWrapper.e("解锁完成", "当前pos=" + pos);
            return;
        }
        // For a cancelled event, isResumed decides whether the bean is unlocked; otherwise only a
        // failure is logged.
        if (event.isCancelled()) {
            LogWrapper.e("解锁完成", "当前selectType：" + selectType);
            if (event.isResumed()) {
                LogWrapper.e("解锁完成", "当前videoChoose：" + videoChoose);
                adapter.getData().get(pos).setLock(false);
                adapter.notifyItemChanged(pos);
                LogWrapper.e("解锁结果", "成功,videoName is " + event.getVideoName());
            } else {
                LogWrapper.e("解锁结果", "失败,videoName is " + event.getVideoName());
            }
        } else {
            // Status -5 removes the video. listPos is found before removal because in mode 2 the
            // adapter holds a filtered subset and its positions differ from videoList.
            if(event.getStatus() == -5) {
                int listPos = videoChoose == 2 ? videoList.indexOf(adapter.getData().get(pos)) : pos;
                adapter.getData().remove(pos);
                // In every mode except 2, listPos equals pos.
                videoList.remove(listPos);
                // A header left with no videos under it is removed. For [H1, v1, H2, v2], removing
                // v1 at 1 leaves H1 followed by H2, so H1 at pos - 1 goes.
                if (pos > 0 && (adapter.getData().get(pos - 1).getType() == 1
                        && (adapter.getData().size() == pos || adapter.getData().get(pos).getType() == 1))) {
                    adapter.remove(pos - 1);
                }
                // The same empty-header check is applied to videoList at its own index.
                if (listPos > 0 && (videoList.get(listPos - 1).getType() == 1
                        && (videoList.size() == listPos || videoList.get(listPos).getType() == 1))) {
                    videoList.remove(listPos - 1);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // 更新状态和进度
            int status = event.getStatus() == -4 ? -1 : event.getStatus();
            adapter.getData().get(pos).setState(status);
            adapter.getData().get(pos).setProcess(event.getProcess());
            int listPos = videoChoose == 2 ? videoList.indexOf(adapter.getData().get(pos)) : pos;
            videoList.get(listPos).setState(status);
            videoList.get(listPos).setProcess(event.getProcess());
            // 下载完成
            if (event.getStatus() == -2) {
                LogWrapper.e("下载完成", "当前selectType：" + selectType);
                // In mode 2 a finished video no longer belongs in the undownloaded view and is
                // removed with the same empty-header cleanup; videoList keeps it. Other modes only
                // mark it downloaded.
                if (videoChoose == 2) {
                    adapter.getData().remove(pos);
                    if (pos > 0 && (adapter.getData().get(pos - 1).getType() == 1
                            && (adapter.getData().size() == pos || adapter.getData().get(pos).getType() == 1))) {
                        adapter.remove(pos - 1);
                    }
                } else {
                    adapter.getData().get(pos).setDownloaded(true);
                }
                adapter.notifyDataSetChanged();
            } else if (event.getStatus() == 0) {
                // Status 0 is forwarded as a DownloadProgressEvent for progress displays.
                EventBus.getDefault().post(new DownloadProgressEvent(event.getProcess(), event.getStatus()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeTreeReceived(ListSelectTimeTreeBean event) {
        // Only list type 1 opens the search dialog, seeded with the current mode, the date and the
        // received tree.
        if(event.getList_type() != 1) {
            return;
        }
        new DvrSearchDialog(getActivity(), 1, videoChoose, selectedDate, event.getList(), autoLoad).show();
    }

    /**
     * <pre>
     *     desc  : 点击选中或取消选中某一项
     * </pre>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSelect(DvrVideoSelectEvent event) {
        int position = event.getPosition();
        // Position -1 means no row and is ignored.
        if(position == -1) {
            return;
        }
        VideoWrapperBean videoTmp = adapter.getData().get(position);
        LogWrapper.e(TAG, "bean --->>> " + videoTmp);
        if (videoTmp == null) {
            return;
        }
        if (selectedSet == null) {
            selectedSet = new HashSet<>();
        }
        videoTmp.setSelect(!videoTmp.isSelect());
        // A video toggles itself in selectedSet. Its header is then selected only if every video
        // between the two headers is selected. The upward walk ANDs the videos above and sets the
        // header, and the downward walk ANDs the rest.
        if (videoTmp.getType() != 1) {
            if(videoTmp.isSelect()) {
                if (!selectedSet.contains(videoTmp)) {
                    selectedSet.add(videoTmp);
                }
            } else {
                if(selectedSet.contains(videoTmp)) {
                    selectedSet.remove(videoTmp);
                }
            }
            boolean parentSelectType = videoTmp.isSelect(); //同一标题下的视频全部选中时标题才选中
            //判断往上的视频
            int index = 0;  //父标题的索引
            // Example: [H, v1 selected, v2 tapped on, v3 off]. Going up, v1 keeps true and H is
            // set true; going down, v3 makes it false, and H is set false.
            for (int i = position - 1; i >= 0; i--) {
                VideoWrapperBean bean = adapter.getData().get(i);
                if(bean.getType() == 1) {
                    index = i;
                    bean.setSelect(parentSelectType);
                    break;
                }
                parentSelectType = parentSelectType && bean.isSelect();
            }

            if (parentSelectType) {
                for (int i = position + 1; i < adapter.getData().size(); i++) {
                    VideoWrapperBean bean = adapter.getData().get(i);
                    if(bean.getType() == 1) {
                        break;
                    }
                    parentSelectType = parentSelectType && adapter.getData().get(i).isSelect();  //判断下面的视频是不是全选中
                    if (!parentSelectType) {
                        break;
                    }
                }
                adapter.getData().get(index).setSelect(parentSelectType);
            }
        } else {
            // Tapping a header copies its new state to every video until the next header and adds
            // or removes each in selectedSet. The wrapper default is set to false when another
            // header is reached, so it keeps the header's state only when the section runs to the
            // end.
            VideoToVideoWrapper.getInstance().setDefaultVideoSelect(videoTmp.isSelect());
            for (int i = position + 1; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getType() == 1) {
                    VideoToVideoWrapper.getInstance().setDefaultVideoSelect(false);
                    break;
                }
                adapter.getData().get(i).setSelect(videoTmp.isSelect());
                if (videoTmp.isSelect()) {
                    if (!selectedSet.contains(adapter.getData().get(i))) {
                        selectedSet.add(adapter.getData().get(i));
                    }
                } else {
                    if (selectedSet.contains(adapter.getData().get(i))) {
                        selectedSet.remove(adapter.getData().get(i));
                    }
                }
            }
        }
        // After the flags change, the menu state is rebuilt from selectedSet.
        adapter.notifyDataSetChanged();
        updateSelectionState();
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEvent(DvrSearchEvent event) {
        // Only search type 1 is handled here. Search type 2 stores the date first, since status 4
        // formats it.
        if(event.getType() != 1) {
            return;
        }
        if (event.getSearchType() == 2) {
            selectedDate = event.getTime();
        }
        if(event.getStatus() == 1) { //全部
            typeText.setText(getString(R.string.dvr_home_all_video));
        } else if(event.getStatus() == 2) { //未下载
            typeText.setText(getString(R.string.dvr_not_downloaded)+getString(R.string.dvr_video));
        } else if(event.getStatus() == 3) { //锁定
            typeText.setText(getString(R.string.locked_video));
        } else if(event.getStatus() == 4) { // 日历
            // selectedDate must hold at least eight characters here, or substring throws;
            // characters 0–3, 4–5 and 6–7 are joined with slashes.
            String str1 =  selectedDate.substring(0,4);
            String str2 =  selectedDate.substring(4,6);
            String str3 =  selectedDate.substring(6,8);
            String dateStr = str1+"/"+str2+"/"+str3;
            typeText.setText(dateStr);
        }

        switchVideoType(event.getStatus());
    }

    public final void switchVideoType(int selectType) {
        // Mode 2 is built on a background thread from videoList with no device request. A header
        // is kept only if an undownloaded video follows it: [H1, downloaded d1, H2, u1] gives [H2,
        // u1].
        videoChoose = selectType;
        if (selectType == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<VideoWrapperBean> mVideoTmp = new ArrayList<>();
                    for (int index = 0; index < videoList.size(); index++) {
                        VideoWrapperBean bean = videoList.get(index);
                        if (bean.getType() == 1) {
                            mVideoTmp.add(bean);
                            // When two headers end up adjacent, the earlier one has no
                            // undownloaded videos and is dropped. A header left at the end is
                            // dropped after the loop.
                            if (mVideoTmp.size() > 1 && mVideoTmp.get(mVideoTmp.size() - 2).getType() == 1) {
                                mVideoTmp.remove(mVideoTmp.size() - 2);
                            }
                        } else if (!bean.isDownloaded()) {
                            mVideoTmp.add(bean);
                        }
                    }
                    if (mVideoTmp.size() > 0 && mVideoTmp.get(mVideoTmp.size() - 1).getType() == 1) {
                        mVideoTmp.remove(mVideoTmp.size() - 1);
                    }
                    // If the fragment has been detached by the time filtering ends, the result is
                    // dropped.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter is touched only while the activity is still alive. The
                            // footer is shown so the list is treated as complete.
                            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                adapter.getData().clear();
                                adapter.getData().addAll(mVideoTmp);
                                adapter.notifyDataSetChanged();
                                adapter.setFooterShown(true);
                            }
                        }
                    });
                }
            }).start();
        } else if (selectType == 1) { // 全部
            // Modes 1, 3 and 4 reload from the first page; requestVideoList picks the request by
            // videoChoose.
            requestVideoList(null);
        } else if (selectType == 3) { // 锁定
            requestVideoList(null);
        } else if (selectType == 4) { //日历
            requestVideoList(null);
        }
    }

    /**
     * 解锁多个视频
     * @param names
     */
    public void unlockVideos(List<String> names) {
        // Each locked bean whose name is in the list is unlocked. Matched names are removed from
        // the caller's list, so one name unlocks at most one bean, and the caller sees the list
        // shrink.
        if (adapter == null || adapter.getData().size() == 0) {
            return;
        }
        int size = adapter.getData().size();
        for (int index = 0; index < size; index++) {
            VideoWrapperBean bean = adapter.getData().get(index);
            int listSize = names.size();
            for (int index2 = 0; index2 < listSize; index2++) {
                if (bean.isLock() && TextUtils.equals(bean.getName(), names.get(index2))) {
                    bean.setLock(false);
                    adapter.notifyItemChanged(index);
                    names.remove(index2);
                    break;
                }
            }
        }
    }

    /**
     * <pre>
     *     desc  : 切换列表和网格显示
     * </pre>
     */
    public final void toggleGridMode() {
        if (adapter == null) {
            return;
        }
        // Both cache calls receive the new mode, the opposite of the current one, before the
        // adapter flips, so the saved setting and the display agree.
        DvrUseCacheManager.getInstance().getCache().setPicShowList(!adapter.isListMode());
        DvrUseCacheManager.getInstance().updateVideoShow(!adapter.isListMode());
        adapter.setListMode(!adapter.isListMode());
        // The layout manager is swapped so the grid span lookup applies only in grid mode.
        recyclerView.setLayoutManager(adapter.isListMode() ? linearLayoutManager : gridLayoutManager);
        adapter.notifyDataSetChanged();
        typeImage.setImageResource(adapter.isListMode() ? R.drawable.dvr_grid_ico : R.drawable.dvr_grid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshList(RefreshListEvent event) {
       // Lets other screens force a redraw after changing beans they share with this list.
       if(adapter != null) {
           adapter.notifyDataSetChanged();
       }
    }

    /**
     * 添加视频列表
     *
     * @param videos
     */
    public void appendVideos(List<VideoWrapperBean> videos) {
        // A null or empty page marks the end by showing the footer, which stops the scroll
        // listener from loading more.
        if (videos == null || videos.size() == 0) {
            LogWrapper.e("请求列表", "执行到这里");
            adapter.setFooterShown(true);
            return;
        }
        // The page is appended to both lists in the same order, keeping their indices aligned
        // outside mode 2.
        videoList.addAll(videos);
        adapter.getData().addAll(videos);
        adapter.notifyDataSetChanged();
        // Timeline mode returns its list in a single response, so the footer is shown at once.
        if (videoChoose == 4) {
            adapter.setFooterShown(true);
        }
        // Videos that arrive already selected are added to selectedSet so the menu counts include
        // them.
        for (VideoWrapperBean bean : videos) {
            if (bean.getType() == 1) {
                continue;
            }
            if (bean.isSelect()) {
                if(selectedSet == null) {
                    selectedSet = new HashSet<>();
                }
                selectedSet.add(bean);
            }
        }
        updateSelectionState();
    }
    /**
     * <pre>
     *     desc  : 请求视频列表
     * </pre>
     */
    public void requestVideoList(String name) {
        // The host must be a DvrHomeActivity. The guards run in order: no device connection, mode
        // 2 (local only), then a request already in flight.
        if(!((DvrHomeActivity)getActivity()).isDeviceConnected()) {
            LogWrapper.e("请求列表", "Socket还未连接，返回");
            return;
        }
        if (videoChoose == 2) {
            LogWrapper.e("请求列表", "未下载视频，不请求");
            return;
        }
        if(DvrDownloadManager.getInstance().isRequestVideo()) {
            LogWrapper.e("请求列表", "判断到正在请求视频列表，返回");
            return;
        }
        // An empty name means the first page: both lists and the adapter are cleared, the footer
        // hidden, and the last video date reset.
        if (TextUtils.isEmpty(name)) {
            LogWrapper.e("请求列表", "名称为空，是请求第一页数据，重置数据");
            videoList.clear();
            adapter.setFooterShown(false);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            VideoToVideoWrapper.getInstance().setLastVideoDate(null);
        }
        if (adapter.isFooterShown()) {
            LogWrapper.e("请求列表", "收到过空列表");
        }
        footerTitle.setText(getString(R.string.video_list_loading));
        // The flag is set before sending, so scroll events and the type button are refused until
        // it is cleared again, as initView does.
        DvrDownloadManager.getInstance().setRequestVideo(true);
        if (videoChoose == 1) { //显示所有
            LogWrapper.e("请求列表", "请求全部视频列表（锁定+未锁定）");
            // The name is the paging cursor (null for the first page), sent with 10 and 2; mode 3
            // sends the same arguments to the playback request.
            DvrHelper.getInstance().requestVideoList(name, 10, 2);
        } else if (videoChoose == 3) { //显示锁定的
            LogWrapper.e("请求列表", "请求锁定视频列表");
            DvrHelper.getInstance().requestPlayback(name, 10, 2);
        } else if (videoChoose == 4) { //显示时间轴列表
            // The timeline request ignores the name and uses selectedDate, so it always returns
            // one block.
            DvrHelper.getInstance().requestRecordFile((byte) 1, selectedDate);
        }
    }

    /**
     * Static accessors take the fragment as an argument; the setters return the value they store.
     */
    public static int setLoadingCount(VideoFragment videoFragment, int size) {
        videoFragment.loadingCount = size;
        return size;
    }
    public static int setSelectedSize(VideoFragment videoFragment, int selectedSize) {
        videoFragment.selectedSize = selectedSize;
        return selectedSize;
    }

    public static HashSet getSelectedSet(VideoFragment videoFragment) {
        return videoFragment.selectedSet;
    }

    public HashSet<VideoWrapperBean> getSelectedVideos() {
        return selectedSet;
    }
    public static  GridLayoutManager getGridLayoutManager(VideoFragment videoFragment) {
        return videoFragment.gridLayoutManager;
    }

    public static VideoAdapter getAdapter(VideoFragment videoFragment) {
        return videoFragment.adapter;
    }

    public static List getVideoList(VideoFragment videoFragment) {
        return videoFragment.videoList;
    }

    public static int getVideoChoose(VideoFragment videoFragment) {
        return videoFragment.videoChoose;
    }
    public static LinearLayoutManager getLinearLayoutManager(VideoFragment videoFragment) {
        return videoFragment.linearLayoutManager;
    }

    /**
     * <pre>
     *     desc  : 每完成一项减一，全部完成后隐藏加载框并刷新列表
     * </pre>
     */
    public void onPageLoaded() {
        // Called once per finished delete. At zero the loading dialog is hidden, and the next page
        // is requested after the last remaining item, unless the list is still longer than
        // selectedSize. With selectedSize 6 and 4 items left, lastIndex 3 asks after item 3; an
        // empty list asks for the first page.
        loadingCount--;
        if (loadingCount == 0) {
            hideLoading();
            int lastIndex = adapter.getData() == null? -1 : adapter.getData().size() - 1;
            if (lastIndex > selectedSize) {
                return;
            }
            requestVideoList(lastIndex < 0 ? null : adapter.getData().get(lastIndex).getName());
        }
    }
}

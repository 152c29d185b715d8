/*
 * Shows the user's saved routes as a paged, swipe-to-reveal list and lets each route be opened,
 * renamed, shared or deleted. The presenter fetches pages and performs the edits, then calls back
 * into the RoadCollectView methods here, which update the adapter in place. Paging state
 * (pageIndex, loading, endNotified) is shared by loadPage, the scroll listener and those
 * callbacks. An EventRefreshCollect event only sets a flag, and the list is cleared and reloaded
 * from page one at the next onResume. Opening a route fetches its detail, downloads its ride file,
 * then launches route input with that file's content.
 */
package com.cytefen.thinkride.ft.home.mine.collect;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.util.ClipboardChangeListener;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.pelnorex.thinkride.widget.SlideListener;
import com.pelnorex.thinkride.widget.SlideRecyclerView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.MyRoadCollect;
import com.lorrilin.map.common.event.EventRefreshCollect;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.utils.RouteShareTool;
import com.lorrilin.tbox.recode.RideRecodeDownloadListener;
import com.lorrilin.tbox.recode.RideRecodeDownloadUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RoadCollectPresenter;
import unnamed.RoadCollectView;
import unnamed.RouteShareLogger;
import unnamed.ThinkRideApp;

public class MyCollectRoadFragment extends BaseFragment<RoadCollectPresenter> implements RoadCollectView {
    private SlideRecyclerView recyclerView;
    private LinearLayout noDataView;
    private Dialog moreDialog;
    /**
     * Number of pages already delivered; the next request asks for pageIndex + 1. It advances only
     * in showRoadCollects, so a failed request leaves it unchanged.
     */
    private int pageIndex = 0;
    /**
     * Set while a page request is in flight so that repeated scroll-to-bottom events do not send
     * overlapping requests.
     */
    private boolean loading = false;
    private int totalCount = 0;
    private MyRoadAdapter roadAdapter;
    /**
     * Set once a page arrives with fewer than 10 rows, which stops scroll-triggered loads; only
     * reloadList clears it again.
     */
    private boolean endNotified = false;
    private Bitmap cachedBitmap;
    /**
     * Set by onMessage and consumed by onResume, so a refresh request is deferred until the
     * fragment is next resumed.
     */
    private boolean needRefresh = false;

    /**
     * Decided only by the end flag, not by totalCount, so pages keep being requested until one
     * comes back short.
     */
    private boolean hasMore() {
        return !endNotified;
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter listener stops rows that are still bound from calling back into
        // this fragment after it is destroyed.
        super.onDestroy();
        if (roadAdapter != null) {
            roadAdapter.setListener(null);
        }
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if a refresh event arrived since the last load; reloadList clears the flag
        // again.
        if (needRefresh) {
            reloadList();
        }
    }

    @Override
    public boolean eventbusEnabled() {
        return true;
    }

    @Override
    public RoadCollectPresenter setPresenter() {
        return new RoadCollectPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_collect;
    }

    @Override
    public void bindView(View view) {
        noDataView = (LinearLayout) findViewById(R.id.ll_no_data);
        recyclerView = (SlideRecyclerView) findViewById(R.id.rv_collect);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each scroll to the bottom asks for the next page while the end flag is clear; loadPage
        // also drops the call if a request is still running.
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();
                if (hasMore()) {
                    loadPage(true);
                }
            }
        });

        roadAdapter = new MyRoadAdapter();
        // Swipe actions and the more icon of every row arrive here. Delete is sent straight to the
        // presenter with no confirmation, and the row is removed only when showCancelResult
        // reports success.
        roadAdapter.setListener(new MyRoadAdapter.RoadActionListener() {
            @Override
            public void onMoreClick(MyRoadCollect road) {
                showMoreDialog(road);
            }

            @Override
            public void onDeleteClick(MyRoadCollect road) {
                mPresenter.deleteRoute(road.getId());
            }

            @Override
            public void onShareClick(MyRoadCollect road) {
                shareRoad(road);
            }
        });
        recyclerView.setSlideListener(new SlideListener() {
            @Override
            public boolean needReSetSlideWidth(int slidePosition) {
                return false;
            }

            @Override
            public int getSliceWidth(int slidePosition) {
                // Every position reveals the same slice width, the sqdp_134 dimension converted to
                // pixels.
                return (int) getResources().getDimension(R.dimen.sqdp_134);
            }

            @Override
            public void onViewSlideConfirm(int slidePosition, View slideView, View fillingView, View slippedView) {

            }

            @Override
            public void onViewSlideCancel(int slidePosition, View slideView, View fillingView, View slippedView) {

            }

            @Override
            public void onFillingViewCancel(View slideView, View fillingView) {

            }
        });
        // The loading dialog shown here is closed by showRoadDetail on failure, or by the download
        // callbacks after a successful detail load. The position indexes the adapter data
        // directly.
        roadAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoadingDialog();
                MyRoadCollect roadCollect = roadAdapter.getData().get(position);
                mPresenter.loadRouteDetail(roadCollect.getId());
            }
        });
        recyclerView.setAdapter(roadAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void afterSetPresenter() {
        // The first page is requested only once the presenter exists, because loadPage calls
        // mPresenter.
        loadPage(false);
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * A fresh load (loadMore false) resets pageIndex to 0 and requests page 1. The loading flag is
     * cleared only by showRoadCollects or hideProgress, so if neither is called no further
     * page is requested.
     */
    private void loadPage(boolean loadMore) {
        if (!loading) {
            if (!loadMore) {
                pageIndex = 0;
            }
            loading = true;
            // Example: after one page has loaded pageIndex is 1, so a load-more asks for page 2,
            // and showRoadCollects then moves pageIndex to 2.
            int pageNumber = pageIndex + 1;
            mPresenter.loadCollectList(pageNumber);
        }
    }

    /**
     * Builds a new bottom dialog on each call and stores it in moreDialog, so its close, share and
     * delete handlers and showCollectChange all act on the latest one. Rename leaves it open; a
     * successful rename closes it later in showCollectChange.
     */
    private void showMoreDialog(final MyRoadCollect road) {
        View moreView = View.inflate(getContext(), R.layout.dialog_collect_road_more, null);
        ((TextView) moreView.findViewById(R.id.tv_title)).setText(road.getName());

        moreView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreDialog.dismiss();
            }
        });

        moreView.findViewById(R.id.tv_change_road_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(road);
            }
        });

        moreView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreDialog.dismiss();
                shareRoad(road);
            }
        });

        moreView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteRoute(road.getId());
                moreDialog.dismiss();
            }
        });

        moreDialog = new Dialog(getContext(), R.style.PickDialog);
        moreDialog.setContentView(moreView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //获得dialog的window窗口
        Window window = moreDialog.getWindow();
        window.setDimAmount(0.7f);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.x = 0;
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        moreDialog.onWindowAttributesChanged(lp);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.show();
    }

    /**
     * Opens a name editor capped at 30 characters with a live counter. Confirming sends a
     * non-empty name to the presenter, and the list row changes only when showCollectChange
     * reports success.
     */
    private void showRenameDialog(final MyRoadCollect road) {
        View inputView = getActivity().getLayoutInflater().inflate(R.layout.edit_fence_set_ring, null);
        final Dialog dialog = NormalDialog.Builder(getContext()).
                setCustomView(inputView).
                build().shown();
        final EditText editText = inputView.findViewById(R.id.et_ring);
        // The click listener below also opens the keyboard on demand if it is hidden.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setHint(getString(R.string.collect_road_hint_input_name));
        final TextView tvLeft = inputView.findViewById(R.id.tv_left);
        tvLeft.setVisibility(View.VISIBLE);
        // The counter starts at 0/30 and is rewritten after every edit from the current length,
        // matching the 30-character LengthFilter; typing "Coast" shows 5/30.
        tvLeft.setText("0/30");
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!QMUIKeyboardHelper.isKeyboardVisible(getActivity())) {
                    QMUIKeyboardHelper.showKeyboard(editText, false);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvLeft.setText(String.format("%d/30", editText.getText().toString().length()));
            }
        });
        inputView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editText.getText().toString();
                // An empty name sends nothing, but the dialog still closes. The name is not
                // trimmed, so a name made only of spaces is sent.
                if (!name.isEmpty()) {
                    mPresenter.renameRoute(road, name);
                }
                dialog.dismiss();
                QMUIKeyboardHelper.hideKeyboard(editText);
            }
        });
        dialog.show();
        // The keyboard is requested only after the dialog is shown, so the EditText is on screen
        // when it takes focus.
        QMUIKeyboardHelper.showKeyboard(editText, true);
    }

    @Override
    public void showRoadCollects(BasePageBean<MyRoadCollect> data) {
        // Clearing the flag first lets the next scroll request the page after this one.
        loading = false;
        totalCount = data.getCount();
        pageIndex++;
        roadAdapter.addData(data.getList());
        // The empty check covers all rows loaded so far, not just this page, so an empty later
        // page keeps the existing list visible.
        if (roadAdapter.getData().isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // This counts only the rows of this page. With fewer than 10 rows in it the footer is
            // added and paging stops.
            if (data.getList().size() < 10) {
                //已经到最后一页了
                addLoadMoreFooter();
            }
        }
    }

    @Override
    public void hideProgress() {
        loading = false;
    }

    private void addLoadMoreFooter() {
        // Marks the end so that the scroll listener stops requesting pages, then shows the
        // end-of-list footer.
        endNotified = true;
        View loadMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.layout_theme_load_more, null);
        roadAdapter.setFooterView(loadMoreFooter);
    }

    @Override
    public void showCancelResult(boolean success, int collectId) {
        if (success) {
            for (int i = 0; i < roadAdapter.getData().size(); i++) {
                MyRoadCollect data = roadAdapter.getItem(i);
                if (data.getId() == collectId) {
                    roadAdapter.removeAt(i);
                }
            }
        }
    }

    @Override
    public void showCollectChange(boolean success, MyRoadCollect road) {
        if (success) {
            showToast(getString(R.string.flex_screen_set_success));
            if (moreDialog != null) {
                moreDialog.dismiss();
            }
            for (int i = 0; i < roadAdapter.getData().size(); i++) {
                MyRoadCollect data = roadAdapter.getItem(i);
                if (data.getId() == road.getId()) {
                    data.setName(road.getName());
                }
            }
            roadAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRoadDetail(MyCollectRoadDetail roadDetail, boolean success) {
        if (!success) {
            hideLoadingDialog();
            return;
        }
        RideRecodeDownloadUtil.download(getContext(), this, roadDetail.getFile(), new RideRecodeDownloadListener() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloading(int i) {

            }

            @Override
            public void onDownloadSuccess(String filePath) {
                // Download callbacks switch to the UI thread before touching dialogs or views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        // The downloaded file's content becomes the route data that openRoute
                        // hands to RouteShareTool.
                        String content = FileUtil.readRideData(filePath);
                        LogWrapper.e(TAG, "下载文件--->> " + filePath + " - " + content);
                        openRoute(roadDetail, content);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                getActivity().runOnUiThread(() -> {
                    hideLoadingDialog();
                    showToast(R.string.riding_trail_download_failed);
                });
            }

            @Override
            public void onDownloadCanceled() {

            }
        });
    }

    @Override
    public void showCollectStatus(int pid, int rid, boolean collectStatus) {

    }

    /**
     * Clearing the data and resetting the end flag lets paging start over; loadPage(false) then
     * asks for page 1, and the loading guard still applies.
     */
    private void reloadList() {
        roadAdapter.getData().clear();
        roadAdapter.notifyDataSetChanged();
        endNotified = false;
        loadPage(false);
        needRefresh = false;
    }

    private void shareRoad(MyRoadCollect road) {
        int textRes = R.string.navi_share_route;
        ThinkRideApp.getInstance();
        // The share text is formatted from the app name, the route's end address and its id. It is
        // put on the clipboard, logged, and handed to the share sheet.
        String shareText = getString(textRes, ThinkRideApp.getAppNameCached(), road.getEndAddress(), road.getId());
        ClipboardChangeListener.setClipboardText(shareText);
        RouteShareLogger.logShare(getContext(), shareText);
        AppUtil.shareText(getContext(), shareText);
    }

    /**
     * Coordinates arrive as strings and are parsed here. Any exception, including a parse failure,
     * is caught and printed, so the route does not open and no message is shown.
     */
    private void openRoute(MyCollectRoadDetail roadDetail, String routeData) {
        try {
            RouteShareTool.setCurShareRouteStr(routeData);
            AddressInput startAdress = new AddressInput(3);
            AddressInput endAdress = new AddressInput(2);
            LatLng startPoint = new LatLng();
            startPoint.setLatitude(Double.parseDouble(roadDetail.getStartLat()));
            startPoint.setLongitude(Double.parseDouble(roadDetail.getStartLon()));
            startAdress.setNaviLatLng(startPoint);
            startAdress.setAddress(roadDetail.getStartAddress());
            startAdress.setKeyword(roadDetail.getStartAddress());
            LatLng endPoint = new LatLng();
            endPoint.setLatitude(Double.parseDouble(roadDetail.getEndLat()));
            endPoint.setLongitude(Double.parseDouble(roadDetail.getEndLon()));
            endAdress.setAddress(roadDetail.getEndAddress());
            endAdress.setKeyword(roadDetail.getEndAddress());
            endAdress.setNaviLatLng(endPoint);
            ThinkRideApp.toMapRouteInputs(getContext(), startAdress, endAdress, roadDetail.getId(), -1, -1L, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. Only the flag is set, so a fragment that is already resumed
     * does not reload until it is resumed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventRefreshCollect event) {
        needRefresh = true;
    }

}

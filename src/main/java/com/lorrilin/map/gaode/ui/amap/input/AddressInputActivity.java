/*
 * Edits a route as an ordered list of inputs: a start, an end and up to five pass points between
 * them. Typed keys arrive as AddressSearchEvent posts on the main thread and go to the presenter.
 * Replies come back through handleOnGetInputtips, which drops any reply whose millis stamp is not
 * the latest event's, then filters and sorts the tips into the white result list. Tapping a
 * history row or a result tip writes it into the input adapter and may call completeInput, which
 * asks the presenter to check distances. showCheckDistanceResult then posts a sticky
 * InputCompleteEvent and closes the screen. bindView must run before the init methods, because
 * they use the bound views.
 */
package com.lorrilin.map.gaode.ui.amap.input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.event.EventShortcutRoutSearch;
import com.lorrilin.map.common.event.InputCompleteEvent;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.adapter.AddressInputAdapter;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryWrapper;
import com.lorrilin.map.gaode.ui.amap.collection.history.WhiteSearchResultAdapter;
import com.lorrilin.map.gaode.ui.amap.route.ClearHistoryEvent;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.util.ShowDialogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressInputActivity extends BaseActivity<AddressInputPresenter> implements AddressInputContract.View, OnItemClickListener {

    /**
     * Intent extra keys read by initInputRecyclerView: the int mode and the optional AddressInput
     * list.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_DATA = "data";

    /**
     * 当前的类型
     */
    int mType;

    /**
     * 途径点区域
     */
    LinearLayout passPintsView;
    /**
     * 历史记录RecyclerView
     */
    RecyclerView historyRecyclerView;
    /**
     * 添加途径点图标
     */
    ImageView addPassPointIv;

    /**
     * 添加途径点文字
     */
    TextView addPassPointTv;

    /**
     * 输入列表
     */
    RecyclerView inputRecyclerView;

    /**
     * 搜索结果列表，白色
     */
    RecyclerView searchResultRecyclerView;

    /**
     * Made visible again by each new search key in onKeyChanged.
     */
    View layoutContent;

    /**
     * Hidden by each new search key in onKeyChanged.
     */
    View layoutError;

    /**
     * 历史地址适配器
     */
    private AddressHistoryAdapter historyAdapter;

    /**
     * Adapter for the white search result list; its rows mirror currentTipList.
     */
    private WhiteSearchResultAdapter resultAdapter;

    /**
     * 输入列表适配器
     */
    private AddressInputAdapter inputAdapter;

    /**
     * Latest search event; its millis stamp decides which replies are kept, and btn_retry posts it
     * again.
     */
    private AddressSearchEvent searchEvent;

    /**
     * Filtered and sorted tips on display; onItemClick indexes into it by row position, so it must
     * stay in the same order as the result adapter.
     */
    private List<TipWrapper> currentTipList = new ArrayList<>();

    /**
     * 进入时是否已有途径点
     */
    private boolean entryTimeHasPass = true;

    /**
     * When infos is null no list extra is set, and initInputRecyclerView builds an empty start and
     * end pair. Type 1 or 4 adds a pass point at once, type 2 swaps start and end, and other
     * values add nothing.
     */
    public static void start(Context context, int type, ArrayList<AddressInput> infos) {
        Intent starter = new Intent(context, AddressInputActivity.class);
        if (infos != null) {
            starter.putParcelableArrayListExtra(EXTRA_DATA, infos);
        }
        starter.putExtra(EXTRA_TYPE, type);
        context.startActivity(starter);
    }

    @Override
    protected AddressInputPresenter setPresenter() {
        return new AddressInputPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_address_input, null);
        setContentView(inflate);
        // Binds fields and click listeners before any step below reads them.
        bindView();
        // Subscribes to search, removal and focus events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // 初始化历史记录列表
        initHistoryRecycler();
        // 初始化搜索结果列表，白色
        initSearchResultRecycler();
        // 初始RecyclerView
        initInputRecyclerView();
        // 搜索历史
        mPresenter.queryHistories(20);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches a screen being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Asks before leaving when there are three or more inputs (at least one pass point) or the
        // screen opened with pass points. Example: only start and end, and entryTimeHasPass false,
        // finishes at once with no dialog.
        if ((inputAdapter != null && inputAdapter.getData().size() >= 3) || entryTimeHasPass) {
            ShowDialogUtil.showDiscardEditDialog(this, new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View view) {
                    AddressInputActivity.this.finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Each event stores itself as the latest search and resets error and content visibility. An
     * empty key only hides the result list; a non-empty key forwards key, position and millis to
     * the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyChanged(AddressSearchEvent event) {
        searchEvent = event;
        layoutError.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(event.getKey())) {
            searchResultRecyclerView.setVisibility(View.GONE);
        } else {
            searchResultRecyclerView.setVisibility(View.VISIBLE);
            LogWrapper.e("搜索地址", "关键字：" + event.getKey());
            mPresenter.searchAddressByKey(this, event.getKey(), event.getPosition(), event.getMillis());
        }
    }

    /**
     * Recounts the remaining pass points and may hide the pass point area once none remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPassPointRemoved(PassPointRemovedEvent event) {
        setViewStatus();
    }

    /**
     * Empties and hides the result list whenever focus moves between inputs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditFocusChnaged(EditFocusChangeEvent event) {
        clearSearchResult();
    }

    /**
     * Both list adapters report here, told apart by identity; positions past the data are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == historyAdapter) {
            if (historyAdapter.getData().size() <= position) {
                return;
            }
            AddressHistory history = historyAdapter.getData().get(position).getHistory();
            inputAdapter.inputHistory(history);
            checkInput();
        } else if (adapter == resultAdapter) {
            LogWrapper.e("点击选择地址", "currentTipList.size is " + currentTipList.size() + ",position is " + position);
            // Hides the list before the checks, so even a tap that is then ignored closes it.
            searchResultRecyclerView.setVisibility(View.GONE);
            if (currentTipList.size() <= position) {
                return;
            }
            Tip tip = currentTipList.get(position).getTip();
            if (tip == null) {
                return;
            }
            // Tips with no point cannot be placed on the route and are ignored.
            if (tip.getPoint() == null) {
                return;
            }
            inputAdapter.inputAddress(tip);
            checkInput();
        }
    }

    /**
     * Completes on its own only with at least two inputs and the pass point area hidden; while
     * that area shows, the user must tap complete.
     */
    private void checkInput() {
        if (passPintsView.getVisibility() == View.VISIBLE) {
            // 途径点区域显示时不自动完成输入
            return;
        }
        if (inputAdapter.getData().size() >= 2) {
            completeInput();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a Tip returned under request code 15 in the "data" extra. Unlike checkInput, it
        // completes whenever two or more inputs exist, whether or not the pass point area is
        // visible.
        if (resultCode == RESULT_OK && requestCode == 15) {
            Tip tip = data.getParcelableExtra("data");
            if (tip == null) {
                return;
            }
            if (tip.getPoint() == null) {
                return;
            }
            inputAdapter.inputAddress(tip);
            if (inputAdapter.getData().size() >= 2) {
                completeInput();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            doOnBackPressed();
        } else if (id == R.id.iv_exchnage) {
            // 交换起终点
            exchangeStartAndEnd();
        } else if (id == R.id.iv_add_pass_point || id == R.id.tv_add_pass_point) {
            // 添加途径点
            addPassPoint();
        } else if (id == R.id.tv_complete) {
            // 完成
            completeInput();
        } else if (id == R.id.btn_retry) {
            // Posting the same event runs onKeyChanged again with the same millis, so the reply
            // still passes the stale check.
            if (searchEvent != null) {
                EventBus.getDefault().post(searchEvent);
            }
        }
    }

    /**
     * The list starts empty in End state until showHistories replaces it. The footer holds a clear
     * button and a load-more row.
     */
    @Override
    public void initHistoryRecycler() {
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        WeakReference<AddressInputActivity> reference = new WeakReference<>(this);
        View footClearHistoryView = LayoutInflater.from(reference.get()).inflate(R.layout.foot_clear_history, null);
        footClearHistoryView.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear dialog is offered only when there is at least one history row.
                if (historyAdapter == null || historyAdapter.getData().size() <= 0) {
                    LogWrapper.e("清空历史记录", "不符合条件");
                    return;
                }
                showClearHistoryDialog();
            }
        });
        footClearHistoryView.findViewById(R.id.tv_foot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Load-more acts only in Normal state and then asks for up to 100 rows, against 20
                // on first load.
                if (historyAdapter.getState() != AddressHistoryAdapter.State.Normal) {
                    return;
                }
                mPresenter.queryHistories(100);
            }
        });

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new AddressHistoryAdapter(R.layout.item_address_history, new ArrayList<>());
        historyAdapter.setContextWeakReference(this);
        historyAdapter.setFootView(footClearHistoryView);
        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);
        historyAdapter.freshData(new ArrayList<AddressHistory>(), AddressHistoryAdapter.State.End);
    }

    /**
     * The result list starts empty; row taps go to onItemClick.
     */
    @Override
    public void initSearchResultRecycler() {
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new WhiteSearchResultAdapter(R.layout.item_search_result_white, new ArrayList<TipWrapper>());
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_view_address_search_result, null);
        resultAdapter.setFooter(footer);
        searchResultRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Only result 1 is acted on: other screens get a ClearHistoryEvent and the list is emptied in
     * End state. Other codes are ignored.
     */
    @Override
    public void showClearHistoriesResult(int result) {
        switch (result) {
            case 1:
                EventBus.getDefault().post(new ClearHistoryEvent());
                historyAdapter.freshData(new ArrayList<AddressHistory>(), AddressHistoryAdapter.State.End);
                break;
        }
    }

    /**
     * A list of fewer than two inputs is replaced by a fresh start and end pair; otherwise the
     * given list is used as is. The mode is applied after that.
     */
    @Override
    public void initInputRecyclerView() {
        List<AddressInput> infos = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        inputRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        inputAdapter = new AddressInputAdapter(R.layout.item_address_item_input, new ArrayList<AddressInput>());
        inputRecyclerView.setAdapter(inputAdapter);
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (infos == null || infos.size() < 2) {
            addStartAndEnd();
        } else {
            inputAdapter.getData().addAll(infos);
        }
        switch (mType) {
            case 1:
            case 4:
                // 添加途径点
                addPassPoint();
                break;
            case 2:
                // 交换起终点，需要设置起点
                exchangeStartAndEnd();
                break;
        }
        // Computed after the mode step, so setViewStatus inside addPassPoint still sees the
        // initial true. The call below settles visibility. Example: three given inputs yield true,
        // two yield false.
        entryTimeHasPass = infos != null && infos.size() > 2;
        setViewStatus();

    }

    /**
     * Stale replies are dropped by millis. A null or empty tipList leaves the previous results on
     * screen. Any throwable raised while building the list shows an error toast instead.
     */
    @Override
    public void handleOnGetInputtips(List<Tip> tipList, int errorCode, String query, int position, long millis) {
        LogWrapper.e(TAG, "searchEvent.getMillis() = " + searchEvent.getMillis() + ", millis = " + millis);
        if (searchEvent.getMillis() != millis) {
            return;
        }
        try {
            if (tipList != null && tipList.size() > 0) {
                currentTipList.clear();
                for (Tip tip : tipList) {
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    // Skips tips at exactly (0, 0); a tip is kept if either coordinate is
                    // non-zero.
                    if (tip.getPoint().getLatitude() != 0 || tip.getPoint().getLongitude() != 0) {
                        TipWrapper tipWrapper = new TipWrapper(tip);
                        LogWrapper.e(TAG, "输入提示::: " + tipWrapper.getLineDistanceText() + " - " + tip.toString() + " - " + tip.getAddress());
                        currentTipList.add(tipWrapper);
                    }
                }
                Collections.sort(currentTipList, new DistanceComparator());
                // The footer text reads no more data when at least one tip survived the filter,
                // and search no data otherwise.
                resultAdapter.freshData(query, currentTipList, getString(currentTipList.size() > 0 ? R.string.no_more_data : R.string.search_no_data));
            }
        } catch (Throwable e) {
            Toasty.show(this, R.string.search_error_tip);
        }
    }

    /**
     * Type codes 1 and 2 mark the start and end entries.
     */
    @Override
    public void addStartAndEnd() {
        List<AddressInput> data = new ArrayList<>();
        data.add(new AddressInput(1));
        data.add(new AddressInput(2));
        inputAdapter.getData().addAll(data);
        inputAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPassPoint() {
        // Caps the list at 7 entries, which is start, end and five pass points.
        if (inputAdapter.getData().size() >= 7) {
            return;
        }
        int index = inputAdapter.addPassPoint();
        inputRecyclerView.smoothScrollToPosition(index);
        freshPassPointCount();
        setViewStatus();
    }

    /**
     * 刷新途径点数量
     */
    @Override
    public void freshPassPointCount() {
        // Example: four inputs means two pass points, leaving 5 - 2 = 3 to add.
        int restPassPointCount = 5 - (inputAdapter.getData().size() - 2);
        addPassPointTv.setText(String.format(getString(R.string.add_pass_point), restPassPointCount));
    }

    /**
     * Returns silently unless there are at least two inputs and the end has a keyword. The end
     * also needs coordinates, unless its keyword is exactly the my-location string. The start is
     * not checked here. The presenter's verdict arrives in showCheckDistanceResult.
     */
    @Override
    public void completeInput() {
        if (inputAdapter == null) {
            return;
        }
        List<AddressInput> infos = inputAdapter.getData();
        if (infos.size() < 2) {
            return;
        }
        int endIndex = infos.size() - 1;
        // 终点不能为空
        if (TextUtils.isEmpty(infos.get(endIndex).getKeyword())) {
            return;
        }
        // 没有经纬度，并且不是当前位置
        if (infos.get(endIndex).getNaviLatLng() == null && !getString(R.string.my_location).equals(infos.get(endIndex).getKeyword())) {
            return;
        }
        mPresenter.checkDistance(infos);
    }

    @Override
    public void showHistories(List<AddressHistory> addressHistories, AddressHistoryAdapter.State state) {
        // A null history list is shown as empty.
        if (addressHistories == null) {
            addressHistories = new ArrayList<>();
        }
        historyAdapter.freshData(addressHistories, state);
    }

    /**
     * 交换起终点
     */
    @Override
    public void exchangeStartAndEnd() {
        // Swaps the first and last entries and trades their type codes; pass points between them
        // stay put. If the start has neither coordinates nor keyword, and the end is not my
        // location, the start is filled with my location before it moves. Example: start empty,
        // end "X" gives start "X" and end my location.
        AddressInput end = inputAdapter.getData().get(inputAdapter.getData().size() - 1);
        end.setHint(getString(R.string.input_start_point));
        int originEndType = end.getType();
        end.setType(inputAdapter.getData().get(0).getType());
        if (inputAdapter.getData().get(0).getNaviLatLng() == null
                && TextUtils.isEmpty(inputAdapter.getData().get(0).getKeyword())
                && !getString(R.string.my_location).equals(end.getKeyword())) {
            inputAdapter.getData().get(0).setKeyword(getString(R.string.my_location));
        }
        inputAdapter.getData().get(0).setHint(getString(R.string.input_start_point));
        inputAdapter.getData().get(0).setType(originEndType);
        inputAdapter.getData().set(inputAdapter.getData().size() - 1, inputAdapter.getData().get(0));
        inputAdapter.getData().set(0, end);
        inputAdapter.notifyDataSetChanged();
    }

    @Override
    public void showClearHistoryDialog() {
        // Confirming asks the presenter to clear; the outcome comes back through
        // showClearHistoriesResult.
        ShowDialogUtil.showClearHistoryDialog(this, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearAddressHistory();
            }
        });
    }

    @Override
    public void showCheckDistanceResult(int result, List<AddressInput> infos) {
        // Codes: 3 is a network error, 2 means start equals end, 1 is success. Any other code does
        // nothing.
        switch (result) {
            case 3:
                Toasty.show(this, getString(R.string.network_error));
                break;
            case 2:
                Toasty.show(this, getString(R.string.start_can_not_equals_end));
                break;
            case 1:
                List<AddressInput> list = new ArrayList<>();
                // Only pass points with coordinates are sent on. Example: [A, blank, B, C] sends
                // start A, end C and pass points [B].
                for (int i = 1; i < infos.size() - 1; i++) {
                    if (infos.get(i).getNaviLatLng() != null) {
                        list.add(infos.get(i));
                    }
                }
                // Sticky, so a subscriber that registers after this screen closes still receives
                // it.
                EventBus.getDefault().postSticky(new InputCompleteEvent(infos.get(0), infos.get(infos.size() - 1), list));
                // The extra shortcut event is posted only when no route activity is alive.
                if (!SQNavigationManage.getPageAction().isActivityExist(MyAmapRouteActivity.class)) {
                    EventBus.getDefault().post(new EventShortcutRoutSearch());
                }
                finish();
                break;
        }
    }

    @Override
    public void clearSearchResult() {
        searchResultRecyclerView.setVisibility(View.GONE);
        resultAdapter.freshData("", new ArrayList<TipWrapper>(), getString(R.string.search_no_data));
    }

    @Override
    public void setViewStatus() {
        freshPassPointCount();
        boolean hasPassPoint = inputAdapter.getData().size() > 2;

        addPassPointIv.setVisibility(SQNavigationManage.getPageAction().getCarType() == CarType.Bike ? View.GONE : View.VISIBLE);
        passPintsView.setVisibility(mType == 1 || entryTimeHasPass || hasPassPoint ? View.VISIBLE : View.GONE);
    }

    private void bindView() {
        passPintsView = findViewById(R.id.ll_pass_points);
        historyRecyclerView = findViewById(R.id.rv_history);
        addPassPointIv = findViewById(R.id.iv_add_pass_point);
        addPassPointTv = findViewById(R.id.tv_add_pass_point);
        inputRecyclerView = findViewById(R.id.recyclerview_input);
        searchResultRecyclerView = findViewById(R.id.rv_search_result);
        layoutContent = findViewById(R.id.layout_content);
        layoutError = findViewById(R.id.layout_error);

        findViewById(R.id.btn_retry).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_add_pass_point).setOnClickListener(this);
        findViewById(R.id.iv_add_pass_point).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
        findViewById(R.id.iv_exchnage).setOnClickListener(this);
    }

    /**
     * Orders tips by ascending line distance.
     */
    private static class DistanceComparator implements Comparator<TipWrapper> {
        @Override
        public int compare(TipWrapper tipWrapper1, TipWrapper tipWrapper2) {
            return (int) (tipWrapper1.getLineDistance() - tipWrapper2.getLineDistance());
        }
    }
}

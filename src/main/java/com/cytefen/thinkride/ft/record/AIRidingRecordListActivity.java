/*
 * Shows a device's ride records as a paged, swipeable list and lets the user open, multi-select,
 * delete or merge them. onCreate looks up the device from the intent, builds the views and calls
 * loadData, which asks the presenter for 15 records per page. onRecordsLoaded appends each result
 * to items, the same list the RideRecordAdapter shows, and folds in any cachedItems by start time.
 * When scrolling comes to rest, the next page is fetched while total exceeds page × 15, and the
 * loading flag keeps one request in flight. Deletions go through a confirm dialog and are then
 * sent to RideRecordMerger or the presenter according to each record's source index.
 */
package com.cytefen.thinkride.ft.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.widget.SlideListener;
import com.pelnorex.thinkride.widget.SlideRecyclerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.record.merge.RideRecordMergeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AiRidingRecordListPresenter;
import unnamed.ConnectHelper;
import unnamed.IMergeResultView;
import unnamed.IndexValuePair;
import unnamed.RideRecordListResponse;
import unnamed.RideRecordMerger;
import unnamed.RideRecordModel;
import unnamed.RideRecordWrapper;

/**
 * 骑行记录列表
 */
public class AIRidingRecordListActivity extends BaseActivity<AiRidingRecordListPresenter> implements OnItemClickListener, IMergeResultView {

    /**
     * 页数
     */
    public int page = 1;
    /**
     * Record count from the last response. It stays -1 until the first response arrives, so the
     * scroll listener's total > page × 15 test fails and no extra page is requested early.
     */
    public int total = -1;
    /**
     * -1 means no cursor. A refresh resets it, and page 1's response replaces it with the server
     * time, which later page requests send back.
     */
    public long cursorId = -1;//分页游标
    /**
     * 加载数据
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public TextView noResultText;
    public ImageView noResultImage;
    /**
     * Backing list shared with the adapter. loadData clears it on refresh, onRecordsLoaded appends
     * to it and deleteRecords removes from it, and each change is followed by a notify.
     */
    public List<RideRecordWrapper> items = new ArrayList<>();

    public SlideRecyclerView recyclerView;
    public RideRecordAdapter adapter;
    public QMUITopBarLayout topBar;
    /**
     * These three flags are filled by loadData from the DeviceFunction only for server-data
     * devices. They are forwarded to RideRecordActivity for records whose index is not 0.
     */
    public boolean isNormalModel = false;//是否是普通模式
    public boolean isHighConfiguration = false;//是否是高配
    public boolean supportBrakeForce = false;  // 是否支持刹车力度
    /**
     * Set on every loadData call, whatever the data source.
     */
    public boolean supportBoxRide;
    public ImageView rightButton;
    public TextView cancelButton;
    public RelativeLayout deleteLayout;
    public CheckBox selectAllCheckBox;
    public TextView selectText;
    public SqDevice device;
    public PopupWindow moreWindow;

    /**
     * Records merged into page results by start time in onRecordsLoaded. Entries that fall between
     * a page's first and last record stay here for a later page.
     */
    public List<RideRecordWrapper> cachedItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0. If no device matches, the activity closes before any view is
        // built.
        long deviceId = getIntent().getLongExtra("device_id", 0);
        device = ConnectHelper.getInstance().getDeviceById(deviceId);
        if (device == null) {
            finish();
            return;
        }
        View selfView = LayoutInflater.from(this).inflate(R.layout.activity_airiding_record, null);
        setContentView(selfView);
        // Views must be bound before the top bar and list setup, because both use topBar and
        // recyclerView.
        bindViews();
        initTopBar();
        setupRecyclerView();
        // items is still empty here, so this shows the no-result image and text until data
        // arrives.
        setEmptyVisible(items.size() > 0);
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItemOrNull gives null for a position outside the data, so a stale click is ignored.
        RideRecordWrapper item = this.adapter.getItemOrNull(position);
        if (item == null) {
            return;
        }
        // Index 0 records open in mode 0 with their own id and every device feature flag set to
        // false. Other records open in mode 1 with id -1 and the flags read from the device
        // function. The list position is passed along in both cases.
        if (item.getIndex() == 0) {
            RideRecordActivity.launch(this, item.getEntity(), 0, item.getId(), false, false, item.getEntity().getMergeData(), position, supportBoxRide, false);
        } else {
            RideRecordActivity.launch(this, item.getEntity(), 1, -1, isNormalModel, isHighConfiguration, item.getEntity().getMergeData(), position, supportBoxRide, supportBrakeForce);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(IndexValuePair event) {
        // The event index is used as a position in the adapter data, and the value becomes that
        // record's collect id. An index of -1 means there is no record to update.
        if (event.getIndex() != -1) {
            RideRecordWrapper wrapperData = adapter.getData().get(event.getIndex());
            wrapperData.getEntity().setCollectId(event.getValue());
            adapter.notifyDataSetChanged();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////

    public final void initTopBar() {
        TextView title = getTitleView();
        topBar.setCenterView(title);
        QMUIAlphaImageButton navgationButton = topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
        navgationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        noResultText = findViewById(R.id.no_result_tv);
        noResultImage = findViewById(R.id.no_result_iv);
        recyclerView = findViewById(R.id.riding_records_recyclerView);
        rightButton = findViewById(R.id.tv_title_right);
        rightButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.tv_title_right_cancel);
        cancelButton.setOnClickListener(this);
        deleteLayout = findViewById(R.id.rl_delete);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        selectText = findViewById(R.id.tv_select_txt);
        findViewById(R.id.tv_record_delete).setOnClickListener(this);
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
    }

    public final void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        Drawable divider = this.getDrawable(R.drawable.riding_record_divider);
        decoration.setDrawable(divider);
        recyclerView.addItemDecoration(decoration);
        adapter = new RideRecordAdapter(this, R.layout.item_riding_record, true, items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 15 matches the page size used in loadData. For example, at page 2 with total
                    // 40, 30 < 40, so page 3 is requested; at page 3, 45 ≥ 40 and loading stops.
                    int maxPage = (page) * 15;
                    if (total > maxPage) {
                        // Keeps a closing activity from starting a request and showing the loading
                        // UI.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        loadData(true);
                    }
                }
            }
        });
        recyclerView.setSlideListener(new SlideListener() {
            @Override
            public int getSliceWidth(int i) {
                // Every row opens to the same swipe width, the 88dp dimension.
                return (int) getResources().getDimension(R.dimen.sqdp_88);
            }

            @Override
            public boolean needReSetSlideWidth(int i) {
                return false;
            }

            @Override
            public void onViewSlideCancel(int i, View view, View view1, View view2) {

            }

            @Override
            public void onViewSlideConfirm(int i, View view, View view1, View view2) {

            }

            @Override
            public void onFillingViewCancel(View view, View view1) {

            }
        });
        adapter.setDeleteListener(new RideRecordAdapter.OnDeleteListener() {
            @Override
            public void onDelete(long id, RideRecordWrapper data) {
                // Swiping one row and tapping delete builds the same id groups as multi-select
                // delete, but for that single record only.
                List<Long> deleteId1 = new ArrayList<>();
                String deleteId2 = "";
                String deleteId3 = "";
                if (data.getIndex() == 0) {
                    deleteId1.add(data.getEntity().getId());
                } else if (data.getIndex() == 1) {
                    deleteId2 += data.getEntity().getId() + ",";
                } else if (data.getIndex() == 2) {
                    deleteId3 += data.getEntity().getId() + ",";
                }
                List<RideRecordWrapper> deleteItems = new ArrayList<>();
                deleteItems.add(data);
                showDeleteDialog(deleteItems, deleteId1, deleteId2, deleteId3);
            }
        });
        adapter.setSelectListener(new RideRecordAdapter.OnSelectListener() {
            @Override
            public void onSelect(RideRecordWrapper data, boolean selected) {
                updateSelectAll();
            }
        });
    }

    public final TextView getTitleView() {
        TextView title = new TextView(this);
        title.setText(getString(R.string.riding_record));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        title.setTextColor(getResources().getColor(R.color.textColor));
        return title;
    }

    public final void setEmptyVisible(boolean visible) {
        noResultImage.setVisibility(visible ? View.GONE : View.VISIBLE);
        noResultText.setVisibility(visible ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    ///////////////////////////////////////////////////////////////////////////

    public final void loadData(boolean loadMore) {
        // Drops the call while a request is outstanding. onRecordsLoaded clears the flag,
        // including when the response is null.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        showLoading("");
        // A refresh starts from page 1 with no cursor and an empty list. Loading more keeps both
        // and asks for page + 1.
        if (!loadMore) {
            page = 1;
            cursorId = -1;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        DeviceFunction function = DeviceFunctionManager.get(device.getDeviceFunctionKey());
        supportBoxRide = function.isSupportBoxRide();
        // Only server-data devices pass the self-TBox flag and update the mode, configuration and
        // brake-force flags. Other devices always request with false and leave those flags
        // unchanged.
        if (function.isServerData()) {
            isNormalModel = function.getModel() == 0;
            isHighConfiguration = function.isHighConfiguration();
            supportBrakeForce = function.isSupportBrakeForce();
            int pageToLoad = loadMore ? page + 1 : page;
            mPresenter.loadRidingRecords(function.isSelfTBox(), device.getTuc(), pageToLoad, 15, cursorId);
        } else {
            int pageToLoad = loadMore ? page + 1 : page;
            mPresenter.loadRidingRecords(false, device.getTuc(), pageToLoad, 15, cursorId);
        }
    }

    @Override
    public void onRecordsLoaded(int pageNumber, RideRecordListResponse response, int sourceType) {
        hideLoading();//隐藏菊花UI
        loading.set(false);
        if (response == null) {
            return;
        }
        // The page actually returned becomes the current one, so the next load-more asks for
        // pageNumber + 1.
        page = pageNumber;
        if (pageNumber == 1) {//首次加载数据，记录服务器时间作为数据分页游标
            cursorId = response.getServerTime();
        }
        total = response.getCount();
        List<RideRecordWrapper> items2 = RideRecordModel.buildRideRecordItems(response.getList(), sourceType);
        //如果有缓存记录，则插入
        if (cachedItems != null && cachedItems.size() > 0) {
            // buildRideRecordItems may return null. A list is created here so that cached records
            // can still be shown.
            if (items2 == null) {
                items2 = new ArrayList<>();
            }
            // When no records were fetched, every cached record is appended and the cache is
            // dropped.
            if (items2.size() == 0) {
                items2.addAll(cachedItems);
                cachedItems = null;
            } else {
                int index = cachedItems.size() - 1;
                RideRecordEntity lastItem = cachedItems.get(index).getEntity();
                RideRecordEntity firstResp = items2.get(0).getEntity();
                RideRecordEntity lastResp = items2.get(items2.size() - 1).getEntity();
                // Compares the cache's last entry with the page's first record. If the cached
                // entry is newer, the whole cache goes in front of the page.
                if (lastItem.getStartTime() > firstResp.getStartTime()) {
                    //如果缓存数据的时间比第一个行程还新
                    items2.addAll(0, cachedItems);
                } else {
                    //否则按时间把缓存数据插入到开头或末尾
                    for (; index >= 0; index--) {
                        // Walks the cache from its end. Each entry newer than the page's first
                        // record is removed and put at position 0, so the moved entries keep their
                        // cache order.
                        RideRecordEntity item = cachedItems.get(index).getEntity();
                        if (item.getStartTime() > firstResp.getStartTime()) {
                            //如果缓存数据的时间比第一个行程还新，则从缓存取出插入到开头
                            items2.add(0, cachedItems.remove(index));
                        }
                    }
                    // Entries older than the page's last record are removed and appended, taken
                    // from the cache's end first. Entries that match neither test stay in the
                    // cache for the next page.
                    for (int i = cachedItems.size() - 1; i >= 0; i--) {
                        RideRecordEntity item = cachedItems.get(i).getEntity();
                        if (item.getStartTime() < lastResp.getStartTime()) {
                            //如果缓存的数据时间比最后一个行程还早，则添加
                            items2.add(cachedItems.remove(i));
                        }
                    }
                }
            }
        }

        if (items2 != null) {
            items.addAll(items2);
            if (adapter != null) {
                // Hands the adapter the same items list it already holds, then redraws.
                adapter.setNewInstance(items);
                adapter.notifyDataSetChanged();
            }
        }
        setEmptyVisible(items.size() > 0);//根据是否有数据，切换无数据提示的显示
    }

    @Override
    public void onOperationResult(boolean success) {

    }

    @Override
    public AiRidingRecordListPresenter setPresenter() {
        return new AiRidingRecordListPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            showMoreMenu();
        } else if (v.getId() == R.id.tv_delete) {
            // The delete and merge entries come from the popup menu, which is closed after either
            // choice.
            setSelectMode(true);
            if (moreWindow != null) {
                moreWindow.dismiss();
            }
        } else if (v.getId() == R.id.tv_merge) {
            openMerge();
            if (moreWindow != null) {
                moreWindow.dismiss();
            }
        } else if (v.getId() == R.id.tv_record_delete) {//删除按钮
            List<RideRecordWrapper> deleteItems = new ArrayList<>();
            List<Long> deleteId1 = new ArrayList<>();
            String deleteId2 = "";
            String deleteId3 = "";
            // Sorts every selected row by source index. Index 0 ids go into a list; index 1 and
            // index 2 ids go into comma-terminated strings, so ids 12 and 15 of index 2 give
            // "12,15,". Rows with any other index are still removed from the list locally.
            Iterator<RideRecordWrapper> iterator = adapter.getData().iterator();
            while (iterator.hasNext()) {
                RideRecordWrapper item = iterator.next();
                if (item.isSelected()) {
                    if (item.getIndex() == 0) {
                        deleteId1.add(item.getEntity().getId());
                    } else if (item.getIndex() == 1) {
                        deleteId2 += item.getEntity().getId() + ",";
                    } else if (item.getIndex() == 2) {
                        deleteId3 += item.getEntity().getId() + ",";
                    }
                    deleteItems.add(item);
                }
            }
            if (!deleteItems.isEmpty()) {
                showDeleteDialog(deleteItems, deleteId1, deleteId2, deleteId3);
            } else {
                showToast("请选择骑行记录");
            }
        } else if (v.getId() == R.id.tv_title_right_cancel) {
            setSelectMode(false);
        }
    }

    /**
     * 全选状态切换监听
     */
    public CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking or unchecking select-all sets every row to the same state and redraws all
            // rows.
            Iterator<RideRecordWrapper> iterator = adapter.getData().iterator();
            while (iterator.hasNext()) {
                RideRecordWrapper item = iterator.next();
                item.setSelected(isChecked);
            }
            adapter.notifyDataSetChanged();
        }
    };

    public final void updateSelectAll() {
        // True only when every row is selected. An empty list leaves it true, so the box ends up
        // checked.
        boolean selected = true;
        Iterator<RideRecordWrapper> iterator = adapter.getData().iterator();
        while (iterator.hasNext()) {
            RideRecordWrapper item = iterator.next();
            if (!item.isSelected()) {
                selected = false;
                break;
            }
        }
        // The listener is detached while the box is synced, so setChecked does not run
        // selectAllListener and overwrite each row's selection.
        selectAllCheckBox.setOnCheckedChangeListener(null);
        selectAllCheckBox.setChecked(selected);
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
    }

    public final void setSelectMode(boolean selectMode) {
        adapter.setCheckable(selectMode);
        deleteLayout.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        rightButton.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // Bottom padding drops to 0 while the delete bar is shown and returns to 20dp when select
        // mode ends.
        recyclerView.setPadding(QMUIDisplayHelper.dp2px(getContext(), 20),
                QMUIDisplayHelper.dp2px(getContext(), 20),
                QMUIDisplayHelper.dp2px(getContext(), 20),
                selectMode ? 0 : QMUIDisplayHelper.dp2px(getContext(), 20));
    }

    public final void showMoreMenu() {
        // A new popup is built each time. Its delete and merge entries route through onClick,
        // which uses moreWindow to dismiss it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_record_more, null);
        moreWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //加入点击事件等各种操作代码
        contentView.findViewById(R.id.tv_delete).setOnClickListener(this);
        contentView.findViewById(R.id.tv_merge).setOnClickListener(this);
        //点击外部消失,设置成outsidetouchable为true,则点击popwindow以外的区域会发生消失
        moreWindow.setOutsideTouchable(true);
        // The popup is anchored under the title-bar button and shifted 48dp left and 4dp down.
        moreWindow.showAsDropDown(findViewById(R.id.tv_title_right), -QMUIDisplayHelper.dp2px(this, 48), QMUIDisplayHelper.dp2px(this, 4));
    }

    /**
     * 删除提示框
     */
    public final void showDeleteDialog(List<RideRecordWrapper> deleteItems, List<Long> listId1, String listId2, String listId3) {
        NormalDialog.Builder(this)
                .setTitle(getString(R.string.ride_record_delete_dialog_title))
                .setMessage(getString(R.string.ride_record_delete_dialog_content))
                .setOkBtnBgResId(R.drawable.bg_ff4444_19dp)
                .setOnConfirmClickListener(getString(R.string.delete), new NormalDialog.OnConfirmClickExpandListener() {
                    @Override
                    public boolean onClick(NormalDialog dialog, View view) {
                        // Deletion runs only after the user confirms in the dialog.
                        deleteRecords(deleteItems, listId1, listId2, listId3);
                        return false;
                    }
                }).build(true).show();
    }

    public final void deleteRecords(List<RideRecordWrapper> deleteItems, List<Long> listId1, String listId2, String listId3) {
        // Index 0 ids go to RideRecordMerger.deleteRideRecords, index 1 ids go to the presenter's
        // renameRecord and index 2 ids go to its deleteRecord. Empty groups are skipped.
        if (!listId1.isEmpty()) {
            RideRecordMerger.deleteRideRecords(listId1);
            onOperationResult(true);
        }
        if (!listId2.isEmpty()) {
            //删除记录
            mPresenter.renameRecord(device.getTuc(), listId2);
        }
        if (!listId3.isEmpty()) {
            //删除记录
            mPresenter.deleteRecord(device.getTuc(), listId3);
        }
        // Rows are removed from the list right away, without waiting for any presenter result, and
        // any open swipe menu is closed.
        items.removeAll(deleteItems);
        adapter.notifyDataSetChanged();
        recyclerView.closeMenu();
    }

    ///////////////////////////////////////////////////////////////////////////

    public final void openMerge() {
        RideRecordMergeActivity.start(this);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 15 together with result code 15 triggers a full reload from page 1.
        if (requestCode == 15 && resultCode == 15) {
            loadData(false);
        }
    }

    public static void startWithDevice(Context context, long deviceId) {
        startWithTBox(context, deviceId, false);
    }

    /**
     * Puts into the intent the device id that onCreate reads, plus the TBox association flag.
     */
    public static void startWithTBox(Context context, long deviceId, boolean isTBoxAssociationDevice) {
        Intent intent = new Intent(context, AIRidingRecordListActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("isTBoxAssociationDevice", isTBoxAssociationDevice);
        context.startActivity(intent);
    }
}

/*
 * Lets the user pick two or more ride records and merge them, filtered by one device and a month
 * range. onCreate binds the views, builds the device list and the filter popup, and then starts
 * the first load. The selected device's data source decides the load path: a local presenter
 * delivers all matching records at once, while a remote presenter delivers pages of 15 that
 * scrolling requests. The load calls and their callbacks share state through pageIndex,
 * totalCount, lastCursor, the loading flag and the selected tuc and mac. A merge either runs
 * locally on a background thread or is sent to the server, and on success the screen returns
 * result 15 to its caller and closes.
 */
package com.cytefen.thinkride.ft.record.merge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.widget.TagItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.record.RideRecordAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AiRidingRecordListPresenter;
import unnamed.ConnectHelper;
import unnamed.DeviceListView;
import unnamed.DeviceNameUtil;
import unnamed.DeviceSelection;
import unnamed.FeedbackPresenter;
import unnamed.IMergeResultView;
import unnamed.ProgressView;
import unnamed.RideListPresenter;
import unnamed.RideRecordListResponse;
import unnamed.RideRecordMerger;
import unnamed.RideRecordModel;
import unnamed.RideRecordWrapper;

/**
 * 骑行记录界面
 */
public class RideRecordMergeActivity extends BaseActivity<RideListPresenter> implements DeviceListView, IMergeResultView, ProgressView {
    public QMUITopBarLayout topBar;

    public ImageView noResultIcon;  //无结果i
    public Button mergeButton;
    public TextView noResultText;  //无结果文字
    public RecyclerView recordRecyclerView;
    public RideRecordAdapter recordAdapter;

    /**
     * Last page the remote load reported. onRecordsLoaded sets it, and the scroll listener
     * multiplies it by 15 to decide whether to ask for more.
     */
    public int pageIndex = 1;
    /**
     * Record count the server reports. It stays -1 until the first remote page arrives.
     */
    public int totalCount = -1;
    /**
     * Server time saved from page 1 and sent with each later page request. Each fresh load resets
     * it to -1.
     */
    public long lastCursor = -1;
    /**
     * Backing list given to recordAdapter. Remote pages append to it, while showDevices replaces
     * the reference.
     */
    public List<RideRecordWrapper> records = new ArrayList<>();
    /**
     * Set when a load starts and cleared in the load callbacks. loadRecords returns early while it
     * is set, so at most one load runs at a time.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public AiRidingRecordListPresenter recordPresenter;
    public FeedbackPresenter mergePresenter;

    // filter device
    public MergeRecordDeviceAdapter deviceAdapter;
    public TextView filterDeviceNameView;

    // time filter
    public Long startTime = 1577808000000L;
    /**
     * Upper bound of the filter, taken when the activity is created. The start bound above holds
     * epoch milliseconds until a start month is picked. A picked end month replaces this value
     * with the first moment of the following month.
     */
    public Long endTime = System.currentTimeMillis();
    public TextView startTimeView;
    public TextView endTimeView;
    /**
     * Formats the filter labels as the year and a two-digit month. The remote request uses its own
     * unpadded pattern.
     */
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    public NormalDialog loadingDialog;

    public List<DeviceSelection> deviceItems = new ArrayList<>();
    /**
     * Device whose row is highlighted. Its function key picks the data source for both loading and
     * merging.
     */
    public DeviceSelection selectedDevice;
    /**
     * Filter values passed to local loads. initDeviceList sets them from the current device, and
     * selectDeviceAt sets them from the tapped row.
     */
    public String selectedTuc;
    public String selectedMac;

    public PopupWindow filterPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_merge_riding_records, null);
        setContentView(root);
        // The order matters. Views must be bound before anything touches them, the device adapter
        // must exist before the popup attaches it, and loadRecords reads selectedDevice, which
        // initDeviceList sets.
        bindViews();
        initTopBar();
        initRecordList();
        // records is still empty at this point, so this shows the no-result icon and text until
        // data arrives.
        setEmptyVisible(records != null && records.size() > 0);
        initDeviceList();
        initFilterPopup();
        loadRecords(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and this check keeps the subscriber
        // registered only once.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(recordAdapter != null) {
            recordAdapter.getData().clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        // An HttpEvent with tag 1 closes the screen. Other tags are ignored.
        if(event.getTag() == 1){
            finish();
        }
    }

    @Override
    public RideListPresenter setPresenter() {
        // Both extra presenters are registered with the base class. recordPresenter serves remote
        // paging and mergePresenter serves remote merges.
        recordPresenter = new AiRidingRecordListPresenter();
        mergePresenter = new FeedbackPresenter();
        addPresenter(recordPresenter, mergePresenter);
        return new RideListPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_record_filter) {
            showFilterPopup();
        } else if (v.getId() == R.id.bt_cancel) {
            // Cancel only hides the popup. Device and month picks already written to the fields
            // stay in place and take effect on the next load.
            if(filterPopup != null){
                filterPopup.dismiss();
            }
        } else if (v.getId() == R.id.bt_ok) {
            // Confirm refreshes the filter label and reloads from page 1 with the current filter
            // fields.
            showSelectedDevice();
            loadRecords(false);
            if(filterPopup != null){
                filterPopup.dismiss();
            }
        } else if (v.getId() == R.id.bt_merge_record) {
            mergeSelected();
        } else if (v.getId() == R.id.tv_starttime) {
            // Type 0 edits the start month and type 1 the end month. The picked value comes back
            // through onActivityResult.
            TimePickerActivity.start(this, 0, startTime);
        } else if (v.getId() == R.id.tv_endtime) {
            TimePickerActivity.start(this, 1, endTime);
        }
    }

    public final void initRecordList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordRecyclerView.setLayoutManager(layoutManager);
        recordAdapter = new RideRecordAdapter(RideRecordMergeActivity.this, R.layout.item_riding_record, false, records, true);
        recordRecyclerView.setAdapter(recordAdapter);
        // Row taps do nothing. Selection changes arrive through the select listener instead.
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        recordAdapter.setSelectListener(new RideRecordAdapter.OnSelectListener(){

            @Override
            public void onSelect(RideRecordWrapper item, boolean isChecked) {
                updateSelection(item, isChecked);
            }
        });

        recordRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 上拉触底才加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Pages hold 15 records, matching the page size in loadRecords. With
                    // totalCount 40, pageIndex 2 gives 30 < 40 and loads page 3. At pageIndex 3,
                    // 45 is not below 40 and paging stops. totalCount starts at -1, so nothing is
                    // paged before the first onRecordsLoaded.
                    if (pageIndex * 15 < totalCount && !isDestroyed() && !isFinishing()) {
                        loadRecords(true);
                    }
                }
            }
        });
    }

    /**
     * A true argument means there is data: the list shows and the empty-state icon and text hide.
     * False does the reverse.
     */
    public final void setEmptyVisible(boolean visible) {
        noResultIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        noResultText.setVisibility(visible ? View.GONE : View.VISIBLE);
        recordRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDevices(List<RideRecordWrapper> records) {
        // Takes the whole list at once and replaces records rather than appending to it. It also
        // clears the loading flag so that later loads are accepted.
        hideLoading();
        this.loading.set(false);
        this.records = records;
        setEmptyVisible(this.records != null && this.records.size() > 0);
        recordAdapter.setNewInstance(this.records);
        recordAdapter.notifyDataSetChanged();
    }

    public final void initDeviceList() {

        // Placeholder entry for records without a device. The non-device name and ecology type -1
        // mark it, and it is always added last.
        SqDevice unknown = new SqDevice();
        unknown.setName(getString(R.string.ride_record_filter_non_device));
        unknown.setEcologyType(-1);

        DeviceSelection unknownItem = new DeviceSelection();
        unknownItem.setDevice(unknown);

        SqDevice current = ConnectHelper.getInstance().getCurrentDevice();
        List<SqDevice> configDeviceList = ConnectHelper.getInstance().getValidDeviceList();
        // Each valid device becomes a row. Only a device equal to the current one starts selected
        // and becomes selectedDevice.
        for (SqDevice device : configDeviceList) {
            DeviceSelection item = new DeviceSelection();
            item.setDevice(device);
            boolean eq = device.equals(current);
            item.setSelected(eq);
            if(eq){
                selectedDevice = item;
            }
            deviceItems.add(item);
        }



        // With no devices or no current device, the placeholder is selected and both filters are
        // empty strings. Otherwise the tuc is used when present, else the mac, and the other
        // filter field stays null.
        if (deviceItems.isEmpty() || current == null) {
            selectedTuc = "";
            selectedMac = "";
            unknownItem.setSelected(true);
            selectedDevice = unknownItem;
        }else if (!TextUtils.isEmpty(current.getTuc())) {
            selectedTuc = current.getTuc();
        } else if (!TextUtils.isEmpty(current.getMac())) {
            selectedMac = current.getMac();
        }
        // add 【非设备记录】

        deviceItems.add(unknownItem);

        deviceAdapter = new MergeRecordDeviceAdapter();
        deviceAdapter.addData(deviceItems);
        // Tapping a row only changes the selection. The records are reloaded when the popup is
        // confirmed.
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectDeviceAt(position);
            }
        });
        showSelectedDevice();
    }

    /**
     * Reads the tuc and mac from deviceItems by position, so deviceItems and the adapter data must
     * keep the same order.
     */
    public final void selectDeviceAt(int position) {
        selectedTuc = deviceItems.get(position).getDevice().getTuc();
        selectedMac = deviceItems.get(position).getDevice().getMac();
        // Every row is cleared and redrawn, so only the tapped row ends up selected. For example,
        // tapping position 2 of 4 clears rows 0, 1 and 3 and marks row 2.
        for (int i = 0; i < deviceAdapter.getData().size(); i++) {
            deviceAdapter.getData().get(i).setSelected(false);
            if (position == i) {
                deviceAdapter.getData().get(i).setSelected(true);
                selectedDevice = deviceAdapter.getData().get(i);
            }
            deviceAdapter.notifyItemChanged(i);
        }
    }

    public final void initTopBar() {
        // 添加左上角返回按钮
        TextView textView = getTitleView();
        // A custom title view replaces the top bar's default title. The back button closes the
        // screen without setting a result.
        topBar.setCenterView(textView);
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.merge_ride_record_title));
        // The dimension is read as pixels, so the size is applied in px to avoid scaling it a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    public final void showSelectedDevice() {
        // Needs selectedDevice to be set, which initDeviceList and selectDeviceAt do.
        String deviceNameStr = DeviceNameUtil.getDeviceDisplayName(selectedDevice.getDevice());
        filterDeviceNameView.setText(deviceNameStr);
    }

    public final void showFilterPopup() {
        filterPopup.setOutsideTouchable(true);
        // The popup opens anchored below the top bar, at the full width that initFilterPopup gives
        // it.
        filterPopup.showAsDropDown(topBar);
    }

    public final void showLoadingDialog2() {
        // Animated loading view for merges. The dialog is kept in loadingDialog so that
        // setLoadingVisible can dismiss it.
        View loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_merge_record_loading, null);
        ImageView imageView = loadingView.findViewById(R.id.iv_gif);
        ImageLoader.loadGif(getContext(), R.drawable.gif_merge_record_loading, imageView);
        loadingDialog = NormalDialog.Builder(this).setCustomView(loadingView).build();
        loadingDialog.show();
    }

    public final void showOver10000Dialog() {
        // mergeSelected shows this when the summed distance passes its limit, and the merge does
        // not start.
        NormalDialog.Builder(this).setTitle(getString(R.string.ride_record_merge_over10000_title))
                .setMessage(getString(R.string.ride_record_merge_over10000_content)).setOnConfirmClickListener(
                getString(R.string.ride_record_merge_over10000_confirm), new NormalDialog.OnConfirmClickExpandListener() {
                    @Override
                    public boolean onClick(NormalDialog dialog, View v) {
                        return false;
                    }
                }).build(false).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 15 is the request code that TimePickerActivity.start uses, and 0 is the result code it
        // sets along with its data. Leaving the picker without a pick returns no data, so the
        // extras checks skip that case.
        if (requestCode == 15
                && resultCode == 0 &&
                data != null && data.hasExtra("INTENT_DATA_TYPE") && data.hasExtra("INTENT_DATA_TIME")) {
            int pickType = data.getIntExtra("INTENT_DATA_TYPE", 0);
            long pickTime = data.getLongExtra("INTENT_DATA_TIME", System.currentTimeMillis());
            // The start bound keeps the picked moment as it is.
            if (pickType == 0) {
                startTime = pickTime;
                startTimeView.setText(monthFormat.format(new Date(startTime)));
            } else if (pickType == 1) {
                Date endTimeDate = new Date(pickTime);
                // The end bound moves to local midnight on the first day of the next month, so the
                // whole picked month is covered; a pick in March gives 1 April. Date rolls month
                // 12 over into January of the next year. The label still shows the picked month.
                endTime = new Date(endTimeDate.getYear(), endTimeDate.getMonth() + 1, 1).getTime();
                endTimeView.setText(monthFormat.format(endTimeDate));
            }
        }
    }

    /**
     * 显示日期控件,List透明层
     */
    public final void initFilterPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_merge_ride_record_params, null);
        // The popup is full width and as tall as its content. Its buttons and month labels send
        // their clicks to this activity's onClick.
        filterPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        view.findViewById(R.id.bt_cancel).setOnClickListener(this);
        view.findViewById(R.id.bt_ok).setOnClickListener(this);
        startTimeView = view.findViewById(R.id.tv_starttime);
        startTimeView.setOnClickListener(this);
        endTimeView = view.findViewById(R.id.tv_endtime);
        endTimeView.setOnClickListener(this);
        RecyclerView deviceRv = view.findViewById(R.id.rv_device);
        deviceRv.setLayoutManager(new FlexboxLayoutManager(this));
        deviceRv.addItemDecoration(new TagItemDecoration());
        // deviceAdapter must already exist here, which is why initDeviceList runs first.
        deviceRv.setAdapter(deviceAdapter);
    }

    public final void updateSelection(RideRecordWrapper item, boolean isChecked) {
        // Marks the changed record by id, then recounts every selection, and enables merging only
        // at two or more. For example, checking a third record gives 3 and enables it, and
        // unchecking down to one disables it. A null item only recounts.
        int filterCount = 0;
        for (RideRecordWrapper local : recordAdapter.getData()) {
            if (item != null && Objects.equals(item.getEntity().getId(), local.getId())) {
                local.setSelected(isChecked);
            }
            if (local.isSelected()) {
                filterCount++;
            }
        }
        setMergeEnabled(filterCount > 1);
    }

    public final void setMergeEnabled(boolean enabled) {
        // The enabled state and the look change together, so the button never looks tappable while
        // it is disabled.
        mergeButton.setEnabled(enabled);
        if(enabled) {
            mergeButton.setBackgroundResource(R.drawable.btn_large_primary_bg);
            mergeButton.setTextColor(0xffffffff);
        } else {
            mergeButton.setBackgroundResource(R.drawable.bg_f6f6f6_20dp);
            mergeButton.setTextColor(0xFFB5B6BB);
        }
    }

    public final void mergeSelected() {
        // Collects the selected entities, sums their distances and joins their ids with a trailing
        // comma; ids 12 and 15 give "12,15,".
        List<RideRecordEntity> needMerges = new ArrayList<>();
        double selectedDistance = 0.0D;
        String selectedRecordIds = "";
        for (RideRecordWrapper item : recordAdapter.getData()) {
            if (item.isSelected()) {
                needMerges.add(item.getEntity());
                selectedDistance += item.getEntity().getDistance();
                selectedRecordIds += item.getEntity().getId() + ",";
            }
        }
        // With fewer than two records selected, the method only shows a toast.
        if(needMerges.size() < 2) {
            Toasty.show(this, getString(R.string.ride_record_merge_less));
            return;
        }
        // The limit is 10000 * 1000 = 10,000,000 in the units getDistance returns. A larger sum
        // stops with a dialog.
        if (selectedDistance > 10000 * 1000) {
            showOver10000Dialog();
            return;
        }
        // Data source 0 on the selected device merges on this device. Any other value hands the
        // ids to the server.
        boolean isLocalSource = DeviceFunctionManager.get(selectedDevice.getDevice().getDeviceFunctionKey()).getRideDatasource() == 0;
        if(isLocalSource) {
            // 本地合并
            mergeLocal(needMerges);
        } else {
            // 提交服务器合并
            String device = EcologyUtil.isTBoxOrControl(selectedDevice.getDevice()) ? "tbox" : "500G";
            // The server receives "tbox" for TBox or control devices and "500G" for any other
            // device.
            mergeRemote(device, selectedRecordIds);
        }
    }

    public final void mergeRemote(String device, String selectedRecordIds) {
        showLoadingDialog2();
        // The server merge receives the id list and the selected device's tuc.
        mergePresenter.submitFeedback(device, selectedRecordIds, selectedDevice.getDevice().getTuc());
    }

    public final void mergeLocal(@NonNull List<RideRecordEntity> needMerges) {
        showLoadingDialog2();
        // Runs the merge on the io scheduler and delivers completion on the main thread. A 500 ms
        // merge waits another 1500 ms on the timer, while a 2500 ms merge completes at once.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    long mergeTime = System.currentTimeMillis();
                    RideRecordMerger.mergeRideRecords(needMerges);
                    // 合并耗时超过2s则直接完成,否则由timer控制,等待2s后完成
                    long timeCost = System.currentTimeMillis() - mergeTime;
                    long delayTime = 2000 - timeCost;
                    if (delayTime > 0) {
                        Observable.timer(delayTime, TimeUnit.MILLISECONDS).subscribe(aLong -> emitter.onComplete());
                    } else {
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed merge dismisses the dialog and shows a failure toast, and the
                        // screen stays open.
                        setLoadingVisible(false);
                    }

                    @Override
                    public void onComplete() {
                        // A successful merge returns result 15 and closes the screen.
                        setLoadingVisible(true);
                    }
                });
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The flag means success rather than visibility. Either way the loading dialog is
        // dismissed; then failure shows a toast, and success sets result 15 and finishes.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (!visible) {
            showToast(getString(R.string.saved_failed));
            return;
        }
        setResult(15);
        finish();
    }

    @Override
    public void onOperationResult(boolean success) {
    }

    @Override
    public void onRecordsLoaded(int page, RideRecordListResponse result, int requestSize) {
        // Callback for a remote page. page becomes the new pageIndex, and totalCount feeds the
        // scroll listener's paging check.
        hideLoading();
        loading.set(false);

        if (result != null) {
            pageIndex = page;
            if (page == 1) {
                // Only the first page records the cursor, so later pages reuse the value that
                // loadRecords sends.
                lastCursor = result.getServerTime();
            }
            totalCount = result.getCount();
            // An empty page leaves records unchanged and only updates the empty state.
            if (result.getList().isEmpty()) {
                setEmptyVisible(records.size() > 0);
                return;
            }
            // New items are appended, so a fresh load relies on loadRecords clearing records
            // first.
            List<RideRecordWrapper> list = RideRecordModel.buildRideRecordItems(result.getList(), requestSize);
            records.addAll(list);
            setEmptyVisible(!records.isEmpty());
            recordAdapter.setNewInstance(records);
            recordAdapter.notifyDataSetChanged();
            setEmptyVisible(records.size() > 0);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RideRecordMergeActivity.class);
        // Request code 15 matches the result code that setLoadingVisible sets after a successful
        // merge.
        activity.startActivityForResult(intent, 15);
    }

    public final void loadRecords(boolean nextPage) {
        // 忙碌时不加载
        if (loading.get()) {
            return;
        }
        // The flag is cleared only in showDevices and onRecordsLoaded. Until one of them runs,
        // further loads, including scroll paging, are ignored.
        loading.set(true);
        showLoading("");
        // A fresh load (first open or a confirmed filter) drops the shown records first. A
        // next-page load keeps them, and onRecordsLoaded appends to them.
        if(!nextPage) {
            pageIndex = 1;
            lastCursor = -1;
        }
        if(!nextPage && !records.isEmpty()) {
            records.clear();
            recordAdapter.notifyDataSetChanged();
        }
        // The selected device's data source picks the path. Source 0 loads all matching records
        // locally, using the tuc, the mac and the millisecond bounds.
        boolean isLocalSource = DeviceFunctionManager.get(selectedDevice.getDevice().getDeviceFunctionKey()).getRideDatasource() == 0;
        if (isLocalSource) {
            // 本地加载
            mPresenter.loadRecords(getApplicationContext(),
                    0,
                    selectedTuc,
                    selectedMac,
                    startTime,
                    endTime);
        } else {
            // 网络加载
            int pageNum = nextPage ? pageIndex + 1 : pageIndex;
            // A next-page load asks for pageIndex + 1, and onRecordsLoaded then stores that
            // number, so after page 2 a scroll asks for page 3. Months are sent as the year and an
            // unpadded month. Because a picked end moves to the next month, picking March sends
            // April as the end.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M");
            recordPresenter.loadRidingRecords(EcologyUtil.isTBoxOrControl(selectedDevice.getDevice()),
                    selectedDevice.getDevice().getTuc(), pageNum, 15, lastCursor,
                    sdf.format(new Date(startTime)), sdf.format(new Date(endTime)), 2);
        }
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        noResultText = findViewById(R.id.no_result_tv);
        noResultIcon = findViewById(R.id.no_result_iv);
        filterDeviceNameView = findViewById(R.id.tv_filter_device_name);
        recordRecyclerView = findViewById(R.id.riding_records_recyclerView);
        findViewById(R.id.ll_record_filter).setOnClickListener(this);
        mergeButton = findViewById(R.id.bt_merge_record);
        mergeButton.setOnClickListener(this);
        // Adds 20 dp of padding on the left, top and right, and none at the bottom.
        recordRecyclerView.setPadding(QMUIDisplayHelper.dp2px(getContext(), 20),
                QMUIDisplayHelper.dp2px(getContext(), 20),
                QMUIDisplayHelper.dp2px(getContext(), 20), 0);
    }
}

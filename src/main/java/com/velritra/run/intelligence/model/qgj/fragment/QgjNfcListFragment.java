/*
 * Manages the NFC cards of a BLE-connected device on two tabs: built-in factory cards and
 * user-added cards. The device is read over the shared BLE connection view model, and the card
 * record is kept in QgjNfcListViewModel. A load request first reads the NFC module ID and hands it
 * to the view model. When nfcByQgjBeanEvent fires, the record is copied into the view model's list
 * fields, then the visible tab either re-reads the factory slots or matches the user slots against
 * the device. Card actions are routed as numbered BaseEvent tags through EventBus back into
 * onSubscribe, which opens the dialogs and calls the device.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivo.manager.CommandDistributionServices;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huangxiaoliang.popup.DialogActivityDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ActivityQgjNfcListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.nfc.util.CircleDrawable;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;
import com.velritra.run.intelligence.model.qgj.nfc_fragment.NfcAddFragment;
import com.velritra.run.intelligence.model.qgj.nfc_fragment.NfcInitFragment;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DimensUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.view.ClearableEditText;
import com.velritra.run.intelligence.view.TimeRunTextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QgjNfcListFragment extends BaseFragment {
    /**
     * Upper bound of the user slot search in addUserNfc: slots 0 to 7 are tried, so a ninth card
     * finds no free slot.
     */
    private static final int MAX_USER_NFC_COUNT = 8;
    private ActivityQgjNfcListBinding mBinding;
    private QgjNfcListViewModel mViewModel;

    public static QgjNfcListFragment getInstance() {
        return new QgjNfcListFragment();
    }

    /**
     * Holds the two tab pages in tab order. The adapter hands out these same instances instead of
     * building new ones.
     */
    private List<Fragment> fragmentList;
    protected CommandDistributionServices distributionServices;
    public SingleConnectionViewModel connectionViewModel;
    /**
     * Created when event 121 opens the add-card wait dialog, and dismissed by the result handler
     * in addUserNfc.
     */
    Popup<DialogActivityDelegate> bottomSheetDialogDelegatePopup = null;
    /**
     * Written by addUserNfc and read inside its asynchronous result callback, so the success
     * branch updates the record that was current when the add started.
     */
    NFCByQgjBean nfcByQgjBean;
    /**
     * Rebuilt from scratch on each factory-slot read in checkFactoryNfc, then passed to the view
     * model as the record's preKeys.
     */
    List<NFCByQgjBean.ContentData.PreKeysData> preKeysDataList1 = new ArrayList<>();
    /**
     * The user-card list taken from the view model, which readUserNfcList compares with the slot
     * list reported by the device.
     */
    List<NFCByQgjBean.ContentData.UserKeysData> userKeysData = new ArrayList<>();
    /**
     * One Timer shared by both load events, created lazily on first use and cancelled in
     * onDestroy.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityQgjNfcListBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(QgjNfcListViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        // Every BLE read and write in this fragment goes through this connection view model, taken
        // from the application's BLE service.
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        // Registration lets this fragment receive the BaseEvent tags it posts itself; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists because setupView reads mBinding.vp2Fragment and
        // mBinding.tlTab.
        setupView();
    }

    @Override
    public void addEventListener() {
        // Each view-model event is an observable field; changing it runs one of these callbacks,
        // which turns the change into a toast, a loading indicator, navigation or an EventBus
        // post.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        mViewModel.addEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Guard 1: without any factory keys in the record, the NFC module is treated as
                // missing and nothing is added.
                if (mViewModel.nfcByQgjBean.get() == null || mViewModel.nfcByQgjBean.get().getContent() == null || mViewModel.nfcByQgjBean.get().getContent().getPreKeys() == null || mViewModel.nfcByQgjBean.get().getContent().getPreKeys().size() <= 0) {
                    VelritraToast.show(getActivity(), "未接入NFC模组");
                    return;
                }
                // Guard 2: the BLE link must be logged in before a slot can be written.
                if (!connectionViewModel.getLoginConnectionState().isLogin()) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }
                // Guard 3: the cap comes from the record's maxNumber. For example, with maxSize 5
                // and 5 cards listed, the add is refused with a toast.
                if (mViewModel.addCardList.getValue() != null && mViewModel.addCardList.getValue().size() >= mViewModel.maxSize.get()) {
                    ToastUtils.showLong("最多添加" + mViewModel.maxSize.get() + "张添加卡!");
                    return;
                }
                // addUserNfc starts the device write. Event 121, posted next, opens the wait
                // dialog that its result handler later dismisses.
                addUserNfc();
                EventBus.getDefault().post(new BaseEvent(121));
            }
        });
        mViewModel.clearEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The clear-all confirmation is built in onSubscribe under tag 120 rather than
                // here.
                EventBus.getDefault().post(new BaseEvent(120));
            }
        });
        mViewModel.helpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the help page in the in-app browser, using a URL built from the HTML host.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "NFC使用帮助";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "useHelp.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
        mViewModel.forceCardLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The loading indicator is hidden by tag 133, which the timer posts after a fixed
                // delay. It is not tied to when the BLE read finishes.
                showLoading();
                // The timer is only created when absent, so repeated loads queue their tasks on
                // the same Timer.
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(133));
                    }
                }, 1000);
                // Starts the chain: read the module ID, then ask the view model for the record
                // under that ID.
                getNfcID();
            }
        });
        mViewModel.addCardLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
                if (timer == null) {
                    timer = new Timer();
                }
                // Same flow as the factory-card load, but the loading indicator stays up for 2000
                // ms instead of 1000 ms.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(133));
                    }
                }, 2000);
                getNfcID();
            }
        });
        mViewModel.factoryCardEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Forwards the tapped factory card's list index as tag 117, which opens the
                // enable/disable dialog.
                Integer integer = mViewModel.factoryCardEvent.get().getContentIfNotHandled();
                EventBus.getDefault().post(new BaseEvent(117, integer));
            }
        });
        mViewModel.addCardEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Forwards the tapped user card's list index as tag 118, which opens the rename
                // dialog.
                Integer integer = mViewModel.addCardEvent.get().getContentIfNotHandled();
                EventBus.getDefault().post(new BaseEvent(118, integer));
            }
        });

        mViewModel.nfcByQgjBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Copies the fetched record into the view model's list fields. The tab-specific
                // device check below then runs against that data.
                NFCByQgjBean nfcByQgjBean = mViewModel.nfcByQgjBean.get();
                if (nfcByQgjBean != null && nfcByQgjBean.getContent() != null) {
                    // Factory cards present: fill both the plain list and the one-shot Event
                    // wrapper and raise the flag. Otherwise only the flag is cleared.
                    if (nfcByQgjBean.getContent().getPreKeys() != null && nfcByQgjBean.getContent().getPreKeys().size() > 0) {
                        mViewModel.factoryCardListBean.set(nfcByQgjBean.getContent().getPreKeys());
                        mViewModel.factoryCardList.set(new Event<>(nfcByQgjBean.getContent().getPreKeys()));
                        mViewModel.leaveFactoryType.set(true);
                    } else {
                        mViewModel.leaveFactoryType.set(false);
                    }
                    // When userKeys is empty, only addCardType is cleared, and addCardList keeps
                    // whatever value it held before.
                    if (nfcByQgjBean.getContent().getUserKeys() != null && nfcByQgjBean.getContent().getUserKeys().size() > 0) {
                        mViewModel.addCardListBean.set(nfcByQgjBean.getContent().getUserKeys());
                        mViewModel.addCardList.setValue(nfcByQgjBean.getContent().getUserKeys());
                        mViewModel.addCardType.set(true);
                    } else {
                        mViewModel.addCardType.set(false);
                    }
                    // A missing maxNumber becomes 0. With a cap of 0, the add guard refuses every
                    // new card, because size >= 0 always holds.
                    if (nfcByQgjBean.getMaxNumber() != null) {
                        mViewModel.maxSize.set(nfcByQgjBean.getMaxNumber());
                    } else {
                        mViewModel.maxSize.set(0);
                    }
                    // Page index 0 is the factory tab, which hides the add-card area. Any other
                    // index syncs user cards and shows it.
                    if (mViewModel.pageIndetir.get() == 0) {
                        checkFactoryNfc();
                        mBinding.clAddBg.setVisibility(View.GONE);
                    } else {
                        readUserNfcList();
                        mBinding.clAddBg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    void setupView() {
        fragmentList = new ArrayList<>();
        // Both pages get the same view-model instance, so they observe the lists and flags this
        // fragment sets.
        fragmentList.add(new NfcInitFragment(mViewModel));
        fragmentList.add(new NfcAddFragment(mViewModel));
        // The adapter returns the prebuilt instances from fragmentList, so position 0 is
        // NfcInitFragment and position 1 is NfcAddFragment.
        FragmentStateAdapter qgjViewPageAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        };
        //ViewPager2设置适配器
        mBinding.vp2Fragment.setAdapter(qgjViewPageAdapter);
        // Tab titles are read by position from tipTitleList, which must hold at least as many
        // entries as fragmentList. The two false flags turn off auto-refresh and smooth scrolling.
        TabLayoutMediator mTabLayoutMediator0 = new TabLayoutMediator(mBinding.tlTab, mBinding.vp2Fragment, false, false, (tab, position) -> {
            tab.setText(mViewModel.tipTitleList.get().get(position));
        });
        mTabLayoutMediator0.attach();
        // Only the selected tab carries a custom bold TextView with a background. Unselecting
        // drops it, so the tab falls back to its default text view.
        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView tvTemp = new TextView(mActivity);
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the text
                // size ends up as 16 sp.
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                tvTemp.setTextColor(getResources().getColor(R.color.c6f));
                tvTemp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTemp.setGravity(Gravity.CENTER);
                tvTemp.setPadding(DimensUtils.dp2px(mActivity, 20), DimensUtils.dp2px(mActivity, 8), DimensUtils.dp2px(mActivity, 20), DimensUtils.dp2px(mActivity, 8));
                tvTemp.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_bg_nfc_list_top_item));
                tvTemp.setText(tab.getText());
                tab.setCustomView(tvTemp);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting rebuilds the same custom view, so a tab that is tapped again keeps
                // the selected look.
                tab.setCustomView(null);
                TextView tvTemp = new TextView(mActivity);
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                tvTemp.setTextColor(getResources().getColor(R.color.c6f));
                tvTemp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTemp.setGravity(Gravity.CENTER);
                tvTemp.setPadding(DimensUtils.dp2px(mActivity, 20), DimensUtils.dp2px(mActivity, 8), DimensUtils.dp2px(mActivity, 20), DimensUtils.dp2px(mActivity, 8));
                tvTemp.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_bg_nfc_list_top_item));
                tvTemp.setText(tab.getText());
                tab.setCustomView(tvTemp);
            }
        });
        // Selecting tab 0 explicitly fires onTabSelected, so the first tab gets its styled view on
        // first display.
        mBinding.tlTab.getTabAt(0).select();//默认选中第一个
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the status bar transparent and sets its font mode each time the fragment resumes.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    private void checkFactoryNfc() {
        // Both preconditions are checked before any BLE call: the adapter is on and the connection
        // is logged in.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        if (!connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            return;
        }
        // The device reports factory slots as (slot, used) pairs, and each pair becomes one
        // PreKeysData.
        connectionViewModel.getFactoryNfcList().observe(this, resp -> {
            // Any non-success response is reported as the NFC module not being connected.
            if (resp.getStatus() != Response.Status.Success) {
                VelritraToast.show(getActivity(), "未接入NFC模组");
                return;
            }
            // Cleared first, so a response with no data leaves an empty factory list rather than
            // stale entries.
            preKeysDataList1.clear();
            if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                for (Pair<Integer, Boolean> datum : resp.getData()) {
                    NFCByQgjBean.ContentData.PreKeysData preKeysDataL = new NFCByQgjBean.ContentData.PreKeysData();
                    preKeysDataL.setSlot(datum.first);
                    preKeysDataL.setUsed(datum.second);
                    preKeysDataList1.add(preKeysDataL);
                }
            }

            // The record is stamped with the module ID from getNfcID and the IMEI from the stored
            // vehicle-control info, then passed to setNFCByQgj.
            NFCByQgjBean nfcByQgjBean = mViewModel.nfcByQgjBean.get();
            nfcByQgjBean.setNfcSn(mViewModel.deviceId.get());
            nfcByQgjBean.setImei(PrefsUtil.getCarControlInfo().getImei());
            nfcByQgjBean.getContent().setPreKeys(preKeysDataList1);
            mViewModel.setNFCByQgj(nfcByQgjBean);
            // The view-model lists and flag are refreshed from the device data, not from the
            // fetched record.
            if (preKeysDataList1.size() > 0) {
                mViewModel.factoryCardListBean.set(preKeysDataList1);
                mViewModel.factoryCardList.set(new Event<>(preKeysDataList1));
                mViewModel.leaveFactoryType.set(true);
            } else {

                mViewModel.leaveFactoryType.set(false);
            }
        });
    }

    private void getNfcID() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        if (!connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            return;
        }
        // Reads the NFC module ID. On success, the ID is stored in deviceId, which checkFactoryNfc
        // later stamps onto the record as nfcSn.
        connectionViewModel.getNfcID().observe(this, resp -> {
            if (resp.getStatus() != Response.Status.Success) {
                VelritraToast.show(getActivity(), "获取NFC模组ID失败");
                return;
            }
            LogUtil.i("devqgj", "--------------------------------- resp : " + resp);
            String nfcId = resp.getData();
            LogUtil.i("devqgj", "--------------------------------- nfcId : " + nfcId);
            mViewModel.deviceId.set(nfcId);
            // The record for this ID is requested through the view model. Reloads that follow a
            // delete or a load event come through here.
            mViewModel.getNFCByQgj(nfcId);
        });
    }

    private void readUserNfcList() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        if (!connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            return;
        }
        // Captured before the async read so the callback edits and saves this record.
        NFCByQgjBean nfcByQgjBean = mViewModel.nfcByQgjBean.get();
        if (userKeysData == null) {
            userKeysData = new ArrayList<>();
        } else {
            userKeysData.clear();
        }
        // The reference is replaced by the view model's current user list. Later removals
        // therefore act on the view model's list object itself.
        userKeysData = mViewModel.addCardListBean.get();
        connectionViewModel.getUserNfcList().observe(this, resp -> {
            if (resp.getStatus() != Response.Status.Success) {
                VelritraToast.show(getActivity(), "未接入NFC模组");
                return;
            }
            // The record lists no user cards but the device still holds some, so every user card
            // on the device is erased. The result of that erase is not shown.
            if (userKeysData == null || userKeysData.size() == 0) {
                if (resp.getData() != null && resp.getData().size() > 0) {
                    connectionViewModel.deleteAllUserNfc().observe(this, result -> {
                        if (!result.isStatusOK()) {
                            return;
                        }
                        switch (result.getData()) {
                            case SUCCESS://删除成功
                                break;
                            case FAIL://删除失败
                            case TIMEOUT://删除失败,时间超时
                            default:
                                break;
                        }
                    });
                }
            } else {
                // 1. 提取 List A 中的 slot 值
                List<Integer> aSlots = new ArrayList<>();
                // Builds the slot numbers the record knows about, for the set differences below.
                for (NFCByQgjBean.ContentData.UserKeysData userKey : userKeysData) {
                    aSlots.add(userKey.getSlot());
                }

                // 2. 转换为 HashSet
                Set<Integer> aSet = new HashSet<>(aSlots);
                Set<Integer> bSet = new HashSet<>(resp.getData());
                // 找出 B 中有而 A 中没有的元素，从设备中删除
                Set<Integer> resultSet = new HashSet<>(bSet);
                resultSet.removeAll(aSet);
                List<Integer> resultList = new ArrayList<>();
                resultList.addAll(resultSet);
                if (resultList.size() > 0) {
                    for (Integer integer : resultList) {
                        removeUserNfc(integer, false);
                    }
                }
                resultList = new ArrayList<>();
                aSet = new HashSet<>(aSlots);
                bSet = new HashSet<>(resp.getData());
                // 找出 A 中有而 B 中没有的元素，从列表中移除
                aSet.removeAll(bSet);
                resultList.addAll(aSet);
                if (resultList.size() == 0) {
                } else {
                    // For each missing slot, only the first entry with that slot is removed. The
                    // break also keeps the loop from continuing over a list that was just changed.
                    for (Integer integer : resultList) {
                        for (NFCByQgjBean.ContentData.UserKeysData data : userKeysData) {
                            if (data.getSlot() == integer) {
                                userKeysData.remove(data);
                                break;
                            }
                        }
                    }
                    // The record is saved and the UI updated only when local entries were dropped.
                    // A device-only difference changes the device alone.
                    nfcByQgjBean.getContent().setUserKeys(userKeysData);
                    mViewModel.setNFCByQgj(nfcByQgjBean);
                    mViewModel.addCardList.setValue(userKeysData);
                    mViewModel.addCardType.set(userKeysData.size() > 0);
                }
            }
        });
    }

    private Boolean compareTime() {
        Boolean typeCompare = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 获取当前时间
            LocalDate currentDate = LocalDate.now();

            // 设置特定时间
            LocalDate specificDate = LocalDate.parse("2025-01-01", DateTimeFormatter.ISO_LOCAL_DATE);

            // 比较当前时间和特定时间
            if (currentDate.isBefore(specificDate)) {
                System.out.println("当前时间在特定时间之前");
                return true;
            } else if (currentDate.isAfter(specificDate)) {
                System.out.println("当前时间在特定时间之后");
            } else {
                System.out.println("当前时间与特定时间相同");
            }
        }

        return typeCompare;
    }


    private void setNfcVaild(Integer index, Boolean key) {

        NFCByQgjBean nfcByQgjBean = mViewModel.nfcByQgjBean.get();
        List<NFCByQgjBean.ContentData.PreKeysData> factoryCardListBean = mViewModel.factoryCardListBean.get();
        List<Integer> slotList = new ArrayList<>();
        // Rebuilds the full disable list from every factory card, not only the one being edited,
        // because the device takes the whole list in one call.
        for (int i = 0; i < factoryCardListBean.size(); i++) {
            // For the edited card, key false adds its slot to the disable list and clears used.
            // Key true marks it used and leaves it out of the list.
            if (index == i) {
                if (!key) {
                    slotList.add(factoryCardListBean.get(i).getSlot());
                    factoryCardListBean.get(i).setUsed(false);
                } else {
                    factoryCardListBean.get(i).setUsed(true);
                }
            } else {
                // Every other card keeps its current state: an unused card stays in the disable
                // list.
                if (!factoryCardListBean.get(i).getUsed()) {
                    slotList.add(factoryCardListBean.get(i).getSlot());
                    factoryCardListBean.get(i).setUsed(false);
                } else {
                    factoryCardListBean.get(i).setUsed(true);
                }
            }
        }
        // Example: used flags [T,F,T], index 2 with key false gives the slots of items 1 and 2.
        connectionViewModel.setFactoryNfcDisableList(slotList).observe(this, resp -> {
            if (!resp.isCommonOK()) {
                VelritraToast.show(getActivity(), "设置失败");
                return;
            } else {
                VelritraToast.show(getActivity(), "设置成功");
            }
        });

        // The record is saved with the new flags right away, whether or not the device write
        // succeeds.
        nfcByQgjBean.getContent().setPreKeys(factoryCardListBean);
        mViewModel.setNFCByQgj(nfcByQgjBean);
    }

    private void removeUserNfc(int slot, Boolean updata) {
        // Deletes one user slot on the device. When updata is true, a successful delete triggers
        // getNfcID to reload the record. readUserNfcList passes false, so its cleanup does not
        // start a reload loop.
        connectionViewModel.deleteUserNfc(slot).observe(this, result -> {
            if (!result.isStatusOK()) {
                VelritraToast.show(getActivity(), "删除失败");
                return;
            }
            switch (result.getData()) {
                case SUCCESS://删除成功
                    VelritraToast.show(getActivity(), "删除成功");
                    if (updata) {
                        getNfcID();//刷新迭代
                    }
                    break;
                // default sits beside FAIL, so any other result value shows the delete-failed
                // toast. TIMEOUT has its own toast.
                case FAIL://删除失败
                default:
                    VelritraToast.show(getActivity(), "删除失败");
                    break;
                case TIMEOUT://删除失败,时间超时
                    VelritraToast.show(getActivity(), "删除超时");
                    break;
            }
        });
    }

    private void addUserNfc() {
        NFCByQgjBean.ContentData.UserKeysData data = new NFCByQgjBean.ContentData.UserKeysData();

        // Cached in the field so the result callback updates this same record.
        nfcByQgjBean = mViewModel.nfcByQgjBean.get();
        List<NFCByQgjBean.ContentData.UserKeysData> userKeys = nfcByQgjBean.getContent().getUserKeys();
        int i1 = -1;
        // Picks the lowest slot from 0 to 7 that no existing card uses. Example: slots {0,1,3}
        // give slot 2, named with number 3.
        if (userKeys != null && userKeys.size() > 0) {
            List<Integer> currentSlots = new ArrayList<>();
            for (NFCByQgjBean.ContentData.UserKeysData userKey : userKeys) {
                currentSlots.add(userKey.getSlot());
            }
            // 3. 寻找第一个可用的 slot（从 0 到 7）
            i1 = -1; // 默认为无可用 slot
            for (int i = 0; i < MAX_USER_NFC_COUNT; i++) {
                if (!currentSlots.contains(i)) {
                    i1 = i; // 找到第一个未占用的 slot
                    LogUtil.i("devqgjnfc", "---------------------------------   i :" + i);
                    break;
                }
            }
        } else {
            // With no user cards yet, the first slot, 0, is taken without searching.
            i1 = 0;//第一个
        }
        // Reached only when all eight slots are taken. In that case nothing is sent to the device.
        if (i1 == -1) {
            VelritraToast.show(getActivity(), "未知错误");
            return;
        }
        // Display names are numbered from 1, so slot i becomes key number i+1.
        data.setName("NFC钥匙" + (i1 + 1));
        data.setSlot(i1);
        // The slot is written to the device first. The card is added to the record only on
        // SUCCESS.
        connectionViewModel.addUserNfc(i1).observe(this, result -> {
            if (!result.isStatusOK()) {
                VelritraToast.show(getActivity(), "添加失败");
                // The wait dialog created by tag 121 is dismissed on every path of this callback.
                bottomSheetDialogDelegatePopup.dismiss();
                return;
            }
            switch (result.getData()) {
                case SUCCESS://添加成功
                    VelritraToast.show(getActivity(), "添加成功");
                    // The new card is appended to the existing list, or a new list is created when
                    // the record had none.
                    if (userKeys != null) {
                        userKeys.add(data);
                        nfcByQgjBean.getContent().setUserKeys(userKeys);
                    } else {
                        List<NFCByQgjBean.ContentData.UserKeysData> datas = new ArrayList<>();
                        datas.add(data);
                        nfcByQgjBean.getContent().setUserKeys(datas);
                    }
                    mViewModel.addCardList.setValue(nfcByQgjBean.getContent().getUserKeys());
                    // addCardType follows whether the list is non-empty, which drives the add
                    // page's visible state.
                    if (mViewModel.addCardList != null && mViewModel.addCardList.getValue().size() > 0) {
                        mViewModel.addCardType.set(true);
                    } else {
                        mViewModel.addCardType.set(false);
                    }
                    mViewModel.setNFCByQgj(nfcByQgjBean);
                    break;
                case FAIL://添加失败
                    VelritraToast.show(getActivity(), "添加失败");
                    break;
                case TIMEOUT://添加超时
                    VelritraToast.show(getActivity(), "添加超时");
                    break;
                case REPEAT://添加时操作重复
                    VelritraToast.show(getActivity(), "请勿重复添加卡");
                    break;
            }
            // Shared dismissal for SUCCESS, FAIL, TIMEOUT and REPEAT, and for any other value,
            // since this switch has no default.
            bottomSheetDialogDelegatePopup.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        // Handles tags posted by this fragment's own callbacks: 133 ends loading, 121 shows the
        // add wait dialog, 117 edits a factory card, 118 renames, 119 deletes and 120 clears user
        // cards.
        switch (baseEvent.getTag()) {
            case 133:// 迭代卡

                hideLoading();
                break;
            case 121:// 添加卡
                // Full-screen and not cancellable. It closes itself after 11000 ms, which matches
                // the 11-second countdown shown inside it.
                bottomSheetDialogDelegatePopup = PopupCompat.get().asDialogActivity(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_nfc_add)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-1)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(11000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> {
                            TimeRunTextView tvTime = (TimeRunTextView) holder.getView(R.id.tv_count_timer);
                            tvTime.startTime(11);
                            // Draws a filled circle behind the countdown text.
                            CircleDrawable circleDrawable = new CircleDrawable(Color.parseColor("#ffeff0f5"), 90);
                            tvTime.setBackgroundDrawable(circleDrawable);
                            tvTime.setBackground(circleDrawable);
                            LottieAnimationView stepAnimView = (LottieAnimationView) holder.getView(R.id.iv_add);
                            // Plays the add animation from the addnfc assets folder, whose images
                            // sit beside data.json.
                            stepAnimView.setImageAssetsFolder("addnfc");
                            stepAnimView.setAnimation("addnfc/data.json");
                            stepAnimView.setSpeed(1.0f);
                            stepAnimView.playAnimation();
                        })
                        .create();
                bottomSheetDialogDelegatePopup.show();
                break;
            case 117://选择出厂卡
                // The payload is the tapped factory card's list index, used both here and when
                // submitting.
                Integer position2 = (Integer) baseEvent.getObject();
                NFCByQgjBean.ContentData.PreKeysData data1 = mViewModel.factoryCardListBean.get().get(position2);
                // The toggle starts from the card's current used flag. The dialog changes only
                // addCardSet until submit is pressed.
                mViewModel.addCardSet.set(data1.getUsed());
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_nfc_force)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (popup, view, holder) ->
                                popup.dismiss())
                        .clickListener(R.id.iv_mode, (popup, view, holder) -> {

                            // Flips the pending state and swaps the icon: ic_qgj_force_t shows
                            // true, ic_qgj_force_f shows false.
                            if (mViewModel.addCardSet.get()) {
                                mViewModel.addCardSet.set(false);
                            } else {
                                mViewModel.addCardSet.set(true);
                            }
                            Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_qgj_force_t);
                            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                            Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_qgj_force_f);
                            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());

                            holder.setImageDrawable(R.id.iv_mode, !mViewModel.addCardSet.get() ? drawable2 : drawable1);
                        })
                        .clickListener(R.id.tv_submit, (popup, view, holder) -> {
                            // Applies the pending state to the device and the record. Cancelling
                            // leaves the card unchanged.
                            setNfcVaild(position2, mViewModel.addCardSet.get());
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            // Slot numbers are shown starting at 1, so slot 0 appears as factory
                            // card 1.
                            holder.setText(R.id.tv_tip, "出厂卡" + (data1.getSlot() + 1) + "设置");
                            String tip = "设置出厂卡" + (data1.getSlot() + 1) + "生效？";
                            holder.setText(R.id.tv_content, tip);
                            Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_qgj_force_t);
                            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                            Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_qgj_force_f);
                            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());

                            // The icon shows the card's saved used flag when the dialog first
                            // opens.
                            holder.setImageDrawable(R.id.iv_mode, !data1.getUsed() ? drawable2 : drawable1);
                        })
                        .create()
                        .show();
                break;
            case 118:// 添加卡
                // Reset before opening so text typed in an earlier rename dialog is not reused.
                mViewModel.nameStr.set("");
                Integer position = (Integer) baseEvent.getObject();
                PopupCompat.get().asDialogActivity(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_nfc_add_rename)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (popup, view, holder) -> popup.dismiss())
                        .clickListener(R.id.tv_submit, (popup, view, holder) -> {
                            // A blank or whitespace-only name closes the dialog with a toast and
                            // changes nothing.
                            if (mViewModel.nameStr.get() == null || mViewModel.nameStr.get().trim().length() == 0) {
                                VelritraToast.show(getActivity(), "名称不能为空");
                                popup.dismiss();
                                return;
                            }
                            // The index is applied to the record's userKeys, so it has to line up
                            // with the addCardList position the tap came from.
                            mViewModel.nfcByQgjBean.get().getContent().getUserKeys().get(position).setName(mViewModel.nameStr.get());
                            mViewModel.addCardList.setValue(mViewModel.nfcByQgjBean.get().getContent().getUserKeys());
                            mViewModel.setNFCByQgj(mViewModel.nfcByQgjBean.get());
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_delete, (popup, view, holder) -> {
                            popup.dismiss();
                            // Delete from the rename dialog posts tag 119 with the same index,
                            // which opens the delete confirmation.
                            EventBus.getDefault().post(new BaseEvent(119, position));
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "钥匙名称设置");
                            ClearableEditText editText = (ClearableEditText) holder.getView(R.id.et_name);
                            editText.addTextChangedListener(new TextWatcher() {
                                // 输入文本之前的状态
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                // 输入文本中的状态
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                // 输入文本之后的状态
                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Mirrors each edit into nameStr, which the submit handler
                                    // reads.
                                    mViewModel.nameStr.set(s.toString());
                                }
                            });
                        })
                        .create()
                        .show();
                break;
            case 119://删除卡
                Integer position1 = (Integer) baseEvent.getObject();
                // The card is looked up once when the dialog opens, so the confirmation and the
                // delete use the same slot.
                NFCByQgjBean.ContentData.UserKeysData data = mViewModel.addCardList.getValue().get(position1);
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_nfc_add_delete)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popup, view, holder) -> popup.dismiss())
                        .clickListener(R.id.tv_submit, (popup, view, holder) -> {
                            // Starts the device delete. On success it reloads through getNfcID.
                            removeUserNfc(data.getSlot(), true);
                            // The matching slot is removed from the local record and saved at
                            // once, without waiting for the device result.
                            for (NFCByQgjBean.ContentData.UserKeysData userKey : mViewModel.nfcByQgjBean.get().getContent().getUserKeys()) {
                                if (data.getSlot() == userKey.getSlot()) {
                                    mViewModel.nfcByQgjBean.get().getContent().getUserKeys().remove(userKey);
                                    break;
                                }
                            }
                            mViewModel.setNFCByQgj(mViewModel.nfcByQgjBean.get());
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "删除提醒");
                            String tip = "是否确认删除 " + data.getName() + " ？";
                            holder.setText(R.id.tv_content, tip);
                        })
                        .create()
                        .show();
                break;
            case 120://清除卡
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_nfc_add_delete)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popup, view, holder) -> popup.dismiss())
                        .clickListener(R.id.tv_submit, (popup, view, holder) -> {
                            // Clears every user card on the device. Only SUCCESS clears the local
                            // list and saves the emptied record.
                            connectionViewModel.deleteAllUserNfc().observe(this, result -> {
                                if (!result.isStatusOK()) {
                                    VelritraToast.show(getActivity(), "删除失败");
                                    return;
                                }
                                switch (result.getData()) {
                                    case SUCCESS://删除成功
                                        VelritraToast.show(getActivity(), "清空成功");
                                        if (mViewModel.nfcByQgjBean.get().getContent().getUserKeys() != null) {
                                            mViewModel.nfcByQgjBean.get().getContent().getUserKeys().clear();
                                        }
                                        // Shows the add area again, since no user cards remain.
                                        mBinding.clAddBg.setVisibility(View.VISIBLE);
                                        mViewModel.addCardType.set(false);
                                        mViewModel.setNFCByQgj(mViewModel.nfcByQgjBean.get());
                                        break;
                                    case FAIL://删除失败
                                    default:
                                        VelritraToast.show(getActivity(), "删除失败");
                                        break;
                                    case TIMEOUT://删除失败,时间超时
                                        VelritraToast.show(getActivity(), "时间超时,清空失败");
                                        break;

                                }
                            });
                            // The dialog closes as soon as the request is sent. The outcome is
                            // reported only by toast.
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "清空提醒");
                            String tip = "是否清空所有添加卡？";
                            holder.setText(R.id.tv_content, tip);
                        })
                        .create()
                        .show();
                break;
        }
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreateView, so no more BaseEvents reach
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            // Cancelling drops any pending tag-133 post. Nulling the field makes the next load
            // create a new Timer.
            timer.cancel();
            timer = null;
        }
    }
}

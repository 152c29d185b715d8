/*
 * Shows the remote keys that the server lists for the current vehicle and keeps them in step with
 * the keys stored on the Bluetooth device. The ViewModel loads the server list, and each load
 * fills the adapter and then writes a read command to the device. Results tagged 376 arrive as
 * strings through EventBus in onSubscribe, where a single-delete result or a four-slot key list is
 * parsed by fixed character offsets. Keys found only on the device are queued in the ViewModel and
 * written out one per second by a Timer that posts events back to the main thread, while keys
 * found only on the server are deleted there. Adding and deleting keys from the UI, and the read
 * command, are allowed only while the manager is connected with connect type 3.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeBeuozbSettingAddKeyBleListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_beuozb_setting.adapter.EVBikeBeuozbSettingAddKeyBleListAdapter;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBleBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that a pull-down on the list reloads the server keys, which then
 * triggers a fresh device read.
 */
public class EVBikeBeuozbSettingAddKeyBleListFragment extends BaseFragment implements OnRefreshListener {

    private FragmentEvbikeBeuozbSettingAddKeyBleListBinding mBinding;
    private EVBikeBeuozbSettingAddKeyBleListViewModel mViewModel;
    /**
     * Takes no arguments, because every input comes from the host activity's intent in
     * onCreateView.
     */
    public static EVBikeBeuozbSettingAddKeyBleListFragment getInstance() {
        return new EVBikeBeuozbSettingAddKeyBleListFragment();
    }
    private IntentMsg intentMsg;
    /**
     * Package-private, and taken from the application only if nothing assigned it before
     * onCreateView.
     */
    VelritraBleManager velritraBleManager;
    private EVBikeBeuozbSettingAddKeyBleListAdapter adapter;
    /**
     * Created lazily by deleteKey, then cancelled and set to null on tag 615 and in onDestroy.
     */
    private Timer timer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding =  FragmentEvbikeBeuozbSettingAddKeyBleListBinding.inflate(inflater, container, false);
        mViewModel=new ViewModelProvider(this).get(EVBikeBeuozbSettingAddKeyBleListViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The host activity's intent must carry an IntentMsg extra under this key, because it is
        // dereferenced on the next line.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);

        if(velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // Needed for onSubscribe to receive the BaseEvent tags, and it pairs with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        // The adapter must exist before the first list load, since the keysListDataEvent callback
        // calls adapter.setBeans.
        setupRecyclerView();

        mViewModel.listParts();

    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(),mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Adding needs a type 3 connection, an ability bean whose remote controller config
                // func is 1, and fewer than four listed keys, where a null list counts as having
                // room. For example, four listed keys show the limit toast and the scan screen
                // does not open.
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {

                    if(mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getRemoteControllerConfigFunc()==1) {
                        if (mViewModel.keysListData.get()!=null && mViewModel.keysListData.get().size() >= 4) {//超过4把钥匙
                            VelritraToast.qgjAddKeyExceedShow(getActivity(), "超过4把钥匙");
                            return;
                        }
                        ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyBleScanActivity.class, null);
                    } else {
                        VelritraToast.show(getActivity(),
                                getString(R.string.tv_qgj_firm_low_to_upgrade));
                    }
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        mViewModel.delKeyTheEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

            }
        });
        mViewModel.delKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    // The bean is read once here. The dialog's delete action and its text use this
                    // instance even if delKeyBean changes while the dialog is open. delKeyBean is
                    // set again only when the user confirms, so a success reply to another delete
                    // command never removes a key the user declined from the server.
                    EVBikeQgjSettingAddKeyBleBean bean = mViewModel.delKeyBean.get();
                    mViewModel.delKeyBean.set(null);

                    BottomSheetDialogConfig dlg = PopupCompat.get().asBottomSheetDialog(getActivity());
                            dlg.themeStyle(R.style.MTPopup_Dialog)
                                    .view(R.layout.dialog_qgj_add_key_del_tip)
                                    .radiusSideTop(50)
                                    .animStyle(R.style.main_menu_animStyle)
                                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .dimAmount(0.5f)
                                    .cancelable(true)
                                    .cancelableOutside(true)
                                    .gravity(Gravity.CENTER)
                                    .clickListener(R.id.tv_del, (popupInterface, view, holder) -> {
                                        popupInterface.dismiss();
                                        mViewModel.delKeyBean.set(bean);

                                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 删除ID: " + bean.getId());
                                        // The command is a fixed prefix, then the key id, then a
                                        // fixed suffix. A 410B result of "01" in onSubscribe then
                                        // deletes the restored delKeyBean on the server.
                                        velritraBleManager.writeData("85094A410B" + bean.getId() + "DE", 3);
                                    })
                                    .clickListener(R.id.tv_cancel, (popupInterface, view, holder) -> {
                                        popupInterface.dismiss();
                                    })
                                    .bindViewListener(holder -> {
                                        // Uses the captured bean, so the text matches the key that
                                        // the delete button will send.
                                        holder.setText(R.id.tv_content, "确认删除 " + bean.getId() + " ？");
                                    })
                                    .create().show();
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }

            }
        });
        mViewModel.keysListDataEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Ends the pull-to-refresh animation whenever a server list arrives, including the
                // first load.
                mBinding.srlList.finishRefresh();
                List<EVBikeQgjSettingAddKeyBleBean> list = mViewModel.keysListData.get();

                adapter.setBeans(list);

                // Reads the device after every list load, so the 4108 comparison in onSubscribe
                // runs against the newest server list.
                readRemoteControllerInfo();
            }
        });

        mViewModel.delSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Cleared so that a later success result finds no pending bean and cannot delete
                // it a second time.
                mViewModel.delKeyBean.set(null);
                VelritraToast.show(getActivity(), "删除遥控器成功");
                // Tag 345 makes onSubscribe call listParts, which refreshes the list after the
                // deletion.
                EventBus.getDefault().post(new BaseEvent(345));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvList, 0, R.color.ceff0f5);
        adapter=new EVBikeBeuozbSettingAddKeyBleListAdapter(getContext(),mViewModel);
        mBinding.rvList.setAdapter(adapter);
    }

    @Override
    public void removeEventListener() {

    }

    private void readRemoteControllerInfo() {
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            // Sent only under the same connection check, so with no connection no read is written
            // and no comparison follows.
            velritraBleManager.writeData("85034A4108" + "123456789ABCDE", 3);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.listParts();
    }

    /**
     * Stores the ids, sets the countdown to their count and schedules a task every second after a
     * one-second delay. The task runs on the Timer thread and only posts 614 while the count is
     * above zero, otherwise 615, so all work happens on the main thread in onSubscribe. For
     * example, with ids [X, Y] the count starts at 2: the first 614 sets it to 1 and sends Y, the
     * second sets it to 0 and sends X, and the third tick posts 615, which stops the timer.
     */
    void deleteKey(List<String> orphanIds) {
        mViewModel.deviceDeleteList.set(orphanIds);
        LogUtil.i("zxu_nordicsemi", "--------------------------------- 开始删除钥匙：" + orphanIds.size());
        mViewModel.cunDownNum.set(orphanIds.size());
        // 倒计时
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.cunDownNum.get() > 0) {

                    EventBus.getDefault().post(new BaseEvent(614));
                } else {
                    EventBus.getDefault().post(new BaseEvent(615));
                }
            }
        }, 1000, 1000);

    }

    /**
     * MAIN_ORDERED delivers on the main thread in posting order, so events from the Timer thread
     * can update the ViewModel and the views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent data) {
        switch (data.getTag()) {
            case 345: {// 读取所有钥匙
                mViewModel.listParts();
            } break;
            case 376: {// 执行删除流程
                String resultAll = (String)data.getObject();
                // At least 10 characters are needed to cut the page code below; shorter or null
                // results are dropped.
                if (resultAll == null || resultAll.length() < 10) {
                    break;
                }
                // Characters 6 to 9 select the result type. Only 410B and 4108 are handled, and
                // any other value is ignored.
                String comPage = resultAll.substring(6, 10);
                LogUtil.i("zxu_nordicsemi", "--------------------------------- " + " comPage: " + comPage);
                if (comPage.equals("410B") || "410B" == comPage) {// 单个删除指令回复
                    if (resultAll.length() < 12) {
                        break;
                    }
                    // Characters 10 and 11 hold the outcome, and only "01" counts as success.
                    String result410B = resultAll.substring(10,12);
                    if(result410B == "01" || "01".equals(result410B)) {
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 钥匙删除 成功");
                        // delKeyBean is non-null only between a dialog confirm and a clear, so the
                        // server deletion runs only for a key the user confirmed.
                        if(mViewModel.delKeyBean.get()!=null) {
                            if(StringUtils.isNotEmptyString(mViewModel.delKeyBean.get().getId()+"")) {
                                EVBikeQgjSettingAddKeyBleBean bean = mViewModel.delKeyBean.get();
                                mViewModel.deleteParts(bean);
                            }
                        }

                    } else {
                        VelritraToast.show(getActivity(), "智能中控删除遥控器失败！");
                    }
                } else if (comPage.equals("4108") || "4108" == comPage) {// 所有钥匙指令回复 开始判断与服务器获取的是否一致，不一致则执行删除
                    // When the server list is null or empty, the else branch skips the slot
                    // comparison and writes the delete command with the all-F id.
                    List<EVBikeQgjSettingAddKeyBleBean> beans = mViewModel.keysListData.get();// 服务器获取当前车辆所有钥匙
                    // 服务器获取当前车辆所有钥匙有
                    if(beans!=null && beans.size() > 0) {
                        // Four 12-character ids start at 14, 32, 50 and 68, each followed by 6
                        // other characters: 14+12+6+12+6+12+6 = 68, and 68+12 = 80. A result
                        // shorter than 80 characters is ignored.
                        if (resultAll.length() < (14 + 12 + 6 + 12 + 6  + 12 + 6) + 12) {
                            break;
                        }
                        // serverList holds the server ids, deviceList holds the device slots also
                        // on the server, and deleteList holds the device slots missing from the
                        // server.
                        List<String> serverList = new ArrayList<>();
                        List<String> deviceList = new ArrayList<>();
                        List<String> deleteList = new ArrayList<>();
                        for(EVBikeQgjSettingAddKeyBleBean evBikeQgjSettingAddKeyBean : beans) {
                            LogUtil.i("zxu_nordicsemi", "--------------------------------- " + "id:" +evBikeQgjSettingAddKeyBean.getId());
                            serverList.add(evBikeQgjSettingAddKeyBean.getId());
                        }
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- " + "serverList: " + serverList.size());

                        String deviceId1 = resultAll.substring(14,14 + 12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- " + "读取所有钥匙 id1: " + deviceId1);
                        // A slot equal to twelve F characters is skipped and goes into neither
                        // list.
                        if(deviceId1!="FFFFFFFFFFFF" && !"FFFFFFFFFFFF".equals(deviceId1)) {
                            if (!serverList.contains(deviceId1)) {// 钥匙未在服务器中则加入删除数组
                                deleteList.add(deviceId1);
                            } else {// 钥匙已存在
                                deviceList.add(deviceId1);
                            }

                        }

                        String deviceId2 = resultAll.substring(14 + 12 + 6,(14 + 12 + 6)  +12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- " + "读取所有钥匙 id2: " + deviceId2);
                        if(deviceId2!="FFFFFFFFFFFF" && !"FFFFFFFFFFFF".equals(deviceId2)) {
                            if (!serverList.contains(deviceId2)) {// 钥匙未在服务器中则加入删除数组
                                deleteList.add(deviceId2);
                            } else {// 钥匙已存在
                                deviceList.add(deviceId2);
                            }

                        }

                        String deviceId3 = resultAll.substring(14 + 12 + 6 + 12 + 6 ,(14 + 12 + 6 + 12 + 6)  +12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- " + "读取所有钥匙 id3: " + deviceId3);
                        if(deviceId3!="FFFFFFFFFFFF" && !"FFFFFFFFFFFF".equals(deviceId3)) {
                            if (!serverList.contains(deviceId3)) {// 钥匙未在服务器中则加入删除数组
                                deleteList.add(deviceId3);
                            } else {// 钥匙已存在
                                deviceList.add(deviceId3);
                            }

                        }

                        String deviceId4 = resultAll.substring(14 + 12 + 6 + 12 + 6  + 12 + 6,(14 + 12 + 6 + 12 + 6  + 12 + 6) + 12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- " + "读取所有钥匙 id4: " + deviceId4);
                        if(deviceId4!="FFFFFFFFFFFF" && !"FFFFFFFFFFFF".equals(deviceId4)) {
                            if (!serverList.contains(deviceId4)) {// 钥匙未在服务器中则加入删除数组
                                deleteList.add(deviceId4);
                            } else {// 钥匙已存在
                                deviceList.add(deviceId4);
                            }

                        }

                        // For example, with server keys [A, B] and device slots A, C and two all-F
                        // slots, deleteList becomes [C] and deviceList becomes [A].
                        if(deleteList.size() > 0) {
                            deleteKey(deleteList);
                        }
                        // Continuing that example, B is missing from deviceList and is deleted on
                        // the server through the silent deletePartsAgain. If no slot matched any
                        // server key, every server key is deleted.
                        if(deviceList.size() > 0) {
                            for(EVBikeQgjSettingAddKeyBleBean evBikeQgjSettingAddKeyBean : beans) {
                                LogUtil.i("zxu_nordicsemi", "--------------------------------- " + "evBikeQgjSettingAddKeyBean.getId(): " +evBikeQgjSettingAddKeyBean.getId());
                                if (!deviceList.contains(evBikeQgjSettingAddKeyBean.getId())) {// 设备中没有的钥匙从服务器删除
                                    mViewModel.deletePartsAgain(evBikeQgjSettingAddKeyBean);
                                }
                            }
                        } else {// 设备中无已配钥匙，删除服务器上所有钥匙
                            for(EVBikeQgjSettingAddKeyBleBean evBikeQgjSettingAddKeyBean : beans) {
                                mViewModel.deletePartsAgain(evBikeQgjSettingAddKeyBean);
                            }
                        }
                    } else {// 服务器无钥匙
                        // 指令清除
                        velritraBleManager.writeData("85094A410B" + "FFFFFFFFFFFF" + "DE", 3);
                    }
                }
            } break;
            case 614:
                // Decrements first and then sends the id at the new count, so the queue is written
                // from its last index down to index 0.
                Integer countDown = mViewModel.cunDownNum.get();
                if(countDown > 0) {
                    mViewModel.cunDownNum.set(countDown - 1);
                }
                velritraBleManager.writeData("85094A410B" + mViewModel.deviceDeleteList.get().get(mViewModel.cunDownNum.get()) + "DE", 3);
               break;

            case 615:// 停止删除定时器
                // Setting timer to null lets the next deleteKey create a fresh Timer.
                if(timer != null) {
                    timer.cancel();
                    timer = null;
                }
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling here stops the task from posting 614 or 615 after the fragment is gone.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }

        EventBus.getDefault().unregister(this);
    }
}

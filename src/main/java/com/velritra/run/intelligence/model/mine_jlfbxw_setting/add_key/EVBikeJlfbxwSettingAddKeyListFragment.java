/*
 * Shows the vehicle's remote-key list held on the server and lets the user add a key by opening a
 * scan screen or delete one over BLE. State is shared through the ViewModel's observable fields,
 * which `addEventListener` watches. Device replies and internal timer ticks arrive as `BaseEvent`s
 * on the main thread through EventBus. A confirmed delete writes a BLE command, and a success
 * reply then deletes the same key on the server. An all-slots reply is compared with the server
 * list so that each side drops keys the other lacks.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeJlfbxwSettingAddKeyListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyScanActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.adapter.EVBikeJlfbxwSettingAddKeyListAdapter;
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
 * Acts as its own pull-to-refresh listener, so each pull reloads the list from the server.
 */
public class EVBikeJlfbxwSettingAddKeyListFragment extends BaseFragment implements OnRefreshListener {

    private ActivityEvbikeJlfbxwSettingAddKeyListBinding mBinding;
    private EVBikeJlfbxwSettingAddKeyListViewModel mViewModel;

    private EVBikeJlfbxwSettingAddKeyListAdapter adapter;

    private IntentMsg intentMsg;
    VelritraBleManager velritraBleManager;
    /**
     * Created by `deleteKey` and cancelled and nulled on tag 617 or in `onDestroy`; null means no
     * staggered device delete is running.
     */
    private Timer timer;

    public static EVBikeJlfbxwSettingAddKeyListFragment getInstance() {
        EVBikeJlfbxwSettingAddKeyListFragment fragment = new EVBikeJlfbxwSettingAddKeyListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityEvbikeJlfbxwSettingAddKeyListBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeJlfbxwSettingAddKeyListViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Needs the hosting activity's intent to carry a Parcelable under "IntentMsg", because its
        // ability info is read at once and later decides whether adding a key is allowed.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);

        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // The guard stops a second registration when the view is recreated; `onDestroy`
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is off, so refreshing is the only paging action and it always reloads the
        // whole list.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);

        // The adapter must exist before the first `listParts` reply, because the
        // `keysListDataEvent` callback calls `adapter.setBeans` directly.
        setupRecyclerView();
        mViewModel.listParts();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Adding needs a connected link of connect type 3, an ability value of 1 and fewer
                // than four keys in the server list. For example, four listed keys show the limit
                // toast and nothing opens, while a null list counts as room for a key.
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getRemoteControllerConfigFunc() == 1) {
                        if (mViewModel.keysListData.get() != null && mViewModel.keysListData.get().size() >= 4) {
                            VelritraToast.qgjAddKeyExceedShow(getActivity(), "超过4把钥匙");
                            return;
                        } else{
                            ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyScanActivity.class, null);
                        }
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.tv_qgj_firm_low_to_upgrade));
                        return;
                    }
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });

        mViewModel.delKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    EVBikeQgjSettingAddKeyBean evBikeQgjSettingAddKeyBean = mViewModel.delKeyBean.get();
                    // The dialog captures the bean held at the time of the event. delKeyBean is
                    // set again only when the user confirms, so a successful 8504B541 reply then
                    // deletes the same key on the server, and a reply to a timer-driven delete
                    // never removes a key the user declined.
                    mViewModel.delKeyBean.set(null);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_qgj_add_key_del_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_del, (basePopup, view1, holder) -> {
                                basePopup.dismiss();
                                mViewModel.delKeyBean.set(evBikeQgjSettingAddKeyBean);
                                // Turns the decimal id into eight upper-case hex digits with zero
                                // padding; for example, id "26" gives "1a", then "      1a", then
                                // "0000001A".
                                String str = String.format("%8s",Integer.toHexString(Integer.parseInt(evBikeQgjSettingAddKeyBean.getId()))).replace(' ', '0').toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- 删除ID: "+ evBikeQgjSettingAddKeyBean.getId());
                                LogUtil.i("dev_nordicsemi", "--------------------------------- 删除ID: "+ str);
                                // The command is a fixed prefix, the eight-digit id and a fixed
                                // suffix, for example "85074A41070000001A9ABCDE".
                                String cmd = "85074A4107" + str + "9ABCDE";
                                velritraBleManager.writeData(cmd, 10);
                            })
                            .clickListener(R.id.tv_cancel, (basePopup, view1, holder) -> {
                                basePopup.dismiss();
                            })
                            .bindViewListener(holder -> {
                                // The prompt shows the id in its decimal server form, not the hex
                                // form sent to the device.
                                holder.setText(R.id.tv_content, "确认删除 " + evBikeQgjSettingAddKeyBean.getId() + " ？");
                            })
                            .create().show();
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });

        mViewModel.keysListDataEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Ends the refresh animation whether the load came from a pull, the first load or
                // a reload after a delete.
                mBinding.srlList.finishRefresh();
                List<EVBikeQgjSettingAddKeyBean> data = mViewModel.keysListData.get();
                adapter.setBeans(data);

            }
        });

        mViewModel.delSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clearing the bean first means a later 8504B541 reply finds nothing to delete on
                // the server again. Tag 345 then comes back to this fragment's subscriber, which
                // reloads the list.
                mViewModel.delKeyBean.set(null);
                VelritraToast.show(getActivity(), "删除遥控器成功");
                EventBus.getDefault().post(new BaseEvent(345));
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Called from `onViewCreated` before the first fetch; the adapter gets the ViewModel itself,
     * not a copy of the list.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvList, 0, R.color.ceff0f5);
        adapter = new EVBikeJlfbxwSettingAddKeyListAdapter(getContext(), mViewModel);
        mBinding.rvList.setAdapter(adapter);
    }


    private void readRemoteControllerInfo() {
        if(velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3){
            String readdetecCmd = "85034A4104123456789ABCDE";
            velritraBleManager.writeData(readdetecCmd, 10);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.listParts();
    }

    /**
     * Queues device-only ids for one delete write per second, starting after one second. With
     * three ids, the count starts at 3, and the ticks write indexes 2, 1 and 0. The fourth tick
     * sees 0 and posts 617, which stops the timer. An existing timer is reused.
     */
    void deleteKey(List<String> deviceDeletes) {
        mViewModel.deviceDeleteList.set(deviceDeletes);
        LogUtil.i("dev_nordicsemi", "--------------------------------- 开始删除钥匙：" + deviceDeletes.size());
        mViewModel.cunDownNum.set(deviceDeletes.size());
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and only posts tags, so every count change and BLE
                // write happens in the main-thread subscriber.
                if (mViewModel.cunDownNum.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(616));
                } else {
                    EventBus.getDefault().post(new BaseEvent(617));
                }
            }
        }, 1 * 1000, 1 * 1000);
    }

    /**
     * MAIN_ORDERED queues each event on the main thread in posting order, so the 616 ticks are
     * handled one after another.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event){
        switch (event.getTag()){
            case 401 :
                // Tag 401 must carry a String payload, or the cast throws.
                String data = (String) event.getObject();
                if (data.startsWith("8504B541")) {//删除某把钥匙
                    // The two characters at offsets 10–11 hold the result, and only "01" counts as
                    // success.
                    String status = data.substring(10, 12);//状态：01 表示删除成功
                    if (status != "01" && !"01".equals(status)) {
                        VelritraToast.show(getActivity(), "智能中控删除遥控器失败！");
                        return;
                    } else {
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 钥匙删除 成功");
                        //删除钥匙
                        if (mViewModel.delKeyBean.get() == null || !StringUtils.isNotEmptyString(mViewModel.delKeyBean.get().getId() +"")) {
                            return;
                        } else {
                            EVBikeQgjSettingAddKeyBean evBikeQgjSettingAddKeyBean = mViewModel.delKeyBean.get();
                            mViewModel.deleteParts(evBikeQgjSettingAddKeyBean);
                        }
                    }

                } else if (data.startsWith("8521B541")) {
                    // Syncs the key list read from the device with the server list. A server list
                    // that is null or empty skips the comparison and sends the wipe command below.
                    List<EVBikeQgjSettingAddKeyBean> keyBeanList = mViewModel.keysListData.get();
                    if (keyBeanList != null && keyBeanList.size() > 0) {
                        List<String> serverList = new ArrayList<>();
                        List<String> deviceList = new ArrayList<>();
                        List<String> deviceDeletes = new ArrayList<>();
                        for (EVBikeQgjSettingAddKeyBean bean : keyBeanList) {
                            // Uses the same hex form as the delete dialog, so server ids compare
                            // directly with the device slot strings.
                            String qgj =  String.format("%8s",Integer.toHexString(Integer.parseInt(bean.getId()))).replace(' ', '0').toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- 转后:"+qgj + "    id:" + bean.getId());
                            serverList.add(qgj);
                        }

                        LogUtil.i("dev_nordicsemi", "--------------------------------- serverList: " + serverList.size());
                        // 读取所有的钥匙 id
                        String id1 = data.substring(14, 22);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 读取所有钥匙 id1: " + id1);
                        // An all-zero slot is treated as empty and counts neither as a device key
                        // nor as one to delete.
                        if (id1 != "00000000" && !"00000000".equals(id1)) {
                            if (!serverList.contains(id1)) {
                                deviceDeletes.add(id1);
                            } else {
                                deviceList.add(id1);
                            }
                        }

                        String id2 = data.substring(28, 36);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 读取所有钥匙 id2: " + id2);
                        if (id2 != "00000000" && !"00000000".equals(id2)) {
                            if (!serverList.contains(id2)) {
                                deviceDeletes.add(id2);
                            } else {
                                deviceList.add(id2);
                            }
                        }

                        String id3 = data.substring(42, 50);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 读取所有钥匙 id3: " + id3);
                        if (id3 != "00000000" && !"00000000".equals(id3)) {
                            if (!serverList.contains(id3)) {
                                deviceDeletes.add(id3);
                            } else {
                                deviceList.add(id3);
                            }
                        }

                        String id4 = data.substring(56, 64);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 读取所有钥匙 id4: " + id4);
                        if (id4 != "00000000" && !"00000000".equals(id4)) {
                            if (!serverList.contains(id4)) {
                                deviceDeletes.add(id4);
                            } else {
                                deviceList.add(id4);
                            }
                        }

                        // Ids that are on the device but not on the server are removed from the
                        // device one per second.
                        if (deviceDeletes.size() > 0) {
                            deleteKey(deviceDeletes);
                        }


                        // A server key is removed from the server when its hex id matched no
                        // device slot. This path shows no toast and does not reload the list.
                        if (deviceList.size() > 0) {
                            for (EVBikeQgjSettingAddKeyBean bean : keyBeanList) {
                                String str =  String.format("%8s",Integer.toHexString(Integer.parseInt(bean.getId()))).replace(' ', '0').toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- str: " + str);
                                if (!deviceList.contains(str)) {
                                    mViewModel.deletePartsAgain(bean);//设备中没有这把钥匙 就从服务器删除
                                }
                            }
                        } else {
                            // When no slot matched a server id, for example when the device is
                            // empty or holds only unknown ids, every server key is deleted.
                            for (EVBikeQgjSettingAddKeyBean bean : keyBeanList) {
                                mViewModel.deletePartsAgain(bean);
                            }
                        }

                    } else {
                        //服务器无钥匙列表时向设备发送删除指令
                        velritraBleManager.writeData("85074A4107FFFFFFFF9ABCDE", 10);
                    }

                }
                break;
            case 345 :
                //刷新钥匙列表
                mViewModel.listParts();
                break;
            case 616 :
                // The count is decremented before indexing, so it works as both the number of
                // deletes left and the next list index, taken from the end.
                Integer integer = mViewModel.cunDownNum.get();
                if(integer > 0){
                    mViewModel.cunDownNum.set(integer - 1);
                    String deviceDelete = mViewModel.deviceDeleteList.get().get(mViewModel.cunDownNum.get());
                    velritraBleManager.writeData("85074A4107" + deviceDelete + "9ABCDE", 10);
                }
                break;
            case 617 :
                // Nulling the timer lets a later `deleteKey` create a fresh one.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending tick before unregistering, so no 616 or 617 posts outlive the
        // fragment.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }
}

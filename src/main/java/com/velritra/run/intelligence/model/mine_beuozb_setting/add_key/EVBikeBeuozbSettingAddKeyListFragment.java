/*
 * Shows the remote keys stored on the server for the current vehicle and keeps them in step with
 * the key slots on the connected BLE controller. A server load through the view model fills the
 * adapter and then writes a read command to the controller. The controller's reply arrives as a
 * BaseEvent with tag 376 and is compared with the server list: keys found only on the device are
 * removed from the controller, and keys found only on the server are removed from the server. A
 * single delete goes through a confirm dialog and a device write, and a success reply leads to a
 * server delete, a 345 event and a reload. Queued device deletions are spaced one per second by a
 * Timer that posts 614 and 615 events back to the main thread.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeBeuozbSettingAddKeyListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_beuozb_setting.adapter.EVBikeBeuozbSettingAddKeyListAdapter;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyScanActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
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
 * The fragment is its own pull-to-refresh listener and registers on the default EventBus in
 * onCreateView, unregistering in onDestroy, so it receives events only between those two calls.
 */
public class EVBikeBeuozbSettingAddKeyListFragment extends BaseFragment implements OnRefreshListener {
    private FragmentEvbikeBeuozbSettingAddKeyListBinding mBinding;
    private EVBikeBeuozbSettingAddKeyListViewModel mViewModel;
    private IntentMsg intentMsg;
    private EVBikeBeuozbSettingAddKeyListAdapter adapter;

    /**
     * Created lazily by deleteKey, and cancelled and set to null on the 615 event or in onDestroy;
     * null means no queued device deletion is running.
     */
    private Timer timer;

    /**
     * Fetched once from the application object; the connection checks and device writes below go
     * through it.
     */
    VelritraBleManager velritraBleManager;

    public static EVBikeBeuozbSettingAddKeyListFragment getInstance() {
        EVBikeBeuozbSettingAddKeyListFragment fragment = new EVBikeBeuozbSettingAddKeyListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEvbikeBeuozbSettingAddKeyListBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeBeuozbSettingAddKeyListViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Expects the hosting activity to carry an IntentMsg parcelable under this key; its
        // ability info later decides whether adding a key is allowed.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);

        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        setupRecyclerView();
        // First load; the result comes back later through keysListDataEvent rather than as a
        // return value.
        mViewModel.listParts();
    }

    @Override
    public void addEventListener() {
        //显示toast
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //loading事件
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        //loading事件
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        //添加钥匙
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Adding passes three checks in turn: a live connection of type 3, a remote
                // controller config value of 1 in the ability info, and fewer than 4 keys in the
                // server list; with 4 listed keys the flow stops at the toast.
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getRemoteControllerConfigFunc() == 1) {
                        if (mViewModel.keysListData.get() != null && mViewModel.keysListData.get().size() >= 4) {
                            VelritraToast.qgjAddKeyExceedShow(getActivity(), "超过4把钥匙");
                            return;
                        }
                        ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyScanActivity.class, null);
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.tv_qgj_firm_low_to_upgrade));
                    }
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        //删除选择的钥匙时触发
        mViewModel.delKeyTheEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }
        });

        //删除钥匙的事件
        mViewModel.delKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The chosen key is read once here, and the dialog lambdas use this captured bean,
                // so a later change to delKeyBean does not change which id is shown or deleted.
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    EVBikeQgjSettingAddKeyBean bean = mViewModel.delKeyBean.get();

                    PopupCompat.get().asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_qgj_add_key_del_tip)
                            //设置圆角 center l r t b
                            .radiusSideTop(50)
                            //设置pop入场出场动画
                            .animStyle(R.style.main_menu_animStyle)
                            //设置宽度(必填)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            //设置高度
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            //设置背景透明度(0-1)(必填)
                            .dimAmount(0.5f)
                            //点击弹窗以外是否可以关闭，默认可以(必填)
                            .cancelable(true)
                            //点击弹窗以外可以关闭，默认自动关闭(必填)
                            .cancelableOutside(true)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_del, (popInterface, view, vH) -> {
                                popInterface.dismiss();

                                // The decimal id becomes 8 upper-case hex characters, e.g. "255"
                                // gives "ff", then "      ff" from the width-8 format, "000000ff"
                                // after the space replacement and "000000FF"; a non-numeric id
                                // makes parseInt throw.
                                String timeHex = Integer.toHexString(Integer.parseInt(bean.getId()));
                                timeHex = String.format("%8s", timeHex).replace(' ', '0').toUpperCase();
                                LogUtil.i("app_nordicsemi", "--------------------------------- 删除ID: " + bean.getId());
                                LogUtil.i("app_nordicsemi", "--------------------------------- 删除ID: " + timeHex);
                                // 删除
                                String userDelTips = "85074A4107" + timeHex + "9ABCDE";
                                // The frame is a fixed prefix, the 8-character id and a fixed
                                // suffix, 24 characters in all; the controller's answer comes back
                                // as a 376 event with page 4107.
                                velritraBleManager.writeData(userDelTips, 3);
                            })
                            .clickListener(R.id.tv_cancel, (popInterface, view, vH) -> {
                                popInterface.dismiss();
                                // Clearing the bean on cancel means a later 4107 success reply
                                // finds no bean and sends no server delete.
                                mViewModel.delKeyBean.set(null);
                            })
                            .bindViewListener(viewHolder -> {
                                viewHolder.setText(R.id.tv_content, "确认删除 " + bean.getId() + " ？");
                            }).create().show();

                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });

        //钥匙list
        mViewModel.keysListDataEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Stops the refresh animation however the load was started: by a pull, the first
                // load or a 345 reload.
                mBinding.srlList.finishRefresh();

                // The new list goes to the adapter and then the device is read, so each successful
                // load leads to a 4104 reconcile in onSubscribe.
                final List<EVBikeQgjSettingAddKeyBean> beans = mViewModel.keysListData.get();
                adapter.setBeans(beans);

                //去检查钥匙匹配是否完成
                readRemoteControllerInfo();
            }
        });

        //删除钥匙成功
        mViewModel.delSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clearing the bean first keeps a repeated 4107 success reply from sending the
                // same server delete again.
                mViewModel.delKeyBean.set(null);

                VelritraToast.show(getActivity(), "删除遥控器成功");
                // Tag 345 is handled in onSubscribe by reloading the list, which in turn starts a
                // fresh device read.
                EventBus.getDefault().post(new BaseEvent(345));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Runs in onViewCreated before the first listParts call, so the adapter exists when
     * keysListDataEvent hands it a list.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvList, 0, R.color.ceff0f5);

        adapter = new EVBikeBeuozbSettingAddKeyListAdapter(getContext(), mViewModel);

        mBinding.rvList.setAdapter(adapter);
    }

    /**
     * Sends the fixed read command only when connected with type 3; if not, no reply arrives and
     * no reconcile happens for this load.
     */
    private void readRemoteControllerInfo() {
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            velritraBleManager.writeData("85034A4104123456789ABCDE", 3);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.listParts();
    }

    /**
     * Stores the device-only ids and sets the countdown to their count; the timer then drives one
     * device delete per second through 614 events and stops through a 615 event.
     */
    void deleteKey(List<String> deviceDeleteList) {
        mViewModel.deviceDeleteList.set(deviceDeleteList);
        LogUtil.i("app_nordicsemi", "--------------------------------- 开始删除钥匙：" + deviceDeleteList.size());
        mViewModel.cunDownNum.set(deviceDeleteList.size());

        if (timer == null) { timer = new Timer(); }

        // The task runs on the Timer's background thread and only posts events; the count is
        // lowered and the device is written on the main thread in the 614 handler.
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
     * MAIN_ORDERED delivers each tag on the main thread in posting order, so the timer's 614
     * events are handled one after another.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 376: {
                // A 376 message is a hex string whose characters 6 to 9 select the reply page; the
                // 4104 branch reads up to index 63, so that reply has to be at least 64 characters
                // long.
                String mess = (String) event.getObject();

                String comPage = mess.substring(6, 10);

                LogUtil.i("app_nordicsemi", "---------------------------------  comPage: " + comPage);

                if (comPage.equals("4107") || "4107" == comPage) {
                    // Characters 10 and 11 hold the status; only "01" leads to the server delete
                    // of the key picked in the dialog, and any other value shows a failure toast.
                    String ststus = mess.substring(10, 12);
                    if (ststus == "01" || "01".equals(ststus)) {
                        LogUtil.i("app_nordicsemi", "--------------------------------- 钥匙删除 成功");
                        if (mViewModel.delKeyBean.get() != null && StringUtils.isNotEmptyString(mViewModel.delKeyBean.get().getId() + "")) {
                            EVBikeQgjSettingAddKeyBean bean = mViewModel.delKeyBean.get();
                            mViewModel.deleteParts(bean);
                        }
                    } else {
                        VelritraToast.show(getActivity(), "智能中控删除遥控器失败！");
                    }
                } else if (comPage.equals("4104") || "4104" == comPage) {
                    List<EVBikeQgjSettingAddKeyBean> beans = mViewModel.keysListData.get();

                    // With no server keys, nothing should remain on the device, so a single frame
                    // with FFFFFFFF in the id field is written in place of per-key deletes.
                    if (beans == null || beans.size() <= 0) {
                        //当前钥匙没有数据，需删除所有
                        velritraBleManager.writeData("85074A4107FFFFFFFF9ABCDE", 3);
                    } else {
                        // Server ids are converted exactly as in the delete dialog, so they can be
                        // compared with the device slots as 8-character upper-case hex text.
                        List<String> serverList = new ArrayList();
                        for (EVBikeQgjSettingAddKeyBean bean : beans) {
                            String timeHex = Integer.toHexString(Integer.parseInt(bean.getId()));
                            timeHex = String.format("%8s", timeHex).replace(' ', '0').toUpperCase();
                            LogUtil.i("app_nordicsemi", "--------------------------------- 转后:" + timeHex + "    id:" + bean.getId());
                            serverList.add(timeHex);
                        }
                        LogUtil.i("app_nordicsemi", "--------------------------------- serverList: " + serverList.size());

                        // The four device slots sit 14 characters apart, at offsets 14, 28, 42 and
                        // 56, each 8 characters wide; a slot of 00000000 is skipped as empty, and
                        // any other slot goes to deviceDeleteList if the server lacks it, or to
                        // isContainsList otherwise.
                        List<String> isContainsList = new ArrayList();
                        List<String> deviceDeleteList = new ArrayList();

                        //第一个ID
                        String id1 = mess.substring(14, 22);
                        LogUtil.i("app_nordicsemi", "--------------------------------- 读取所有钥匙 id1: " + id1);
                        if (id1 != "00000000" && !"00000000".equals(id1)) {
                            if (!serverList.contains(id1)) {
                                deviceDeleteList.add(id1);
                            } else {
                                isContainsList.add(id1);
                            }
                        }

                        //第二个ID
                        String id2 = mess.substring(28, 36);
                        LogUtil.i("app_nordicsemi", "--------------------------------- 读取所有钥匙 id2: " + id2);
                        if (id2 != "00000000" && !"00000000".equals(id2)) {
                            if (!serverList.contains(id2)) {
                                deviceDeleteList.add(id2);
                            } else {
                                isContainsList.add(id2);
                            }
                        }

                        //第三个ID
                        String id3 = mess.substring(42, 50);
                        LogUtil.i("app_nordicsemi", "--------------------------------- 读取所有钥匙 id3: " + id3);
                        if (id3 != "00000000" && !"00000000".equals(id3)) {
                            if (!serverList.contains(id3)) {
                                deviceDeleteList.add(id3);
                            } else {
                                isContainsList.add(id3);
                            }
                        }

                        //第四个ID
                        String id4 = mess.substring(56, 64);
                        LogUtil.i("app_nordicsemi", "--------------------------------- 读取所有钥匙 id4: " + id4);
                        if (id4 != "00000000" && !"00000000".equals(id4)) {
                            if (!serverList.contains(id4)) {
                                deviceDeleteList.add(id4);
                            } else {
                                isContainsList.add(id4);
                            }
                        }

                        // Device-only ids are removed from the controller through the timed queue
                        // in deleteKey, not all at once.
                        if (deviceDeleteList.size() > 0) {
                            //删除数据
                            deleteKey(deviceDeleteList);
                        }

                        // In the other direction, each server key whose hex id was not found on
                        // the device is deleted on the server, and when no slot matched every
                        // server key is. Example: with server ids 000000FF and 00000100 and device
                        // slots 000000FF and 00000200, 00000200 is queued for device deletion and
                        // 00000100 is deleted on the server.
                        if (isContainsList.size() > 0) {
                            for (EVBikeQgjSettingAddKeyBean bean : beans) {
                                String timeHex = Integer.toHexString(Integer.parseInt(bean.getId()));
                                timeHex = String.format("%8s", timeHex).replace(' ', '0').toUpperCase();
                                LogUtil.i("app_nordicsemi", "--------------------------------- str: " + timeHex);
                                if (!isContainsList.contains(timeHex)) {
                                    //接口删除
                                    mViewModel.deletePartsAgain(bean);
                                }
                            }
                        } else {
                            for (EVBikeQgjSettingAddKeyBean bean : beans) {
                                //接口删除
                                mViewModel.deletePartsAgain(bean);
                            }
                        }
                    }
                }
            }
            break;

            //未确定删除schedule-工作
            case 614: {
                // Example with two queued ids: the first 614 lowers the count from 2 to 1 and
                // sends index 1, the second lowers it to 0 and sends index 0, and the timer's next
                // run sees 0 and posts 615, so ids go out last to first.
                Integer cunDownNum = mViewModel.cunDownNum.get();
                if (cunDownNum > 0) {
                    mViewModel.cunDownNum.set(cunDownNum - 1);
                }

                // 删除
                String userDelTips = "85074A4107" + mViewModel.deviceDeleteList.get().get(mViewModel.cunDownNum.get()) + "9ABCDE";
                velritraBleManager.writeData(userDelTips, 3);
            }
            break;

            //未确定删除schedule-完成工作
            case 615: {
                // Setting the field to null lets the next deleteKey create a new Timer, since a
                // cancelled Timer cannot schedule tasks again.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
            break;

            case 345: {
                // Reload after a successful single delete; the result goes through
                // keysListDataEvent and so starts another device read.
                mViewModel.listParts();
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so that no 614 or 615 events are posted after the fragment
        // is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // 注销
        EventBus.getDefault().unregister(this);
    }

}

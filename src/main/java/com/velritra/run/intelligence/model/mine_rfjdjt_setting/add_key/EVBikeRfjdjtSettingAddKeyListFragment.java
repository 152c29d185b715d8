/*
 * Lists the remote keys stored on the server and keeps them in step with the keys held by the
 * connected controller over BLE. Each server list load triggers a read command, and the hex reply
 * arrives as a tag-628 EventBus event that is parsed into four eight-digit key ids and compared
 * with the server ids. Ids found only on the controller are deleted one per second by a Timer that
 * posts countdown events. Server keys not found on the controller are passed to the view model's
 * deletePartsAgain. A user delete is confirmed in a dialog and writes a delete command, and the
 * key is removed on the server only after a success reply.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key;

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
import com.velritra.run.intelligence.databinding.FragmentEvbikeRfjdjtSettingAddKeyListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyScanActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.adapter.EVBikeRfjdjtSettingAddKeyListAdapter;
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

public class EVBikeRfjdjtSettingAddKeyListFragment extends BaseFragment implements OnRefreshListener {


    private FragmentEvbikeRfjdjtSettingAddKeyListBinding mBinding;
    private EVBikeRfjdjtSettingAddKeyListViewModel mViewModel;
    private EVBikeRfjdjtSettingAddKeyListAdapter adapter;
    /**
     * Fetched from the application only while still null, so a recreated view keeps the first
     * manager.
     */
    VelritraBleManager velritraBleManager;
    /**
     * At most one timer runs at a time, because deleteKey cancels the previous one and both the
     * 615 event and onDestroy cancel and clear it.
     */
    private Timer timer;
    private IntentMsg intentMsg;
    public static EVBikeRfjdjtSettingAddKeyListFragment getInstance(){
        return new EVBikeRfjdjtSettingAddKeyListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEvbikeRfjdjtSettingAddKeyListBinding.inflate(inflater, container,false);
        mViewModel = new ViewModelProvider(this).get(EVBikeRfjdjtSettingAddKeyListViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The launching intent must carry an IntentMsg parcelable under "IntentMsg", since it is
        // dereferenced without a check; its abilityInfoBean later decides whether adding keys is
        // allowed.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);
        if (velritraBleManager==null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Registered here and unregistered in onDestroy; onSubscribe receives the replies and the
        // timer's countdown events only while registered.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-to-refresh is enabled, and each refresh reloads the server list through
        // onRefresh.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        setupRecyclerView();
        // Starts the chain: the list result fires keysListDataEvent, which fills the adapter and
        // then sends the read command.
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
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });

        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Adding needs an active connection with connect type 3, a remote controller
                // config ability of 1, and fewer than four keys in the server list; each failed
                // check shows its own toast and opens nothing.
                if (velritraBleManager != null && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getRemoteControllerConfigFunc() ==1){
                        // A null list counts as empty, so the scan screen still opens before the
                        // server list has loaded.
                        if (mViewModel.keysListData.get()!=null && mViewModel.keysListData.get().size()>=4){
                            VelritraToast.qgjAddKeyExceedShow(getActivity(),"超过4把钥匙");
                        }else {
                            ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyScanActivity.class,null);
                        }
                    }else {
                        VelritraToast.show(getActivity(),getString(R.string.tv_qgj_firm_low_to_upgrade));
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
                if (velritraBleManager != null && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {

                    // The bean is captured when the dialog opens, and the confirm handler uses
                    // this one. delKeyBean is set again only on confirm, so a 4107 confirmation of
                    // a timer-driven delete never removes a key the user declined from the server.
                    EVBikeQgjSettingAddKeyBean bean = mViewModel.delKeyBean.get();
                    mViewModel.delKeyBean.set(null);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_qgj_add_key_del_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_del, (pi, v, viewHolder) -> {
                                pi.dismiss();
                                mViewModel.delKeyBean.set(bean);
                                String id = bean.getId();
                                // The decimal id becomes eight uppercase hex digits, for example
                                // "255" → "ff" → "      ff" → "000000FF". The cast to int keeps
                                // the low 32 bits, so 4294967295 gives "FFFFFFFF".
                                id = String.format("%8s", Integer.toHexString((int) Long.parseLong(id))).replace(' ', '0').toUpperCase();
                                LogUtil.i("dev_nordicsemi","--------------------------------- 删除ID: "+bean.getId());
                                LogUtil.i("dev_nordicsemi","--------------------------------- 删除ID: "+id);
                                // The command is a fixed prefix, the padded id and a fixed suffix;
                                // the server copy is removed only when the reply reaches the 628
                                // handler.
                                velritraBleManager.writeData("85074A4107" + id + "9ABCDE", 601);
                            })
                            .clickListener(R.id.tv_cancel, (pi, v, viewHolder) -> {
                                pi.dismiss();
                            })
                            .bindViewListener(viewHolder -> {
                                viewHolder.setText(R.id.tv_content,"确认删除 " + bean.getId()+" ？");
                            }).create().show();
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });

        mViewModel.keysListDataEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Ends the refresh spinner whether the list came from the first load or from a
                // pull-to-refresh.
                mBinding.srlList.finishRefresh();
                List<EVBikeQgjSettingAddKeyBean> list = mViewModel.keysListData.get();
                adapter.setBeans(list);
                // Reading the controller after every list load means each reconciliation compares
                // against the newest server ids.
                readRemoteControllerInfo();
            }
        });

        mViewModel.delSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Clearing the bean after the server delete stops a later 4107 success reply from
                // passing the same bean to deleteParts a second time.
                mViewModel.delKeyBean.set(null);
                VelritraToast.show(getActivity(),"删除遥控器成功");
                // Tag 345 comes back into onSubscribe, which reloads the list and so reads the
                // controller again.
                EventBus.getDefault().post(new BaseEvent(345));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvList, 0, R.color.ceff0f5);
        adapter = new EVBikeRfjdjtSettingAddKeyListAdapter(getContext(), mViewModel);
        mBinding.rvList.setAdapter(adapter);
    }

    /**
     * The read command is sent only when connected with connect type 3; otherwise the list stays
     * as loaded and no reconciliation happens.
     */
    private void readRemoteControllerInfo() {
        if (velritraBleManager != null && velritraBleManager.isConnected()
                && velritraBleManager.getBleConenctType() == 3) {
            velritraBleManager.writeData("85034A4104123456789ABCDE", 601);
        }
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.listParts();
    }

    /**
     * Deletes controller-only ids one per second, starting with the last id. cunDownNum starts at
     * the list size, and each tick posts 614 while it is above zero and 615 once it reaches zero.
     * With two ids, tick one sets 1 and writes id[1], tick two sets 0 and writes id[0], and tick
     * three posts 615, which stops the timer.
     */
    void deleteKey(List<String> list) {
        mViewModel.deviceDeleteList.set(list);
        LogUtil.i("dev_nordicsemi","--------------------------------- 开始删除钥匙："+list.size());
        mViewModel.cunDownNum.set(list.size());
        // Cancelling the earlier timer keeps two countdowns from sharing cunDownNum and
        // deviceDeleteList.
        if (timer!=null){
            timer.cancel();
        }
        timer = new Timer();
        // The first tick comes after one second and then one every second. The task runs on the
        // timer's own thread, so it only posts events and leaves the writes to the main-thread
        // handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.cunDownNum.get()>0){
                    EventBus.getDefault().post(new BaseEvent(614));
                }else {
                    EventBus.getDefault().post(new BaseEvent(615));
                }
            }
        }, 1000, 1000);
    }


    /**
     * MAIN_ORDERED runs each event on the main thread in the order it was posted, so countdown
     * ticks and replies are handled there one at a time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 345:
                // Posted after a successful server delete; reloading the list starts a fresh read
                // and reconciliation.
                mViewModel.listParts();
                break;
            case 628:
                String comPage = (String) event.getObject();
                // Characters 6 to 9 of the reply choose the branch, and for a 4107 reply
                // characters 10 and 11 hold the result.
                comPage = comPage.substring(6,10);
                LogUtil.i("dev_nordicsemi","---------------------------------  comPage: "+comPage);
                if ("4107".equals(comPage) || "4107" == comPage){ //删除
                    String resultPage = ((String) event.getObject()).substring(10, 12);
                    // Only "01" counts as success; any other result shows the failure toast and
                    // leaves the server list unchanged.
                    if (resultPage == "01" || "01".equals(resultPage)){
                        LogUtil.i("dev_nordicsemi","--------------------------------- 钥匙删除 成功");
                        if(mViewModel.delKeyBean.get()!=null && StringUtils.isNotEmptyString("" + mViewModel.delKeyBean.get().getId())){
                            EVBikeQgjSettingAddKeyBean bean = mViewModel.delKeyBean.get();
                            mViewModel.deleteParts(bean);
                        }
                    } else {
                        VelritraToast.show(getActivity(),"智能中控删除遥控器失败！");
                    }


                } else if("4104".equals(comPage) || "4104" == comPage){ //读取
                    List<EVBikeQgjSettingAddKeyBean> list = mViewModel.keysListData.get();
                    // Reconciliation runs only when the server list has entries; a null or empty
                    // list instead writes one fixed delete command.
                    if (list!=null && list.size()>0) {
                        List<String> resultList = new ArrayList<String>(); //需要删除的id
                        List<String> successList = new ArrayList<String>(); //设备与服务器都有的id
                        List<String> serverList = new ArrayList<String>(); //服务器id

                        // Server ids are converted the same way as in the delete dialog, so they
                        // compare directly with the reply's uppercase hex slots.
                        for (EVBikeQgjSettingAddKeyBean bean : list) {
                            String str = Integer.toHexString((int) Long.parseLong(bean.getId()));
                            str = String.format("%8s", str).replace(' ', '0').toUpperCase();
                            LogUtil.i("dev_nordicsemi","--------------------------------- 转后:"+str+"    id:"+bean.getId());
                            serverList.add(str);
                        }
                        LogUtil.i("dev_nordicsemi","--------------------------------- serverList: "+serverList.size());
                        // The reply holds four eight-character id slots starting at characters 14,
                        // 28, 42 and 56, fourteen characters apart. It must be at least 64
                        // characters long or substring throws, and an all-zero slot is treated as
                        // empty and skipped.
                        String velritraQgjId1 = ((String) event.getObject()).substring(14, 22);
                        LogUtil.i("dev_nordicsemi","--------------------------------- 读取所有钥匙 id1: "+velritraQgjId1);
                        if (velritraQgjId1 != "00000000" && !"00000000".equals(velritraQgjId1)){
                            // A filled slot missing from the server list goes to resultList to be
                            // deleted on the controller, and a slot present on both sides goes to
                            // successList.
                            if (!serverList.contains(velritraQgjId1)){
                                resultList.add(velritraQgjId1);
                            }else {
                                successList.add(velritraQgjId1);
                            }
                        }
                        String velritraQgjId2 = ((String) event.getObject()).substring(28, 36);
                        LogUtil.i("dev_nordicsemi","--------------------------------- 读取所有钥匙 id2: "+velritraQgjId2);
                        if (velritraQgjId2 != "00000000" && !"00000000".equals(velritraQgjId2)){
                            if (!serverList.contains(velritraQgjId2)){
                                resultList.add(velritraQgjId2);
                            }else {
                                successList.add(velritraQgjId2);
                            }
                        }
                        String velritraQgjId3 = ((String) event.getObject()).substring(42, 50);
                        LogUtil.i("dev_nordicsemi","--------------------------------- 读取所有钥匙 id3: "+velritraQgjId3);
                        if (velritraQgjId3 != "00000000" && !"00000000".equals(velritraQgjId3)){
                            if (!serverList.contains(velritraQgjId3)){
                                resultList.add(velritraQgjId3);
                            }else {
                                successList.add(velritraQgjId3);
                            }
                        }
                        String velritraQgjId4 = ((String) event.getObject()).substring(56, 64);
                        LogUtil.i("dev_nordicsemi","--------------------------------- 读取所有钥匙 id4: "+velritraQgjId4);
                        if (velritraQgjId4 != "00000000" && !"00000000".equals(velritraQgjId4)){
                            if (!serverList.contains(velritraQgjId4)){
                                resultList.add(velritraQgjId4);
                            }else {
                                successList.add(velritraQgjId4);
                            }
                        }
                        // Controller-only ids are not written here; deleteKey sends them one per
                        // second.
                        if (resultList.size()>0) {
                            deleteKey(resultList);
                        }
                        // Every server key whose hex id is not in successList is passed to
                        // deletePartsAgain. For example, with server ids 000000FF and 00000100 and
                        // controller slot 000000FF, only the 00000100 bean is passed. When nothing
                        // matches, every server bean is passed.
                        if(successList.size()>0){
                            for (EVBikeQgjSettingAddKeyBean bean : list) {
                                String str = Integer.toHexString((int) Long.parseLong(bean.getId()));
                                str = String.format("%8s", str).replace(' ', '0').toUpperCase();
                                LogUtil.i("dev_nordicsemi","--------------------------------- str: "+str);
                                if (!successList.contains(str)){
                                    mViewModel.deletePartsAgain(bean);
                                }
                            }
                        } else {
                            for (EVBikeQgjSettingAddKeyBean bean : list) {
                                mViewModel.deletePartsAgain(bean);
                            }
                        }
                    } else {
                        velritraBleManager.writeData("85074A4107FFFFFFFF9ABCDE", 601);
                    }
                }
                break;

            case 614:

                // The countdown is decremented before use, so it also serves as the index: a value
                // of n writes deviceDeleteList entry n-1.
                Integer cunDownNum = mViewModel.cunDownNum.get();
                if (cunDownNum>0){
                    mViewModel.cunDownNum.set(cunDownNum-1);
                }
                velritraBleManager.writeData("85074A4107"+mViewModel.deviceDeleteList.get().get(mViewModel.cunDownNum.get()) + "9ABCDE", 601);

                break;


            // Posted by the timer once the countdown is zero; cancelling here ends the per-second
            // ticks.
            case 615:
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer first prevents further 614 posts after the fragment is gone, and
        // unregistering then stops all delivery to this fragment.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the key list that the view model loads, and keeps the connected controller's stored remote
 * keys in step with that list. Pull-to-refresh and event 345 reload the list through listParts.
 * Each reload fills the adapter and then runs readRemoteControllerInfo, which queries the
 * controller over Bluetooth and deletes every key id that is not in the list. Add and delete taps
 * arrive as view model events and are gated on the Bluetooth login state. A confirmed delete is
 * sent to the controller first, and only an OK reply hands the bean to the view model's
 * deleteParts.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.value.OpRemoteController;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingAddKeyListBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyScanActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.adapter.EVBikeQgjSettingAddKeyListAdapter;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyListViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙钥匙-列表
 */
public class EVBikeQgjSettingAddKeyListFragment extends BaseFragment implements OnRefreshListener {
    private ActivityEvbikeQgjSettingAddKeyListBinding mBinding;

    private EVBikeQgjSettingAddKeyListViewModel mViewModel;
    /**
     * Each property-changed callback is kept in a field so that removeEventListener can detach the
     * same instance that addEventListener registered.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mAddKeyCallback;
    private Observable.OnPropertyChangedCallback mDelKeyCallback;
    private Observable.OnPropertyChangedCallback mKeysListDataCallback;
    private Observable.OnPropertyChangedCallback mDelSuccCallback;
    private Observable.OnPropertyChangedCallback mDelFailCallback;

    /**
     * The adapter is created in setupRecyclerView. The list-data callback calls setBeans on it, so
     * it must exist before the first list result arrives.
     */
    private EVBikeQgjSettingAddKeyListAdapter adapter;

    /**
     * Both Bluetooth fields are read from the application in onCreateView. All add, delete and
     * query commands go through connectionViewModel.
     */
    protected CommandDistributionServices distributionServices;

    protected SingleConnectionViewModel connectionViewModel;
    /**
     * Filled only by the support-data reply requested in initView, which runs when the view is
     * created and again on an add-key tap while this is still null. The add-key check reads supportRemoteControllerConfig
     * from it.
     */
    DeviceConfigurationModel configurationModel;

    /**
     * Takes no arguments and sets none, so the fragment depends on no Bundle.
     */
    public static EVBikeQgjSettingAddKeyListFragment getInstance() {
        EVBikeQgjSettingAddKeyListFragment fragment = new EVBikeQgjSettingAddKeyListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = ActivityEvbikeQgjSettingAddKeyListBinding.inflate(inflater, container, false);
        // The provider is scoped to this fragment, so the view model lives as long as the
        // fragment, not the activity.
        mViewModel = new ViewModelProvider(this).get(EVBikeQgjSettingAddKeyListViewModel.class);
        mBinding.setViewModel(mViewModel);

        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();

        // Registration happens here but unregistration happens only in onDestroy. The guard stops
        // a second register call when the view is created again, which EventBus would reject as
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-to-refresh is enabled. It goes to onRefresh, which reloads the whole list.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        // The adapter must exist before listParts can deliver data. The list-data callback uses it
        // immediately.
        setupRecyclerView();
        mViewModel.listParts();
        // Requests the controller's support data, which the add-key check needs. If Bluetooth is
        // not logged in here, that field stays null until a later add-key tap retries.
        initView();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                hideLoading();
            }
        });
        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                getActivity().finish();
            }
        });
//        addkey
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(mAddKeyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
//                判断蓝牙连接状态
                if(connectionViewModel!=null && connectionViewModel.getLoginConnectionState().isLogin()){
                    if (configurationModel == null) {
                        // The support data has not arrived yet, so it is requested again. The user
                        // must tap again once the reply has filled configurationModel.
                        initView();
                        return;
                    }
                    if (configurationModel.supportRemoteControllerConfig <= 0) {
                        VelritraToast.show(getActivity(), getString(R.string.tv_qgj_firm_low_to_upgrade));
                        return;
                    }
                    //限制蓝牙钥匙最多4把
                    if (mViewModel.keysListData.get() != null && mViewModel.keysListData.get().size() >= 4) {
                        VelritraToast.qgjAddKeyExceedShow(getActivity(), "超过4把钥匙");
                        return;
                    }
                    ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyScanActivity.class, null);
                }else{
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                }
            }
        });
//        删除
        mViewModel.delKeyEvent.addOnPropertyChangedCallback(mDelKeyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
//                判断蓝牙连接状态
                if(connectionViewModel!=null){
                    if(connectionViewModel.getLoginConnectionState().isLogin()){
                        // The bean is taken once and captured by the dialog's lambdas below. Its
                        // id feeds both the confirmation text and the delete command.
                        EVBikeQgjSettingAddKeyBean bean = mViewModel.delKeyEvent.get().getContentIfNotHandled();
                        PopupCompat.get()
                                .asBottomSheetDialog(getActivity())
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
                                .clickListener(R.id.tv_del, (pi, v, holder) -> {
//                                    确定事件
                                    pi.dismiss();
                                    // The bean id must be a numeric string, or parseInt throws.
                                    // Only an OK controller reply leads to deleteParts, so the
                                    // list entry is never removed while the controller still holds
                                    // the key.
                                    connectionViewModel.ecuRemoteControllerDel(Integer.parseInt(bean.getId())).observe(getActivity(), response -> {
                                        if(response.isCommonOK()){
                                            mViewModel.deleteParts(bean);
                                        }else{
                                            VelritraToast.show(getActivity(),"删除失败");
                                        }
                                    });
                                })
                                .clickListener(R.id.tv_cancel, (pi, v, holder) -> {
//                                    取消事件
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    holder.setText(R.id.tv_content, "确认删除 " + bean.getId() + " ？");
                                })
                                .create()
                                .show();
                    }else{
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                }else{
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                }
            }
        });
//        查询集合信息更新到界面
        mViewModel.keysListDataEvent.addOnPropertyChangedCallback(mKeysListDataCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                // Stops the pull indicator whether the reload came from a pull, from
                // onViewCreated, or from event 345.
                mBinding.srlList.finishRefresh();

                List<EVBikeQgjSettingAddKeyBean> data = mViewModel.keysListData.get();
                adapter.setBeans(data);
                // Every list load is followed by a Bluetooth reconciliation against the newly set
                // data.
                readRemoteControllerInfo();
            }
        });
        mViewModel.delSuccEvent.addOnPropertyChangedCallback(mDelSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                VelritraToast.show(getActivity(), "删除遥控器成功");
                // Event 345 comes back to onSubscribe in this fragment, which reloads the list.
                // The reload then triggers another reconciliation with the controller.
                EventBus.getDefault().post(new BaseEvent(345));
            }
        });
        mViewModel.delFailEvent.addOnPropertyChangedCallback(mDelFailCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
//                删除服务器数据组id 失败 重新删除
                EVBikeQgjSettingAddKeyBean bean = mViewModel.delFailEvent.get().getContentIfNotHandled();
                // Each failure event starts another deletePartsAgain for the same bean. This
                // callback sets no retry limit.
                mViewModel.deletePartsAgain(bean);
            }
        });
    }

    @Override
    public void removeEventListener() {
        // If onCreateView never ran, the view model is null and there is nothing to detach.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.addKeyEvent.removeOnPropertyChangedCallback(mAddKeyCallback);
        mViewModel.delKeyEvent.removeOnPropertyChangedCallback(mDelKeyCallback);
        mViewModel.keysListDataEvent.removeOnPropertyChangedCallback(mKeysListDataCallback);
        mViewModel.delSuccEvent.removeOnPropertyChangedCallback(mDelSuccCallback);
        mViewModel.delFailEvent.removeOnPropertyChangedCallback(mDelFailCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume, so the title bar height and dark status-bar font are restored
        // when returning from the scan screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvList, 0f, R.color.ceff0f5);
        adapter = new EVBikeQgjSettingAddKeyListAdapter(getContext(), mViewModel);
        mBinding.rvList.setAdapter(adapter);
    }

    /**
     * The login state is checked on each call. If Bluetooth is not logged in at this point, the
     * support data is not requested.
     */
    void initView() {
//   检测连接状态
        if (connectionViewModel.getLoginConnectionState().isLogin()) {
//            获取电控支持信息
            connectionViewModel.getEcuSupportData().observe(this, response -> {
                // A non-OK reply leaves configurationModel unchanged. On a first request it stays
                // null, and the add-key check will ask again.
                if(!response.isStatusOK()){
                    return;
                }
                // The reply is observed with this fragment as the lifecycle owner. The field is
                // filled asynchronously, after initView has returned.
                configurationModel = response.getData();
            });
        }
    }

    /**
     * Does nothing when Bluetooth is not logged in, so the controller is then left unreconciled
     * until a later list load.
     */
    private void readRemoteControllerInfo() {
        if (connectionViewModel != null
                && connectionViewModel.getLoginConnectionState().isLogin()
        ) {

            List<EVBikeQgjSettingAddKeyBean> data = mViewModel.keysListData.get();
            List<Integer> keysIdList = new ArrayList<>();

            // Example: list ids "1" and "3" become [1, 3]. If the controller reports ids 1, 2 and
            // 3, only 2 is sent a delete. Each list id must parse as an integer.
            if(data!=null && data.size()>0){
                for (EVBikeQgjSettingAddKeyBean evBikeQgjSettingAddKeyBean:data) {
                    keysIdList.add(Integer.parseInt(evBikeQgjSettingAddKeyBean.getId()));
                }
                connectionViewModel.ecuRemoteControllerQuery().observe(this, response -> {
                    // A failed query shows a toast and sends no deletes.
                    if (response.getStatus() != Response.Status.Success) {
                        VelritraToast.show(getActivity(),"蓝牙读取遥控钥匙列表失败");
                        return;
                    }
                    LogUtil.i("qgj_add_key","--------------------------------- readRemoteControllerInfo   result.infos.length:"+response.getData().infos.length);
                    if(response.getData()!=null && Arrays.asList(response.getData().infos)!=null && Arrays.asList(response.getData().infos).size()>0){
                        for (OpRemoteController.KeyInfo info:Arrays.asList(response.getData().infos)) {
                            LogUtil.i("qgj_add_key","--------------------------------- ecuRemoteControllerQuery id:"+info.id+"   index:"+info.index+"   prop:"+info.prop+"   keyCount:"+info.keyCount);
//                            将查询的电控钥匙列表于list列表进行匹配，如果未查询到，说明钥匙并不在服务器，
//                            需下发蓝牙删除指令删除此钥匙，以与服务器保持同步
                            if(!keysIdList.contains(info.id)){
                                // Each stray key gets its own delete command. Failures only show a
                                // toast, and the list is not reloaded afterwards.
                                connectionViewModel.ecuRemoteControllerDel(info.id).observe(getActivity(), response1 -> {
                                    if(!response1.isCommonOK()){
                                        VelritraToast.show(getActivity(),"删除失败");
                                    }
                                });
                            }
                        }
                    }
                });
            }else{
//                服务器无钥匙，电控内所有钥匙都通过蓝牙删除
                connectionViewModel.ecuRemoteControllerQuery().observe(this, response -> {
                    if (response.getStatus() != Response.Status.Success) {
                        VelritraToast.show(getActivity(),"蓝牙读取遥控钥匙列表失败");
                        return;
                    }
                    LogUtil.i("qgj_add_key","--------------------------------- ecuRemoteControllerQuery   result.infos.length:"+response.getData().infos.length);
                    if(response.getData()!=null && Arrays.asList(response.getData().infos)!=null && Arrays.asList(response.getData().infos).size()>0){

                        for (OpRemoteController.KeyInfo info:Arrays.asList(response.getData().infos)) {
                            LogUtil.i("qgj_add_key","--------------------------------- ecuRemoteControllerQuery id:"+info.id+"   index:"+info.index+"   prop:"+info.prop+"   keyCount:"+info.keyCount);
                            connectionViewModel.ecuRemoteControllerDel(info.id).observe(getActivity(), response1 -> {
                                if(!response1.isCommonOK()){
                                    VelritraToast.show(getActivity(),"删除失败");
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.listParts();
    }

    /**
     * MAIN_ORDERED delivers on the main thread through a queue, so the poster is not blocked while
     * the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // Tag 345 is posted after a successful delete. Any other tag is ignored here.
            case 345:
//                删除遥控器成功 再重新获取列表
                mViewModel.listParts();
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Events keep arriving after the view is
        // destroyed, until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

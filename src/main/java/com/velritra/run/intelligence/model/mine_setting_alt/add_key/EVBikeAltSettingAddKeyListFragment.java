/*
 * Shows the keys paired to the current vehicle and handles adding and deleting them. The view
 * model fetches the list from the server and raises observable events. The callbacks attached in
 * addEventListener turn those events into toasts, loading indicators, navigation and adapter
 * updates. Deleting a key is a chain of steps: a confirm dialog sends a Bluetooth write, and the
 * device's reply arrives through EventBus as tag 553. If the reply is accepted, the server delete
 * runs, and its success posts tag 345 back to this fragment to reload the list. Both Bluetooth
 * paths run only while the manager reports a connection with state 2.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.add_key;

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
import com.velritra.run.intelligence.databinding.FragmentEvbikeAltSettingAddKeyListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyScanActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeAltSettingAddKeyListFragment extends BaseFragment implements OnRefreshListener {

    private FragmentEvbikeAltSettingAddKeyListBinding mBinding;
    private EVBikeAltSettingAddKeyListViewModel mViewModel;
    private IntentMsg intentMsg;
    private EVBikeAltSettingAddKeyListAdapter adapter;
    /**
     * Undo actions for every callback attached through listen; removeEventListener runs them and
     * then empties the list.
     */
    private final List<Runnable> mCallbackRemovers = new ArrayList<>();

    /**
     * Package-private field that onCreateView fills from the application only while it is still
     * null, so a value set before then is kept.
     */
    VelritraBleManager velritraBleManager;

    public static EVBikeAltSettingAddKeyListFragment getInstance() {
        EVBikeAltSettingAddKeyListFragment fragment = new EVBikeAltSettingAddKeyListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEvbikeAltSettingAddKeyListBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeAltSettingAddKeyListViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Precondition: the hosting activity's intent must carry an "IntentMsg" parcelable,
        // because its abilityInfoBean is read on the very next line.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);

        if(velritraBleManager==null)
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();


        // Registration lasts until onDestroy rather than until the view is destroyed, so device
        // replies and reload events keep arriving for the whole life of the fragment.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only pull-to-refresh is used, and each pull runs listParts again through onRefresh.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);

        setupRecyclerView();

        // Initial load; the result comes back through keysListDataEvent, which fills the adapter.
        mViewModel.listParts();

    }

    @Override
    public void addEventListener() {
        listen(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        listen(mViewModel.startLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        listen(mViewModel.endLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        listen(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });

        listen(mViewModel.addKeyEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // Adding a key needs three things in turn: a live connection in state 2, a
                // remoteControllerConfigFunc value of 1, and fewer than four keys in the current
                // list. For example, with three keys listed the scan screen opens, and with four
                // the limit toast shows and the handler stops. A list that was never loaded (null)
                // passes the count check.
                if(velritraBleManager!=null && velritraBleManager.isConnected() && (velritraBleManager.getConnectionState()==2)) {

                    if(mViewModel.abilityInfoBean.get()!=null && mViewModel.abilityInfoBean.get().getRemoteControllerConfigFunc()==1) {
                        if (mViewModel.keysListData.get() != null && mViewModel.keysListData.get().size()>=4) {
                            VelritraToast.qgjAddKeyExceedShow(getActivity(), "超过4把钥匙");
                            return;
                        }
                        ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyScanActivity.class, null);
                    }else
                    {
                        VelritraToast.show(getActivity(), getString(R.string.tv_qgj_firm_low_to_upgrade));
                        return;
                    }

                }else{
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }

            }
        });


        listen(mViewModel.delKeyEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                if(velritraBleManager!=null && velritraBleManager.isConnected() && (velritraBleManager.getConnectionState()==2)) {

                    // The bean is captured here for the dialog text and the write. The 553 branch
                    // of onSubscribe reads delKeyBean again when the reply arrives, so the field
                    // must not change in between.
                    EVBikeQgjSettingAddKeyBean bean = mViewModel.delKeyBean.get();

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
                            .clickListener(R.id.tv_del, (pi, view, holder) -> {
                                pi.dismiss();
                                // Key id as 8-digit upper-case hex, zero-padded
                                String idS = String.format("%8s", Integer.toHexString(Integer.parseInt(bean.getId()))).replace(' ', '0').toUpperCase();
                                LogUtil.i("app_nordicsemi", "--------------------------------- 删除ID: "+bean.getId());
                                LogUtil.i("app_nordicsemi","--------------------------------- 删除ID: "+idS);

                                // Only the device command is sent here; the server-side delete
                                // waits for the device reply, which onSubscribe handles under tag
                                // 553.
                                velritraBleManager.writeData("85074A4107"+idS+"9ABCDE", 7);
                            })
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_content, "确认删除 "+bean.getId()+" ？");
                            })
                            .create()
                            .show();

                }else{
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }

            }
        });

        listen(mViewModel.keysListDataEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The view model fires this event on both success and failure, so the refresh
                // indicator always stops. On failure keysListData keeps its previous value, and
                // that list is passed to the adapter again.
                mBinding.srlList.finishRefresh();
                List<EVBikeQgjSettingAddKeyBean> dataList = mViewModel.keysListData.get();
                adapter.setBeans(dataList);
            }
        });

        listen(mViewModel.delSuccEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), "删除遥控器成功");
                // Tag 345 reaches this fragment's own subscriber, which reloads the list so the
                // deleted key disappears.
                EventBus.getDefault().post(new BaseEvent(345));
            }
        });

        listen(mViewModel.delFailEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Retries the delete once through deletePartsAgain. That method reports success
                // the same way but ignores a second failure, so the retry cannot loop.
                EVBikeQgjSettingAddKeyBean bean = mViewModel.delFailEvent.get().getContentIfNotHandled();
                mViewModel.deletePartsAgain(bean);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvList, 0, R.color.ceff0f5);
        adapter = new EVBikeAltSettingAddKeyListAdapter(getContext(), mViewModel);
        mBinding.rvList.setAdapter(adapter);

        // A fixed command is written once each time the list is set up, and only while the
        // connection is in state 2.
        if(velritraBleManager!=null && velritraBleManager.isConnected() && (velritraBleManager.getConnectionState()==2)) {
            velritraBleManager.writeData("85034A4104123456789ABCDE", 7);
        }

    }

    @Override
    public void removeEventListener() {
        for (Runnable remover : mCallbackRemovers) {
            remover.run();
        }
        // Clearing after running the removers keeps a second call from detaching the same
        // callbacks again.
        mCallbackRemovers.clear();
    }

    /**
     * Attaches the callback and stores a matching remover, so every listener added through here is
     * detached together in removeEventListener.
     */
    private void listen(Observable target, Observable.OnPropertyChangedCallback callback) {
        target.addOnPropertyChangedCallback(callback);
        mCallbackRemovers.add(() -> target.removeOnPropertyChangedCallback(callback));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.listParts();
    }


    /**
     * MAIN_ORDERED delivers events on the main thread and queues them even when they are posted
     * from the main thread, so a post made inside a callback is handled after that callback
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event){
        switch (event.getTag()) {

            case 345:
                mViewModel.listParts();
                break;

            case 553:
                // Tag 553 must carry a String, because the cast fails for any other object type.
                String access = (String) event.getObject();
                if(access.startsWith("8504B541"))
                {
                    // Characters 10 and 11 of the reply are compared with "01". For a reply built
                    // as "8504B541" plus two characters plus "01", the server delete starts; any
                    // other pair is ignored. A reply shorter than 12 characters makes substring
                    // throw.
                    String access1 = access.substring(10, 12);
                    if(access1=="01" || "01".equals(access1)){
                        // Uses whatever delKeyBean holds when the reply arrives. A null value
                        // makes deleteParts show its empty-key message instead of calling the
                        // server.
                        EVBikeQgjSettingAddKeyBean bean = mViewModel.delKeyBean.get();
                        mViewModel.deleteParts(bean);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }


}

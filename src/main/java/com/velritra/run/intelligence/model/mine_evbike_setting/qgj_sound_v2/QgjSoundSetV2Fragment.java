/*
 * Shows and changes the volume levels of a connected BLE device. When the view is created, it
 * reads every volume channel through the global connection view model: the master channel (index
 * 0xFF) goes into seekProgress, and every other channel becomes a ReadVolumeBean row in the
 * adapter. Tapping a row sets readVolumeBeanEvent, which opens a bottom-sheet slider for that
 * channel. Releasing either slider sends the value through setVolume and, on success, re-reads all
 * channels so the screen follows the device. View-model events drive toasts, the loading indicator
 * and closing the activity.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.value.OpSoundAdjust;
import com.ixvera.blesdk.component.SoundDefines;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjSoundSetV2Binding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.MyProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QgjSoundSetV2Fragment extends BaseFragment {

    private QgjSoundSetV2ViewModel mViewModel;
    private ActivityQgjSoundSetV2Binding mBinding;
    private QgjSoundSetV2ViewAdapter viewAdapter;

    /**
     * Taken from the application's BLE service in onCreateView; every volume read and write on
     * this screen goes through connectionViewModel.
     */
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    protected BleScannerViewModel scannerViewModel;


    public static QgjSoundSetV2Fragment getInstance() {
        return new QgjSoundSetV2Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityQgjSoundSetV2Binding.inflate(inflater, container, false);
        // The view model is scoped to this fragment, and passing it to the binding exposes its
        // fields to the layout's binding expressions.
        mViewModel = new ViewModelProvider(this).get(QgjSoundSetV2ViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // This registration is balanced by unregister in onDestroy, and it relies on the
        // @Subscribe method further down, because EventBus rejects a class that has none.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerView runs first so that viewAdapter is non-null when the read result
        // arrives and calls setBeans.
        setupRecyclerView();
        initVolumeView();
        setupView();
    }

    @Override
    public void addEventListener() {
        // These callbacks turn view-model field changes into UI actions: a toast, showing or
        // hiding the loading indicator, opening the volume dialog, or finishing the activity.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                getActivity().finish();
            }
        });
        mViewModel.readVolumeBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The tapped row's channel comes from the event the adapter posted, and the dialog
                // built below edits only that channel.
                ReadVolumeBean readVolumeBean = mViewModel.readVolumeBeanEvent.get().getContentIfNotHandled();
                BottomSheetDialogConfig bottomSheetDialog = PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sound_volume_set)
                        .radiusSideTop(50)  //顶部左右两边圆角半径
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .bindViewListener((holder) -> {
                            TextView tvVolume = holder.getView(R.id.tv_tip);
                            // The label is the channel name with every 音 removed, followed by 音量
                            // and the percentage; for example, volume 40 gives "<name>音量: 40%".
                            tvVolume.setText(SoundDefines.getName(readVolumeBean.getType()).replaceAll("音", "") + "音量: " + readVolumeBean.getVolume() + "%");
                            MyProgressBar seekVolume = holder.getView(R.id.seek_volume);
                            seekVolume.setProgress(readVolumeBean.getVolume());
                            seekVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    // The value is sent only when the finger lifts, because
                                    // onProgressChanged does nothing, so a drag sends one command
                                    // instead of one per intermediate step; the label is refreshed
                                    // at the same moment.
                                    int value = seekBar.getProgress();
                                    tvVolume.setText(SoundDefines.getName(readVolumeBean.getType()).replaceAll("音", "") + "音量: " + value + "%");
                                    setVolume(readVolumeBean, value);
                                }
                            });
                        });
                PopupInterface popupInterface = bottomSheetDialog.create();
                popupInterface.show();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvVolume, 0, R.color.ceff0f5);
        viewAdapter = new QgjSoundSetV2ViewAdapter(getContext(), mViewModel);
        mBinding.rvVolume.setAdapter(viewAdapter);
    }

    /**
     * Reads all volume channels by requesting index 0xFF and fills the screen from the reply. It
     * stops with a toast when Bluetooth is off, when there is no connection view model, when the
     * device is not connected, or when the session is not logged in. On a non-OK status it shows a
     * read-failure toast and leaves the current values as they are.
     */
    void initVolumeView() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            return;
        }
        connectionViewModel.ecuSoundAdjustGet(0xFF).observe(getActivity(), adjustLiveResponse -> {
            if (adjustLiveResponse.isStatusOK()) {
                // An OK reply with entries sets soundViewGone and seekType to true. An OK reply
                // with a null or empty list sets soundViewGone to false and leaves the rows
                // unchanged.
                if (adjustLiveResponse.getData() != null && adjustLiveResponse.getData().size() > 0) {
                    mViewModel.soundViewGone.set(true);
                    mViewModel.seekType.set(true);
                    List<ReadVolumeBean> volumeBeanList = new ArrayList<>();
                    for (OpSoundAdjust datum : adjustLiveResponse.getData()) {
                        LogUtil.i("velritra_sound_set", "---------------------------------   datum: " + datum.getIndex() + "   :" + datum.getVolume() + "   :" + 0xFF);
                        // For example, the entries (0x01, 30), (0xFF, 70) and (0x02, 50) produce
                        // two rows, for 0x01 and 0x02, and a seekProgress of 70.
                        if (datum.getIndex() != 0xFF) { //主音量单独处理
                            ReadVolumeBean readVolumeBean = new ReadVolumeBean(datum.getIndex(), datum.getVolume());
                            volumeBeanList.add(readVolumeBean);
                        } else {
                            mViewModel.seekProgress.set(datum.getVolume());
                        }
                    }
                    // The new list is stored in the view model first and then handed to the
                    // adapter, which clears the list it held before taking this one.
                    mViewModel.volumeViewBeans.set(volumeBeanList);
                    viewAdapter.setBeans(mViewModel.volumeViewBeans.get());
                } else {
                    mViewModel.soundViewGone.set(false);
                }
            } else {
                VelritraToast.show(getActivity(), "音量读取失败");
            }
        });
    }

    /**
     * Sends one channel's volume and re-reads every channel on success, so the UI shows the values
     * the device reports rather than the requested one. A failure only shows a toast.
     */
    void setVolume(ReadVolumeBean readVolumeBean, int value) {
        LogUtil.i("velritra_sound_set", "---------------------------------   setVolume volue: " + value + "   bean:" + readVolumeBean.getType());
        if (readVolumeBean.getType() == 0xFF) { //设置主音量
            List<OpSoundAdjust> list = new ArrayList<>();
            // The master value is sent as a two-entry batch, together with an entry for index 0x0B
            // that is fixed at 100.
            list.add(new OpSoundAdjust(0xFF, value));
            list.add(new OpSoundAdjust(0x0B, 100));
            connectionViewModel.ecuSoundAdjustSet(list).observe(getActivity(), response -> {
                if (response.isCommonOK()) {
                    initVolumeView();
                } else {
                    VelritraToast.show(getActivity(), "音量设置失败");
                }
            });
        } else {
            // Any other channel uses the single-channel overload, with the row's type as the
            // index.
            connectionViewModel.ecuSoundAdjustSet(readVolumeBean.getType(), value).observe(getActivity(), response -> {
                if (response.isCommonOK()) {
                    initVolumeView();
                } else {
                    VelritraToast.show(getActivity(), "音量设置失败");
                }
            });
        }
    }

    public void setupView() {
        mBinding.seekVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the main slider stores the value in seekProgress at once and sends
                // it as the 0xFF channel, using a ReadVolumeBean that is built only to carry that
                // type.
                int prog = seekBar.getProgress();
                mViewModel.seekProgress.set(prog);
                ReadVolumeBean readVolumeBean = new ReadVolumeBean();
                readVolumeBean.setType(0xFF);
                setVolume(readVolumeBean, prog);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置沉浸栏
        StatusBarUtils.setStatusTransparent(getActivity());
        //初始化亮色，黑色
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent action) {
        // Gives this class the @Subscribe method that EventBus.register requires.
        action.getTag();
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreateView, so EventBus no longer holds this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

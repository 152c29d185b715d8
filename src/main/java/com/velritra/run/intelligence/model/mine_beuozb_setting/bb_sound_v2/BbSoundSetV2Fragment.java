/*
 * Reads per-sound volumes from the connected device over BLE, shows them as a list plus one main
 * seek bar, and writes changed volumes back. onCreateView builds the binding and ViewModel and
 * takes the connection objects from the application's BLE service. onViewCreated then sets up the
 * list, issues the first read and wires the main seek bar. The read callback calls viewAdapter, so
 * the list must be set up before the read. A tap on a row opens a bottom-sheet slider through
 * readVolumeBeanEvent. Releasing either slider sends one write and, on success, reads every volume
 * again.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.value.OpSoundAdjust;
import com.ixvera.blesdk.component.SoundDefines;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBbSoundSetV2Binding;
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

public class BbSoundSetV2Fragment extends BaseFragment {
    private ActivityBbSoundSetV2Binding mBinding;
    private BbSoundSetV2ViewModel mViewModel;
    /**
     * Both connection objects come from the shared service; connectionViewModel may be null, which
     * initVolumeView checks before any command.
     */
    protected SingleConnectionViewModel connectionViewModel;
    protected BleScannerViewModel scannerViewModel;
    protected CommandDistributionServices distributionServices;

    private BbSoundSetV2ViewAdapter viewAdapter;

    public static BbSoundSetV2Fragment getInstance() {
        return new BbSoundSetV2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 相当于Fragment的onCreate
        mBinding = ActivityBbSoundSetV2Binding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the ViewModel to this fragment; the adapter and the data
        // binding receive this same instance.
        mViewModel = new ViewModelProvider(this).get(BbSoundSetV2ViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // Paired with unregister in onDestroy; EventBus.register needs the class to declare at
        // least one @Subscribe method, which onSubscribe provides.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must exist before initVolumeView's response handler calls
        // viewAdapter.setBeans.
        setupRecyclerView();
        initVolumeView();
        setupView();
    }

    @Override
    public void removeEventListener() {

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
                // backEvent is set by the ViewModel's back-button handler, and the response here
                // closes the whole host activity.
                getActivity().finish();
            }
        });

        // The adapter sets this event when a row is tapped; the bean it carries is captured by the
        // dialog's listeners, so that dialog's slider always writes to that bean's type.
        mViewModel.readVolumeBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ReadVolumeBean bean = mViewModel.readVolumeBeanEvent.get().getContentIfNotHandled();
                // width(-1) and height(-2) match Android's MATCH_PARENT and WRAP_CONTENT layout
                // values.
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sound_volume_set)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            final TextView tvVolume = (TextView) holder.getView(R.id.tv_tip);
                            // The label is built from the type's display name with one character
                            // stripped, then a suffix and the percentage appended; the same text
                            // is rebuilt when the slider is released.
                            String text = SoundDefines.getName(bean.getType()).replaceAll("\u97f3", "");
                            tvVolume.setText(text + "\u97f3\u91cf: " + bean.getVolume() + "%");
                            MyProgressBar seekBar = (MyProgressBar) holder.getView(R.id.seek_volume);
                            // The slider starts at the volume read from the device for this type.
                            seekBar.setProgress(bean.getVolume());
                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    // Work happens only on release, so one write is sent per drag
                                    // rather than one per progress step; the label also updates
                                    // only then.
                                    int volue = seekBar.getProgress();
                                    tvVolume.setText(SoundDefines.getName(bean.getType()).replaceAll("\u97f3", "")
                                            + "\u97f3\u91cf: " + volue + "%");
                                    // On success setVolume reads all volumes again and refreshes
                                    // the list, but this open dialog keeps its own bean and label.
                                    setVolume(bean, volue);
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvVolume, 0, R.color.ceff0f5);
        viewAdapter = new BbSoundSetV2ViewAdapter(getContext(), mViewModel);
        mBinding.rvVolume.setAdapter(viewAdapter);
    }

    void initVolumeView() {
        // Without Bluetooth on, or without a connected and logged-in device, only a toast is shown
        // and no read is made. The null check comes first so the later calls are never made on
        // null.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "\u84dd\u7259\u672a\u5f00\u542f");
            return;
        }
        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            return;
        }
        //读音量
        connectionViewModel.ecuSoundAdjustGet(0xff)
                .observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        VelritraToast.show(getActivity(), "\u97f3\u91cf\u8bfb\u53d6\u5931\u8d25");
                        return;
                    }
                    // Both flags become true only when at least one entry comes back; a null or
                    // empty list sets soundViewGone false and leaves the previous rows and main
                    // progress untouched.
                    if (response.getData() != null && response.getData().size() > 0) {
                        mViewModel.soundViewGone.set(true);
                        mViewModel.seekType.set(true);
                        List<ReadVolumeBean> volumeViewBeans = new ArrayList<>();
                        for (OpSoundAdjust datum : response.getData()) {
                            LogUtil.i("velritra_sound_set", "---------------------------------   datum: " + datum.getIndex() + "   :" + datum.getVolume() + "   :" + 0xff);
                            // Example: entries (0xff,60), (3,40), (5,80) give main progress 60 and
                            // two rows, (3,40) and (5,80). With several 0xff entries the last one
                            // wins; with none, the main progress keeps its old value.
                            if (datum.getIndex() != 0xff) {
                                volumeViewBeans.add(new ReadVolumeBean(datum.getIndex(), datum.getVolume()));
                            } else {
                                mViewModel.seekProgress.set(datum.getVolume());
                            }
                        }
                        mViewModel.volumeViewBeans.set(volumeViewBeans);
                        // The adapter clears the list it held before, which is the ViewModel's
                        // previous list, not this new one, so the new rows survive.
                        viewAdapter.setBeans(mViewModel.volumeViewBeans.get());
                    } else {
                        mViewModel.soundViewGone.set(false);
                    }
                });
    }

    /**
     * Chooses the command by type: 0xff means the main seek bar, any other type is a single
     * per-sound write. Either way a failed reply shows a toast and stops, and a successful one
     * triggers a full re-read.
     */
    void setVolume(ReadVolumeBean bean, int value) {
        LogUtil.i("velritra_sound_set", "---------------------------------   setVolume volue: " + value + "   bean:" + bean.getType());
        if (bean.getType() == 0xff) {
            List<OpSoundAdjust> adjustList = new ArrayList<>();
            // The main-bar path always sends two entries, the chosen value under 0xff plus index
            // 11 fixed at 100; releasing at 45 sends (0xff,45) and (11,100).
            adjustList.add(new OpSoundAdjust(0xff, value));
            adjustList.add(new OpSoundAdjust(11, 100));
            connectionViewModel.ecuSoundAdjustSet(adjustList).observe(getActivity(), new Observer<Response>() {
                @Override
                public void onChanged(Response response) {
                    // Writes are judged with isCommonOK, while the read in initVolumeView uses
                    // isStatusOK.
                    if (!response.isCommonOK()) {
                        VelritraToast.show(getActivity(), "\u97f3\u91cf\u8bbe\u7f6e\u5931\u8d25");
                        return;
                    }
                    // Re-reading after a write makes the list and main bar show what the device
                    // now reports, not just what was sent.
                    initVolumeView();
                }
            });
        } else {
            connectionViewModel.ecuSoundAdjustSet(bean.getType(), value)
                    .observe(getActivity(), new Observer<Response>() {
                        @Override
                        public void onChanged(Response response) {
                            if (!response.isCommonOK()) {
                                VelritraToast.show(getActivity(), "\u97f3\u91cf\u8bbe\u7f6e\u5931\u8d25");
                                return;
                            }
                            initVolumeView();
                        }
                    });
        }
    }

    public void setupView() {
        mBinding.seekVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int volue = seekBar.getProgress();
                // The bound progress is updated before the device replies, so the bar keeps the
                // released value even if the write fails.
                mViewModel.seekProgress.set(volue);

                // Only the type is set, to 0xff, which routes setVolume to the two-entry path; the
                // bean's volume is never read on that path.
                ReadVolumeBean readVolumeBean = new ReadVolumeBean();
                readVolumeBean.setType(0xff);
                setVolume(readVolumeBean, volue);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        event.getTag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

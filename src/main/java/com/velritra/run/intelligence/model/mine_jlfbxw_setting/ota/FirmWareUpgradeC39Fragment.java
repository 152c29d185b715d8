/*
 * Shows the firmware upgrade screen for the vehicle's own modules and carries each upgrade from
 * confirmation to hand-off. onCreateView binds the view model and seeds it with the
 * GetAllFirmVersion carried in the launching intent's "IntentMsg" extra. onViewCreated then sorts
 * that list by type code into three view-model slots. addEventListener wires the view model's
 * event fields: an update button opens a confirmation bottom sheet, the sheet's submit calls
 * upGradation, and the matching success event launches FirmWareUpgradeControlBleOtaActivity with
 * the chosen entry and closes this screen. The view model is the state shared between the binding,
 * the dialogs and these listeners.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeC39Binding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeControlBleOtaActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class FirmWareUpgradeC39Fragment extends BaseFragment {
    private ActivityFirmWareUpgradeC39Binding mBinding;
    private FirmWareUpgradeC39ViewModel mViewModel;
    /**
     * Kept from the launching intent; its getAllFirmVersion is read once to seed the view model.
     */
    private IntentMsg intentMsg;

    /**
     * Returns a new fragment without arguments on every call; all input comes from the host
     * activity's intent instead.
     */
    public static FirmWareUpgradeC39Fragment getInstance() {
        return new FirmWareUpgradeC39Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFirmWareUpgradeC39Binding.inflate(inflater, container, false);
        // Scoped to this fragment, so the binding, the dialogs and every listener below work on
        // the same view model instance.
        mViewModel = new ViewModelProvider(this).get(FirmWareUpgradeC39ViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Precondition: the host activity was started with an IntentMsg parcel under the key
        // "IntentMsg"; its getAllFirmVersion field is the only source of the update list.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.getAllFirmVersionBean.set(intentMsg.getAllFirmVersion);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GetAllFirmVersion allFirmVersionBean = mViewModel.getAllFirmVersionBean.get();
        // A null bean or an empty update list leaves every section unfilled, and the three flags
        // keep the false defaults set in the view model constructor.
        if (allFirmVersionBean != null && allFirmVersionBean.getUpdateList().size()>0){
            for (GetAllFirmVersion.UpdateListData data: allFirmVersionBean.getUpdateList()){
                // Type codes are matched as strings: "0" fills the 4G control slot, "2" the BLE
                // control slot, and "6" sets the alarmBle flag with the controlFxBean slot; other
                // codes are ignored. If two entries share a type, the later one wins because each
                // set overwrites the slot.
                switch (data.getType()){
                    case "0":
                        mViewModel.controlFourG.set(true);
                        // The entry goes both to the binding for display and to the view model,
                        // where the confirmation dialog later reads its id.
                        mBinding.setControlFourGBean(data);
                        mViewModel.controlFourGBean.set(data);
                        break;
                    case "2":
                        mViewModel.controlBle.set(true);
                        mBinding.setControlBleBean(data);
                        mViewModel.controlBleBean.set(data);
                        break;
                    case "6":
                        mViewModel.alarmBle.set(true);
                        mBinding.setControlFxBean(data);
                        mViewModel.controlFxBean.set(data);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void addEventListener() {
        // Each listener below reacts to an Event set on a view-model field; every set stores a new
        // object, so repeated identical actions still change the value and trigger the callback.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows messages raised by the view model, such as the empty id or IMEI warnings
                // from upGradation.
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
                // Back arrow, routed through backEvent from the view model's onClick.
                getActivity().finish();
            }
        });

        mViewModel.control4gUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Boolean.valueOf treats only "true" in any letter case as online; null or any
                // other text, for example "1", counts as offline, so the toast appears and no
                // dialog opens.
                if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getOnline())){
                    VelritraToast.show(getActivity(), "设备未连接或启动中，请稍后刷新重试");
                    return;
                }
                // The three update listeners build the same confirmation sheet. They differ only
                // in the type code passed to upGradation, the slot whose id is sent, and the
                // estimated duration in the text, which is about 1 minute here.
                BottomSheetDialogConfig config = PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)//上侧切角
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (popupInterface, internal, wholeConvertView) ->
                                popupInterface.dismiss()
                        )
                        .clickListener(R.id.tv_cancel, (popupInterface, internal, wholeConvertView) ->
                                popupInterface.dismiss()
                        )
                        .clickListener(R.id.tv_submit, (popupInterface, internal, wholeConvertView) -> {
                            popupInterface.dismiss();
                            // Type 0 matches the 4G branch in upGradation's onNext, which then
                            // fires controlFourGEvent. The id comes from the entry stored in
                            // onViewCreated, and the IMEI comes from the cached car control info.
                            mViewModel.upGradation(0, mViewModel.controlFourGBean.get().getId(), PrefsUtil.getCarControlInfo().getImeiGps());
                        })
                        .bindViewListener(popupViewHolder -> {
                            popupViewHolder.setText(R.id.tv_content, "请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。升级过程中请保持车辆电池连接，不要断电。尽量避免升级时骑行。\n" +
                                    "升级时间约1分钟左右，请合理安排出行。");
                        });
                config.create().show();
            }
        });

        mViewModel.controlBleUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getOnline())){
                    VelritraToast.show(getActivity(), "设备未连接或启动中，请稍后刷新重试");
                    return;
                }
                BottomSheetDialogConfig config = PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)//上侧切角
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (popupInterface, internal, wholeConvertView) ->
                                popupInterface.dismiss()
                        )
                        .clickListener(R.id.tv_cancel, (popupInterface, internal, wholeConvertView) ->
                                popupInterface.dismiss()
                        )
                        .clickListener(R.id.tv_submit, (popupInterface, internal, wholeConvertView) -> {
                            popupInterface.dismiss();
                            // Type 2 leads to controlBleEvent on success; this dialog quotes about
                            // 6 minutes.
                            mViewModel.upGradation(2, mViewModel.controlBleBean.get().getId(), PrefsUtil.getCarControlInfo().getImeiGps());
                        })
                        .bindViewListener(popupViewHolder -> {
                            popupViewHolder.setText(R.id.tv_content, "请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。升级过程中请保持车辆电池连接，不要断电。尽量避免升级时骑行。\n" +
                                    "升级时间约6分钟左右，请合理安排出行。");
                        });
                config.create().show();
            }
        });

        mViewModel.alarmBleUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getOnline())){
                    VelritraToast.show(getActivity(), "设备未连接或启动中，请稍后刷新重试");
                    return;
                }
                BottomSheetDialogConfig config = PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)//上侧切角
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (popupInterface, internal, wholeConvertView) ->
                                popupInterface.dismiss()
                        )
                        .clickListener(R.id.tv_cancel, (popupInterface, internal, wholeConvertView) ->
                                popupInterface.dismiss()
                        )
                        .clickListener(R.id.tv_submit, (popupInterface, internal, wholeConvertView) -> {
                            popupInterface.dismiss();
                            // Type 6 leads to controlFxEvent on success; this dialog quotes about
                            // 3 minutes.
                            mViewModel.upGradation(6, mViewModel.controlFxBean.get().getId(), PrefsUtil.getCarControlInfo().getImeiGps());
                        })
                        .bindViewListener(popupViewHolder -> {
                            popupViewHolder.setText(R.id.tv_content, "请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。升级过程中请保持车辆电池连接，不要断电。尽量避免升级时骑行。\n" +
                                    "升级时间约3分钟左右，请合理安排出行。");
                        });
                config.create().show();
            }
        });

        mViewModel.controlFourGEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A new IntentMsg carries only the selected update entry to the OTA screen. This
                // screen is finished afterwards, so back navigation from the OTA screen does not
                // return here.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.updateListData = mViewModel.controlFourGBean.get();
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeControlBleOtaActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.controlBleEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // Same hand-off as the 4G case but with the BLE control entry; all three success
                // events open the same OTA activity.
                intentMsg.updateListData = mViewModel.controlBleBean.get();
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeControlBleOtaActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.controlFxEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // Passes the entry stored for type "6".
                intentMsg.updateListData = mViewModel.controlFxBean.get();
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeControlBleOtaActivity.class, intentMsg);
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the status bar style is restored after returning from
        // another screen.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}

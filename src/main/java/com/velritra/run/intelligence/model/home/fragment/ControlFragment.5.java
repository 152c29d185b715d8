package com.velritra.run.intelligence.model.home.fragment;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindCarActivity;
import com.velritra.run.intelligence.model.browser.activity.WebViewActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.ConfigLiveBean;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.bean.GpsGetByCarId;
import com.velritra.run.intelligence.model.home.bean.ProtocolVersionBean;
import com.velritra.run.intelligence.model.home.bean.QgjBatteryInfoBean;
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean;
import com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.ota.OTABeuozbActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareListPageBean;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39Activity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeActivity;
import com.velritra.run.intelligence.model.qgj.activity.QgjFirmwareUpdateActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3Activity;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.PupFlowQueryActivity;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home control screen. Most of its work is reacting to tagged ControlViewModel events posted on
 * the event bus.
 */
public class ControlFragment  extends BaseFragmentNew implements OnRefreshListener{

    private ControlViewModel mViewModel;
    private HomeViewModel mHomeViewModel;
    private FragmentControlBinding mBinding;
    public SingleConnectionViewModel connectionViewModel;
    VelritraBleManager velritraBleManager;

    SQDeviceModel model;
    /**
     * Kept across events so the live dialog is created once and re-shown, rather than rebuilt on
     * every check.
     */
    Popup<DialogDelegate> livePup = null;

    /**
     * Delivered on the main thread because every branch touches views, shows toasts or builds
     * dialogs. Unknown tags fall through to default and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(ControlViewModel.Event event) {
        switch (event.getTag()) {
            case 1002:
                // Ends the pull-to-refresh animation started on the list.
                mBinding.srlList.finishRefresh();
                break;
            case 1001:
                IntentMsg userCarMsg = new IntentMsg();
                userCarMsg.userCarExternalBeanList = mViewModel.UserCarExternalBeanList.get();
                ActivityUtils.launchActivity(mActivity, BindCarActivity.class, userCarMsg);
                break;
            case 1004:
                mqttMsgDialog((MqttPayloadBean) event.getObject());
                break;
            case 1005:
                // Both the battery bean and the car control bean must be non-null when tag 1005
                // arrives; allowance and mileage are copied onto the car bean.
                QgjBatteryInfoBean qgjBatteryInfoBean = mViewModel.qgjBatteryInfoBean.get();
                CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                carControlInfoBean.setElectricQuantity(qgjBatteryInfoBean.getAllowance());
                carControlInfoBean.setMileage(qgjBatteryInfoBean.getMileage());
                mHomeViewModel.carControlInfoBeanField.set(carControlInfoBean);
                break;
            case 1006:
                ShareListPageBean shareListPageBean = mViewModel.shareListBean.get();
                List<Long> userIdList = new ArrayList<>();
                // The current user is always the first entry. Shared users are added only for the
                // current car with status "0", and duplicates are not removed. With no share data,
                // only the current user is synced.
                userIdList.add(Long.valueOf(PrefsUtil.getUid()));
                if (shareListPageBean != null && shareListPageBean.getList() != null && shareListPageBean.getList().getPageData() != null && shareListPageBean.getList().getPageData().size() > 0) {
                    for (FamilyListBean familyListBean:shareListPageBean.getList().getPageData()) {
                        if (familyListBean.getCarId() == PrefsUtil.getCarControlInfo().getCarId() || familyListBean.getCarId().equals(PrefsUtil.getCarControlInfo().getCarId())) {
                            if (familyListBean.getStatus() == "0" || "0".equals(familyListBean.getStatus())) {
                                userIdList.add(Long.valueOf(familyListBean.getShareUserId()));
                            }
                        }
                    }
                }
                // Observed with the fragment as owner; the result itself is not used.
                connectionViewModel.syncUsers(userIdList).observe(this, aVoid -> {

                });
                break;
            case 1007:
                SimQueryDetailBean simQueryDetailBean = (SimQueryDetailBean) event.getObject();
                // A null payload ends handling with no dialog and no renewal change.
                if (simQueryDetailBean == null) return;
                // The renewal entrance is set independently of the dialogs below and may combine
                // with either of them.
                if (simQueryDetailBean.getRenewalEntrance()) {
                    mViewModel.renewalEntrance.set(true);
                    mViewModel.flowRenewVisible.set(true);
                    mBinding.lavDataExpira.setImageAssetsFolder("dataexpira");
                    mBinding.lavDataExpira.setAnimation("dataexpira/data.json");
                    mBinding.lavDataExpira.setSpeed(1f);
                    mBinding.lavDataExpira.playAnimation();
                }
                // An expired package takes precedence: the flow-exceeded dialog appears only when
                // the package is not expired and the model is KKS or YJ.
                if (simQueryDetailBean.getPackageExpire()) {
                    mViewModel.isPackageExpire.set(true);
                    PopupCompat.get().asDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_flowiv_flow_become_due)
                            .radius(50)
                            .animStyle(R.style.main_menu_animStyle_dialog)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.iv_content, (pi, view, holder) -> {
                                pi.dismiss();
                                // Car info is read at click time, not when the event was posted.
                                CarControlInfoBean carControlInfoBeanR = mHomeViewModel.carControlInfoBeanField.get();
                                IntentMsg msg = new IntentMsg();
                                msg.carId = carControlInfoBeanR.getCarId();
                                msg.iccId = carControlInfoBeanR.getIccId();
                                msg.simNo = carControlInfoBeanR.getSimNo();
                                ActivityUtils.launchActivity(getContext(), PupFlowQueryActivity.class, msg);
                            })
                            .bindViewListener(holder -> {

                            })
                            .create()
                            .show();
                } else if (simQueryDetailBean.getFlowExceed() && (ControlTypeUtil.isKKS() || ControlTypeUtil.isYJ())) {
                    PopupCompat.get().asDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_flowiv_flow_exceed)
                            .radius(50)
                            .animStyle(R.style.main_menu_animStyle_dialog)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.iv_content, (pi, view, holder) -> {
                                pi.dismiss();
                                CarControlInfoBean carControlInfoBeanR = mHomeViewModel.carControlInfoBeanField.get();
                                IntentMsg msg = new IntentMsg();
                                msg.carId = carControlInfoBeanR.getCarId();
                                msg.iccId = carControlInfoBeanR.getIccId();
                                msg.simNo = carControlInfoBeanR.getSimNo();
                                ActivityUtils.launchActivity(getContext(), PupFlowQueryActivity.class, msg);
                            })
                            .bindViewListener(holder -> {

                            })
                            .create()
                            .show();
                }
                break;
            case 1008:
                // The payload must be a String, or the cast fails.
                String message = (String) event.getObject();
                VelritraToast.show(getActivity(), message);
                break;
            case 1009:
                BmsBatteryInfoBean bmsBatteryInfoBean = (BmsBatteryInfoBean) event.getObject();
                // At most one 567 event is posted per 1009, for the first detail with a non-empty
                // upgrade id. Null details are skipped, but the detail list itself must not be
                // null.
                for (BmsBatteryInfoBean.DetailData detailData:bmsBatteryInfoBean.getDetails()) {
                    if (detailData != null && !StringUtils.isEmpty(detailData.getUpGradationId())) {
                        EventBus.getDefault().post(new BaseEvent(567, null));
                        break;
                    }
                }
                break;
            case 1010:
                TemperatureInfoBean temBean = (TemperatureInfoBean) event.getObject();
                LogUtil.i("zxuqgj", "--------------------------------- temBean: " + temBean);
                // Only an explicit abnormal flag hides both views; a null bean or a null flag
                // shows them.
                if (temBean != null && temBean.getAbnormal() != null && temBean.getAbnormal()) {
                    mViewModel.tempDeteTipVis.set(false);
                    mViewModel.tempDeteVis.set(false);
                } else {
                    mViewModel.tempDeteTipVis.set(true);
                    mViewModel.tempDeteVis.set(true);
                }
                break;
            case 1011:
                LogUtil.i("zxu_ota", "--------------------------------- OTA_PUP 当前时间: " + Calendar.getInstance().getTimeInMillis());
                LogUtil.i("zxu_ota", "--------------------------------- OTA_PUP 记录时间: " + PrefsUtil.getOtaTime());
                // 选择“稍后”后三天内不再提示
                if (PrefsUtil.getOtaTime() != 0 && (Calendar.getInstance().getTimeInMillis() - PrefsUtil.getOtaTime()) < (3 * 24 * 60 * 60 * 1000)) {
                    return;
                }
                PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_ota_up)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.v_at_once, (pi, view, holder) -> {
                            pi.dismiss();
                            GetAllFirmVersion getAllFirmVersion = mViewModel.qgjFirmWareUpdateBean.get();
                            // Model types 10 and 14 need a non-empty update list. Type 283 passes
                            // the firmware info on without checking it, even if it is null. Types
                            // 3, 601, 7 and 8 branch on whether the car has GPS. Any other type
                            // just closes the dialog.
                            switch (ControlTypeUtil.getCurrModelType()) {
                                case 10:
                                case 14:
                                    if (getAllFirmVersion == null
                                            || getAllFirmVersion.getUpdateList() == null
                                            || getAllFirmVersion.getUpdateList().size() <= 0) {
                                        VelritraToast.show(getActivity(), "获取固件信息为空！");
                                        return;
                                    }
                                    IntentMsg msg2 = new IntentMsg();
                                    msg2.getAllFirmVersion = getAllFirmVersion;
                                    ActivityUtils.launchActivity(mActivity, FirmWareUpgradeC39Activity.class, msg2);
                                    break;
                                case 283:
                                    IntentMsg qgjv3 = new IntentMsg();
                                    qgjv3.getAllFirmVersion = getAllFirmVersion;
                                    ActivityUtils.launchActivity(mActivity, FirmWareUpgradeQgjV3Activity.class, qgjv3);
                                    break;
                                case 3:
                                case 601:
                                case 7:
                                case 8:
                                    // A null isGps counts as no GPS. This path hands the next
                                    // screen only the first update entry, while the GPS path hands
                                    // over the whole firmware info.
                                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() == null || mHomeViewModel.carControlInfoBeanField.get().getIsGps() != 1) {
                                        if (getAllFirmVersion == null
                                                || getAllFirmVersion.getUpdateList() == null
                                                || getAllFirmVersion.getUpdateList().size() <= 0) {
                                            VelritraToast.show(getActivity(), "获取固件信息为空！");
                                            return;
                                        }
                                        switch (ControlTypeUtil.getCurrModelType()) {
                                            case 3:
                                                IntentMsg otaMsg = new IntentMsg();
                                                otaMsg.updateListData = getAllFirmVersion.getUpdateList().get(0);
                                                ActivityUtils.launchActivity(mActivity, OTABeuozbActivity.class, otaMsg);
                                                break;
                                            case 601:
                                            case 7:
                                                VelritraToast.show(getActivity(), "还没写！");
                                                break;
                                            case 8:
                                                final IntentMsg msg = new IntentMsg();
                                                msg.updateListData = getAllFirmVersion.getUpdateList().get(0);
                                                ActivityUtils.launchActivity(mActivity, QgjFirmwareUpdateActivity.class, msg);
                                                break;
                                        }
                                    } else {
                                        if (getAllFirmVersion == null
                                                || getAllFirmVersion.getUpdateList() == null
                                                || getAllFirmVersion.getUpdateList().size() <= 0) {
                                            VelritraToast.show(getActivity(), "获取固件信息为空！");
                                            return;
                                        }
                                        final IntentMsg firmWareUpgradeMsg = new IntentMsg();
                                        firmWareUpgradeMsg.getAllFirmVersion = getAllFirmVersion;
                                        ActivityUtils.launchActivity(mActivity, FirmWareUpgradeActivity.class, firmWareUpgradeMsg);
                                    }
                                    break;
                            }
                        })
                        .clickListener(R.id.v_later, (pi, view, holder) -> {
                            // 取消按钮
                            pi.dismiss();
                            // The time is stored only when the checkbox was ticked; otherwise 0 is
                            // saved, so a later "later" without the tick clears an earlier
                            // suppression.
                            if (mViewModel.isCheckedOtaTip.get()) {
                                PrefsUtil.saveOtaTime(Calendar.getInstance().getTimeInMillis());
                            } else {
                                PrefsUtil.saveOtaTime(0L);
                            }
                        })
                        .bindViewListener(holder -> {
                            // The checkbox state is mirrored into the view model because the
                            // "later" handler reads it after the dialog is gone.
                            CheckBox cbRead = holder.getView(R.id.cb_read);
                            cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    mViewModel.isCheckedOtaTip.set(isChecked);
                                }
                            });
                        })
                        .create()
                        .show();
                break;
            case 1012:
                AbilityInfoBean abilityInfoBean = (AbilityInfoBean) event.getObject();
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 3:
                        IntentMsg msgDate = new IntentMsg();
                        // A missing mute or GPS status is passed as 0. Only model 3 also receives
                        // the stored ability info.
                        msgDate.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                        msgDate.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                        msgDate.abilityInfoBean = mViewModel.abilityInfoBean.get();
                        // A smart-music value of 1 opens the sound-effect page; any other value
                        // opens the plain sound page. Model types other than 3, 8 and 283 are
                        // ignored.
                        if (abilityInfoBean.getSmartMusicFunc() == 1) {
                            ActivityUtils.launchActivity(getContext(), BbSoundEffectSetActivity.class, msgDate);
                        } else {
                            ActivityUtils.launchActivity(getContext(), BbSoundSetActivity.class, msgDate);
                        }
                        break;
                    case 8:
                    case 283:
                        final IntentMsg intentMsg = new IntentMsg();
                        intentMsg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ?
                                mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                        intentMsg.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ?
                                mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                        if (abilityInfoBean.getSmartMusicFunc() == 1) {
                            ActivityUtils.launchActivity(getContext(), QgjSoundEffectSetActivity.class, intentMsg);
                        } else {
                            ActivityUtils.launchActivity(getContext(), QgjSoundSetActivity.class, intentMsg);
                        }
                        break;
                }
                break;
            case 1013:
                GpsGetByCarId gpsGetByCarId = (GpsGetByCarId) event.getObject();
                setMapBle(gpsGetByCarId);
                break;
            case 1014:
                boolean isGps = (boolean) event.getObject();
                LogUtil.i("velritra_map", "checkGpsByFrame ------------------ isGps:" + isGps);
                // Nothing is shown when the payload is false.
                if (isGps) {
                    PopupCompat.get().asDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_check_gps)
                            .radius(50)
                            .animStyle(R.style.main_menu_animStyle_dialog)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.v_add_gps, (pi, view, holder) -> {
                                pi.dismiss();
                                // The reminder flag is stored per frame. Ticking the box stores
                                // false, meaning the reminder is not to be repeated for that
                                // frame. Both buttons save it the same way.
                                if (mViewModel.isCheckedAddGps.get()) {
                                    PrefsUtil.saveIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), false);
                                } else {
                                    PrefsUtil.saveIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true);
                                }
                                // Search screens open only when Bluetooth is on. Models 601, 3 and
                                // 7 also need the manager connected with connect type 3, while
                                // model 8 needs a logged-in connection.
                                if (BleUtil.checkBluetoothAndOpen(mActivity)) {
                                    switch (ControlTypeUtil.getCurrModelType()) {
                                        case 601:
                                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                                return;
                                            }
                                            ActivityUtils.launchActivity(getContext(), RfjdjtGpsSearchActivity.class, null);
                                            break;
                                        case 3:
                                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                                return;
                                            }
                                            ActivityUtils.launchActivity(getContext(), BeuozbGpsSearchActivity.class, null);
                                            break;
                                        case 7:
                                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                                return;
                                            }
                                            ActivityUtils.launchActivity(getContext(), AltGpsSearchActivity.class, null);
                                            break;
                                        case 8:
                                            if (!connectionViewModel.getLoginConnectionState().isLogin()) {
                                                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                                break;
                                            }
                                            ActivityUtils.launchActivity(getContext(), IntelligenceControlSearchActivity.class, null);
                                            break;
                                    }
                                } else {
                                    VelritraToast.show(getActivity(), "蓝牙未开启");
                                }
                            })
                            .clickListener(R.id.iv_close, (pi, view, holder) -> {
                                // 取消按钮
                                pi.dismiss();
                                if (mViewModel.isCheckedAddGps.get()) {
                                    PrefsUtil.saveIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), false);
                                } else {
                                    PrefsUtil.saveIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true);
                                }
                            })
                            .bindViewListener(holder -> {
                                CheckBox cbRead = holder.getView(R.id.cb_read);
                                cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        mViewModel.isCheckedAddGps.set(isChecked);
                                    }
                                });
                            })
                            .create()
                            .show();
                }
                break;
            case 1100:
                LogUtil.i("velritra_viewModel", "checkLive ------------------ C CHECK_LIVE_PUP");
                ConfigLiveBean configLiveBean = (ConfigLiveBean) event.getObject();
                if (configLiveBean.getStatus() == "1" || "1".equals(configLiveBean.getStatus())) {
                    // The dialog is built only when none exists or its delegate is gone. Otherwise
                    // the cached one is shown again only if hidden, so repeated 1100 events never
                    // stack dialogs. The cached dialog is reused whatever layout it was built
                    // with, so a status change after creation shows the earlier layout again.
                    if (livePup == null || (livePup != null && livePup.getDelegate() == null)) {
                        livePup = PopupCompat.get().asDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_check_live_living)
                                .radius(50)
                                .animStyle(R.style.main_menu_animStyle_dialog)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(false)
                                .cancelableOutside(false)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_content, (pi, view, holder) -> {
                                    pi.dismiss();
                                    // The three packages are tried in order and the first
                                    // installed one is used, each with its own URI scheme. The hit
                                    // is reported only when one of them is found, before the view
                                    // is opened.
                                    if (com.velritra.run.intelligence.model.util.StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.aweme")) {
                                        mViewModel.configLiveHits();
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("snssdk1128://live?room_id=" + configLiveBean.getOnLiveRoomId()));
                                        getContext().startActivity(intent);
                                    } else if (com.velritra.run.intelligence.model.util.StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.aweme.lite")) {
                                        mViewModel.configLiveHits();
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("snssdk2329://live?room_id=" + configLiveBean.getOnLiveRoomId()));
                                        getContext().startActivity(intent);
                                    } else if (com.velritra.run.intelligence.model.util.StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.live")) {
                                        mViewModel.configLiveHits();
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("snssdk1112://live?room_id=" + configLiveBean.getOnLiveRoomId()));
                                        getContext().startActivity(intent);
                                    } else {
                                        VelritraToast.show(getActivity(), "您的手机未安装抖音应用");
                                    }
                                })
                                .clickListener(R.id.iv_close, (pi, view, holder) -> {
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    ImageView ivLiveing = holder.getView(R.id.iv_content);
                                    // Loading through the application context keeps the image
                                    // request independent of the dialog and fragment lifecycle.
                                    Glide.with(VelritraApplication.getInstance())
                                            .load(configLiveBean.getOnLiveImgUrl())
                                            .placeholder(R.mipmap.iv_banner_erro)
                                            .dontAnimate()
                                            .error(R.mipmap.iv_banner_erro)
                                            .fitCenter().into(ivLiveing);
                                })
                                .create();
                        livePup.show();
                    } else if (livePup != null && livePup.getDelegate() != null) {
                        if (!livePup.getDelegate().isShowing()) {
                            livePup.show();
                        }
                    }
                } else if (configLiveBean.getStatus() == "0" || "0".equals(configLiveBean.getStatus())) {
                    if (livePup == null || (livePup != null && livePup.getDelegate() == null)) {
                        livePup = PopupCompat.get().asDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_check_live_withlive)
                                .radius(50)
                                .animStyle(R.style.main_menu_animStyle_dialog)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(false)
                                .cancelableOutside(false)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_close, (pi, view, holder) -> {
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    ImageView ivLiveing = holder.getView(R.id.iv_content);
                                    Glide.with(VelritraApplication.getInstance())
                                            .load(configLiveBean.getToLiveImgUrl())
                                            .placeholder(R.mipmap.iv_banner_erro)
                                            .dontAnimate()
                                            .error(R.mipmap.iv_banner_erro)
                                            .fitCenter().into(ivLiveing);
                                })
                                .create();
                        livePup.show();
                    } else if (livePup != null && livePup.getDelegate() != null){
                        if (!livePup.getDelegate().isShowing()) {
                            livePup.show();
                        }
                    }
                }
                break;
            case 1103:
                mViewModel.checkLive();
                break;
            case 1101:
                try {
                    // The payload must be a String; any other type makes the cast fail and is
                    // rethrown.
                    String socStr = (String) event.getObject();
                    LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC socStr: " + socStr);
                    if (mViewModel.socSetType.get() == 1) {
                        // Only a 24-character reply (12 bytes in hex) with this exact prefix is
                        // used; any other notification leaves the state unchanged so a later reply
                        // can still advance it.
                        if (socStr.length() == 24 && socStr.startsWith("D0010A08")) {
                            // Characters 10 and 11 are the sixth byte; only the first element of
                            // its converted form decides the branch.
                            String sub1 = socStr.substring(10, 12);
                            LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC sub1: " + sub1);
                            String[] sa1 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(sub1));
                            LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC sa1[0]: " + sa1[0]);
                            if (sa1[0] == "1" || "1".equals(sa1[0])) {
                                mViewModel.socSetType.set(3);
                                int ah = Integer.parseInt(PrefsUtil.getBatteryAH(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                                // The stored capacity is appended as uppercase hex, two digits for
                                // 0 to 255: a capacity of 20 gives "14", so the command becomes
                                // "D0018A020714". Values above 255 produce more digits and a
                                // longer command.
                                String cmd = "D0018A0207" + String.format("%02X", ah);
                                wirteTt(cmd);
                            } else {
                                mViewModel.socSetType.set(2);
                                wirteTt("D0018A020600");
                            }
                        }
                    } else if (mViewModel.socSetType.get() == 2) {
                        if (socStr.length() == 24 && socStr.startsWith("D0010A08")) {
                            String sub1 = socStr.substring(10, 12);
                            LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC sub1: " + sub1);
                            String[] sa1 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(sub1));
                            LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC sa1[0]: " + sa1[0]);
                            if (sa1[0] == "1" || "1".equals(sa1[0])) {
                                mViewModel.socSetType.set(3);
                                int ah = Integer.parseInt(PrefsUtil.getBatteryAH(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                                String cmd = "D0018A0207" + String.format("%02X", ah);
                                wirteTt(cmd);
                            } else {
                                mViewModel.socSetType.set(0);
                            }
                        }
                    } else if (mViewModel.socSetType.get() == 3) {
                        // The state is cleared before the reply is checked, so even a malformed
                        // reply ends the sequence.
                        mViewModel.socSetType.set(0);
                        LogUtil.i("battery_infosocSetType3", "---------------------------------   operate SOC sub1: " + socStr);
                        if (socStr.length() == 24 && socStr.startsWith("D0010A08")) {
                            // Success needs the fifth byte to differ from "FF" and the seventh
                            // byte, read as hex ("3C" gives 60), to equal the stored capacity.
                            // Anything else, including a stored value that no longer matches,
                            // shows the self-learning message.
                            String sub1 = socStr.substring(8, 10);
                            LogUtil.i("battery_infosocSetType3", "---------------------------------   operate SOC sub1: " + sub1);
                            String sub2 = socStr.substring(12, 14);
                            LogUtil.i("battery_infosocSetType3", "---------------------------------   SERVICE_BLE_SOC sub2: " + sub2);
                            int soc = Integer.parseInt(sub2, 16);
                            LogUtil.i("battery_infosocSetType3", "---------------------------------   SERVICE_BLE_SOC soc: " + soc);
                            if (!sub1.equals("FF") && soc == Integer.parseInt(PrefsUtil.getBatteryAH(mHomeViewModel.carControlInfoBeanField.get().getCarId()))) {
                                ToastUtils.showLong("容量设置成功");
                            } else {
                                ToastUtils.showLong("即将开始自学习");
                            }
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 1102:
                ProtocolVersionBean protocolVersionBean = (ProtocolVersionBean) event.getObject();
                PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_agree_up)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_no, (pi, view, holder) -> {
                            // 取消按钮
                            pi.dismiss();
                            // Declining cannot be skipped, since the dialog is not cancelable;
                            // this and accepting are the only ways out.
                            restartApp();
                        })
                        .clickListener(R.id.tv_yes, (pi, view, holder) -> {
                            // 确定按钮
                            pi.dismiss();
                            // The version from the event is captured by the lambda, so accepting
                            // reports the version that opened this dialog.
                            mViewModel.versionUpdProtocol(protocolVersionBean.getProtocolVersion());
                        })
                        .bindViewListener(holder -> {
                            TextView tv1 = holder.getView(R.id.tv_1);
                            String agreeStr = tv1.getText().toString();
                            String policyStr = "《隐私政策》";
                            // tv_1's text must contain "《隐私政策》". indexOf would otherwise return -1
                            // and substring(0, -1) throws. For "请阅读《隐私政策》" the prefix is "请阅读", so
                            // both spans cover 3 to 9.
                            String nonClickableStr = agreeStr.substring(0, agreeStr.indexOf(policyStr));

                            // 为TextView设置可以突出点击部分的方式标识
                            tv1.setMovementMethod(LinkMovementMethod.getInstance());
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                            stringBuilder.append(agreeStr);
                            ClickableSpan clickableSpan1 = new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    LogUtil.i("velritra_prot_v", "---------------------------------   clickableSpan1");
                                    // The click goes back through the event bus, and this same
                                    // subscriber opens the policy page under tag 1104.
                                    EventBus.getDefault().post(new ControlViewModel.Event(1104, null));
                                }
                            };
                            // 6 is the length of "《隐私政策》", so the span covers exactly the
                            // bracketed title.
                            stringBuilder.setSpan(clickableSpan1,nonClickableStr.length(),nonClickableStr.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1C1B68"));
                            //设置文字的前景色
                            stringBuilder.setSpan(foregroundColorSpan,nonClickableStr.length(),nonClickableStr.length() + 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv1.setText(stringBuilder);
                            TextView tv3 = holder.getView(R.id.tv_3);
                            tv3.setText(protocolVersionBean.getProtocolContent());
                        })
                        .create()
                        .show();
                break;
            case 1104:
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "隐私政策";
                intentMsg.url = VelritraHost.VELRITRA_PRIVACY_POLICY;
                intentMsg.agreeFrom = 0;
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
                break;
            default:
                break;
        }
    }
}

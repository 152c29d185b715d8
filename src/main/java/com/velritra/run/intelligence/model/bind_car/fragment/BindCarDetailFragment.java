/*
 * Shows the details of a scanned car, decides how to bind it to the logged-in account, and routes
 * the user to the next screen once binding succeeds. onCreateView takes the car and the bind mode
 * from the host activity's intent and puts them in the ViewModel. addEventListener attaches
 * callbacks to the ViewModel's observable fields, which turn ViewModel signals into toasts,
 * loading state, bind calls and navigation. Cases that need a dialog are not handled inline: they
 * post a tagged BaseEvent through EventBus, and onSubscribe picks the matching popup by tag. The
 * subscriber is registered in onCreateView and unregistered in onDestroy.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huangxiaoliang.popup.DialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindCarDetailBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanImeiActivity;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarDetailViewModel;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works on its host activity directly: it reads that activity's intent extras, and every finishing
 * path closes the whole activity rather than only this fragment.
 */
public class BindCarDetailFragment extends BaseFragment {

    private ActivityBindCarDetailBinding mBinding;
    private BindCarDetailViewModel mViewModel;
    /**
     * Parcelable extra stored under the key "IntentMsg". When it is absent, the ViewModel keeps
     * its default carInfoBean and bindOrPerfect values and the layout gets no bean.
     */
    private IntentMsg intentMsg;

    /**
     * Takes no arguments, because all input arrives through the host activity's intent instead of
     * fragment arguments.
     */
    public static BindCarDetailFragment getInstance() {
        return new BindCarDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = ActivityBindCarDetailBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to this fragment, so its observable fields outlive a recreated
        // view, and the intent values below are written into it again.
        mViewModel = new ViewModelProvider(this).get(BindCarDetailViewModel.class);
        mBinding.setViewModel(mViewModel);
        //扫描的车辆信息
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            // bindOrPerfect decides later whether binding fills in a missing IMEI ("2"), and the
            // bean is the object that the bind and success callbacks read back.
            mViewModel.carInfoBean.set(intentMsg.bindCarInfoBean);

            mViewModel.bindOrPerfect.set(intentMsg.bindOrPerfectStatus);
            // Passes the value just stored, so the layout and the ViewModel share the same bean
            // instance and edits made during binding are visible to both.
            mBinding.setBean(mViewModel.carInfoBean.get());
        }

        //注册EventBus事件
        EventBus.getDefault().register(this);
        // The EventBus registration made above is released only in onDestroy, so onSubscribe keeps
        // receiving posted tags for the fragment's whole life, including while it is paused.
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar style comes back after returning from any
        // screen started here. The font call is made with the flag true.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; a tag posted after this point no longer
        // reaches onSubscribe.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void addEventListener() {
        // ObservableField notifies only when it is set to a different object, so each message
        // needs a new wrapper instance. The callback hands the wrapper's getContentIfNotHandled
        // result straight to the toast.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        // Only the change notification matters here; the field's value is never read, and the same
        // applies to endLoadingEvent below.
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

        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Closes the host activity, not just this fragment.
                getActivity().finish();
            }
        });

        //点击绑定按钮
        mViewModel.bindEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Chooses how to bind by testing, in order: ordinary car, fill-in mode, Bluetooth car,
            // missing IMEI, owner phone and status. For example, a car with isTelligence "1",
            // isBluetooth "0", an IMEI, a phone equal to the logged-in account and status "1"
            // passes the first four tests and ends up posting tag 136.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                //查询当前登录的用户号码
                String userPhone = PrefsUtil.getAccount();
                //绑定车
                CarInfoBean carInfoBean = mViewModel.carInfoBean.get();

                // isTelligence "0" binds at once, skipping the IMEI, store and status checks
                // below. This is the only test that guards against a null bean.
                if (carInfoBean != null && !StringUtils.isEmpty(carInfoBean.getIsTelligence())
                        && "0".equals(carInfoBean.getIsTelligence())) {//普通车直接绑定 不判断imei和门店了
                    mViewModel.bindCar(carInfoBean);
                    return;
                }

                // Fill-in mode, when bindOrPerfect is "2". Past this point carInfoBean is used
                // directly, so the code relies on the ViewModel holding a bean.
                if (mViewModel.bindOrPerfect.get() == "2" || "2".equals(mViewModel.bindOrPerfect.get())) {//车辆完善状态补全imei信息
                    if (!StringUtils.isEmpty(carInfoBean.getImei())) {
                        // A car that already carries an IMEI may only be completed with the same
                        // IMEI as the stored car control info. Any other IMEI stops the bind with
                        // a toast and nothing is sent.
                        if (!PrefsUtil.getCarControlInfo().getImei().equals(carInfoBean.getImei())) {
                            Util.showToast(mActivity, "当前设备不支持绑定");

                            return;
                        }
                    }
                    // Copies the IMEI and car id from the stored control info into the bean and
                    // marks both status fields "1". The bind call later sends these values.
                    carInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                    carInfoBean.setCarId(PrefsUtil.getCarControlInfo().getCarId());
                    carInfoBean.setPerfectStatus("1");
                    carInfoBean.setLackImeiStatus("1");
                }

                // Runs after the fill-in step, so a Bluetooth car in fill-in mode is bound with
                // the IMEI already copied in.
                if (carInfoBean.getIsBluetooth() != null
                        && (carInfoBean.getIsBluetooth() == "1" || "1".equals(carInfoBean.getIsBluetooth()))) {//如果是蓝牙车 直接绑定
                    mViewModel.bindCar(carInfoBean);
                    return;

                }

                // An empty IMEI posts tag 134, whose dialog sends the user to the IMEI scan screen
                // instead of binding.
                if (carInfoBean != null && StringUtils.isEmpty(carInfoBean.getImei())) {
                    //如果扫码回显没有IMEI则弹框提示请扫码绑定（即导入车辆）
                    EventBus.getDefault().post(new BaseEvent(134, carInfoBean));
                } else {
                    //当前选择的车辆是其他门店导入的车
                    if (carInfoBean != null && !StringUtils.isEmpty(carInfoBean.getPhone())) {
                        // A phone that differs from the logged-in account posts tag 135 (the
                        // other-store dialog). userPhone is dereferenced here, so this relies on
                        // PrefsUtil.getAccount returning a value. A matching phone falls through
                        // to the status check.
                        if (!StringUtils.isEmpty(carInfoBean.getPhone()) && !userPhone.equals(carInfoBean.getPhone())) {
                            //点击弹框"联系门店"按钮后弹起拨打电话页面
                            EventBus.getDefault().post(new BaseEvent(135, carInfoBean));
                        } else {
                            // 如果连接的设备未回车则弹框提示
                            if ("1".equals(carInfoBean.getStatus())) {
                                // Status "1" blocks the bind and posts tag 136 for the
                                // car-not-returned dialog. Any other status binds directly, as
                                // does a car with no phone.
                                EventBus.getDefault().post(new BaseEvent(136));
                            } else {
                                //直接绑定
                                mViewModel.bindCar(carInfoBean);
                            }
                        }

                    } else {
                        //直接绑定
                        mViewModel.bindCar(carInfoBean);
                    }
                }
            }
        });

        // Runs after the ViewModel reports a successful bind. It builds the IntentMsg for the next
        // screen from the server's BikeBindBean and picks the screen from the car type. The
        // success screen is used for ordinary cars and for smart cars that are neither Bluetooth
        // nor modelType 8. The other cars go to the store screen or the Bluetooth search screen.
        mViewModel.bindsucc.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarInfoBean carInfoBean = mViewModel.carInfoBean.get();
                BikeBindBean bikeBindBean = mViewModel.bindsucc.get().getContentIfNotHandled();
                IntentMsg bindSuccIntentMsg = new IntentMsg();
                // Set before branching so every route carries the car name.
                bindSuccIntentMsg.bindSuccCarName = bikeBindBean.getCarName();//传递车辆名称
                // 判断是否是智能车
                if (!StringUtils.isEmpty(carInfoBean.getIsTelligence())
                        && "0".equals(carInfoBean.getIsTelligence())) {
                    // Ordinary cars take the car id returned by the server, and the bean is cached
                    // under that id before the success screen opens.
                    carInfoBean.setCarId(bikeBindBean.getCarId());
                    PrefsUtil.saveCarInfoBeanByCarId(carInfoBean, bikeBindBean.getCarId());
                    ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class, bindSuccIntentMsg);
                } else {


                    if (carInfoBean.getIsBluetooth() != null
                            && (carInfoBean.getIsBluetooth() == "1" || "1".equals(carInfoBean.getIsBluetooth()))) {// 如果是蓝牙车 跳转扫描页面
                        //跳转到蓝牙绑车页面
                        bindSuccIntentMsg.isBluetooth = "1";
                        bindSuccIntentMsg.bindSuccCarId = bikeBindBean.getCarId();
                        // passwordInfo is dereferenced without a check, so Bluetooth and modelType
                        // 8 responses must include it.
                        bindSuccIntentMsg.childrenPswd = bikeBindBean.getPasswordInfo().getChildren();
                        bindSuccIntentMsg.mainPswd = bikeBindBean.getPasswordInfo().getMain();
                        bindSuccIntentMsg.frame = bikeBindBean.getFrame();

                        // 如果已关联门店
                        if (!StringUtils.isEmpty(bikeBindBean.getIsBindStore())
                                && (bikeBindBean.getIsBindStore() == "1" || "1".equals(bikeBindBean.getIsBindStore()))) {
                            ActivityUtils.launchActivity(getContext(), BindStoreActivity.class, bindSuccIntentMsg);
                        } else {
                            ActivityUtils.launchActivity(getContext(), BindCarBleSearchActivity.class, bindSuccIntentMsg);
                        }

                    } else {
                        // modelType 8 is sent down the same store/search route as a Bluetooth car,
                        // but with isBluetooth "0" and with the MAC and IMEI added.
                        if (bikeBindBean.getModelType() == 8) {

                            bindSuccIntentMsg.isBluetooth = "0";
                            bindSuccIntentMsg.bindSuccCarId = bikeBindBean.getCarId();
                            bindSuccIntentMsg.bindSuccCarMac = bikeBindBean.getMac();
                            bindSuccIntentMsg.bindSuccImei = bikeBindBean.getImei();
                            bindSuccIntentMsg.childrenPswd = bikeBindBean.getPasswordInfo().getChildren();
                            bindSuccIntentMsg.mainPswd = bikeBindBean.getPasswordInfo().getMain();
                            bindSuccIntentMsg.frame = bikeBindBean.getFrame();

                            // 如果已关联门店
                            if (!StringUtils.isEmpty(bikeBindBean.getIsBindStore())
                                    && (bikeBindBean.getIsBindStore() == "1" || "1".equals(bikeBindBean.getIsBindStore()))) {
                                ActivityUtils.launchActivity(getContext(), BindStoreActivity.class, bindSuccIntentMsg);
                            } else {
                                ActivityUtils.launchActivity(getContext(), BindCarBleSearchActivity.class, bindSuccIntentMsg);
                            }

                        } else {
                            ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class, bindSuccIntentMsg);
                        }
                    }
                }
                // Reached on every route after a launch, so the host activity closes and Back does
                // not return to the bind form.
                getActivity().finish();
            }
        });


        //绑定自己门店信息
        mViewModel.bindFailSelfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shown through tag 144 as the repeat-bind dialog, without looking at the car.
                EventBus.getDefault().post(new BaseEvent(144));
            }
        });
        //绑定其他门店账号信息
        mViewModel.bindFailEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Tag 145 is posted only while the ViewModel holds a bean.
                CarInfoBean carInfoBean = mViewModel.carInfoBean.get();
                if (carInfoBean == null) {
                    return;
                }
                EventBus.getDefault().post(new BaseEvent(145));
            }
        });

        //绑车刷新太频繁
        mViewModel.limitedFrequencyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Tag 626 opens the frequency dialog, the only popup here that the user cannot
                // dismiss by Back or by tapping outside.
                EventBus.getDefault().post(new BaseEvent(626));
            }
        });
    }

    /**
     * ThreadMode.MAIN means a tag posted from the main thread is handled at once inside post, and
     * one posted from another thread is queued to the main thread. Tags with no case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 134://没有IMEI 提示扫码绑定
                CarInfoBean carInfoBean = (CarInfoBean) baseEvent.getObject();
                // Each dialog below uses the same builder pattern. A width of -1 and a height of
                // -2 equal Android's MATCH_PARENT and WRAP_CONTENT constants, and the dialog
                // closes itself after the configured 30000 auto-dismiss time.
                DialogConfig dialogConfig = PopupCompat
                        .get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_bind_car_tips)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1);
                dialogConfig.height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)

                        .clickListener(R.id.tv_ok, (dialog, targetView, dialogViewHolder) -> {
                            // Clears the stored bean and then writes the scanned one, passes it
                            // with fromType "1" to the IMEI scan screen, then closes both the
                            // dialog and the host activity so that screen takes the place of this
                            // one.
                            PrefsUtil.saveCarInfoBean(null);
                            PrefsUtil.saveCarInfoBean(carInfoBean);
                            IntentMsg intentMsg =new IntentMsg();
                            intentMsg.bindCarInfoBean = carInfoBean;
                            intentMsg.fromType ="1";
                            ActivityUtils.launchActivity(getContext(), BindScanImeiActivity.class,intentMsg);
                            dialog.dismiss();
                            getActivity().finish();
                        })

                        .clickListener(R.id.iv_close, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })

                        .bindViewListener(dialogViewHolder -> {

                        })
                        .create()
                        .show();

                break;
            case 135://其他门店导入的车
                CarInfoBean carInfoBean1 = (CarInfoBean) baseEvent.getObject();
                DialogConfig dialogConfig1 = PopupCompat
                        .get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_tips_bind_others_store)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1);
                dialogConfig1.height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_call_tel, (dialog, targetView, dialogViewHolder) -> {
                            // With no store phone the tap returns before dismiss, so the dialog
                            // stays open.
                            if (carInfoBean1.getStorePhone() == null) return;
                            // ACTION_CALL dials straight away instead of opening the dialer, and
                            // it needs the CALL_PHONE permission. Without it the dialer opens.
                            try {
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + carInfoBean1.getStorePhone())));
                            } catch (SecurityException e) {
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + carInfoBean1.getStorePhone())));
                            }
                            dialog.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })

                        .clickListener(R.id.iv_close, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })

                        .bindViewListener(dialogViewHolder -> {
                            // The hotline label comes from the string resource with the store
                            // phone appended; an empty phone leaves the text blank.
                            if (!StringUtils.isEmpty(carInfoBean1.getStorePhone())) {
                                String phone = getString(R.string.msg_sales_store_hotline) + carInfoBean1.getStorePhone();
                                dialogViewHolder.setText(R.id.tv_tel, phone);
                            } else {
                                dialogViewHolder.setText(R.id.tv_tel, "");
                            }
                        })
                        .create()
                        .show();
                break;
            case 136://车辆未归还
                DialogConfig dialogConfig6 = PopupCompat
                        .get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_return_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1);
                dialogConfig6.height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_confirm, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })
                        .clickListener(R.id.iv_close, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })
                        .bindViewListener(dialogViewHolder -> {

                        })
                        .create()
                        .show();
                break;
            case 145://已被其他账号绑定
                // Builds a label-to-value map from the servicephone dictionary list. With
                // duplicate labels the later entry wins, and an empty or missing list leaves the
                // map empty, so every lookup below uses its fallback.
                MultipleTypeDictBean allBasicDictData = PrefsUtil.getAllBasicDictData();
                Map<String, String> webUrlMap = new HashMap<>();
                if (allBasicDictData != null && allBasicDictData.getServicephone() != null
                        && allBasicDictData.getServicephone().size() > 0) {
                    List<DictBean> list = allBasicDictData.getServicephone();
                    if(list != null && list.size() > 0) {
                        for(DictBean bean : list) {
                            webUrlMap.put(bean.getLabel(), bean.getValue());
                        }
                    }
                } else {
                    LogUtils.d("数据字典中暂无所需的网页地址数据");
                }
                DialogConfig dialogConfig3 = PopupCompat
                        .get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_tips_bind_others)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1);
                dialogConfig3.height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_call_tel, (dialog, targetView, dialogViewHolder) -> {
                            String phone;
                            // 号码中带"转"时只拨打前面的总机号
                            if(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(webUrlMap.get("salesPhone"))) {
                                if(webUrlMap.get("salesPhone").contains("转")) {
                                    int end = webUrlMap.get("salesPhone").indexOf("转");
                                    phone = webUrlMap.get("salesPhone").substring(0, end);
                                } else {
                                    phone = webUrlMap.get("salesPhone");
                                }
                            } else {
                                phone = "4000000000";
                            }
                            // Uses ACTION_CALL, like the store-phone dialog above.
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                            dialog.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })

                        .clickListener(R.id.iv_close, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })

                        .bindViewListener(dialogViewHolder -> {
                            // appPhone and workTime are checked only for null, so an empty
                            // dictionary value is shown as empty text, while a missing one shows
                            // the fixed fallback text.
                            dialogViewHolder.setText(R.id.tv_tel, webUrlMap.get("appPhone") != null ? "客服热线:"+webUrlMap.get("appPhone") : "客服热线:4000000000转6");
                            dialogViewHolder.setText(R.id.tv_time, webUrlMap.get("workTime") != null ? webUrlMap.get("workTime") : "周一至周六 8:00-11:30 13:30-17:30");
                        })
                        .create()
                        .show();
                break;

            // Uses the intelligence-tips layout. Confirm and close only dismiss it.
            case 137:
                DialogConfig dialogConfig4 = PopupCompat
                        .get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_tips_intelligence)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1);
                dialogConfig4.height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_confirm, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })
                        .clickListener(R.id.iv_close, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })

                        .bindViewListener(dialogViewHolder -> {

                        })
                        .create()
                        .show();
                break;
            case 144://重复绑定
                // Both buttons only dismiss; the dialog carries no car data.
                DialogConfig dialogConfig5 = PopupCompat
                        .get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_bind_repeat)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1);
                dialogConfig5.height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_confirm, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })
                        .clickListener(R.id.iv_close, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })
                        .bindViewListener(dialogViewHolder -> {

                        })
                        .create()
                        .show();
                break;

            case 626://绑车刷新太频繁
                // Differs from the other dialogs: all corners are rounded, it uses its own
                // animation, and it cannot be cancelled by Back or by tapping outside. It has no
                // auto-dismiss time, so only the tv_scan button closes it.
                DialogConfig dialogConfig2 = PopupCompat
                        .get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_bind_lf_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-1);
                dialogConfig2.height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_scan, (dialog, targetView, dialogViewHolder) -> {
                            dialog.dismiss();
                        })
                        .bindViewListener(dialogViewHolder -> {

                        })
                        .create()
                        .show();

                break;
        }
    }

}

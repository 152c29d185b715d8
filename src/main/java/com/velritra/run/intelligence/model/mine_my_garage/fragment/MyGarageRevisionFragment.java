/*
 * Shows the user's cars as a swipeable carousel and drives the actions on them (switching the car
 * in use, renaming, unbinding and adding a new one) through observable events on a fragment-scoped
 * view model. onCreateView seeds the view model from the host activity's IntentMsg and registers
 * for EventBus. onViewCreated builds the pager and requests the car list. When the list arrives it
 * fills the adapter and jumps to the page of the passed-in car. Each page selection updates
 * selectPosition, which the unbind dialog later reads, and may start a reverse-geocode search. The
 * geocode result comes back through EventBus and is matched to a bean through mAddressRequestCars.
 */
package com.velritra.run.intelligence.model.mine_my_garage.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleHandler;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityMyGarageRevisionBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.mine_my_garage.adapter.MyGarageRevisionAdapter;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.VelritraUtil;
import com.velritra.run.intelligence.view.ClearableEditText;
import com.velritra.run.intelligence.view.CodeEditWithStrokeHideText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGarageRevisionFragment extends BaseFragment {
    private ActivityMyGarageRevisionBinding mBinding;
    private MyGarageRevisionViewModel mViewModel;
    private MyGarageRevisionAdapter bannerAdapter;
    private IntentMsg intentMsg;
    /**
     * Beans waiting for a geocode result, in the order their searches were started; filled by
     * getAddressByLatLng and drained from the front by the event handler.
     */
    private List<UserCarBean> mAddressRequestCars = new ArrayList<>();


    /**
     * Takes no arguments; the car id and nickname come from the host activity's intent in
     * onCreateView instead.
     */
    public static MyGarageRevisionFragment getInstance() {
        return new MyGarageRevisionFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityMyGarageRevisionBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so the dialogs and
        // observers below all share one instance of its fields.
        mViewModel = new ViewModelProvider(this).get(MyGarageRevisionViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The host activity must supply an IntentMsg under the key "IntentMsg"; its fields are
        // read straight away to seed carId and controlCarNickName.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        mViewModel.carId.set(intentMsg.carId);
        mViewModel.controlCarNickName.set(intentMsg.controlCarNickName);
        // Registration here is paired with unregistration in onDestroy; onSubscribe receives
        // tagged events between the two.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        bannerAdapter = new MyGarageRevisionAdapter(getContext(), mViewModel);
        // Keeps one page on each side of the current one laid out, so neighbouring cars are ready
        // while swiping.
        mBinding.vpGarage.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView; 50 px of side padding with
        // clipping to padding turned off lets the neighbouring pages show at the edges.
        View childAt = (mBinding.vpGarage).getChildAt(0);

        if (childAt != null) {
            if (childAt instanceof RecyclerView) {
                childAt.setPadding(50, 0, 50, 0);
                ((RecyclerView) childAt).setClipToPadding(false);
            }
        }

        mBinding.vpGarage.setAdapter(bannerAdapter);

        mBinding.vpGarage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // selectPosition is the single record of the current page; the unbind dialog reads
                // it to pick the car to remove.
                mViewModel.selectPosition.set(position);
                LogUtil.i("zxug", "--------------------------------- ping   onPingResult  mViewModel.selectPosition:" + mViewModel.selectPosition.get());

                // The pager position indexes straight into the view model's list, which works
                // because the adapter is filled from that same list in the same order.
                if (mViewModel.userCarListBean.get() != null && mViewModel.userCarListBean.get().size() > 0) {
                    UserCarBean bean = mViewModel.userCarListBean.get().get(mViewModel.selectPosition.get());
                    // Geocoding is requested only while the address is empty, so once an address
                    // (or the placeholder) is set, later visits to the page skip the search.
                    if (bean != null && StringUtils.isEmpty(bean.getAddress())) {
                        getAddressByLatLng(bean);
                    }

                    // The flag is a string: Boolean.valueOf is case-insensitive, so "true" or
                    // "TRUE" sets delViewInvisible to true, while "1", "yes" or an empty value set
                    // it to false.
                    if (bean != null && !StringUtils.isEmpty(bean.getShareCarFlag()) && Boolean.valueOf(bean.getShareCarFlag())) {
                        mViewModel.delViewInvisible.set(true);
                    } else {
                        mViewModel.delViewInvisible.set(false);
                    }
                }
            }

        });
        // The result is not returned here; it arrives later through userCarListBeanEvent, which
        // fills the adapter.
        mViewModel.execUserCarList(true);
    }


    /**
     * Resolves a human-readable address for one car, either asynchronously through a geocode
     * search or immediately with a placeholder.
     */
    private void getAddressByLatLng(UserCarBean bean) {
        if (!StringUtils.isEmpty(bean.getLongitude()) && !StringUtils.isEmpty(bean.getLatitude())) {
            // The stored coordinates are treated as raw GPS and converted to the map SDK's
            // coordinate system before searching; a non-numeric longitude or latitude makes
            // Double.valueOf throw NumberFormatException.
            LatLng latLng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(bean.getLongitude()), Double.valueOf(bean.getLatitude()), CoordinateConverter.CoordType.GPS);
            LogUtils.d(bean.getCarId() + "---getAddressByLatLng----经度：" + latLng.longitude + "纬度：" + latLng.latitude);
            // The bean is queued before the search starts, so it is already waiting when the
            // result event is handled.
            mAddressRequestCars.add(bean);
            MyLocationService.getInstant().doGeoCodeSearch(latLng, "MyGarageActivity");
        } else {
            // With no coordinates no search is made and nothing is queued; the placeholder text is
            // written at once and only the current page is refreshed.
            bean.setAddress(getString(R.string.tv_not_yet_address));
            bannerAdapter.setViewBeanPosition(bean, mViewModel.selectPosition.get());
        }
    }

    @Override
    public void removeEventListener() {

    }


    @Override
    public void addEventListener() {
        // Each observer fires whenever the view model sets the corresponding field, so the view
        // model triggers UI effects by setting these event fields.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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

        // Closes the whole host activity, not just this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        // Posts tag 611 before launching the bind screen with bindOrPerfectStatus set to "1".
        mViewModel.addEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EventBus.getDefault().post(new BaseEvent(611));
                IntentMsg msg = new IntentMsg();
                msg.bindOrPerfectStatus = "1";
                ActivityUtils.launchActivity(mActivity, BindScanCarActivity.class, msg);
            }
        });
        // Fills the carousel when the view model publishes a new car list.
        mViewModel.userCarListBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<UserCarBean> userCarListBeans = mViewModel.userCarListBean.get();
                // A null or empty list sets delViewInvisible to true; a list with at least one car
                // sets it to false.
                if (userCarListBeans != null && userCarListBeans.size() > 0) {
                    mViewModel.delViewInvisible.set(false);
                } else {
                    mViewModel.delViewInvisible.set(true);
                }

                bannerAdapter.setViewBeans(userCarListBeans);
                // Scans every car for the id passed in through the intent; if several match, the
                // last one ends up selected, and with no id or no match the pager stays where it
                // is.
                for (int i = 0; i < userCarListBeans.size(); i++) {
                    // show the page of the car whose id was passed in
                    if (!StringUtils.isEmpty(mViewModel.carId.get())) {

                        if (userCarListBeans.get(i).getCarId().equals(mViewModel.carId.get())) {
                            mBinding.vpGarage.setCurrentItem(i);
                        }
                    }

                }
            }
        });

        // Handles a request to make another car the one in use.
        mViewModel.userCarChangeBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UserCarBean beanCar = mViewModel.userCarChangeBeanEvent.get().getContentIfNotHandled();
                // Choosing the car whose id came in through the intent only shows a toast and
                // returns without opening the confirmation sheet.
                if (!StringUtils.isEmpty(mViewModel.carId.get())) {
                    if (beanCar.getCarId().equals(mViewModel.carId.get())) {
                        toast(getString(R.string.myGarageMsg1));
                        return;
                    }
                }
                // Confirmation bottom sheet that dismisses itself after 10 seconds if left
                // untouched.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_change_car)
                        .radiusSideTop(50)
                        //指定弹窗自定义进退场动画
                        .animStyle(R.style.main_menu_animStyle)
                        //设置弹窗宽度
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        //设置弹窗高度
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        //设置弹窗外部背景灰度
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        //弹窗显示时间
                        .autoDismissTime(10 * 1000)
                        //弹窗位于布局位置
                        .gravity(Gravity.CENTER)
                        //监听弹窗控件的用法
                        .clickListener(R.id.iv_cancel, (popup, view, data) -> {
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popup, view, data) -> {

                            // An existing BLE link is disconnected and its pairing removed before
                            // tag 402 is posted and the view model switches cars, so the old car's
                            // connection is dropped first.
                            if(VelritraUtil.bleIsConn()){
                                BleHandler.getInstance().disconnect();
                                BleHandler.getInstance().removePairDevice();
                            }
                            EventBus.getDefault().post(new BaseEvent(402));
                            mViewModel.changeUsingCar(beanCar.getCarId());

                            popup.dismiss();

                        })
                        //或者一次性监听所有控件的用法

                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "提醒");
                            holder.setText(R.id.tv_content, "您当前选择的车辆是 " + beanCar.getCarNickName() + " 是否切确认切换");
                        })
                        .create().show();
            }
        });


        // Opens a rename dialog for the car carried by the event.
        mViewModel.changeNameCarChangeBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UserCarBean beanCar = mViewModel.changeNameCarChangeBeanEvent.get().getContentIfNotHandled();
                // nameStr starts as the current nickname, so submitting without typing keeps it:
                // with nickname "A" and no input, updateCarInfo receives "A".
                mViewModel.nameStr.set(beanCar.getCarNickName());
                // The dialog cannot be cancelled by back or an outside tap; it closes only through
                // the cancel icon or a submit that passes the empty check.
                PopupCompat.get()
                        .asDialogActivity(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_name)
                        .radiusSideTop(50)
                        //指定弹窗自定义进退场动画
                        .animStyle(R.style.main_menu_animStyle)
                        //设置弹窗宽度
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        //设置弹窗高度
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        //设置弹窗外部背景灰度
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        //弹窗位于布局位置
                        .gravity(Gravity.BOTTOM)

                        .clickListener(R.id.tv_submit, (popup, view, data) -> {
                            // Typing a name and then clearing it sets nameStr to "", which shows a
                            // toast and leaves the dialog open.
                            if (mViewModel.nameStr.get() == null || "".equals(mViewModel.nameStr.get())) {
                                VelritraToast.show(getActivity(), "请输入设备名称");
                                return;
                            }
                            popup.dismiss();
                            mViewModel.updateCarInfo(beanCar.getCarId(), mViewModel.nameStr.get());
                        })

                        .clickListener(R.id.iv_cancel, (popup, view, data) -> {
                            popup.dismiss();

                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "修改设备名称");

                            ClearableEditText et_name = (ClearableEditText) holder.getView(R.id.et_name);
                            // The field itself starts empty and shows the current name only as a
                            // hint.
                            et_name.setHint(mViewModel.nameStr.get());

                            et_name.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // Every edit is mirrored into nameStr, which the submit
                                    // handler reads.
                                    mViewModel.nameStr.set(editable.toString());
                                }
                            });
                        })

                        .create().show();
            }
        });


        // Opens the unbind dialog for the car on the current page, guarded by a four-character
        // code.
        mViewModel.delEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // The car is captured when the dialog opens, so swiping pages while it is shown
                // does not change which car is unbound.
                UserCarBean bean = mViewModel.userCarListBean.get().get(mViewModel.selectPosition.get());

                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_un_bind_with_vail_code)
                        .radiusSideTop(50)
                        //指定弹窗自定义进退场动画
                        .animStyle(R.style.main_menu_animStyle)
                        //设置弹窗宽度
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        //设置弹窗高度
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        //设置弹窗外部背景灰度
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        //弹窗显示时间
                        .autoDismissTime(30 * 1000)
                        //弹窗位于布局位置
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popup, view, data) -> {
                            popup.dismiss();
                        })


                        .clickListener(R.id.tv_submit, (popup, view, data) -> {

                            // Only an entry equal to characters 3 to 6 of unbindBean dismisses the
                            // dialog and unbinds; any other entry leaves it open and does nothing.
                            if (mViewModel.unbindBean.get().substring(3, 7) == mViewModel.editCodeBean.get()
                                    || mViewModel.editCodeBean.get().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                                popup.dismiss();


                                // Cars with isTelligence "0" are unbound with a third argument of
                                // "0" and skip the model-type switch; the second argument is 2
                                // when shareCarFlag parses as true and 1 otherwise, with null
                                // parsing as false.
                                if (!StringUtils.isEmpty(bean.getIsTelligence()) && "0".equals(bean.getIsTelligence())) {
                                    mViewModel.unBind(bean.getCarId(), Boolean.parseBoolean(bean.getShareCarFlag()) ? 2 : 1, "0");
                                    return;
                                }

                                // Model types 1 and 2 unbind straight away; the listed group first
                                // posts tags 354 and 360 when the car is in use, and any model
                                // type outside these cases makes no unbind call even though the
                                // dialog was already dismissed.
                                switch (bean.getModelType()) {
                                    case 1:
                                        mViewModel.unBind(bean.getCarId(), Boolean.parseBoolean(bean.getShareCarFlag()) ? 2 : 1, "1");
                                        break;
                                    case 2:
                                        mViewModel.unBind(bean.getCarId(), Boolean.parseBoolean(bean.getShareCarFlag()) ? 2 : 1, "1");
                                        break;
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 10:
                                    case 14:
                                    case 283:
                                    case 601:
                                        // getUsing is null-checked before unboxing, so a bean with
                                        // no usage flag is treated as not in use.
                                        if (bean.getUsing() != null && bean.getUsing()) {
                                            EventBus.getDefault().post(new BaseEvent(354));
                                            EventBus.getDefault().post(new BaseEvent(360));
                                        }

                                        mViewModel.unBind(bean.getCarId(), Boolean.parseBoolean(bean.getShareCarFlag()) ? 2 : 1, "1");
                                        break;
                                }
                            }
                        })
                        //或者一次性监听所有控件的用法
                        .bindViewListener(holder -> {
                            // unbindBean must hold at least 11 characters; for "ABCDEFGHIJK" the
                            // prompt shows "ABC****HIJK" and the code to enter is "DEFG".
                            holder.setText(R.id.tv_phone_tip, "请输入绑定号码" + mViewModel.unbindBean.get().substring(0, 3) + "****" + mViewModel.unbindBean.get().substring(7, 11) + "中间4位验证后解绑");
                            TextView tv_erro = (TextView) holder.getView(R.id.tv_phone_tip_erro);
                            CodeEditWithStrokeHideText et_code = (CodeEditWithStrokeHideText) holder.getView(R.id.et_code);
                            TextView tv_submit = (TextView) holder.getView(R.id.tv_submit);
                            // The submit button starts with the same background used for a wrong
                            // code and changes only after a matching code is entered.
                            tv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                            et_code.setOnTextFinishListener(new CodeEditWithStrokeHideText.OnTextFinishListener() {
                                @Override
                                public void onTextFinish(CharSequence text, int position) {
                                    Log.d("zxuedt", "结束   ----------onTextFinish:  " + text.toString());
                                    // The finished code is stored before it is checked, so the
                                    // submit handler compares the latest entry even when it was
                                    // wrong.
                                    mViewModel.editCodeBean.set(text.toString());
                                    // A match hides the error label and switches the submit
                                    // background; a mismatch shows the label and restores the
                                    // other background.
                                    if (mViewModel.unbindBean.get().substring(3, 7) == text.toString() || text.toString().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                                        tv_erro.setVisibility(View.GONE);
                                        tv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm));
                                    } else {
                                        tv_erro.setVisibility(View.VISIBLE);
                                        tv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                                    }

                                }
                            });
                        })

                        .create().show();
            }
        });

    }

    @Override
    public void onResume() {
        // Runs on every resume, so the title-bar spacing and dark status-bar text are applied
        // again each time the screen comes back to the foreground.
        super.onResume();
        //状态栏透明和间距处理
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48);
        //设置状态栏黑色字体
        StatusBarUtils.setStatusFont(getActivity(), true);

    }




    /**
     * MAIN_ORDERED delivers on the main thread through a queue even when the post comes from the
     * main thread, so a result is handled after the currently running code finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            // Tag 113 reloads the car list, which refills the carousel through
            // userCarListBeanEvent.
            case 113:
                mViewModel.execUserCarList(true);
                break;
            case 883:
                // address resolved for the car that asked for it
                String address = (String) baseEvent.getObject();
                // The address is applied to the car that sent the oldest request still waiting
                // for a result. The pages are refreshed even when the address is empty, and in
                // that case the bean is left unchanged.
                UserCarBean bean = mAddressRequestCars.isEmpty() ? null : mAddressRequestCars.remove(0);
                if (bean != null && !StringUtils.isEmpty(address)) {
                    bean.setAddress(address);
                }

                // Every page is redrawn because the page index of the dequeued bean is not tracked
                // here.
                bannerAdapter.notifyDataSetChanged();
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events keep arriving until the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

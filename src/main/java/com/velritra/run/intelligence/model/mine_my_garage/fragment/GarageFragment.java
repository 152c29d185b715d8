/*
 * Shows the user's cars as swipeable cards in a ViewPager2 and lets the user add a car or switch
 * which car is in use. onCreateView takes carId and controlCarNickName from the host activity's
 * "IntentMsg" extra into GarageViewModel and registers the fragment on EventBus. onViewCreated
 * builds the pager and requests the car list. The callbacks added in addEventListener turn the
 * ViewModel's observable events into toasts, loading indicators, closing the activity, launching
 * the bind screen, filling the pager and a confirm dialog for switching cars. An EventBus event
 * tagged 113 reloads the list, and onDestroy unregisters from EventBus.
 */
package com.velritra.run.intelligence.model.mine_my_garage.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.StringUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleHandler;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityGarageBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.mine_my_garage.adapter.GarageAdapter;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_my_garage.viewmodel.GarageViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GarageFragment extends BaseFragment {


    private ActivityGarageBinding mBinding;
    private GarageViewModel mViewModel;
    private GarageAdapter bannerAdapter;
    private IntentMsg intentMsg;

    /**
     * Returns a new instance with no arguments; all starting state comes from the host activity's
     * intent instead.
     */
    public static GarageFragment getInstance() {
        GarageFragment garageFragment = new GarageFragment();
        return garageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityGarageBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(GarageViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The host activity must be started with an "IntentMsg" parcelable extra, because the next
        // two lines dereference it directly.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        mViewModel.carId.set(intentMsg.carId);
        mViewModel.controlCarNickName.set(intentMsg.controlCarNickName);

        // The guard avoids a second registration, which EventBus rejects with an exception, if
        // onCreateView runs again on the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();


    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();

            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mViewModel.addEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //添加车辆
                EventBus.getDefault().post(new BaseEvent(611));
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindOrPerfectStatus = "1";
                ActivityUtils.launchActivity(mActivity, BindScanCarActivity.class, intentMsg);
            }
        });


        //车辆列表回调
        mViewModel.userCarListBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                List<UserCarBean> carBeans = mViewModel.userCarListBeanEvent.get().getContentIfNotHandled();
                // bannerAdapter is created in initView, so initView must run before any list
                // result reaches this callback.
                bannerAdapter.setViewBeans(carBeans);

                // Selects the page of the car whose id equals the stored carId. For example, with
                // carId "B" and the list [A, B, C], the pager moves to index 1. An empty carId
                // leaves the pager where it is. If several cars match, the last one wins, because
                // each match calls setCurrentItem.
                for (int i = 0; i < carBeans.size(); i++) {
                    if (!StringUtils.isEmpty(mViewModel.carId.get())) {
                        if (carBeans.get(i).getCarId().equals(mViewModel.carId.get())) {
                            mBinding.vpGarage.setCurrentItem(i);
                        }

                    }
                }

            }
        });


        //切换车辆回调
        mViewModel.userCarChangeBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                UserCarBean carBeans = mViewModel.userCarChangeBeanEvent.get().getContentIfNotHandled();

                // Choosing the car already stored in carId only shows the myGarageMsg1 toast; no
                // dialog opens and the car is not switched.
                if (!StringUtils.isEmpty(mViewModel.carId.get()) && carBeans.getCarId().equals(mViewModel.carId.get())) {
                    toast(getString(R.string.myGarageMsg1));
                    return;
                }

                // A bottom-sheet confirm dialog. Width -1 and height -2 are the values of
                // MATCH_PARENT and WRAP_CONTENT.
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_change_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (popup, view, holder) -> {
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popup, view, holder) -> {
                            // On confirm, any live BLE connection is dropped and its pairing
                            // removed first. Tag 402 is then posted, and only after that does the
                            // ViewModel switch to the chosen car.
                            if (VelritraUtil.bleIsConn()) {
                                BleHandler.getInstance().disconnect();
                                BleHandler.getInstance().removePairDevice();
                            }

                            EventBus.getDefault().post(new BaseEvent(402));
                            mViewModel.changeUsingCar(carBeans.getCarId());
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "提醒");
                            // carBeans is the car captured from the event, so the prompt names the
                            // car being switched to, not the current one.
                            holder.setText(R.id.tv_content, "您当前选择的车辆是 " + carBeans.getCarNickName() + " 是否切确认切换");
                        })
                        .create()
                        .show();

            }
        });


    }


    private void initView() {
        bannerAdapter = new GarageAdapter(getContext(), mViewModel);
        // Keeps one page on each side of the current card laid out, so neighbouring cards are
        // ready while swiping.
        mBinding.vpGarage.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView. Adding 50 px of padding on the
        // left and right, with clipToPadding off, lets the edges of the neighbouring cards show
        // beside the current one.
        View view = mBinding.vpGarage.getChildAt(0);
        if (view != null && view instanceof RecyclerView) {
            view.setPadding(50, 0, 50, 0);
            ((RecyclerView) view).setClipToPadding(false);
        }
        mBinding.vpGarage.setAdapter(bannerAdapter);

        mBinding.vpGarage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Requests the car list; the result arrives through the userCarListBeanEvent callback,
        // which fills the pager.
        mViewModel.execUserCarList(true);
    }

    /**
     * 收到标记为 113 的事件时刷新车辆列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        // MAIN_ORDERED delivers on the main thread and queues the event, so the reload runs after
        // the posting code has returned. Tags other than 113 are ignored.
        switch (event.getTag()) {
            case 113:
                mViewModel.execUserCarList(true);
                break;
        }
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume: the title bar clTitle is sized through StatusBarUtils and the
        // status-bar font is set.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48.0f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events stop reaching this fragment and
        // its ViewModel once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Shows the user's trip history as a pull-to-refresh list, with pickers to filter by month and by
 * vehicle and a confirm dialog to clear every track. Data and requests live in an activity-scoped
 * view model. The fragment turns that model's observable event fields into UI actions: toasts, the
 * loading spinner, the pickers, the dialog and list updates. It calls deviceTravel to reload
 * whenever a filter changes, the list is pulled or a tag-73 bus event arrives. Each reload ends in
 * beanEvent, which hands the list to the adapter and stops the refresh animation, while the shared
 * dialog view model's cancel and confirm events decide what the clear dialog does.
 */
package com.velritra.run.intelligence.model.mine_historical_track.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityMineHistoricalTrackBinding;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_historical_track.adapter.MineHistoricalTrackAdapter;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.view.dialog.MiddleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineHistoricalTrackFragment extends BaseFragment implements OnRefreshListener {


    private ActivityMineHistoricalTrackBinding mBinding;
    private MineHistoricalTrackViewModel mViewModel;
    private MineHistoricalTrackAdapter adapter;
    private MiddleDialogViewModel middleViewModel;
    private MiddleDialog middleDialog;
    /**
     * Month picker built in setupView and shown whenever mounthEvent fires.
     */
    private TimePickerView mounthPicker;
    /**
     * Vehicle picker; its options are reloaded from typeList each time it is shown.
     */
    private OptionsPickerView<String> typePicker;

    public static MineHistoricalTrackFragment getInstance(){
        return new MineHistoricalTrackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityMineHistoricalTrackBinding.inflate(inflater,container,false);
        // Scoped to the activity, so this instance is shared with the host activity and any of its
        // other fragments and outlives this fragment's view.
        mViewModel = ViewModelProviders.of(getActivity()).get(MineHistoricalTrackViewModel.class);
        middleViewModel = ViewModelProviders.of(getActivity()).get(MiddleDialogViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Must run after mViewModel is fetched, because the adapter is built with it.
        setupRecyclerView();
        setupView();
        // Guarded because EventBus throws when an already registered subscriber registers again;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setupView() {
        Calendar startDate = Calendar.getInstance();
        // Default lower bound of the month range; Calendar months count from zero, so (1900, 1, 1)
        // is the first of February 1900.
        startDate.set(1900, 1, 1);
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean != null) {
            // When a purchase time is stored, the earliest selectable month becomes the purchase
            // date, so months before the car was bought cannot be picked.
            if (!StringUtils.isEmpty(carControlInfoBean.getBuyTime())) {
                long data = TimeUtil.parseStringTolong(carControlInfoBean.getBuyTime());
                startDate.set(TimeUtil.getYearByMilliSeconds(data), TimeUtil.getMonthByMilliSeconds(data) - 1, TimeUtil.getDateByMilliSeconds(data));//设置开始时间
            }
        }
        // Only the year and month wheels are enabled, the range runs from startDate up to the
        // current moment, and the picker opens on the current month.
        mounthPicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The chosen date is kept as a yyyy-MM string in dateStrTime, then the list is
                // reloaded with that month.
                mViewModel.dateStrTime.set(TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "yyyy-MM"));
                mViewModel.deviceTravel();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(R.color.c69)
                .setSubmitColor(R.color.c69)
                .setCancelColor(R.color.c69)
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setTitleText("月份选择")
                .build();

        typePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Option 0 is the "all" entry, so vehicle options are shifted by one: choosing
                // option 3 reads entry 2 of travelCarTypeListBean. For "all", frame is cleared to
                // null instead of holding a vehicle frame.
                if (0 == options1){
                    mViewModel.carNickName.set("全部");
                    mViewModel.frame.set(null);
                }else {
                    mViewModel.carNickName.set(mViewModel.travelCarTypeListBean.get().get(options1 - 1).getCarName());
                    mViewModel.frame.set(mViewModel.travelCarTypeListBean.get().get(options1 - 1).getFrame());
                }

                // Both branches reload the list with the updated name and frame.
                mViewModel.deviceTravel();
            }
        })
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(R.color.c69)
                .setSubmitColor(R.color.c69)
                .setCancelColor(R.color.c69)
                .setTitleText("车辆选择")
                .build();
    }

    /**
     * Sets up a linear list with spacing 12 in the given colour and binds the adapter to the
     * shared view model. Pull-to-refresh is routed to onRefresh.
     */
    public void setupRecyclerView(){
        /**
         * 设置RecyclerView
         */
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvHistory, 12.0F,R.color.cf7f7f7);
        adapter = new MineHistoricalTrackAdapter(getContext(),mViewModel);
        mBinding.rvHistory.setAdapter(adapter);
        mBinding.srlList.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied on every resume, so the title bar height and status bar font are restored
        // whenever the screen returns to the foreground.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(),true);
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
               MineHistoricalTrackFragment.this.getActivity().finish();
            }
        });

        mViewModel.clearEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The shared dialog's cancel slot carries the 确认 text and the confirm slot the 取消
                // text. So the cancelEvent handler below is the one that clears the tracks.
                middleViewModel.titleStr.set("");
                middleViewModel.titleVisibility.set(false);
                middleViewModel.contentStr.set("是否确定清空所有行驶轨迹？");
                middleViewModel.cancelStr.set("确认");
                middleViewModel.confirmStr.set("取消");
                // A new dialog is created on each request and kept in middleDialog so the button
                // handlers can close it.
                middleDialog = new MiddleDialog(getContext(), middleViewModel);
                middleDialog.show();
            }
        });

        mViewModel.typeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The options are set just before showing, so they match typeList at that moment;
                // typeList's first item lines up with option 0 in the select handler.
                typePicker.setPicker(mViewModel.typeList.get());
                typePicker.show();

            }
        });

        mViewModel.mounthEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                mounthPicker.show();
            }
        });

        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // Every completed load replaces the adapter's data and stops the pull-to-refresh
                // spinner, whether or not the load started from a pull.
                adapter.setBeans(mViewModel.mineHistoricalTrackBeanList.get());
                mBinding.srlList.finishRefresh();
            }
        });

        // Handles the button labelled 确认: closes the dialog and deletes with null instead of a
        // travel id, matching the clear-all prompt. The detail screen passes a single trip's id
        // instead.
        middleViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleDialog.cancel();
                mViewModel.deleteDeviceTravel(null);
            }
        });

        middleViewModel.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The 取消 button only closes the dialog.
                middleDialog.cancel();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Tag 73 is posted by the track detail screen after it deletes a trip, so reloading here drops
     * the deleted entry. MAIN mode runs the reload on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        if (event.getTag() == 73){
            mViewModel.deviceTravel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads with whatever month and vehicle filters are current; the spinner is stopped in
        // the beanEvent handler.
        mViewModel.deviceTravel();
    }
}

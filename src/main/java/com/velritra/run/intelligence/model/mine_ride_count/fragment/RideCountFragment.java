/*
 * Shows riding statistics. On view creation it asks RideCountViewModel for the "days" figures of
 * the current date. Then it reacts to the view model's observable fields: toasts, a loading
 * indicator, closing the activity, two carbon tip popups, binding a new RidingDetailBean, and
 * opening a help page in BrowserActivity. Every callback goes through register, which records it
 * so removeEventListener can detach the whole set. This matters because the view model can outlive
 * the view that the callbacks touch.
 */
package com.velritra.run.intelligence.model.mine_ride_count.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityRideCountBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.mine_ride_count.bean.RidingDetailBean;
import com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraHost;

import java.util.ArrayList;
import java.util.List;

public class RideCountFragment extends BaseFragment {

    private ActivityRideCountBinding mBinding;
    private RideCountViewModel mViewModel;
    /**
     * Pairs each observed field with its callback; removeEventListener needs both halves, because
     * removal works by callback identity.
     */
    private final List<Pair<Observable, Observable.OnPropertyChangedCallback>> mCallbacks = new ArrayList<>();

    /**
     * Returns a new fragment on each call with no arguments bundle, so all state comes from the
     * view model.
     */
    public static RideCountFragment getInstance() {
        RideCountFragment fragment = new RideCountFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityRideCountBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment's removal.
        mViewModel = new ViewModelProvider(this).get(RideCountViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load always asks for the "days" period and today's date; other periods need
        // another getRidingDetail call.
        mViewModel.getRidingDetail("days", TimeUtil.getCurTimeYMD());
    }

    @Override
    public void addEventListener() {

        register(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // getContentIfNotHandled unwraps the message that the view model posted in an
                // Event.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        register(mViewModel.startLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        register(mViewModel.endLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        register(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Closes the hosting activity rather than popping the fragment.
                getActivity().finish();
            }
        });


        // Shows a tip saying 1 km ridden equals 0.171 kg of CO2 saved. It is anchored below the
        // day-carbon title, shifted 20 right and 160 up, with no dimming, dismissable by tapping
        // outside, and closes itself after an autoDismissTime of 3000.
        register(mViewModel.dayCarbonSaverEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PopupCompat.get().asPopupWindow(getActivity())
                        .view(R.layout.pup_ride_count_tip_c)
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "每行驶1公里，相当于\n减排二氧化碳0.171kg");
                        })
                        .applyAsDropDown(mBinding.tvDayConserveCTitle, 20, -160, Gravity.START)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.0f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(3000)
                        .gravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                        .create()
                        .show();

            }
        });
        // Uses the same popup layout and settings as the day tip, but is anchored to the tree
        // title and says a tree absorbs 5.023 kg of CO2 per day.
        register(mViewModel.treeCarbonSaverEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PopupCompat.get().asPopupWindow(getActivity())
                        .view(R.layout.pup_ride_count_tip_c)
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "每棵树平均每天吸收\n二氧化碳5.023kg");
                        })
                        .applyAsDropDown(mBinding.tvTreeCTitle, 20, -160, Gravity.START)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.0f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(3000)
                        .gravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                        .create()
                        .show();


            }
        });
        register(mViewModel.ridingDetailBeanObservableField, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unwraps the new bean from its Event and hands it to the binding, so the layout's
                // bound text refreshes in one step.
                RidingDetailBean ridingDetailBean = mViewModel.ridingDetailBeanObservableField.get().getContentIfNotHandled();
                mBinding.setRidingDetailBean(ridingDetailBean);
            }
        });
        // Opens the track-record and statistics help page, built as HOST_URL_HTML plus
        // "trajectoryText.html", inside BrowserActivity.
        register(mViewModel.tvHisEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "轨迹记录、统计说明";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "trajectoryText.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so the transparent status bar is restored after another screen
        // has changed it.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Each call adds another listener, so calling addEventListener twice without
     * removeEventListener in between would fire each callback twice.
     */
    private void register(Observable field, Observable.OnPropertyChangedCallback callback) {
        field.addOnPropertyChangedCallback(callback);
        mCallbacks.add(new Pair<>(field, callback));
    }

    /**
     * Detaches every recorded callback, then clears the list so a later addEventListener starts
     * from empty and no pair is removed twice.
     */
    @Override
    public void removeEventListener() {
        for (Pair<Observable, Observable.OnPropertyChangedCallback> pair : mCallbacks) {
            pair.first.removeOnPropertyChangedCallback(pair.second);
        }
        mCallbacks.clear();
    }
}

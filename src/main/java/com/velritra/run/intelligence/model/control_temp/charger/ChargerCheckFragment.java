/*
 * Shows live charger data and a short countdown, linking the view model's events to EventBus
 * messages. On view creation it posts tag 585 and starts a timer that posts 581 every 500 ms while
 * the view model's count is above zero, and 582 once the count reaches zero. Its own main-thread
 * subscriber decrements the count on 581 and stops the timer on 582. A 593 message carries a JSON
 * string that is parsed into a ChargerBean and bound to the layout. The close-charging button
 * posts 592.
 */
package com.velritra.run.intelligence.model.control_temp.charger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityChargerCheckBinding;
import com.velritra.run.intelligence.model.control_temp.bean.ChargerBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargerCheckFragment extends BaseFragment {
    private ActivityChargerCheckBinding mBinding;
    private ChargerCheckViewModel mViewModel;
    private Timer timer;

    public static ChargerCheckFragment getInstance() {
        return new ChargerCheckFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityChargerCheckBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(ChargerCheckViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Registered before onViewCreated starts the timer, so the first ticks and any 593 message
        // already have a subscriber.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().post(new BaseEvent(585));
        countDown();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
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
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        //关闭充电
        mViewModel.closeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Closing charging is not handled in this fragment; the request goes out as tag
                // 592 for other EventBus subscribers.
                EventBus.getDefault().post(new BaseEvent(592));
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    private void countDown() {
        // Reuses an existing timer. Because 582 cancels the timer and nulls the field, a later
        // call would build a fresh one.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own thread, so it only reads the count and posts; the count
                // itself changes on the main thread in onSubscribe.
                if (mViewModel.cunDownNum.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(581));
                } else {
                    EventBus.getDefault().post(new BaseEvent(582));
                }
            }
        }, 500, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 581:
                Integer cdFinishTime = mViewModel.cunDownNum.get();
                // The timer thread can post 581 again before the main thread has applied earlier
                // decrements, so the count is only lowered while it is positive. With the starting
                // value 4, ticks at 0.5, 1.0, 1.5 and 2.0 s bring it to 0, and the tick at 2.5 s
                // posts 582.
                if (cdFinishTime > 0) {
                    mViewModel.cunDownNum.set(cdFinishTime - 1);
                }
                break;
            case 582:
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                break;

            case 593:
                String s = (String) baseEvent.getObject();
                LogUtil.i("charger_log", "--------------------------------- MQTT_GET_CHARGER_INFO_BEAN object:" + s);
                ChargerBean chargerBean = new Gson().fromJson(s, ChargerBean.class);
                mViewModel.chargerBean.set(chargerBean);
                // Binds the same instance the view model now holds, so the layout shows the new
                // report at once.
                mBinding.setBean(mViewModel.chargerBean.get());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so the timer thread makes no more 581 or 582 posts after the fragment is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

}

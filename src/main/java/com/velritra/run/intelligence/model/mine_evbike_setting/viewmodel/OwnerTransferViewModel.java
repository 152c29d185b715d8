/*
 * Loads one page of the user's cars for the ownership-transfer list and handles the back button.
 * execUserCarList requests the page at nowPageIndex, replaces carListBean with that page's data,
 * then notifies listeners through the nested Event on the default EventBus and through beanEvent.
 * nowPageIndex is never changed in this class, so callers set it before each request.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.UserCarListPageBean;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OwnerTransferViewModel extends BaseViewModel {
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> beanEvent = new ObservableField<>();
    /**
     * Nothing in this class sets this field.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<UserCarBean>> transferBean = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<List<UserCarBean>> carListBean = new ObservableField<>();
    private VelritraRepository mVelriTraRepository;
    /**
     * Starts at 0 and is passed unchanged to userCarListPage, next to a fixed false flag.
     */
    public int nowPageIndex = 0;

    public OwnerTransferViewModel() {
        super();
        mVelriTraRepository = new VelritraRepository();
    }

    public void onClick(View view) {
        int id = view.getId();
        // Back is the only click handled; other ids are ignored.
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }
        }
    }

    public void execUserCarList() {
        mVelriTraRepository.userCarListPage(false, nowPageIndex).subscribe(new Observer<UserCarListPageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(UserCarListPageBean userCarListBean) {
                // Each page replaces the list rather than adding to it, so fetching page 1 drops
                // the rows of page 0.
                carListBean.set(userCarListBean.getPageData());
                // The nested Event carries a null object; beanEvent also fires so that bound
                // observers refresh.
                EventBus.getDefault().post(new Event(Event.beanEvent, null));
                beanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Codes 1001 and 1002 take the same values as in FunctionSettingsViewModel.Event, so
     * subscribers must tell the two apart by class.
     */
    public static class Event extends BaseEvent {
        public static final int beanEvent = 1001;
        public static final int transferBean = 1002;
        public Event(int code, Object object) {
            super(code, object);
        }
    }

}

/*
 * View model for a paged list of SIM data-plan payment records: getSimPayRecordPage fetches the
 * page named by pageNumber and hands it to the view through recordBean. The back button sends a
 * one-shot event through backEvent, with the same double-click guard used elsewhere.
 */
package com.velritra.run.intelligence.model.control_evbike_info.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EVBikeRechargeRecordViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public final ObservableField<Boolean> isEVVisible = new ObservableField<>();

    public final ObservableField<Event<SimPayRecordPageBean>> recordBean = new ObservableField<>();
    public final ObservableField<Event<FlowRechargeRecordItemBean>> copyBeanEvent = new ObservableField<>();

    /**
     * Starts at 0 and is sent as is; nothing here changes it, so the caller must advance it before
     * loading further pages.
     */
    public final ObservableField<Integer> pageNumber = new ObservableField<>();//页码

    VelritraRepository velritraRepository = new VelritraRepository();

    public EVBikeRechargeRecordViewModel() {
        isEVVisible.set(false);
        pageNumber.set(0);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            // A fast second tap on the back button is ignored so the view does not close twice.
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new Event<>(""));
        }
    }

    public void getSimPayRecordPage() {
        velritraRepository.getSimPayRecordPage(pageNumber.get()).subscribe(new Observer<SimPayRecordPageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimPayRecordPageBean simPayRecordPageBean) {
                // Each response is wrapped in a new Event, so the field always gets a new
                // reference and notifies observers even when the page content is the same.
                recordBean.set(new Event<>(simPayRecordPageBean));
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
                // Ends the loading started in onSubscribe; on failure, onError ends it instead.
                endLoading();
            }
        });
    }
}

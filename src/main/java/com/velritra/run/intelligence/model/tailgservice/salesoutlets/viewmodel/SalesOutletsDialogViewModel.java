/*
 * Backs the sales-outlet dialog: close, location-error and address-not-found taps are debounced
 * into one-shot events. createNewFeedBack registers a feedback record with the repository. On
 * success the server id is copied onto the caller's FeedBackBean, that bean is attached to the
 * caller's IntentMsg, and the same IntentMsg is delivered through feedBackCommitSucceedEvent. Both
 * arguments are therefore changed in place.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SalesOutletsDialogViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> closeDialogEvent = new ObservableField<>();
    public final ObservableField<Event<String>> locationErrorEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addressNoFindEvent = new ObservableField<>();
    public final ObservableField<Event<IntentMsg>> feedBackCommitSucceedEvent = new ObservableField<>();

    VelritraRepository mVelriTraRepository = new VelritraRepository();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sales_dialog_close:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.sales_dialog_close)) {
                    closeDialogEvent.set(new Event<>(""));
                }
                break;
            case R.id.sales_dialog_location_error:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.sales_dialog_location_error)) {
                    locationErrorEvent.set(new Event<>(""));
                }
                break;
            case R.id.sales_dialog_address_no_find:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.sales_dialog_address_no_find)) {
                    addressNoFindEvent.set(new Event<>(""));
                }

                break;
        }
    }

    public void createNewFeedBack(IntentMsg intentMsg, FeedBackBean feedBackBean) {
        mVelriTraRepository.createNewFeedBack(feedBackBean).subscribe(new Observer<FeedBackBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBackBean feedBackBean2) {
                // A response without a feedback id counts as no result: no event fires and the
                // arguments stay unchanged.
                if (feedBackBean2 != null && feedBackBean2.getVelritraUserFeedbackId() != null) {
                    // Only the id comes from the response; every other field keeps the values the
                    // caller put in feedBackBean.
                    feedBackBean.setVelritraUserFeedbackId(feedBackBean2.getVelritraUserFeedbackId());
                    intentMsg.feedBackBean = feedBackBean;
                    feedBackCommitSucceedEvent.set(new Event<>(intentMsg));
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Loading is ended before dealThrowable handles the error, and an exception
                    // from either is caught and printed.
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

                try {
                    endLoading();

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
}

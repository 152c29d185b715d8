/*
 * Presenter for the ride detail screen. It fetches one ride by category and identifier, passes the
 * detail bean to the activity on success, and shows a toast otherwise. Each callback returns early
 * once the view has detached.
 */
package unnamed;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.record.RideRecordActivity;
import com.cytefen.thinkride.ft.record.RidingDetailBean;

/**
 * 骑行详情逻辑处理类
 */
public class RideRecordDetailPresenter extends BasePresenter<RideRecordActivity, TBoxRideModel> {

    @Override
    public TBoxRideModel bindModel() {
        return new TBoxRideModel();
    }

    public void loadRideDetail(String categoryType, String rideIdentifier) {
        mModel.fetchRideDetail(categoryType, rideIdentifier)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<RidingDetailBean>>() {
                               @Override
                               public void onResponse(BaseBean<RidingDetailBean> response) {
                                   // Returns early if the view detached while the request was in
                                   // flight.
                                   if (!isAttached()) {
                                       return;
                                   }
                                   if (response.isSuccess() && response.getData() != null) {
                                       mView.onTrailInfoReceived(response.getData());
                                   } else {
                                       // A failed response, or one with no data, shows the
                                       // server's message.
                                       Toasty.show(mView.getContext(), response.getMsg());
                                   }
                               }
                           },
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String errorMessage) {
                                // The error path checks for a null view before checking
                                // attachment, then shows a fixed network message.
                                if (mView == null) {
                                    return;
                                }
                                if (!isAttached()) {
                                    return;
                                }
                                Toasty.show(mView.getContext(), mView.getString(R.string.network_is_not_awesome));
                            }
                        });
    }
}

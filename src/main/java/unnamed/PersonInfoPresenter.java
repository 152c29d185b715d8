/*
 * Loads and updates the user's profile for PersonInformationActivity through TrackModel, and
 * returns results to the view while it is attached.
 */
package unnamed;

import android.content.Context;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.settings.profile.PersonInformationActivity;

public class PersonInfoPresenter extends BasePresenter<PersonInformationActivity, TrackModel> {

    @Override
    public TrackModel bindModel() {
        return new TrackModel();
    }

    public void loadUserInfo(String accountName) {
        if (!isAttached()) return;
        // fetchTrackDetail supplies the profile; the subscription is tied to the view through
        // bindAutoDispose, and success is delivered only if the view is still attached.
        mModel.fetchTrackDetail(accountName)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(apiResponse -> {
                    if (isAttached()) mView.onUserInfoLoaded(apiResponse);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String result) {
                        // Failures reach the view as onUserInfoLoaded(null) with no attachment
                        // check, so the view must accept null.
                        mView.onUserInfoLoaded(null);
                    }
                });
    }

    public void updateUserInfo(String accountName, String birthday, String weight, int sex, int age) {
        if (!isAttached()) return;
        // fetchTrackPage carries the edited fields, and its response goes to requestUserInfo.
        mModel.fetchTrackPage(accountName, birthday, weight, sex, age)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(apiResponse -> {
                    if (isAttached()) mView.requestUserInfo(apiResponse);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        // The cast requires the view to be a Context; failures show the network
                        // error toast and do not notify the view.
                        if (mView != null) Toasty.show((Context) mView, R.string.network_error);
                    }
                });
    }
}

/*
 * Submits the user's height, weight, birthday, gender and unit through JsonRequestModel, and hands
 * the parsed reply to ImproveInformationNextActivity. It shows a network-error toast on failure.
 */
package unnamed;

import com.google.gson.JsonObject;
import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.mine.info.ImproveInformationNextActivity;

/**
 * 完善用户资料P
 */
public class ImproveInformationNextPresenter extends BasePresenter<ImproveInformationNextActivity, JsonRequestModel> {

    @Override
    public JsonRequestModel bindModel() {
        return new JsonRequestModel();
    }

    /**
     * 完善用户资料
     */
    public void submitImproveInfo(String height, String weight, String birthday, int gender, int unit) {
        // A detached presenter sends nothing, because both callbacks depend on mView.
        if (!isAttached()) {
            return;
        }
        mModel
                .requestJson(height, weight, birthday, gender, unit)
                .compose(RxScheduler.<JsonObject>floIoMain())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new BeanResponseConsumer<ApiResponse3>(response -> {
                    // The reply arrives asynchronously, so attachment is checked again before the
                    // activity is touched.
                    if (isAttached()) {
                        mView.handleModifyResponse(response);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorStr) {
                        // The toast uses the view as its Context, so it is shown only while mView
                        // is still set.
                        if (mView != null) {
                            Toasty.show(mView, R.string.network_error);
                        }
                    }
                });
    }


}

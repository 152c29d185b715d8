/*
 * Sends user feedback (a description, a phone number and an images string) through FeedbackModel
 * with the stored token, and reports the result to a ProgressView. The request is skipped when no
 * token is stored.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;

/**
 * 意见反馈P
 */
public class FeedbackPresenter extends BasePresenter<ProgressView, FeedbackModel> {

    @Override
    public FeedbackModel bindModel() {
        return new FeedbackModel();
    }

    public void submitFeedback(String desc, String phone, String images) {
        // With no token nothing is sent and the view gets no callback, so its loading state stays
        // as it was.
        if (TextUtils.isEmpty(ThinkRideApp.getToken3())){
            return;
        }
        mModel
                .submitFeedback(ThinkRideApp.getToken3(), desc, phone, images)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean posBean) {
                        mView.setLoadingVisible(posBean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorStr) {

                        // Network or conversion failures hide the loading indicator.
                        mView.setLoadingVisible(false);
                    }
                });
    }


}

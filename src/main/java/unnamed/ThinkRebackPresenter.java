/*
 * Backs the feedback screen with two requests through ThinkRebackModel: fetching an OSSSecret for
 * a file type and submitting a feedback form. Both use the saved token, RxScheduler.floIoMain and
 * the view's bindAutoDispose. Both map any status other than 200, and any network error, to the
 * same negative outcome. Results reach the view only while it is attached.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.OSSSecret;
import com.cytefen.thinkride.ft.settings.reback.ThinkRebackActivity;

public class ThinkRebackPresenter extends BasePresenter<ThinkRebackActivity, ThinkRebackModel> {

    @Override
    public ThinkRebackModel bindModel() {
        return new ThinkRebackModel();
    }

    public void requestOssSecret(String fileType) {
        mModel.getOssSecret(ThinkRideApp.getToken3(), fileType)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<OSSSecret>>() {

                    @Override
                    public void onResponse(BaseBean<OSSSecret> result) {
                        if (!isAttached())
                            return;
                        // A 200 passes the response data to the view; any other status code, e.g.
                        // 500, sends null instead.
                        if (result.getStatusCode() == 200) {
                            OSSSecret ossSecret = result.getData();
                            mView.onSecretLoaded(ossSecret);
                        } else {
                            mView.onSecretLoaded(null);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        // Logged before the attach check, so errors are recorded even after the
                        // screen is gone.
                        LogWrapper.e("ThinkRebackPresenter", "请求错误::" + errMsg);
                        if (!isAttached())
                            return;
                        mView.onSecretLoaded(null);
                    }
                });
    }

    public void submitFeedback(String nickname, String content, long timestamp, String dingtalkId,
                               String description, String imageGroup, String rating, String feeCount,
                               String source, String extra) {
        // Logs every submitted field, joined by " - ", before sending.
        LogWrapper.e("ThinkRebackPresenter", "提交意见反馈=====>>> " + nickname + " - " + content + " - " + timestamp + " - " + dingtalkId + " - " + description + " - " + imageGroup + " - " + rating + " - " + feeCount + " - " + source + " - " + extra);
        // The ten form values go to the model after the saved token, in the order they arrive.
        mModel.submitFeedback(ThinkRideApp.getToken3(), nickname, content, timestamp, dingtalkId, description, imageGroup, rating, feeCount, source, extra)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean result) {
                        if (!isAttached())
                            return;
                        // Only status 200 counts as success; the view gets true or false and
                        // nothing else.
                        if (result.getStatusCode() == 200) {
                            mView.onSubmitResult(true);
                        } else {
                            mView.onSubmitResult(false);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        // As in requestOssSecret, the error is logged first and then reported as a
                        // failed submit.
                        LogWrapper.e("ThinkRebackPresenter", "请求错误::" + errMsg);
                        if (!isAttached())
                            return;
                        mView.onSubmitResult(false);
                    }
                });
    }
}

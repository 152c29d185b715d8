package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a new avatar image and reports the outcome to the view while it is attached.
 */
public class AvatarPresenter extends BasePresenter<ResultView, IBaseModel> {

    @Override
    protected IBaseModel bindModel() {
        return new IBaseModel();
    }

    public void submitAvatar(String token, String path) {
        if (!isAttached()) return;
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), body);
        ApiClient.getInstance().createDefaultApi().uploadAvatar(token, part)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean bean) {
                        if (!isAttached()) return;
                        mView.showResult(bean.isSuccess(), bean.getMsg());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.showResult(false, message);
                    }
                });
    }
}

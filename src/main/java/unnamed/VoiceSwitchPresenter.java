package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.manager.PreferencesManager;

/**
 * Model of the notification settings page: reads and saves the voice reminder switch of the
 * account. Every stored change is reported back with notifyVoiceChanged.
 */
public class VoiceSwitchPresenter extends IBaseModel<NotifyPresenter> {

    public VoiceSwitchPresenter(NotifyPresenter presenter) {
        super(presenter);
    }

    public void loadUserInfo() {
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        ApiClient.getInstance()
                .createDefaultApi()
                .getMyInfo(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .subscribe(new CustomBeanConsumer(ResultBean.class,
                        new CustomBeanConsumer.BeanCallback<ResultBean>() {
                            @Override
                            public void onResult(ResultBean resultBean) {
                                if (resultBean == null || resultBean.getStatusCode() != 200) {
                                    return;
                                }
                                PreferencesManager.saveUserSetInfo(resultBean.getData());
                                if (mPresenter != null) {
                                    mPresenter.notifyVoiceChanged();
                                }
                            }
                        }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                    }
                });
    }

    /**
     * The stored switch changes only once the server accepted the new value.
     */
    public void updateVoiceRemind(boolean enable) {
        final int status = enable ? 1 : 0;
        ApiClient.getInstance()
                .createDefaultApi()
                .saveVoiceRemindSetting(ThinkRideApp.getToken3(), status)
                .compose(RxScheduler.floIoMain())
                .subscribe(new CustomBeanConsumer(ResultBean.class,
                        new CustomBeanConsumer.BeanCallback<ResultBean>() {
                            @Override
                            public void onResult(ResultBean resultBean) {
                                if (resultBean == null || resultBean.getStatusCode() != 200) {
                                    return;
                                }
                                VoiceRemindBean bean = new VoiceRemindBean();
                                bean.setVoiceRemind(status);
                                PreferencesManager.saveUserSetInfo(bean);
                                if (mPresenter != null) {
                                    mPresenter.notifyVoiceChanged();
                                }
                            }
                        }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                    }
                });
    }
}

/*
 * Model behind the favourites screen with two requests that each subscribe on their own: loading
 * the favourites list and sending a collect action for one item. Both run on a new thread, deliver
 * results on the main thread and use the app's stored token. Each reports to the presenter with a
 * numeric code: 1 for status 200, 2 for any other status and 3 for a network failure. Responses
 * that arrive after the presenter is cleared are dropped.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.home.mine.collect.MyCollect;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

/**
 * 用户收藏数据模型
 */
public class MyCollectModel extends IBaseModel<MyCollectPresenter> {

    public MyCollectModel(MyCollectPresenter presenter) {
        super(presenter);
    }

    /**
     * 加载收藏夹列表
     */
    public void loadCollectList() {
        ApiClient.getInstance().createDefaultApi()
                .getCollectLists(ThinkRideApp.getToken3())
                //订阅线程
                .subscribeOn(Schedulers.newThread())
                //观察线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅函数
                .subscribe(new CustomBeanConsumer(MyCollectHolder.class, new CustomBeanConsumer.BeanCallback<MyCollectHolder>() {
                    @Override
                    public void onResult(MyCollectHolder msg) {
                        if (mPresenter == null) {
                            return;
                        }

                        if (msg.getStatusCode() != 200) {
                            mPresenter.showCollects(2, null);
                            return;
                        }

                        // On success the response items go to the presenter. On either failure
                        // code the list is null, so showCollects must accept null.
                        mPresenter.showCollects(1, msg.getItems());
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (mPresenter == null) {
                            return;
                        }

                        mPresenter.showCollects(3, null);
                    }
                });
    }

    public void collectItem(MyCollect item) {
        ApiClient.getInstance().createDefaultApi()
                .handleCollect(ThinkRideApp.getToken3(),"goods_parts", item.getId(), 99)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                })
                //订阅线程
                .subscribeOn(Schedulers.newThread())
                //观察线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅函数
                .subscribe(new CustomBeanConsumer(StatusResponse.class, new CustomBeanConsumer.BeanCallback<StatusResponse>() {
                    @Override
                    public void onResult(StatusResponse msg) {
                        if (mPresenter == null) {
                            return;
                        }

                        if (msg.getStatusCode() != 200) {
                            // The server's message is passed through on both failure and success,
                            // along with the item, so the presenter can tell which entry the
                            // result belongs to.
                            mPresenter.showCollectResult(2, msg.getMsg(), item);
                            return;
                        }

                        mPresenter.showCollectResult(1, msg.getMsg(), item);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (mPresenter == null) {
                            return;
                        }

                        LogWrapper.e("报错：" + errorMsg);
                        // The error is logged, then reported with code 3 and a fixed network-error
                        // message in place of the server text.
                        mPresenter.showCollectResult(3, "网络异常", item);
                    }
                });
    }

}

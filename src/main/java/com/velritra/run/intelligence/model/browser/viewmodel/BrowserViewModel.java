/*
 * Backs a browser screen: the click handler turns back and revoke taps into one-shot Event values
 * on observable fields, and three repository calls send stay-time history, alias removal and push
 * settings. Page timing lives in resumeTime and pauseTime, which the host must update before
 * calling insert, since insert reports their difference. Alias removal and push configuration show
 * a loading state for the request and raise loginOutSuccEvent on each emitted result, while
 * history insertion runs silently and only routes errors.
 */
package com.velritra.run.intelligence.model.browser.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.SetMessagePushConfigBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BrowserViewModel extends BaseViewModel {
    //返回事件
    //返回导航栏
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    //协议撤销
    public final ObservableField<Event<String>> revokeEvent = new ObservableField<>();
    //注销指令
    public final ObservableField<Event<String>> loginOutSuccEvent = new ObservableField<>();
    //页面标题
    public final ObservableField<String> pageTitle = new ObservableField<>();
    //页面链接
    public final ObservableField<String> pageUrl = new ObservableField<>();
    //用户协议来源
    public final ObservableField<Integer> agreeFrom = new ObservableField<>();


    public final ObservableField<Boolean> insert = new ObservableField<>();
    public final ObservableField<Long> resumeTime = new ObservableField<>();
    public final ObservableField<Long> pauseTime = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Both timing fields start at the same instant, so an insert before either is updated reports
     * 0 seconds; agreeFrom starts at 0 and insert at false.
     */
    public BrowserViewModel() {
        insert.set(false);
        resumeTime.set(System.currentTimeMillis());
        pauseTime.set(System.currentTimeMillis());
        agreeFrom.set(0);
    }

    /**
     * 点击事件
     */
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.browser_back_btn) {
            // A tap judged a fast repeat on the same id is dropped, so one quick double press
            // raises at most one back event.
            if (DoubleClickUtils.isFastDoubleClick(R.id.browser_back_btn)) {
                return;
            }
            // A new Event instance each time makes the field's value change, so observers are
            // notified even though the payload never differs.
            backEvent.set(new Event<>(""));

        } else if (viewId == R.id.tv_revoke) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_revoke)) {
                return;
            }
            revokeEvent.set(new Event<>(""));
        }
    }

    /**
     * 历史数据
     * @param url
     */
    public void insert(String url) {
        // Duration in whole seconds, truncated by integer division: pauseTime 125,900 ms after
        // resumeTime gives dr 125900 and drs 125. A pause earlier than the resume yields a
        // negative value.
        final long dr = pauseTime.get() - resumeTime.get();
        long drs = dr / 1000;
        velritraRepository.insert(String.valueOf(drs), url).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String content) {
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the base handler, and anything it throws is only printed, so the
                // callback itself does not fail.
                try {
                    dealThrowable(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void delAlias(String eventId) {
        velritraRepository.delAlias(eventId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading starts at subscription and is ended in onError or onComplete, whichever
                // ends the stream.
                startLoading();
            }

            @Override
            public void onNext(String content) {
                // Each emitted value raises loginOutSuccEvent, and the content itself is ignored.
                loginOutSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // endLoading runs before error handling, so the indicator is cleared even if
                    // dealThrowable throws.
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 设置推送状态
     */
    public void setMessagePushConfig(String clientNo, String disturb, String push) {
        velritraRepository.setMessagePushConfig(clientNo, disturb, push).subscribe(new Observer<SetMessagePushConfigBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SetMessagePushConfigBean content) {
                // Success here raises the same loginOutSuccEvent as delAlias, so an observer
                // cannot tell the two results apart.
                loginOutSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }



}

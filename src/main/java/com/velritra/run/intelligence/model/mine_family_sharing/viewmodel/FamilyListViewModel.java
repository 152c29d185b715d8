/*
 * Backs the family-sharing list and starts fetching the first page as soon as it is constructed.
 * Each page result is stored in shareListBean and announced both on the default EventBus and
 * through beanEvent. shareStop, shareDelete and shareAgain call the repository; on success they
 * reload the list and post a BaseEvent of type 146 on the bus so other subscribers can refresh.
 * insert reports how many whole seconds lie between resumeTime and pauseTime, together with a
 * caller-supplied close value. Every request except insert shows loading until completion or
 * error.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareAgainBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareDeleteBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareListPageBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareStopBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class FamilyListViewModel extends BaseViewModel {
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> addEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> selectEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> beanEvent = new ObservableField<>();

    /**
     * Text fields for the screen, bound by data binding. numberStr is also the payload of the bus
     * event posted after each page load.
     */
    public final ObservableField<String> titleStr = new ObservableField<>();
    public final ObservableField<String> numberStr = new ObservableField<>();
    public final ObservableField<String> contentStr = new ObservableField<>();

    public final ObservableField<ShareListPageBean> shareListBean = new ObservableField<>();
    public final ObservableField<FamilyListBean> shareBean = new ObservableField<>();

    /**
     * Plain page index, 0 at first. shareDelete and shareAgain set it back to 0; shareStop leaves
     * it as it is.
     */
    public int nowPageIndex = 0;

    /**
     * Epoch times in milliseconds. insert subtracts resumeTime from pauseTime, so both must be set
     * before it is called.
     */
    public final ObservableField<Long> resumeTime = new ObservableField<>();
    public final ObservableField<Long> pauseTime = new ObservableField<>();


    VelritraRepository mVelriTraRepository = new VelritraRepository();

    public FamilyListViewModel() {
        // Runs during construction, so merely creating the view model starts a network request.
        shareListPage();

        resumeTime.set(System.currentTimeMillis());
        // Both stamps start out equal, so insert reports "0" until one of them is changed.
        pauseTime.set(System.currentTimeMillis());
    }

    public void shareListPage() {
        startLoading();
        // Reads the int index at call time, with ten entries per page.
        mVelriTraRepository.shareListPage(nowPageIndex, 10)
                .subscribe(new Observer<ShareListPageBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(ShareListPageBean bean) {
                        // Stores the page bean whole; nothing here appends earlier pages to it.
                        shareListBean.set(bean);

                        // The payload is the numberStr ObservableField itself, not its current
                        // string, so receivers must read the value through the field. The event
                        // type here is 1002.
                        EventBus.getDefault().post(new Event(Event.beanEvent,numberStr));
                        beanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                    }
                });
    }


    public void shareStop(String shareId) {
        mVelriTraRepository.shareStop(shareId)
                .subscribe(new Observer<ShareStopBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(ShareStopBean bean) {
                        // Reloads at the current nowPageIndex without resetting it, unlike
                        // shareDelete and shareAgain.
                        shareListPage();

                        // Posts a BaseEvent with type 146 and no payload to the default bus, after
                        // the reload has been started.
                        EventBus.getDefault().post(new BaseEvent(146));
                    }
                });
    }

    public void shareDelete(String shareId) {
        mVelriTraRepository.shareDelete(shareId)
                .subscribe(new Observer<ShareDeleteBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(ShareDeleteBean bean) {
                        // Reset first, so the reload requests page 0 instead of the page last
                        // shown.
                        nowPageIndex = 0;
                        shareListPage();

                        EventBus.getDefault().post(new BaseEvent(146));
                    }
                });
    }

    public void shareAgain(String shareId, String carId, String available) {
        mVelriTraRepository.shareAgain(shareId, carId, available)
                .subscribe(new Observer<ShareAgainBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(ShareAgainBean bean) {
                        nowPageIndex = 0;
                        shareListPage();

                        // Posts the same type-146 event as shareStop and shareDelete, so
                        // subscribers can treat all three changes alike.
                        EventBus.getDefault().post(new BaseEvent(146));
                    }
                });
    }


    public void insert(String close){
        // Integer division truncates. For example, pauseTime 125,000 and resumeTime 5,000 give
        // 120,000 / 1000 = "120", and a 1,999 ms gap gives "1". If pauseTime is earlier than
        // resumeTime, the result is negative.
        String resume = String.valueOf(((pauseTime.get() - resumeTime.get()) / 1000));

        // No loading indicator is shown for this call, and whatever string the server returns is
        // ignored.
        mVelriTraRepository.insert(resume,close)
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * selectEvent is 1001 and beanEvent is 1002 here, while EVBikeListViewModel.Event gives 1001
     * to beanEvent. Receivers must check the class as well as the number.
     */
    public static class Event extends BaseEvent {

        public final static int selectEvent   = 1001;
        public final static int beanEvent     = 1002;

        public Event(int eventType, Object object) {
            super(eventType,object);
        }
    }
}

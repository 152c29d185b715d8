/*
 * Drives a family-sharing list screen. onClick turns taps on three controls into one-shot Event
 * values, dropping fast repeat taps. shareListPage fetches ten entries at nowPageIndex and
 * publishes the page wrapped in an Event. shareStop, shareDelete and shareAgain each call the
 * repository, and on success set nowPageIndex back to 0 and reload, so the list restarts from the
 * first page after any change. Every request shows loading from onSubscribe until completion or
 * error, and errors are passed to dealThrowable.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareAgainBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareDeleteBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareListPageBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareStopBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FamilyListRevisionViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addEvent = new ObservableField<>();

    /**
     * Observable page index, set to 0 in the constructor so that get() already returns a number
     * when shareListPage first reads it.
     */
    public final ObservableField<Integer> nowPageIndex = new ObservableField<>();

    public final ObservableField<Event<String>> tipEvent = new ObservableField<>();


    /**
     * A new Event wraps every result, so an identical page fetched twice still notifies observers;
     * ObservableField only fires when the reference changes.
     */
    public final ObservableField<Event<ShareListPageBean>> shareListBeanEvent = new ObservableField<>();

    public final ObservableField<Event<FamilyListBean>> itemClickEvent = new ObservableField<>();

    VelritraRepository mVelriTraRepository = new VelritraRepository();

    public FamilyListRevisionViewModel() {
        nowPageIndex.set(0);
    }

    /**
     * Each branch passes its own view id to isFastDoubleClick, so every control is throttled on
     * its own. Ids with no case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<String>(""));
                break;
            case R.id.tv_add:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add))
                    addEvent.set(new Event<String>(""));
                break;
            case R.id.tv_tip_dangerous:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_tip_dangerous))
                    tipEvent.set(new Event<String>(""));
                break;
        }
    }

    public void shareListPage() {
        // The page size is fixed at 10. Loading is not started before subscribing here; it starts
        // in onSubscribe.
        mVelriTraRepository.shareListPage(nowPageIndex.get(), 10)
                .subscribe(new Observer<ShareListPageBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // endLoading runs before dealThrowable. Anything either one throws is
                        // caught and printed, so it never leaves the observer.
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
                        // Publishes the whole page bean, including any paging data it carries, for
                        // the screen to render.
                        shareListBeanEvent.set(new Event<>(bean));
                    }
                });
    }


    /**
     * Stops the share with this id. On success the list is reloaded from the first page.
     */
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
                        // The index is reset before the reload, so shareListPage asks for page 0.
                        // Otherwise it would fetch whatever page was last viewed.
                        nowPageIndex.set(0);
                        shareListPage();
                    }
                });
    }

    /**
     * Deletes the share with this id, then resets the index and reloads exactly as shareStop does.
     */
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
                        nowPageIndex.set(0);
                        shareListPage();
                    }
                });
    }

    /**
     * Renews a share for the given car. The expiry value available is passed through unchanged; on
     * success the list reloads from page 0.
     */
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
                        nowPageIndex.set(0);
                        shareListPage();
                    }
                });
    }
}

/*
 * Holds the bindable state for a sales-outlet screen. This state is a city list, a paged store
 * list, a purchase-store detail and one-shot UI events, each in an ObservableField so bound views
 * update when a value is set. The constructor restores the current city and the cached city list
 * from PrefsUtil, and it goes to the network only when no cached list exists. Each loader
 * subscribes to a VelritraRepository call and writes results into the fields from onNext, while
 * onError and onComplete end loading through BaseViewModel. Store pages announce their arrival
 * twice: through EventBus with the nested Event type and through notifyDataChangeEvent.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreByCityPageBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SalesOutletsViewModel extends BaseViewModel {

    public ObservableField<List<CityBean>> basicAllCityBeans = new ObservableField<>();
    public ObservableField<List<StoreBean>> basicAllStoreField = new ObservableField<>();

    public ObservableField<List<StoreBean>> displayAllStoreField = new ObservableField<>();

    /**
     * Keeps the whole page response, not only its store list, so the view can read more than the
     * stores held in displayAllStoreField.
     */
    public ObservableField<StoreByCityPageBean> displayStoreByCityPageField = new ObservableField<>();

    public final ObservableField<CityBean> cityBean = new ObservableField<>();

    //当前经纬度
    public final ObservableField<String> currentLongitude = new ObservableField<>();
    public final ObservableField<String> currentLatitude = new ObservableField<>();
    public final ObservableField<String> searchTextContent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<IntentMsg>> feedBackCommitSucceedEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> cityChangeEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> notifyDataChangeEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<StoreBean>> clickItem2TelEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<StoreBean>> clickItem2NavEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<StoreBean>> clickItem2MsgEvent = new ObservableField<>();
    /**
     * Page counter for the store list; getStoresData takes the page as a parameter that shadows
     * this field, and it neither reads nor advances the field.
     */
    public int nowPageIndex = 0;
    /**
     * True only while a purchase-store detail from storeSetail is on hand; it starts false and
     * drops back to false on a null result or an error.
     */
    public final ObservableField<Boolean> buyStoreVis = new ObservableField<>();
    public final ObservableField<StoreSetailBean> storeSetailBean = new ObservableField<>();

    VelritraRepository mVelritraRepository = new VelritraRepository();
    public final ObservableField<Integer> listType = new ObservableField<>();//0普通状态 1空状态 2网络错误

    /**
     * Puts the list in its normal state and clears the search text before anything binds. A saved
     * current city is applied only when present. A null saved city list triggers getCitysData,
     * while an empty but non-null list does not.
     */
    public SalesOutletsViewModel() {
        listType.set(0);
        searchTextContent.set("");
        CityBean cityModel = PrefsUtil.getCurrCityModel();
        if (cityModel != null) cityBean.set(cityModel);
        List<CityBean> temp_list = PrefsUtil.getAllCityModels();
        if (temp_list != null) basicAllCityBeans.set(temp_list);
        else getCitysData();
        buyStoreVis.set(false);
        storeSetailBean.set(null);
    }


    /**
     * Fetches all cities and stores them, after sortCityData, in basicAllCityBeans; a null or
     * empty response leaves the field unchanged.
     */
    private void getCitysData() {
        mVelritraRepository.getAllCity().subscribe(new Observer<List<CityBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.d(TAG, "getCitysData---onSubscribe");
            }

            @Override
            public void onNext(List<CityBean> cityBeans) {
                if (cityBeans != null && cityBeans.size() > 0) {
                    List<CityBean> temp=sortCityData(cityBeans);
                    basicAllCityBeans.set(temp);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "getCitysData---onError--->" + ((ApiException) e).getMsg());
                // endLoading and dealThrowable are wrapped so that a failure inside error handling
                // is only printed and does not escape the observer.
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                LogUtils.d(TAG, "getCitysData---onComplete");
            }
        });
    }

    /**
     * Requests one page of stores for a city, a position, a sales-name filter and a warranty flag.
     * Only page 0 decides listType: a first page with 12 stores sets 0 and one with none sets 1,
     * while later pages never switch the list to empty. Whatever the page, the displayed list is
     * replaced by this page's data rather than appended to.
     */
    public void getStoresData(String cityId, String currentLongitude, String currentLatitude, String salesName, String isWarranty, int nowPageIndex) {
        mVelritraRepository.getStoreByCityPage(cityId, currentLongitude, currentLatitude, salesName, isWarranty, nowPageIndex).subscribe(new Observer<StoreByCityPageBean>() {
            @Override
            public void onNext(StoreByCityPageBean storeByCityPageBean) {
                if (nowPageIndex == 0) {
                    // A null pageData and an empty one both count as an empty first page.
                    if (storeByCityPageBean.getPageData() != null && storeByCityPageBean.getPageData().size() > 0) {
                        listType.set(0);
                    } else listType.set(1);
                }
                displayStoreByCityPageField.set(storeByCityPageBean);
                displayAllStoreField.set(storeByCityPageBean.getPageData());
                // Broadcasts action 1001 with a null payload to EventBus subscribers; the field
                // event on the next line carries the same notice to bound observers.
                EventBus.getDefault().post(new Event(Event.notifyDataChangeEvent, (Void) null));
                notifyDataChangeEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Any failure marks the list as a network error, whichever page was requested.
                    listType.set(2);
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                endLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Submits a feedback record. When the response carries an id, that id is copied into the
     * caller's feedBackBean, the bean is attached to intentMsg and feedBackCommitSucceedEvent
     * fires. A response without an id fires nothing, and loading still ends in onComplete.
     */
    public void createNewFeedBack(IntentMsg intentMsg, FeedBackBean feedBackBean) {
        mVelritraRepository.createNewFeedBack(feedBackBean).subscribe(new Observer<FeedBackBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBackBean feedBackBeanResult) {
                if (feedBackBeanResult != null && feedBackBeanResult.getVelritraUserFeedbackId() != null) {
                    feedBackBean.setVelritraUserFeedbackId(feedBackBeanResult.getVelritraUserFeedbackId());
                    intentMsg.feedBackBean = feedBackBean;
                    feedBackCommitSucceedEvent.set(new com.velritra.run.intelligence.base.Event<IntentMsg>(intentMsg));
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the purchase-store detail for the frame value of the car info saved in PrefsUtil,
     * passing wd and jd through as given. With no saved car info or an empty frame, no request is
     * made and buyStoreVis keeps its current value.
     */
    public void storeSetail(String wd, String jd) {
        CarControlInfoBean carControlClass= PrefsUtil.getCarControlInfo();
        if(carControlClass!=null&&!StringUtils.isEmptyString(carControlClass.getFrame())) {
            String frame =carControlClass.getFrame();
            LogUtil.i("velritra_store","--------------------------------- frame:"+frame);
            mVelritraRepository.storeSetail(frame,wd,jd).subscribe(new Observer<StoreSetailBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(StoreSetailBean bean) {
                    if (bean != null) {
                        buyStoreVis.set(true);
                        storeSetailBean.set(bean);
                    } else
                        buyStoreVis.set(false);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("velritra_store","--------------------------------- onError:"+e.getMessage());
                    buyStoreVis.set(false);
                    try {
                        endLoading();
                        dealThrowable(e);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    try {
                        endLoading();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Message posted on the default EventBus, where the action constants tell a store-list refresh
     * apart from the item clicks; this class itself only posts 1001.
     */
    public static class Event extends BaseEvent {

        public static final int notifyDataChangeEvent = 1001;
        public static final int clickItem2TelEvent = 1002;
        public static final int clickItem2NavEvent = 1003;
        public static final int clickItem2MsgEvent = 1004;

        public Event(int action, Object o) {
            super(action, o);
        }
    }

}

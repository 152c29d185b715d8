/*
 * Backs the garage screen. It turns view clicks into one-shot Event values on observable fields,
 * and calls the repository to page the user's cars, switch the active car, rename a car, unbind a
 * car, or fetch the account phone. Search text flows from textWatcher into frameStr, and the
 * search button sends it, with searchTypeSelect and nowPageIndex, to userCarPage. userCarPage
 * stores the reply in userCarPageBean and sets listType for the view. Every request starts loading
 * on subscribe and ends it on error or completion, and rename and unbind both reload the list from
 * page 1 when they succeed.
 */
package com.velritra.run.intelligence.model.mine_my_garage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageBean;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageDataBean;
import com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class GarageV2ViewModel extends BaseViewModel {

    /**
     * Each Event field gets a new Event instance per trigger, because ObservableField only
     * notifies when the stored reference changes, so a fresh wrapper lets repeated taps with the
     * same payload reach the observer again.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchTypeSelectEvent = new ObservableField<>();
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delEvent = new ObservableField<>();
    public final ObservableField<Event<String>> userCarPageBeanEvent = new ObservableField<>();

    /**
     * Holds the last reply from userCarPage, and userCarPageBeanEvent tells the view to read it.
     */
    public final ObservableField<UserCarPageBean> userCarPageBean = new ObservableField<>();
    public final ObservableField<UserCarPageDataBean> userCarDelBean = new ObservableField<>();

    public final ObservableField<Event<String>> userCarDelBeanEvent = new ObservableField<>();
    public final ObservableField<Event<UserCarPageDataBean>> userCarChangeBeanEvent = new ObservableField<>();
    public final ObservableField<Event<UserCarPageDataBean>> changeNameCarChangeBeanEvent = new ObservableField<>();
    public final ObservableField<Event<UserCarPageDataBean>> frameBeanEvent = new ObservableField<>();
    public final ObservableField<String> carId = new ObservableField<>();
    public final ObservableField<String> controlCarNickName = new ObservableField<>();

    public final ObservableField<String> nameStr = new ObservableField<>();
    public final ObservableField<Integer> selectPosition = new ObservableField<>();
    public final ObservableField<String> unbindBean = new ObservableField<>();
    public final ObservableField<String> editCodeBean = new ObservableField<>();
    /**
     * Selects which query argument frameStr fills: 1 searches by frame number and 0 by the shared
     * person's phone, matching the empty-input messages in onClick.
     */
    public final ObservableField<Integer> searchTypeSelect = new ObservableField<>();
    public final ObservableField<String> frameStr = new ObservableField<>();
    /**
     * listType is 0 for a list with data, 1 for an empty first page and 2 after a failed request,
     * while nowPageIndex counts pages from 1.
     */
    public final ObservableField<Integer> listType = new ObservableField<>();
    public final ObservableField<Integer> nowPageIndex = new ObservableField<>();

    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    {
        // Gives the fields non-null start values, because onClick and userCarPage unbox
        // searchTypeSelect and nowPageIndex, which would throw on null.
        nameStr.set("");
        selectPosition.set(0);
        unbindBean.set("");
        editCodeBean.set("");
        searchTypeSelect.set(1);
        frameStr.set("");
        listType.set(0);
        nowPageIndex.set(1);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Each button is guarded by its own view id, so a fast second tap on the same view
                // does not fire its event twice.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_scan:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_scan)) {
                    scanEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_add_device:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add_device)) {
                    addEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_search:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_search)) {
                    // A new search always restarts at page 1, even when the input is then
                    // rejected.
                    nowPageIndex.set(1);
                    // Empty input shows a message that depends on the search type, and no request
                    // is sent.
                    if (StringUtils.isEmptyString(frameStr.get())) {
                        showMessageEvent.set(new Event<>(searchTypeSelect.get() == 1 ? "车架号不能为空！" : "被分享人手机号不能为空！"));
                    } else {
                        userCarPage();
                    }
                }
                break;
            case R.id.tv_search_select_type:
                // Unlike the other buttons, choosing the search type has no double-click guard.
                searchTypeSelectEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * 用户车辆分页列表
     */
    public void userCarPage() {
        // Sends the page number as a string and routes frameStr by search type. With nowPageIndex
        // 1, searchTypeSelect 1 and frameStr "ABC", the call is userCarPage("1", "ABC", ""), and
        // with type 0 it becomes ("1", "", "ABC"). Any other type sends both as empty.
        mVelriTraRepository.
                userCarPage(nowPageIndex.get() + "", searchTypeSelect.get() == 1 ? frameStr.get() : "", searchTypeSelect.get() == 0 ? frameStr.get() : "").
                subscribe(new Observer<UserCarPageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(UserCarPageBean mData) {


                        // Only page 1 decides emptiness: a null reply or empty page data there
                        // sets listType 1, while any later page sets 0 even when empty, so the
                        // rows already loaded stay shown.
                        if (nowPageIndex.get() == 1) {
                            if (mData != null && mData.getPageData() != null && mData.getPageData().size() > 0) {
                                listType.set(0);
                            } else {
                                listType.set(1);
                            }
                        } else {
                            listType.set(0);
                        }

                        // The reply is stored before the event fires so the observer reads the new
                        // data.
                        userCarPageBean.set(mData);
                        userCarPageBeanEvent.set(new Event<>(""));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // listType 2 marks the failure for the view, and the catch keeps an
                        // exception thrown while handling the error inside this observer.
                        try {
                            listType.set(2);
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is ended on completion as well as on error, since a stream
                        // finishes through one or the other.
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 更换车辆
     */
    public void changeUsingCar(String carId) {
        mVelriTraRepository.changeUsingCar(carId).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String mData) {
                        // After a successful switch this clears the saved car control data, posts
                        // BaseEvent 84 on the default EventBus, and then fires backEvent to leave
                        // the screen.
                        PrefsUtil.removeCarControlData();
                        EventBus.getDefault().post(new BaseEvent(84));
                        backEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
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
     * 修改车辆信息
     */
    public void updateCarInfo(String carId, String carNickName) {
        mVelriTraRepository.updateCarInfo(carId, carNickName).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String mData) {
                        // A successful rename reloads the list from page 1 so the new nickname
                        // appears, and userCarPage starts its own loading.
                        nowPageIndex.set(1);
                        userCarPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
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
     * 车辆解绑
     */
    public void unBind(String carId, int type, String isTelligence) {
        mVelriTraRepository.unBindCar(carId, type).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String mData) {

                        // If the unbound car is the one saved as the control car, the saved
                        // control data is removed so it no longer refers to that car.
                        if (PrefsUtil.getCarControlInfo() != null && StringUtils.isNotEmptyString(PrefsUtil.getCarControlInfo().getCarId()) && (PrefsUtil.getCarControlInfo().getCarId() == carId || PrefsUtil.getCarControlInfo().getCarId().equals(carId))) {
                            PrefsUtil.removeCarControlData();
                        }
                        // Reloads from page 1 so the unbound car leaves the list.
                        nowPageIndex.set(1);
                        userCarPage();
                        // isTelligence "0" posts BaseEvent 531, and any other value, null
                        // included, posts 530.
                        if ("0".equals(isTelligence)) {
                            EventBus.getDefault().post(new BaseEvent(531));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(530));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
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
     * 获取账户管理信息
     */
    void accountManagementData() {
        mVelriTraRepository.accountManagementData().
                subscribe(new Observer<AccountManagementBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(AccountManagementBean mData) {
                        // The phone is saved to prefs and placed in unbindBean before delEvent
                        // fires, so whoever observes delEvent can read it.
                        PrefsUtil.saveAccount(mData.getPhone());
                        unbindBean.set(mData.getPhone());

                        delEvent.set(new Event<>(""));

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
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
     * Copies the input text into frameStr after every edit, and that is the value the search
     * button checks and sends.
     */
    public final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.i("textWatcher", "--------------------------------- afterTextChanged:" + s.toString());
            frameStr.set(s.toString());
        }
    };

}

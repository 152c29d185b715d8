/*
 * Backs the revised garage screen, which adds renaming and unbinding of cars to the list and
 * car-switch flows. Clicks on back and add become Event values, while a click on delete first
 * fetches account details, stores the phone number in preferences and unbindBean, and only then
 * sets delEvent. execUserCarList stamps each car with its position and the total and stores the
 * list in userCarListBean before signalling userCarListBeanEvent. updateCarInfo and unBind both
 * reload the list with execUserCarList(true) on success. unBind also clears cached car-control
 * data when the unbound car is the cached one, and posts one of two BaseEvent codes.
 */
package com.velritra.run.intelligence.model.mine_my_garage.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGarageRevisionViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回
    public final ObservableField<Event<String>> addEvent = new ObservableField<>();//添加
    public final ObservableField<Event<String>> delEvent = new ObservableField<>();//解绑
    public final ObservableField<Event<String>> userCarListBeanEvent = new ObservableField<>();//获取用户车辆列表
    public final ObservableField<List<UserCarBean>> userCarListBean = new ObservableField<>();//获取用户车辆列表
    public final ObservableField<Event<UserCarBean>> userCarChangeBeanEvent = new ObservableField<>();//切换爱车
    public final ObservableField<Event<UserCarBean>> changeNameCarChangeBeanEvent = new ObservableField<>();
    public final ObservableField<String> carId = new ObservableField<>();
    public final ObservableField<String> controlCarNickName = new ObservableField<>();
    public final ObservableField<String> nameStr = new ObservableField<>();
    public final ObservableField<Integer> selectPosition = new ObservableField<>();
    public final ObservableField<Boolean> delViewInvisible = new ObservableField<>();
    public final ObservableField<String> unbindBean = new ObservableField<>();
    public final ObservableField<String> editCodeBean = new ObservableField<>();
    private VelritraRepository mVelriTraRepository;

    public MyGarageRevisionViewModel() {
        mVelriTraRepository = new VelritraRepository();
        // These fields start as an empty string, zero or false rather than null, so anything bound
        // to them reads a value before any call has run.
        nameStr.set("");
        selectPosition.set(0);
        delViewInvisible.set(false);
        unbindBean.set("");
        editCodeBean.set("");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return;
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_add_device://添加
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_add_device)) return;
                addEvent.set(new Event<>(""));
                break;
            case R.id.tv_delete://解绑
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_delete)) return;
                // Delete does not unbind here: it loads account details, and only their success
                // sets unbindBean and delEvent. unBind is not called anywhere in this class.
                accountManagementData();
                break;
        }
    }
    //用户车辆列表
    public void execUserCarList(Boolean isRefresh){
        // Loading starts on subscribe and ends in onComplete or onError; onNext leaves it alone.
        mVelriTraRepository.userCarList(isRefresh)
                .subscribe(new Observer<List<UserCarBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }
                    @Override public void onNext(List<UserCarBean> response) {
                        List<UserCarBean> userCarBeans = new ArrayList<>();
                        if (response!=null){
                            if (response.size()>0){
                                for (int i = 0; i < response.size(); i++) {
                                    UserCarBean bean = response.get(i);
                                    // With two cars, both beans get allNumber "2", and the beans
                                    // get selectNumber "1" and "2" by position. A null or empty
                                    // response yields an empty list.
                                    bean.setAllNumber(response.size()+"");
                                    bean.setSelectNumber((i+1)+"");
                                    userCarBeans.add(bean);
                                }
                            }
                        }
                        // The list is stored before the Event is set, so an observer reacting to
                        // userCarListBeanEvent already finds the new list in userCarListBean. The
                        // Event itself carries only an empty string.
                        userCarListBean.set(userCarBeans);
                        userCarListBeanEvent.set(new Event<>(""));
                    }
                    @Override public void onError(Throwable throwable) {
                        try {
                            endLoading();
                            dealThrowable(throwable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 切换爱车
     * @param carId
     */
    public void changeUsingCar(String carId) {
        mVelriTraRepository.changeUsingCar(carId)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        //清除缓存车信息
                        PrefsUtil.removeCarControlData();
                        // The order matches the plain garage screen: the cached car data is
                        // removed first, then the BaseEvent is posted, then backEvent is set.
                        EventBus.getDefault().post(new BaseEvent(84));
                        backEvent.set(new Event<String>(""));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        try {
                            endLoading();
                            dealThrowable(throwable);
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * 修改车名
     */
    public void updateCarInfo(String carId,String nickName){
        // The new nick name is sent with the car id. Nothing is edited locally; the change reaches
        // the screen only through the reload below.
        mVelriTraRepository.updateCarInfo(carId,nickName)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        // On success the whole list is fetched again with isRefresh true. That
                        // call starts its own loading from inside this onNext, before this
                        // observer's onComplete ends loading.
                        execUserCarList(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        try {
                            endLoading();
                            dealThrowable(throwable);
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * @param carId
     * @param position
     */
    public void unBind(String carId, int position, String isTelligence){
        // position is passed to the repository together with the id. This method does not check it
        // against the current list.
        mVelriTraRepository.unBindCar(carId,position)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        // The cache is cleared only when a cached car-control entry exists, its id
                        // is non-empty, and the id matches carId, either as the same reference or
                        // by equals. Unbinding any other car leaves the cache as it is.
                        if (PrefsUtil.getCarControlInfo()!=null){
                            if (StringUtils.isNotEmptyString(PrefsUtil.getCarControlInfo().getCarId())){
                                if (PrefsUtil.getCarControlInfo().getCarId()==carId||(PrefsUtil.getCarControlInfo().getCarId().equals(carId))){
                                    //清除缓存车辆数据
                                    PrefsUtil.removeCarControlData();
                                }
                            }
                        }
                        execUserCarList(true);
                        // Only the exact string "0" selects code 531. Any other value, including
                        // null, selects 530, because equals is called on the literal.
                        if ("0".equals(isTelligence)) {
                            EventBus.getDefault().post(new BaseEvent(531));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(530));
                        }
                    }

                    // Failures here end the loading state and report the error.
                    @Override
                    public void onError(Throwable throwable) {
                        try {
                            endLoading();
                            dealThrowable(throwable);
                        } catch (Exception e) {
                            e.printStackTrace();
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


    //账号详情
    void accountManagementData(){
        // Package-private, and reached only through the delete click in onClick.
        mVelriTraRepository.accountManagementData()
                .subscribe(new Observer<AccountManagementBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(AccountManagementBean bean) {
                        //保存手机号
                        PrefsUtil.saveAccount(bean.getPhone());
                        // The phone number is saved to preferences and put in unbindBean before
                        // delEvent is set, so whatever handles delEvent can read it from
                        // unbindBean.
                        unbindBean.set(bean.getPhone());
                        delEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // As in every callback here, exceptions from endLoading or dealThrowable
                        // are caught and printed, so they do not leave the observer.
                        try {
                            endLoading();
                            dealThrowable(throwable);
                        } catch (Exception e) {
                            e.printStackTrace();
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

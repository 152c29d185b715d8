/*
 * Drives the message notification screen. onClick turns debounced taps on four views into one-shot
 * events for the activity to observe. Three fetch methods call VelritraRepository, start the
 * loading indicator on subscription, wrap each response in a new Event on a result field and end
 * loading on completion or error. The constructor sets the placeholder texts, a zero count and
 * page index 1 before any data arrives.
 */
package com.velritra.run.intelligence.model.mine_message_notification.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.LatestUnreadBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Description : MessageNotificationActivity界面逻辑
 */

public class MessageNotificationViewModel extends BaseViewModel {

    /**
     * Each field holds an Event wrapper, and a new one is set on every trigger. That way observers
     * are notified even when the content (often an empty string) repeats.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> settingEvent = new ObservableField<>();
    public final ObservableField<Event<String>> sysEvent = new ObservableField<>();
    public final ObservableField<Event<String>> circleEvent = new ObservableField<>();
    public final ObservableField<Event<EVBikeMsgBean>> evbikeListBeanEvent = new ObservableField<>();
    public final ObservableField<Event<SystemMsgBean>> sysListBeanEvent = new ObservableField<>();
    public final ObservableField<Event<LatestUnreadBean>> latestUnreadBeanEvent = new ObservableField<>();

    //点击事件
    public final ObservableField<Event<EVBikeMsgBean.RecordData>> evbikeBeanEvent = new ObservableField<>();

    public final ObservableField<Boolean> listViewGone = new ObservableField<>();
    public final ObservableField<String> sysMsgStr = new ObservableField<>();
    public final ObservableField<String> circleMsgStr = new ObservableField<>();
    public final ObservableField<String> circleMsgNum = new ObservableField<>();


    /**
     * Starts at 1. Of the fetches here, only getCarMsgList reads it, so a caller moves to another
     * page by setting it before the call.
     */
    public final ObservableField<Integer> nowPageIndex = new ObservableField<>();


    private VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Until data arrives, both message lines show the placeholder "暂无消息" and the circle count
     * shows "0".
     */
    public MessageNotificationViewModel(){
        listViewGone.set(Boolean.FALSE);
        sysMsgStr.set("暂无消息");
        circleMsgStr.set("暂无消息");
        nowPageIndex.set(1);
        circleMsgNum.set("0");
    }

    public void onClick(View view) {
        // Each view id is debounced separately through DoubleClickUtils, so a quick repeat tap on
        // the same view is dropped. Ids not listed here are ignored.
        switch (view.getId()){
            case R.id.cl_circle_msg:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_circle_msg)){
                    circleEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_sys_msg:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sys_msg)){
                    sysEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_settings:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_settings)){
                    settingEvent.set(new Event<>(""));
                }
                break;
        }
    }

    /**
     * 车辆消息
     */
    public void getCarMsgList(){
        // Passes the uid from PrefsUtil, the constant 10 and the current nowPageIndex.
        velritraRepository.getCarMsgList(PrefsUtil.getUid(), 10,nowPageIndex.get()).subscribe(new Observer<EVBikeMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(EVBikeMsgBean evBikeMsgBean) {
                // The whole response is wrapped, and observers take the record list from it.
                evbikeListBeanEvent.set(new Event<>(evBikeMsgBean));
            }

            @Override
            public void onError(Throwable e) {
                // Kept in a try block so a failure while ending loading or handling the error is
                // printed rather than thrown out of the callback.
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    public void getSysMsgList(){
        // The arguments are fixed, so every call sends the repository the same request whatever
        // nowPageIndex holds.
        velritraRepository.getSysMsgList(10,1).subscribe(new Observer<SystemMsgBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SystemMsgBean systemMsgBean) {
                // A new wrapper per response makes sysListBeanEvent notify even if two responses
                // are equal.
                sysListBeanEvent.set(new Event<>(systemMsgBean));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    public void getCircleMsgList(){
        velritraRepository.latestUnread().subscribe(new Observer<LatestUnreadBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(LatestUnreadBean latestUnreadBean) {
                latestUnreadBeanEvent.set(new Event<>(latestUnreadBean));
            }

            // Unlike the other two fetches, a failure here only ends loading and is not passed to
            // dealThrowable.
            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // The indicator started in onSubscribe is ended here, or in onError if the stream
                // fails.
                try {
                    endLoading();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }
}

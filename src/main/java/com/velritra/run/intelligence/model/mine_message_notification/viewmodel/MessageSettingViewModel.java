/*
 * Loads and changes the user's message notification settings through VelritraRepository and
 * reports results to the screen. getMessageControl fetches the current MessageControlBean and
 * stores it in messageControlBean. It then announces the new value twice: once on the default
 * EventBus and once through the beanEvent field. messageControl sends one setting change and, on
 * success, calls getMessageControl, so the stored bean is reloaded from the server rather than
 * patched locally. delMsg asks the repository to delete messages. Every request calls startLoading
 * on subscribe and endLoading on completion or error.
 */
package com.velritra.run.intelligence.model.mine_message_notification.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_message_notification.bean.MessageControlBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class MessageSettingViewModel extends BaseViewModel {

    /**
     * Holds the latest settings returned by getMessageControl; it stays empty until the first
     * successful fetch.
     */
    public final ObservableField<MessageControlBean> messageControlBean = new ObservableField<>();
    /**
     * Both switches start false in the constructor, and nothing in this class changes them
     * afterwards.
     */
    public final ObservableField<Boolean> isSysOpen = new ObservableField<>();
    public final ObservableField<Boolean> isDeviceOpen = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> beanEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> carEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> sysEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> clearEvent = new ObservableField<>();
    private VelritraRepository velritraRepository;

    public MessageSettingViewModel(){
        velritraRepository = new VelritraRepository();
        isSysOpen.set(false);
        isDeviceOpen.set(false);
    }

    public void getMessageControl(){
        velritraRepository.getMessageControl().subscribe(new Observer<MessageControlBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(MessageControlBean data) {
                // The bean is stored before either notification, so a listener reading
                // messageControlBean on either signal sees the new value.
                messageControlBean.set(data);
                // The unqualified Event resolves to the nested class below, not to the base Event
                // used for the fields. Its id is Event.beanEvent, 1001, and it carries no payload.
                EventBus.getDefault().post(new Event(Event.beanEvent,null));
                beanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // Any exception from endLoading or dealThrowable is caught and printed so it does
                // not escape the Rx callback. If endLoading throws, dealThrowable is skipped.
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * optionClass and messageType go to the repository unchanged; which values are accepted is
     * decided there.
     */
    public void messageControl(String optionClass, String messageType){
        velritraRepository.messageControl(optionClass,messageType).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String data) {
                // The refresh runs its own startLoading/endLoading pair on top of this request's
                // pair. The new settings reach the screen only through getMessageControl's
                // notifications, not from this request's String result.
                getMessageControl();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void delMsg(){
        velritraRepository.delMsg().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String data) {
                // On success the screen is told the messages were cleared; onComplete ends loading.
                clearEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * EventBus event type for this screen. Its only id, beanEvent = 1001, is posted with a null
     * payload; the fresh settings are read from messageControlBean.
     */
    public static class Event extends BaseEvent {
        public static final int beanEvent = 1001;

        public Event(int eventId, Object params) {
            super(eventId, params);
        }
    }
}

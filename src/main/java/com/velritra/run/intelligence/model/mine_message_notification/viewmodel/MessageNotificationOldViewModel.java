/*
 * Holds observable state that the vehicle and system message fragments share through an
 * activity-scoped instance. That state covers the two message lists, the last clicked item of each
 * kind and the tab labels. Event defines the integer tags those fragments switch on when a bus
 * event arrives.
 */
package com.velritra.run.intelligence.model.mine_message_notification.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import java.util.List;

public class MessageNotificationOldViewModel extends BaseViewModel {

    public final ObservableField<List<String>> tabs = new ObservableField<>();
    public final ObservableField<List<EVBikeMsgBean>> evbikeListBean = new ObservableField<>();
    public final ObservableField<List<SystemMsgBean>> systemListBean = new ObservableField<>();
    public final ObservableField<EVBikeMsgBean> evbikeClickBean = new ObservableField<>();
    public final ObservableField<SystemMsgBean> systemClickBean = new ObservableField<>();

    private VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * The four tags are distinct. EVBikeMsgFragment reacts to carEvent (1004) and
     * SystemMsgFragment to sysEvent (1003).
     */
    public static class Event extends BaseEvent{
        public static final int evbikeEvent = 1001;
        public static final int systemEvent = 1002;
        public static final int sysEvent = 1003;
        public static final int carEvent = 1004;

        public Event(int tag, Object data) {
            super(tag, data);
        }
    }

    /**
     * 车辆消息
     */
    public void getCarMsgList(){

    }

    public void getSysMsgList(List<String> ids){

    }
}

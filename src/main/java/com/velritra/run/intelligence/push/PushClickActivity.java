/*
 * Routing Activity opened when a JPush notification is tapped. It parses the notification's JSON
 * extras, launches the matching screen, and finishes itself on every branch, so it never stays on
 * screen.
 */
package com.velritra.run.intelligence.push;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.EVBikeMsgDeatilActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.push.bean.NotificationExtrasBean;

public class PushClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleOpenClick();
    }

    private void handleOpenClick() {
        //用户点击打开了通知
        LogUtil.i("zxu","用户点击打开了通知");
        Bundle bundle = getIntent().getExtras();
        String data = bundle.getString("cn.jpush.android.MESSAGE");
        LogUtil.i("zxu","data:"+data);

        Gson gs = new Gson();
        // Keys missing from the JSON leave the matching bean fields null.
        NotificationExtrasBean notificationExtrasBean  = gs.fromJson(data,NotificationExtrasBean.class);

        String msgType = notificationExtrasBean.getMsgType();


        // A msgType of "01" means a vehicle message. Any other value, including null, takes the
        // system-message branch.
        if (msgType == "01" || "01".equals(msgType)) {
            String carMsgCode = notificationExtrasBean.getCarMsgCode();
            // Every vehicle message except CAR_WARNING opens its detail page by recordId, and a
            // null carMsgCode opens it too. CAR_WARNING only closes this screen.
            if (carMsgCode != "CAR_WARNING" &&
                    !"CAR_WARNING".equals(carMsgCode)) {

                IntentMsg intentMsg = new IntentMsg();
                intentMsg.recordId = notificationExtrasBean.getRecordId();
                ActivityUtils.launchActivity(this, EVBikeMsgDeatilActivity.class, intentMsg);
                finish();

            } else {
                finish();
            }
        } else {

            String sysMsgCode = notificationExtrasBean.getSysMsgCode();
            //APP_UPDATE 需要升级APP
            if (sysMsgCode == "APP_UPDATE" ||
                    "APP_UPDATE".equals(sysMsgCode)) {

                //不用处理
                finish();

            } else {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = notificationExtrasBean.getTitle();
                intentMsg.url = notificationExtrasBean.getContent();
                ActivityUtils.launchActivity(this, BrowserActivity.class, intentMsg);
                finish();
            }
        }
    }
}

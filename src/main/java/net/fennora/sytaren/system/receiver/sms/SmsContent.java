package net.fennora.sytaren.system.receiver.sms;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.system.model.SmsInfo;

public class SmsContent {
    private Activity mActivity;
    private Uri uri;
    private static SmsContent INSTANCE;
    List<SmsInfo> infos;

    private SmsContent(){}

    private SmsContent(Activity stealthActivity) {
        this.mActivity = stealthActivity;
        firstExcute();
    }

    /**
     * Throws NullPointerException on a null activity even when the instance already exists. Only
     * the first activity passed is kept; later activities are ignored.
     */
    public static SmsContent getInstance(Activity activity) {
        if (activity == null){
            throw new NullPointerException("SmsContent activity is null");
        }
        if(INSTANCE == null) {
            INSTANCE = new SmsContent(activity);
        }
        return INSTANCE;
    }

    void firstExcute() {
        if (infos == null) {
            infos = new ArrayList<>();
        } else {
            infos.clear();
        }
    }

    /**
     * Every call clears and refills the same shared list, so a list returned earlier changes under
     * its holder. Rows come newest first by date.
     */
    public synchronized List<SmsInfo> getSmsInfo() {
        if(infos != null && !infos.isEmpty()) {
            infos.clear();
        }
        String[] projection = new String[]{"_id", "address", "person", "body", "date", "type" };
        String between = " date >  " + (System.currentTimeMillis() - 10 * 60 * 1000);
        // Queries whatever uri holds, so setUri must run before the first call.
        try (Cursor cur = mActivity.managedQuery(uri, projection, null, null, "date desc")) {

            int indexId = cur.getColumnIndex("_id");
            // 联系人
            int indexPerson = cur.getColumnIndex("person");
            // 发件人地址
            int indexAddress = cur.getColumnIndex("address");
            // 信件正文
            int indexBody = cur.getColumnIndex("body");
            // 信件日期
            int indexDate = cur.getColumnIndex("date");
            // 信件类型
            int indexType = cur.getColumnIndex("type");
            if (cur != null) {
                while (cur.moveToNext()) {
                    SmsInfo smsInfo = new SmsInfo();
                    smsInfo.setName(cur.getString(indexPerson));//获取联系人
                    smsInfo.setDate(cur.getString(indexDate));//获取信件的日期
                    smsInfo.setPhoneNumber(cur.getString(indexAddress));//获取信件的发件人address
                    smsInfo.setSmsbody(cur.getString(indexBody));//获取信箱的正文
                    smsInfo.setType(cur.getString(indexType));
                    infos.add(smsInfo);
                }
            }
        }
        return infos;
    }

    /**
     * Takes effect on the next getSmsInfo call.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }
}

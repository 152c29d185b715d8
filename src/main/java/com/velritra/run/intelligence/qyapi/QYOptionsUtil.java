package com.velritra.run.intelligence.qyapi;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.velritra.run.intelligence.model.home.bean.ShareBean;

/**
 * 七鱼客服: app key 与初始化选项
 */
public class QYOptionsUtil {

    public static final String QY_KEY = "YOUR_QIYU_APP_KEY";

    public static YSFOptions options() {
        return new YSFOptions();
    }

    /**
     * 打开客服会话. type names the entry the user came from (0 a service notification, 1 and 2 the
     * service page's two entries, 3 a shop or circle page); the shared page, when given, goes
     * along as the chat's source.
     */
    public static void openServiceActivity(Context context, int type, ShareBean shareBean) {
        ConsultSource source = shareBean == null
                ? new ConsultSource(null, null, String.valueOf(type))
                : new ConsultSource(shareBean.getUrl(), shareBean.getTitle(), String.valueOf(type));
        Unicorn.openServiceActivity(context, "在线客服", source);
    }
}

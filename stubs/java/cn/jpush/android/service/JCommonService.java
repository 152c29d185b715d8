/*
 * Stand-in for JPush's JCommonService (cn.jiguang.sdk:jpush, not served): the service an app
 * declares for JPush to run in. No JPush connection is made here, so it offers no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

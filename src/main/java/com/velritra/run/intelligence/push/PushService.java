/*
 * JPush JCommonService subclass that adds no behaviour of its own.
 */
package com.velritra.run.intelligence.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}

/*
 * Stand-in for the AliyunPlayer SDK's com.aliyun.player.AliPlayerFactory (not served by any
 * registry). The players it makes hand the work on to android.media.MediaPlayer.
 */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new MediaPlayerAliPlayer(context);
    }
}

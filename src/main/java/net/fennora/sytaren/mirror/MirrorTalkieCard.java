package net.fennora.sytaren.mirror;

import android.content.Context;

import net.fennora.sytaren.baidumap.layer.GroupMapLayer;
import net.fennora.sytaren.common.base.mirror.LayerManager;

/**
 * The talkie card: opens the riding group, whose map carries the talkie.
 */
public class MirrorTalkieCard {

    public static void performTopClick(Context context) {
        LayerManager.get().replaceAll(new GroupMapLayer());
    }
}

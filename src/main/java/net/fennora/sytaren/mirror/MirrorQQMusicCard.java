package net.fennora.sytaren.mirror;

import android.content.Context;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.music.qq.QQMusicController;
import net.fennora.sytaren.music.ui.mirror.layer.QQMusicFragmentLayer;

/**
 * The QQ Music card: opens QQ Music's page on the car once the app is on the phone.
 */
public class MirrorQQMusicCard {

    public static void topClick(Context context) {
        if (QQMusicController.isAppInstalled()) {
            LayerManager.get().replaceAll(new QQMusicFragmentLayer());
        } else {
            MToast.show(R.string.qq_music_not_installed);
        }
    }
}

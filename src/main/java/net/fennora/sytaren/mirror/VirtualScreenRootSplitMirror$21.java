/*
 * Turns the QQ Music folder reply into navigation: the JSON is parsed into folder infos and only
 * the first one is opened. In append mode the folder is also added to the mirror, and if a QQ
 * Music page is already on top a list layer opens inside it; otherwise the request continues only
 * when another music page is on top. Reaching the end replaces the whole layer stack with a QQ
 * Music page on the favourites tab.
 */
package net.fennora.sytaren.mirror;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.tencent.qqmusic.third.api.contract.Data;

import java.lang.reflect.Type;
import java.util.List;

import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.base.mirror.LayerManagerImpl;
import net.fennora.sytaren.music.qq.QQMusicApi;
import net.fennora.sytaren.music.ui.mirror.layer.LocalMusicFragmentLayer;
import net.fennora.sytaren.music.ui.mirror.layer.MusicPlayingLayer;
import net.fennora.sytaren.music.ui.mirror.layer.QQMusicFragmentLayer;
import net.fennora.sytaren.music.ui.mirror.layer.QQMusicHomeLayer;
import net.fennora.sytaren.music.ui.mirror.layer.QQMusicListLayer;
import net.fennora.sytaren.music.ui.mirror.radio.RadioMusicFragmentLayer;
import net.fennora.sytaren.music.ui.mirror.xmly.main.XmlyMusicFragmentLayer;
import net.fennora.sytaren.utils.GsonUtils;

class VirtualScreenRootSplitMirror$21 implements QQMusicApi.DataReceiveListener {
    @Override
    public void onReceive(boolean b, String s) {
        // TypeToken keeps the generic element type so Gson builds Data.FolderInfo objects rather
        // than maps; the flag b is not consulted.
        Type type = new TypeToken<List<Data.FolderInfo>>(){}.getType();
        List<Data.FolderInfo> list = GsonUtils.fromJson(s, type);
        // A null or empty parse ends silently.
        if (list != null && !list.isEmpty()) {
            Data.FolderInfo favorInfo = list.get(0);

            if (favorInfo != null) {
                if (appendMode) {
                    mirror.addQQMusic(favorInfo);
                }
                // Title, id and type are what the list and fragment layers receive.
                Bundle bundle = new Bundle();
                bundle.putString("title", favorInfo.getMainTitle());
                bundle.putString("id", favorInfo.getId());
                bundle.putInt("type", favorInfo.getType());
                if (appendMode) {
                    // With QQ Music on top, the list is added above its home layer or replaces
                    // whatever else its inner stack shows, and no full replace follows.
                    if (LayerManager.get().getTop() instanceof QQMusicFragmentLayer) {
                        QQMusicFragmentLayer top = (QQMusicFragmentLayer) LayerManager.get().getTop();
                        boolean isHomeTop = top.getFragmentLayerManager().getTop() instanceof QQMusicHomeLayer;
                        LayerManagerImpl fragmentLayerManager = top.getFragmentLayerManager();
                        if (isHomeTop) {
                            fragmentLayerManager.add(new QQMusicListLayer(), bundle);
                        } else {
                            fragmentLayerManager.replace(new QQMusicListLayer(), bundle);
                        }
                        return;
                    }
                    // only switch over from another music page
                    if (!(LayerManager.get().getTop() instanceof XmlyMusicFragmentLayer)
                            && !(LayerManager.get().getTop() instanceof MusicPlayingLayer)
                            && !(LayerManager.get().getTop() instanceof LocalMusicFragmentLayer)
                            && !(LayerManager.get().getTop() instanceof RadioMusicFragmentLayer)
                            && !(LayerManager.get().getTop() instanceof MusicPlayingLayer)) {
                        // In append mode, a request made from any non-music page stops here
                        // without opening anything.
                        return;
                    }
                }
                // Reached outside append mode, or in append mode from another music page.
                bundle.putInt(QQMusicFragmentLayer.KEY_PAGE, QQMusicFragmentLayer.DEFAULT_PAGE_FAVOR);
                LayerManager.get().replaceAll(new QQMusicFragmentLayer(), bundle);
            }
        }

    }

    VirtualScreenRootSplitMirror$21(VirtualScreenRootSplitMirror mirror, boolean appendMode) {
        this.mirror = mirror;
        this.appendMode = appendMode;
    }

    final VirtualScreenRootSplitMirror mirror;
    final boolean appendMode;
}

package net.fennora.sytaren.music.ui.mirror.layer;

import android.os.Bundle;
import android.view.View;

import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.ui.mirror.MirrorPlayBar;
import net.fennora.sytaren.music.ui.mirror.MusicChildLayer;
import net.fennora.sytaren.music.ui.mirror.MusicFragmentLayer;

/**
 * QQ Music on the car: the user's lists (QQMusicHomeLayer) with QQ Music's play bar; opened on
 * DEFAULT_PAGE_FAVOR it shows the list handed in (title, id, type) above them.
 */
public class QQMusicFragmentLayer extends MusicFragmentLayer {
    public static final String KEY_PAGE = "KEY_PAGE";
    public static final int DEFAULT_PAGE_FAVOR = 1;

    private MirrorPlayBar vPlayBar;

    @Override
    public int getLayoutId() {
        return R.layout.layer_music_fragment_qq;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        vPlayBar = view.findViewById(R.id.v_play_bar);
        getFragmentLayerManager().add(new QQMusicHomeLayer());
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getInt(KEY_PAGE) == DEFAULT_PAGE_FAVOR) {
            getFragmentLayerManager().add(new QQMusicListLayer(), bundle);
        }
    }

    @Override
    public String[] getBizTypes() {
        if (getFragmentLayerManager().getTop() instanceof MusicChildLayer) {
            return ((MusicChildLayer) getFragmentLayerManager().getTop()).getBizTypes();
        }
        return new String[]{"audio_home_page"};
    }

    @Override
    public void wlModeKeyPlay() {
        vPlayBar.wlModeKeyPlay();
    }

    @Override
    public String TAG() {
        return "QQMusicFragmentLayer";
    }
}

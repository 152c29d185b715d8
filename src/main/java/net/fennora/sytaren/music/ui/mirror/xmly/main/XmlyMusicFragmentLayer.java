package net.fennora.sytaren.music.ui.mirror.xmly.main;

import android.view.View;

import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.ui.mirror.MirrorPlayBar;
import net.fennora.sytaren.music.ui.mirror.MusicChildLayer;
import net.fennora.sytaren.music.ui.mirror.MusicFragmentLayer;

/**
 * The audio books and albums on the car, with their play bar.
 */
public class XmlyMusicFragmentLayer extends MusicFragmentLayer {

    private MirrorPlayBar vPlayBar;

    @Override
    public int getLayoutId() {
        return R.layout.layer_music_fragment_xmly;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        vPlayBar = view.findViewById(R.id.v_play_bar);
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
        return "XmlyMusicFragmentLayer";
    }
}

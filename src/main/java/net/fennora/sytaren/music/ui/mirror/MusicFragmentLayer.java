package net.fennora.sytaren.music.ui.mirror;

import android.view.View;
import android.view.ViewGroup;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManagerImpl;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.inter.IVoiceController;

import java.util.List;
import java.util.regex.Pattern;

/**
 * A music layer of the car's screen: its pages (MusicChildLayer) stack in its
 * music_fragment_container; back and the voice's back word step back through them.
 */
public abstract class MusicFragmentLayer extends BaseLayer implements IVoiceController {
    protected static final Pattern OPEN_SCREEN_PLAYER = Pattern.compile("(打开)?(播放器|播放(页面|界面))");
    protected static final Pattern PLAY = Pattern.compile("(播放音乐)|(播放歌曲)|(我要播放)|(播放)|(继续播放)|(开始播放)");
    protected static final Pattern NEXT = Pattern.compile("(切歌)|(换首歌)|(下一曲)|(下一个)|(下一首)");
    protected static final Pattern PREVIOUS = Pattern.compile("(上一个)|(上一曲)|(上一首)");

    private LayerManagerImpl mFragmentLayerManager;

    public LayerManagerImpl getFragmentLayerManager() {
        if (mFragmentLayerManager == null) {
            View view = getView();
            mFragmentLayerManager = new LayerManagerImpl(view == null ? null
                    : (ViewGroup) view.findViewById(R.id.music_fragment_container));
        }
        return mFragmentLayerManager;
    }

    /**
     * The car's play key while this layer opens: each music layer plays its own source.
     */
    public abstract void wlModeKeyPlay();

    @Override
    public List<String> getMvwWords() {
        Layer top = getFragmentLayerManager().getTop();
        return top instanceof MusicChildLayer ? ((MusicChildLayer) top).getMvwWords() : null;
    }

    /**
     * The back word leaves the page on top when there is one under it; other words go to the
     * page on top.
     */
    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor interceptor) {
        if (BACK.matcher(text).matches() && getFragmentLayerManager().size() > 1) {
            getFragmentLayerManager().pop();
            return true;
        }
        Layer top = getFragmentLayerManager().getTop();
        return top instanceof MusicChildLayer && ((MusicChildLayer) top).mvwSuccess(text, interceptor);
    }

    @Override
    public boolean onBackPressed() {
        if (getFragmentLayerManager().size() > 1) {
            getFragmentLayerManager().pop();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        getFragmentLayerManager().popAll();
        super.onDestroy();
    }
}

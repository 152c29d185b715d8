/*
 * Hosts the radio section: a stack of child layers inside music_fragment_container, with a
 * MirrorPlayBar either under it or as a mini window beside it. onCreate can resume saved playback,
 * applies the layout for the current mirror state and pushes RadioMainLayer as the first child.
 * Biz types and voice text are delegated to the play bar or to the top child layer. On
 * split-mirror start and stop the layout is switched first, then the event is forwarded to the top
 * child.
 */
package net.fennora.sytaren.music.ui.mirror.radio;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.fennora.sytaren.common.base.SplitMirrorManager;
import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.music.ui.mirror.MirrorPlayBar;
import net.fennora.sytaren.music.ui.mirror.MusicChildLayer;
import net.fennora.sytaren.music.ui.mirror.MusicFragmentLayer;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.utils.L;

public class RadioMusicFragmentLayer extends MusicFragmentLayer {
    private ConstraintLayout rootLayout;
    private MirrorPlayBar vPlayBar;
    private FrameLayout music_fragment_container;

    @Override
    public String[] getBizTypes() {
        // 根据子页面的来调整
        if (getFragmentLayerManager().getTop() instanceof MusicChildLayer) {
            return ((MusicChildLayer) getFragmentLayerManager().getTop()).getBizTypes();
        } else {
            // Falls back to the radio home type when the top layer is not a MusicChildLayer, and
            // also when the stack is empty, since instanceof on null is false.
            return new String[]{"audio_home_page"};
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layer_music_fragment_radio;
    }

    @Override
    public String getStatFriendlyName() {
        return TAG();
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor interceptor) {
        L.e(TAG(), " text === " + text);
        // Playback commands always go to the play bar, whatever child is on top. Other text goes
        // to RadioMainLayer only when it is on top, and to the superclass otherwise.
        if (OPEN_SCREEN_PLAYER.matcher(text).matches()
                || PLAY.matcher(text).matches()
                || NEXT.matcher(text).matches()
                || PREVIOUS.matcher(text).matches()) {
            return vPlayBar.mvwSuccess(text, interceptor);
        } else if (getFragmentLayerManager().getTop() instanceof RadioMainLayer) {
            return ((RadioMainLayer) getFragmentLayerManager().getTop()).mvwSuccess(text, interceptor);
        } else {
            return super.mvwSuccess(text, interceptor);
        }
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        vPlayBar = view.findViewById(R.id.v_play_bar);
        music_fragment_container = view.findViewById(R.id.music_fragment_container);
        rootLayout = view.findViewById(R.id.fag_radio_music);

        Bundle bundle = getArguments();
        // Arguments may be absent, and a missing key reads as false, so saved playback resumes
        // only when the flag was set.
        if (bundle != null) {
            boolean isWlModeKey = bundle.getBoolean("KEY_WL_MODE_KEY");
            if (isWlModeKey) {
                wlModeKeyPlay();
            }
        }
        // The normal layout is used only while no split mirror is running.
        listenLayoutChange(!SplitMirrorManager.getInstance().onMirroring());
        // Each onCreate pushes a new RadioMainLayer as the base of the child stack.
        getFragmentLayerManager().add(new RadioMainLayer());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on resume so the layout follows the mini bar setting and mirror state at that
        // moment.
        listenLayoutChange(!SplitMirrorManager.getInstance().onMirroring());
    }

    @Override
    public void onSplitMirrorStart() {
        // A split mirror always forces the bar under the list; then the top child recomputes its
        // own grid.
        listenLayoutChange(false);
        if (getFragmentLayerManager().getTop() != null) {
            getFragmentLayerManager().getTop().onSplitMirrorStart();
        }
    }

    @Override
    public void onSplitMirrorStop() {
        listenLayoutChange(true);
        if (getFragmentLayerManager().getTop() != null) {
            getFragmentLayerManager().getTop().onSplitMirrorStop();
        }
    }

    /**
     * Places the play bar below the list, or as a mini window beside it when allowed.
     */
    private void listenLayoutChange(boolean isNormal) {
        // The list container's params. Width 0 with both horizontal constraints set means it fills
        // the space between them.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);

        // Bar mode applies when the mini bar is off or the layout is not normal: a 60dp bar is
        // pinned to the bottom and the container sits above it.
        if (!MusicPlayingManager.get().isShowMiniBar() || !isNormal) {
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getContext().getResources().getDisplayMetrics()));
            vPlayBar.showMiniWindowOrBarView(false);
            layoutParams2.topToBottom = R.id.music_fragment_container;
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = R.id.v_play_bar;

            music_fragment_container.setLayoutParams(layoutParams);
            vPlayBar.setLayoutParams(layoutParams2);
        } else {
            // Mini window: the bar floats at the right edge with 16dp margins, takes 35 percent of
            // the parent width capped at 300dp, and the container fills the space to its left.
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, 0);
            vPlayBar.showMiniWindowOrBarView(true);
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
            layoutParams2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
            layoutParams2.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
            layoutParams2.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
            layoutParams2.matchConstraintPercentWidth = 0.35f;

            layoutParams2.matchConstraintMaxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getContext().getResources().getDisplayMetrics());
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToStart = R.id.v_play_bar;
            vPlayBar.setLayoutParams(layoutParams2);
            music_fragment_container.setLayoutParams(layoutParams);
        }
    }

    @Override
    public String TAG() {
        return "RadioMusicFragmentLayer";
    }

    @Override
    public void wlModeKeyPlay() {
        // The play bar is asked to resume only when saved radio playing info exists; a null or
        // empty value is logged and ignored.
        String playingInfo = SpMusicUtil.getString(getContext(), "SP_RADIO_PLAYING_INFO", null);
        if (!TextUtils.isEmpty(playingInfo)) {
            vPlayBar.wlModeKeyPlay();
        } else {
            L.e(TAG(), "playing info null");
        }
    }

}

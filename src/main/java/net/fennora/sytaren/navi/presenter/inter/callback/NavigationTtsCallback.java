package net.fennora.sytaren.navi.presenter.inter.callback;

import net.fennora.sytaren.navi.utils.NaviRingPlayUtil;

/** Speaks the navigation's prompts. */
public interface NavigationTtsCallback {
    void onPlayTts(int level, String text);

    void onBroadcastMute();

    /** Plays a short navigation sound (chime or warning). */
    void onPlayRing(NaviRingPlayUtil.RingData ring);

    void onNavigationStop();
}

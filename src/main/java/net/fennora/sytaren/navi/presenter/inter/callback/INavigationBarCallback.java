package net.fennora.sytaren.navi.presenter.inter.callback;

import net.fennora.sytaren.navi.presenter.NavigationInfo;

/** The small navigation bar shown over other pages while navigating. */
public interface INavigationBarCallback {
    void onNavigationStart();

    void onNavigationInfoUpdate(NavigationInfo info);

    void onNavigationInfoHide();

    void onNavigationStop();
}

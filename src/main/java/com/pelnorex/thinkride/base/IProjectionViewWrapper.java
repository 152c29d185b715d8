/*
 * Wraps a view with callbacks for connection, show and dismiss, a navigation flag, and lifecycle
 * stages.
 */
package com.pelnorex.thinkride.base;

import android.view.View;

/**
 * Name：IProjectionViewWrapper
 * 投屏
 */

public interface IProjectionViewWrapper {

    View getView();

    void setIsNaving(boolean isNav);
    void onConnected();
    void onShow();
    void onDismiss();
    void onStart();
    void onResume();
    void onStop();
    void onPause();
}

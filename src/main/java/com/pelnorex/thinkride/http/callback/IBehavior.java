/*
 * One hook, onExpAbort, that implementers run against the Activity passed in.
 */
package com.pelnorex.thinkride.http.callback;

import android.app.Activity;

public interface IBehavior {

    void onExpAbort(Activity activity);
}

/*
 * Stand-in for QMUI arch (com.qmuiteam.qmui.arch, artifact com.qmuiteam:arch), which no registry
 * serves (QMUI itself is served). An androidx Fragment whose view comes from the no-argument
 * onCreateView() and is handed to onViewCreated(View) once in place. Swipe-back gestures are not reproduced.
 */
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    public static final TransitionConfig SLIDE_TRANSITION_CONFIG = new TransitionConfig(
            android.R.anim.slide_in_left, android.R.anim.slide_out_right,
            android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /**
     * Called once the view from onCreateView() is in place.
     */
    protected void onViewCreated(View rootView) {
    }

    public TransitionConfig onFetchTransitionConfig() {
        return SLIDE_TRANSITION_CONFIG;
    }

    protected int backViewInitOffset(Context context, int dragDirection, int moveEdge) {
        return 0;
    }

    /**
     * The direction a swipe takes to go back. Swipe-back is not reproduced, so nothing reads it.
     */
    protected int dragBackDirection() {
        return SwipeBackLayout.DRAG_DIRECTION_NONE;
    }

    protected boolean isAttachedToActivity() {
        return !isRemoving() && getActivity() != null;
    }

    public static final class TransitionConfig {
        public final int enter;
        public final int exit;
        public final int popenter;
        public final int popout;

        public TransitionConfig(int enter, int exit, int popenter, int popout) {
            this.enter = enter;
            this.exit = exit;
            this.popenter = popenter;
            this.popout = popout;
        }
    }
}

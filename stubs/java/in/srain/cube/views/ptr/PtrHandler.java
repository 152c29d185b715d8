/*
 * Stand-in for the Ultra Pull To Refresh fork with load-more (in.srain.cube.views.ptr); the served
 * ultra-ptr 1.0.11 has no load-more members.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** Asked once a released pull has begun: whether the frame also loads more. */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);

    void onLoadMore(PtrFrameLayout frame);
}

/*
 * Stand-in for the Ultra Pull To Refresh fork with load-more (in.srain.cube.views.ptr): what a
 * header hears of the frame's pull.
 */
package in.srain.cube.views.ptr;

public interface PtrUIHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
